// Stand-in for the CustomListView library module: a scrolling list of panels.
package b4a.example3;

import anywheresoftware.b4a.objects.B4XViewWrapper;

public class customlistview {
    public B4XViewWrapper _getbase() {
        return new B4XViewWrapper();
    }

    public void _base_resize(double width, double height) {
    }

    public void _clear() {
    }

    public B4XViewWrapper _asview() {
        return new B4XViewWrapper();
    }

    public void _add(B4XViewWrapper view, Object value) {
    }

    public int _getsize() {
        return 0;
    }

    public B4XViewWrapper _getpanel(int index) {
        return new B4XViewWrapper();
    }

    public void _jumptoitem(int index) {
    }
}
