// Stand-in for the CaptchaView library (tw.kewang), which no registry serves.
package tw.kewang.ui.captchaview;

import android.content.Context;
import android.view.View;

public class CaptchaView extends View {
    public CaptchaView(Context context) {
        super(context);
    }

    public void enableLineBlur(boolean enable) {
    }

    public void enableDotBlur(boolean enable) {
    }

    public String getCaptcha() {
        return "";
    }

    public void refresh() {
    }

    public void setPattern(String pattern) {
    }

    public String getPattern() {
        return "";
    }

    public void setLength(int length) {
    }

    public int getLength() {
        return 0;
    }
}
