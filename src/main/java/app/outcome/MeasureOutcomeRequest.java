/*
 * Sends an outcome JSON body as a POST to the outcomes/measure endpoint, using the client held by
 * the base class, and passes the response handler straight on.
 */
package app.outcome;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public final class MeasureOutcomeRequest extends OutcomeRequest {

    public MeasureOutcomeRequest(OneSignalAPIClient client) {
        super(client);
    }

    @Override
    public void send(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler) {
        client.post("outcomes/measure", jsonObject, responseHandler);
    }
}
