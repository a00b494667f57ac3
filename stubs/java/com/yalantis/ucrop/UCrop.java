// Stand-in for the uCrop fork's (io.github.lucksiege:ucrop) com.yalantis.ucrop.UCrop: no registry
// serves that fork; only the members this app calls. There is no crop screen: start() crops the
// source to the centred aspect ratio, scales it within the maximum size, writes it to the
// destination, and hands the fragment the result Intent a finished crop screen would return.
package com.yalantis.ucrop;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import androidx.fragment.app.Fragment;

import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class UCrop {
    public static final String EXTRA_OUTPUT_URI = "com.yalantis.ucrop.OutputUri";
    public static final String EXTRA_OUTPUT_CROP_ASPECT_RATIO = "com.yalantis.ucrop.CropAspectRatio";
    public static final String EXTRA_OUTPUT_IMAGE_WIDTH = "com.yalantis.ucrop.ImageWidth";
    public static final String EXTRA_OUTPUT_IMAGE_HEIGHT = "com.yalantis.ucrop.ImageHeight";
    public static final String EXTRA_OUTPUT_OFFSET_X = "com.yalantis.ucrop.OffsetX";
    public static final String EXTRA_OUTPUT_OFFSET_Y = "com.yalantis.ucrop.OffsetY";
    public static final String EXTRA_ERROR = "com.yalantis.ucrop.Error";
    public static final int RESULT_ERROR = 96;

    private final Uri source;
    private final Uri destination;
    private Options options = new Options();

    private UCrop(Uri source, Uri destination) {
        this.source = source;
        this.destination = destination;
    }

    /** dataSource lists the picked paths; only the single source Uri is cropped here. */
    public static UCrop of(Uri source, Uri destination, ArrayList<String> dataSource) {
        return new UCrop(source, destination);
    }

    /** The engine loads pictures into the crop screen, which this stand-in does not have. */
    public void setImageEngine(UCropImageEngine engine) {
    }

    public UCrop withOptions(Options options) {
        this.options = options;
        return this;
    }

    /** Crops now and delivers the result to fragment.onActivityResult(requestCode, ...) on the main thread. */
    public void start(Context context, Fragment fragment, int requestCode) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_OK;
            try {
                crop(context.getContentResolver(), data);
            } catch (Exception e) {
                resultCode = RESULT_ERROR;
                data.putExtra(EXTRA_ERROR, e);
            }
            fragment.onActivityResult(requestCode, resultCode, data);
        });
    }

    private void crop(ContentResolver resolver, Intent data) throws Exception {
        BitmapFactory.Options decode = new BitmapFactory.Options();
        decode.inJustDecodeBounds = true;
        try (InputStream in = resolver.openInputStream(source)) {
            BitmapFactory.decodeStream(in, null, decode);
        }
        // Decode at the smallest power-of-two reduction that still covers the maximum size.
        int sample = 1;
        if (options.maxWidth > 0 && options.maxHeight > 0) {
            while (decode.outWidth / (sample * 2) >= options.maxWidth
                    && decode.outHeight / (sample * 2) >= options.maxHeight) sample *= 2;
        }
        decode.inJustDecodeBounds = false;
        decode.inSampleSize = sample;
        Bitmap full;
        try (InputStream in = resolver.openInputStream(source)) {
            full = BitmapFactory.decodeStream(in, null, decode);
        }
        if (full == null) throw new IllegalArgumentException("Cannot decode " + source);

        int w = full.getWidth(), h = full.getHeight();
        if (options.aspectX > 0 && options.aspectY > 0) {
            if (w * options.aspectY > h * options.aspectX) w = Math.round(h * options.aspectX / options.aspectY);
            else h = Math.round(w * options.aspectY / options.aspectX);
        }
        int x = (full.getWidth() - w) / 2, y = (full.getHeight() - h) / 2;
        float scale = 1f;
        if (options.maxWidth > 0 && options.maxHeight > 0) {
            scale = Math.min(1f, Math.min((float) options.maxWidth / w, (float) options.maxHeight / h));
        }
        Matrix matrix = new Matrix();
        matrix.setScale(scale, scale);
        Bitmap out = Bitmap.createBitmap(full, x, y, w, h, matrix, true);
        try (OutputStream os = resolver.openOutputStream(destination)) {
            out.compress(options.format, options.quality, os);
        }

        data.putExtra(EXTRA_OUTPUT_URI, destination)
                .putExtra(EXTRA_OUTPUT_CROP_ASPECT_RATIO, (float) w / h)
                .putExtra(EXTRA_OUTPUT_IMAGE_WIDTH, out.getWidth())
                .putExtra(EXTRA_OUTPUT_IMAGE_HEIGHT, out.getHeight())
                .putExtra(EXTRA_OUTPUT_OFFSET_X, x * sample)
                .putExtra(EXTRA_OUTPUT_OFFSET_Y, y * sample);
    }

    /** Crop settings. The ones that only style the crop screen are accepted and have no effect. */
    public static class Options {
        private Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        private int quality = 90;
        private int maxWidth;
        private int maxHeight;
        private float aspectX;
        private float aspectY;

        public void isCropDragSmoothToCenter(boolean smooth) {
        }

        public void setHideBottomControls(boolean hide) {
        }

        public void withMaxResultSize(int width, int height) {
            maxWidth = width;
            maxHeight = height;
        }

        public void withAspectRatio(float x, float y) {
            aspectX = x;
            aspectY = y;
        }

        public void setCircleDimmedLayer(boolean circle) {
        }

        public void setCompressionQuality(int quality) {
            this.quality = quality;
        }

        public void setCompressionFormat(Bitmap.CompressFormat format) {
            this.format = format;
        }

        public void setStatusBarColor(int color) {
        }
    }
}
