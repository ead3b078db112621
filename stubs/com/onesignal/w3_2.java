package com.onesignal;

/** Stand-in for OneSignal's handler wrapper: hands the answer to the caller's handler. */
public final class w3_2 implements j3_2 {
    public final x3_2 client;
    public final j3_2 handler;

    public w3_2(x3_2 client, j3_2 handler) {
        this.client = client;
        this.handler = handler;
    }

    @Override
    public void onSuccess(String response) {
        handler.onSuccess(response);
    }

    @Override
    public void onFailure(int statusCode, String response, Throwable throwable) {
        handler.onFailure(statusCode, response, throwable);
    }
}
