/*
 * Event object carrying one public, writable int type, set at construction.
 */
package com.norroza.secret_chat.dynamics.values;

/**
 * Event telling the dynamics screens to reload; type says which change happened.
 */
public class FlushDynamicsValues {

    public int type;

    public FlushDynamicsValues(int type) {
        this.type = type;
    }
}
