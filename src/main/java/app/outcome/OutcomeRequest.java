/*
 * Base for request senders; it stores the API client that subclasses post through in send.
 */
package app.outcome;

import com.onesignal.OneSignalAPIClient;

public abstract class OutcomeRequest implements OutcomeSender {
    public final OneSignalAPIClient client;

    public OutcomeRequest(OneSignalAPIClient client) {
        this.client = client;
    }
}
