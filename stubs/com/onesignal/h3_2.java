package com.onesignal;

/** Stand-in for OneSignal's API client type. */
public interface h3_2 {
}
