// Stand-in for the media player library's player (not rebuilt here): only the handler on whose
// thread the ad events of an AdsMediaSource run.
package com.google.android.exoplayer2;

import android.os.Handler;

/**
 * A class built around a given handler, whereas the library's ExoPlayer is an interface.
 */
public class ExoPlayer {
    private final Handler handler;

    public ExoPlayer(Handler handler) {
        this.handler = handler;
    }

    public Handler getHandler() {
        return handler;
    }
}
