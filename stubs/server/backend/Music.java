package backend;

/**
 * Music library: endpoints of the backend stand-in.
 */
class Music {

    static void register(Backend b) {
    }
}
