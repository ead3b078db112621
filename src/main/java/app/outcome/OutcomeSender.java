package app.outcome;

import com.onesignal.j3_2;

import org.json.JSONObject;

/**
 * Sends one JSON payload; each implementation picks its own endpoint path.
 */
public interface OutcomeSender {
    void send(JSONObject jsonObject, j3_2 responseHandler);
}
