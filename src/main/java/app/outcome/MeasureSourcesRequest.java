/*
 * Sends a JSON body as a POST to the outcomes/measure_sources endpoint, using the inherited
 * client; only the path differs from the measure request.
 */
package app.outcome;

import com.onesignal.OneSignalAPIClient;
import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public final class MeasureSourcesRequest extends OutcomeRequest {

    public MeasureSourcesRequest(OneSignalAPIClient client) {
        super(client);
    }

    @Override
    public void send(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler) {
        client.post("outcomes/measure_sources", jsonObject, responseHandler);
    }
}
