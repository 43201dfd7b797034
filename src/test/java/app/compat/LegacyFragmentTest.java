/*
 * Checks that a LegacyFragment added through the support fragment manager of a
 * FragmentViewActivity reaches the resumed state; commitNow runs the transaction synchronously, so
 * the assertion can follow without idling the looper.
 */
package app.compat;

import static org.junit.Assert.*;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LegacyFragmentTest {
    @Test
    public void runsAsAPlainFragment() {
        FragmentActivity a = Robolectric.buildActivity(com.elvofen.hindicalender2023.FragmentViewActivity.class).setup().get();
        LegacyFragment f = new LegacyFragment();
        a.getSupportFragmentManager().beginTransaction().add(f, "legacy").commitNow();
        assertTrue(f.isResumed());
    }
}
