/*
 * Part of the stand-in for the app's API server (see ApiServer): chat search, official news and recent follows.
 */
package apiserver;

class ChatRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
