/*
 * Part of the stand-in for the app's API server (see ApiServer): VIP, roses, the wallet and withdrawals, red-woman services and applications, customer service.
 */
package apiserver;

class WalletRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
