/* Part of the backend stand-in: the endpoints of issue 10's area (see README). */
package backend;

final class AddressEndpoints {

    private AddressEndpoints() {
    }

    static void register(Backend b) {
    }
}
