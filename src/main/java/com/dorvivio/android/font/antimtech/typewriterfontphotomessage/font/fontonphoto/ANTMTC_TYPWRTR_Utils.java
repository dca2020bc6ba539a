/*
 * Static fields shared between screens; selectedImageUri passes the chosen photo onward and
 * TEMP_FILE_NAME names the camera output.
 */
package com.dorvivio.android.font.antimtech.typewriterfontphotomessage.font.fontonphoto;

import android.graphics.Bitmap;
import android.net.Uri;

public class ANTMTC_TYPWRTR_Utils {
    public static Bitmap imagebitmap;
    public static Uri selectedImageUri;
    public static final String TEMP_FILE_NAME = "temp.jpg";
    public static String Username = null;
}
