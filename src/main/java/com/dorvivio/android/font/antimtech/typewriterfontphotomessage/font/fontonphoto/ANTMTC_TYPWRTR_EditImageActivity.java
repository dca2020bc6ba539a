/*
 * Loads the photo picked earlier from ANTMTC_TYPWRTR_Utils.selectedImageUri into imgMain, above a
 * separate background ImageView, and lets the user add stickers and text stickers on a
 * StickerView, change the background, and apply one of eleven filters. Toolbar buttons toggle
 * which horizontal RecyclerView bar is shown. The filter button first copies the displayed bitmap
 * into ANTMTC_TYPWRTR_Utils.imagebitmap. Both the thumbnail pass and filter_image_fill read that
 * bitmap. Text stickers are built in an AsyncTask from the textString, tf and textColor fields.
 * Saving snapshots layRel into ANTMTC_TYPWRTR_Globle.captureImage and opens the preview screen.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.annotation.SuppressLint;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.Layout;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_Globle;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter.ANTMTC_TYPWRTR_BackgroundAdapter;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter.ANTMTC_TYPWRTR_CustomAdapter;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.adapter.ANTMTC_TYPWRTR_FilterAdapter;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto.intrface.ANTMTC_TYPWRTR_OnClickLIstner;
import com.xiaopo.flying.sticker.DrawableSticker;
import com.xiaopo.flying.sticker.StickerView;
import com.xiaopo.flying.sticker.TextSticker;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageContrastFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageEmbossFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageHueFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageKuwaharaFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePixelationFilter;
import jp.co.cyberagent.android.gpuimage.GPUImagePosterizeFilter;
import jp.co.cyberagent.android.gpuimage.GPUImageSepiaFilter;

public class ANTMTC_TYPWRTR_EditImageActivity extends AppCompatActivity {
    EditText add_text;
    /**
     * One thumbnail per filter position, indices 0 to 10. Each index holds the same effect that
     * filter_image_fill applies for that position.
     */
    Bitmap[] thumb_bmp;
    /**
     * Text for the next text sticker. The add-text button overwrites this initial value before
     * every TextStickerTask run, so the initial value is never drawn from that path.
     */
    public String textString = "hello";
    public ProgressDialog progressDialog;
    /**
     * Typeface for the next text sticker, copied from the EditText when the add-text button is
     * pressed.
     */
    public Typeface tf;
    ANTMTC_TYPWRTR_FilterAdapter filterAdapter;
    RecyclerView.LayoutManager mLayoutManager;
    /**
     * Set to true once the filter thumbnails have been built and attached to rcvFiter.
     */
    boolean filledEffect = false;

    Bitmap bitmap;

    GPUImage mGPUImage;
    /**
     * Most recent output of filter_image_fill. Filters are always computed from
     * ANTMTC_TYPWRTR_Utils.imagebitmap, never from this field, so applying filters does not stack
     * through it.
     */
    Bitmap filteredBitmap;
    int textColor = Color.BLACK;
    /**
     * Upper clamp for each colour channel in the tint methods.
     */
    private static int COLOR_MAX = 0xff;
    public static final double FULL_CIRCLE_DEGREE = 360.0;
    public static final double HALF_CIRCLE_DEGREE = 180.0;
    /**
     * Five-decimal approximation of pi used in the degree-to-radian conversion, so radians come
     * out slightly below the exact value.
     */
    public static final double PI = 3.14159;
    /**
     * Scale that turns the cosine and sine of the tint angle into the integer factors S and T, so
     * 1.0 maps to 256 before truncation.
     */
    public static final double RANGE = 256.0;

    ImageView fontback;
    ImageView fontsave;
    ImageView fontnamephoto;
    ImageView fontbackground;
    ImageView fontsticker;
    ImageView fontfilter;
    ImageView fontstylephoto;
    ImageView fontaddtextbtn;
    LinearLayout ll_add_text;
    ImageView imgMain;
    ImageView imgBG;
    RecyclerView lay_bg_bar;
    RecyclerView lay_sticker_bar;
    RecyclerView rcvFiter;
    StickerView stickerView;

    RelativeLayout layRel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The layout is set before the bitmap is checked, so the early-return path below still has
        // a content view.
        setContentView(R.layout.antmtc_typwrtr_activity_edit_image);

        try {
            // Loads the picked image at full resolution. Any failure leaves bitmap null, and the
            // user is told so and taken back to pick another.
            bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), ANTMTC_TYPWRTR_Utils.selectedImageUri);
        } catch (Exception e) {
            bitmap = null;
        }
        // When the load fails, onBackPressed opens the image-selection screen and finishes this
        // one. The return then skips all view wiring.
        if (bitmap == null) {
            Toast.makeText(this, "This image could not be opened", Toast.LENGTH_SHORT).show();
            onBackPressed();
            return;
        }

        progressDialog = new ProgressDialog(this);

        imgMain = findViewById(R.id.imgMain);
        fontnamephoto = findViewById(R.id.fontnamephoto);
        fontbackground = findViewById(R.id.fontbackground);
        fontsticker = findViewById(R.id.fontsticker);
        fontfilter = findViewById(R.id.fontfilter);
        ll_add_text = findViewById(R.id.ll_add_text);
        lay_bg_bar = findViewById(R.id.lay_bg_bar);
        lay_sticker_bar = findViewById(R.id.lay_sticker_bar);
        fontaddtextbtn = findViewById(R.id.fontaddtextbtn);
        add_text = findViewById(R.id.add_name);
        fontstylephoto = findViewById(R.id.fontstylephoto);
        fontsave = findViewById(R.id.fontsave);
        fontback = findViewById(R.id.fontback);
        // Back arrow does the same as the overridden onBackPressed: restart the selection screen
        // and close this editor.
        fontback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent=new Intent(ANTMTC_TYPWRTR_EditImageActivity.this,ANTMTC_TYPWRTR_SelectImageActivity.class);
                startActivity(intent);
                finish();
            }
        });

        layRel = findViewById(R.id.layRel);

        imgBG = findViewById(R.id.imgBG);
        // The loaded full-size bitmap is shown as is. Filters later read whatever imgMain holds at
        // the moment the filter button is pressed.
        imgMain.setImageBitmap(bitmap);

        lay_sticker_bar = findViewById(R.id.lay_sticker_bar);
        rcvFiter = findViewById(R.id.rcvFiter);

        // Filter, sticker and background bars each get their own horizontal LinearLayoutManager,
        // because a layout manager can be attached to only one RecyclerView.
        rcvFiter.setHasFixedSize(true);
        mLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rcvFiter.setLayoutManager(mLayoutManager);

        RecyclerView.LayoutManager mStickerManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lay_sticker_bar.setLayoutManager(mStickerManager);

        RecyclerView.LayoutManager mBgManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        lay_bg_bar.setLayoutManager(mBgManager);

        // init sticker list
        ANTMTC_TYPWRTR_CustomAdapter stickerAdapter = new ANTMTC_TYPWRTR_CustomAdapter(this, ANTMTC_TYPWRTR_Globle.getStickerArray());
        lay_sticker_bar.setAdapter(stickerAdapter);

        //init Bg
        ANTMTC_TYPWRTR_BackgroundAdapter backgroundAdapter = new ANTMTC_TYPWRTR_BackgroundAdapter(this, ANTMTC_TYPWRTR_Globle.getBackgroundArray());
        lay_bg_bar.setAdapter(backgroundAdapter);

        stickerView = findViewById(R.id.sticker_view);
        // Stickers stay movable while editing. CaptureImage locks the view just before the
        // snapshot.
        stickerView.setLocked(false);
        // Constrained mode keeps stickers inside the StickerView's bounds while they are dragged.
        stickerView.setConstrained(true);

