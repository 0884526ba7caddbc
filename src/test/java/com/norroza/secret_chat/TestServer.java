/*
 * Keeps one HTTP API server per JVM run for the Robolectric tests and adds helpers that pump the
 * main looper, read SMS codes from the server's log and send raw JSON POSTs. The running server
 * and the name of the test class that started it are kept in the system properties, so every
 * sandbox sees the same object. ensureStarted restarts the server when a different test class
 * asks, which gives each class fresh server state. post calls ensureStarted first; the Admin calls
 * and smsCode assume a server is already up.
 */
package com.norroza.secret_chat;

import android.os.Looper;

import apiserver.ApiServer;

import com.google.gson.Gson;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * The host's part in the tests: the API server stand-in on this machine (one for the whole run),
 * the main looper run until an answer arrives, and the SMS codes read from the server's log.
 */
public final class TestServer {

    /** The server of this run, for the tests that act as its admin side. */
    public static final Admin server = new Admin();

    /**
     * The server's admin calls. The server may have been started by a test class of another
     * Robolectric sandbox, whose classes are not this one's, so the calls go through reflection.
     */
    public static final class Admin {
        /**
         * Looks the method up on the running object's own class by name and parameter types. This
         * works even when that object's ApiServer class came from another sandbox's class loader,
         * where a direct cast would fail because the two classes are not the same.
         */
        public void review(int userId, String kind, boolean passed) {
            Object instance = System.getProperties().get("secret_chat.server.instance");
            try {
                instance.getClass().getMethod("review", int.class, String.class, boolean.class)
                        .invoke(instance, userId, kind, passed);
            } catch (java.lang.reflect.InvocationTargetException e) {
                // Unwraps the server's own exception, so a test sees the RuntimeException that
                // review threw rather than the reflection wrapper.
                throw (RuntimeException) e.getCause();
            } catch (ReflectiveOperationException e) {
                // A lookup or access failure means the running object has no usable review method,
                // and that fails the test outright.
                throw new AssertionError(e);
            }
        }
    }

    private TestServer() {
    }

    /**
     * The server of this test class: each test class starts with the server's state new, as after
     * a restart of the server, so that no class depends on what another one did before it.
     */
    public static void ensureStarted() throws Exception {
        // Stays empty when no frame on the stack matches; the empty name is then compared like any
        // other class name below.
        String testClass = "";
        // Walks the whole stack without breaking, so the outermost matching frame wins. Helper
        // frames such as this class do not end in Test and are skipped.
        for (StackTraceElement e : Thread.currentThread().getStackTrace()) {
            if (e.getClassName().startsWith("com.norroza.secret_chat.") && e.getClassName().endsWith("Test")) {
                testClass = e.getClassName();
            }
        }
        // System properties are shared by every class loader in the JVM, which is how a server
        // started in one sandbox is found from another.
        Object running = System.getProperties().get("secret_chat.server.instance");
        // Same class as the one that started it: the server and its state are kept, so tests
        // within one class see each other's changes.
        if (running != null && testClass.equals(System.getProperty("secret_chat.server.class"))) return;
        // stop is called reflectively for the same class-loader reason as in Admin. The old server
        // must let go of the port before the new one binds the same port below.
        if (running != null) running.getClass().getMethod("stop").invoke(running);
        ApiServer server = new ApiServer();
        server.start(ApiServer.port());
        System.getProperties().put("secret_chat.server.instance", server);
        System.setProperty("secret_chat.server.class", testClass);
    }

    /** Runs the main looper until the condition holds, for at most ten seconds. */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        // Wall-clock deadline. It is checked only after the condition fails, so a condition that
        // already holds returns at once.
        long end = System.currentTimeMillis() + 10_000;
        while (!condition.getAsBoolean()) {
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out");
            // Runs the work posted to the main thread, such as callbacks from network answers,
            // then sleeps so that the background threads doing real HTTP can make progress.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }

    /** The last SMS code that the server's gateway stand-in logged for the number. */
    public static String smsCode(String mobile) throws Exception {
        // The log path can be set through a system property; the default is relative to the
        // working directory.
        List<String> lines = Files.readAllLines(Paths.get(System.getProperty("secret_chat.server.log", "target/apiserver.log")));
        String prefix = "SMS to " + mobile + ": verification code ";
        // Scans from the last line backwards so that after a resend the newest code wins: with
        // lines ending in code 111111 and then 222222, the answer is 222222.
        for (int i = lines.size() - 1; i >= 0; i--) {
            int at = lines.get(i).indexOf(prefix);
            // The code is everything after the prefix on that line, trimmed.
            if (at >= 0) return lines.get(i).substring(at + prefix.length()).trim();
        }
        throw new AssertionError("no code for " + mobile);
    }

    /** A POST to the server stand-in as a phone sends it, with the token if not null; the whole answer (code, message, data). */
    @SuppressWarnings("unchecked")
    public static Map<String, Object> post(String method, String token, Object... keysAndValues) throws Exception {
        // Makes sure the server belongs to the calling test class before the first request.
        ensureStarted();
        Map<String, Object> body = new HashMap<>();
        // Arguments are taken two at a time as key and value. An odd count throws on the last key,
        // and a key that is not a String throws ClassCastException.
        for (int i = 0; i < keysAndValues.length; i += 2) body.put((String) keysAndValues[i], keysAndValues[i + 1]);
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + ApiServer.port() + "/" + method).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        // The token travels as a request header named token.
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream out = c.getOutputStream()) {
            out.write(new Gson().toJson(body).getBytes(StandardCharsets.UTF_8));
        }
        // HttpURLConnection throws IOException here for HTTP error statuses, so only successful
        // answers are parsed. Gson reads JSON numbers into a raw Map as Double.
        try (InputStream in = c.getInputStream()) {
            return new Gson().fromJson(new String(in.readAllBytes(), StandardCharsets.UTF_8), Map.class);
        }
    }
}
