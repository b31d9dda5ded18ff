/*
 * Shows the preferences defined in the preferences XML. Values are saved to the default shared
 * preferences, the store ApiUrls reads its overrides from.
 */
package com.jaldero.generic_wp_app.settings;

import android.os.Bundle;
import android.support.v7.preference.PreferenceFragmentCompat;

import com.jaldero.senego.R;

public class SettingsFragment extends PreferenceFragmentCompat {

    public static SettingsFragment newInstance() {
        return new SettingsFragment();
    }

    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        addPreferencesFromResource(R.xml.preferences);
    }
}
