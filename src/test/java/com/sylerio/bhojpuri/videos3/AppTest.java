package com.sylerio.bhojpuri.videos3;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AppTest {
    @Test
    public void launcherLeadsToDetailsWhoseListShowsTheBackendsVideos() throws Exception {
        AppRunning.backend();
        assertNotNull(((MyApplication) RuntimeEnvironment.getApplication()).analytics);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertTrue(main.isFinishing());
        SingleVideoDetailsActivity details = AppRunning.startNext(main, SingleVideoDetailsActivity.class);
        final ListView list = details.findViewById(R.id.list_related_videos);
        AppRunning.waitFor(() -> list.getAdapter() != null);
        assertEquals(5, list.getAdapter().getCount());
        View row = list.getAdapter().getView(3, null, list);
        assertEquals("Monsoon Story", ((TextView) row.findViewById(R.id.txt_title)).getText().toString());
    }
}
