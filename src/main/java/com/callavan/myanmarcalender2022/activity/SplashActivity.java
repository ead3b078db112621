/*
 * Shows the splash layout and, only when NetworkUtils reports a connection, sends one GET request
 * whose address is the string returned by the native mainData() method. The reply goes to a
 * ResponseListener bound to this activity, and failures go to ErrorListener.INSTANCE. The request
 * runs on a new Volley RequestQueue backed by HurlStack and a disk cache in the "volley" subfolder
 * of the app cache folder. The static block loads the native library when the class is
 * initialized, which mainData() needs.
 */
package com.callavan.myanmarcalender2022.activity;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.callavan.myanmarcalender2022.R;

import b2.ErrorListener;
import b2.ResponseListener;

import ads.NetworkUtils;

import com.android.volley.Request;
import com.android.volley.RequestQueue;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.DiskBasedCache;
import com.android.volley.toolbox.HurlStack;
import com.android.volley.toolbox.StringRequest;

import java.io.File;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public final native String mainData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            // When offline, the toast is the only feedback: no request is made and the activity
            // stays on the splash layout.
            return;
        }
        String mainData = mainData();
        Request<String> stringRequest =
                new StringRequest(Request.Method.GET, mainData, new ResponseListener(this), ErrorListener.INSTANCE);
        HurlStack httpStack = new HurlStack();
        BasicNetwork network = new BasicNetwork(httpStack);
        Context applicationContext = getApplicationContext();
        File cacheDir = new File(applicationContext.getCacheDir(), "volley");
        DiskBasedCache diskCache = new DiskBasedCache(cacheDir);
        RequestQueue queue = new RequestQueue(diskCache, network);

        // Stop any running dispatchers, then start fresh ones
        queue.start();

        // Add the request to the queue
        queue.add(stringRequest);
    }

    static {
        System.loadLibrary("myanmarcalender2022");
    }
}
