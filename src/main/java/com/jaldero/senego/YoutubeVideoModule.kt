/*
 * Lets the React Native JavaScript side open YoutubeActivity. getName gives the name under which
 * the bridge exposes the module, and setYoutubeData packs the video id and post URL into the
 * extras that YoutubeActivity reads.
 */
package com.jaldero.senego

import android.content.Intent
import com.facebook.react.bridge.ReactApplicationContext
import com.facebook.react.bridge.ReactContextBaseJavaModule
import com.facebook.react.bridge.ReactMethod
import timber.log.Timber

class YoutubeVideoModule(reactContext: ReactApplicationContext) :
    ReactContextBaseJavaModule(reactContext) {
    /**
     * Holds the most recent launch intent; it is rebuilt on every call that has a non-empty id.
     */
    private var intent: Intent? = null

    override fun getName(): String {
        return "YoutubeVideoModule"
    }

    @ReactMethod
    fun setYoutubeData(
        videoId: String,
        post_url: String
    ) {
        Timber.i("GetContenu $videoId")
        // An empty id launches nothing, so the activity is never opened without a video.
        if (videoId != "") {
            // NEW_TASK is needed to start an activity from the application context, which is not
            // an Activity. SINGLE_TOP reuses the activity when it is already on top.
            intent = Intent(reactApplicationContext, YoutubeActivity::class.java).setFlags(
                Intent.FLAG_ACTIVITY_NEW_TASK or
                        Intent.FLAG_ACTIVITY_SINGLE_TOP
            )
            intent?.putExtra("youtubeID", videoId)
            intent?.putExtra("postUrl", post_url)
            reactApplicationContext?.startActivity(intent)

        }
    }
}
