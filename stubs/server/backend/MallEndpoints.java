/* Part of the backend stand-in: the endpoints of issue 9's area (see README). */
package backend;

final class MallEndpoints {

    private MallEndpoints() {
    }

    static void register(Backend b) {
    }
}
