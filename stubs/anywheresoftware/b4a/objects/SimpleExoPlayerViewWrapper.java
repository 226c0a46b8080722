// Stand-in for the runtime's ExoPlayer view wrapper, handing on to androidx.media3's PlayerView.
package anywheresoftware.b4a.objects;

import android.content.Context;

import androidx.media3.ui.PlayerView;

public class SimpleExoPlayerViewWrapper extends ViewWrapper<PlayerView> {
    @Override
    protected PlayerView createView(Context context) {
        return new PlayerView(context);
    }

    public void setPlayer(SimpleExoPlayerWrapper player) {
        getObject().setPlayer(player.player);
    }

    /** FIT, FILL, ZOOM, FIXED_WIDTH or FIXED_HEIGHT. */
    public void setResizeMode(String mode) {
        String[] modes = {"FIT", "FIXED_WIDTH", "FIXED_HEIGHT", "FILL", "ZOOM"};
        getObject().setResizeMode(java.util.Arrays.asList(modes).indexOf(mode));
    }

    public void setUseController(boolean use) {
        getObject().setUseController(use);
    }
}
