/*
 * Serves HLS playlists from the lists map on a local MockWebServer, falling back to
 * FullScreenTest's media dispatcher for other paths. The main page then plays collections whose
 * lines point at these URLs. The tests cover how a line is chosen and played, and what the two ad
 * cleaners produce. They also cover what the page's own local server answers. play resets the
 * ready flag and ready waits for it, so each play is awaited separately. uri and segments read
 * back what the player actually loaded.
 */
package top.universalmedia.mobile;

import static org.junit.Assert.*;

import androidx.media3.exoplayer.hls.HlsManifest;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;

import okhttp3.mockwebserver.*;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w640dp-h360dp-land-xhdpi")
public class StreamsTest {
    static final String D = "#EXT-X-DISCONTINUITY\n", I = "#EXTINF:2,\n", H = "#EXTM3U\n#EXT-X-TARGETDURATION:2\n";
    final MockWebServer server = new MockWebServer();
    /**
     * Tests may add paths here, such as e.m3u8 and z.m3u8, before requesting them; the dispatcher
     * reads it on each request.
     */
    final HashMap<String, String> lists = new HashMap<>();
    Host host;
    b4xmainpage page;
    String u;

    @Before
    public void setUp() throws Exception {
        Dispatcher files = FullScreenTest.media("");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) throws InterruptedException {
                return lists.containsKey(r.getPath()) ? new MockResponse().setBody(lists.get(r.getPath())) : files.dispatch(r);
            }
        });
        server.start(java.net.InetAddress.getByName("127.0.0.1"), 0);
        // Ends in a slash, so u plus a relative path forms a full URL.
        u = server.url("/").toString();
        // a master playlist; its first variant has a relative key and an ad of each kind
        lists.put("/m.m3u8", "#EXTM3U\n#EXT-X-STREAM-INF:BANDWIDTH=9\nv/a.m3u8\n#EXT-X-STREAM-INF:BANDWIDTH=1\nx.m3u8\n");
        // From /v/a.m3u8, ../k.key resolves to /k.key and seg0.ts to /v/seg0.ts, the absolute
        // forms expected later. The /ad segment sits between two discontinuities.
        lists.put("/v/a.m3u8", H + "#EXT-X-KEY:METHOD=AES-128,URI=\"../k.key\"\n" + I + "seg0.ts\n" + D + I + "/ad/seg1.ts\n" + D + I + "seg1.ts\n#EXT-X-ENDLIST\n");
        // an ad in another directory; one discontinuity
        lists.put("/d.m3u8", H + I + u + "c/seg0.ts\n" + I + "ad/seg1.ts\n" + D + I + "c/seg1.ts\n#EXT-X-ENDLIST\n");
        host = new Host();
        page = host.startMain();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * Builds the expected cleaned text: the header, any extra tags, then each segment as an
     * absolute URL under u, and ENDLIST without a trailing newline.
     */
    String e(String extra, String... segs) {
        return H + extra + I + u + String.join("\n" + I + u, segs) + "\n#EXT-X-ENDLIST";
    }

    /**
     * Runs the alt or the main cleaner on an absolute URL and returns the string from its complete
     * event. The tests treat an empty string as no usable playlist.
     */
    String clean(boolean alt, String path) throws Exception {
        String[] out = {null};
        Common.WaitFor("complete", page.ba, new BA.ResumableSub() {
            public void resume(BA ba, Object[] r) { out[0] = (String) r[0]; }
        }, alt ? page._startadcleaneralt(u + path) : page._startadcleaner(u + path));
        assertTrue(host.idleUntil(() -> out[0] != null, 10000));
        return out[0];
    }

    /**
     * Requests the page's own local HTTP server on its chosen port.
     */
    httpjob get(String path) throws Exception {
        httpjob j = new httpjob();
        j._initialize(page.ba, "", page);
        j._requestget("http://localhost:" + page._serverport + path);
        assertTrue(host.idleUntil(() -> j._response != null, 10000));
        return j;
    }

    void open() throws Exception { // an MP4, then the full screen
        play(0, "cdn", u + "movie.mp4");
        ready();
        FullScreenTest.find(page._pnlmovie.getObject(), "全屏").performClick();
        assertTrue(host.idleUntil(() -> moviefullscreen.mostCurrent != null && moviefullscreen.mostCurrent._activity != null, 10000));
    }

    /** The main page plays episode ep of 4 with these streams. */
    void play(int ep, String... streams) throws Exception {
        // Streams are passed, as the calls show, as a line name followed by its URL.
        page._currentcollection = FullScreenTest.collection(4, ep, "电影", streams);
        // Cleared so that ready() waits for this play rather than seeing the previous one's flag.
        page._playerready = false;
        page._playmovie();
    }

    void ready() throws Exception {
        assertTrue(host.idleUntil(() -> page._playerready, 20000));
    }

    String uri() {
        return page._movieplayer.player.getCurrentMediaItem().localConfiguration.uri.toString();
    }

    int segments() {
        // The cast holds only for an HLS source; a URI source has a null manifest.
        return ((HlsManifest) page._movieplayer.player.getCurrentManifest()).mediaPlaylist.segments.size();
    }

    @Test
    public void noUrlToastsAndPlaysNothing() throws Exception {
        open();
        play(1, "a", "", "b", "");
        // With every URL empty, only a toast appears, and the MP4 already loaded keeps playing.
        assertEquals("没有可播放线路，请选择其他视频。", ShadowToast.getTextOfLatestToast());
        assertFalse(page._lblmoviegoingplay.getVisible());
        assertEquals(u + "movie.mp4", uri());
    }

    @Test
    public void otherLinePlaysItsUrl() throws Exception {
        open();
        play(1, "a", "", "b", u + "movie.mp4");
        assertEquals("视频中广告与本应用无关，请勿相信，以免受骗。", ShadowToast.getTextOfLatestToast());
        ready();
        assertNull(page._movieplayer.player.getCurrentManifest()); // a URI source
        page._movprogress._setseekvalue(300);
        page._playerctrltimeralt.setEnabled(true);
        play(2, "a", u + "d.m3u8", "b", u + "movie.mp4");
        // Starting another episode resets the progress bar to 0 and stops the alt timer.
        assertEquals(0, page._movprogress._getvalue());
        assertFalse(page._playerctrltimeralt.getEnabled());
        ready();
        assertEquals(u + "d.m3u8", uri());
        // An ordinary line plays the playlist as served, so the ad segment remains among the
        // three.
        assertEquals(3, segments()); // HLS, ads and all
    }

    @Test
    public void hmrLinePlaysTheCleanedPlaylistLocally() throws Exception {
        open();
        play(1, "cdn", u + "movie.mp4", "hmr", u + "d.m3u8", "x", u + "movie.mp4");
        ready();
        // The ad segment is dropped and the two content segments are made absolute.
        assertEquals(e("", "c/seg0.ts", "c/seg1.ts"), page._currentm3u8); // by the second cleaner
        // The player loads the cleaned text from the page's local server rather than the remote
        // URL.
        assertEquals("http://localhost:" + page._serverport + "/movie/asdf1234.m3u8", uri());
        assertEquals(2, segments());
        play(2, "hmr", u + "x");
        // /x answers 404, so the hmr line has nothing to play and an alert dialog appears.
        assertTrue(host.idleUntil(() -> ShadowAlertDialog.getLatestAlertDialog() != null, 10000));
        assertEquals("当前视频线路暂不可用，请稍后再试。", org.robolectric.Shadows.shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
    }

    @Test
    public void cleanersRules() throws Exception {
        String a = e("#EXT-X-KEY:METHOD=AES-128,URI=\"" + u + "k.key\"\n", "v/seg0.ts", "v/seg1.ts");
        // Both cleaners resolve the relative key and segments against the variant's URL and drop
        // the ad between its two discontinuities.
        assertEquals(a, clean(true, "m.m3u8"));
        assertEquals(a, clean(false, "m.m3u8"));
        assertEquals("", clean(true, "d.m3u8")); // no pair
        lists.put("/e.m3u8", "#EXTM3U\n" + D + I + "a.ts\n" + D + D); // the odd third tag stays, no segment does
        assertEquals("", clean(true, "e.m3u8"));
        assertEquals("", clean(false, "x")); // 404
        assertEquals("", clean(true, "x.m3u8")); // an empty body
        lists.put("/z.m3u8", "#EXTM3U\n#EXT-X-ENDLIST\n");
        assertEquals("", clean(false, "z.m3u8"));
    }

    @Test
    public void serverAnswersThePlaylistOnly() throws Exception {
        // The chosen local server port is never below 51000.
        assertTrue(page._serverport >= 51000);
        page._currentm3u8 = e("", "c/seg0.ts");
        httpjob j = get("/movie/x.m3u8");
        assertEquals(page._currentm3u8, j._getstring());
        assertEquals("[application/vnd.apple.mpegurl]", String.valueOf(j._response.GetHeaders().Get("content-type")));
        // Only .m3u8 paths under /movie get the stored playlist; a .ts path or another directory
        // gets 404.
        assertEquals(404, get("/movie/x.ts")._response.getStatusCode());
        assertEquals(404, get("/x.m3u8")._response.getStatusCode());
    }
}
