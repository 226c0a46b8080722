// Stand-in for the tw.kewang CaptchaView library, which no registry serves; written from the
// calls of cm.jahswant.captcha.CaptchaViewWrapper: a view that holds and draws a random code.
package tw.kewang.ui.captchaview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

import java.util.Random;

public class CaptchaView extends View {
    private final Random random = new Random();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String pattern = "0123456789ABCDEFGHIJKLMNOPQRSTUVWXYZ";
    private int length = 4;
    private boolean lineBlur, dotBlur;
    private String captcha;

    public CaptchaView(Context context) {
        super(context);
        refresh();
    }

    public void enableLineBlur(boolean enable) {
        lineBlur = enable;
        invalidate();
    }

    public void enableDotBlur(boolean enable) {
        dotBlur = enable;
        invalidate();
    }

    public String getCaptcha() {
        return captcha;
    }

    /** Makes a new code of length characters drawn from the pattern. */
    public void refresh() {
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++)
            sb.append(pattern.charAt(random.nextInt(pattern.length())));
        captcha = sb.toString();
        invalidate();
    }

    public void setPattern(String pattern) {
        this.pattern = pattern;
        refresh();
    }

    public String getPattern() {
        return pattern;
    }

    public void setLength(int length) {
        this.length = length;
        refresh();
    }

    public int getLength() {
        return length;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int w = getWidth(), h = getHeight();
        if (w == 0 || h == 0 || captcha.isEmpty())
            return;
        float cell = (float) w / captcha.length();
        paint.setColor(Color.BLACK);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(Math.min(cell, h) * 0.8f);
        for (int i = 0; i < captcha.length(); i++)
            canvas.drawText(captcha, i, i + 1, cell * (i + 0.5f), h * 0.7f, paint);
        if (lineBlur) {
            paint.setStrokeWidth(2);
            for (int i = 0; i < 4; i++)
                canvas.drawLine(random.nextInt(w), random.nextInt(h), random.nextInt(w), random.nextInt(h), paint);
        }
        if (dotBlur) {
            paint.setStrokeWidth(3);
            for (int i = 0; i < 60; i++)
                canvas.drawPoint(random.nextInt(w), random.nextInt(h), paint);
        }
    }
}
