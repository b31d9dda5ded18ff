/*
 * Lists country names from a resource array. A tap opens the category feed whose slug sits at the
 * same index in countries_slugs.
 */
package com.jaldero.generic_wp_app.posts;

import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.jaldero.generic_wp_app.api.ApiUrls;
import com.jaldero.senego.R;

public class CountryListFragment extends ListFragment {
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setListAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1,
                getResources().getStringArray(R.array.countries)));
    }

    @Override
    public void onListItemClick(ListView list, View view, int position, long id) {
        // countries and countries_slugs are parallel arrays and must keep the same order and
        // length.
        String slug = getResources().getStringArray(R.array.countries_slugs)[position];
        CategoryFragment.open(this, CategoryFragment.newInstance(slug, ApiUrls.getCategoryUrl(getContext(), slug)));
    }
}
