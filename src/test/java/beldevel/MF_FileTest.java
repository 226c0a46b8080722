/*
 * Tests MF_File in two ways. Its path helpers are tested as pure string functions. Its directory
 * search, listing and rename are tested on a JUnit TemporaryFolder holding a.TXT, b.txt and a
 * folder sub.txt that contains c.txt. Listings are compared as sets because the file system gives
 * no fixed order.
 */
package beldevel;

import static org.junit.Assert.*;

import java.io.File;
import java.util.*;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class MF_FileTest {
    @Rule public TemporaryFolder tmp = new TemporaryFolder();
    private final MF_File f = new MF_File();

    /**
     * Ignores order and duplicates, so a listing passes if it holds exactly the wanted names.
     */
    private static void same(List got, Object... want) {
        assertEquals(new HashSet<Object>(Arrays.asList(want)), new HashSet<Object>(got));
    }

    @Test public void pathText() throws Exception {
        // The new extension may come with or without its dot, and an empty one removes the
        // extension. The dot in "a.d" is part of the directory, so "a.d/b" just gains ".x". A path
        // ending in "/" is left alone.
        assertEquals("a/b.bak|a/b.bak|a/b|a.d/b.x|a/", f.ChangeExt("a/b.txt", "bak") + "|" + f.ChangeExt("a/b.txt", ".bak") + "|"
                + f.ChangeExt("a/b.txt", "") + "|" + f.ChangeExt("a.d/b", "x") + "|" + f.ChangeExt("a/", "x"));
        // FileDir gives "" when there is no separator. FileExt keeps the dot, and gives "" when
        // the only dot is in a directory name.
        assertEquals("/x/y||.txt|", f.FileDir("/x/y/z.txt") + "|" + f.FileDir("z.txt") + "|" + f.FileExt("/x/y/z.txt") + "|" + f.FileExt("/x.y/z"));
        assertEquals("z.txt|z|", f.FileName("/x/y/z.txt") + "|" + f.FileName("z") + "|" + f.FileName("/x/"));
        // A slash is added only when the first part doesn't already end in one. An empty part
        // yields the other part unchanged.
        assertEquals("a/b|a/b|b|a", f.MakePath("a", "b") + "|" + f.MakePath("a/", "b") + "|" + f.MakePath("", "b") + "|" + f.MakePath("a", ""));
        // Each directory helper is expected to return a canonical path.
        assertEquals(new File(System.getProperty("java.io.tmpdir")).getCanonicalPath() + new File(System.getProperty("user.home"))
                .getCanonicalPath() + new File("").getCanonicalPath(), f.TempDir() + f.UserDir() + f.CurrentDir());
    }

    @Test public void searchAndRename() throws Exception {
        tmp.newFile("a.TXT");
        tmp.newFile("b.txt");
        tmp.newFolder("sub.txt");
        tmp.newFile("sub.txt/c.txt");
        String p = tmp.getRoot().getPath(), c = tmp.getRoot().getCanonicalPath();
        // As these calls show, the third flag makes matching ignore case and the fourth enables
        // "[ab]" classes. An empty pattern matches any entry.
        assertTrue(f.Exists(p, "A.txt", true, false) && f.Exists(p, "", false, false)
                && f.Exists(p, "?.TXT", false, false) && f.Exists(p, "[ab].txt", false, true));
        assertFalse(f.Exists(p, "A.txt", false, false) || f.Exists(p, "[ab].txt", false, false)
                || f.Exists(p + "/no", "*", false, false));
        // Find returns the first matching name, or "" when nothing matches. A folder can match, as
        // sub.txt does.
        assertEquals("a.TXT|sub.txt|", f.Find(p, "*.TXT", false, false) + "|" + f.Find(p, "s*", false, false) + "|" + f.Find(p, "q*", false, false));
        // The folder sub.txt counts as an entry, but its own c.txt is not listed here.
        same(f.ListFiles(p, "*.txt", true, false), "a.TXT", "b.txt", "sub.txt");
        // This flag set descends into sub.txt and returns only files. Names come back as canonical
        // absolute paths, so the trailing "/." is resolved away.
        same(f.ListFiles2(p + "/.", "*.txt", true, true, true, true, false), c + "/a.TXT", c + "/b.txt", c + "/sub.txt/c.txt");
        assertEquals(Arrays.asList(c + "/b.txt"), f.ListFiles2(p, "*.txt", false, false, false, true, false));
        // With an empty pattern and these flags, only the folder is returned.
        assertEquals(Arrays.asList(c + "/sub.txt"), f.ListFiles2(p, "", false, false, true, false, true));
        // Moves b.txt into sub.txt under the new name d.txt.
        assertTrue(f.Rename(p, "b.txt", p + "/sub.txt", "d.txt"));
        // b.txt no longer exists, and d.txt already exists in sub.txt, so both calls fail.
        assertFalse(f.Rename(p, "b.txt", p, "e.txt") || f.Rename(p, "a.TXT", p + "/sub.txt", "d.txt"));
        same(f.ListFiles(p + "/sub.txt", "", false, false), "c.txt", "d.txt");
    }
}
