/* Part of the backend stand-in: the endpoints of issue 15's area (see README). */
package backend;

final class RewardsEndpoints {

    private RewardsEndpoints() {
    }

    static void register(Backend b) {
    }
}
