/*
 * Rebuilds a ClientIdentity from a SafeParcel. validateObjectHeader gives the end offset, each
 * field header is read and dispatched on its id until that offset, and then the collected values
 * go to the constructor. Any field absent from the parcel keeps its default: 0 for the ints, null
 * for the strings and parent, and an empty list for tags.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;

import java.util.ArrayList;

/**
 * Reads a ClientIdentity by the field ids its writeToParcel uses; unknown ids are skipped.
 */
public final class ClientIdentityCreator implements Parcelable.Creator<ClientIdentity> {
    @Override
    public final ClientIdentity createFromParcel(Parcel in) {
        int end = SafeParcelReader.validateObjectHeader(in);
        int version = 0;
        int uid = 0;
        int flags = 0;
        String packageName = null;
        String attributionTag = null;
        String moduleName = null;
        ClientIdentity parent = null;
        // The list starts empty rather than null because readList appends into the list it is
        // given.
        ArrayList tags = new ArrayList();
        while (in.dataPosition() < end) {
            int header = SafeParcelReader.readHeader(in);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    version = SafeParcelReader.readInt(in, header);
                    break;
                case 2:
                    uid = SafeParcelReader.readInt(in, header);
                    break;
                case 3:
                    packageName = SafeParcelReader.createString(in, header);
                    break;
                case 4:
                    attributionTag = SafeParcelReader.createString(in, header);
                    break;
                case 5:
                    flags = SafeParcelReader.readInt(in, header);
                    break;
                case 6:
                    moduleName = SafeParcelReader.createString(in, header);
                    break;
                case 7:
                    // A nested parent is read through the same CREATOR, so a chain of identities
                    // is rebuilt recursively.
                    parent = SafeParcelReader.createParcelable(in, header, ClientIdentity.CREATOR);
                    break;
                case 8:
                    SafeParcelReader.readList(in, header, tags, ClientIdentity.class.getClassLoader());
                    break;
                default:
                    // Skipping by the field's header keeps the read position aligned, so later
                    // known fields still read correctly.
                    SafeParcelReader.skipUnknownField(in, header);
            }
        }
        // This fails the read if the position did not land exactly on the end offset.
        SafeParcelReader.ensureAtEnd(in, end);
        // The constructor order differs from the field ids: flags (id 5) comes after moduleName
        // (id 6), and parent comes after tags.
        return new ClientIdentity(version, uid, packageName, attributionTag, moduleName, flags, tags, parent);
    }

    @Override
    public final ClientIdentity[] newArray(int size) {
        return new ClientIdentity[size];
    }
}
