package com.onesignal;

/** Stand-in for OneSignal's REST response handler. */
public interface j3_2 {
    void onSuccess(String response);

    void onFailure(int statusCode, String response, Throwable throwable);
}
