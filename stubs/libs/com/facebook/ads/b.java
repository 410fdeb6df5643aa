// Stand-in for Facebook Audience Network's ad type (no ad network is reachable here).
package com.facebook.ads;

public interface b {
}
