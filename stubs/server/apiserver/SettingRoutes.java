/*
 * Part of the stand-in for the app's API server (see ApiServer): profile details, certifications and the settings screens.
 */
package apiserver;

class SettingRoutes {

    static void register(ApiServer server) {
        State state = server.state;
    }
}
