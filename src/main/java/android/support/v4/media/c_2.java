package android.support.v4.media;

/**
 * Starts a StringBuilder that already holds the given text.
 */
public final class c_2 {
    public static StringBuilder a(String str) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        return sb;
    }
}
