/* Part of the backend stand-in: the endpoints of issue 8's area (see README). */
package backend;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static void register(Backend b) {
    }
}
