// Stands in for Luban: compresses each image (down-sampled by its long side, EXIF rotation applied,
// JPEG quality 60, PNG with setFocusAlpha) into the app's external cache; images at or under
// ignoreBy KB, or refused by the filter, come back as they are. Callbacks arrive on the main thread.
package top.zibin.luban;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.os.Handler;
import android.os.Looper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class Luban {
    private final Builder builder;

    private Luban(Builder builder) {
        this.builder = builder;
    }

    public static Builder with(Context context) {
        return new Builder(context);
    }

    public static class Builder {
        private final Context context;
        private final List<String> paths = new ArrayList<>();
        private int ignoreBy = 100;
        private boolean focusAlpha;
        private String targetDir;
        private CompressionPredicate predicate;
        private OnCompressListener listener;

        Builder(Context context) {
            this.context = context;
        }

        public Builder load(String path) {
            paths.add(path);
            return this;
        }

        public Builder load(File file) {
            paths.add(file.getAbsolutePath());
            return this;
        }

        public <T> Builder load(List<T> list) {
            for (T item : list) paths.add(item instanceof File ? ((File) item).getAbsolutePath() : String.valueOf(item));
            return this;
        }

        public Builder ignoreBy(int size) {
            ignoreBy = size;
            return this;
        }

        public Builder setFocusAlpha(boolean focusAlpha) {
            this.focusAlpha = focusAlpha;
            return this;
        }

        public Builder filter(CompressionPredicate predicate) {
            this.predicate = predicate;
            return this;
        }

        public Builder setCompressListener(OnCompressListener listener) {
            this.listener = listener;
            return this;
        }

        public void launch() {
            new Luban(this).launch();
        }
    }

    /**
     * Each image is decoded and written on the thread that calls launch, one after another, and
     * only the callbacks go to the main looper. Luban itself runs compression on a background
     * executor, so a call from the main thread blocks it here but not with the library.
     */
    private void launch() {
        Handler main = new Handler(Looper.getMainLooper());
        for (String path : builder.paths) {
            main.post(() -> {
                if (builder.listener != null) builder.listener.onStart();
            });
            try {
                File result = compress(path);
                main.post(() -> {
                    if (builder.listener != null) builder.listener.onSuccess(result);
                });
            } catch (Exception e) {
                main.post(() -> {
                    if (builder.listener != null) builder.listener.onError(e);
                });
            }
        }
    }

    private File compress(String path) throws IOException {
        File source = new File(path);
        if (!source.exists()) throw new IOException("no such image: " + path);
        if ((builder.predicate != null && !builder.predicate.apply(path)) || source.length() <= builder.ignoreBy * 1024L) {
            return source;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options.outWidth, options.outHeight);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) throw new IOException("not an image: " + path);
        int degree = degree(path);
        if (degree != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate(degree);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }
        // targetDir has no setter in this stub, so output always lands in luban_disk_cache under
        // the cache root, while the library's Builder offers setTargetDir.
        File dir = builder.targetDir != null ? new File(builder.targetDir) : new File(cacheRoot(), "luban_disk_cache");
        dir.mkdirs();
        File target = new File(dir, System.currentTimeMillis() + "" + (int) (Math.random() * 1000) + (builder.focusAlpha ? ".png" : ".jpg"));
        try (FileOutputStream out = new FileOutputStream(target)) {
            bitmap.compress(builder.focusAlpha ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 60, out);
        }
        bitmap.recycle();
        return target;
    }

    private File cacheRoot() {
        File dir = builder.context.getExternalCacheDir();
        return dir != null ? dir : builder.context.getCacheDir();
    }

    private static int sampleSize(int width, int height) {
        int shortSide = Math.min(width, height);
        int longSide = Math.max(width, height);
        if (longSide <= 0) return 1;
        float scale = (float) shortSide / longSide;
        if (scale > 0.5625f) {
            if (longSide < 1664) return 1;
            if (longSide < 4990) return 2;
            if (longSide < 10240) return 4;
            return Math.max(1, longSide / 1280);
        }
        if (scale > 0.5f) return Math.max(1, longSide / 1280);
        return Math.max(1, (int) Math.ceil(longSide / (1280.0 / scale)));
    }

    private static int degree(String path) {
        try {
            switch (new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL)) {
                case ExifInterface.ORIENTATION_ROTATE_90: return 90;
                case ExifInterface.ORIENTATION_ROTATE_180: return 180;
                case ExifInterface.ORIENTATION_ROTATE_270: return 270;
                default: return 0;
            }
        } catch (IOException e) {
            return 0;
        }
    }
}
