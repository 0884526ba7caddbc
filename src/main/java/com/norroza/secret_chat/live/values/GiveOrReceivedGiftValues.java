package com.norroza.secret_chat.live.values;

/**
 * Gift record answer; the callers only pass it on as a type.
 */
public class GiveOrReceivedGiftValues {
}
