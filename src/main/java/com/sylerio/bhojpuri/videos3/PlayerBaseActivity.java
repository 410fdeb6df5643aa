package com.sylerio.bhojpuri.videos3;

import android.app.Activity;

import com.google.android.youtube.player.d;

/**
 * Base of the screens that host a player; the player reports to it once it is ready.
 */
public abstract class PlayerBaseActivity extends Activity implements d.c {
    protected abstract d.e getPlayerProvider();
}
