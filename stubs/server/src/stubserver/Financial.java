/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the
 * endpoints of the financial pages, answered from the data set's "financial" records.
 */
package stubserver;

final class Financial {

    private Financial() {
    }

    static void routes(StubServer server) {
    }
}
