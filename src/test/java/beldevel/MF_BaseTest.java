/*
 * Robolectric tests for MF_File, MF_Base and MF_Info: the application path must be the app's
 * internal files directory, the device ID a lowercase hex UUID stored in that directory's __id
 * file, and the info getters must follow JVM system properties.
 */
package beldevel;

import static org.junit.Assert.*;

import anywheresoftware.b4a.BA;
import java.io.File;
import java.nio.file.Files;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MF_BaseTest {

    @Test public void deviceIdIsCreatedOnceInTheInternalDir() throws Exception {
        BA.applicationContext = RuntimeEnvironment.getApplication();
        File dir = BA.applicationContext.getFilesDir();
        assertEquals(dir.getCanonicalFile(), new File(new MF_File().ApplicationPath()).getCanonicalFile());
        String id = new MF_Base().GetDeviceID();
        assertTrue(id.matches("[0-9a-f]{8}(-[0-9a-f]{4}){3}-[0-9a-f]{12}"));
        assertEquals(id, new String(Files.readAllBytes(new File(dir, "__id").toPath()), "UTF-8"));
        // A second MF_Base instance must give the saved ID, not a new one.
        assertEquals(id, new MF_Base().GetDeviceID());
    }

    @Test public void infoReadsSystemProperties() {
        MF_Info i = new MF_Info();
        System.setProperty("user.region", "XY");
        assertEquals("XY", i.Region());
        // Once the property is cleared, Region must give an empty string.
        System.clearProperty("user.region");
        assertEquals("", i.Region());
        assertEquals(System.getProperty("java.version") + System.getProperty("user.language") + System.getProperty("os.arch")
                + System.getProperty("os.name") + System.getProperty("os.version") + System.getProperty("user.name"),
                i.JavaVersion() + i.Language() + i.SystemArchitecture() + i.SystemName() + i.SystemVersion() + i.UserName());
    }
}
