/*
 * Checks that AdsMediaSource forwards ad events and load errors to its listeners and loader only
 * until release. A fake AdsLoader records every call as a string, the source's listener adds its
 * own, and the test compares the whole sequence at the end. Main-looper idles between steps let
 * posted work run before each check.
 */
package com.google.android.exoplayer2.source.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.exoplayer2.ExoPlayer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdsMediaSourceTest {

    /**
     * Both the fake loader and the source listener append here, so the order across them is kept.
     */
    private final List<String> events = new ArrayList<>();
    /**
     * The listener the source handed to attachPlayer, used by the test to play the loader's side.
     */
    private AdsLoader.EventListener attached;

    private final AdsLoader loader = new AdsLoader() {
        @Override
        public void attachPlayer(ExoPlayer player, EventListener eventListener, ViewGroup adUiViewGroup) {
            attached = eventListener;
            // Records whether a UI view group came with the attach; the FrameLayout passed in
            // makes it "attach true".
            events.add("attach " + (adUiViewGroup != null));
        }

        @Override
        public void detachPlayer() {
            events.add("detach");
        }

        @Override
        public void handlePrepareError(int adGroupIndex, int adIndexInAdGroup, IOException exception) {
            // Group and index identify the failing ad: createPrepareErrorListener(1, 2) gives
            // "error 1/2 timeout".
            events.add("error " + adGroupIndex + "/" + adIndexInAdGroup + " " + exception.getMessage());
        }
    };

    @Test
    public void adEventsArriveUntilRelease() {
        AdsMediaSource source = new AdsMediaSource(loader, new FrameLayout(RuntimeEnvironment.getApplication()),
                new AdsMediaSource.EventListener() {
                    @Override
                    public void onAdClicked() {
                        events.add("clicked");
                    }

                    @Override
                    public void onAdTapped() {
                        events.add("tapped");
                    }
                });
        source.prepareSource(new ExoPlayer(new Handler(Looper.getMainLooper())));
        // Runs whatever the source posted, so attachPlayer has been called before attached is
        // read.
        shadowOf(Looper.getMainLooper()).idle();
        AdsLoader.EventListener listener = attached;

        // Ad groups at 0 µs and 30 000 000 µs: a preroll and one at 30 s.
        AdPlaybackState state = new AdPlaybackState(0L, 30_000_000L);
        listener.onAdPlaybackState(state);
        listener.onAdClicked();
        listener.onAdTapped();
        source.createPrepareErrorListener(1, 2).onPrepareError(new IOException("timeout"));
        shadowOf(Looper.getMainLooper()).idle();
        // The same instance: the state is passed through, not rebuilt.
        assertSame(state, source.getAdPlaybackState());

        // queued before release, run after it: dropped
        listener.onAdPlaybackState(new AdPlaybackState(0L));
        listener.onAdClicked();
        listener.onAdTapped();
        // Released while three events still wait on the looper.
        source.releaseSource();
        shadowOf(Looper.getMainLooper()).idle();
        assertSame(state, source.getAdPlaybackState());
        // One entry for each first-batch call, the error, then the detach from release; the second
        // batch adds nothing.
        assertEquals(List.of("attach true", "clicked", "tapped", "error 1/2 timeout", "detach"), events);
    }
}
