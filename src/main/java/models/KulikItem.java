package models;

/**
 * Rahu kaal, kulik and yamgand times of one weekday, from ragu_kulikai_emakandam.
 */
public final class KulikItem {
    public final String rahu;
    public final String kulik;
    public final String yamgand;

    public KulikItem(String rahu, String kulik, String yamgand) {
        this.rahu = rahu;
        this.kulik = kulik;
        this.yamgand = yamgand;
    }
}
