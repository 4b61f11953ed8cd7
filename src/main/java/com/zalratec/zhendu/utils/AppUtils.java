/*
 * Holds one application context for helpers that get no Context, and loads, scales and saves
 * bitmaps on local files. init must run before getAppContext returns anything but null, because
 * mContext is set nowhere else.
 */
package com.zalratec.zhendu.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class AppUtils {

    private static Context mContext;

    /**
     * 保存应用上下文，供无需传入context的工具使用
     */
    public static void init(Context context) {
        // Storing the application context rather than the caller's keeps an Activity passed in
        // from being held by the static field.
        mContext = context.getApplicationContext();
    }

    public static Context getAppContext() {
        return mContext;
    }

    /**
     * 读取本地图片，文件不存在时返回null
     */
    public static Bitmap loadBitmap(String path) {
        // A missing path or a directory yields null before any decoding is tried.
        if (!new File(path).isFile())
            return null;
        return BitmapFactory.decodeFile(path);
    }

    /**
     * 缩放成指定宽高的新图
     */
    public static Bitmap loadBitmap(Bitmap bitmap, int width, int height) {
        return Bitmap.createScaledBitmap(bitmap, width, height, true);
    }

    /**
     * 保存图片，按文件名选择格式（.png为PNG，其余为JPEG），并创建所需的目录
     */
    public static void save(Bitmap bitmap, File file) throws FileNotFoundException {
        File parent = file.getParentFile();
        // The result of mkdirs is not checked; if the directory still does not exist, the stream
        // below throws FileNotFoundException.
        if (parent != null)
            parent.mkdirs();
        // Only the case-insensitive suffix decides: photo.PNG is written as PNG, cover.webp as
        // JPEG.
        boolean png = file.getName().toLowerCase().endsWith(".png");
        FileOutputStream out = new FileOutputStream(file);
        try {
            bitmap.compress(png ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG, 100, out);
        } finally {
            try {
                // Closing in finally releases the file even when compress throws; a close error is
                // only printed, not rethrown.
                out.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
