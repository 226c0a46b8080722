/*
 * Gives a fixed version string, a fixed text and a device ID: GetDeviceID keeps one random UUID in
 * the file __id of the internal directory, so every later call returns the same value.
 */
package beldevel;

import anywheresoftware.b4a.objects.streams.File;

import java.io.IOException;
import java.util.UUID;

public class MF_Base {
    public MF_Base() {
    }

    public String Version() {
        return "1.07";
    }

    public String Copyright() {
        return "John Doe - © 2014 - http://www.sample.example";
    }

    public String GetDeviceID() throws IOException {

        String result;
        String storagePath = File.getDirInternal();

        if(File.Exists(storagePath,"__id")) {

            result = File.ReadString(storagePath, "__id");
        } else {
            result = UUID.randomUUID().toString();
            File.WriteString(storagePath, "__id", result);
        }
            return result;
    }
}
