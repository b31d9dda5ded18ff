// Stand-in for the drawer library's item interface: what a click listener reads.
package com.mikepenz.materialdrawer.model.interfaces;

public interface IDrawerItem {
    Object getTag();
}
