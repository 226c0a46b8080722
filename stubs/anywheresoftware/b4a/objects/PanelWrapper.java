// Stand-in for the runtime's PanelWrapper: a panel (BALayout) that holds other views.
package anywheresoftware.b4a.objects;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.keywords.LayoutValues;

public class PanelWrapper extends ViewWrapper<ViewGroup> {
    @Override
    protected ViewGroup createView(Context context) {
        return new BALayout(context);
    }

    public void AddView(View view, int left, int top, int width, int height) {
        getObject().addView(view, new BALayout.LayoutParams(left, top, width, height));
    }

    public ViewWrapper<View> GetView(int index) {
        ViewWrapper<View> vw = new ViewWrapper<View>();
        vw.setObject(getObject().getChildAt(index));
        return vw;
    }

    public int getNumberOfViews() {
        return getObject().getChildCount();
    }

    public LayoutValues LoadLayout(String layout, BA ba) throws Exception {
        return LayoutBuilder.loadLayout(layout, ba, getObject(), getWidth(), getHeight());
    }
}
