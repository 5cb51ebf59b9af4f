/*
 * Thin bar for a video player that draws one of four states over a translucent white background:
 * nothing more, a white buffering line growing out from the middle and fading, a yellow
 * media-volume level, or playback progress. setStatus, setProgress and the volume keys set
 * CURRENT_STATUS, and onDraw chooses what to draw from it. The buffering and volume drawings call
 * postInvalidate themselves, so they redraw every frame. Each volume key press changes the music
 * stream and shows the volume level for about a second, then the state saved in
 * currentRecordStatus comes back. The rectangles are built in onSizeChanged, so drawing depends on
 * a size having been set first.
 */
package com.zaldedex.tangfentang.views;

import android.app.Activity;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.media.AudioManager;
import android.util.AttributeSet;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.zaldedex.tangfentang.R;

public class DouYinBar extends View {

    private static final String TAG = "DouYinBar";
    //当前状态
    private int CURRENT_STATUS = STATUS_DEFAULT_ING;
    //默认状态
    public static final int STATUS_DEFAULT_ING = 0;
    //缓冲状态
    public static final int STATUS_BUFFER_ING = 1;
    //调节音量状态
    public static final int STATUS_VOLUME_ING = 2;
    //播放中状态
    public static final int STATUS_PLAYER_ING = 3;
    //画笔
    private Paint backPaint;
    private Paint bufferPaint;
    private Paint volumePaint;
    private Paint progressPaint;
    //绘制区域
    private RectF backRectF;
    private RectF bufferRectF;
    private RectF volumeRectF;
    private RectF progressRectF;

    private Context context;
    //总时长
    private long duration;
    //当前播放进度
    private long progress;

    /**
     * Pixels the buffering line grows on each side per frame.
     */
    private int bufferSpeed = 30;
    /**
     * Alpha taken off per frame once the buffering line nears the edges.
     */
    private int bufferAlphaSpacing = 10;
    private AudioManager volumeManager;

    //最大的媒体音量
    private int maxVolume;
    //当前音量
    private int currentVolume;
    /**
     * Time of the last volume key press; the one-second volume display counts from here.
     */
    private long recordKeyDownTime;
    /**
     * State to return to once the volume display ends.
     */
    private int currentRecordStatus;

    public DouYinBar(Context context) {
        super(context);
        init(context);
    }

