/*
 * Declares an empty public class with no fields or methods.
 */
package com.norroza.secret_chat.chat;

public class VideoMessageHandler {
}
