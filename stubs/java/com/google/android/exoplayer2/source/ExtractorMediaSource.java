// Stand-in for ExoPlayer's removed com.google.android.exoplayer2.source.ExtractorMediaSource: the
// served ExoPlayer versions no longer have it; only the members this app calls, handed on to
// 2.14.2's ProgressiveMediaSource.
package com.google.android.exoplayer2.source;

import android.net.Uri;

import com.google.android.exoplayer2.upstream.DataSource;

public final class ExtractorMediaSource {
    private ExtractorMediaSource() {
    }

    public static final class Factory {
        private final DataSource.Factory dataSourceFactory;

        public Factory(DataSource.Factory dataSourceFactory) {
            this.dataSourceFactory = dataSourceFactory;
        }

        @SuppressWarnings("deprecation")
        public MediaSource createMediaSource(Uri uri) {
            return new ProgressiveMediaSource.Factory(dataSourceFactory).createMediaSource(uri);
        }
    }
}
