package com.galmeto.dripopcircle.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.Toast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片保存: pictures from web pages go to the phone's gallery; a page drawn as an image goes to
 * a file for sharing.
 */
public class ImageSaver {

    /**
     * Adds bitmap to the gallery and tells the user whether it worked. Web pages call this from
     * their script thread, so the toast is handed to the screen's thread.
     */
    public static void saveBitmap(final Activity activity, Bitmap bitmap) {
        String uri = bitmap == null ? null
                : MediaStore.Images.Media.insertImage(activity.getContentResolver(), bitmap, "img_" + System.currentTimeMillis(), null);
        final String message = uri != null ? "图片已保存到相册" : "图片保存失败";
        activity.runOnUiThread(() -> Toast.makeText(activity, message, Toast.LENGTH_SHORT).show());
    }

    public static void saveImage(Activity activity, Bitmap bitmap) {
        saveBitmap(activity, bitmap);
    }

    /** Measures and lays the view out at exactly width x height, so it can be drawn off screen. */
    public static void layoutView(View view, int width, int height) {
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
    }

    /**
     * Draws the view into &lt;name&gt;.png in the app's pictures folder and returns the file's path;
     * the path is returned even when the file could not be written.
     */
    public static String saveViewToFile(Context context, View view, String name) {
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File file = new File(dir != null ? dir : context.getFilesDir(), name + ".png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, view.getWidth()), Math.max(1, view.getHeight()), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        } catch (IOException e) {
            LogUtils.e("ImageSaver", e.toString());
        }
        return file.getAbsolutePath();
    }
}
