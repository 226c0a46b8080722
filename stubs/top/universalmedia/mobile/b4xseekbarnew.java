// Stand-in for the B4XSeekBar library module: a seek bar drawn in panels.
package top.universalmedia.mobile;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class b4xseekbarnew {
    public B4XViewWrapper _seekpanel = new B4XViewWrapper();

    public void _setseekwidth(int width) {
    }

    public void _setseekvalue(int value) {
    }
}
