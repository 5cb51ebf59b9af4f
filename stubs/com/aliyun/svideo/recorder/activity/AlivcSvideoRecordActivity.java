// Stands in for the Aliyun short-video recorder and editor (plain stand-in, no camera): startRecord
// writes a placeholder clip, a cover image and a project file under SDCardConstants.getDir, then
// opens the app's publish screen with the extras the editor hands on (svideo_thumbnail,
// project_json_path, key_param_video_ratio, svideo_describe, videoParam).
package com.aliyun.svideo.recorder.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.aliyun.svideo.base.Constants;
import com.aliyun.svideo.recorder.bean.AlivcRecordInputParam;
import com.aliyun.svideo.sdk.external.struct.common.AliyunVideoParam;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;

public class AlivcSvideoRecordActivity {
    private static final String PUBLISH_ACTIVITY = "com.zaldedex.tangfentang.ui.activity.circle.CirclePublishActivity";

    public static void startRecord(Context context, AlivcRecordInputParam param) {
        int width = param.resolutionMode == 3 ? 720 : param.resolutionMode == 2 ? 540 : 480;
        int height = param.ratioMode == 2 ? width * 16 / 9 : param.ratioMode == 1 ? width : width * 4 / 3;
        File dir = new File(Constants.SDCardConstants.getDir(context), "record");
        dir.mkdirs();
        String name = String.valueOf(System.currentTimeMillis());
        File video = new File(dir, name + ".mp4");
        File cover = new File(dir, name + ".png");
        File project = new File(dir, name + ".json");
        try {
            try (FileOutputStream out = new FileOutputStream(video)) {
                // Only a line of text goes under the .mp4 name, so the file is not a playable or
                // decodable video, unlike the clip the real recorder saves.
                out.write(("stand-in clip " + width + "x" + height + " " + param.maxDuration + "ms").getBytes(StandardCharsets.UTF_8));
            }
            Bitmap bitmap = Bitmap.createBitmap(width / 8, height / 8, Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.DKGRAY);
            try (FileOutputStream out = new FileOutputStream(cover)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            JSONObject json = new JSONObject().put("video", video.getAbsolutePath()).put("thumbnail", cover.getAbsolutePath());
            try (FileOutputStream out = new FileOutputStream(project)) {
                out.write(json.toString().getBytes(StandardCharsets.UTF_8));
            }
        } catch (IOException | JSONException e) {
            return;
        }
        Intent intent = new Intent().setClassName(context, PUBLISH_ACTIVITY);
        intent.putExtra("svideo_thumbnail", cover.getAbsolutePath());
        intent.putExtra("project_json_path", project.getAbsolutePath());
        intent.putExtra("key_param_video_ratio", (float) width / height);
        intent.putExtra("svideo_describe", "");
        intent.putExtra("videoParam", new AliyunVideoParam(width, height, param.gop, param.videoQuality, param.videoCodec));
        if (!(context instanceof Activity)) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
