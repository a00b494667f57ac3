// Stand-in for ExoPlayer's removed com.google.android.exoplayer2.ExoPlayerFactory: the served
// ExoPlayer versions no longer have it; only the member this app calls, handed on to 2.14.2's builder.
package com.google.android.exoplayer2;

import android.content.Context;

public final class ExoPlayerFactory {
    private ExoPlayerFactory() {
    }

    public static SimpleExoPlayer newSimpleInstance(Context context) {
        return new SimpleExoPlayer.Builder(context).build();
    }
}
