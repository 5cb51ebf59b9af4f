// Stands in for the Aliyun little-video demo's AlivcVideoPublishView (plain stand-in for compose and
// VOD upload): startUpload copies the clip named in the project file to the compose path, then
// "uploads" clip and cover by keeping them on this machine under files/vod/ as <videoId>.mp4 and
// <imageId>.<ext>, and answers with the given ids on the main thread. An empty upload auth asks for
// a new one (OnAuthInfoExpiredListener) and the upload goes on after refreshVideoAuth /
// refreshImageUploadAuthInfo.
package com.aliyun.apsara.alivclittlevideo.view.publish;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.aliyun.apsara.alivclittlevideo.view.video.OnUploadCompleteListener;

import org.json.JSONObject;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public class AlivcVideoPublishView extends FrameLayout {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TextView status;
    private OnAuthInfoExpiredListener authListener;
    private OnUploadCompleteListener completeListener;
    private String configPath, composePath, videoId, videoAuth, thumbnailPath, imageId, imageURL, imageAuth;

    public AlivcVideoPublishView(Context context) {
        super(context);
        status = new TextView(context);
        status.setGravity(Gravity.CENTER);
        addView(status);
    }

    public void setOnAuthInfoExpiredListener(OnAuthInfoExpiredListener listener) {
        authListener = listener;
    }

    public void setOnUploadCompleteListener(OnUploadCompleteListener listener) {
        completeListener = listener;
    }

    /**
     * videoUploadAddress, imageUploadAddress and videoDesc are ignored in this stub, unlike the
     * demo's view, which hands the addresses and description on to the VOD upload.
     */
    public void startUpload(String configPath, String composeOutputPath, String videoId, String videoUploadAddress,
                            String videoUploadAuth, String videoDesc, String thumbnailPath, String imageId,
                            String imageURL, String imageUploadAddress, String imageUploadAuth) {
        this.configPath = configPath;
        this.composePath = composeOutputPath;
        this.videoId = videoId;
        this.videoAuth = videoUploadAuth;
        this.thumbnailPath = thumbnailPath;
        this.imageId = imageId;
        this.imageURL = imageURL;
        this.imageAuth = imageUploadAuth;
        setVisibility(VISIBLE);
        status.setText("上传中…");
        handler.post(this::upload);
    }

    public void refreshImageUploadAuthInfo(String imageId, String imageURL, String uploadAddress, String uploadAuth) {
        this.imageId = imageId;
        this.imageURL = imageURL;
        this.imageAuth = uploadAuth;
        handler.post(this::upload);
    }

    public void refreshVideoAuth(String uploadAddress, String uploadAuth) {
        this.videoAuth = uploadAuth;
        handler.post(this::upload);
    }

    private void upload() {
        if (TextUtils.isEmpty(imageAuth)) {
            if (authListener != null) authListener.onImageAuthInfoExpired();
            return;
        }
        if (TextUtils.isEmpty(videoAuth)) {
            if (authListener != null) authListener.onVideoAuthInfoExpired(videoId);
            return;
        }
        try {
            String project = new String(Files.readAllBytes(new File(configPath).toPath()), StandardCharsets.UTF_8);
            File clip = new File(new JSONObject(project).getString("video"));
            File composed = new File(composePath);
            composed.getParentFile().mkdirs();
            Files.copy(clip.toPath(), composed.toPath(), StandardCopyOption.REPLACE_EXISTING);
            File vod = new File(getContext().getFilesDir(), "vod");
            vod.mkdirs();
            Files.copy(composed.toPath(), new File(vod, videoId + ".mp4").toPath(), StandardCopyOption.REPLACE_EXISTING);
            String ext = thumbnailPath.contains(".") ? thumbnailPath.substring(thumbnailPath.lastIndexOf('.')) : "";
            Files.copy(new File(thumbnailPath).toPath(), new File(vod, imageId + ext).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | org.json.JSONException | RuntimeException e) {
            status.setText("上传失败");
            if (completeListener != null) completeListener.onFailure(videoId, String.valueOf(e.getMessage()));
            return;
        }
        status.setText("上传成功");
        if (completeListener != null) completeListener.onSuccess(videoId, imageURL, videoId);
    }
}
