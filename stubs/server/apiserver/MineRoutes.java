/*
 * Part of the stand-in for the app's API server (see ApiServer): the Mine tab: home pages, follows and fans, team and spread code.
 */
package apiserver;

class MineRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
