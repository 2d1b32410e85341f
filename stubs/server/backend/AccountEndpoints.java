/* Part of the backend stand-in: the endpoints of issue 5's area (see README). */
package backend;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    static void register(Backend b) {
    }
}
