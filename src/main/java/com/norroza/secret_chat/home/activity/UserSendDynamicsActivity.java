package com.norroza.secret_chat.home.activity;

/**
 * The send-dynamics screen under the name the components also give it; UserSendDynamicsActivity2
 * is that screen, and callers open it.
 */
public class UserSendDynamicsActivity extends UserSendDynamicsActivity2 {
}
