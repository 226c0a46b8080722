// Stand-in for the B4XSeekBar library module: a seek bar of values 0..500 drawn in _seekpanel;
// raises "<event>_valuechanged(value)" when the user lets go of it.
package top.universalmedia.mobile;

import android.view.MotionEvent;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xseekbarnew {
    public static final int MAX = 500;
    /** The track; its left is the margin kept on both sides. */
    public B4XViewWrapper _seekpanel = new B4XViewWrapper();
    private final B4XViewWrapper base = new B4XViewWrapper();
    private View fill;
    private BA ba;
    private String eventName;
    private int value;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    public void _designercreateview(Object basePanel, LabelWrapper lbl, Map props) {
        base.setObject(((ViewWrapper<?>) basePanel).getObject());
        BALayout track = new BALayout(ba.context);
        track.setBackgroundColor(0x80ffffff);
        fill = new View(ba.context);
        fill.setBackgroundColor(0xffd2691e);
        track.addView(fill, new BALayout.LayoutParams(0, 0, 0, BALayout.LayoutParams.MATCH_PARENT));
        ((BALayout) base.getObject()).addView(track, new BALayout.LayoutParams(0, 0, 0, 0));
        _seekpanel.setObject(track);
        base.getObject().setOnTouchListener((v, e) -> {
            int x = (int) e.getX() - _seekpanel.getLeft();
            _setseekvalue(_seekpanel.getWidth() == 0 ? 0 : (int) ((long) x * MAX / _seekpanel.getWidth()));
            if (e.getAction() == MotionEvent.ACTION_UP)
                BA.fire(ba, this, eventName + "_valuechanged", value);
            return true;
        });
    }

    public void _base_resize(double width, double height) {
        int h = (int) height;
        _seekpanel.SetLayoutAnimated(0, h / 2, h * 2 / 5, (int) width - h, Math.max(1, h / 5));
        _setseekvalue(value);
    }

    public void _setseekwidth(int width) {
        _seekpanel.setWidth(width);
        _setseekvalue(value);
    }

    public void _setseekvalue(int v) {
        value = Math.max(0, Math.min(MAX, v));
        fill.getLayoutParams().width = (int) ((long) _seekpanel.getWidth() * value / MAX);
        fill.requestLayout();
    }

    public int _getvalue() {
        return value;
    }
}
