package backend;

/**
 * Profiles, follows, blocks, reports, dynamics and CP: endpoints of the backend stand-in.
 */
class Social {

    static void register(Backend b) {
    }
}
