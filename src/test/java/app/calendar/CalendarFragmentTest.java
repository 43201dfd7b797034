/*
 * Robolectric tests that start the home activity and take its first fragment as the calendar
 * fragment. They check the panchang fields, the month grid and its paging, the month key and
 * title, tile and card navigation, and the interstitial listeners. The helpers either click a view
 * and read the next started intent, or bind one grid cell and return its first text line.
 */
package app.calendar;

import static android.os.Looper.getMainLooper;
import static java.util.Calendar.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.elvofen.hindicalender2023.HomeActivity;
import com.elvofen.hindicalender2023.R;

import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.applovin.mediation.ads.MaxInterstitialAd;

@RunWith(RobolectricTestRunner.class)
public class CalendarFragmentTest {
    /**
     * Indexed by DAY_OF_WEEK minus 1, so Sunday is 0; RAHU uses the same index for the expected
     * rahu kaal of each weekday.
     */
    static final String[] DAYS = {"रविवार", "सोमवार", "मंगलवार", "बुधवार", "गुरुवार", "शुक्रवार", "शनिवार"};
    static final String[] RAHU = {"16:30 - 18:00", "07:30 - 09:00", "15:00 - 16:30", "12:00 - 13:30",
            "13:30 - 15:00", "10:30 - 12:00", "09:00 - 10:30"};
    HomeActivity a;

    /**
     * Sets up a new activity on each call and stores it in a, which text and click then read.
     */
    CalendarFragment home() {
        a = Robolectric.buildActivity(HomeActivity.class).setup().get();
        return (CalendarFragment) a.getSupportFragmentManager().getFragments().get(0);
    }

