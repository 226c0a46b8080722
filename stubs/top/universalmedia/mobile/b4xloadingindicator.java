// Stand-in for the B4XLoadingIndicator library module: an animated busy indicator.
package top.universalmedia.mobile;

public class b4xloadingindicator {
    public String _show() {
        return "";
    }

    public String _hide() {
        return "";
    }
}
