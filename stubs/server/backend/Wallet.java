package backend;

/**
 * Wallet, recharge, withdrawal, VIP and level: endpoints of the backend stand-in.
 */
class Wallet {

    static void register(Backend b) {
    }
}
