/*
 * Opens a URL with a new-task VIEW intent that carries Custom Tabs extras. The intent goes to
 * Chrome when that package is installed and otherwise to any app that handles it. Any failure,
 * such as no app being able to handle the intent, is caught and its stack trace printed instead of
 * being thrown.
 */
package ads;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

public class UrlOpener {
    public static void openUrl(Context ctx, String url) {

        try {
            boolean chromeInstalled = false;
            try {
                // getApplicationInfo throws NameNotFoundException when Chrome is absent, which
                // leaves chromeInstalled false.
                ctx.getPackageManager().getApplicationInfo("com.android.chrome", 0);
                chromeInstalled = true;
            } catch (PackageManager.NameNotFoundException e) {
            }

            Intent intent;
            if (chromeInstalled) {
                intent = customTabsIntent();
                intent.setPackage("com.android.chrome");
                // NEW_TASK lets the activity start from a context that is not an Activity, such as
                // the application context.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            } else {
                // Normal browser
                intent = customTabsIntent();
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setData(Uri.parse(url));
            }
            ContextCompat.startActivity(ctx, intent, null);

        }
        catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    // VIEW intent carrying the Custom Tabs extras and the app's toolbar color.
    private static Intent customTabsIntent() {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // OR-ing in 0xff000000 forces full alpha, so the toolbar color is always opaque.
        int toolbarColor = 0xff000000 | Color.parseColor("#08A3BE");
        Bundle session = new Bundle();
        // A SESSION extra, even with a null binder, marks the intent as a Custom Tabs request;
        // without it the browser opens a normal view.
        session.putBinder("android.support.customtabs.extra.SESSION", null);
        intent.putExtras(session);
        intent.putExtra("android.support.customtabs.extra.EXTRA_ENABLE_INSTANT_APPS", true);
        Bundle colors = new Bundle();
        colors.putInt("android.support.customtabs.extra.TOOLBAR_COLOR", toolbarColor);
        intent.putExtras(colors);
        // Share state 0 is the Custom Tabs default, which leaves the share action to the browser.
        intent.putExtra("androidx.browser.customtabs.extra.SHARE_STATE", 0);
        return intent;
    }

}
