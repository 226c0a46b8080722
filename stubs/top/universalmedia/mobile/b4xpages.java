// Stand-in for the B4XPages library module: creates the main page in the main activity and keeps it.
package top.universalmedia.mobile;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;

public class b4xpages {
    static b4xmainpage mainPage;

    /** Creates the main page on a root panel that fills the activity, once per process. */
    public static String _createmainpage(BA ba, ActivityWrapper activity) throws Exception {
        if (mainPage != null)
            return "";
        b4xmainpage page = new b4xmainpage();
        page._initialize(ba);
        PanelWrapper root = new PanelWrapper();
        root.Initialize(ba, "");
        activity.getObject().addView(root.getObject(), new anywheresoftware.b4a.BALayout.LayoutParams(0, 0, activity.getWidth(), activity.getHeight()));
        page._b4xpage_created((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), root.getObject()));
        mainPage = page;
        return "";
    }

    public static boolean _ispagesready(BA ba) {
        return mainPage != null;
    }

    public static b4xmainpage _getmainpage(BA ba) {
        return mainPage;
    }
}
