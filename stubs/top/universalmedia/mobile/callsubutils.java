// Stand-in for the CallSubUtils library module: calls a module's sub after a delay.
package top.universalmedia.mobile;

import anywheresoftware.b4a.BA;

public class callsubutils {
    private BA ba;

    public String _initialize(BA ba) {
        this.ba = ba;
        return "";
    }

    public String _callsubdelayed(Object module, String sub, int delay, Object[] args) {
        return "";
    }
}
