// Stand-in for Glide's obfuscated entry name: hands on to the served Glide 3.
package com.b.a;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.Glide;

public class e_2 {
    private final Context context;
    private String url;
    private boolean centerCrop;

    private e_2(Context context) {
        this.context = context;
    }

    public static e_2 a(Context context) {
        return new e_2(context);
    }

    public e_2 a(String url) {
        this.url = url;
        return this;
    }

    public e_2 b() {
        centerCrop = true;
        return this;
    }

    public void a(ImageView view) {
        DrawableTypeRequest<String> request = Glide.with(context).load(url);
        (centerCrop ? request.centerCrop() : request).into(view);
    }
}
