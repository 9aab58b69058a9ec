// Stand-in for the media player library's ad playback state: the ad group times it reports.
package com.google.android.exoplayer2.source.ads;

public final class AdPlaybackState {
    public final long[] adGroupTimesUs;

    public AdPlaybackState(long... adGroupTimesUs) {
        this.adGroupTimesUs = adGroupTimesUs;
    }
}
