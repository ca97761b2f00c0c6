package backend;

/**
 * Trading, consensus and mining: endpoints of the backend stand-in.
 */
class Trade {

    static void register(Backend b) {
    }
}
