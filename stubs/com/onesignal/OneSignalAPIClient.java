package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal's API client type. */
public interface OneSignalAPIClient {
    void post(String url, JSONObject json, OneSignalApiResponseHandler handler);
}
