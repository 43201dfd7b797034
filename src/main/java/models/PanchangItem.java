package models;

/**
 * One day's panchang as the home screen shows it, read from a row of panchangnew.
 */
public final class PanchangItem {
    public final String paksh;
    /**
     * The label shown before the weekday, such as "वार".
     */
    public final String weekLabel;
    /**
     * Spelled as in ragu_kulikai_emakandam, which is looked up by it.
     */
    public final String weekday;
    public final String nationalMonth;
    public final String nationalDay;
    public final String sunrise;
    public final String sunset;
    public final String moonrise;
    public final String moonset;

    public PanchangItem(String paksh, String weekLabel, String weekday, String nationalMonth, String nationalDay,
                        String sunrise, String sunset, String moonrise, String moonset) {
        this.paksh = paksh;
        this.weekLabel = weekLabel;
        this.weekday = weekday;
        this.nationalMonth = nationalMonth;
        this.nationalDay = nationalDay;
        this.sunrise = sunrise;
        this.sunset = sunset;
        this.moonrise = moonrise;
        this.moonset = moonset;
    }
}
