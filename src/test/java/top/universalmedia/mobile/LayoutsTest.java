/*
 * Loads each named designer layout from its JSON asset into a fresh panel on the main activity and
 * checks where its views land. Each layout gets a panel sized from the JSON's width and height
 * times three. The shared scaleRate of LayoutBuilder is reset before every load and read back by
 * reflection, to prove the layout's script ran. find then maps every view under the key
 * layout.name, following the JSON's nesting. Later assertions pick a layout with at, which sets
 * the prefix n that the position helpers, eq and ts all read. The field fs holds the main page's
 * font scale, which ts multiplies in.
 */
package top.universalmedia.mobile;

import static org.junit.Assert.*;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.streams.File;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.HashMap;

/** The layouts of screens outside this code, loaded at 3 px per design dip: 360x640 gives 1080x1920. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class LayoutsTest {
    /**
     * Keyed by layout name, a dot and view name, so views of the same name in different layouts
     * never collide.
     */
    final HashMap<String, View> v = new HashMap<>();
    String n;
    float fs;

    @Test
    public void eachScriptLaysOutItsLayout() throws Exception {
        // Set before any ts call, since ts multiplies each expected size by it.
        fs = new Host().startMain()._fontscale;
        // Available only once startMain has brought up the main activity; every panel below is
        // initialized with it and added to that activity.
        BA ba = main.mostCurrent.activityBA;
        // A private static field, so it is read with getDouble(null) after setAccessible.
        Field rate = LayoutBuilder.class.getDeclaredField("scaleRate");
        rate.setAccessible(true);
        for (String l : ("activator alipay alipaycode bigposter cardgroup cardlist channellist epglist episodelist filterheader "
                + "fullscreen ivlayout left left_agent loadingmore medialist movieinfo nocontent onecard onesearchresult pageauthcode "
                + "pagebuy pagefavorite pagefilter pagemedia pageplayer pageradio pagesearch pagestation pagesysinfo pagesysinfo_agent "
                + "pagetv pageupgrade searchtemplate setupemail splash waiting wxpay").split(" ")) {
            JSONObject j = new JSONObject(File.ReadString(File.getDirAssets(), l + ".json"));
            PanelWrapper p = new PanelWrapper();
            p.Initialize(ba, "");
            // The panel takes the JSON design size times three, so the script lays the views out
            // in that pixel space.
            main.mostCurrent._activity.getObject().addView(p.getObject(), new BALayout.LayoutParams(0, 0, j.getInt("width") * 3, j.getInt("height") * 3));
            // Reset to 0 each round, so a 0.3 left by the previous layout cannot make the next
            // check pass.
            LayoutBuilder.setScaleRate(0);
            p.LoadLayout(l, ba);
            assertEquals(l, 0.3, rate.getDouble(null), 0); // its script ran
            // The trailing dot keeps, for example, left.panel8 apart from left_agent.panel8.
            find(l + ".", j.optJSONArray("views"), p.getObject());
        }
        // eq takes expected, actual pairs: here image1 starts at 297, and label5's top equals
        // label6's top plus its height, so label5 sits directly under label6.
        at("activator"); eq(297, L("imageview1"), T("label5"), T("label6") + H("label6"));
        at("alipaycode"); eq(648, H("panel1"), 216, L("panel1"), T("panel1") + 27, T("ivwxqrcode"));
        at("bigposter"); eq(378, L("lblplayposter"), 108, H("label1"));
        at("episodelist"); ts("label1", 32);
        at("fullscreen"); eq(-1920, L("pnlfullscreenchannels"), 1920, L("pnlfullscreenepg"), 444, T("indiplayerloading"));
        at("ivlayout"); eq(L("lblpostertitle") + 4, L("lblpostertitlebg"), H("panel1"), T("panel2"));
        at("left"); eq(2, H("panel8")); ts("lblwebsite", 26);
        at("left_agent"); eq(2, H("panel8"));
        at("loadingmore"); eq(180, W("indicreateorder"), 450, L("indicreateorder"));
        at("movieinfo"); eq(302, W("pnlmovieshare"), 734, L("pnlmovieshare"));
        at("nocontent"); ts("label1", 32);
        // The card image is half again as tall as it is wide, and the name label's top is the
        // image height plus 5.
        at("onecard"); eq(W("ivcardimg") * 3 / 2, H("ivcardimg"), H("ivcardimg") + 5, T("lblcardname"));
        at("onesearchresult"); TextView d = (TextView) v.get(n + "lblresultdesc"); ts("lblresultdesc", 28);
        // Two lines with an ending ellipsis must come from the layout's script, because the view
        // is created as a plain TextView.
        assertTrue(d.getMaxLines() == 2 && d.getEllipsize() == TextUtils.TruncateAt.END);
        at("pageauthcode"); int b = W("pnlauthcode") / 4 - 50; // four equal boxes 20 * scale apart and from both ends
        // The fourth box ends at L + b = 1040, which is 40 from the 1080 right edge and mirrors
        // the first box's left of 40.
        eq(810, L("label4"), 40, L("edtauthpart1"), b, W("edtauthpart4"), 1040, L("edtauthpart4") + b); ts("edtauthpart4", 36);
        at("pagebuy"); eq(270, L("label2"), 810, L("label104"), 370, L("pnlpay2"), 730, L("pnlpay3"), 340, W("pnlpay3"));
        at("pagefavorite"); eq(712, L("lblfavradio"));
        at("pagemedia"); eq(0, L("lblrecommand"), 216, W("lblrecommand"), 864, L("lblvariety"));
        at("pageplayer"); eq(607, H("exoplayerview"), 1920, T("pnlplayerepg"), 108, W("indiplayerloading"));
        at("pageradio"); eq(78, L("lblradiotype"), 1152, H("pnlradiocat"));
        at("pagesearch"); assertTrue(v.get(n + "edtsearch") instanceof EditText); ts("edtsearch", 32);
        at("pagestation"); eq(648, H("pnlstationlogo"), 215, L("panel2"));
        at("pagesysinfo"); eq(2, H("panel11")); ts("lblphoneid", 31);
        at("pagesysinfo_agent"); eq(2, H("panel10"));
        at("pageupgrade"); ts("lblrightversion", 32);
        at("setupemail"); eq(1080, L("pnlwaiting"));
        at("splash"); eq(486, H("ivapplogo"), 397, T("ivapplogo"), 980, T("lblapptitle")); ts("lblapptitle", 76);
        at("waiting"); eq(180, H("indicreateorder"), 450, L("indicreateorder"), 678, T("indicreateorder"), 858, T("lblwaitingtitle"));
        at("wxpay"); eq(594, H("ivwxqrcode"), T("panel1") + 678, T("lblsavetoscan"));
    }

    /** Names the loaded views after the layout file, in its order. */
    void find(String prefix, JSONArray a, ViewGroup g) throws Exception {
        // optJSONArray gives null for a view with no views array, which ends the recursion there.
        // Child i is paired with JSON entry i, so this relies on the views having been added in
        // file order.
        for (int i = 0; a != null && i < a.length(); i++) {
            View c = g.getChildAt(i);
            v.put(prefix + a.getJSONObject(i).getString("name"), c);
            if (c instanceof ViewGroup)
                find(prefix, a.getJSONObject(i).optJSONArray("views"), (ViewGroup) c);
        }
    }

    void at(String layout) { n = layout + "."; }

    /**
     * Reads the pixel values the script set in the layout params rather than measured bounds, so
     * no layout pass is needed.
     */
    BALayout.LayoutParams lp(String view) { return (BALayout.LayoutParams) v.get(n + view).getLayoutParams(); }
    int L(String view) { return lp(view).left; }
    int T(String view) { return lp(view).top; }
    int W(String view) { return lp(view).width; }
    int H(String view) { return lp(view).height; }

    /**
     * Pairs are expected then actual. A failure names the layout and the pair index, for example
     * pagebuy.2 for the third pair. An odd count throws on the last a[i + 1].
     */
    void eq(int... a) {
        for (int i = 0; i < a.length; i += 2)
            assertEquals(n + (i / 2), a[i], a[i + 1]);
    }

    /** vvvvvvvvvvvvvvv0: text size = number * the main page's font scale (sp = px / 2). */
    void ts(String view, int size) {
        // With fs at 1, ts of 32 expects a text size of 64 px. The 0.01 tolerance absorbs float
        // rounding.
        assertEquals(n + view, size * fs, ((TextView) v.get(n + view)).getTextSize() / 2, 0.01);
    }
}
