// Stand-in for the YouTube player API's player interface and its nested listener types, under
// their decompiled names. The YouTube service is not reachable here; YouTubePlayerView gives a
// stand-in player.
package com.google.android.youtube.player;

public interface d {
    /** Fullscreen listener. */
    interface b {
        void a(boolean fullscreen);
    }

    /** Initialisation listener: the player is ready. */
    interface c {
        void a(e provider, d player, boolean wasRestored);
    }

    /** Player provider. */
    interface e {
    }

    /** Player state listener. */
    interface d_2 {
        /** Loaded. */
        void a(String videoId);

        void a();

        void b();

        void c();

        void d();

        void a(a_2 reason);
    }

    /** Error reason. */
    enum a_2 {
    }

    /** Load video. */
    void a(String videoId);

    /** Play. */
    void a();

    /** Add fullscreen control flag. */
    void b(int flag);

    /** Set fullscreen control flags. */
    void a(int flags);

    /** Fullscreen control flags. */
    int d();

    void a(b listener);

    void a(d_2 listener);

    /** Is fullscreen. */
    boolean c();

    /** Leave fullscreen. */
    void b();
}
