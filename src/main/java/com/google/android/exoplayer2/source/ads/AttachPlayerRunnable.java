/*
 * Attaches a player to the media source's ads loader when run, together with the component
 * listener.
 */
package com.google.android.exoplayer2.source.ads;

import com.google.android.exoplayer2.ExoPlayer;

class AttachPlayerRunnable implements Runnable {
    final AdsMediaSource adsMediaSource;
    final ExoPlayer player;
    final AdsMediaSource.ComponentListener componentListener;

    AttachPlayerRunnable(AdsMediaSource source, ExoPlayer player, AdsMediaSource.ComponentListener listener) {
        this.adsMediaSource = source;
        this.player = player;
        this.componentListener = listener;
    }

    @Override
    public void run() {
        // The ad UI view group is read from the source at run time, not captured at construction.
        this.adsMediaSource.adsLoader.attachPlayer(this.player, this.componentListener, this.adsMediaSource.adUiViewGroup);
    }


}
