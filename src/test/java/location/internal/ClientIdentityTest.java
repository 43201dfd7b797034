/*
 * Tests ClientIdentity's tag handling, parcel round trip, equality, string form and reading fields
 * by id. The constructor keeps an unmodifiable copy of the tag list, so later changes to the
 * caller's list do not show through.
 */
package location.internal;

import static org.junit.Assert.*;

import android.os.Parcel;
import com.google.android.gms.common.internal.safeparcel.SafeParcelWriter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ClientIdentityTest {
    @Test
    public void parcelsByFieldIdAndComparesAsCommented() {
        ClientIdentity parent = new ClientIdentity(1, 7, "com.x", null, null, 0, List.of(), null);
        List<Object> tags = new ArrayList<>(List.of("a", "b"));
        ClientIdentity identity = new ClientIdentity(2, 9, "com.x", "com.x.maps", "m", 3, tags, parent);
        tags.add("c");
        assertEquals(List.of("a", "b"), identity.tags);
        assertThrows(UnsupportedOperationException.class, () -> identity.tags.add("d"));
        // A list that is already the identity's own is kept as the same instance rather than
        // copied again.
        assertSame(identity.tags, new ClientIdentity(2, 9, "p", null, null, 3, identity.tags, null).tags);
        Parcel parcel = Parcel.obtain();
        identity.writeToParcel(parcel, 0);
        parcel.setDataPosition(0);
        ClientIdentity read = ClientIdentity.CREATOR.createFromParcel(parcel);
        assertEquals(identity, read);
        assertEquals(parent, read.parent);
        assertEquals(identity.hashCode(), read.hashCode());
        // Only the sixth argument differs, 3 against 4, and that alone breaks equality.
        assertNotEquals(identity, new ClientIdentity(2, 9, "com.x", "com.x.maps", "m", 4, tags, parent));
        // The string is the first argument, then the package, then the fourth argument's suffix
        // after the package in brackets, then the hex hash of the fifth argument.
        assertEquals("2/com.x[.maps]/" + Integer.toHexString("m".hashCode()), identity.toString());
        // Fields are found by id, in any order; an unknown id is skipped.
        parcel = Parcel.obtain();
        int header = SafeParcelWriter.beginObjectHeader(parcel);
        SafeParcelWriter.writeString(parcel, 6, "m", false);
        SafeParcelWriter.writeInt(parcel, 9, 42);
        SafeParcelWriter.writeInt(parcel, 5, 3);
        SafeParcelWriter.writeString(parcel, 3, "p", false);
        SafeParcelWriter.writeInt(parcel, 1, 2);
        SafeParcelWriter.finishObjectHeader(parcel, header);
        parcel.setDataPosition(0);
        // Ids 1, 3, 5 and 6 fill the first, third, sixth and fifth constructor arguments. Id 9 is
        // ignored, and absent fields fall back to 0, null and an empty tag list.
        assertEquals(new ClientIdentity(2, 0, "p", null, "m", 3, List.of(), null), ClientIdentity.CREATOR.createFromParcel(parcel));
    }

    @Test
    public void nullTagIsRejectedWithItsIndex() {
        NullPointerException e = assertThrows(NullPointerException.class,
                () -> new ClientIdentity(1, 1, "p", null, null, 0, Arrays.asList("a", null), null));
        assertEquals("at index 1", e.getMessage());
    }
}
