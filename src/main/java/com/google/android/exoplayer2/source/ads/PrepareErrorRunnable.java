/*
 * Reports an ad preparation failure to the ads loader when run.
 */
package com.google.android.exoplayer2.source.ads;

import java.io.IOException;

class PrepareErrorRunnable implements Runnable {
    final AdsMediaSource.AdPrepareErrorListener prepareErrorListener;
    final IOException exception;

    PrepareErrorRunnable(AdsMediaSource.AdPrepareErrorListener listener, IOException exception) {
        this.prepareErrorListener = listener;
        this.exception = exception;
    }

    @Override
    public void run() {
        // Group and in-group ad indices come from the error listener, identifying which ad the
        // exception belongs to.
        this.prepareErrorListener.adsMediaSource.adsLoader.handlePrepareError(this.prepareErrorListener.adGroupIndex, this.prepareErrorListener.adIndexInAdGroup, this.exception);
    }

}
