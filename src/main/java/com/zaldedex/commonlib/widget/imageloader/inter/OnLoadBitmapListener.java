/*
 * Callback for loadBitmap that receives either the loaded bitmap or a failure.
 */
package com.zaldedex.commonlib.widget.imageloader.inter;

import android.graphics.Bitmap;

public interface OnLoadBitmapListener {
    void loadSuccess(Bitmap bitmap);

    void loadFail();
}
