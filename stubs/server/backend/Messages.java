package backend;

/**
 * Chat, conversations, system messages and visitors: endpoints of the backend stand-in.
 */
class Messages {

    static void register(Backend b) {
    }
}
