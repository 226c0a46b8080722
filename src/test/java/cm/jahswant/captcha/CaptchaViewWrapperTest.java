/*
 * Robolectric tests for CaptchaViewWrapper placement and text. One test places it from code and
 * the other from a JSON layout, and both expect exact pixel bounds. The code test also checks that
 * the length and pattern settings shape the generated text and that Refresh changes it.
 */
package cm.jahswant.captcha;

import static org.junit.Assert.*;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.json.JSONObject;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class CaptchaViewWrapperTest {
    private BALayout root;
    private BA ba;

    @Before
    public void setUp() {
        // A fully set-up activity with a BALayout as its content view, so views added to root get
        // real layout passes.
        Activity a = Robolectric.buildActivity(Activity.class).setup().get();
        a.setContentView(root = new BALayout(a));
        // This BA is what Initialize and the layout builder receive to reach the activity and
        // root.
        ba = new BA(a, root, null, "top.universalmedia.mobile", "x");
    }

    /**
     * Runs the pending layout first. Without it the view could still report its bounds from before
     * the last change.
     */
    private static Rect bounds(View v) {
        ShadowLooper.idleMainLooper();
        return new Rect(v.getLeft(), v.getTop(), v.getRight(), v.getBottom());
    }

    @Test
    public void fromCode() {
        CaptchaViewWrapper c = new CaptchaViewWrapper();
        c.Initialize(ba, "cap");
        // The last two numbers are width and height, so right is 10 + 200 = 210 and bottom is 20 +
        // 80 = 100.
        c.AddToParent(root, 10, 20, 200, 80);
        assertEquals(10, c.getLeft());
        assertEquals(20, c.getTop());
        assertEquals(new Rect(10, 20, 210, 100), bounds(c.getObject()));
        c.setLength(6);
        c.setPattern("XYZ");
        assertEquals(6, c.getLength());
        assertEquals("XYZ", c.getPattern());
        String old = c.getCaptcha();
        // Every character comes from the pattern and the length is exact.
        assertTrue(old, old.matches("[XYZ]{6}"));
        // Refresh can produce the same text by chance (one in 3^6 = 729), so it is retried up to
        // 20 times.
        for (int i = 0; i < 20 && c.getCaptcha().equals(old); i++)
            c.Refresh();
        assertNotEquals(old, c.getCaptcha());
        assertTrue(c.getCaptcha().matches("[XYZ]{6}"));
        // Moving keeps the size: 30 + 200 = 230 and 40 + 80 = 120.
        c.setLeft(30);
        c.setTop(40);
        assertEquals(new Rect(30, 40, 230, 120), bounds(c.getObject()));
    }

    /**
     * Filled by the layout builder for the view named "cap", through the BA built with this object
     * in fromLayout.
     */
    public CaptchaViewWrapper _cap;

    @Test
    public void fromLayout() throws Exception {
        // org.json accepts single quotes, which keeps the layout readable inside a Java string.
        // The captcha sits in panel pnl, which is the only child of root.
        LayoutBuilder.build(new JSONObject("{'width':300,'height':300,'views':[{'name':'pnl','width':300,'height':300,"
                + "'views':[{'name':'cap','type':'CaptchaView','left':15,'top':25,'width':120,'height':60}]}]}"),
                "alipay", new BA(ba, this, null, "x"), root, 300, 300);
        ViewGroup parent = (ViewGroup) root.getChildAt(0);
        assertSame(parent, _cap.getObject().getParent());
        assertEquals(1, parent.getChildCount());
        // Bounds are relative to the panel: 15 + 120 = 135 and 25 + 60 = 85.
        assertEquals(new Rect(15, 25, 135, 85), bounds(_cap.getObject()));
    }
}
