/*
 * Carries one flag that is fixed when the event is built; there is no setter.
 */
package com.norroza.secret_chat.live.values;

/**
 * Event saying whether the live room needs the user to sign in.
 */
public class NeedLoginEvent {

    private final boolean needLogin;

    public NeedLoginEvent(boolean needLogin) {
        this.needLogin = needLogin;
    }

    public boolean isNeedLogin() {
        return needLogin;
    }
}
