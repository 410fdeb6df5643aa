package com.sylerio.bhojpuri.videos3;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The start: runs the app under Robolectric against the backend stand-in, prints the related
 * videos that the details screen lists and saves the screen as target/screen.png.
 * Run with mvn -B test -Dtest=AppStart.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {
    @Test
    public void start() throws Exception {
        AppRunning.backend();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        SingleVideoDetailsActivity details = AppRunning.startNext(main, SingleVideoDetailsActivity.class);
        final View screen = details.getWindow().getDecorView();
        final ListView list = details.findViewById(R.id.list_related_videos);
        AppRunning.waitFor(() -> {
            AppRunning.layOut(screen);
            if (list.getAdapter() == null || list.getChildCount() < list.getAdapter().getCount())
                return false;
            for (int i = 0; i < list.getChildCount(); i++) {
                ImageView thumbnail = list.getChildAt(i).findViewById(R.id.img_thumbnail);
                if (!(thumbnail.getDrawable() instanceof BitmapDrawable))
                    return false;
            }
            return true;
        });
        for (int i = 0; i < list.getChildCount(); i++)
            System.out.println(((TextView) list.getChildAt(i).findViewById(R.id.txt_title)).getText());
        Bitmap picture = Bitmap.createBitmap(720, 1280, Bitmap.Config.ARGB_8888);
        screen.draw(new Canvas(picture));
        try (OutputStream out = new FileOutputStream("target/screen.png")) {
            picture.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screen saved as target/screen.png");
    }
}
