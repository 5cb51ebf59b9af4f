// Stands in for the Aliyun player (plain stand-in, draws no video): keeps the source and state and
// reports prepared and rendering-start on the main thread.
package com.aliyun.player;

import android.os.Handler;
import android.os.Looper;
import android.view.Surface;
import android.view.SurfaceHolder;

import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;

public class AliPlayer {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private Object source;
    private boolean loop;
    private boolean autoPlay;
    private boolean playing;
    private IPlayer.OnPreparedListener onPreparedListener;
    private IPlayer.OnRenderingStartListener onRenderingStartListener;

    public void setDataSource(UrlSource source) {
        this.source = source;
    }

    public void setDataSource(VidSts source) {
        this.source = source;
    }

    public Object getDataSource() {
        return source;
    }

    public void setLoop(boolean loop) {
        this.loop = loop;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    /**
     * Empty in this stub, so nothing is drawn, unlike the Aliyun player, which renders the video
     * to the given surface.
     */
    public void setDisplay(SurfaceHolder holder) {
    }

    public void setSurface(Surface surface) {
    }

    public void setOnRenderingStartListener(IPlayer.OnRenderingStartListener listener) {
        onRenderingStartListener = listener;
    }

    public void prepare() {
        handler.post(() -> {
            if (onPreparedListener != null) onPreparedListener.onPrepared();
            if (autoPlay) start();
        });
    }

    public void start() {
        playing = true;
        handler.post(() -> {
            if (playing && onRenderingStartListener != null) onRenderingStartListener.onRenderingStart();
        });
    }

    public void pause() {
        playing = false;
    }

    public void stop() {
        playing = false;
    }

    public boolean isPlaying() {
        return playing;
    }

    /**
     * Always 0 in this stub, unlike the Aliyun player, which gives the length of the prepared
     * media.
     */
    public long getDuration() {
        return 0;
    }

    public void release() {
        playing = false;
        handler.removeCallbacksAndMessages(null);
    }
}
