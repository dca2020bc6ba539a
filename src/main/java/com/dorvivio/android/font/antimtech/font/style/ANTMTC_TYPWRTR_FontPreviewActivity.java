/*
 * Previews a single font from the app's fonts asset folder. The font's file name arrives as the
 * "item" extra and is applied to an editable field and to two alphabet labels. Text typed in the
 * field is copied into the uppercase label. The on-screen back icon and the system back key both
 * reopen the font list and finish this screen, and a settings icon opens the system display
 * settings.
 */
package com.dorvivio.android.font.antimtech.font.style;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.provider.Settings;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;

public class ANTMTC_TYPWRTR_FontPreviewActivity extends Activity{
EditText ev;
TextView font, font2;
ImageView fontback, fontsetting;
LayoutInflater inflater;
String fstyle;
private ScrollView scrollView;
View.OnTouchListener listener;
Thread th;
private Typeface typeFace;
	@Override
	public void onBackPressed() {
		// super is not called, so back always goes to the font list instead of whatever screen
		// lies below this one.
		Intent in = new Intent(ANTMTC_TYPWRTR_FontPreviewActivity.this, ANTMTC_TYPWRTR_FontStyle_MainActivity.class);
		startActivity(in);
		finish();
	}
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.antmtc_typwrtr_style_test);
	// Keeps the screen awake while the preview is visible.
	getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
	fstyle = getIntent().getStringExtra("item");
	inflater = (LayoutInflater) getSystemService(LAYOUT_INFLATER_SERVICE);
	ev= findViewById(R.id.et);
	fontback = findViewById(R.id.fontback);
	font= findViewById(R.id.tv);
	font2= findViewById(R.id.tv2);
	scrollView= findViewById(R.id.scrollView1);
	font.setText("A B C D E F G H I J K L \n M N O P Q R S T U V W X Y Z");
	font2.setText("a b c d e f g h i j k l \n m n o p q r s t u v w x y z");
	fontback.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {

					Intent in = new Intent(ANTMTC_TYPWRTR_FontPreviewActivity.this, ANTMTC_TYPWRTR_FontStyle_MainActivity.class);
					startActivity(in);
					finish();
		
		}
	});
	// The extra must be a bare file name as listed in the fonts asset folder, matching what the
	// font list passes, e.g. "Mono.ttf" is loaded from "fonts/Mono.ttf".
	typeFace = Typeface.createFromAsset(getAssets(), "fonts/" + fstyle);
	ev.setTypeface(typeFace);
	font.setTypeface(typeFace);
	font2.setTypeface(typeFace);
	fontsetting = findViewById(R.id.fontsetting);
	fontsetting.setOnClickListener(new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			Intent intent = new Intent(Settings.ACTION_DISPLAY_SETTINGS);
			// NEW_TASK starts the settings screen in its own task, separate from this app's
			// screens.
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		}
	});
	listener=new View.OnTouchListener() {
		
		@Override
		public boolean onTouch(View v, MotionEvent event) {
			return false;
		}
	};
	// On each edit the uppercase sample is replaced by the field's whole current text. The
	// lowercase sample in font2 keeps its alphabet.
	ev.addTextChangedListener(new TextWatcher() {
		
		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
			if(!s.equals(null)) {
			font.setText(ev.getText());
			}
		}
		
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
				
			}
			@Override
			public void afterTextChanged(Editable s) {
				
			}
	});
	
			}
boolean isToggle=true;
View.OnClickListener onclickInverse= new View.OnClickListener() {
	
	@Override
	public void onClick(View v) {
		if(isToggle){
			font.setTextColor(Color.BLACK);
			ev.setVisibility(View.INVISIBLE);
		}
		else
		{font.setTextColor(Color.WHITE);
		ev.setVisibility(View.INVISIBLE);
		scrollView.setVisibility(View.VISIBLE);
		}
		
		isToggle=!isToggle;
		
		
	}
};
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
	}
	@Override
	public void onResume() {
        super.onResume();
	}
	
}
