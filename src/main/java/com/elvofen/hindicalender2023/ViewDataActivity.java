package com.elvofen.hindicalender2023;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import database.PanchangDbHelper;

/**
 * The dates listed under the "name" extra: festival, vivah, namkaran, mundan, grihpravesh, vahan
 * or property.
 */
public final class ViewDataActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText(new PanchangDbHelper(this).getRowsText(
                "SELECT date, detail FROM muhurat WHERE name = ? ORDER BY id",
                new String[]{getIntent().getStringExtra("name")}));
    }
}
