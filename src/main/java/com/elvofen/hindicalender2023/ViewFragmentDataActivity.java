package com.elvofen.hindicalender2023;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import database.PanchangDbHelper;

/**
 * One entry of the content table, chosen by the "type" and "index" extras (both strings): an aarti
 * ("aarthi", 13 to 22) or an eclipse list ("other", 23 and 24).
 */
public final class ViewFragmentDataActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        ((TextView) findViewById(R.id.text)).setText(new PanchangDbHelper(this).getRowsText(
                "SELECT title, body FROM content WHERE type = ? AND id = ?",
                new String[]{getIntent().getStringExtra("type"), getIntent().getStringExtra("index")}));
    }
}
