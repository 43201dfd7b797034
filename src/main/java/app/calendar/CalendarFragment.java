/*
 * Builds the home calendar screen. On view creation it makes sure the bundled SQLite database file
 * exists on the device, then reads today's row and the matching weekday timing row to fill the
 * header texts, and fills a seven-column month grid. The month shown is the current month moved by
 * monthOffset, which the next and previous buttons change. getShiftedDateKey turns that offset
 * into the "/M/yyyy" key used to fetch the grid data, and getHindiMonthTitle turns the same key
 * into the title. The remaining cards each start another activity and then begin an interstitial
 * ad load.
 */
package app.calendar;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.cardview.widget.CardView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.safedk.android.utils.Logger;
import com.elvofen.hindicalender2023.CalendarActivity;
import com.elvofen.hindicalender2023.DailyCalenderActivity;
import com.elvofen.hindicalender2023.FragmentViewActivity;
import com.elvofen.hindicalender2023.R;
import com.elvofen.hindicalender2023.ViewDataActivity;
import com.elvofen.hindicalender2023.ViewFragmentDataActivity;

import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import adapters.CalendarGridAdapter;
import database.PanchangDbHelper;
import databinding.CalendarBinding;
import models.DayItem;
import models.KulikItem;
import models.PanchangItem;

/**
 * Holds state shared between the view setup and the click handlers, which read and write
 * monthOffset and dayItems after onCreateView has returned.
 */
public class CalendarFragment extends Fragment {


    /**
     * Built by hand from the views found in onCreateView; every text update and click handler
     * below goes through it.
     */
    public CalendarBinding binding;
    public PanchangDbHelper dbHelper;
    /**
     * Rows for today's date as PanchangItem objects; only index 0 is ever read.
     */
    public ArrayList panchangList;
    /**
     * Timing rows for today's weekday as KulikItem objects; only index 0 is ever read.
     */
    public ArrayList kulikList;
    public List<DayItem> dayItems;
    /**
     * Whole months away from the current month: 0 is this month, +1 next, -1 previous. It is never
     * reset, so it keeps counting across presses.
     */
    public int monthOffset=0;
    /**
     * Indexed by zero-based month with January at 0, so getHindiMonthTitle can swap an English
     * month name for the entry at the same position.
     */
    public String[] hindiMonthNames = {
            "जनवरी", "\u092b\u093c\u0930\u0935\u0930\u0940", "मार्च", "अप्रैल", "मई", "जून",
            "जुलाई", "अगस्त", "सितंबर", "अक्टूबर", "नवंबर", "दिसंबर"
    };


