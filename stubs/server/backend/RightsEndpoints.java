/* Part of the backend stand-in: the endpoints of issue 14's area (see README). */
package backend;

final class RightsEndpoints {

    private RightsEndpoints() {
    }

    static void register(Backend b) {
    }
}
