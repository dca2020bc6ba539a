/*
 * Binds a list of image paths to a RecyclerView and loads each path into the row's art_photo view
 * with Glide. The constructor keeps the list it is given as dataSet without copying it. Each row
 * click passes the clicked path and its position to the listener installed through
 * setOnClickLIstner.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface.ANTMTC_TYPWRTR_OnTClickLIstner;

import java.util.ArrayList;

public class ANTMTC_TYPWRTR_ViewSavedArtAdapter extends RecyclerView.Adapter<ANTMTC_TYPWRTR_ViewSavedArtAdapter.MyViewHolder> {
    Activity activity;
    public ArrayList<String> dataSet;
    public ANTMTC_TYPWRTR_OnTClickLIstner onClickLIstner;


    public ANTMTC_TYPWRTR_ViewSavedArtAdapter(Activity activity, ArrayList<String> data) {
        this.dataSet = data;
        this.activity = activity;
    }

    public void setOnClickLIstner(ANTMTC_TYPWRTR_OnTClickLIstner onClickLIstner) {
        this.onClickLIstner = onClickLIstner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row view itself; parent is
        // passed only so the row gets the right layout parameters.
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.antmtc_typwrtr_image_display, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        Glide.with(activity).load(dataSet.get(position)).crossFade().into(holder.imageView);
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
            // Clicks that arrive before a listener is set are ignored. The position is read at
            // click time, so it follows the row's current place in the list.
            if (onClickLIstner != null) {
                onClickLIstner.onClick(v, dataSet.get(getAdapterPosition()), getAdapterPosition());
            }
        }
    }

}
