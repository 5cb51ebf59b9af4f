// Stands in for EasyPhotos' AlbumBuilder: a full-screen grid of the images in the device's Pictures
// folder (and its sub-folders, newest first); tapping marks up to setCount images, "完成" hands
// them back. The camera, puzzle and clean menus are not offered.
package com.huantansheng.easyphotos.builder;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.huantansheng.easyphotos.callback.SelectCallback;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.models.album.entity.Photo;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class AlbumBuilder {
    private final Activity activity;
    private final ImageEngine imageEngine;
    private final ArrayList<Photo> selected = new ArrayList<>();
    private int count = 1;
    private boolean gif;

    public AlbumBuilder(Activity activity, ImageEngine imageEngine) {
        this.activity = activity;
        this.imageEngine = imageEngine;
    }

    public AlbumBuilder setFileProviderAuthority(String authority) {
        // The authority is dropped because this stub offers no camera. EasyPhotos uses it to give
        // camera captures a FileProvider URI.
        return this;
    }

    public AlbumBuilder setCount(int count) {
        this.count = count;
        return this;
    }

    public AlbumBuilder setSelectedPhotos(ArrayList<Photo> photos) {
        selected.clear();
        if (photos != null) selected.addAll(photos);
        return this;
    }

    public AlbumBuilder setCleanMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setPuzzleMenu(boolean show) {
        return this;
    }

    public AlbumBuilder setVideo(boolean show) {
        // This is ignored, so no videos are listed; in EasyPhotos, passing true adds videos to the
        // album.
        return this;
    }

    public AlbumBuilder setGif(boolean show) {
        gif = show;
        return this;
    }

    public AlbumBuilder setCameraLocation(int location) {
        return this;
    }

    public void start(SelectCallback callback) {
        List<Photo> photos = new ArrayList<>();
        collect(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), photos);
        photos.sort((a, b) -> Long.compare(b.time, a.time));
        List<Photo> picked = new ArrayList<>();
        for (Photo photo : photos) {
            for (Photo old : selected) if (old.path != null && old.path.equals(photo.path)) picked.add(photo);
        }

        // A Dialog over the caller takes the place of the album activity that EasyPhotos opens, so
        // the callback fires straight from this dialog's buttons.
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Material_Light_NoActionBar);
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        LinearLayout bar = new LinearLayout(activity);
        TextView cancel = text("取消");
        TextView done = text("");
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        bar.addView(done);
        root.addView(bar);
        GridView grid = new GridView(activity);
        grid.setNumColumns(4);
        int cell = activity.getResources().getDisplayMetrics().widthPixels / 4;
        BaseAdapter adapter = new BaseAdapter() {
            @Override public int getCount() { return photos.size(); }
            @Override public Object getItem(int position) { return photos.get(position); }
            @Override public long getItemId(int position) { return position; }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                FrameLayout item = new FrameLayout(activity);
                item.setLayoutParams(new GridView.LayoutParams(cell, cell));
                ImageView image = new ImageView(activity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                item.addView(image, new FrameLayout.LayoutParams(cell, cell));
                imageEngine.loadPhoto(activity, photos.get(position).uri, image);
                int index = picked.indexOf(photos.get(position));
                TextView mark = text(index < 0 ? "○" : String.valueOf(index + 1));
                item.addView(mark, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
                return item;
            }
        };
        grid.setAdapter(adapter);
        Runnable refresh = () -> {
            done.setText("完成(" + picked.size() + "/" + count + ")");
            adapter.notifyDataSetChanged();
        };
        grid.setOnItemClickListener((parent, view, position, id) -> {
            Photo photo = photos.get(position);
            if (picked.contains(photo)) picked.remove(photo);
            else if (picked.size() < count) picked.add(photo);
            refresh.run();
        });
        root.addView(grid, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1));
        cancel.setOnClickListener(v -> {
            dialog.dismiss();
            callback.onCancel();
        });
        done.setOnClickListener(v -> {
            dialog.dismiss();
            // The original-image flag is always false here, whereas EasyPhotos reports whether the
            // user chose to send originals.
            callback.onResult(new ArrayList<>(picked), false);
        });
        refresh.run();
        dialog.setContentView(root);
        dialog.show();
    }

    private TextView text(String value) {
        TextView view = new TextView(activity);
        int pad = (int) (12 * activity.getResources().getDisplayMetrics().density);
        view.setPadding(pad, pad, pad, pad);
        view.setText(value);
        return view;
    }

    private void collect(File dir, List<Photo> out) {
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) return;
        for (File file : files) {
            if (file.isDirectory()) {
                collect(file, out);
                continue;
            }
            String name = file.getName().toLowerCase(Locale.ROOT);
            String type = name.endsWith(".jpg") || name.endsWith(".jpeg") ? "image/jpeg"
                    : name.endsWith(".png") ? "image/png" : name.endsWith(".webp") ? "image/webp"
                    : name.endsWith(".gif") && gif ? "image/gif" : null;
            if (type == null) continue;
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(file.getPath(), options);
            out.add(new Photo(file.getName(), Uri.fromFile(file), file.getPath(), file.lastModified(),
                    options.outWidth, options.outHeight, file.length(), type));
        }
    }
}
