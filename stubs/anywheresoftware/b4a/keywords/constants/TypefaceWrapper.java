// Stand-in for the runtime's TypefaceWrapper constants.
package anywheresoftware.b4a.keywords.constants;

import android.graphics.Typeface;

import anywheresoftware.b4a.BA;

public class TypefaceWrapper {
    public static final Typeface DEFAULT = Typeface.DEFAULT;

    /** The Material Icons font, which the build copies into the assets (README). */
    public static Typeface getMATERIALICONS() {
        return Typeface.createFromAsset(BA.applicationContext.getAssets(), "MaterialIcons-Regular.ttf");
    }
}
