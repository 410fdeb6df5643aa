// Stand-in for Facebook Audience Network's ad error; the stand-in ads report only "no fill".
package com.facebook.ads;

public class c {
}
