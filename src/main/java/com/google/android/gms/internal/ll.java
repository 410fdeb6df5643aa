/*
 * Callback contract taking a mute flag, or an availability flag with a float level.
 */
package com.google.android.gms.internal;

public interface ll {
    void b(boolean mute);
    void a(boolean available, float level);
}
