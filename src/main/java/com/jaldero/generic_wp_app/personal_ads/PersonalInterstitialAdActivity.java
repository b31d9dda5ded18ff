/*
 * Shows the site's splash ad before MainActivity. Close starts MainActivity at once. A tap on the
 * image loads the ad's post and starts MainActivity with that post as the jsonPost extra. With no
 * ad, or on an error, MainActivity starts immediately. Every path goes through startMain, which
 * finishes this activity so that back doesn't return to it.
 */
package com.jaldero.generic_wp_app.personal_ads;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldero.generic_wp_app.MainActivity;
import com.jaldero.generic_wp_app.posts.PostLoader;
import com.jaldero.senego.R;

/**
 * The site's own full-screen ad for the splash: a tap opens its post, closing goes on.
 */
public class PersonalInterstitialAdActivity extends AppCompatActivity {

    private void startMain(Intent intent) {
        startActivity(intent);
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal_ad);
        // One Intent is shared by all paths; the post tap adds its extra to it just before
        // starting.
        final Intent main = new Intent(this, MainActivity.class);
        findViewById(R.id.ad_close).setOnClickListener(view -> startMain(main));
        InterstitialLoader.load(this, "splash", new AdLoadListener() {
            @Override
            public void onPersonalAdLoaded(String title, final String url, String image) {
                ((TextView) findViewById(R.id.ad_title)).setText(title);
                ImageView imageView = findViewById(R.id.ad_image);
                Glide.with(PersonalInterstitialAdActivity.this).load(image).centerCrop().into(imageView);
                // The ad's URL is loaded as a post page. If that load fails, nothing starts and
                // the ad stays on screen.
                imageView.setOnClickListener(view -> PostLoader.load(PersonalInterstitialAdActivity.this, url, null,
                        (post, jsonObject) -> startMain(main.putExtra("jsonPost", jsonObject.toString()))));
            }

            @Override
            public void onNoPersonalAd() {
                startMain(main);
            }
        });
    }
}
