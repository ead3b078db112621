/*
 * Contract for sending a JSON body to a handler that receives the response.
 */
package app.outcome;

import com.onesignal.OneSignalApiResponseHandler;

import org.json.JSONObject;

public interface OutcomeSender {
    void send(JSONObject jsonObject, OneSignalApiResponseHandler responseHandler);
}
