/*
 * Launches the app through Host and reads the B4A log tag to check that the starter service is
 * created and started before the main activity. It also checks the values the starter computes,
 * the layout scale among them, and that it copies an asset into the internal cache without
 * overwriting an existing copy. The last test shows the broadcast receiver restarting the starter
 * service with the received intent wrapped inside.
 */
package top.universalmedia.mobile;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.objects.streams.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowLog;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w400dp-h800dp-xhdpi")
public class StarterTest {
    private final Context app = RuntimeEnvironment.getApplication();

    /**
     * Messages of the B4A tag in the order they were logged, for exact sequence comparisons.
     */
    private List<String> log() {
        return ShadowLog.getLogsForTag("B4A").stream().map(l -> l.msg).collect(Collectors.toList());
    }

    @Test
    public void starterCreatesBeforeMainGoesOn() throws Exception {
        // Changed before launch, so that the starter's layout scale picks up 1.25.
        app.getResources().getConfiguration().fontScale = 1.25f;
        ShadowBuild.setSupportedAbis(new String[] {"x86_64", "x86"});
        Host host = new Host().launch();
        host.idleUntil(() -> main.mostCurrent != null && main.mostCurrent.activityBA != null, 10000);
        // The starter's Create and Start come before main's Create, and Resume comes last.
        assertEquals(List.of("*** Service (starter) Create ***", "** Service (starter) Start **",
                "** Activity (main) Create (first time) **", "** Activity (main) Resume **"), log());
        // 800 px wide, scale 2, font scale 1.25: 800 / 720 / 2 / 1.25
        assertEquals(800 / 720f / 2 / 1.25f, starter._layoutscale, 1e-6);
        assertEquals(2023081800L, starter._extractedvalue);
        assertNotNull(starter._fileprovider.ba);
        // After its start, the starter has left the foreground state.
        assertTrue(shadowOf(starter.mostCurrent).isForegroundStopped());
        // The cached copy must match the source asset byte for byte.
        assertArrayEquals(Files.readAllBytes(Paths.get("src/main/assets/globalav.jpg")),
                Files.readAllBytes(Paths.get(File.getDirInternalCache(), "globalav.jpg")));
    }

    @Test
    public void cachedImageIsNotCopiedAgain() throws Exception {
        Files.write(app.getCacheDir().toPath().resolve("globalav.jpg"), new byte[] {1, 2, 3});
        new Host().launch().idleUntil(() -> main.mostCurrent != null && main.mostCurrent.activityBA != null, 10000);
        assertArrayEquals(new byte[] {1, 2, 3}, Files.readAllBytes(app.getCacheDir().toPath().resolve("globalav.jpg")));
    }

    @Test
    public void receiverStartsStarterWithTheOriginalIntent() throws Exception {
        Host host = new Host();
        Intent original = new Intent("top.universalmedia.mobile.PING");
        new starter.starter_BR().onReceive(app, original);
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedService();
        assertEquals(new ComponentName(app, starter.class), started.getComponent());
        // The started service intent carries the received one as the b4a_internal_intent extra,
        // and its action is preserved.
        assertEquals(original.getAction(), ((Intent) started.getParcelableExtra("b4a_internal_intent")).getAction());
        host.startPending();
        // After the pending start runs, the last log line is the starter's Start message.
        assertEquals("** Service (starter) Start **", log().get(log().size() - 1));
        assertTrue(shadowOf(starter.mostCurrent).isForegroundStopped());
    }
}
