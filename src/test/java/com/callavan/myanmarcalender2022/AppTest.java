package com.callavan.myanmarcalender2022;

import android.app.Activity;
import android.content.Intent;

import com.callavan.myanmarcalender2022.activity.MainActivity;
import com.callavan.myanmarcalender2022.activity.SplashActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import server.DataServer;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Runs the app under Robolectric with the stand-in data server from stubs/ on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = DataServer.start();
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** Waits for the activity to start another screen and returns that intent (null if none). */
    static Intent next(Activity activity) throws InterruptedException {
        Pump.until(() -> shadowOf(activity).peekNextStartedActivity() != null, 10000);
        return shadowOf(activity).getNextStartedActivity();
    }

    /** Starts the app from the splash, which loads the served data into AppConfig, up to the home screen. */
    static MainActivity home() throws InterruptedException {
        Intent home = next(open(SplashActivity.class, null));
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        return open(MainActivity.class, home);
    }
}
