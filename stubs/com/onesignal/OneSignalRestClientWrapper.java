package com.onesignal;

import org.json.JSONObject;

/** Stand-in for OneSignal's REST client wrapper; requests go through OneSignalRestClient. */
public class OneSignalRestClientWrapper implements OneSignalAPIClient {
    @Override
    public void post(String url, JSONObject json, OneSignalApiResponseHandler handler) {
        OneSignalRestClient.post(url, json, handler);
    }
}
