package com.norroza.secret_chat.mine.values;

/**
 * Recharge record; the callers only declare it.
 */
public class RechargeValues {
}
