/*
 * Plays one YouTube video, taking its id and a share link from the extras of the launching intent.
 * onCreate reads the extras, wires the close and share buttons, and starts player initialization
 * with this activity as the listener. The player library then calls back onInitializationSuccess
 * or onInitializationFailure. On success, the player gets its fullscreen button, loads the video
 * unless it was restored, and leaves fullscreen when the video ends. Playback errors are logged
 * and shown as a toast.
 */
package com.jaldero.senego

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import com.google.android.youtube.player.YouTubeBaseActivity
import com.google.android.youtube.player.YouTubeInitializationResult
import com.google.android.youtube.player.YouTubePlayer
import com.jaldero.senego.databinding.ActivityYoutubeBinding
import timber.log.Timber

class YoutubeActivity : YouTubeBaseActivity(), YouTubePlayer.OnInitializedListener {
    /**
     * Assigned in onCreate before initialize is called, so the player callbacks that use it always
     * find it set.
     */
    private lateinit var binding: ActivityYoutubeBinding

    /**
     * Null when the "youtubeID" extra is missing, which leads to the error toast instead of
     * playback.
     */
    private var youtubeId: String? = null
    private var postUrl: String? = null
    private var youtubeIds: String? = null
    private var isFullScreen: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityYoutubeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        val extras = intent.extras

        // These keys must match the ones YoutubeVideoModule.setYoutubeData puts into the intent.
        postUrl = extras?.getString("postUrl")
        youtubeId = extras?.getString("youtubeID")
        Timber.i("GetContenu Dans activité " + youtubeId)

        // Initialization is asynchronous; the result arrives later through onInitializationSuccess
        // or onInitializationFailure on this activity.
        binding.playerYoutube.initialize("YOUR_YOUTUBE_API_KEY", this)
        binding.closeBare.setOnClickListener {
            finish()
        }
        // The share button only gets a listener when a post URL was passed; otherwise tapping it
        // does nothing.
        postUrl?.let {
            binding.shareBare.setOnClickListener { it ->
                val shareIntent = Intent()
                shareIntent.action = Intent.ACTION_SEND
                shareIntent.putExtra(Intent.EXTRA_TEXT, postUrl)
                shareIntent.type = "text/plain"
                // The chooser lets the user pick any app that accepts a plain-text ACTION_SEND.
                val startIntent = Intent.createChooser(shareIntent, "Partager avec : ")
                startActivity(startIntent)

            }
        }

    }

    override fun onInitializationSuccess(
        provider: YouTubePlayer.Provider?,
        youTubePlayer: YouTubePlayer?,
        wasRestored: Boolean
    ) {
        binding.fullScreenBar.setOnClickListener {
            isFullScreen = true
        }
        // A view keeps a single click listener, so when an id is present this one replaces the
        // flag-setting listener above, and the button switches the player to fullscreen.
        if (youtubeId != null) {
            binding.fullScreenBar.setOnClickListener {
                youTubePlayer?.setFullscreen(true)
            }
        }
        youTubePlayer?.addFullscreenControlFlag(4)
        youTubePlayer?.addFullscreenControlFlag(8)

        // A restored player keeps its earlier state, so the video is loaded, or a missing id is
        // reported, only on a fresh initialization.
        if (!wasRestored) {
            youtubeId?.let {
                //Jouer la vidéo
                youTubePlayer?.loadVideo(it)
            } ?: run {
                Toast.makeText(
                    this,
                    "Impossible de visionner cette vidéo",
                    Toast.LENGTH_LONG
                ).show()
            }
        }
        youTubePlayer?.setPlaybackEventListener(object : YouTubePlayer.PlaybackEventListener {
            override fun onPlaying() {

            }

            override fun onPaused() {

            }

            override fun onStopped() {

            }

            override fun onBuffering(isBuffering: Boolean) {

            }

            override fun onSeekTo(newPositionMillis: Int) {

            }

        })
        youTubePlayer?.setPlayerStateChangeListener(object :
            YouTubePlayer.PlayerStateChangeListener {
            override fun onLoading() {
            }

            override fun onLoaded(videoId: String?) {
            }

            override fun onAdStarted() {
            }

            override fun onVideoStarted() {
            }

            // Playback ending drops the player out of fullscreen. youTubePlayer is non-null here
            // because this listener is only registered through the non-null player.
            override fun onVideoEnded() {
                youTubePlayer.setFullscreen(false)
            }

            // This covers playback failures after initialization; each one is both logged and
            // shown to the user.
            override fun onError(reason: YouTubePlayer.ErrorReason?) {
                Timber.i("Impossible de visionner cette vidéo " + reason)
                Toast.makeText(
                    this@YoutubeActivity,
                    "Impossible de visionner cette vidéo",
                    Toast.LENGTH_LONG
                ).show()
            }
        })
    }

    override fun onInitializationFailure(
        provider: YouTubePlayer.Provider?,
        result: YouTubeInitializationResult?
    ) {
        // Initialization failure is only logged: no message is shown, and the activity stays open
        // without a player.
        Timber.i("GeyInfosYouyube erreur de visionner cette vidéo " + provider)
    }

}
