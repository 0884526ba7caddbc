package com.norroza.secret_chat.index.values;

/**
 * Recommended entry of the index page; the callers only declare it.
 */
public class IndexRecommendItemValues {
}
