/*
 * Shows the contact screen, whose button opens a mail app addressed to the contact_email string.
 */
package com.jaldero.generic_wp_app.contact;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.jaldero.senego.R;

public class ContactFragment extends Fragment {

    public static ContactFragment newInstance() {
        return new ContactFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_contact, container, false);
        // ACTION_SENDTO with a mailto URI targets apps that handle email. The address is inserted
        // into the URI as it is.
        view.findViewById(R.id.contact_write).setOnClickListener(button -> startActivity(
                new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + getString(R.string.contact_email)))));
        return view;
    }
}
