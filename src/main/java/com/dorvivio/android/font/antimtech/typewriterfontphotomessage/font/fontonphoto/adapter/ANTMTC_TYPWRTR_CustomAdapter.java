/*
 * Shows a list of drawable items as image cells in a RecyclerView and turns a tap on a cell into a
 * listener call. Each holder registers itself as its cell's click handler and reads the adapter's
 * dataSet and onClickLIstner at tap time. A tap made before any listener is set does nothing.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.ANTMTC_TYPWRTR_Image;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface.ANTMTC_TYPWRTR_OnClickLIstner;

import java.util.ArrayList;

/**
 * Bar of sticker thumbnails. A tap reports that item and its position to the listener.
 */
public class ANTMTC_TYPWRTR_CustomAdapter extends RecyclerView.Adapter<ANTMTC_TYPWRTR_CustomAdapter.MyViewHolder> {
    Activity activity;
    /**
     * Held as given, not copied. Later changes the caller makes to the list show only after
     * RecyclerView is told of them through a notify call.
     */
    public ArrayList<ANTMTC_TYPWRTR_Image> dataSet;
    public ANTMTC_TYPWRTR_OnClickLIstner onClickLIstner;

    public ANTMTC_TYPWRTR_CustomAdapter(Activity activity, ArrayList<ANTMTC_TYPWRTR_Image> data) {
        this.dataSet = data;
        this.activity = activity;
    }

    public void setOnClickLIstner(ANTMTC_TYPWRTR_OnClickLIstner onClickLIstner) {
        this.onClickLIstner = onClickLIstner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The parent is passed so the cell gets its layout params, and attachToRoot is false
        // because RecyclerView attaches the cell itself.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.antmtc_typwrtr_image_display, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        holder.imageView.setImageResource(dataSet.get(position).getDrawableId());
    }

    @Override
    public int getItemCount() {
        return dataSet.size();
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
            if (onClickLIstner != null) {
                // The position is read at tap time, not stored at bind time, so a recycled cell
                // reports the item it shows now.
                onClickLIstner.onClick(v, dataSet.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }
}
