/*
 * Part of the stand-in for the app's API server (see ApiServer): live rooms, their seats, members, teams and signals, matchmaker services and pushes.
 */
package apiserver;

class LiveRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
