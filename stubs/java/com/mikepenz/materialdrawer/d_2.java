// Stand-in for the drawer library's obfuscated DrawerBuilder name.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class d_2 {
    Activity activity;
    Toolbar toolbar;
    boolean toggle;
    int header;
    c_2.a_2 itemListener;
    c_2.d navigationListener;

    public d_2 a(Activity activity) {
        this.activity = activity;
        return this;
    }

    public d_2 a(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public d_2 a(boolean toggle) {
        this.toggle = toggle;
        return this;
    }

    public d_2 b(int headerLayout) {
        this.header = headerLayout;
        return this;
    }

    public d_2 a(c_2.a_2 listener) {
        this.itemListener = listener;
        return this;
    }

    public d_2 a(c_2.d listener) {
        this.navigationListener = listener;
        return this;
    }

    public c_2 e() {
        return new c_2(this);
    }
}
