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

import y1.CacheDispatcher;
import y1.NetworkDispatcher;
import y1.NetworkRequest;
import y1.RequestQueue;

import z1.AppCacheDirectory;
import z1.DiskCache;
import z1.HttpStack;
import z1.RequestFinisher;
import z1.ResponseDelivery;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends AppCompatActivity {
    public static final int ZERO;
    public final native String mainData();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        // With no connection the screen only shows a toast and stays on the splash layout. No
        // request is built or queued.
        if (!NetworkUtils.isConnected(this)) {
            Toast.makeText(this, "No Internet Connection", Toast.LENGTH_SHORT).show();
            return;
        }
        String mainData = mainData();
        NetworkRequest stringRequest =
                new RequestFinisher(ZERO, mainData, new ResponseListener(this), ErrorListener.INSTANCE);
        HttpStack httpStack = new HttpStack();
        ResponseDelivery delivery = new ResponseDelivery(httpStack);
        Context applicationContext = getApplicationContext();
        AppCacheDirectory cacheDir = new AppCacheDirectory(applicationContext);
        DiskCache diskCache = new DiskCache(cacheDir);
        RequestQueue queue = new RequestQueue(diskCache, delivery);

        // Stop any running dispatchers, then start fresh ones
        CacheDispatcher runningCacheDispatcher = queue.cacheDispatcher;
        // Existing dispatchers are flagged to quit and interrupted before replacements start, so
        // two sets never serve the same queues.
        if (runningCacheDispatcher != null) {
            runningCacheDispatcher.quit = true;
            runningCacheDispatcher.interrupt();
        }
        for (NetworkDispatcher dispatcher : queue.networkDispatchers) {
            if (dispatcher != null) {
                dispatcher.quit = true;
                dispatcher.interrupt();
            }
        }
        queue.cacheDispatcher = new CacheDispatcher(queue.cacheQueue, queue.networkQueue, queue.cache, queue.delivery);
        queue.cacheDispatcher.start();
        for (int i = 0; i < queue.networkDispatchers.length; i++) {
            NetworkDispatcher dispatcher = new NetworkDispatcher(queue.networkQueue, queue.network, queue.cache, queue.delivery);
            queue.networkDispatchers[i] = dispatcher;
            dispatcher.start();
        }

        // Add the request to the queue
        stringRequest.requestQueue = queue;
        // Dispatcher threads are already running here, so the set is changed only under its own
        // lock.
        synchronized (queue.currentRequests) {
            queue.currentRequests.add(stringRequest);
        }
        // Each request gets the next value of the queue's atomic counter, so sequence numbers are
        // unique and increasing per queue.
        stringRequest.sequence = queue.sequenceGenerator.incrementAndGet();
        stringRequest.addMarker("add-to-queue");
        queue.sendRequestEvent(stringRequest, 0);
        // Requests that skip the cache go straight to the network dispatchers.
        if (!stringRequest.shouldCache) {
            queue.networkQueue.add(stringRequest);
        } else {
            queue.cacheQueue.add(stringRequest);
        }
    }

    static {
        // Runs during class initialisation, so the native library is loaded before onCreate calls
        // mainData(). Removing or moving it makes that native call fail.
        System.loadLibrary("myanmarcalender2022");
        ZERO = 0;

    }
}
