/* Stand-in for Baidu OCR's CameraActivity (a device camera, not rebuilt): it takes a plain picture, a small
   solid-colour PNG written to the "outputFilePath" extra, and answers RESULT_OK; RESULT_CANCELED when it can't
   write there. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;

import java.io.FileOutputStream;
import java.io.IOException;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        boolean taken = false;
        if (path != null) {
            Bitmap picture = Bitmap.createBitmap(64, 40, Bitmap.Config.ARGB_8888);
            picture.eraseColor(Color.GRAY);
            try (FileOutputStream out = new FileOutputStream(path)) {
                taken = picture.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                // not taken: RESULT_CANCELED
            }
        }
        setResult(taken ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
