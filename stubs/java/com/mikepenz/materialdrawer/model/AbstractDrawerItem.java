// Stand-in for the drawer library's item base: name, icon, identifier, tag and its row view.
package com.mikepenz.materialdrawer.model;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.mikepenz.materialdrawer.model.interfaces.IDrawerItem;

public abstract class AbstractDrawerItem implements IDrawerItem {
    public String name;
    public int icon;
    public long identifier = -1;
    public Object tag;
    public ImageView iconView;

    /**
     * Returns the base type here, where the library's setters return the item's own type for
     * chaining.
     */
    public AbstractDrawerItem withName(String name) {
        this.name = name;
        return this;
    }

    public AbstractDrawerItem withIcon(int icon) {
        this.icon = icon;
        return this;
    }

    public AbstractDrawerItem withIdentifier(long identifier) {
        this.identifier = identifier;
        return this;
    }

    public AbstractDrawerItem withTag(Object tag) {
        this.tag = tag;
        return this;
    }

    @Override
    public Object getTag() {
        return tag;
    }

    public abstract View createView(Context context);
}
