/*
 * Holds the fragment's views in final fields. The constructor takes every view as an argument and
 * stores it under the field of the same name, so it does no lookup of its own and checks nothing
 * for null. A caller must pass the views in the exact parameter order, because many neighbours
 * share a type, and the compiler would accept a swapped pair of TextViews or CardViews without
 * complaint.
 */
package databinding;

import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The views of fragment_calendar that CalendarFragment uses, looked up once.
 */
public final class CalendarBinding {
    /**
     * The root LinearLayout of the bound layout; the other views sit somewhere beneath it.
     */
    public final LinearLayout rootView;
    public final CardView calendar;
    /**
     * The only RecyclerView here; it needs a layout manager and adapter set by the user of the
     * binding.
     */
    public final RecyclerView calendarGridView;
    public final CardView chandragrahn;
    public final TextView chandrauday;
    public final CardView daillyPanchang;
    public final CardView disashool;
    public final CardView grahgochachar;
    public final TextView kulik;
    public final TextView moonset;
    /**
     * next and previurs are the two ImageButtons, so these two are the pair that can be swapped
     * silently.
     */
    public final ImageButton next;
    public final TextView paksh;
    public final ImageButton previurs;
    public final TextView rahy;
    public final TextView rastiya;
    public final CardView rateusnow;
    public final TextView suryaasth;
    public final CardView suryagrahn;
    public final TextView suryoday;
    public final TextView timeUpdate;
    public final TextView tittile;
    public final CardView tyohar;
    public final TextView weakname;
    public final TextView yamgand;

    /**
     * The parameters are in alphabetical order of name, not layout order, so a caller that builds
     * this must follow that order. Take care with neighbours such as kulik and moonset, which are
     * both TextViews.
     */
    public CalendarBinding(LinearLayout rootView, CardView calendar, RecyclerView calendarGridView,
                           CardView chandragrahn, TextView chandrauday, CardView daillyPanchang,
                           CardView disashool, CardView grahgochachar, TextView kulik, TextView moonset,
                           ImageButton next, TextView paksh, ImageButton previurs, TextView rahy,
                           TextView rastiya, CardView rateusnow, TextView suryaasth, CardView suryagrahn,
                           TextView suryoday, TextView timeUpdate, TextView tittile, CardView tyohar,
                           TextView weakname, TextView yamgand) {
        // Each assignment is one-to-one with its parameter, with no copying or wrapping.
        this.rootView = rootView;
        this.calendar = calendar;
        this.calendarGridView = calendarGridView;
        this.chandragrahn = chandragrahn;
        this.chandrauday = chandrauday;
        this.daillyPanchang = daillyPanchang;
        this.disashool = disashool;
        this.grahgochachar = grahgochachar;
        this.kulik = kulik;
        this.moonset = moonset;
        this.next = next;
        this.paksh = paksh;
        this.previurs = previurs;
        this.rahy = rahy;
        this.rastiya = rastiya;
        this.rateusnow = rateusnow;
        this.suryaasth = suryaasth;
        this.suryagrahn = suryagrahn;
        this.suryoday = suryoday;
        this.timeUpdate = timeUpdate;
        this.tittile = tittile;
        this.tyohar = tyohar;
        this.weakname = weakname;
        this.yamgand = yamgand;
    }
}
