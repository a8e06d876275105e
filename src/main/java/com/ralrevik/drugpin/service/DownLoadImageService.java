/*
 * Streams the URL into a timestamp-named .png file, decodes that file to confirm it holds an
 * image, then passes it to MediaCan.Companion.insertImage. On success both onDownLoadSuccess
 * overloads are posted together, file first and bitmap second; any exception along the way becomes
 * a single onDownLoadFailed.
 */
package com.ralrevik.drugpin.service;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;

import com.quasavan.yxcy.util.MediaCan;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads an image into the app's pictures folder and saves it to the gallery. Run it on a
 * worker thread; the callback is told on the main thread.
 */
public class DownLoadImageService implements Runnable {
    private final Context context;
    private final String url;
    private final ImageDownLoadCallBack callBack;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DownLoadImageService(Context context, String url, ImageDownLoadCallBack callBack) {
        this.context = context;
        this.url = url;
        this.callBack = callBack;
    }

    @Override
    public void run() {
        try {
            File file = new File(context.getExternalFilesDir(Environment.DIRECTORY_PICTURES),
                    System.currentTimeMillis() + ".png");
            // getInputStream throws for an HTTP error status, which ends in onDownLoadFailed
            // rather than an error page being saved.
            HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
            try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                // Copies in 8 KB chunks; read returns -1 at end of stream, and only the bytes read
                // on each pass are written.
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                }
            } finally {
                // Runs whether or not the copy finished; the streams are already closed by then,
                // since try-with-resources closes them before finally.
                connection.disconnect();
            }
            final Bitmap bitmap = BitmapFactory.decodeFile(file.getAbsolutePath());
            // decodeFile returns null for bytes it cannot read as an image, so a non-image
            // download is turned into the failure path.
            if (bitmap == null) {
                throw new IllegalStateException("not an image: " + url);
            }
            MediaCan.Companion.insertImage(context, file);
            final File saved = file;
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onDownLoadSuccess(saved);
                    callBack.onDownLoadSuccess(bitmap);
                }
            });
        } catch (Exception e) {
            mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    callBack.onDownLoadFailed();
                }
            });
        }
    }

    public interface ImageDownLoadCallBack {
        void onDownLoadSuccess(Bitmap bitmap);

        void onDownLoadSuccess(File file);

        void onDownLoadFailed();
    }
}
