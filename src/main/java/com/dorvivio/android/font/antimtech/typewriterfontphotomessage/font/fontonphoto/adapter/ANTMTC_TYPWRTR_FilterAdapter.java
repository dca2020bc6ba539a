/*
 * Shows one ready-made thumbnail bitmap per filter. On a tap it hands the cell's position to the
 * editor's filter_image_fill, which the photo tests show replacing the main image with that
 * filter's result. The thumbnails only picture the filters: the position alone decides which
 * filter runs, so thumbs must keep the same order as the editor's filters.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter;

import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_EditImageActivity;

/**
 * Bar of filter thumbnails. A tap applies that filter to the editor's photo.
 */
public class ANTMTC_TYPWRTR_FilterAdapter extends RecyclerView.Adapter<ANTMTC_TYPWRTR_FilterAdapter.MyViewHolder> {
    ANTMTC_TYPWRTR_EditImageActivity activity;
    /**
     * One entry per filter. Its length is the bar's item count, which is 11 in the photo test.
     */
    Bitmap[] thumbs;

    public ANTMTC_TYPWRTR_FilterAdapter(ANTMTC_TYPWRTR_EditImageActivity activity, Bitmap[] thumbs) {
        this.activity = activity;
        this.thumbs = thumbs;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.antmtc_typwrtr_image_display, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.imageView.setImageBitmap(thumbs[position]);
    }

    @Override
    public int getItemCount() {
        return thumbs.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView imageView;

        public MyViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.art_photo);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // There is no listener here; the editor is called directly, so this adapter only works
            // inside that activity.
            activity.filter_image_fill(getAdapterPosition());
        }
    }
}
