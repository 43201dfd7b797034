/*
 * Round-trips an ExtendableSavedState holding two keyed bundles through a Parcel, then checks that
 * each bundle's value survives and that toString lists the states after a hex identity.
 */
package app.state;

import static org.junit.Assert.*;

import android.os.Bundle;
import android.os.Parcel;

import androidx.customview.view.AbsSavedState;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExtendableSavedStateTest {
    @Test
    public void bundlesSurviveParcelAndAreListed() {
        ExtendableSavedState s = new ExtendableSavedState(AbsSavedState.EMPTY_STATE);
        for (String k : new String[]{"a", "b"}) {
            Bundle b = new Bundle();
            b.putString("v", k + "1");
            s.states.put(k, b);
        }
        Parcel p = Parcel.obtain();
        s.writeToParcel(p, 0);
        // The position must be rewound to 0 before reading, since writing leaves it at the end of
        // the written data.
        p.setDataPosition(0);
        ExtendableSavedState r = ExtendableSavedState.CREATOR.createFromParcel(p);
        assertEquals("a1", r.states.get("a").getString("v"));
        assertEquals("b1", r.states.get("b").getString("v"));
        assertTrue(r.toString(), r.toString().matches("ExtendableSavedState\\{\\p{XDigit}+ states=\\{a=Bundle.*, b=Bundle.*\\}\\}"));
    }
}
