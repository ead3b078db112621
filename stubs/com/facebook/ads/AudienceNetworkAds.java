package com.facebook.ads;

import android.content.Context;

/**
 * Stand-in for Audience Network's initialisation (the served 5.8.0 cannot initialise on the
 * JVM). There is no ad network here: initialise tells the listener that it failed and the
 * SDK stays uninitialised.
 */
public final class AudienceNetworkAds {
    public static boolean isInitialized(Context context) {
        return false;
    }

    public static InitSettingsBuilder buildInitSettings(Context context) {
        return new InitSettingsBuilder();
    }

    public interface InitListener {
        void onInitialized(InitResult result);
    }

    public static final class InitResult {
        private final String message;

        InitResult(String message) {
            this.message = message;
        }

        public String getMessage() {
            return message;
        }
    }

    public static final class InitSettingsBuilder {
        private InitListener listener;

        public InitSettingsBuilder withInitListener(InitListener listener) {
            this.listener = listener;
            return this;
        }

        public void initialize() {
            if (listener != null) {
                listener.onInitialized(new InitResult("Audience Network is not available here"));
            }
        }
    }
}
