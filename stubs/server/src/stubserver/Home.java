/*
 * Part of the stub API server (a stand-in for the app's backend, for tests and tries): the
 * endpoints of the main and home screens, data tables and the DuPont analysis, answered from the data set's "home" records.
 */
package stubserver;

final class Home {

    private Home() {
    }

    static void routes(StubServer server) {
    }
}
