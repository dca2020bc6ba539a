/*
 * Lists every font in the fonts asset folder in a grid. Two arrays are built from the listing: raw
 * file names for loading each font, and display names for its label. Both go to the adapter, whose
 * rows open the preview screen. The back icon and the system back key both open the font main
 * screen and finish this one.
 */
package com.dorvivio.android.font.antimtech.font.style;

import android.app.Activity;
import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;

import java.io.IOException;

public class ANTMTC_TYPWRTR_FontStyle_MainActivity extends Activity {
ImageView fontback;
private boolean isFinalized;
String cname[], cnam[];
LayoutInflater inflater;
View.OnTouchListener listener;
Button share1;
	@Override
	protected void onPause() {
		super.onPause();
	}
	
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	
	setContentView(R.layout.antmtc_typwrtr_style_activity_main);
	fontback = findViewById(R.id.fontback);

	fontback.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			
			Intent in = new Intent(ANTMTC_TYPWRTR_FontStyle_MainActivity.this, ANTMTC_TYPWRTR_FontMainActivity.class);
			startActivity(in);
			finish();
		}
	});
	 final AssetManager assets = getAssets(); // to load fonts from assets
	 try  
	    {  
	    	// cname keeps the exact file names used to load each font and to pass to the preview.
	    	// cnam is edited below into display labels.
	    	cname= assets.list("fonts");
	    	cnam= assets.list("fonts");
	    }catch (IOException e) { 
	      e.printStackTrace(); 
	    }  
	for(int i=0;i<cname.length;i++) {
		// replaceAll reads ".ttf" as a pattern in which the dot matches any character, so
		// "Mono.ttf" becomes "Mono". Files with other extensions, such as .otf, keep theirs.
		cnam[i]=cnam[i].replaceAll(".ttf", "");
	}
	 inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	GridView lv= findViewById(R.id.list);
	// Both arrays are indexed by the same position, so their order must match.
	lv.setAdapter(new ANTMTC_TYPWRTR_ListDataBinder(this, cname, cnam));
	ColorDrawable cd = new ColorDrawable(getResources().getColor(R.color.sage));

}
@Override
public void onBackPressed() {

			Intent in = new Intent(ANTMTC_TYPWRTR_FontStyle_MainActivity.this, ANTMTC_TYPWRTR_FontMainActivity.class);
			startActivity(in);
			finish();
	

	}
@Override
public boolean onCreateOptionsMenu(Menu menu) {

	if(isFinalized)
		menu.getItem(1).setVisible(false);
	return true;
}

@Override
protected void onResume() {
    super.onResume();
    
}

}
