// Stands in for EasyPhotos' entry point.
package com.huantansheng.easyphotos;

import android.app.Activity;

import com.huantansheng.easyphotos.builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;

public class EasyPhotos {
    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, ImageEngine imageEngine) {
        // isShowCamera is ignored here, while EasyPhotos shows a camera entry in the album when it
        // is true.
        return new AlbumBuilder(activity, imageEngine);
    }
}
