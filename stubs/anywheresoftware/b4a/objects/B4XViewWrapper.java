// Stand-in for the runtime's B4XViewWrapper: any view, moved and sized by its layout params.
package anywheresoftware.b4a.objects;

import android.view.View;

public class B4XViewWrapper extends ViewWrapper<View> {
    /** Moves the view at once; the duration is not animated. */
    public void SetLayoutAnimated(int duration, int left, int top, int width, int height) {
        setLeft(left);
        setTop(top);
        setWidth(width);
        setHeight(height);
    }
}
