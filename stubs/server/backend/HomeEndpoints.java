/* Part of the backend stand-in: the endpoints of issue 6's area (see README). */
package backend;

final class HomeEndpoints {

    private HomeEndpoints() {
    }

    static void register(Backend b) {
    }
}
