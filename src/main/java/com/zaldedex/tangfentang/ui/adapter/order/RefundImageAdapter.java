/*
 * Shows the photos picked for an after-sales request, plus one trailing add tile while fewer than
 * maxNum photos are held. The adapter keeps its own list, filled only through setNewData, and
 * reports taps to an OnPhotoClickListener: onAdd for the add tile and onPhoto with the index for a
 * photo.
 */
package com.zaldedex.tangfentang.ui.adapter.order;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.huantansheng.easyphotos.models.album.entity.Photo;
import com.zaldedex.commonlib.widget.imageloader.ImageLoaderUtil;
import com.zaldedex.tangfentang.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后图片
 */
public class RefundImageAdapter extends RecyclerView.Adapter<RefundImageAdapter.ImageViewHolder> {

    private Context context;
    private OnPhotoClickListener listener;
    private List<Photo> photos = new ArrayList<>();
    /**
     * The photo limit; once it is reached, the add tile disappears.
     */
    private int maxNum = 9;

    public RefundImageAdapter(Context context, OnPhotoClickListener listener) {
        this.context = context;
        this.listener = listener;
    }

    @NonNull
    @Override
    public ImageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.adapter_refund_img_view, parent,false);
        return new ImageViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ImageViewHolder holder, final int position) {
        // Position photos.size() is the add tile only while under the limit. For example, 3 photos
        // give 4 items with the add tile at position 3, while 9 photos make every position a
        // photo.
        if(photos.size() < maxNum && position == photos.size()){
            holder.ivPhoto.setImageResource(R.drawable.ic_refund_add_icon);
        }else{
            ImageLoaderUtil.getInstance().load(context,holder.ivPhoto,photos.get(position).uri.toString());
        }
        holder.ivPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The same test as the bind decides the callback, so the add tile never reaches
                // onPhoto.
                if(photos.size() < maxNum && position == photos.size()){
                    listener.onAdd();
                }else{
                    listener.onPhoto(position);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return photos.size() < maxNum ? photos.size() + 1 :photos.size();
    }

    /**
     * Clears and refills the internal list instead of holding the caller's list, so later changes
     * to that list show only after another call.
     */
    public void setNewData(List<Photo> photos){
        this.photos.clear();
        this.photos.addAll(photos);
        notifyDataSetChanged();
    }

    public class ImageViewHolder extends RecyclerView.ViewHolder{
        private ImageView ivPhoto;
        public ImageViewHolder(View itemView) {
            super(itemView);
            ivPhoto = itemView.findViewById(R.id.ivPhoto);
        }
    }

    public interface OnPhotoClickListener{
        void onPhoto(int position);
        void onAdd();
    }
}
