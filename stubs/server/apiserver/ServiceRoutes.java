/*
 * Part of the stand-in for the app's API server (see ApiServer): buying a matchmaker's service, the room-ended recommendations and pushes.
 */
package apiserver;

class ServiceRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
