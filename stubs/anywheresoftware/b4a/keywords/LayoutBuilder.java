// Stand-in for the runtime's LayoutBuilder: loads a layout file from the assets ("<name>.json"),
// binds its views to the module and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class LayoutBuilder {
    static double scaleRate;
    /** The running script's auto-scale factor, worked out from its layout's design size. */
    private static double autoScale = 1;
    /** Custom view types that are not modules of the app. */
    private static final Map<String, String> LIBRARY_VIEWS = Map.of(
            "customlistview", "b4a.example3.customlistview",
            "captchaview", "cm.jahswant.captcha.CaptchaViewWrapper");

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    /** The designer's auto-scale: positions, sizes and text grow with the screen at scaleRate. */
    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
        double s = 1 + scaleRate * (autoScale - 1);
        for (ViewWrapperAndAnchor a : views.values()) {
            ViewWrapper<?> v = a.vw;
            View parent = (View) v.getObject().getParent();
            if (parent == null)
                continue; // a custom view's placeholder that the view replaced
            int pw = parent.getLayoutParams() != null && parent.getLayoutParams().width >= 0 ? parent.getLayoutParams().width : parent.getWidth();
            int ph = parent.getLayoutParams() != null && parent.getLayoutParams().height >= 0 ? parent.getLayoutParams().height : parent.getHeight();
            int l = (int) (v.getLeft() * s), t = (int) (v.getTop() * s);
            int w = a.right >= 0 ? pw - l - (int) (a.right * s) : (int) (v.getWidth() * s);
            int h = a.bottom >= 0 ? ph - t - (int) (a.bottom * s) : (int) (v.getHeight() * s);
            v.setLeft(l);
            v.setTop(t);
            v.setWidth(w);
            v.setHeight(h);
            if (v.getObject() instanceof TextView) {
                TextView tv = (TextView) v.getObject();
                tv.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (tv.getTextSize() * s));
            }
        }
    }

    /** The screen's diagonal in inches. */
    public static double getScreenSize() {
        DisplayMetrics dm = BA.applicationContext.getResources().getDisplayMetrics();
        return Math.hypot(dm.widthPixels / dm.xdpi, dm.heightPixels / dm.ydpi);
    }

    public static LayoutValues loadLayout(String layout, BA ba, ViewGroup parent, int width, int height) throws Exception {
        String name = layout.toLowerCase(BA.cul);
        // In this stub a layout comes from "<name>.json" in the assets; B4A's LayoutBuilder reads
        // the designer's binary .bal files.
        return build(new JSONObject(File.ReadString(File.getDirAssets(), name + ".json")), name, ba, parent, width, height);
    }

    /** Loads a layout given as JSON; name picks its designer script. */
    public static LayoutValues build(JSONObject json, String name, BA ba, ViewGroup parent, int width, int height) throws Exception {
        LayoutValues lv = Common.GetDeviceLayoutValues(ba);
        LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
        ArrayList<Object[]> customViews = new ArrayList<Object[]>();
        addViews(json.optJSONArray("views"), ba, parent, width, height, lv.Scale, views, customViews);
        autoScale = (width + height) / (lv.Scale * (json.optDouble("width", width / lv.Scale) + json.optDouble("height", height / lv.Scale)));
        Class<?> script = Class.forName(BA.applicationContext.getPackageName() + ".designerscripts.LS_" + name);
        script.getMethod("LS_general", BA.class, View.class, LayoutValues.class, Map.class, Map.class, int.class, int.class, float.class)
                .invoke(null, ba, parent, lv, new HashMap<String, Object>(), views, width, height, lv.Scale);
        for (Object[] cv : customViews) {
            for (Method m : cv[0].getClass().getMethods())
                if (m.getName().equals("_base_resize"))
                    m.invoke(cv[0], (double) ((ViewWrapper<?>) cv[1]).getWidth(), (double) ((ViewWrapper<?>) cv[1]).getHeight());
        }
        return lv;
    }

    private static void addViews(JSONArray list, BA ba, ViewGroup parent, int pw, int ph, float d,
                                 Map<String, ViewWrapperAndAnchor> views, ArrayList<Object[]> customViews) throws Exception {
        for (int i = 0; list != null && i < list.length(); i++) {
            JSONObject j = list.getJSONObject(i);
            String name = j.getString("name").toLowerCase(BA.cul), type = j.optString("type", "Panel");
            ViewWrapperAndAnchor a = new ViewWrapperAndAnchor();
            a.right = j.has("right") ? (int) (j.getDouble("right") * d) : -1;
            a.bottom = j.has("bottom") ? (int) (j.getDouble("bottom") * d) : -1;
            int left = (int) (j.optDouble("left") * d), top = (int) (j.optDouble("top") * d);
            int w = a.right >= 0 ? pw - left - a.right : (int) (j.optDouble("width") * d);
            int h = a.bottom >= 0 ? ph - top - a.bottom : (int) (j.optDouble("height") * d);
            Object custom = null;
            ViewWrapper<?> vw;
            switch (type) {
                case "Panel": vw = new PanelWrapper(); break;
                case "Label": vw = new LabelWrapper(); break;
                case "EditText": vw = new anywheresoftware.b4a.objects.EditTextWrapper(); break;
                case "ImageView": vw = new anywheresoftware.b4a.objects.ImageViewWrapper(); break;
                case "SimpleExoPlayerView": vw = new SimpleExoPlayerViewWrapper(); break;
                // In this stub any other type, Button or CheckBox included, is created as a custom
                // view class by name; B4A's LayoutBuilder builds its standard views itself.
                default:
                    vw = new PanelWrapper();
                    custom = Class.forName(LIBRARY_VIEWS.getOrDefault(type.toLowerCase(BA.cul),
                            BA.applicationContext.getPackageName() + "." + type)).getConstructor().newInstance();
            }
            vw.Initialize(ba, custom == null ? name : "");
            View v = vw.getObject();
            parent.addView(v, new BALayout.LayoutParams(left, top, w, h));
            if (!j.optBoolean("visible", true))
                v.setVisibility(View.GONE);
            if (j.has("color"))
                v.setBackgroundColor((int) j.getLong("color"));
            LabelWrapper props = new LabelWrapper();
            props.setObject(v instanceof TextView ? (TextView) v : new TextView(ba.context));
            if (j.has("text"))
                props.setText(j.getString("text"));
            if (j.has("textSize"))
                props.setTextSize((float) j.getDouble("textSize"));
            if (j.has("textColor"))
                props.setTextColor((int) j.getLong("textColor"));
            if (j.optString("typeface").equals("MATERIALICONS"))
                props.getObject().setTypeface(anywheresoftware.b4a.keywords.constants.TypefaceWrapper.getMATERIALICONS());
            a.vw = vw;
            views.put(name, a);
            if (custom != null) {
                custom.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(custom, ba, module(ba), name);
                // In this stub the Props argument is passed as null; B4A passes a Map of the
                // view's custom properties.
                for (Method m : custom.getClass().getMethods())
                    if (m.getName().equalsIgnoreCase("DesignerCreateView") || m.getName().equals("_designercreateview"))
                        m.invoke(custom, vw, props, null);
                customViews.add(new Object[] {custom, vw});
            }
            bind(ba, name, custom != null ? custom : vw);
            if (v instanceof ViewGroup && custom == null)
                addViews(j.optJSONArray("views"), ba, (ViewGroup) v, w, h, d, views, customViews);
        }
    }

    /** The object whose fields and subs the layout's views reach: the class instance or the activity. */
    static Object module(BA ba) {
        return ba.eventsTarget != null ? ba.eventsTarget : ba.activity;
    }

    private static void bind(BA ba, String name, Object value) throws IllegalAccessException {
        Object module = module(ba);
        for (Class<?> c = module == null ? Object.class : module.getClass(); c != Object.class; c = c.getSuperclass()) {
            for (Field f : c.getDeclaredFields()) {
                if (f.getName().equals("_" + name) && f.getType().isInstance(value)) {
                    f.setAccessible(true);
                    f.set(module, value);
                    return;
                }
            }
        }
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
        /** Distances in pixels to the parent's right and bottom edges, for anchored views; else -1. */
        public int right = -1, bottom = -1;
    }
}
