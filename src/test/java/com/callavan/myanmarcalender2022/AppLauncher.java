/*
 * Each pass builds the activity named by the current intent, using that same intent, and waits for
 * it to start another screen. It then records the screen's texts and pops the started intent as
 * the next one. A null pop, when nothing starts within the wait, ends the loop. The server is
 * stopped in finally even if a screen throws.
 */
package com.callavan.myanmarcalender2022;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import server.DataServer;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way its host does (the README's start command): the stand-in data server,
 * then the manifest's launcher activity; follows each screen it opens and prints it with its
 * visible text.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void launch() throws Exception {
        HttpServer server = DataServer.start();
        try {
            String name = RuntimeEnvironment.getApplication().getPackageName();
            Intent intent = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage(name);
            while (intent != null) {
                // The class comes from the intent's component name, so each screen is created with
                // the very intent that launched it.
                Activity screen = Robolectric.buildActivity(
                        Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class), intent).setup().get();
                Pump.until(() -> shadowOf(screen).peekNextStartedActivity() != null, 5000);
                List<String> texts = new ArrayList<>();
                visibleTexts(screen.getWindow().getDecorView(), texts);
                // Printed as "== Name: text | text", with the texts in tree order.
                System.out.println("== " + screen.getClass().getSimpleName() + ": " + String.join(" | ", texts));
                intent = shadowOf(screen).getNextStartedActivity();
            }
        } finally {
            server.stop(0);
        }
    }

    private static void visibleTexts(View view, List<String> texts) {
        // Only shown views with non-empty text count; isShown also needs every ancestor to be
        // visible.
        if (view instanceof TextView && view.isShown() && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        // Recurses depth first into each child of a group, so texts come in layout order.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            visibleTexts(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
