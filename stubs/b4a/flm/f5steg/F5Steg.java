// Stand-in for the F5Steg library, which extracts data hidden in a JPEG. This project decodes no
// hidden data: it reads nothing out of the image and raises no "<prefix>_arrayextracted" event.
package b4a.flm.f5steg;

import anywheresoftware.b4a.BA;

public class F5Steg {
    public void ExtractToArray(BA ba, String path, String eventPrefix) {
    }
}
