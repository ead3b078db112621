package com.onesignal;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.json.JSONObject;

/**
 * Stand-in for OneSignal's REST client wrapper: POSTs the JSON to the API base address + path on
 * a background thread and hands the answer to the handler. The base address is the setting
 * {@code onesignal.api.url} (a system property), by default a server on this machine.
 */
public class OneSignalRestClientWrapper implements OneSignalAPIClient {
    public static final String BASE_URL_SETTING = "onesignal.api.url";

    @Override
    public void post(String path, JSONObject json, OneSignalApiResponseHandler handler) {
        new Thread(() -> postSync(path, json, handler)).start();
    }

    static void postSync(String path, JSONObject json, OneSignalApiResponseHandler handler) {
        int status = 0;
        String body = null;
        try {
            String base = System.getProperty(BASE_URL_SETTING, "http://127.0.0.1:8766/api/v1/");
            HttpURLConnection connection = (HttpURLConnection) new URL(base + path).openConnection();
            connection.setRequestMethod("POST");
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json; charset=UTF-8");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
            status = connection.getResponseCode();
            InputStream in = status < 400 ? connection.getInputStream() : connection.getErrorStream();
            body = in == null ? "" : new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (Exception e) {
            handler.onFailure(status, body, e);
            return;
        }
        if (status >= 200 && status < 300) {
            handler.onSuccess(body);
        } else {
            handler.onFailure(status, body, null);
        }
    }
}
