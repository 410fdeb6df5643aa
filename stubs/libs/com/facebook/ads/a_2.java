// Stand-in for Facebook Audience Network's ad listener.
package com.facebook.ads;

public class a_2 {
    /** Loaded. */
    public void a(b ad) {
    }

    /** Failed to load. */
    public void a(b ad, c error) {
    }

    /** Dismissed. */
    public void d(b ad) {
    }
}
