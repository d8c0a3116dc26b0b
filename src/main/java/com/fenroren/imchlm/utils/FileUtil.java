package com.fenroren.imchlm.utils;

import android.content.Context;

import java.io.File;

public class FileUtil {

    /** Where the bank card photo is saved for OCR. */
    public static File getSaveFile(Context context) {
        return new File(context.getFilesDir(), "pic.jpg");
    }
}
