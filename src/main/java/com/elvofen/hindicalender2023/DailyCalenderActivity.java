/*
 * Shows today's panchangnew row as "column: value" text, matching on today's date in the unpadded
 * "d/M/yyyy" form.
 */
package com.elvofen.hindicalender2023;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;

import database.PanchangDbHelper;

/**
 * Every column of today's panchang row.
 */
public final class DailyCalenderActivity extends Activity {
    @Override
    protected final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_text);
        // The format has no zero padding, so the 5th of March is "5/3/…"; it must match how dates
        // are stored for the row to be found.
        String today = new SimpleDateFormat("d/M/yyyy").format(new Date());
        ((TextView) findViewById(R.id.text)).setText(new PanchangDbHelper(this).getRowsText(
                "SELECT * FROM panchangnew WHERE date = ?", new String[]{today}));
    }
}
