/*
 * Builds the cells of a seven-column RecyclerView month grid from a list of DayItem rows. The
 * constructor parses the first day's "d/M/yyyy" date to count the leading blanks. getItemCount
 * adds the header row, the blanks and the days, and onBindViewHolder maps each position back to
 * one of those three bands. Each cell is a centred TextView built in code, with no layout file.
 */
package adapters;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;

import models.DayItem;

/**
 * The month grid for seven columns: a row of weekday names from Sunday, blank cells up to the
 * weekday of day 1, then one cell a day.
 */
public final class CalendarGridAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public static final String[] WEEKDAYS = {"रवि", "सोम", "मंगल", "बुध", "गुरु", "शुक्र", "शनि"};
    public final Context context;
    public final List<DayItem> days;
    /**
     * Blank cells before day 1: 0 when it is a Sunday.
     */
    public int blanks;

    public CalendarGridAdapter(Context context, List<DayItem> days) {
        this.context = context;
        this.days = days;
        if (!days.isEmpty()) {
            Calendar calendar = Calendar.getInstance();
            try {
                calendar.setTime(new SimpleDateFormat("d/M/yyyy").parse(days.get(0).date));
                // DAY_OF_WEEK runs from SUNDAY (1) to SATURDAY (7), so this gives 0 to 6; a month
                // whose day 1 is a Wednesday (4) gets 3 blanks. If parsing fails, blanks stays 0.
                blanks = calendar.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY;
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final int getItemCount() {
        // For example, 31 days starting on a Wednesday give 7 + 3 + 31 = 41 cells, and an empty
        // list gives the 7 header cells only.
        return WEEKDAYS.length + blanks + days.size();
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView cell = new TextView(context);
        cell.setGravity(Gravity.CENTER);
        cell.setPadding(2, 8, 2, 8);
        return new RecyclerView.ViewHolder(cell) {
        };
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        TextView cell = (TextView) holder.itemView;
        // With 3 blanks, position 10 gives 10 - 7 - 3 = 0, the first DayItem, and positions 7 to 9
        // give negatives, so they stay blank.
        int day = position - WEEKDAYS.length - blanks;
        if (position < WEEKDAYS.length) {
            cell.setText(WEEKDAYS[position]);
        } else if (day < 0) {
            // The text is cleared because a recycled holder may still show an earlier day.
            cell.setText("");
        } else {
            DayItem item = days.get(day);
            // The text before the first '/' is the day of the month, so "15/3/2023" shows 15 above
            // its tithi; a date with no '/' makes indexOf return -1 and substring throw.
            cell.setText(item.date.substring(0, item.date.indexOf('/')) + "\n" + item.tithi);
        }
    }
}
