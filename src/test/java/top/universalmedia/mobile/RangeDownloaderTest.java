/*
 * Serves a seeded 1,000,000-byte buffer from a local MockWebServer, which answers HEAD with size
 * and range support and answers Range GETs with 206 slices. Every Range header it receives is
 * recorded. download() runs the app's rangedownloader through a ResumableSub that waits for its
 * complete event. It returns the sub's result once the shared tracker reports completion. The
 * tests check the chunk boundaries, resuming from an existing file's length, offsets past the int
 * range, and the false results for no range support, a failed HEAD and a cancel.
 */
package top.universalmedia.mobile;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.streams.File;

import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Arrays;
import java.util.List;
import java.util.Random;
import java.util.concurrent.CopyOnWriteArrayList;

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

@RunWith(RobolectricTestRunner.class)
public class RangeDownloaderTest {
    /**
     * Filled in start from Random(7), so every run serves the same bytes.
     */
    static final byte[] SRC = new byte[1_000_000];
    /**
     * 2,147,483,658, which is past Integer.MAX_VALUE, so offsets into this file must be longs.
     */
    static final long BIG = (1L << 31) + 10;
    /**
     * Written from the server's dispatch thread and read by the test thread.
     */
    final List<String> ranges = new CopyOnWriteArrayList<>();
    final MockWebServer server = new MockWebServer();
    /**
     * Replaced on each download call; the dispatcher sets its Cancel flag when serving /cancel.
     */
    rangedownloader._rangedownloadtracker tracker;
    Host host;

    /** HEAD: /fail answers 500, /plain has no Accept-Ranges, /big is 2 GiB + 10. GET: 206 with the slice; /cancel cancels. */
    @Before
    public void start() throws Exception {
        new Random(7).nextBytes(SRC);
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest r) {
                String p = r.getPath();
                if (r.getMethod().equals("HEAD"))
                    return p.equals("/fail") ? new MockResponse().setResponseCode(500) : new MockResponse()
                            .setHeader("Content-Length", p.equals("/big") ? BIG : SRC.length).setHeader(p.equals("/plain") ? "X" : "Accept-Ranges", "bytes");
                // Only GETs are recorded, so a run that stops after HEAD leaves ranges empty.
                ranges.add(r.getHeader("Range"));
                if (p.equals("/cancel"))
                    tracker.Cancel = true;
                // substring(6) drops bytes=, so bytes=0-307199 gives s = 0 and e = 307199, a slice
                // of 307200 bytes.
                String[] se = r.getHeader("Range").substring(6).split("-");
                long s = Long.parseLong(se[0]), e = Long.parseLong(se[1]);
                return new MockResponse().setResponseCode(206).setBody(p.equals("/big")
                        ? new Buffer().write(new byte[(int) (e - s + 1)]) : new Buffer().write(SRC, (int) s, (int) (e - s + 1)));
            }
        });
        // Port 0 lets the system pick a free port, and server.url later supplies it.
        server.start(InetAddress.getByName("127.0.0.1"), 0);
        host = new Host().launch();
        // Waits for the main activity, because download passes main.processBA to the downloader
        // and to the resumable sub.
        host.idleUntil(() -> main.mostCurrent != null && main.mostCurrent.activityBA != null, 10000);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /** Downloads path into DirInternal/file as the app would, and returns the sub's result. */
    Object download(String path, String file) throws Exception {
        rangedownloader rd = new rangedownloader();
        rd._initialize(main.processBA);
        tracker = rd._newtracker();
        Object[] result = {null};
        new BA.ResumableSub() {
            @Override
            public void resume(BA ba, Object[] r) throws Exception {
                // The first, direct resume with null starts the download and parks on complete.
                // The event's resume then carries the result in r[0].
                if (r == null)
                    Common.WaitFor("complete", ba, this, rd._download(File.getDirInternal(), file, server.url(path).toString(), tracker));
                else
                    result[0] = r[0];
            }
        }.resume(main.processBA, null);
        // Both must hold: the tracker's Completed flag and the event's result.
        assertTrue(host.idleUntil(() -> tracker.Completed && result[0] != null, 20000));
        return result[0];
    }

    Path file(String name) {
        return Paths.get(File.getDirInternal(), name);
    }

    @Test
    public void wholeFileArrivesInChunks() throws Exception {
        assertEquals(true, download("/ok", "a.bin"));
        // Chunks are 307200 bytes, and the last one is cut at the end of the data: 921600 to
        // 999999 is 78400 bytes.
        assertEquals(List.of("bytes=0-307199", "bytes=307200-614399", "bytes=614400-921599", "bytes=921600-999999"), ranges);
        assertEquals(SRC.length, tracker.TotalLength);
        assertEquals(SRC.length, tracker.CurrentLength);
        assertArrayEquals(SRC, Files.readAllBytes(file("a.bin")));
    }

    @Test
    public void partialFileIsResumed() throws Exception {
        Files.write(file("b.bin"), Arrays.copyOf(SRC, 500_000));
        assertEquals(true, download("/ok", "b.bin"));
        // Starting from the existing 500000 bytes: 500000 + 307200 - 1 = 807199.
        assertEquals(List.of("bytes=500000-807199", "bytes=807200-999999"), ranges);
        assertArrayEquals(SRC, Files.readAllBytes(file("b.bin")));
        // Past 2 GiB: a sparse partial file of 2 GiB, so only the last 10 bytes are asked for.
        try (RandomAccessFile f = new RandomAccessFile(file("big.bin").toFile(), "rw")) {
            // 1 << 31 = 2147483648, so the remaining range is 2147483648 to 2147483657, only 10
            // bytes.
            f.setLength(1L << 31);
        }
        ranges.clear();
        assertEquals(true, download("/big", "big.bin"));
        assertEquals(List.of("bytes=2147483648-2147483657"), ranges);
        assertEquals(BIG, Files.size(file("big.bin")));
        Files.delete(file("big.bin"));
    }

    @Test
    public void noRangesFailedHeadAndCancelGiveFalse() throws Exception {
        // Neither call makes a GET, which is why ranges is still empty on the next line.
        assertEquals(false, download("/plain", "c.bin"));
        assertEquals(false, download("/fail", "c.bin"));
        assertEquals(List.of(), ranges);
        assertEquals(false, download("/cancel", "c.bin"));
        assertEquals(List.of("bytes=0-307199"), ranges);
        // c.bin keeps exactly the one chunk that was served before the cancel.
        assertEquals(307200, Files.size(file("c.bin")));
    }
}
