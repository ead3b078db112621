package app.outcome;

import com.onesignal.h3_2;
import com.onesignal.j3_2;
import com.onesignal.t3_2;
import com.onesignal.w3_2;
import com.onesignal.x3_2;

import org.json.JSONObject;

public final class MeasureSourcesRequest extends OutcomeRequest {

    public MeasureSourcesRequest(h3_2 client) {
        super(client);
    }

    @Override
    public void send(JSONObject jsonObject, j3_2 responseHandler) {
        // Throws ClassCastException if the constructor was given an h3_2 that is not an x3_2.
        x3_2 restClient = (x3_2) client;
        // Only the path differs from MeasureOutcomeRequest; the payload and handler are passed
        // through unchanged.
        t3_2.c("outcomes/measure_sources", jsonObject, new w3_2(restClient, responseHandler));
    }
}
