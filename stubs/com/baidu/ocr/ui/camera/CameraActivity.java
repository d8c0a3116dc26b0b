/* Stand-in for Baidu OCR's CameraActivity (a device camera, not rebuilt): it takes no photo. It answers
   RESULT_OK when an image file already exists at the "outputFilePath" extra, else RESULT_CANCELED. */
package com.baidu.ocr.ui.camera;

import android.app.Activity;
import android.os.Bundle;

import java.io.File;

public class CameraActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String path = getIntent().getStringExtra("outputFilePath");
        boolean taken = path != null && new File(path).isFile();
        setResult(taken ? RESULT_OK : RESULT_CANCELED);
        finish();
    }
}
