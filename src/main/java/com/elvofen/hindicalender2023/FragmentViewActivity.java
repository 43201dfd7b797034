package com.elvofen.hindicalender2023;

import android.os.Bundle;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

import app.nativeads.NativeAdFragment;
import database.PanchangDbHelper;

/**
 * The "name" extra picks the content: "aarthi" hosts the aarti list, "rashi" shows the rashi rows.
 */
public final class FragmentViewActivity extends FragmentActivity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String name = getIntent().getStringExtra("name");
        if ("aarthi".equals(name)) {
            // A recreated activity gets the fragment back from the saved state.
            if (savedInstanceState == null) {
                getSupportFragmentManager().beginTransaction().add(android.R.id.content, new NativeAdFragment()).commit();
            }
        } else if ("rashi".equals(name)) {
            setContentView(R.layout.activity_text);
            ((TextView) findViewById(R.id.text)).setText(new PanchangDbHelper(this).getRowsText(
                    "SELECT title, body FROM content WHERE type = ? ORDER BY id", new String[]{name}));
        }
    }
}
