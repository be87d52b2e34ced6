/*
 * Shows the server photos and the device photos of an entry as one list, mapping each position
 * onto one of the two lists. A tap reports the photo's address or its bitmap, depending on which
 * list it came from.
 */
package com.welnelin.livescoresteward.adapters;

import android.content.Context;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.welnelin.livescoresteward.R;

import java.util.List;

/**
 * A grid of an entry's photos: first those on the server, by address, then those stored on the
 * device, by bitmap.
 */
public class HorseImagesAdapter extends RecyclerView.Adapter<HorseImagesAdapter.ViewHolder> {
    Context context;
    List<String> imageUrls;
    List<Bitmap> localImages;
    OnClickListener listener;

    public HorseImagesAdapter(Context context, List<String> imageUrls, List<Bitmap> localImages, OnClickListener listener) {
        this.context = context;
        this.imageUrls = imageUrls;
        this.localImages = localImages;
        this.listener = listener;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ViewHolder(LayoutInflater.from(context).inflate(R.layout.image_list_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Server addresses take the first positions and bitmaps follow; with 3 addresses and 2
        // bitmaps there are 5 items, and position 4 maps to localImages index 4 − 3 = 1.
        if (position < imageUrls.size()) {
            String url = imageUrls.get(position);
            // Glide loads the image off the UI thread and binds the request to this view, so a
            // recycled row drops its earlier load.
            Glide.with(context).load(url).into(holder.image);
            holder.image.setOnClickListener(v -> listener.onImageClicked(url, null));
        } else {
            Bitmap bitmap = localImages.get(position - imageUrls.size());
            holder.image.setImageBitmap(bitmap);
            // An empty address with a bitmap marks a device photo, while a server photo comes with
            // a null bitmap.
            holder.image.setOnClickListener(v -> listener.onImageClicked("", bitmap));
        }
    }

    @Override
    public int getItemCount() {
        return imageUrls.size() + localImages.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        ImageView image;

        public ViewHolder(View itemView) {
            super(itemView);
            image = itemView.findViewById(R.id.horse_image);
        }
    }

    public interface OnClickListener {
        void onImageClicked(String url, Bitmap bitmap);
    }
}
