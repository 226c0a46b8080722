// Stand-in for the B4XLoadingIndicator library module: a spinning busy indicator in its base panel.
package top.universalmedia.mobile;

import android.view.View;
import android.widget.ProgressBar;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class b4xloadingindicator {
    public B4XViewWrapper _base = new B4XViewWrapper();
    private BA ba;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        return "";
    }

    /**
     * The props map is ignored: the library draws its own indicator, styled by these properties,
     * where this stub adds a platform ProgressBar.
     */
    public void _designercreateview(Object base, LabelWrapper lbl, Map props) {
        _base.setObject(((anywheresoftware.b4a.objects.ViewWrapper<?>) base).getObject());
        ProgressBar spinner = new ProgressBar(ba.context);
        spinner.setIndeterminate(true);
        ((BALayout) _base.getObject()).addView(spinner, new BALayout.LayoutParams(0, 0, BALayout.LayoutParams.MATCH_PARENT, BALayout.LayoutParams.MATCH_PARENT));
    }

    public String _show() {
        _base.getObject().setVisibility(View.VISIBLE);
        return "";
    }

    public String _hide() {
        _base.getObject().setVisibility(View.INVISIBLE);
        return "";
    }
}
