/* Part of the backend stand-in: the endpoints of issue 13's area (see README). */
package backend;

final class AuthEndpoints {

    private AuthEndpoints() {
    }

    static void register(Backend b) {
    }
}
