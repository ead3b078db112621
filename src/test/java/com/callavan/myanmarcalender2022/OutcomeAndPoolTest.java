/*
 * Checks that the outcome request types POST a JSON object to a path under the OneSignal API
 * address and pass the reply to a response handler. It also checks that a pool from
 * Pools.createPool builds objects when empty and records in each object's pool state whether it
 * sits in the pool. Before each test a local HTTP server stores the path and body of the latest
 * request in received and answers with the current status. The onesignal.api.url property points
 * the REST client at that server and is cleared afterwards.
 */
package com.callavan.myanmarcalender2022;

import com.onesignal.OneSignalApiResponseHandler;
import com.onesignal.OneSignalRestClientWrapper;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.TimeUnit;

import androidx.core.util.Pools.Pool;
import app.outcome.MeasureOutcomeRequest;
import app.outcome.MeasureSourcesRequest;
import app.outcome.OutcomeSender;
import pool.PoolState;
import pool.Pools;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

@RunWith(RobolectricTestRunner.class)
public class OutcomeAndPoolTest {
    HttpServer api;
    int status = 200;
    String received;

    @Before
    public void startApi() throws Exception {
        api = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        api.createContext("/api/", exchange -> {
            // Each request overwrites received, so every assertion on it must directly follow the
            // send it checks.
            received = exchange.getRequestURI().getPath() + " " + new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
            byte[] body = ("{\"answer\":" + status + "}").getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        api.start();
        // The client joins base and path by plain concatenation, so the trailing slash is needed
        // to turn outcomes/measure into /api/outcomes/measure.
        System.setProperty("onesignal.api.url", "http://127.0.0.1:" + api.getAddress().getPort() + "/api/");
    }

    @After
    public void stopApi() {
        api.stop(0);
        System.clearProperty("onesignal.api.url");
    }

    /** Sends through the request and returns what reached the handler. */
    static String send(OutcomeSender request) throws Exception {
        // The client posts on its own thread, so the future carries the handler's result back; get
        // gives up with a TimeoutException after 10 seconds if neither callback runs.
        CompletableFuture<String> answer = new CompletableFuture<>();
        request.send(new JSONObject().put("id", "outcome-1").put("weight", 2), new OneSignalApiResponseHandler() {
            @Override
            public void onSuccess(String response) {
                answer.complete("success " + response);
            }

            @Override
            public void onFailure(int statusCode, String response, Throwable throwable) {
                answer.complete("failure " + statusCode + " " + response);
            }
        });
        return answer.get(10, TimeUnit.SECONDS);
    }

    @Test
    public void outcomeRequestsPostTheirJsonAndHandTheAnswerOn() throws Exception {
        assertEquals("success {\"answer\":200}", send(new MeasureOutcomeRequest(new OneSignalRestClientWrapper())));
        assertEquals("/api/outcomes/measure {\"id\":\"outcome-1\",\"weight\":2}", received);
        assertEquals("success {\"answer\":200}", send(new MeasureSourcesRequest(new OneSignalRestClientWrapper())));
        assertEquals("/api/outcomes/measure_sources {\"id\":\"outcome-1\",\"weight\":2}", received);
        // The server reads status on every request, so the next answer is a 400, which the client
        // reports through onFailure along with the error body.
        status = 400;
        assertEquals("failure 400 {\"answer\":400}", send(new MeasureOutcomeRequest(new OneSignalRestClientWrapper())));
    }

    static final class Pooled implements Pools.Poolable {
        final PoolState.DefaultState state = new PoolState.DefaultState();

        @Override
        public PoolState getPoolState() {
            return state;
        }
    }

    @Test
    public void poolBuildsWhenEmptyAndTracksWhereObjectsAre() {
        // Trace with capacity 2: the two acquires on an empty pool build two distinct objects.
        // Releasing second sets inPool, and acquiring gives it back with inPool cleared. Releasing
        // first and second fills both slots.
        Pool<Pooled> pool = Pools.createPool(2, Pooled::new);
        Pooled first = pool.acquire();
        Pooled second = pool.acquire();
        assertNotSame(first, second);
        assertTrue(pool.release(second));
        assertTrue(second.state.inPool);
        assertSame(second, pool.acquire());
        assertFalse(second.state.inPool);
        assertTrue(pool.release(first));
        assertTrue(pool.release(second));
        // With both slots taken, a third object is refused and release returns false.
        assertFalse(pool.release(new Pooled()));
    }
}
