// Stand-in for the B4XPages library module: creates the main page in the main activity.
package top.universalmedia.mobile;

import anywheresoftware.b4a.BA;

public class b4xpages {
    static b4xmainpage mainPage;

    public static boolean _ispagesready(BA ba) {
        return mainPage != null;
    }

    public static b4xmainpage _getmainpage(BA ba) {
        return mainPage;
    }
}
