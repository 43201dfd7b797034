/*
 * Drives the native-ad hosts under Robolectric. One test runs the aarti list screen end to end: it
 * checks that reloading the ad destroys the previous one and that each row opens a detail screen
 * with its type and index. The other test wires a LegacyNativeAdListener to a bare NativeAdHost
 * and a container. In both tests the main looper must be idled after each loadAd, so that the
 * listener callback runs before the assertions.
 */
package app.nativeads;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.nativeAds.MaxNativeAdLoader;
import com.elvofen.hindicalender2023.FragmentViewActivity;
import com.elvofen.hindicalender2023.R;
import com.elvofen.hindicalender2023.ViewFragmentDataActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class NativeAdsTest {
    @Test
    public void aartiListShowsNewestAdAndOpensEachAarti() {
        // the home screen copies the database on the first run
        Robolectric.buildActivity(com.elvofen.hindicalender2023.HomeActivity.class).setup();
        // With the name extra set to "aarthi", the activity's first fragment is a
        // NativeAdFragment, as the cast below requires.
        FragmentViewActivity a = Robolectric.buildActivity(FragmentViewActivity.class,
                new Intent().putExtra("name", "aarthi")).setup().get();
        shadowOf(getMainLooper()).idle();
        NativeAdFragment f = (NativeAdFragment) a.getSupportFragmentManager().getFragments().get(0);
        MaxAd first = f.nativeAd;
        // A second load must replace the held ad: the old one is destroyed, the new one is kept,
        // and the container still holds a single child view.
        f.nativeAdLoader.loadAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(first.destroyed);
        assertFalse(f.nativeAd.destroyed);
        assertEquals(1, ((FrameLayout) a.findViewById(R.id.native_container)).getChildCount());
        int[] rows = {R.id.ganesh, R.id.siv, R.id.durga, R.id.hanuman, R.id.ambe, R.id.lakshmi,
                R.id.sarswati, R.id.jagdish, R.id.satnarayan, R.id.vasno};
        Intent i = null;
        // Row k is expected to carry index 13 + k, so the first row gives "13" and the last (k =
        // 9) gives "22". The last started intent is kept and reused to build the detail screen
        // checked at the end.
        for (int k = 0; k < rows.length; k++) {
            a.findViewById(rows[k]).performClick();
            i = shadowOf(a).getNextStartedActivity();
            assertEquals("aarthi", i.getStringExtra("type"));
            assertEquals(String.valueOf(13 + k), i.getStringExtra("index"));
        }
        ViewFragmentDataActivity v = Robolectric.buildActivity(ViewFragmentDataActivity.class, i).setup().get();
        assertTrue(((TextView) v.findViewById(R.id.text)).getText().toString().startsWith("title: वैष्णो देवी की आरती"));
    }

    @Test
    public void legacyListenerKeepsOnlyTheNewestAdOnItsHost() {
        NativeAdHost host = new NativeAdHost();
        FrameLayout container = new FrameLayout(RuntimeEnvironment.getApplication());
        host.nativeAdLoader = new MaxNativeAdLoader("unit", RuntimeEnvironment.getApplication());
        host.nativeAdLoader.setNativeAdListener(new LegacyNativeAdListener(host, container));
        host.nativeAdLoader.loadAd();
        shadowOf(getMainLooper()).idle();
        MaxAd first = host.nativeAd;
        host.nativeAdLoader.loadAd();
        shadowOf(getMainLooper()).idle();
        assertTrue(first.destroyed);
        assertNotSame(first, host.nativeAd);
        assertEquals(1, container.getChildCount());
    }
}
