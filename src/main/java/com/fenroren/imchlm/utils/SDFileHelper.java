package com.fenroren.imchlm.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Environment;
import android.widget.Toast;

import com.fenroren.imchlm.share.OnekeyShare;
import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.BitmapCallback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Saves pictures to storage: a web page's image into the app's pictures folder (and offers it to share), and the
 * share poster as xiaoniu/share.jpg on the external storage, where the poster screen shares it from.
 */
public class SDFileHelper {

    /** Each call names the context it works in, so the one given here isn't kept. */
    public SDFileHelper(Context context) {
    }

    /** Fetches the image at url and saves it as fileName in the app's pictures folder; then shares it, if asked. */
    public void savePicture(final Context context, String url, final String fileName, final boolean share) {
        OkGo.<Bitmap>get(url).tag(context).execute(new BitmapCallback() {
            @Override
            public void onSuccess(Response<Bitmap> response) {
                File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
                File file = dir == null ? null : new File(dir, fileName);
                if (file == null || !write(response.body(), file)) {
                    Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
                } else if (share) {
                    OnekeyShare oks = new OnekeyShare();
                    oks.setImagePath(file.getAbsolutePath());
                    oks.show(context);
                } else {
                    Toast.makeText(context, "图片已保存", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<Bitmap> response) {
                super.onError(response);
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        });
    }

    /** Saves the poster as xiaoniu/share.jpg on the external storage. */
    public void saveBitmap(Bitmap bitmap) {
        write(bitmap, new File(Environment.getExternalStorageDirectory(), "xiaoniu/share.jpg"));
    }

    private static boolean write(Bitmap bitmap, File file) {
        if (bitmap == null || !file.getParentFile().isDirectory() && !file.getParentFile().mkdirs()) {
            return false;
        }
        try (FileOutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
        } catch (IOException e) {
            return false;
        }
    }
}
