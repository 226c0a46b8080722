// Stand-in for the runtime's B4XViewWrapper: any view, moved and sized by its layout params.
package anywheresoftware.b4a.objects;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class B4XViewWrapper extends ViewWrapper<View> {
    /** Moves the view at once; the duration is not animated. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }

    public LayoutValues LoadLayout(String layout, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layout, ba, (ViewGroup) getObject(), getWidth(), getHeight());
    }

    public void setTextSize(float size) {
        ((TextView) getObject()).setTextSize(size);
    }
}
