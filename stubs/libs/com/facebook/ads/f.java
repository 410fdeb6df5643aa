// Stand-in for Facebook Audience Network's banner sizes.
package com.facebook.ads;

public class f {
    /** The 50dp high banner. */
    public static final f a = new f();
}
