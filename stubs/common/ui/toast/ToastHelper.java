/*
 * Stand-in for common.ui.toast (ToastHelper), written from this app's callers: shows a short Toast
 * with the text, from the running application's context.
 */
package common.ui.toast;

import android.app.ActivityThread;
import android.app.Application;
import android.widget.Toast;

public class ToastHelper {
    public static void show(CharSequence text) {
        Application application = ActivityThread.currentApplication();
        if (application != null) {
            Toast.makeText(application, text, Toast.LENGTH_SHORT).show();
        }
    }
}
