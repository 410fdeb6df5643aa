// Stand-in for the support library's MultiDex: the Android versions the app runs on load all dex
// files themselves, so install has nothing to do.
package android.support.b;

import android.content.Context;

public class a_2 {
    public static void a(Context context) {
    }
}
