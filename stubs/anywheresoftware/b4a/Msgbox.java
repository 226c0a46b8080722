// Stand-in for the runtime's Msgbox: tracks the message dialogs that an activity shows.
package anywheresoftware.b4a;

import android.app.Dialog;

public class Msgbox {
    public static boolean isDismissing;
    public static Dialog visible;

    public static void dismiss(boolean onPause) {
        isDismissing = true;
        if (visible != null && visible.isShowing())
            visible.dismiss();
        visible = null;
    }
}
