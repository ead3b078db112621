package com.onesignal;

/** Stand-in for OneSignal's REST client wrapper; requests go through t3_2. */
public class x3_2 implements h3_2 {
}
