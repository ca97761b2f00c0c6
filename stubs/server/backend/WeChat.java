package backend;

/**
 * WeChat sign-in endpoints of the backend stand-in: a plain stand-in of the sign-in service, no real WeChat check.
 */
class WeChat {

    static void register(Backend b) {
    }
}
