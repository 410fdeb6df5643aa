// Stand-in for the image loader (Glide 3's with(context).load(url).centerCrop().into(view)), which
// needs the Android support library that no registry here serves: downloads on a worker thread,
// decodes with BitmapFactory and sets the bitmap on the main thread. A failed load leaves the view
// as it was.
package com.a.a;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class e_2 {
    private String url;
    private boolean centerCrop;

    public static e_2 a(Context context) {
        return new e_2();
    }

    public e_2 a(String url) {
        this.url = url;
        return this;
    }

    /** Centre-crop. */
    public e_2 a() {
        centerCrop = true;
        return this;
    }

    public void a(final ImageView view) {
        final String url = this.url;
        final boolean centerCrop = this.centerCrop;
        final Handler main = new Handler(Looper.getMainLooper());
        // Unlike Glide, there is no cache and no cancelling, so an earlier, slower load into the
        // same view can land last.
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Bitmap bitmap;
                try (InputStream in = new URL(url).openStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } catch (Exception e) {
                    return;
                }
                if (bitmap == null)
                    return;
                main.post(new Runnable() {
                    @Override
                    public void run() {
                        if (centerCrop)
                            view.setScaleType(ImageView.ScaleType.CENTER_CROP);
                        view.setImageBitmap(bitmap);
                    }
                });
            }
        }).start();
    }
}