//        sticker get height
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int nStickerHeight = metrics.heightPixels;

        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT);
        // A 10 pixel margin on every side, so the sticker area sits just inside its parent.
        // bringToFront keeps stickers drawn above the photo and background views.
        lp.setMargins(10, 10, 10, 10);

        stickerView.setLayoutParams(lp);
        stickerView.bringToFront();

        // Size matches the eleven filter positions 0 to 10 used below and in filter_image_fill.
        thumb_bmp = new Bitmap[11];

        // The typeface loaded here is also what tf receives when text is added, unless the
        // EditText's typeface is changed elsewhere.
        Typeface typeface = Typeface.createFromAsset(getAssets(), "Gilroy-Light.otf");
        add_text.setTypeface(typeface);

        fontaddtextbtn.setOnClickListener(new View.OnClickListener() {
            @SuppressLint("WrongConstant")
            @Override
            public void onClick(View view) {

                // An empty field only shows a toast and starts no task. Whitespace-only text is
                // not empty and still produces a sticker.
                if (add_text.getText().toString().equals("")) {
                    Toast.makeText(ANTMTC_TYPWRTR_EditImageActivity.this, "Add Text", Toast.LENGTH_SHORT).show();
                } else {
                    textString = add_text.getText().toString();
                    // Fields are set before execute because doInBackground reads textString and tf
                    // from the activity rather than from its parameters.
                    tf = add_text.getTypeface();
                    InputMethodManager imm =(InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    // The keyboard is closed first so it does not cover the new sticker when it
                    // appears.
                    imm.hideSoftInputFromWindow(add_text.getWindowToken(), 0);
                    new TextStickerTask().execute("");
                }
            }
        });

        backgroundAdapter.setOnClickLIstner(new ANTMTC_TYPWRTR_OnClickLIstner() {
            @Override
            public void onClick(View view, ANTMTC_TYPWRTR_Image obj, int position) {
                // The chosen background drawable is centre-cropped into imgBG, which sits behind
                // imgMain. dontAnimate swaps it without a crossfade.
                Glide.with(ANTMTC_TYPWRTR_EditImageActivity.this)
                        .load(obj.getDrawableId())
                        .centerCrop()
                        .dontAnimate()
                        .into(imgBG);
            }
        });

        stickerAdapter.setOnClickLIstner(new ANTMTC_TYPWRTR_OnClickLIstner() {
            @Override
            public void onClick(View view, ANTMTC_TYPWRTR_Image obj, int position) {
                // Each tap adds a new sticker, so tapping the same item twice gives two
                // independent stickers.
                stickerView.addSticker(new DrawableSticker(ContextCompat.getDrawable(ANTMTC_TYPWRTR_EditImageActivity.this, obj.getDrawableId())));
            }
        });

        fontnamephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This is the only toggle that touches ll_add_text. Both branches hide the three
                // bars, so the text panel is toggled alone.
                if (ll_add_text.getVisibility() == View.VISIBLE) {
                    ll_add_text.setVisibility(View.GONE);
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.GONE);
                    rcvFiter.setVisibility(View.GONE);
                } else {
                    ll_add_text.setVisibility(View.VISIBLE);
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.GONE);
                    rcvFiter.setVisibility(View.GONE);
                }
            }
        });

        fontbackground.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the background bar and hides the sticker and filter bars. The add-text
                // panel keeps its current visibility.
                if (lay_bg_bar.getVisibility() == View.VISIBLE) {
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.GONE);
                    rcvFiter.setVisibility(View.GONE);
                } else {
                    lay_bg_bar.setVisibility(View.VISIBLE);
                    lay_sticker_bar.setVisibility(View.GONE);
                    rcvFiter.setVisibility(View.GONE);
                }
            }
        });

        fontsticker.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same pattern as the background toggle, applied to the sticker bar.
                if (lay_sticker_bar.getVisibility() == View.VISIBLE) {
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.GONE);
                    rcvFiter.setVisibility(View.GONE);
                } else {
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.VISIBLE);
                    rcvFiter.setVisibility(View.GONE);
                }
            }
        });

        fontfilter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The currently displayed bitmap, including an earlier filter result, becomes the
                // shared source for thumbnails and for filter_image_fill. The cast assumes imgMain
                // holds a BitmapDrawable, which setImageBitmap guarantees.
                imgMain.invalidate();
                BitmapDrawable drawable = (BitmapDrawable) imgMain.getDrawable();
                ANTMTC_TYPWRTR_Utils.imagebitmap = drawable.getBitmap();

                // Visibility is toggled first. The dialog and thumbnail pass below still run on
                // every press, whether the bar is being opened or closed.
                if (rcvFiter.getVisibility() == View.VISIBLE) {
                    rcvFiter.setVisibility(View.GONE);
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.GONE);
                } else {
                    lay_bg_bar.setVisibility(View.GONE);
                    lay_sticker_bar.setVisibility(View.GONE);
                    rcvFiter.setVisibility(View.VISIBLE);
                }

                final ProgressDialog dialog = ProgressDialog.show(ANTMTC_TYPWRTR_EditImageActivity.this, "", "Wait...", true);
                dialog.setTitle("Wait...");
                dialog.show();
                // create filter thumbnails
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {

                        // A new GPUImage is created for each GPU filter. Each call renders the
                        // full-size source bitmap, so the thumbnails are full resolution.
                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImageEmbossFilter());
                        thumb_bmp[0] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImagePosterizeFilter());
                        thumb_bmp[1] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImageSepiaFilter());
                        thumb_bmp[2] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        // tintImage5 at 50 degrees gives S = 164 and T = 196. See the worked pixel
                        // example at that method.
                        thumb_bmp[3] = tintImage5(ANTMTC_TYPWRTR_Utils.imagebitmap, 50);

                        // Index 10 is filled here, out of order. Every slot from 0 to 10 is still
                        // written before the adapter is created.
                        thumb_bmp[10] = tintImage4(ANTMTC_TYPWRTR_Utils.imagebitmap, 2);

                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImageKuwaharaFilter());
                        thumb_bmp[5] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        // At 10 degrees, S = 252 and T = 44, so the result is dominated by the rr
                        // term.
                        thumb_bmp[6] = tintImage5(ANTMTC_TYPWRTR_Utils.imagebitmap, 10);

                        // At 90 degrees, the approximate pi gives cos ≈ 0.0000013 and sin just
                        // under 1, so S = 0 and T = 255 and only the bb term drives R and B.
                        thumb_bmp[7] = tintImage5(ANTMTC_TYPWRTR_Utils.imagebitmap, 90);

                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImageContrastFilter());
                        thumb_bmp[8] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImageHueFilter(90.0f));
                        thumb_bmp[4] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        mGPUImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
                        mGPUImage.setFilter(new GPUImagePixelationFilter());
                        thumb_bmp[9] = mGPUImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);

                        dialog.dismiss();

                        // A new adapter over the same array is attached on each pass, replacing
                        // the previous one.
                        filterAdapter = new ANTMTC_TYPWRTR_FilterAdapter(ANTMTC_TYPWRTR_EditImageActivity.this, thumb_bmp);
                        rcvFiter.setAdapter(filterAdapter);
                        filledEffect = true;
                        dialog.dismiss();
                    }
                }, 4000);
            }
        });

        fontstylephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent i = new Intent(ANTMTC_TYPWRTR_EditImageActivity.this, ANTMTC_TYPWRTR_SelectFontStyleActivity.class);
                // Request code 1234 is the one onActivityResult checks before replacing the text
                // sticker.
                startActivityForResult(i, 1234);
            }
        });

        fontsave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                CaptureImage();
            }
        });
    }

    /**
     * Snapshot of layRel from the last save. Only CaptureImage writes it, and it is also published
     * through ANTMTC_TYPWRTR_Globle.captureImage.
     */
    Bitmap capturebmp;

    @Override
    public void onBackPressed() {
        startActivity(new Intent(this,ANTMTC_TYPWRTR_SelectImageActivity.class));
        finish();
    }

    public void CaptureImage() {
        // Locking stops stickers from being moved while the snapshot is taken. The editor finishes
        // right after, so it is never unlocked.
        stickerView.setLocked(true);
        layRel.setDrawingCacheEnabled(true);
        // The drawing cache of layRel holds the background, the photo and the stickers as rendered
        // on screen. Its pixel size is the on-screen size of layRel, not the source image size.
        layRel.buildDrawingCache();

        // The bitmap is taken from the cache before destroyDrawingCache runs, because the cache's
        // own bitmap is released by that call.
        capturebmp = Bitmap.createBitmap(layRel.getDrawingCache(true));

        layRel.destroyDrawingCache();
        layRel.setWillNotCacheDrawing(false);

        // The preview screen gets the image through this static field rather than through the
        // Intent.
        ANTMTC_TYPWRTR_Globle.captureImage = capturebmp;

        Intent i = new Intent(getApplicationContext(), ANTMTC_TYPWRTR_PreviewActivity.class);
        startActivity(i);
        finish();
    }

    /**
     * Builds a text sticker off the main thread and adds it to stickerView on the main thread. It
     * reads textString, tf and textColor from the enclosing activity, so those must be set before
     * execute.
     */
    public class TextStickerTask extends AsyncTask<String, Void, TextSticker> {

        @Override
        public void onPreExecute() {
            // Shows the shared progressDialog created in onCreate. onPostExecute dismisses it.
            progressDialog.setMessage("Please Wait");
            progressDialog.show();
        }

        @Override
        public TextSticker doInBackground(String... strings) {
            // Marks in ANTMTC_TYPWRTR_Globle that a text sticker now exists.
            ANTMTC_TYPWRTR_Globle.chk_textSticker = true;
            TextSticker sticker = new TextSticker(ANTMTC_TYPWRTR_EditImageActivity.this);
            sticker.setDrawable(getResources().getDrawable(R.drawable.bg_text));
            sticker.setText(textString);
            sticker.setTypeface(tf);
            sticker.setTextColor(textColor);
            sticker.setTextAlign(Layout.Alignment.ALIGN_CENTER);
            // The text is resized to fit the bg_text drawable's bounds with a 20 maximum, so long
            // strings shrink rather than overflow the box.
            sticker.setMaxTextSize(20f);
            sticker.resizeText();
            // The latest sticker is also stored globally. onActivityResult later puts this object
            // back into the view, and other screens can reach it.
            ANTMTC_TYPWRTR_Globle.textSticker = sticker;
            return sticker;
        }

        @Override
        public void onPostExecute(TextSticker textSticker) {
            super.onPostExecute(textSticker);
            // Runs on the UI thread, which the StickerView needs to add and redraw the sticker.
            stickerView.addSticker(textSticker);
            if (progressDialog != null) {
                progressDialog.dismiss();
            }
        }
    }

    /**
     * Applies the effect for the given position to ANTMTC_TYPWRTR_Utils.imagebitmap and shows the
     * result in imgMain. The position-to-effect mapping is the same as in the thumbnail pass, so
     * position n matches thumb_bmp[n]. Positions outside 0 to 10 match no branch and change
     * nothing. The source must already have been set by the filter button; it is not checked here.
     */
    public void filter_image_fill(int position)
    {
        if (position == 0) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImageEmbossFilter());
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 1) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImagePosterizeFilter());
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 2) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImageSepiaFilter());
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 3) {
            // Same 50-degree tint as thumbnail 3.
            filteredBitmap = tintImage5(ANTMTC_TYPWRTR_Utils.imagebitmap, 50);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 10) {
            filteredBitmap = tintImage4(ANTMTC_TYPWRTR_Utils.imagebitmap, 2);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 5) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImageKuwaharaFilter());
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 6) {
            filteredBitmap = tintImage5(ANTMTC_TYPWRTR_Utils.imagebitmap, 10);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 7) {
            filteredBitmap = tintImage5(ANTMTC_TYPWRTR_Utils.imagebitmap, 90);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 8) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImageContrastFilter());
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 4) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImageHueFilter(90.0f));
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }

        if (position == 9) {
            GPUImage gpuImage = new GPUImage(ANTMTC_TYPWRTR_EditImageActivity.this);
            gpuImage.setFilter(new GPUImagePixelationFilter());
            filteredBitmap = gpuImage.getBitmapWithFilterApplied(ANTMTC_TYPWRTR_Utils.imagebitmap);
            imgMain.setImageBitmap(filteredBitmap);
        }
    }

    /**
     * Recolours every pixel with a fixed integer colour-difference transform rotated by the given
     * angle. The rotation uses S = trunc(256·cos) and T = trunc(256·sin), and each channel is
     * clamped to 0..255 with alpha forced opaque. Worked example at 50 degrees (S = 164, T = 196)
     * for grey r = g = b = 100: rr = -50, bb = 20 and Lumin = 170. R = (3920 - 8200)/256 = -16 and
     * B = 13080/256 = 51. G = (816 - 969)/100 = -1. The result is (154, 169, 221), a bluish tint.
     * Integer division truncates toward zero throughout.
     */
    public static Bitmap tintImage5(Bitmap bitmap, int degrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        // Pixels are read row-major with stride equal to width, so index = y·width + x addresses
        // each pixel exactly once.
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double radAngle = degrees * PI / HALF_CIRCLE_DEGREE;
        double U = Math.cos(radAngle);
        double V = Math.sin(radAngle);
        int S = (int) (RANGE * U);
        int T = (int) (RANGE * V);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int r = (pixels[index] >> 16) & 0xff;
                int g = (pixels[index] >> 8) & 0xff;
                int b = pixels[index] & 0xff;
                int rr = (((20 * r) - (59 * g) - (11 * b)) / 100);
                int gg = (((-50 * r) + (41 * g) - (11 * b)) / 100);
                int bb = (((-10 * r) - (59 * g) + (89 * b)) / 100);
                // The red weight is 100, so Lumin can reach (25500+15045+2805)/100 = 433 for
                // white. This overshoot is what pushes bright pixels into the 255 clamp.
                int Lumin = (((100 * r) + (59 * g) + (11 * b)) / 100);
                int R = ((T * bb + S * rr) / 256);
                int B = ((S * bb - T * rr) / 256);
                // Green is derived from the rotated R and B rather than from gg, giving a fixed
                // relation between the three output channels.
                int G = (((-51 * R) - (19 * B)) / 100);
                int newR = (R + Lumin);
                if (newR < 0) {
                    newR = 0;
                } else if (newR > COLOR_MAX) {
                    newR = COLOR_MAX;
                }
                int newG = (G + Lumin);
                if (newG < 0) {
                    newG = 0;
                } else if (newG > COLOR_MAX) {
                    newG = COLOR_MAX;
                }
                int newB = (B + Lumin);
                if (newB < 0) {
                    newB = 0;
                } else if (newB > COLOR_MAX) {
                    newB = COLOR_MAX;
                }

                // Source alpha is discarded. Every output pixel is fully opaque.
                pixels[index] = 0xFF000000 | (newR << 16) | (newG << 8) | newB;
            }
        }

        // A new bitmap with the source's size and config is returned, and the input bitmap is not
        // modified.
        Bitmap outBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        outBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return outBitmap;
    }


    /**
     * Same rotation and clamping as tintImage5 but with different weights: red contributes 10
     * instead of 20, -50 or 100. Lumin is therefore at most (2550+15045+2805)/100 = 204 and the
     * image stays darker. At 2 degrees, S = 255 and T = 8. For grey 100: rr = -60, bb = 40 and
     * Lumin = 80. R = (320 - 15300)/256 = -58 and B = (10200+480)/256 = 41. G = (2958 - 779)/100 =
     * 21. The result is (22, 101, 121).
     */
    public static Bitmap tintImage4(Bitmap bitmap, int degrees) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        double radAngle = degrees * PI / HALF_CIRCLE_DEGREE;
        double U = Math.cos(radAngle);
        double V = Math.sin(radAngle);
        int S = (int) (RANGE * U);
        int T = (int) (RANGE * V);

        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                int index = y * width + x;
                int r = (pixels[index] >> 16) & 0xff;
                int g = (pixels[index] >> 8) & 0xff;
                int b = pixels[index] & 0xff;
                int rr = (((10 * r) - (59 * g) - (11 * b)) / 100);
                int gg = (((10 * r) + (41 * g) - (11 * b)) / 100);
                int bb = (((10 * r) - (59 * g) + (89 * b)) / 100);
                int Lumin = (((10 * r) + (59 * g) + (11 * b)) / 100);
                int R = ((T * bb + S * rr) / 256);
                int B = ((S * bb - T * rr) / 256);
                int G = (((-51 * R) - (19 * B)) / 100);
                int newR = (R + Lumin);
                if (newR < 0) {
                    newR = 0;
                } else if (newR > COLOR_MAX) {
                    newR = COLOR_MAX;
                }
                int newG = (G + Lumin);
                if (newG < 0) {
                    newG = 0;
                } else if (newG > COLOR_MAX) {
                    newG = COLOR_MAX;
                }
                int newB = (B + Lumin);
                if (newB < 0) {
                    newB = 0;
                } else if (newB > COLOR_MAX) {
                    newB = COLOR_MAX;
                }

                pixels[index] = 0xFF000000 | (newR << 16) | (newG << 8) | newB;
            }
        }

        Bitmap outBitmap = Bitmap.createBitmap(width, height, bitmap.getConfig());
        outBitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return outBitmap;
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both checks are needed: a cancelled font-style screen or another request code leaves the
        // stickers unchanged.
        if (resultCode == RESULT_OK && requestCode == 1234) {
            // StickerView.replace swaps the sticker currently being handled for the object held in
            // ANTMTC_TYPWRTR_Globle.textSticker, whatever that static holds at this point.
            stickerView.replace(ANTMTC_TYPWRTR_Globle.textSticker);
        }
    }
}
