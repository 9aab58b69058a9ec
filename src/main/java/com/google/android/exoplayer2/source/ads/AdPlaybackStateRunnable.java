/*
 * Carries one ad playback state to the owning media source when run, so the state captured at
 * construction is delivered later.
 */
package com.google.android.exoplayer2.source.ads;

class AdPlaybackStateRunnable implements Runnable {
    final AdsMediaSource.ComponentListener componentListener;
    final AdPlaybackState adPlaybackState;

    AdPlaybackStateRunnable(AdsMediaSource.ComponentListener listener, AdPlaybackState state) {
        this.componentListener = listener;
        this.adPlaybackState = state;
    }

    @Override
    public void run() {

        // A released listener drops the update entirely.
        if (this.componentListener.released) {
            return;
        }

        this.componentListener.adsMediaSource.onAdPlaybackState(this.adPlaybackState);
    }

}
