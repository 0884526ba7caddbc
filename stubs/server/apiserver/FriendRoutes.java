/*
 * Part of the stand-in for the app's API server (see ApiServer): friends and their applications, groups and single teams, reports.
 */
package apiserver;

class FriendRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
