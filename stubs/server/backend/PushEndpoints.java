/* Part of the backend stand-in: the endpoints of issue 16's area (see README). */
package backend;

final class PushEndpoints {

    private PushEndpoints() {
    }

    static void register(Backend b) {
    }
}
