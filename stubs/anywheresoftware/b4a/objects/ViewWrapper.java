// Stand-in for the runtime's ViewWrapper: wraps an Android view placed in a BALayout; its
// "<event>_click" sub is raised when the view is tapped.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
    public static int lastId;
    protected BA ba;
    protected String eventName;

    public void Initialize(BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        if (getObjectOrNull() == null)
            setObject(createView(ba.context));
        final String click = this.eventName + "_click";
        if (this.eventName.length() > 0 && ba.subExists(click))
            getObject().setOnClickListener(v -> BA.fire(this.ba, ViewWrapper.this, click));
    }

    /** The view that Initialize creates; each view type gives its own. */
    protected T createView(Context context) {
        throw new UnsupportedOperationException(getClass().getSimpleName() + " creates no view");
    }

    private BALayout.LayoutParams lp() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p instanceof BALayout.LayoutParams ? (BALayout.LayoutParams) p : null;
    }

    public int getLeft() {
        return lp() != null ? lp().left : getObject().getLeft();
    }

    public void setLeft(int left) {
        if (lp() == null)
            getObject().setLayoutParams(new BALayout.LayoutParams(left, getTop(), getWidth(), getHeight()));
        lp().left = left;
        getObject().requestLayout();
    }

    public int getTop() {
        return lp() != null ? lp().top : getObject().getTop();
    }

    public void setTop(int top) {
        if (lp() == null)
            getObject().setLayoutParams(new BALayout.LayoutParams(getLeft(), top, getWidth(), getHeight()));
        lp().top = top;
        getObject().requestLayout();
    }

    public int getWidth() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.width >= 0 ? p.width : getObject().getWidth();
    }

    /** A view that is in no layout yet keeps its size in new layout params. */
    private ViewGroup.LayoutParams params() {
        if (getObject().getLayoutParams() == null)
            getObject().setLayoutParams(new BALayout.LayoutParams(0, 0, 0, 0));
        return getObject().getLayoutParams();
    }

    public void setWidth(int width) {
        params().width = width;
        getObject().requestLayout();
    }

    public int getHeight() {
        ViewGroup.LayoutParams p = getObject().getLayoutParams();
        return p != null && p.height >= 0 ? p.height : getObject().getHeight();
    }

    public void setHeight(int height) {
        params().height = height;
        getObject().requestLayout();
    }

    public boolean getVisible() {
        return getObject().getVisibility() == View.VISIBLE;
    }

    public void setVisible(boolean visible) {
        getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public boolean getEnabled() {
        return getObject().isEnabled();
    }

    public void setEnabled(boolean enabled) {
        getObject().setEnabled(enabled);
    }

    public void setColor(int color) {
        getObject().setBackgroundColor(color);
    }

    public void setBackground(Drawable drawable) {
        getObject().setBackground(drawable);
    }

    public void RemoveView() {
        ViewGroup parent = (ViewGroup) getObject().getParent();
        if (parent != null)
            parent.removeView(getObject());
    }
}
