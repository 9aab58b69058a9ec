// Stand-in for the media player library's ads media source (a media player is not rebuilt here):
// it creates the ad event runnables of this package and posts them on the player's handler.
package com.google.android.exoplayer2.source.ads;

import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.IOException;

public final class AdsMediaSource {

    /** Told of the ad clicks and taps. */
    public interface EventListener {
        void onAdClicked();

        void onAdTapped();
    }

    final AdsLoader adsLoader;
    final ViewGroup adUiViewGroup;
    final EventListener eventListener;
    private Handler playerHandler;
    private ComponentListener componentListener;
    private AdPlaybackState adPlaybackState;

    /**
     * Takes no content media source, unlike the library's AdsMediaSource, which wraps the content
     * that its ads play around.
     */
    public AdsMediaSource(AdsLoader adsLoader, ViewGroup adUiViewGroup, EventListener eventListener) {
        this.adsLoader = adsLoader;
        this.adUiViewGroup = adUiViewGroup;
        this.eventListener = eventListener;
    }

    /** Attaches the player to the ads loader on the player's thread. */
    public void prepareSource(ExoPlayer player) {
        playerHandler = player.getHandler();
        componentListener = new ComponentListener(this);
        playerHandler.post(new AttachPlayerRunnable(this, player, componentListener));
    }

    /** Events already posted are dropped from now on; the loader is detached. */
    public void releaseSource() {
        componentListener.released = true;
        playerHandler.post(new DetachPlayerRunnable(this));
    }

    /** The listener for the failure to prepare one ad. */
    public AdPrepareErrorListener createPrepareErrorListener(int adGroupIndex, int adIndexInAdGroup) {
        return new AdPrepareErrorListener(this, adGroupIndex, adIndexInAdGroup);
    }

    /**
     * Only stores the state, whereas the library's source also rebuilds its timeline from it.
     */
    void onAdPlaybackState(AdPlaybackState adPlaybackState) {
        this.adPlaybackState = adPlaybackState;
    }

    public AdPlaybackState getAdPlaybackState() {
        return adPlaybackState;
    }

    final class ComponentListener implements AdsLoader.EventListener {
        final AdsMediaSource adsMediaSource;
        volatile boolean released;

        ComponentListener(AdsMediaSource adsMediaSource) {
            this.adsMediaSource = adsMediaSource;
        }

        @Override
        public void onAdPlaybackState(AdPlaybackState adPlaybackState) {
            playerHandler.post(new AdPlaybackStateRunnable(this, adPlaybackState));
        }

        @Override
        public void onAdClicked() {
            playerHandler.post(new AdClickedRunnable(this));
        }

        @Override
        public void onAdTapped() {
            playerHandler.post(new AdTappedRunnable(this));
        }
    }

    public final class AdPrepareErrorListener {
        final AdsMediaSource adsMediaSource;
        final int adGroupIndex;
        final int adIndexInAdGroup;

        AdPrepareErrorListener(AdsMediaSource adsMediaSource, int adGroupIndex, int adIndexInAdGroup) {
            this.adsMediaSource = adsMediaSource;
            this.adGroupIndex = adGroupIndex;
            this.adIndexInAdGroup = adIndexInAdGroup;
        }

        public void onPrepareError(IOException exception) {
            playerHandler.post(new PrepareErrorRunnable(this, exception));
        }
    }
}
