package backend;

/**
 * Home lists, matching, voice rooms, gifts and paid calls: endpoints of the backend stand-in.
 */
class Live {

    static void register(Backend b) {
    }
}