    String text(int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    Intent click(int id) {
        a.findViewById(id).performClick();
        return shadowOf(a).getNextStartedActivity();
    }

    /**
     * Binds the cell at a position into a fresh view holder of view type 0 and keeps only the
     * first line of its text.
     */
    static String cell(RecyclerView grid, int position) {
        RecyclerView.Adapter<RecyclerView.ViewHolder> g = grid.getAdapter();
        RecyclerView.ViewHolder h = g.onCreateViewHolder(grid, 0);
        g.onBindViewHolder(h, position);
        return ((TextView) h.itemView).getText().toString().split("\n")[0];
    }

    @Test
    public void firstRunCopiesDbThenShowsToday() {
        home();
        // The toast marks that the database was copied from assets on this first run.
        assertEquals("Copy database succes", ShadowToast.getTextOfLatestToast());
        Calendar now = Calendar.getInstance();
        // For a Monday, DAY_OF_WEEK is 2, so w is 1, which expects सोमवार and 07:30 - 09:00.
        int w = now.get(DAY_OF_WEEK) - 1;
        assertEquals(new SimpleDateFormat("d/M/yyyy").format(now.getTime()), text(R.id.time_update));
        assertTrue(text(R.id.paksh).matches("पक्ष : (शुक्ल|कृष्ण)"));
        assertEquals("वार : " + DAYS[w], text(R.id.weakname));
        assertTrue(text(R.id.rastiya).matches("राष्ट्रीय : \\D+ \\d+"));
        for (int id : new int[]{R.id.suryoday, R.id.suryaasth, R.id.chandrauday, R.id.moonset}) {
            assertTrue(text(id).matches("\\d\\d:\\d\\d"));
        }
        assertEquals(RAHU[w], text(R.id.rahy));
        assertTrue(text(R.id.kulik).contains(" - ") && text(R.id.yamgand).contains(" - "));
    }

    @Test
    public void existingDbIsNotCopiedAgain() throws Exception {
        Context c = RuntimeEnvironment.getApplication();
        File f = c.getDatabasePath("hindipanchang.db");
        f.getParentFile().mkdirs();
        // Places the asset database where the app looks for it and changes paksh in every row, so
        // the screen shows X only if the app reads this file rather than copying over it.
        Files.copy(c.getAssets().open("hindipanchang.db"), f.toPath());
        SQLiteDatabase db = SQLiteDatabase.openDatabase(f.getPath(), null, 0);
        db.execSQL("UPDATE panchangnew SET paksh = 'X'");
        db.close();
        home();
        assertNull(ShadowToast.getLatestToast());
        assertEquals("पक्ष : X", text(R.id.paksh));
    }

    @Test
    public void gridPagesByMonthAcrossTheYear() {
        CalendarFragment f = home();
        Calendar first = Calendar.getInstance();
        first.set(DAY_OF_MONTH, 1);
        int blanks = first.get(DAY_OF_WEEK) - 1;
        RecyclerView grid = f.binding.calendarGridView;
        // The grid holds seven weekday header cells, then one blank per weekday before the 1st,
        // then the days. A 31-day month starting on Wednesday has 3 blanks and 41 items.
        assertEquals(7 + blanks + first.getActualMaximum(DAY_OF_MONTH), grid.getAdapter().getItemCount());
        assertEquals("रवि", cell(grid, 0));
        assertEquals("1", cell(grid, 7 + blanks));
        // Pressing previous once per month since January lands on January.
        for (int m = first.get(MONTH); m > 0; m--) {
            f.binding.previurs.performClick();
        }
        first.set(MONTH, JANUARY);
        // Here 7 + (DAY_OF_WEEK - 1) + 31 simplifies to 37 + DAY_OF_WEEK, and the 1st sits at
        // index 6 + DAY_OF_WEEK.
        assertEquals(37 + first.get(DAY_OF_WEEK), grid.getAdapter().getItemCount());
        assertEquals("1", cell(grid, 6 + first.get(DAY_OF_WEEK)));
        f.binding.previurs.performClick();
        int y = first.get(YEAR);
        assertEquals("दिसंबर " + (y - 1), text(R.id.tittile));
        // From December of the previous year, 13 steps forward reach January of the next year.
        for (int m = 0; m < 13; m++) {
            f.binding.next.performClick();
        }
        assertEquals("जनवरी " + (y + 1), text(R.id.tittile));
    }

    @Test
    public void keyAndHindiTitleFollowTheOffset() {
        CalendarFragment f = home();
        for (int i = -13; i <= 12; i++) {
            f.monthOffset = i;
            // Setting day 1 before adding months keeps a 31st from spilling into the following
            // month. An offset of -1 in January expects /12/ with the previous year.
            Calendar c = Calendar.getInstance();
            c.set(DAY_OF_MONTH, 1);
            c.add(MONTH, i);
            String key = "/" + (c.get(MONTH) + 1) + "/" + c.get(YEAR);
            assertEquals(key, f.getShiftedDateKey());
            assertEquals(f.hindiMonthNames[c.get(MONTH)] + " " + c.get(YEAR), f.getHindiMonthTitle());
        }
    }

    @Test
    public void tilesOpenTheirScreensAndRateUsTheStore() {
        home();
        assertEquals("com.elvofen.hindicalender2023.DailyCalenderActivity", click(R.id.dailly_panchang).getComponent().getClassName());
        assertEquals("com.elvofen.hindicalender2023.CalendarActivity", click(R.id.calendar).getComponent().getClassName());
        assertEquals("festival", click(R.id.tyohar).getStringExtra("name"));
        assertEquals("rashi", click(R.id.disashool).getStringExtra("name"));
        assertEquals("aarthi", click(R.id.grahgochachar).getStringExtra("name"));
        // The two eclipse tiles share type other and carry index 23 and 24.
        Intent i = click(R.id.suryagrahn);
        assertEquals("other", i.getStringExtra("type"));
        assertEquals("23", i.getStringExtra("index"));
        assertEquals("24", click(R.id.chandragrahn).getStringExtra("index"));
        // Rate us opens a view intent on the app's store listing rather than an activity in the
        // app.
        i = click(R.id.rateusnow);
        assertEquals(Intent.ACTION_VIEW, i.getAction());
        assertEquals("https://play.google.com/store/apps/details?id=com.elvofen.hindicalender2023", i.getDataString());
    }

    @Test
    public void ceremonyCardsOpenViewDataWithTheirName() {
        home();
        int[] ids = {R.id.vivah, R.id.namkarn, R.id.mundan, R.id.grih, R.id.vahan, R.id.property};
        String[] names = {"vivah", "namkaran", "mundan", "grihpravesh", "vahan", "property"};
        for (int k = 0; k < ids.length; k++) {
            Intent i = click(ids[k]);
            assertEquals("com.elvofen.hindicalender2023.ViewDataActivity", i.getComponent().getClassName());
            assertEquals(names[k], i.getStringExtra("name"));
        }
    }

    @Test
    public void interstitialListenersShowOnLoadAndLogFailures() {
        MaxInterstitialAd ad = new MaxInterstitialAd("unit", null);
        ad.setListener(new InterstitialShowAdListener(ad));
        ad.loadAd();
        MaxInterstitialAd bad = new MaxInterstitialAd("", null);
        InterstitialLogListener log = new InterstitialLogListener(bad);
        bad.setListener(log);
        bad.loadAd();
        // Runs posted main-looper work so both load callbacks arrive before the assertions.
        shadowOf(getMainLooper()).idle();
        assertTrue(ad.shown);
        // Calling onAdLoaded on the failed ad makes its listener try to show it, which fails and
        // adds the second log entry.
        log.onAdLoaded(null);
        assertFalse(bad.shown);
        assertEquals("failde Loaded MaxError{code=-1, message=no ad unit id}", ShadowLog.getLogsForTag("gg").get(0).msg);
        assertTrue(ShadowLog.getLogsForTag("gg").get(1).msg.startsWith("failde Display MaxError"));
    }
}
