package backend;

/**
 * Invite and team: endpoints of the backend stand-in.
 */
class Invite {

    static void register(Backend b) {
    }
}
