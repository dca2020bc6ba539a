/*
 * Lists font asset paths in a RecyclerView and draws a short sample in each cell's own face. On
 * bind, the face for that position is loaded from assets. On a tap, the holder passes the same
 * path and position to the listener given to setOnClickLIstner, and does nothing until one is set.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface.ANTMTC_TYPWRTR_OnTClickLIstner;

/**
 * Grid of fonts by asset path, each cell a sample drawn in its font. A tap reports that path and
 * its position to the listener.
 */
public class ANTMTC_TYPWRTR_TextAdapter extends RecyclerView.Adapter<ANTMTC_TYPWRTR_TextAdapter.MyViewHolder> {
    Context context;
    /**
     * Paths relative to the assets root, such as fonts/ followed by a file name.
     */
    String[] fonts;
    public ANTMTC_TYPWRTR_OnTClickLIstner onClickLIstner;

    public ANTMTC_TYPWRTR_TextAdapter(Context context, String[] fonts) {
        this.context = context;
        this.fonts = fonts;
    }

    public void setOnClickLIstner(ANTMTC_TYPWRTR_OnTClickLIstner onClickLIstner) {
        this.onClickLIstner = onClickLIstner;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MyViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.antmtc_typwrtr_text_view_raw, parent, false));
    }

    @Override
    public void onBindViewHolder(MyViewHolder holder, int position) {
        // A new Typeface is made from the asset on every bind. A path with no asset behind it
        // makes createFromAsset throw.
        holder.textView.setTypeface(Typeface.createFromAsset(context.getAssets(), fonts[position]));
        // Every cell shows the same sample, so the faces can be compared side by side.
        holder.textView.setText("Abc");
    }

    @Override
    public int getItemCount() {
        return fonts.length;
    }

    public class MyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView textView;

        public MyViewHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.textView);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            if (onClickLIstner != null) {
                // The path is reported rather than a Typeface, so the receiver loads the face
                // itself.
                onClickLIstner.onClick(v, fonts[getAdapterPosition()], getAdapterPosition());
            }
        }
    }
}
