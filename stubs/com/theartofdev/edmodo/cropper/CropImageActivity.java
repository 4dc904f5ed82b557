// Stand-in for the unserved Android Image Cropper library (CropImage): a screen that crops the picked
// image to the requested aspect ratio, centred, and hands back the cropped file.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent in = getIntent();
        Bitmap source;
        try (InputStream stream = getContentResolver().openInputStream(in.getParcelableExtra(CropImage.EXTRA_SOURCE))) {
            source = BitmapFactory.decodeStream(stream);
        } catch (IOException | RuntimeException e) {
            finishWithError(e);
            return;
        }
        if (source == null) {
            finishWithError(new IOException("not an image"));
            return;
        }
        // The crop is taken from the centre at once, before anything is shown, and cannot be moved
        // or resized; the library gives a crop window the user can drag.
        Bitmap cropped = crop(source, in.getIntExtra(CropImage.EXTRA_ASPECT_X, 1),
                in.getIntExtra(CropImage.EXTRA_ASPECT_Y, 1), in.getBooleanExtra(CropImage.EXTRA_FIXED, false));

        FrameLayout root = new FrameLayout(this);
        ImageView preview = new ImageView(this);
        preview.setImageBitmap(cropped);
        root.addView(preview);
        Button crop = new Button(this);
        crop.setText(android.R.string.ok);
        crop.setOnClickListener(v -> finishWithCrop(cropped));
        root.addView(crop, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        setContentView(root);
    }

    /** The largest centred part of the image with the aspect ratio (the whole image when not fixed). */
    static Bitmap crop(Bitmap source, int aspectX, int aspectY, boolean fixed) {
        if (!fixed || aspectX <= 0 || aspectY <= 0) {
            return source;
        }
        int width = source.getWidth(), height = source.getHeight();
        if ((long) width * aspectY > (long) height * aspectX) {
            width = (int) ((long) height * aspectX / aspectY);
        } else {
            height = (int) ((long) width * aspectY / aspectX);
        }
        return Bitmap.createBitmap(source, (source.getWidth() - width) / 2, (source.getHeight() - height) / 2, width, height);
    }

    private void finishWithCrop(Bitmap cropped) {
        // Saved as PNG here; the library's default output format is JPEG.
        File file = new File(getCacheDir(), "cropped_" + System.currentTimeMillis() + ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            cropped.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            finishWithError(e);
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra(CropImage.EXTRA_RESULT, Uri.fromFile(file)));
        finish();
    }

    private void finishWithError(Exception error) {
        setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, new Intent().putExtra(CropImage.EXTRA_ERROR, error));
        finish();
    }
}
