// Stand-in for the media player library's ads loader interface; the app hands in its loader.
package com.google.android.exoplayer2.source.ads;

import android.view.ViewGroup;

import com.google.android.exoplayer2.ExoPlayer;

import java.io.IOException;

public interface AdsLoader {

    /** What the loader reports back to its source. */
    interface EventListener {
        void onAdPlaybackState(AdPlaybackState adPlaybackState);

        void onAdClicked();

        void onAdTapped();
    }

    void attachPlayer(ExoPlayer player, EventListener eventListener, ViewGroup adUiViewGroup);

    void detachPlayer();

    void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception);
}
