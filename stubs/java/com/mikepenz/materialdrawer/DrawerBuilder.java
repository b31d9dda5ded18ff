// Stand-in for the drawer library's drawer builder.
package com.mikepenz.materialdrawer;

import android.app.Activity;
import android.support.v7.widget.Toolbar;

public class DrawerBuilder {
    Activity activity;
    Toolbar toolbar;
    boolean toggle;
    int header;
    Drawer.OnDrawerItemClickListener itemListener;
    Drawer.OnDrawerNavigationListener navigationListener;

    public DrawerBuilder withActivity(Activity activity) {
        this.activity = activity;
        return this;
    }

    public DrawerBuilder withToolbar(Toolbar toolbar) {
        this.toolbar = toolbar;
        return this;
    }

    public DrawerBuilder withActionBarDrawerToggle(boolean toggle) {
        this.toggle = toggle;
        return this;
    }

    public DrawerBuilder withHeader(int headerLayout) {
        this.header = headerLayout;
        return this;
    }

    public DrawerBuilder withOnDrawerItemClickListener(Drawer.OnDrawerItemClickListener listener) {
        this.itemListener = listener;
        return this;
    }

    public DrawerBuilder withOnDrawerNavigationListener(Drawer.OnDrawerNavigationListener listener) {
        this.navigationListener = listener;
        return this;
    }

    /**
     * Without withActivity this fails with a NullPointerException in Drawer; the library instead
     * throws a RuntimeException asking for an activity.
     */
    public Drawer build() {
        return new Drawer(this);
    }
}
