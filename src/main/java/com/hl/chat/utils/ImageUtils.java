/*
 * Writes a bitmap into the device's shared image collection through MediaStore. It inserts a row
 * naming the file, streams a full-quality JPEG into the returned Uri, and deletes that row again
 * if writing fails, so a failed save leaves no empty entry. The user sees a toast in every case.
 */
package com.hl.chat.utils;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.Toast;

import java.io.OutputStream;

public class ImageUtils {

    /**
     * Saves bmp as a JPEG in the gallery (Pictures) and tells the user how it went.
     */
    public static boolean saveImageToGallery(Context context, Bitmap bmp) {
        if (bmp == null) {
            Toast.makeText(context, "图片为空，保存失败", Toast.LENGTH_SHORT).show();
            return false;
        }
        // A millisecond count keeps file names distinct between saves, unless two saves land in
        // the same millisecond.
        String name = "IMG_" + System.currentTimeMillis() + ".jpg";
        ContentValues values = new ContentValues();
        values.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
        // RELATIVE_PATH is only available from API 29, so older versions get no folder hint.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES);
        }
        ContentResolver resolver = context.getContentResolver();
        Uri uri = null;
        boolean ok = false;
        try {
            uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri != null) {
                try (OutputStream out = resolver.openOutputStream(uri)) {
                    // A null stream counts as a failure, and compress returns false when encoding
                    // fails.
                    ok = out != null && bmp.compress(Bitmap.CompressFormat.JPEG, 100, out);
                }
            }
        } catch (Exception e) {
            ok = false;
        }
        if (!ok && uri != null) {
            resolver.delete(uri, null, null);
        }
        Toast.makeText(context, ok ? "保存成功" : "保存失败", Toast.LENGTH_SHORT).show();
        return ok;
    }
}
