/*
 * Shows one post's title, author, date, HTML content and full-size thumbnail.
 */
package com.jaldero.generic_wp_app.posts;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.jaldero.senego.R;

public class PostFragment extends Fragment {
    /**
     * Set only through newInstance; it is not kept in the arguments bundle.
     */
    private Post post;

    /**
     * The position is the post's place in the list it was opened from, -1 when there is none.
     */
    public static PostFragment newInstance(Post post, int position) {
        PostFragment fragment = new PostFragment();
        fragment.post = post;
        Bundle arguments = new Bundle();
        arguments.putInt("position", position);
        fragment.setArguments(arguments);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Content is rendered from HTML in legacy mode, which separates block elements with blank
        // lines.
        View view = inflater.inflate(R.layout.fragment_post, container, false);
        ((TextView) view.findViewById(R.id.post_title)).setText(post.title);
        ((TextView) view.findViewById(R.id.post_author)).setText(post.author);
        ((TextView) view.findViewById(R.id.post_date)).setText(post.date);
        ((TextView) view.findViewById(R.id.post_content)).setText(Html.fromHtml(post.content, Html.FROM_HTML_MODE_LEGACY));
        // Glide loads the image asynchronously, cropped to fill the view.
        Glide.with(getContext()).load(post.imageUrl).centerCrop().into((ImageView) view.findViewById(R.id.post_image));
        return view;
    }
}
