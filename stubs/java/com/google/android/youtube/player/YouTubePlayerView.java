// Stand-in for the YouTube player view: no player service, a local player only shows the video id.
package com.google.android.youtube.player;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.TextView;

public class YouTubePlayerView extends FrameLayout implements YouTubePlayer.Provider {
    public final Player player;

    public YouTubePlayerView(Context context) {
        this(context, null);
    }

    public YouTubePlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        TextView label = new TextView(context);
        label.setTextColor(Color.WHITE);
        addView(label);
        player = new Player(label);
    }

    /**
     * Ignores apiKey and reports success at once, on the calling thread. The real view first
     * connects to the YouTube service and can report failure.
     */
    public void initialize(String apiKey, YouTubePlayer.OnInitializedListener l) {
        l.onInitializationSuccess(this, player, false);
    }

    public static class Player implements YouTubePlayer {
        private final TextView label;
        public String video;
        public boolean fullscreen;
        public int controlFlags;
        public PlaybackEventListener playbackListener;
        public PlayerStateChangeListener stateListener;

        Player(TextView label) {
            this.label = label;
        }

        @Override
        public void setFullscreen(boolean fullscreen) {
            this.fullscreen = fullscreen;
        }

        @Override
        public void addFullscreenControlFlag(int flag) {
            controlFlags |= flag;
        }

        @Override
        public void loadVideo(String videoId) {
            video = videoId;
            label.setText("Video: " + videoId);
            if (stateListener != null) {
                stateListener.onLoading();
                stateListener.onLoaded(videoId);
            }
        }

        @Override
        public void setPlaybackEventListener(PlaybackEventListener l) {
            playbackListener = l;
        }

        @Override
        public void setPlayerStateChangeListener(PlayerStateChangeListener l) {
            stateListener = l;
        }
    }
}
