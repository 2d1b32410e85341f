/* Part of the backend stand-in: the endpoints of issue 12's area (see README). */
package backend;

final class ProfileEndpoints {

    private ProfileEndpoints() {
    }

    static void register(Backend b) {
    }
}
