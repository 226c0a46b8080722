/*
 * Robolectric tests for the full-screen movie activity and its handover of the player with the
 * main page. Each test starts from cleared static state through a new Host. A MockWebServer on
 * loopback serves the media from test resources, and an orientation sensor is registered before
 * the app starts. A test fills a collection, plays it on the main page, and opens full screen with
 * the button labelled "全屏". It then runs the looper through idleUntil until the UI reaches the
 * expected state, within limits measured in real time.
 */
package top.universalmedia.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorManager;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.TextView;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSensor;

import java.io.IOException;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class FullScreenTest {
    /**
     * The play button's exact text in each state.
     */
    static final String PAUSED = "\ue037", PLAYING = "\ue034";
    /**
     * JUnit makes a new instance for each test, so each test gets its own server.
     */
    final MockWebServer server = new MockWebServer();
    Host host;
    b4xmainpage page;
    /**
     * Set by open once the full-screen activity exists.
     */
    moviefullscreen fs;

    /** Serves the test media in src/test/resources/media, and playlists given by the test. */
    static Dispatcher media(String playlist) {
        return new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                // Only the last path segment picks the file, so "/slow/movie.mp4" serves the same
                // file as "/movie.mp4". Any ".m3u8" name gets the given playlist text.
                String name = r.getPath().substring(r.getPath().lastIndexOf('/') + 1);
                if (name.endsWith(".m3u8"))
                    return new MockResponse().setBody(playlist);
                try (java.io.InputStream in = FullScreenTest.class.getResourceAsStream("/media/" + name)) {
                    // A resource that isn't found gives 404. Paths under "/slow/" hold back their
                    // headers for 1 s, so loading takes time.
                    return in == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(new Buffer().readFrom(in))
                            .setHeadersDelay(r.getPath().startsWith("/slow/") ? 1 : 0, java.util.concurrent.TimeUnit.SECONDS);
                } catch (IOException e) {
                    // A read failure is reported as 500 rather than failing the dispatcher thread.
                    return new MockResponse().setResponseCode(500);
                }
            }
        };
    }

    @Before
    public void setUp() throws Exception {
        server.setDispatcher(media(""));
        // Port 0 takes any free port. server.url then returns URLs carrying the real one.
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // A lookup of TYPE_ORIENTATION then finds a sensor, which the band test sends events to.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(SensorManager.class)).addSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION));
        host = new Host();
        page = host.startMain();
    }

    @After
    public void tearDown() throws IOException {
        server.shutdown();
    }

    /** Fills the collection as the catalog would and plays it on the main page, controls shown. */
    void play(int episodes, int current, String path) throws Exception {
        page._currentcollection = collection(episodes, current, "电影", server.url(path).toString());
        // Reset so that the wait below sees this load finish, not an earlier one.
        page._playerready = false;
        page._playmovie();
        assertTrue(host.idleUntil(() -> page._playerready, 20000));
        page._pnlmoviectrl.setVisible(true);
    }

    /** Plays the collection on the main page and taps full screen. */
    void open(int episodes, int current, String path) throws Exception {
        play(episodes, current, path);
        // The full-screen control is found by its label text in the main page's movie panel.
        find(page._pnlmovie.getObject(), "全屏").performClick();
        // Waits until the activity has registered itself and has its activity wrapper.
        assertTrue(host.idleUntil(() -> moviefullscreen.mostCurrent != null && moviefullscreen.mostCurrent._activity != null, 10000));
        fs = moviefullscreen.mostCurrent;
    }

    /**
     * With one URL, each episode gets one stream with line code "cdn". With several, urls are read
     * as (line code, URL) pairs. Every episode gets the same streams.
     */
    static b4xmainpage._onecollection collection(int episodes, int current, String name, String... urls) {
        b4xmainpage._onecollection c = new b4xmainpage._onecollection();
        c.Initialize();
        c.Name = name;
        c.CurEpisode = current;
        c.Episodes.Initialize();
        for (int i = 0; i < episodes; i++) {
            b4xmainpage._oneepisode e = new b4xmainpage._oneepisode();
            e.Initialize();
            e.Streams.Initialize();
            for (int k = 0; k < urls.length; k += 2) {
                b4xmainpage._onestream s = new b4xmainpage._onestream();
                s.Initialize();
                s.LineCode = urls.length > 1 ? urls[k] : "cdn";
                s.Url = urls[urls.length > 1 ? k + 1 : k];
                e.Streams.Add(s);
            }
            c.Episodes.Add(e);
        }
        return c;
    }

    /**
     * Depth first, returning the first TextView whose text equals the given string, or null.
     * contentEquals compares against any CharSequence, styled text included.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText()))
            return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View f = find(((ViewGroup) v).getChildAt(i), text);
            if (f != null)
                return f;
        }
        return null;
    }

    /**
     * One round of startPending plus 100 ms of looper lets the key take effect. The result tells
     * whether back left full screen.
     */
    boolean back() throws Exception {
        fs.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        host.idleUntil(() -> true, 0);
        return fs.isFinishing();
    }

    @Test
    public void openFollowsPlaybackAndControlsWork() throws Exception {
        open(3, 0, "/movie.mp4");
        // The player is moved, not shared: the page's view is left without one.
        assertNull(page._movplayerview.getObject().getPlayer());
        assertSame(page._movieplayer.player, fs._movplayerview.getObject().getPlayer());
        // CurEpisode 0 is shown as episode 1.
        assertEquals("电影 第1集", fs._lblplayerchname.getText());
        assertEquals("选集 (共3集)", fs._lbltotalepisode.getText());
        // The test movie is 10 s long, as the end label shows.
        assertEquals("00:10", fs._lblplayerend.getText());
        assertTrue(fs._lblplayerclock.getText().matches("\\d\\d:\\d\\d"));
        assertTrue(fs._pnlplayerctrl.getVisible());
        assertTrue((fs.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);
        assertTrue(host.idleUntil(() -> fs._lblplayerstart.getText().equals("00:02"), 10000));
        // The bar runs 0..500 over the 10000 ms movie, so 2000 ms gives 100. The delta of 26
        // allows about 520 ms of drift.
        assertEquals(page._movieplayer.getPosition() * 500 / 10000.0, fs._movprogress._getvalue(), 26);
        fs._lblplayerbtn.getObject().performClick(); // pause
        assertEquals(PAUSED, fs._lblplayerbtn.getText());
        // Pausing also stops the timer that updates the controls.
        assertFalse(page._movieplayer.getIsPlaying() || moviefullscreen._playerctrltimer.getEnabled());
        fs._lblplayerbtn.getObject().performClick(); // play
        assertEquals(PLAYING, fs._lblplayerbtn.getText());
        assertTrue(page._movieplayer.getIsPlaying() && moviefullscreen._playerctrltimer.getEnabled());
        View bar = (View) fs._movprogress._seekpanel.getObject().getParent();
        // 80% across the seek panel, sent as a lift on its parent bar, which handles the touch.
        float x = fs._movprogress._seekpanel.getLeft() + fs._movprogress._seekpanel.getWidth() * 0.8f;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, 5, 0));
        assertEquals(8000, page._movieplayer.getPosition(), 60); // 400 of 500 seeks to 4/5 of 10 s
        // controls: hidden after 6 s, shown by a tap on the mask, hidden at once by a tap on them
        assertTrue(host.idleUntil(() -> !fs._pnlplayerctrl.getVisible(), 10000));
        fs._pnlplayermask.getObject().performClick();
        assertTrue(fs._pnlplayerctrl.getVisible());
        fs._pnlplayerctrl.getObject().performClick();
        assertFalse(fs._pnlplayerctrl.getVisible());
        // Shows the controls again before the back-key steps.
        fs._pnlplayermask.getObject().performClick();
        // back closes the episode list first, then leaves and hands back to the main page
        fs._pnlepisodelist.setVisible(true);
        // The first back only closes the episode list, so the activity stays.
        assertFalse(back());
        assertFalse(fs._pnlepisodelist.getVisible());
        // Paused before leaving, so the main page must take over in the paused state.
        fs._lblplayerbtn.getObject().performClick();
        assertTrue(back());
        // Waits until main is the front activity again.
        host.idleUntil(() -> host.front() instanceof main, 5000);
        assertEquals(PAUSED, page._lblmoviebtn.getText());
        // The main page shows its own controls, runs its own timer and takes the player back.
        assertTrue(page._pnlmoviectrl.getVisible() && page._playerctrltimeralt.getEnabled());
        assertSame(page._movieplayer.player, page._movplayerview.getObject().getPlayer());
    }

    @Test
    public void endAdvancesToTheNextEpisodeThenCloses() throws Exception {
        open(3, 0, "/movie.mp4");
        // the next episode takes a while to load, as over a real network
        ((b4xmainpage._onestream) ((b4xmainpage._oneepisode) page._currentcollection.Episodes.Get(1)).Streams.Get(0)).Url = server.url("/slow/movie.mp4").toString();
        // Shown when the 10 s movie ends and the next episode starts loading.
        assertTrue(host.idleUntil(() -> fs._lblgoingplay.getVisible(), 30000));
        assertEquals("即将播放  电影 第2集", fs._lblgoingplay.getText());
        // The mask turns opaque black while the next episode loads.
        assertEquals(0xff000000, ((android.graphics.drawable.ColorDrawable) fs._pnlplayermask.getObject().getBackground()).getColor());
        // The controls return once episode 2 plays, and the notice is hidden again.
        assertTrue(host.idleUntil(() -> fs._pnlplayerctrl.getVisible(), 20000));
        assertFalse(fs._lblgoingplay.getVisible());
        assertEquals("电影 第2集", fs._lblplayerchname.getText());
        page._autoplaynextep = false;
        assertTrue(host.idleUntil(fs::isFinishing, 30000)); // without auto-advance the end closes
    }

    /**
     * The text colour of the first child in item i's panel.
     */
    int itemColor(int i) {
        return ((TextView) ((ViewGroup) fs._clvepisodelist._getpanel(i).getObject()).getChildAt(0)).getCurrentTextColor();
    }

    @Test
    public void episodeListHighlightsJumpsAndKeepsTheControls() throws Exception {
        // 20 episodes with index 4, episode 5, as the current one.
        open(20, 4, "/movie.mp4");
        fs._lblepisodelist.getObject().performClick();
        assertTrue(fs._pnlepisodelist.getVisible());
        assertEquals(20, fs._clvepisodelist._getsize());
        // The current item is highlighted, and its neighbour has the normal colour.
        assertEquals(0xffd2691e, itemColor(4));
        assertEquals(0xff202020, itemColor(3));
        View item2 = fs._clvepisodelist._getpanel(2).getObject();
        // The item's grandparent is the view that scrolls.
        View scroll = (View) item2.getParent().getParent();
        assertEquals(0, scroll.getScrollX());
        // The list starts unscrolled and must reach item 2 within 2 s.
        assertTrue(host.idleUntil(() -> scroll.getScrollX() == item2.getLeft() && item2.getLeft() > 0, 2000)); // CurEpisode - 2
        page._movieplayer.Pause(); // the 10 s movie would end during the wait
        // Longer than the 6 s hide timer.
        host.idleUntil(() -> false, 7000);
        assertTrue(fs._pnlplayerctrl.getVisible()); // the 6 s timer leaves the controls while the list is open
        // A tap on the controls while the list is open closes the list but leaves the controls
        // shown.
        fs._pnlplayerctrl.getObject().performClick();
        assertFalse(fs._pnlepisodelist.getVisible());
        assertTrue(fs._pnlplayerctrl.getVisible());
    }

    @Test
    public void tappingAnEpisodePlaysIt() throws Exception {
        open(20, 4, "/movie.mp4");
        fs._lblepisodelist.getObject().performClick();
        // A tap on item 6 sets CurEpisode 6, shown as episode 7.
        fs._clvepisodelist._getpanel(6).getObject().performClick();
        assertEquals(6, page._currentcollection.CurEpisode);
        assertEquals("即将播放  电影 第7集", fs._lblgoingplay.getText());
        assertEquals(0xff000000, ((android.graphics.drawable.ColorDrawable) fs._pnlplayermask.getObject().getBackground()).getColor());
        // Right after the tap, loading is under way: the indicator is on, the check timer is
        // running and readiness is reset.
        assertTrue(fs._indiplayerloading._base.getVisible() && moviefullscreen._checkplayertimer.getEnabled());
        assertFalse(page._playerready || fs._pnlplayerctrl.getVisible() || fs._pnlepisodelist.getVisible());
        assertTrue(host.idleUntil(() -> fs._pnlplayerctrl.getVisible(), 20000));
        assertEquals("电影 第7集", fs._lblplayerchname.getText());
        assertFalse(fs._lblgoingplay.getVisible() || fs._indiplayerloading._base.getVisible());
        // Once playing, the mask goes back to a fully transparent colour.
        assertEquals(0, ((android.graphics.drawable.ColorDrawable) fs._pnlplayermask.getObject().getBackground()).getColor());
    }

    @Test
    public void singleEpisodeListToastsAndOrientationBandCloses() throws Exception {
        // With one episode the title has no episode number.
        open(1, 0, "/movie.mp4");
        assertEquals("电影", fs._lblplayerchname.getText());
        fs._lblepisodelist.getObject().performClick();
        // A one-episode collection shows a toast instead of the list.
        assertEquals("本片只有一集", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        assertFalse(fs._pnlepisodelist.getVisible());
        // values[1] carries the pitch, as the checks below show. The same event object is sent
        // again with a new value.
        SensorEvent e = ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION) == null ? null : org.robolectric.shadows.SensorEventBuilder.newBuilder()
                .setSensor(ShadowSensor.newInstance(Sensor.TYPE_ORIENTATION)).setValues(new float[] {0, 30, 10}).setTimestamp(SystemClock.uptimeMillis()).build();
        shadowOf(fs.getSystemService(SensorManager.class)).sendSensorEventToListeners(e);
        assertFalse(fs.isFinishing()); // pitch 30 is outside the band
        // Pitch 90 is inside the band, so the activity closes.
        e.values[1] = 90;
        shadowOf(fs.getSystemService(SensorManager.class)).sendSensorEventToListeners(e);
        assertTrue(fs.isFinishing());
    }

    @Test
    public void openedBeforeThePagesStartsMain() throws Exception {
        // A fresh process in which full screen is created first and no main page exists yet.
        Host h = new Host();
        h.activities.add(org.robolectric.Robolectric.buildActivity(moviefullscreen.class).setup());
        // Full screen is expected to start main and not stay open itself.
        assertTrue(h.idleUntil(() -> h.front() instanceof main, 10000));
        assertTrue(moviefullscreen.mostCurrent == null || moviefullscreen.mostCurrent.isFinishing());
    }

    @Test
    public void formatDuration() throws Exception {
        // A second argument of at least an hour gives hh:mm:ss. Below that, minutes run past 60:
        // 3723000 ms is 62 min 3 s. The 9999 ms case shows 9 s, so part seconds are dropped.
        assertEquals("01:02:03", page._formatduration(3723000, 7200000));
        assertEquals("62:03", page._formatduration(3723000, 3599999));
        assertEquals("00:00:09", page._formatduration(9999, 3600000));
    }
}
