/*
 * Lets the user choose a source photo from the camera or the gallery and passes it to the edit
 * screen through the static ANTMTC_TYPWRTR_Utils.selectedImageUri. onCreate requests storage and
 * camera permissions when any is missing, picks the camera output file mFileTemp, wires the
 * buttons and sizes them with pickpicforfont. A camera result is read back from mFileTemp, and a
 * gallery result from the returned Intent. In both cases the edit screen is started and this one
 * finishes.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.Manifest;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.content.FileProvider;

import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.R;
import com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.ANTMTC_TYPWRTR_FontMainActivity;

import java.io.File;

public class ANTMTC_TYPWRTR_SelectImageActivity extends AppCompatActivity {

    /**
     * Always named temp.jpg, so each new camera photo overwrites the one before. It is set in
     * onCreate, so it exists before the camera button can be used.
     */
    public static File mFileTemp;
    ImageView fontback, fontcamera, fontgallery;
    String[] PERMISSIONS = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
    Uri selectedImageUri;
    /**
     * The two request codes let onActivityResult tell camera results from gallery results.
     */
    public int CAMERA_CODE = 101;
    public int GALLERY_CODE = 201;

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.antmtc_typwrtr_activity_select_image);
        if (!hasPermissions(this, this.PERMISSIONS)) {
            // The request runs asynchronously: onCreate goes on setting up the buttons without
            // waiting for the user's answer.
            ActivityCompat.requestPermissions(this, this.PERMISSIONS, 1);
        }
        fontback = findViewById(R.id.fontback);
        fontcamera = findViewById(R.id.fontcamera);
        fontgallery = findViewById(R.id.fontgallery);
        fontback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                startActivity(new Intent(ANTMTC_TYPWRTR_SelectImageActivity.this, ANTMTC_TYPWRTR_FontMainActivity.class));
                finish();
            }
        });
        // External storage is used when it is mounted; otherwise the file goes in the app's
        // internal files directory.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            mFileTemp = new File(Environment.getExternalStorageDirectory(), ANTMTC_TYPWRTR_Utils.TEMP_FILE_NAME);
        } else {
            mFileTemp = new File(getFilesDir(), ANTMTC_TYPWRTR_Utils.TEMP_FILE_NAME);
        }
        // Installs an empty VM policy and, on Android 7 and later, calls
        // disableDeathOnFileUriExposure through reflection so file Uris can be passed out without
        // FileUriExposedException. If the reflection fails, the error is only printed.
        StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            try {
                StrictMode.class.getMethod("disableDeathOnFileUriExposure").invoke(null);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        fontcamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
                // The camera writes the photo to this content Uri. getUriForFile throws
                // IllegalArgumentException when mFileTemp is not under a path the provider
                // declares.
                intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider.getUriForFile(ANTMTC_TYPWRTR_SelectImageActivity.this, getApplicationContext().getPackageName() + ".provider", mFileTemp));
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP) {
                    // On these older versions the Uri is also placed in ClipData, because the
                    // grant flags act on the intent's data and ClipData Uris, not on extras.
                    intent.setClipData(ClipData.newRawUri("", FileProvider.getUriForFile(ANTMTC_TYPWRTR_SelectImageActivity.this, getApplicationContext().getPackageName() + ".provider", mFileTemp)));
                }
                // The write grant lets the camera app write to the output Uri.
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(intent, CAMERA_CODE);
            }
        });
        fontgallery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setType("image/*");
                intent.setAction(Intent.ACTION_GET_CONTENT);
                startActivityForResult(Intent.createChooser(intent, "Select Picture"), GALLERY_CODE);
            }
        });
        // Must run after the findViewById calls above, since it sets layout params on the two
        // buttons.
        pickpicforfont();
    }

    public void onBackPressed() {
        startActivity(new Intent(this, ANTMTC_TYPWRTR_FontMainActivity.class));
        finish();
    }

    void pickpicforfont() {
        // Sizes scale from a 1080x1920 reference. For example, a 720x1280 screen gives
        // 720*607/1080 = 404 px by 1280*114/1920 = 76 px. Both buttons share one LayoutParams
        // object.
        int width = this.getResources().getDisplayMetrics().widthPixels * 607 / 1080;
        int height = this.getResources().getDisplayMetrics().heightPixels * 114 / 1920;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(width, height);
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.setMargins(0, 0, 0, 0);
        this.fontcamera.setLayoutParams(layoutParams);
        this.fontgallery.setLayoutParams(layoutParams);
    }

    /**
     * Returns true below API 23, or when context or the list is null. Otherwise it returns true
     * only if every permission is granted, and an empty list also gives true.
     */
    public static boolean hasPermissions(Context context, String... permissions) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M || context == null || permissions == null) {
            return true;
        }
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled result leaves this screen open. For the camera, the
        // stored Uri is a file Uri for mFileTemp, not the content Uri handed to the camera.
        if (requestCode == this.CAMERA_CODE && resultCode == RESULT_OK) {
            ANTMTC_TYPWRTR_Utils.selectedImageUri = Uri.fromFile(mFileTemp);
            startActivity(new Intent(this, ANTMTC_TYPWRTR_EditImageActivity.class));
            finish();
        }
        if (requestCode == this.GALLERY_CODE && resultCode == RESULT_OK) {
            // On a gallery RESULT_OK, the Uri is read straight from data, which must not be null.
            selectedImageUri = data.getData();
            ANTMTC_TYPWRTR_Utils.selectedImageUri = selectedImageUri;
            startActivity(new Intent(this, ANTMTC_TYPWRTR_EditImageActivity.class));
            finish();
        }
    }
}