    /**
     * Returns null, leaving the fragment without a view, when the database copy fails; otherwise
     * returns the inflated root after all listeners are wired.
     */
    @Override
    @SuppressLint("SetTextI18n")
    public final View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState
    ) {

        View view = inflater.inflate(R.layout.fragment_calendar, container, false);
        // Views are looked up in layout order; the first missing one aborts with its resource name
        CardView calendar = findRequiredView(view, R.id.calendar);
        RecyclerView calendarGridView = findRequiredView(view, R.id.calendarGridView);
        CardView chandragrahn = findRequiredView(view, R.id.chandragrahn);
        TextView chandrauday = findRequiredView(view, R.id.chandrauday);
        CardView daillyPanchang = findRequiredView(view, R.id.dailly_panchang);
        // Views with no variable, like this one, must still exist in the layout but are not kept.
        findRequiredView(view, R.id.dainikp);
        CardView disashool = findRequiredView(view, R.id.disashool);
        CardView grahgochachar = findRequiredView(view, R.id.grahgochachar);
        findRequiredView(view, R.id.imageView3);
        findRequiredView(view, R.id.imageView4);
        TextView kulik = findRequiredView(view, R.id.kulik);
        findRequiredView(view, R.id.linearLayout);
        findRequiredView(view, R.id.linearLayout12);
        TextView moonset = findRequiredView(view, R.id.moonset);
        ImageButton next = findRequiredView(view, R.id.next);
        TextView paksh = findRequiredView(view, R.id.paksh);
        ImageButton previurs = findRequiredView(view, R.id.previurs);
        TextView rahy = findRequiredView(view, R.id.rahy);
        findRequiredView(view, R.id.rashi);
        TextView rastiya = findRequiredView(view, R.id.rastiya);
        CardView rateusnow = findRequiredView(view, R.id.rateusnow);
        TextView suryaasth = findRequiredView(view, R.id.suryaasth);
        CardView suryagrahn = findRequiredView(view, R.id.suryagrahn);
        TextView suryoday = findRequiredView(view, R.id.suryoday);
        findRequiredView(view, R.id.taxt9);
        TextView timeUpdate = findRequiredView(view, R.id.time_update);
        TextView tittile = findRequiredView(view, R.id.tittile);
        CardView tyohar = findRequiredView(view, R.id.tyohar);
        findRequiredView(view, R.id.tyohardaily);
        TextView weakname = findRequiredView(view, R.id.weakname);
        TextView yamgand = findRequiredView(view, R.id.yamgand);
        // The cast requires the layout's root to be a LinearLayout; any other root type throws
        // ClassCastException here.
        LinearLayout root = (LinearLayout) view;
        binding = new CalendarBinding(root, calendar, calendarGridView, chandragrahn,
                chandrauday, daillyPanchang, disashool, grahgochachar, kulik,
                moonset, next, paksh, previurs, rahy,
                rastiya, rateusnow, suryaasth, suryagrahn, suryoday,
                timeUpdate, tittile, tyohar, weakname, yamgand);

        // The helper's database field is used directly below, always between openDatabase and
        // closeDatabase calls.
        dbHelper = new PanchangDbHelper(getActivity());
        String DATABASE_NAME = "hindipanchang.db";
        // The same file that getDatabasePath checks below, so once it exists the asset is not
        // copied again.
        final String DB_PATH = getActivity().getApplicationContext().getDatabasePath(DATABASE_NAME).getPath();

        // The copy runs only when no database file exists yet at the app's database path, so
        // normally just on first launch.
        if (!getActivity().getApplicationContext().getDatabasePath(DATABASE_NAME).exists()) {
            // Called before the copy starts; FileOutputStream then truncates and overwrites
            // whatever file is at DB_PATH.
            dbHelper.getReadableDatabase();
            boolean copied = false;
            // Both streams are closed on every path, also when the copy throws.
            try (InputStream inputStream = getContext().getAssets().open(DATABASE_NAME);
                 OutputStream outputStream = new FileOutputStream(DB_PATH)) {
                byte[] buffer = new byte[1024];

                int length;
                // read returns -1 at end of stream, which ends the loop; each pass writes only the
                // bytes just read, so a short last chunk, say 300 of 1024, is written without
                // stale bytes.
                while ((length = inputStream.read(buffer)) > 0) {
                    outputStream.write(buffer, 0, length);
                }

                outputStream.flush();
                outputStream.close();
                // Set only after every byte was written, so a failure while opening, reading or
                // writing leaves it false.
                copied = true;
                Log.w("MainActivity", "DB copied");
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (!copied) {
                Toast.makeText(getActivity(), "Copy data error", Toast.LENGTH_SHORT).show();
                return null;
            } else {
                Toast.makeText(getActivity(), "Copy database succes", Toast.LENGTH_SHORT).show();
            }
        }

        //=================Show Data================================================
        // Step 1: Get today's date
        // Day and month are not zero-padded, so the fifth of March becomes "5/3/yyyy". This text
        // must match the stored date column exactly.
        SimpleDateFormat dateFormat = new SimpleDateFormat("d/M/yyyy");
        Date currentDate = new Date();
        String formattedDate = dateFormat.format(currentDate);

        // Step 2: Fetch data from the database
        ArrayList todayRows = new ArrayList<>();
        dbHelper.openDatabase();
        Cursor cursor = dbHelper.database.rawQuery("SELECT * FROM panchangnew where date = '" + formattedDate + "'", null);
        // On an empty result moveToFirst leaves the cursor after the last row, so the loop adds
        // nothing.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            // Columns are read by position, so the table's column order matters: 4, 2, 3, 6, 7,
            // 20, 21, 15 and 16 feed the PanchangItem constructor in that order.
            todayRows.add(new PanchangItem(cursor.getString(4), cursor.getString(2), cursor.getString(3),
                    cursor.getString(6), cursor.getString(7), cursor.getString(20), cursor.getString(21),
                    cursor.getString(15), cursor.getString(16)));
            cursor.moveToNext();
        }
        cursor.close();
        // Each query block closes the database when done; the next block reopens it with
        // openDatabase.
        dbHelper.closeDatabase();
        panchangList = todayRows;
        binding.timeUpdate.setText(formattedDate);
        //Step 3: Update UI
        binding.paksh.setText("पक्ष : "+((PanchangItem) panchangList.get(0)).paksh);
        binding.weakname.setText(((PanchangItem) panchangList.get(0)).weekLabel+" : "+((PanchangItem) panchangList.get(0)).weekday);
        binding.rastiya.setText("राष्ट्रीय : "+((PanchangItem) panchangList.get(0)).nationalMonth+" "+((PanchangItem) panchangList.get(0)).nationalDay);

        binding.suryoday.setText(((PanchangItem) panchangList.get(0)).sunrise);
        binding.suryaasth.setText(((PanchangItem) panchangList.get(0)).sunset);
        binding.chandrauday.setText(((PanchangItem) panchangList.get(0)).moonrise);
        binding.moonset.setText(((PanchangItem) panchangList.get(0)).moonset);

        //Kulik Data
        String weekday = ((PanchangItem) panchangList.get(0)).weekday;
        ArrayList kulikRows = new ArrayList<>();
        dbHelper.openDatabase();
        // Only rows stored under year '2022' match, whatever today's year is; the weekday is
        // passed as a bound argument.
        Cursor kulikCursor = dbHelper.database.rawQuery(
                "SELECT * FROM ragu_kulikai_emakandam where year = '2022' and weekday = ?",
                new String[]{weekday});
        kulikCursor.moveToFirst();
        while (!kulikCursor.isAfterLast()) {
            kulikRows.add(new KulikItem(kulikCursor.getString(2), kulikCursor.getString(3), kulikCursor.getString(4)));
            kulikCursor.moveToNext();
        }
        kulikCursor.close();
        dbHelper.closeDatabase();
        kulikList = kulikRows;
        // As with the date query, an empty result makes get(0) throw.
        binding.rahy.setText(((KulikItem) kulikRows.get(0)).rahu);
        binding.kulik.setText(((KulikItem) kulikList.get(0)).kulik);
        binding.yamgand.setText(((KulikItem) kulikList.get(0)).yamgand);

        // Step 1: Get today's date
        SimpleDateFormat monthFormat = new SimpleDateFormat("/M/yyyy");
        Date monthDate = new Date();
        String monthKey = monthFormat.format(monthDate);

        // Step 2: Fetch calendar data for the month
        dayItems = dbHelper.getCalendarForMonth(monthKey);

        // Step 3: Set Hindi month title

        binding.tittile.setText(getHindiMonthTitle());

        // Step 4: Setup RecyclerView
        binding.calendarGridView.setHasFixedSize(true);
        // Seven spans lay the day items out in week rows, one column per weekday.
        binding.calendarGridView.setLayoutManager(new GridLayoutManager(getActivity(), 7));

        CalendarGridAdapter adapter = new CalendarGridAdapter(getActivity(), dayItems);
        binding.calendarGridView.setAdapter(adapter);

        // Step 5: Navigation buttons
        binding.next.setOnClickListener(v -> {
            // Each press rebuilds the key, title, layout manager and adapter from the new offset;
            // a fresh adapter replaces the old one instead of updating it.
            monthOffset++;
            dayItems = dbHelper.getCalendarForMonth(getShiftedDateKey());

            // Update Hindi month name
            binding.tittile.setText(getHindiMonthTitle());

            // Update RecyclerView
            binding.calendarGridView.setHasFixedSize(true);
            binding.calendarGridView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
            binding.calendarGridView.setAdapter(new CalendarGridAdapter(getActivity(), dayItems));
        });

        binding.previurs.setOnClickListener(v -> {
            // Mirrors the next button with the offset going down; stepping back from January
            // reaches December of the year before through Calendar.add.
            monthOffset--;

            dayItems = dbHelper.getCalendarForMonth(getShiftedDateKey());
            // Update Hindi month name
            binding.tittile.setText(getHindiMonthTitle());
            // Update RecyclerView
            binding.calendarGridView.setHasFixedSize(true);
            binding.calendarGridView.setLayoutManager(new GridLayoutManager(getActivity(), 7));
            binding.calendarGridView.setAdapter(new CalendarGridAdapter(getActivity(), dayItems));
        });
        //=================End Show Data================================================




        binding.rateusnow.setOnClickListener(v -> {
            // Opens the store listing for this app, using the package name read at click time.
            Intent i = new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + getContext().getPackageName()));

           startActivityLogged(CalendarFragment.this, i);
        });



        binding.daillyPanchang.setOnClickListener(v -> {

            Intent i=new Intent(getActivity(), DailyCalenderActivity.class);
            startActivityLogged(CalendarFragment.this, i);
            // The activity is started first and the ad load begins right after, on every tap.
            showInterstitialAd(CalendarFragment.this);


        });

        binding.calendar.setOnClickListener(v -> {

            Intent i=new Intent(getActivity(), CalendarActivity.class);
            startActivityLogged(CalendarFragment.this, i);

            showInterstitialAd(CalendarFragment.this);
        });



        binding.tyohar.setOnClickListener(v -> {

            Intent i = new Intent(getActivity(), ViewDataActivity.class);
            i.putExtra("name", "festival");
            startActivityLogged(CalendarFragment.this, i);
            showInterstitialAd(CalendarFragment.this);
        });

        binding.disashool.setOnClickListener(v -> {

            Intent i = new Intent(getActivity(), FragmentViewActivity.class);
            i.putExtra("name", "rashi");
            startActivityLogged(CalendarFragment.this, i);
            showInterstitialAd(CalendarFragment.this);
        });

        binding.grahgochachar.setOnClickListener(v -> {

            Intent i = new Intent(getActivity(), FragmentViewActivity.class);
            i.putExtra("name", "aarthi");
            startActivityLogged(CalendarFragment.this, i);
            showInterstitialAd(CalendarFragment.this);
        });

        binding.suryagrahn.setOnClickListener(v -> {

            Intent i = new Intent(getActivity(), ViewFragmentDataActivity.class);
            i.putExtra("type", "other");
            // The index goes in as a String, not an int, so the receiver has to read it with
            // getStringExtra.
            i.putExtra("index", "23");
            startActivityLogged(CalendarFragment.this, i);
            showInterstitialAd(CalendarFragment.this);
        });

        binding.chandragrahn.setOnClickListener(v -> {

            Intent i = new Intent(getActivity(), ViewFragmentDataActivity.class);
            i.putExtra("type", "other");
            i.putExtra("index", "24");
            startActivityLogged(CalendarFragment.this, i);
            showInterstitialAd(CalendarFragment.this);
        });


        // The same view the binding was built on.
        return root;

    }

    // Looks up a child view and fails with the resource name when it is absent
    private static <T extends View> T findRequiredView(View root, int id) {
        // The generic return lets each caller assign the result to its own view type; a wrong type
        // fails with ClassCastException at the call site.
        T child = ViewBindings.findChildViewById(root, id);
        if (child == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return child;
    }

    // Logs the call for SafeDK, then starts the activity if an intent was given
    private static void startActivityLogged(Fragment fragment, Intent intent) {
        // The log line is written before the null check, so it appears even when no activity
        // starts.
        Logger.d("SafeDK-Special|SafeDK: Call> Landroidx/fragment/app/Fragment;->startActivity(Landroid/content/Intent;)V");
        if (intent == null) {
            return;
        }
        fragment.startActivity(intent);
    }



    /**
     * Creates a new MaxInterstitialAd on every call, using the ad unit id from resources and the
     * fragment's activity, and only starts loading. Nothing here shows the ad, so any display
     * depends on the InterstitialShowListener it is given.
     */
    public static void showInterstitialAd(CalendarFragment fragment) {
        MaxInterstitialAd interstitialAd = new MaxInterstitialAd(fragment.getString(R.string.applovin_Inter),fragment.getActivity());
        interstitialAd.setListener(new InterstitialShowListener(interstitialAd));
        interstitialAd.loadAd();
    }
    public final String getShiftedDateKey() {
        // Formatting then parsing drops the day, so the calendar lands on the first of the current
        // month before the offset is added. For example, with "/2/2025" and an offset of -3, 1
        // February 2025 becomes 1 November 2024, returned as "/11/2024".
        String monthKey = new SimpleDateFormat("/M/yyyy").format(new Date()); // current month

        java.text.DateFormat formatter = new SimpleDateFormat("/M/yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(monthKey));
        } catch (ParseException e) {
            e.printStackTrace();
        }

        calendar.add(Calendar.MONTH, monthOffset);

        String shiftedText = new SimpleDateFormat("/M/yyyy").format(calendar.getTime());
        return shiftedText;

    }
    public final String getHindiMonthTitle()  {
        // Month names come from the device's default locale, so the replacements below apply only
        // when that locale yields English names; otherwise the text is returned as formatted.
        SimpleDateFormat titleFormat = new SimpleDateFormat("MMMM yyyy");
        java.text.DateFormat formatter = new SimpleDateFormat("/M/yyyy");
        Calendar calendar = Calendar.getInstance();
        try {
            calendar.setTime(formatter.parse(getShiftedDateKey()));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        String shiftedText = titleFormat.format(calendar.getTime());

        // Only the first matching month is replaced; e.g. "March 2025" becomes hindiMonthNames[2]
        // followed by " 2025".
        if (shiftedText.contains("January")) shiftedText = shiftedText.replace("January", hindiMonthNames[0]);
        else if (shiftedText.contains("February")) shiftedText = shiftedText.replace("February", hindiMonthNames[1]);
        else if (shiftedText.contains("March")) shiftedText = shiftedText.replace("March", hindiMonthNames[2]);
        else if (shiftedText.contains("April")) shiftedText = shiftedText.replace("April", hindiMonthNames[3]);
        else if (shiftedText.contains("May")) shiftedText = shiftedText.replace("May", hindiMonthNames[4]);
        else if (shiftedText.contains("June")) shiftedText = shiftedText.replace("June", hindiMonthNames[5]);
        else if (shiftedText.contains("July")) shiftedText = shiftedText.replace("July", hindiMonthNames[6]);
        else if (shiftedText.contains("August")) shiftedText = shiftedText.replace("August", hindiMonthNames[7]);
        else if (shiftedText.contains("September")) shiftedText = shiftedText.replace("September", hindiMonthNames[8]);
        else if (shiftedText.contains("October")) shiftedText = shiftedText.replace("October", hindiMonthNames[9]);
        else if (shiftedText.contains("November")) shiftedText = shiftedText.replace("November", hindiMonthNames[10]);
        else if (shiftedText.contains("December")) shiftedText = shiftedText.replace("December", hindiMonthNames[11]);



        // The year keeps whatever digits the default locale printed.
        return shiftedText;
    }


}
