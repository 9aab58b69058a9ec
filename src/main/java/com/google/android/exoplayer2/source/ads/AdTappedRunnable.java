/*
 * Forwards an ad-tap notification to the media source's event listener when run, unless the
 * component listener has already been marked released.
 */
package com.google.android.exoplayer2.source.ads;

class AdTappedRunnable implements Runnable {
    final AdsMediaSource.ComponentListener componentListener;

    AdTappedRunnable(AdsMediaSource.ComponentListener listener) {
        this.componentListener = listener;
    }

    @Override
    public void run() {
        if (!this.componentListener.released) {
            this.componentListener.adsMediaSource.eventListener.onAdTapped();
        }
    }
}
