package app.outcome;

import com.onesignal.h3_2;

public abstract class OutcomeRequest implements OutcomeSender {
    /**
     * Subclasses cast this to x3_2 when sending, so the client given here must be one.
     */
    public final h3_2 client;

    public OutcomeRequest(h3_2 client) {
        this.client = client;
    }
}
