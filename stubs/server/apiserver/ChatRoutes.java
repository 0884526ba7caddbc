/*
 * Part of the stand-in for the app's API server (see ApiServer): friends, applications, the blacklist, groups, single teams, reports and chat search.
 */
package apiserver;

class ChatRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
