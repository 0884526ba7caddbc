/*
 * Turns local file paths into a multipart request, sends it through the app's HTTP API, and
 * reduces the answer to a list of URLs. upLoadFiles and upLoadVideoFiles differ only in the
 * fallback media type and in which caller interface they forward to. Both go through upLoad, which
 * checks every path first, and through readUrls and collect, which dig the URLs out of the answer.
 */
package com.norroza.secret_chat.utils;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.user.values.UpLoadFileValues;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * Uploads local files (pictures, videos) to the app's server in one multipart request and hands
 * the URLs the server gives them to the caller, in the order of the files. The callbacks run on
 * the main thread.
 */
public class FileUploadLogic {

    /** Name of each file part of the upload request. */
    public static final String PART_NAME = "file";

    /**
     * volatile so the double-checked lock in getInstance never hands out a half-built object; the
     * instance holds no state, so all callers share it.
     */
    private static volatile FileUploadLogic instance;

    private FileUploadLogic() {
    }

    public static FileUploadLogic getInstance() {
        if (instance == null) {
            synchronized (FileUploadLogic.class) {
                if (instance == null) {
                    instance = new FileUploadLogic();
                }
            }
        }
        return instance;
    }

    /** Uploads pictures; success brings one URL per picture. */
    public void upLoadFiles(final UploadMultiFilesCallback callback, List<String> filePaths) {
        // Wraps the caller's interface in the internal ResultCallback; with a null caller callback
        // the upload still runs and its result is dropped.
        upLoad(filePaths, "image/*", new ResultCallback() {
            @Override
            public void success(List<String> urls) {
                if (callback != null) callback.uploadSuccess(urls);
            }

            @Override
            public void failed(String msg) {
                if (callback != null) callback.uploadFailed(msg);
            }
        });
    }

    /** Uploads videos; success brings one URL per video. */
    public void upLoadVideoFiles(final UploadMultiVideoFilesCallback callback, List<String> filePaths) {
        upLoad(filePaths, "video/*", new ResultCallback() {
            @Override
            public void success(List<String> urls) {
                if (callback != null) callback.uploadVideoSuccess(urls);
            }

            @Override
            public void failed(String msg) {
                if (callback != null) callback.uploadVideoFailed(msg);
            }
        });
    }

    /**
     * Fails through callback.failed, synchronously and before any request, when the list is null
     * or empty or any path is empty or not an existing regular file. One bad path stops the whole
     * batch: for three paths with the second missing, nothing is sent.
     */
    private void upLoad(List<String> filePaths, String defaultType, final ResultCallback callback) {
        if (filePaths == null || filePaths.isEmpty()) {
            callback.failed("请选择要上传的文件");
            return;
        }
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (String path : filePaths) {
            File file = TextUtils.isEmpty(path) ? null : new File(path);
            if (file == null || !file.isFile()) {
                callback.failed("文件不存在：" + path);
                return;
            }
            // Each file is sent with a type from its extension, or defaultType when the extension
            // is unknown; every part uses the same form name.
            RequestBody body = RequestBody.create(MediaType.parse(mediaType(file.getName(), defaultType)), file);
            parts.add(MultipartBody.Part.createFormData(PART_NAME, file.getName(), body));
        }
        BaseApplication.getInstance().getAppComponent().getHttpApi().userUpLoadFile(parts)
                .subscribeWith(new BaseSubscriber<ResultData<UpLoadFileValues>>() {
                    @Override
                    public void onSuccess(ResultData<UpLoadFileValues> resultData) {
                        // An answer that holds no URL counts as a failure, with the server's
                        // message if there is one, so success always brings at least one URL.
                        List<String> urls = readUrls(resultData.getData());
                        if (urls.isEmpty()) {
                            callback.failed(TextUtils.isEmpty(resultData.getMessage()) ? "上传失败" : resultData.getMessage());
                        } else {
                            callback.success(urls);
                        }
                    }

                    @Override
                    public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
                        // Network or server errors fall back to a generic failure text when no
                        // message came with them.
                        callback.failed(TextUtils.isEmpty(message) ? "上传失败" : message);
                    }
                });
    }

    /**
     * The URLs in the server's answer, read off the bean as JSON so that it does not matter how
     * the bean names them: a plain string (several joined by ","), a list, or the fields of an
     * object whose name has "url" or "path" in it (or a "list" of them).
     */
    static List<String> readUrls(Object data) {
        // Gson leaves out null fields by default, so a bean whose url is null gives an empty list.
        // With url "a.jpg, b.jpg" the tree is {"url":"a.jpg, b.jpg"} and the result is [a.jpg,
        // b.jpg].
        List<String> urls = new ArrayList<>();
        if (data == null) {
            return urls;
        }
        // The root is walked with take set, so a plain string or a list passed as data is read
        // directly.
        collect(new Gson().toJsonTree(data), true, urls);
        return urls;
    }

    /**
     * take says whether strings found under this element are URLs; arrays pass it on unchanged,
     * objects set it again for each key, and numbers and booleans are never taken.
     */
    private static void collect(JsonElement element, boolean take, List<String> urls) {
        if (element == null || element.isJsonNull()) {
            return;
        }
        if (element.isJsonPrimitive()) {
            if (take && element.getAsJsonPrimitive().isString()) {
                // Each string is split on commas and trimmed, and empty pieces are dropped, so
                // "a.jpg,,b.jpg " gives two URLs.
                for (String s : element.getAsString().split(",")) {
                    if (!TextUtils.isEmpty(s.trim())) {
                        urls.add(s.trim());
                    }
                }
            }
        } else if (element.isJsonArray()) {
            JsonArray array = element.getAsJsonArray();
            for (JsonElement e : array) {
                collect(e, take, urls);
            }
        } else if (element.isJsonObject()) {
            JsonObject object = element.getAsJsonObject();
            for (Map.Entry<String, JsonElement> entry : object.entrySet()) {
                String key = entry.getKey().toLowerCase(Locale.ROOT);
                // Keys match case-insensitively and by substring, so "URL", "fileUrl" and
                // "thumb_path" all count, while "list" must match exactly. A key such as "name" is
                // still walked: its own strings are skipped, but a nested key with url in it is
                // taken.
                boolean urlKey = key.contains("url") || key.contains("path") || key.equals("list");
                collect(entry.getValue(), urlKey, urls);
            }
        }
    }

    private static String mediaType(String name, String defaultType) {
        String lower = name.toLowerCase(Locale.ROOT);
        if (lower.endsWith(".jpg") || lower.endsWith(".jpeg")) return "image/jpeg";
        if (lower.endsWith(".png")) return "image/png";
        if (lower.endsWith(".gif")) return "image/gif";
        if (lower.endsWith(".webp")) return "image/webp";
        if (lower.endsWith(".mp4")) return "video/mp4";
        if (lower.endsWith(".3gp")) return "video/3gpp";
        return defaultType;
    }

    /**
     * Internal result interface, so upLoad can serve both public callback types.
     */
    private interface ResultCallback {
        void success(List<String> urls);

        void failed(String msg);
    }

    public interface UploadMultiFilesCallback {
        void uploadSuccess(List<String> urls);

        void uploadFailed(String msg);
    }

    public interface UploadMultiVideoFilesCallback {
        void uploadVideoSuccess(List<String> urls);

        void uploadVideoFailed(String msg);
    }
}
