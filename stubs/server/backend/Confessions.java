package backend;

/**
 * Confession wall and rankings: endpoints of the backend stand-in.
 */
class Confessions {

    static void register(Backend b) {
    }
}