    public DouYinBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public DouYinBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        this.context = context;
        initAudioManager();
        initPaint();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initRectF();
    }

    private void initAudioManager() {
        volumeManager = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        if (volumeManager != null) {
            currentVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC);
            maxVolume = volumeManager.getStreamMaxVolume(AudioManager.STREAM_MUSIC);
            Log.e(TAG, "当前音量 " + currentVolume + "  最大音量 " + maxVolume);
        }
    }

    private void initPaint() {
        backPaint = new Paint();
        backPaint.setColor(Color.WHITE);
        backPaint.setAlpha(60);

        bufferPaint = new Paint();
        bufferPaint.setColor(Color.WHITE);

        volumePaint = new Paint();
        volumePaint.setColor(Color.YELLOW);

        progressPaint = new Paint();
        progressPaint.setColor(ContextCompat.getColor(context, R.color.colorPrimary));
    }

    private void initRectF() {
        backRectF = new RectF(0, 0, getWidth(), getHeight());
        // Starts with zero width at the horizontal centre (integer half of the width).
        bufferRectF = new RectF(getWidth() / 2, 0, getWidth() / 2, getHeight());
        // Only right is changed later, in drawVolumeLine, as the volume changes.
        volumeRectF = new RectF(0, 0, currentVolumePx(), getHeight());
        progressRectF = new RectF(0, 0, currentProgressPx(), getHeight());
    }

    /**
     * 当前音量对应的长度
     */
    private float currentVolumePx() {
        // Example: width 300 and maxVolume 15 give 20 px per step, so volume 6 fills 120 px.
        float volumeSpacing = getWidth() / (float) maxVolume;
        return currentVolume * volumeSpacing;
    }

    private float currentProgressPx() {
        // The zero duration check avoids dividing by zero. Zero progress simply draws nothing.
        if (duration == 0 || progress == 0) {
            return 0;
        }

        float progressSpacing = (float) getWidth() / (float) duration;
        // Example: width 400, duration 200000 and progress 50000 give 100 px.
        return progress * progressSpacing;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        canvas.drawRect(backRectF, backPaint);
        switch (CURRENT_STATUS) {
            case STATUS_DEFAULT_ING:

                break;
            case STATUS_BUFFER_ING:
                drawBufferLine(canvas);
                break;
            case STATUS_VOLUME_ING:
                drawVolumeLine(canvas);
                break;
            case STATUS_PLAYER_ING:
                drawProgressLine(canvas);
                break;
            default:
                // setStatus does not check its value, so any status other than the four constants
                // ends here.
                throw new RuntimeException("Without this parameter," +
                        "CURRENT_STATUS is an exception");
        }
    }

    private void drawBufferLine(Canvas canvas) {
        // The line widens by bufferSpeed on each side until left is at or below 20 px, then fades
        // by 10 alpha per frame. Below alpha 20 it resets to zero width at full alpha. With width
        // 400, left falls from 200 to 20 in 6 frames, then 255 falls to 15 in 24 frames.
        if (bufferRectF.left <= 20) {
            if (bufferPaint.getAlpha() < 20) {
                bufferRectF.left = getWidth() / 2;
                bufferRectF.right = getWidth() / 2;
                bufferPaint.setAlpha(255);
            } else {
                bufferPaint.setAlpha(bufferPaint.getAlpha() - bufferAlphaSpacing);
            }
        } else {
            bufferRectF.left -= bufferSpeed;
            bufferRectF.right += bufferSpeed;
        }
        canvas.drawRect(bufferRectF, bufferPaint);

        postInvalidate();
    }

    private void drawVolumeLine(Canvas canvas) {
        // After one second without a key press, the saved state is restored. This frame shows only
        // the background, and postInvalidate draws the restored state next.
        if (System.currentTimeMillis() - recordKeyDownTime > 1000) {
            CURRENT_STATUS = currentRecordStatus;
        } else {
            volumeRectF.right = currentVolumePx();
            canvas.drawRect(volumeRectF, volumePaint);
        }

        postInvalidate();
    }

    private void drawProgressLine(Canvas canvas) {
        if (CURRENT_STATUS != STATUS_PLAYER_ING) {
            RectF defaultRectF = new RectF();
            canvas.drawRect(defaultRectF, progressPaint);
            return;
        }
        // The progress line does not redraw itself; new frames come from setProgress.
        progressRectF.right = currentProgressPx();
        canvas.drawRect(progressRectF, progressPaint);
    }

    public void setStatus(int status) {
        // A repeated status is ignored. Otherwise it is also kept as the state to restore after a
        // volume display.
        if (status == CURRENT_STATUS) {
            return;
        }
        currentRecordStatus = status;
        CURRENT_STATUS = status;
        postInvalidate();
    }

    public int getStatus() {
        return CURRENT_STATUS;
    }

    public void setDuration(long duration) {
        this.duration = duration;
    }

    public void setProgress(long progress) {
        // Forces the playing state, which also ends any buffering or volume display at once.
        this.progress = progress;
        currentRecordStatus = STATUS_PLAYER_ING;
        CURRENT_STATUS = STATUS_PLAYER_ING;
        postInvalidate();
    }

    private void adjustVolume(int value) {
        // Flags of 0 ask for no system volume UI. The level is read back because raising or
        // lowering stops at the stream's limits.
        volumeManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, value, 0);
        currentVolume = volumeManager.getStreamVolume(AudioManager.STREAM_MUSIC);
    }

    /**
     * 针对音量调节中的一些操作变更状态。
     */
    private void changeCurrentStateForVolumeIng() {
        // The state is saved only on entering the volume display, so repeated presses still return
        // to the state from before the first press.
        if (CURRENT_STATUS != STATUS_VOLUME_ING) {
            currentRecordStatus = CURRENT_STATUS;

        }
        CURRENT_STATUS = STATUS_VOLUME_ING;
    }


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent keyEvent) {
        if (keyCode == KeyEvent.KEYCODE_VOLUME_UP) {
            changeCurrentStateForVolumeIng();
            // Each press starts the one-second display window again.
            recordKeyDownTime = System.currentTimeMillis();
            adjustVolume(AudioManager.ADJUST_RAISE);
            postInvalidate();
            return true;
        } else if (keyCode == KeyEvent.KEYCODE_VOLUME_DOWN) {
            changeCurrentStateForVolumeIng();
            recordKeyDownTime = System.currentTimeMillis();
            adjustVolume(AudioManager.ADJUST_LOWER);
            postInvalidate();
            return true;
        }else if (keyCode == KeyEvent.KEYCODE_BACK) {
            // context must be an Activity for this cast; the key is still reported as unhandled
            // below.
            Activity activity = (Activity)context;
            activity.finish();
        }


        // Returning false leaves all other keys, and back, to the default handling.
        return false;
    }

}
