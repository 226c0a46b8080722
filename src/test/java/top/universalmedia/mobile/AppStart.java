/*
 * Launches the app through Host and lets the main looper run for a fixed real time, taken from
 * -Dms with 3000 ms as the default. Views are labelled by reading the front activity's and main
 * page's wrapper fields reflectively. The visible view tree is then printed depth first, each view
 * with its window position and size. Nothing is asserted, so the run only fails if starting or
 * drawing throws.
 */
package top.universalmedia.mobile;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import anywheresoftware.b4a.AbsObjectWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.util.IdentityHashMap;

/**
 * Starts the app as the launcher does (README: "Start the app"), prints every visible view of the
 * front activity and, with -Dpng=FILE, saves a picture of its window.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class AppStart {
    /**
     * Keyed by object identity, so each view object gets the field name found for it.
     */
    private final IdentityHashMap<View, String> names = new IdentityHashMap<>();

    @Test
    public void start() throws Exception {
        Host host = new Host().launch();
        // The condition is never met, so idleUntil runs for the whole time.
        host.idleUntil(() -> false, Long.getLong("ms", 3000));
        Activity front = host.front();
        name(front);
        // A view reachable from both modules keeps the name found last.
        name(b4xpages._getmainpage(null));
        print(front.getWindow().getDecorView(), "");
        String png = System.getProperty("png");
        if (png != null) {
            View root = front.getWindow().getDecorView();
            // The bitmap takes the decor view's laid-out size. PNG is lossless, so the quality of
            // 100 has no effect.
            Bitmap b = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(b));
            try (FileOutputStream out = new FileOutputStream(png)) {
                b.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("saved " + png);
        }
    }

    /**
     * Walks the class and its superclasses up to Object, reading every declared field, private
     * ones included. A null module starts at Object, so nothing is read. substring(1) drops the
     * first character of the field name, so "_pnlmovie" is printed as "pnlmovie".
     */
    private void name(Object module) throws IllegalAccessException {
        for (Class<?> c = module == null ? Object.class : module.getClass(); c != Object.class; c = c.getSuperclass())
            for (Field f : c.getDeclaredFields()) {
                f.setAccessible(true);
                Object v = f.get(module);
                if (v instanceof AbsObjectWrapper && ((AbsObjectWrapper<?>) v).getObjectOrNull() instanceof View)
                    names.put((View) ((AbsObjectWrapper<?>) v).getObjectOrNull(), f.getName().substring(1));
            }
    }

    /**
     * Each level adds two spaces. A view that is not VISIBLE is skipped with its whole subtree.
     * Unnamed views print as "-", and TextViews also print their text in quotes.
     */
    private void print(View v, String indent) {
        if (v.getVisibility() != View.VISIBLE)
            return;
        int[] at = new int[2];
        v.getLocationInWindow(at);
        System.out.printf("%s%s %s [%d,%d %dx%d]%s%n", indent, names.getOrDefault(v, "-"), v.getClass().getSimpleName(),
                at[0], at[1], v.getWidth(), v.getHeight(), v instanceof TextView ? " \"" + ((TextView) v).getText() + "\"" : "");
        if (v instanceof ViewGroup)
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
                print(((ViewGroup) v).getChildAt(i), indent + "  ");
    }
}
