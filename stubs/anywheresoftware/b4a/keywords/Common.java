// Stand-in for the runtime's Common: the Basic language's keywords as static members.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.util.DisplayMetrics;
import android.widget.Toast;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.collections.Map;
import anywheresoftware.b4a.objects.streams.File;

import java.io.UnsupportedEncodingException;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class Common {
    public static final boolean True = true;
    public static final boolean False = false;
    public static final Object Null = null;
    /**
     * In this stub Density stays 1 unless code sets it, unlike B4A, where it holds the screen's
     * scale.
     */
    public static float Density = 1f;
    public static final File File = new File();

    public static boolean Not(boolean value) {
        return !value;
    }

    public static LayoutValues GetDeviceLayoutValues(BA ba) {
        DisplayMetrics dm = ba.context.getResources().getDisplayMetrics();
        LayoutValues lv = new LayoutValues();
        lv.Width = dm.widthPixels;
        lv.Height = dm.heightPixels;
        lv.Scale = dm.density;
        return lv;
    }

    public static String BytesToString(byte[] data, int start, int length, String charset) throws UnsupportedEncodingException {
        return new String(data, start, length, charset);
    }

    public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
        Context c = ba.currentActivity() != null ? ba.currentActivity() : ba.context;
        Intent i = activity instanceof Intent ? (Intent) activity
                : new Intent(c, activity instanceof Class ? (Class<?>) activity
                        : Class.forName(c.getPackageName() + "." + String.valueOf(activity).toLowerCase(BA.cul)));
        if (!(c instanceof Activity))
            i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        c.startActivity(i);
    }

    public static void ToastMessageShow(CharSequence message, boolean longDuration) {
        Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
    }

    /** Shows a message box; its "msgbox_result" event is raised with the sender returned. */
    public static Object MsgboxAsync(CharSequence message, CharSequence title, final BA ba) {
        final Object sender = new Object();
        Activity a = ba.currentActivity();
        if (a == null)
            return sender;
        Msgbox.visible = new AlertDialog.Builder(a).setTitle(title).setMessage(message)
                .setPositiveButton("OK", (d, which) -> BA.fire(ba, sender, "msgbox_result", which)).show();
        return sender;
    }

    public static char Chr(int codePoint) {
        return (char) codePoint;
    }

    /** The smart string formatter: "" prints numbers plainly, "m.f" as NumberFormat(x, m, f). */
    public static String SmartStringFormatter(String format, Object value) {
        // For a number, only the "" and "m.f" formats work here; others, such as "xml", which B4A
        // uses to escape text, fail in parseInt. For a value that is not a number, the format is
        // ignored.
        if (format.length() == 0 || !(value instanceof Number))
            return BA.ObjectToString(value);
        String[] mf = format.split("\\.");
        return NumberFormat(((Number) value).doubleValue(), Integer.parseInt(mf[0]), mf.length > 1 ? Integer.parseInt(mf[1]) : Integer.MAX_VALUE);
    }

    public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
        DecimalFormat f = new DecimalFormat("#,##0", DecimalFormatSymbols.getInstance(BA.cul));
        f.setMinimumIntegerDigits(minimumIntegers);
        f.setMaximumFractionDigits(Math.min(maximumFractions, 340));
        return f.format(number);
    }

    public static double Abs(double value) {
        return Math.abs(value);
    }

    public static double Min(double a, double b) {
        return Math.min(a, b);
    }

    public static int DipToCurrent(int length) {
        return (int) (BA.applicationContext.getResources().getDisplayMetrics().density * length);
    }

    /**
     * In this stub id and color are ignored; in B4A, LogColor shows the text in that color in the
     * IDE's logs.
     */
    public static void LogImpl(String id, String message, int color) {
        BA.LogInfo(message);
    }

    public static void Sleep(final BA ba, final BA.ResumableSub rsub, int milliseconds) {
        BA.handler.postDelayed(() -> BA.resumeSub(ba, rsub, null), Math.max(0, milliseconds));
    }

    public static void WaitFor(String event, BA ba, BA.ResumableSub rsub, Object sender) {
        BA.addWaiter(event, ba, rsub, sender);
    }

    /** Ends the sub; "complete" reaches whoever waits on its wrapper, after the caller got it. */
    public static void ReturnFromResumableSub(final BA.ResumableSub rsub, final Object value) {
        rsub.completed = true;
        BA.handler.post(() -> BA.fire(null, rsub, "complete", value));
    }

    /** A custom view that a layout creates in place of a placeholder panel. */
    public interface DesignerCustomView {
        void _initialize(BA ba, Object props, String eventName);

        void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props);
    }

    public static class ResumableSubWrapper extends AbsObjectWrapper<BA.ResumableSub> {
        public boolean getCompleted() {
            return getObject().completed;
        }
    }
}
