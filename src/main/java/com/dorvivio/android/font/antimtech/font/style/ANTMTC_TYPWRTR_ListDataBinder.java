/*
 * Adapter for the font grid. Each position in fileNames gives one row, whose three text views are
 * set in that font. The row shows the matching displayNames entry plus two alphabet samples. The
 * row's preview button starts the preview screen with the file name as "item". Rows are reused
 * through a ViewHolder kept in each view's tag, so only newly inflated rows look up their child
 * views.
 */
package com.dorvivio.android.font.antimtech.font.style;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;

public class ANTMTC_TYPWRTR_ListDataBinder extends BaseAdapter {

	int width=0,height,count=0;
	private String[] fileNames;
	private String[] displayNames;
	LayoutInflater inflater;
	ViewHolder holder;
	private Context mContext;
	public ANTMTC_TYPWRTR_ListDataBinder(Context c,String[] cname, String[] cnam) {
		mContext = c;
		inflater=(LayoutInflater)mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		this.fileNames=cname;
		this.displayNames=cnam;
		mContext = c;
		int widthPixels = mContext.getResources().getDisplayMetrics().widthPixels;
		width = widthPixels-30;
		height = widthPixels/2;
}
	@Override
    public int getCount() {
        // The grid's size comes from fileNames, so displayNames must be at least as long.
        return fileNames.length;
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }
    
   
@Override
public View getView(final int position, View convertView, ViewGroup parent) {
	View vi=convertView;
	
	 if (convertView == null) {
		 vi = inflater.inflate(R.layout.antmtc_typwrtr_style_list_row, null);
		 holder= new ViewHolder();
		vi.setTag(holder);
		 holder.tv= vi.findViewById(R.id.tvCategory);
		 holder.txt= vi.findViewById(R.id.txt);
		 holder.txt2= vi.findViewById(R.id.txt2);
		 holder.preview_apply= vi.findViewById(R.id.preview_apply);
	 }else {
		 // A recycled row already carries its holder, so the child views are not looked up again.
		 holder = (ViewHolder) vi.getTag();
	 } 
	 
	 // The listener is set again on every bind, so a reused row opens the font at its current
	 // position, not the one it was first built for.
	 holder.preview_apply.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
				String item=fileNames[position];
				Intent in = new Intent(mContext, ANTMTC_TYPWRTR_FontPreviewActivity.class);
				in.putExtra("item", item);
				mContext.startActivity(in);
	        
				
	        }

	});
	
	 // The typeface is loaded from assets again on every bind, using the same "fonts/" prefix the
	 // preview screen uses.
	 Typeface tf = Typeface.createFromAsset(mContext.getAssets(), "fonts/" + fileNames[position]);
	 holder.tv.setTypeface(tf);
	 holder.txt.setTypeface(tf);
	 holder.txt2.setTypeface(tf);
	 holder.tv.setText(displayNames[position]);
	 holder.txt.setText("A B C D E F G H I J K L \n M N O P Q R S T U V W X Y Z");
	 holder.txt2.setText("a b c d e f g h i j k l \n m n o p q r s t u v w x y z");
return vi;
}
/**
 * Caches a row's child views so binding a reused row avoids findViewById.
 */
static class ViewHolder {
	ImageView img, preview_apply;
	TextView tv, txt, txt2;
}
}
