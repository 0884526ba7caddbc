/*
 * Wraps one PushValues in a public field holding the reference passed in.
 */
package com.norroza.secret_chat.mine.values;

import com.norroza.secret_chat.home.values.PushValues;

public class FlushPushValues  {
    public PushValues pushValues;

    public FlushPushValues(PushValues pushValues) {
        this.pushValues = pushValues;
    }
}
