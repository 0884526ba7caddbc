/*
 * Public holder that pairs an id, name and avatar with one Rong IM Message.
 */
package com.norroza.secret_chat.chat.values;

import io.rong.imlib.model.Message;

public class MessageRecordValue {

    public String id;
    public String name;
    public String avatar;
    public Message message;
}
