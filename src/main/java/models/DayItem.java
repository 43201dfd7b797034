package models;

/**
 * One day of the month grid: its date as "d/M/yyyy" and its tithi.
 */
public final class DayItem {
    public final String date;
    public final String tithi;

    public DayItem(String date, String tithi) {
        this.date = date;
        this.tithi = tithi;
    }
}
