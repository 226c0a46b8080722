// Stand-in for the runtime's ExoPlayer wrapper, handing on to androidx.media3's ExoPlayer. Raises
// "<event>_ready" when playback can start, "<event>_complete" at the end, "<event>_error(message)".
package anywheresoftware.b4a.objects;

import androidx.media3.common.C;
import androidx.media3.common.MediaItem;
import androidx.media3.common.PlaybackException;
import androidx.media3.common.Player;
import androidx.media3.datasource.DefaultDataSource;
import androidx.media3.exoplayer.ExoPlayer;
import androidx.media3.exoplayer.hls.HlsMediaSource;
import androidx.media3.exoplayer.source.MediaSource;
import androidx.media3.exoplayer.source.ProgressiveMediaSource;

import anywheresoftware.b4a.BA;

public class SimpleExoPlayerWrapper {
    public ExoPlayer player;
    private BA ba;
    private String eventName;

    public void Initialize(final BA ba, String eventName) {
        this.ba = ba;
        this.eventName = eventName.toLowerCase(BA.cul);
        player = new ExoPlayer.Builder(ba.context).build();
        player.addListener(new Player.Listener() {
            @Override
            public void onPlaybackStateChanged(int state) {
                if (state == Player.STATE_READY)
                    BA.fire(ba, SimpleExoPlayerWrapper.this, SimpleExoPlayerWrapper.this.eventName + "_ready");
                else if (state == Player.STATE_ENDED)
                    BA.fire(ba, SimpleExoPlayerWrapper.this, SimpleExoPlayerWrapper.this.eventName + "_complete");
            }

            @Override
            public void onPlayerError(PlaybackException error) {
                BA.fire(ba, SimpleExoPlayerWrapper.this, SimpleExoPlayerWrapper.this.eventName + "_error", String.valueOf(error.getMessage()));
            }
        });
    }

    public Object CreateHLSSource(String url) {
        return new HlsMediaSource.Factory(new DefaultDataSource.Factory(ba.context)).createMediaSource(MediaItem.fromUri(url));
    }

    public Object CreateUriSource(String url) {
        return new ProgressiveMediaSource.Factory(new DefaultDataSource.Factory(ba.context)).createMediaSource(MediaItem.fromUri(url));
    }

    public void Prepare(Object source) {
        player.setMediaSource((MediaSource) source);
        player.prepare();
    }

    public void Play() {
        player.play();
    }

    public void Pause() {
        player.pause();
    }

    /** True while playback is wanted, also while it buffers. */
    public boolean getIsPlaying() {
        return player.getPlayWhenReady();
    }

    public long getPosition() {
        return player.getCurrentPosition();
    }

    public void setPosition(long position) {
        player.seekTo(position);
    }

    /** 0 while the duration is not known yet. */
    public long getDuration() {
        return player.getDuration() == C.TIME_UNSET ? 0 : player.getDuration();
    }

    public void Release() {
        player.release();
    }
}
