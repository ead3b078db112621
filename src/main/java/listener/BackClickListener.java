package listener;

import android.app.Activity;
import android.view.View;

/** The back arrow of a detail screen: finishes it. */
public final class BackClickListener implements View.OnClickListener {
    public final Activity activity;

    public BackClickListener(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.finish();
    }
}
