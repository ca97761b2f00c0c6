package backend;

/**
 * Certification, skills, settings, feedback, help and notices: endpoints of the backend stand-in.
 */
class Settings {

    static void register(Backend b) {
    }
}
