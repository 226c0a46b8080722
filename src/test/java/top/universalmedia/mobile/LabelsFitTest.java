package top.universalmedia.mobile;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import okhttp3.mockwebserver.MockWebServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.util.ArrayList;
import java.util.List;

/** Under native graphics, each visible label of the two player screens holds its text. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LabelsFitTest {
    final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    b4xmainpage play(Host host) throws Exception {
        server.setDispatcher(FullScreenTest.media(""));
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        b4xmainpage page = host.startMain();
        page._currentcollection = FullScreenTest.collection(2, 0, "电影", server.url("/movie.mp4").toString());
        page._playmovie();
        assertTrue(host.idleUntil(() -> page._flagh, 20000));
        page._pnlmoviectrl.setVisible(true);
        return page;
    }

    /**
     * Each visible label whose text does not fit, with what it needs and what it has: the text's width,
     * and the taller of the font's ascent to descent and the drawn line (which makes room for the
     * CJK fallback font).
     */
    static List<String> cut(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE)
            return out;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) {
            TextView t = (TextView) v;
            Paint.FontMetrics fm = t.getPaint().getFontMetrics();
            int w = (int) Math.ceil(t.getPaint().measureText(t.getText().toString())) + t.getCompoundPaddingLeft() + t.getCompoundPaddingRight();
            int h = Math.max((int) Math.ceil(fm.descent - fm.ascent), t.getLayout().getHeight()) + t.getCompoundPaddingTop() + t.getCompoundPaddingBottom();
            if (w > t.getWidth() || h > t.getHeight())
                out.add("\"" + t.getText() + "\" needs " + w + "x" + h + ", has " + t.getWidth() + "x" + t.getHeight());
        }
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++)
            cut(((ViewGroup) v).getChildAt(i), out);
        return out;
    }

    @Test @Config(qualifiers = "w360dp-h640dp-xhdpi")
    public void mainPage() throws Exception {
        b4xmainpage page = play(new Host());
        assertEquals(new ArrayList<String>(), cut(page._pnlmovie.getObject(), new ArrayList<>()));
        assertTrue(page._lblmoviebtn.getObject().getPaint().hasGlyph(FullScreenTest.PLAYING));
        assertTrue(page._lblmoviebtn.getObject().getPaint().hasGlyph(FullScreenTest.PAUSED));
    }

    /** 2400x1080, where the episode list and the two rows of controls have the least room. */
    @Test @Config(qualifiers = "w800dp-h360dp-land-xxhdpi")
    public void fullScreen() throws Exception {
        Host host = new Host();
        b4xmainpage page = play(host);
        FullScreenTest.find(page._pnlmovie.getObject(), "全屏").performClick();
        assertTrue(host.idleUntil(() -> moviefullscreen.mostCurrent != null && moviefullscreen.mostCurrent._activity != null, 10000));
        moviefullscreen fs = moviefullscreen.mostCurrent;
        fs._lblepisodelist.getObject().performClick();
        assertTrue(fs._pnlepisodelist.getVisible());
        assertEquals(new ArrayList<String>(), cut(fs.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(fs._lblplayerbtn.getObject().getPaint().hasGlyph(FullScreenTest.PLAYING));
        assertTrue(fs._lblplayerbtn.getObject().getPaint().hasGlyph(FullScreenTest.PAUSED));
    }
}
