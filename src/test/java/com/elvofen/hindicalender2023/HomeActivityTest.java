/*
 * Runs the home screen under Robolectric and follows its buttons into the screens they start. The
 * helpers share the home field: click presses a view on it and returns the intent that was
 * started. open builds the target activity from that intent and idles the main looper so posted
 * work finishes. text and assertOneAd read the resulting screen. The first test checks the
 * application, pager tabs, fragments and ad; the second checks what each opened screen displays.
 */
package com.elvofen.hindicalender2023;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.elvofen.hindicalender2023.ads.MyApplication;

import java.text.SimpleDateFormat;
import java.util.Calendar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

import app.calendar.CalendarFragment;
import app.calendar.CeremonyFragment;

@RunWith(RobolectricTestRunner.class)
public class HomeActivityTest {
    HomeActivity home;

    /**
     * getNextStartedActivity also removes the intent it returns, so each click's intent has to be
     * read before the next click.
     */
    Intent click(int id) {
        home.findViewById(id).performClick();
        return shadowOf(home).getNextStartedActivity();
    }

    static <T extends Activity> T open(Class<T> type, Intent intent) {
        T a = Robolectric.buildActivity(type, intent).setup().get();
        shadowOf(getMainLooper()).idle();
        return a;
    }

    static String text(Activity a) {
        return ((TextView) a.findViewById(R.id.text)).getText().toString();
    }

    static void assertOneAd(Activity a) {
        ViewGroup ad = a.findViewById(R.id.native_container);
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(1, ad.getChildCount());
    }

    @Test
    public void appStartsHomeWithTabsAndNativeAd() {
        home = open(HomeActivity.class, null);
        assertTrue(home.getApplication() instanceof MyApplication);
        // The first log entry under that tag must come from the application's onCreate.
        assertTrue(ShadowLog.getLogsForTag("SafeDK").get(0).msg.contains("MyApplication;->onCreate"));
        ViewPager pager = home.findViewById(R.id.pager);
        assertEquals("पंचांग", pager.getAdapter().getPageTitle(0));
        assertEquals("शुभ मुहूर्त", pager.getAdapter().getPageTitle(1));
        assertTrue(home.getSupportFragmentManager().getFragments().get(0) instanceof CalendarFragment);
        assertTrue(home.getSupportFragmentManager().getFragments().get(1) instanceof CeremonyFragment);
        assertOneAd(home);
        assertNotNull(home.nativeAd);
    }

    @Test
    public void openedScreensShowWhatTheirExtrasSelect() {
        home = open(HomeActivity.class, null);
        Calendar now = Calendar.getInstance();
        String daily = text(open(DailyCalenderActivity.class, click(R.id.dailly_panchang)));
        // The date is formatted d/M/yyyy, so single-digit days and months appear without a leading
        // zero.
        assertTrue(daily.startsWith("id: ") && daily.contains("date: " + new SimpleDateFormat("d/M/yyyy").format(now.getTime())));

        CalendarActivity calendar = open(CalendarActivity.class, click(R.id.calendar));
        CalendarFragment f = new CalendarFragment();
        assertEquals(f.getHindiMonthTitle(), ((TextView) calendar.findViewById(R.id.tittile)).getText().toString());
        RecyclerView grid = calendar.findViewById(R.id.calendarGridView);
        // Apart from its blanks, the grid holds seven cells plus one per day of the current month;
        // for a 31-day month that is 38 once the adapter's blanks are subtracted.
        assertEquals(7 + now.getActualMaximum(Calendar.DAY_OF_MONTH), grid.getAdapter().getItemCount()
                - ((adapters.CalendarGridAdapter) grid.getAdapter()).blanks);
        assertOneAd(calendar);

        assertTrue(text(open(ViewDataActivity.class, click(R.id.tyohar))).contains("detail: दीपावली"));
        // The list's text must start with one title and contain another title further on.
        String rashi = text(open(FragmentViewActivity.class, click(R.id.disashool)));
        assertTrue(rashi.startsWith("title: मेष") && rashi.contains("title: मीन"));
        assertTrue(text(open(ViewFragmentDataActivity.class, click(R.id.suryagrahn))).startsWith("title: सूर्य ग्रहण"));
        assertTrue(text(open(ViewFragmentDataActivity.class, click(R.id.chandragrahn))).startsWith("title: चंद्र ग्रहण"));
        home.findViewById(R.id.vivah).performClick();
        assertTrue(text(open(ViewDataActivity.class, shadowOf(home).getNextStartedActivity())).contains("detail: विवाह मुहूर्त"));
    }
}
