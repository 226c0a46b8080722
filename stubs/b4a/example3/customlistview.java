// Stand-in for the CustomListView library module: a horizontally scrolling list of item panels in
// its base panel; raises "<event>_itemclick(index, value)" when an item is tapped.
package b4a.example3;

import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import java.util.ArrayList;

public class customlistview {
    private final B4XViewWrapper base = new B4XViewWrapper();
    private HorizontalScrollView scroll;
    private BALayout items;
    private final ArrayList<View> panels = new ArrayList<View>();
    private final ArrayList<Object> values = new ArrayList<Object>();
    private BA ba;
    private String eventName;

    public String _initialize(BA ba, Object callback, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        return "";
    }

    /**
     * The props map is ignored here: this stub always lays its items out in one horizontal row
     * with no dividers, whereas the library's CustomListView takes its orientation from these
     * designer properties and is vertical by default.
     */
    public void _designercreateview(Object basePanel, LabelWrapper lbl, Map props) {
        base.setObject(((ViewWrapper<?>) basePanel).getObject());
        scroll = new HorizontalScrollView(ba.context);
        items = new BALayout(ba.context);
        scroll.addView(items, new ViewGroup.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT));
        ((ViewGroup) base.getObject()).addView(scroll, new BALayout.LayoutParams(0, 0, base.getWidth(), base.getHeight()));
    }

    public B4XViewWrapper _getbase() {
        return base;
    }

    public B4XViewWrapper _asview() {
        return base;
    }

    public void _base_resize(double width, double height) {
        scroll.getLayoutParams().width = (int) width;
        scroll.getLayoutParams().height = (int) height;
        layoutItems();
    }

    /** Items are placed left to right, each as wide as its panel and as high as the list. */
    private void layoutItems() {
        int x = 0;
        for (View p : panels) {
            BALayout.LayoutParams lp = (BALayout.LayoutParams) p.getLayoutParams();
            lp.left = x;
            lp.height = base.getHeight();
            x += lp.width;
        }
        items.getLayoutParams().width = x;
        scroll.requestLayout();
    }

    public void _clear() {
        items.removeAllViews();
        panels.clear();
        values.clear();
    }

    public void _add(B4XViewWrapper panel, Object value) {
        final View p = panel.getObject();
        int width = p.getLayoutParams() == null ? base.getHeight() : p.getLayoutParams().width;
        items.addView(p, new BALayout.LayoutParams(0, 0, width, base.getHeight()));
        panels.add(p);
        values.add(value);
        p.setOnClickListener(v -> {
            int i = panels.indexOf(p);
            BA.fire(ba, this, eventName + "_itemclick", i, values.get(i));
        });
        layoutItems();
    }

    public int _getsize() {
        return panels.size();
    }

    public B4XViewWrapper _getpanel(int index) {
        B4XViewWrapper w = new B4XViewWrapper();
        w.setObject(panels.get(index));
        return w;
    }

    /** Scrolls so that item index is the first one shown. */
    public void _jumptoitem(int index) {
        scroll.scrollTo(((BALayout.LayoutParams) panels.get(index).getLayoutParams()).left, 0);
    }
}
