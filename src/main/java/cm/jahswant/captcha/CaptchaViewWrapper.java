/*
 * Exposes a CaptchaView to B4A code under the short name CaptchaView. The view is either created
 * in code through Initialize and placed with AddToParent, or swapped in for a designer panel by
 * DesignerCreateView. The pattern, length, blur, Refresh and getCaptcha calls pass straight to the
 * wrapped view. Left and top are read and written through BALayout.LayoutParams, so the view must
 * already be placed by one of those two paths before they are used.
 */
package cm.jahswant.captcha;

import android.view.ViewGroup;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

import tw.kewang.ui.captchaview.CaptchaView;

@BA.ShortName("CaptchaView")
@BA.Author("Jane Doe")
@BA.Version(0.2f)
public class CaptchaViewWrapper extends ViewWrapper<CaptchaView> implements Common.DesignerCustomView {
    private String eventName;
    private BA ba;

    @Override
    public void Initialize(BA ba, String EventName) {
        _initialize(ba, null, EventName);
    }

    @Override
    public void _initialize(BA ba, Object Props, String EventName) {
        // Initialize passes null Props and this body does not read Props, so both paths build the
        // view the same way.
        eventName = EventName.toLowerCase(BA.cul);
        this.ba = ba;
        setObject(new CaptchaView(ba.context));
        Capture();
    }

    public void Capture() {
    }

    public void AddToParent(ViewGroup parent, int left, int top, int width, int height) {
        BALayout.LayoutParams lp = new BALayout.LayoutParams(left, top, width, height);
        parent.addView(getObject(), lp);
    }

    @Override
    public void DesignerCreateView(PanelWrapper base, LabelWrapper lw, Map props) {
        // The new view takes the base panel's place in the same parent with the same bounds, and
        // the placeholder panel is then removed.
        ViewGroup parent = (ViewGroup) base.getObject().getParent();
        AddToParent(parent, base.getLeft(), base.getTop(), base.getWidth(), base.getHeight());
        base.RemoveView();
    }

    @Override
    public void setLeft(int left) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).left = left;
        // Changing the params alone does not move the view; requestLayout makes the parent lay it
        // out again.
        getObject().getParent().requestLayout();
    }

    @Override
    public int getLeft() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).left;
    }

    @Override
    public void setTop(int top) {
        ((BALayout.LayoutParams) getObject().getLayoutParams()).top = top;
        getObject().getParent().requestLayout();
    }

    @Override
    public int getTop() {
        return ((BALayout.LayoutParams) getObject().getLayoutParams()).top;
    }

    public void enableLineBlur(boolean enableLineBlur) {
        getObject().enableLineBlur(enableLineBlur);
    }

    public void enableDotBlur(boolean enableDotBlur) {
        getObject().enableDotBlur(enableDotBlur);
    }

    public String getCaptcha() {
        return getObject().getCaptcha();
    }

    public void Refresh() {
        getObject().refresh();
    }

    public void setPattern(String pattern) {
        getObject().setPattern(pattern);
    }

    public String getPattern() {
        return getObject().getPattern();
    }

    public void setLength(int length) {
        getObject().setLength(length);
    }

    public int getLength() {
        return getObject().getLength();
    }
}
