package android.support.v4.media;

/**
 * Joins a text and a number, the number right after the text.
 */
public final class a_2 {
    public static String a(String str, int i) {
        StringBuilder sb = new StringBuilder();
        sb.append(str);
        sb.append(i);
        return sb.toString();
    }
}
