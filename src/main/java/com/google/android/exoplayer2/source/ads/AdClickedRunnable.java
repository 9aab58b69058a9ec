/*
 * Forwards an ad-click notification to the owning media source's event listener when run, doing
 * nothing if the component listener was released.
 */
package com.google.android.exoplayer2.source.ads;

class AdClickedRunnable implements Runnable {
    final AdsMediaSource.ComponentListener componentListener;

    AdClickedRunnable(AdsMediaSource.ComponentListener listener) {
        this.componentListener = listener;
    }

    @Override
    public void run() {
        if (!this.componentListener.released) {
            this.componentListener.adsMediaSource.eventListener.onAdClicked();
        }
    }

}
