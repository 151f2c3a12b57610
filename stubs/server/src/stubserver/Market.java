/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the
 * endpoints of the market operation screens, answered from the data set's "market" records.
 */
package stubserver;

final class Market {

    private Market() {
    }

    static void routes(StubServer server) {
    }
}
