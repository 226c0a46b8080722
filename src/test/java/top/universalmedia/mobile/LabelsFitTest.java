package top.universalmedia.mobile;

import static org.junit.Assert.*;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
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
    final FullScreenTest app = new FullScreenTest();

    @Before
    public void setUp() throws Exception {
        app.setUp();
    }

    @After
    public void tearDown() throws Exception {
        app.tearDown();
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
        app.play(2, 0, "/movie.mp4");
        assertEquals(new ArrayList<String>(), cut(app.page._pnlmovie.getObject(), new ArrayList<>()));
        assertTrue(app.page._lblmoviebtn.getObject().getPaint().hasGlyph(FullScreenTest.PLAYING));
        assertTrue(app.page._lblmoviebtn.getObject().getPaint().hasGlyph(FullScreenTest.PAUSED));
    }

    /** 2400x1080, where the episode list and the two rows of controls have the least room. */
    @Test @Config(qualifiers = "w800dp-h360dp-land-xxhdpi")
    public void fullScreen() throws Exception {
        app.open(2, 0, "/movie.mp4");
        moviefullscreen fs = app.fs;
        fs._lblepisodelist.getObject().performClick();
        assertTrue(fs._pnlepisodelist.getVisible());
        assertEquals(new ArrayList<String>(), cut(fs.getWindow().getDecorView(), new ArrayList<>()));
        assertTrue(fs._lblplayerbtn.getObject().getPaint().hasGlyph(FullScreenTest.PLAYING));
        assertTrue(fs._lblplayerbtn.getObject().getPaint().hasGlyph(FullScreenTest.PAUSED));
    }
}
