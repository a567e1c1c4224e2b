package com.altarex.bet.betworldvip;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.ListView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.Socket;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.function.BooleanSupplier;

import org.json.JSONException;
import org.json.JSONObject;

import tipsapi.ApiServer;

/**
 * Starts the tips API stand-in where the app's requests reach it, and idles the main looper while
 * the app waits for its answers.
 */
final class TipsApi {

    static JSONObject read(String dataFile) throws IOException, JSONException {
        return new JSONObject(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8));
    }

    static ApiServer start(JSONObject tables) throws IOException {
        ApiServer server = new ApiServer(tables);
        // The JVM's HTTP client sends requests for the API host to this local server through these
        // system properties. They stay set after the test.
        System.setProperty("http.proxyHost", "127.0.0.1");
        System.setProperty("http.proxyPort", String.valueOf(server.getPort()));
        return server;
    }

    /** Points the app's requests at a socket where the test answers each one by hand. */
    static ServerSocket answeredByHand() throws IOException {
        // Port 0 picks a free port. Only the port changes; the host stays as start set it, so
        // start must have run first.
        ServerSocket api = new ServerSocket(0, 5, InetAddress.getLoopbackAddress());
        System.setProperty("http.proxyPort", String.valueOf(api.getLocalPort()));
        return api;
    }

    /** Answers the request on the call, then idles the main looper once the app has the answer. */
    static void answer(Socket call, String status, String body) throws IOException, InterruptedException {
        BufferedReader request = new BufferedReader(new InputStreamReader(call.getInputStream(), StandardCharsets.UTF_8));
        // A connection closed before the blank line makes readLine return null, and this loop then
        // throws.
        while (!request.readLine().isEmpty()) {
            // reads the request up to its blank line
        }
        // Content-Length counts chars, which equals the byte count only for ASCII bodies such as
        // "[]".
        call.getOutputStream().write(("HTTP/1.1 " + status + "\r\nContent-Length: " + body.length()
                + "\r\nConnection: close\r\n\r\n" + body).getBytes(StandardCharsets.UTF_8));
        // Waits at most 100 × 50 ms, about five seconds, for the answer to be posted to the main
        // looper.
        for (int i = 0; i < 100 && shadowOf(Looper.getMainLooper()).isIdle(); i++) {
            Thread.sleep(50);
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Idles the main looper at least once and then, for five seconds at most, until done. */
    static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // About five seconds in all. On timeout it returns silently, so callers must assert
        // afterwards.
        for (int i = 0; i < 100; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (done.getAsBoolean()) {
                return;
            }
            Thread.sleep(50);
        }
    }

    static ListView filledList(Activity activity, int listId) throws InterruptedException {
        idleUntil(() -> {
            ListView list = activity.findViewById(listId);
            return list != null && list.getAdapter().getCount() > 0;
        });
        // After a timeout this can be an empty list, or null if the screen never appeared.
        return activity.findViewById(listId);
    }
}
