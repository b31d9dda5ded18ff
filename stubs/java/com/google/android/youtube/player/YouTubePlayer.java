// Stand-in for the YouTube player interface.
package com.google.android.youtube.player;

public interface YouTubePlayer {
    void setFullscreen(boolean fullscreen);

    void addFullscreenControlFlag(int flag);

    void loadVideo(String videoId);

    void setPlaybackEventListener(PlaybackEventListener l);

    void setPlayerStateChangeListener(PlayerStateChangeListener l);

    interface Provider {
    }

    interface OnInitializedListener {
        void onInitializationSuccess(Provider provider, YouTubePlayer player, boolean wasRestored);

        void onInitializationFailure(Provider provider, YouTubeInitializationResult result);
    }

    interface PlaybackEventListener {
        void onPlaying();

        void onPaused();

        void onStopped();

        void onBuffering(boolean buffering);

        void onSeekTo(int millis);
    }

    interface PlayerStateChangeListener {
        void onLoading();

        void onLoaded(String videoId);

        void onAdStarted();

        void onVideoStarted();

        void onVideoEnded();

        void onError(ErrorReason reason);
    }

    enum ErrorReason {
        /**
         * Only two reasons here; the real ErrorReason has many more, such as NOT_PLAYABLE.
         */
        NETWORK_ERROR, UNKNOWN
    }
}
