/*
 * Binds the views of the activity_youtube layout to typed final fields, so callers reach them
 * without repeated lookups. The inflate methods build the view tree from the layout and hand its
 * root to bind. bind finds the seven child views by id and passes them, with the root, to the
 * private constructor. The root must be a ConstraintLayout, because bind casts it to one.
 */
package com.jaldero.senego.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.youtube.player.YouTubePlayerView;
import com.jaldero.senego.R;

public final class ActivityYoutubeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout articleToolBar;

  @NonNull
  public final ImageButton closeBare;

  @NonNull
  public final TextView fullScreenBar;

  @NonNull
  public final FrameLayout fullScreenBarWrapper;

  @NonNull
  public final YouTubePlayerView playerYoutube;

  @NonNull
  public final TextView shareBare;

  @NonNull
  public final FrameLayout shareButtonWrapper;

  /**
   * Private, so an instance exists only after bind has found every child view as non-null.
   */
  private ActivityYoutubeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout articleToolBar, @NonNull ImageButton closeBare,
      @NonNull TextView fullScreenBar, @NonNull FrameLayout fullScreenBarWrapper,
      @NonNull YouTubePlayerView playerYoutube, @NonNull TextView shareBare,
      @NonNull FrameLayout shareButtonWrapper) {
    this.rootView = rootView;
    this.articleToolBar = articleToolBar;
    this.closeBare = closeBare;
    this.fullScreenBar = fullScreenBar;
    this.fullScreenBarWrapper = fullScreenBarWrapper;
    this.playerYoutube = playerYoutube;
    this.shareBare = shareBare;
    this.shareButtonWrapper = shareButtonWrapper;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the same root view that was passed to bind.
    return rootView;
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent container, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityYoutubeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand below, so root is the layout's own root rather than
    // the parent. When attachToParent is true, parent must not be null, or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.activity_youtube, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityYoutubeBinding bind(@NonNull View rootView) {
    // Looks up each required child view; the first missing one is reported by its resource name.
    int id;
    // On each failed lookup, the break leaves id holding the id just tried. Only a run in which
    // every view is found reaches the return inside the block.
    missingId: {
      id = R.id.article_tool_bar;
      LinearLayout articleToolBar = ViewBindings.findChildViewById(rootView, id);
      if (articleToolBar == null) {
        break missingId;
      }

      id = R.id.close_bare;
      ImageButton closeBare = ViewBindings.findChildViewById(rootView, id);
      if (closeBare == null) {
        break missingId;
      }

      id = R.id.fullScreenBar;
      TextView fullScreenBar = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBar == null) {
        break missingId;
      }

      id = R.id.full_screen_bar_wrapper;
      FrameLayout fullScreenBarWrapper = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenBarWrapper == null) {
        break missingId;
      }

      id = R.id.playerYoutube;
      YouTubePlayerView playerYoutube = ViewBindings.findChildViewById(rootView, id);
      if (playerYoutube == null) {
        break missingId;
      }

      id = R.id.share_bare;
      TextView shareBare = ViewBindings.findChildViewById(rootView, id);
      if (shareBare == null) {
        break missingId;
      }

      id = R.id.share_button_wrapper;
      FrameLayout shareButtonWrapper = ViewBindings.findChildViewById(rootView, id);
      if (shareButtonWrapper == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new ActivityYoutubeBinding((ConstraintLayout) rootView, articleToolBar, closeBare,
          fullScreenBar, fullScreenBarWrapper, playerYoutube, shareBare, shareButtonWrapper);
    }
    // For example, if close_bare is absent, id is still R.id.close_bare, and getResourceName turns
    // it into a package:id/close_bare style name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
