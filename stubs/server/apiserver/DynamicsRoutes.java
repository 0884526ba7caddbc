/*
 * Part of the stand-in for the app's API server (see ApiServer): dynamics, their likes and comments, and the dynamics messages.
 */
package apiserver;

class DynamicsRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
