package backend;

/**
 * Shop, cart, orders and addresses: endpoints of the backend stand-in.
 */
class Shop {

    static void register(Backend b) {
    }
}
