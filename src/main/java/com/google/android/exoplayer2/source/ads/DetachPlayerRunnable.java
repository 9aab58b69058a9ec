/*
 * Detaches the player from the media source's ads loader when run; it captures only the source.
 */
package com.google.android.exoplayer2.source.ads;

class DetachPlayerRunnable implements Runnable {
    final AdsMediaSource adsMediaSource;

    DetachPlayerRunnable(AdsMediaSource source) {
        this.adsMediaSource = source;
    }

    @Override
    public void run() {
        this.adsMediaSource.adsLoader.detachPlayer();
    }


}
