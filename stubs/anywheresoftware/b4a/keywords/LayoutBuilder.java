// Stand-in for the runtime's LayoutBuilder: loads a layout file and runs its designer script.
package anywheresoftware.b4a.keywords;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ViewWrapper;

import java.util.Map;

public class LayoutBuilder {
    static double scaleRate;

    public static void setScaleRate(double rate) {
        scaleRate = rate;
    }

    public static void scaleAll(Map<String, ViewWrapperAndAnchor> views) {
    }

    public static double getScreenSize() {
        return 0;
    }

    public static LayoutValues loadLayout(String layout, BA ba, ViewGroup parent, int width, int height) throws Exception {
        return new LayoutValues();
    }

    public static class ViewWrapperAndAnchor {
        public ViewWrapper<?> vw;
    }
}
