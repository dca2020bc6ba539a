/*
 * Stand-in for the phone's GPU, which this host lacks: a Robolectric shadow of GPUImage, named in
 * robolectric.properties. It constructs without OpenGL ES and hands back a copy of the bitmap in
 * place of the GPU's filtered one.
 */
package host;

import android.content.Context;
import android.graphics.Bitmap;

import jp.co.cyberagent.android.gpuimage.GPUImage;
import jp.co.cyberagent.android.gpuimage.GPUImageFilter;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

@Implements(GPUImage.class)
public class ShadowGPUImage {

    @Implementation
    protected void __constructor__(Context context) {
    }

    /**
     * The filter is ignored, whereas GPUImage applies the filter set here when filtering.
     */
    @Implementation
    protected void setFilter(GPUImageFilter filter) {
    }

    @Implementation
    protected Bitmap getBitmapWithFilterApplied(Bitmap bitmap) {
        return bitmap.copy(bitmap.getConfig(), true);
    }
}
