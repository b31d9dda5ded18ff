// Stand-in for the drawer library's obfuscated drawer item base: name, icon, identifier, tag and its row view.
package com.mikepenz.materialdrawer.d.a;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

public abstract class a_2 {
    public String name;
    public int icon;
    public long identifier = -1;
    public Object tag;
    public ImageView iconView;

    public a_2 a(String name) {
        this.name = name;
        return this;
    }

    public a_2 a(int icon) {
        this.icon = icon;
        return this;
    }

    public a_2 a(long identifier) {
        this.identifier = identifier;
        return this;
    }

    public a_2 a(Object tag) {
        this.tag = tag;
        return this;
    }

    public Object k() {
        return tag;
    }

    public abstract View b(Context context);
}
