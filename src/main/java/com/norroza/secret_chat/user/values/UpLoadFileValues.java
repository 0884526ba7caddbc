/*
 * Single-field bean; FileUploadLogic.readUrls splits url on commas to get one URL per file.
 */
package com.norroza.secret_chat.user.values;

/**
 * Answer of the file upload call: the URLs of the stored files, comma-joined.
 */
public class UpLoadFileValues {

    private String url;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
