/*
 * Starts the main page through Host and checks its geometry: the scale is derived from the root
 * width, side panels are parked one root width off screen, the player view is sized 16:9, and a
 * button follows the designer's auto-scale formula. It also checks that the alt controls timer
 * hides the controls and then disables itself. A second test calls a designer script sub by name
 * through DesignerArgs.callsub, and checks the label it was given.
 */
package top.universalmedia.mobile;

import static org.junit.Assert.*;

import android.text.TextUtils;
import android.widget.TextView;

import anywheresoftware.b4a.keywords.DesignerArgs;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.LabelWrapper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class MainPageTest {
    @Test
    public void mainShowsTheMainPageWithItsLayouts() throws Exception {
        Host host = new Host();
        b4xmainpage p = host.startMain();
        int w = p._root.getWidth(), h = p._root.getHeight();
        assertEquals(800, w);
        // The 720 px design width gives a scale of 800 / 720, about 1.111.
        assertEquals(w / 720f, p._scale, 1e-6);
        assertEquals(starter._layoutscale, p._fontscale, 0);
        // The player and movie panels start one root width to the left and the right panel one
        // width to the right, all outside the visible area.
        assertEquals(-w, p._pnlplayer.getLeft());
        assertEquals(-w, p._pnlmovie.getLeft());
        assertEquals(w, p._pnlright.getLeft());
        assertEquals(h, p._pnlplayer.getHeight()); // anchored to the root's bottom edge
        assertSame(p._pnlmovie.getObject(), p._movplayerview.getObject().getParent());
        // Integer division: 800 / 16 * 9 gives 450.
        assertEquals(w / 16 * 9, p._movplayerview.getHeight());
        assertSame(p._movieplayer.player, p._movplayerview.getObject().getPlayer());
        // When w + h is 2000 the factor s is 1. When w + h is 2400 the factor is 1 + 0.3 * 0.2 =
        // 1.06, so the button is (int) 76.32, which is 76 px wide.
        double s = 1 + 0.3 * ((w + h) / (2.0 * (360 + 640)) - 1); // auto-scale from the 360x640 design
        assertEquals((int) (72 * s), p._lblmoviebtn.getWidth());
        // The button's bottom edge sits 10 px above the control panel's bottom.
        assertEquals(p._pnlmoviectrl.getHeight() - p._lblmoviebtn.getHeight() - 10, p._lblmoviebtn.getTop());
        assertEquals(42 * p._fontscale, p._lblmoviebtn.getTextSize(), 0.01);
        assertTrue(p._orientationenabled && p._autoplaynextep);
        p._playerctrltimeralt.setEnabled(true);
        // Once enabled, the timer must hide the controls within 10 s of idle looping, and it is
        // then found switched off.
        assertTrue(host.idleUntil(() -> !p._pnlmoviectrl.getVisible(), 10000));
        assertFalse(p._playerctrltimeralt.getEnabled());
    }

    @Test
    public void designerSubLimitsLines() throws Exception {
        new Host().startMain();
        LayoutBuilder.ViewWrapperAndAnchor a = new LayoutBuilder.ViewWrapperAndAnchor();
        LabelWrapper lbl = new LabelWrapper();
        lbl.setObject(new TextView(main.mostCurrent));
        a.vw = lbl;
        // The view is found through the map by the name given as the first argument. The line
        // count and ellipsize mode arrive as the strings 2 and END.
        DesignerArgs.callsub(main.mostCurrent.activityBA, null, null, null, "b4xmainpage", "vvvvvvvvvvvvvvv3", 0, 0,
                Map.of("lblresultdesc", a), new Object[] {"lblresultdesc", "2", "END"});
        assertEquals(2, lbl.getObject().getMaxLines());
        assertEquals(TextUtils.TruncateAt.END, lbl.getObject().getEllipsize());
    }
}
