/* Part of the backend stand-in: the endpoints of issue 7's area (see README). */
package backend;

final class OrderEndpoints {

    private OrderEndpoints() {
    }

    static void register(Backend b) {
    }
}
