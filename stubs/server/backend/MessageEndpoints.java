/* Part of the backend stand-in: the endpoints of issue 11's area (see README). */
package backend;

final class MessageEndpoints {

    private MessageEndpoints() {
    }

    static void register(Backend b) {
    }
}
