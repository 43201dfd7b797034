package parcel;

import com.google.android.gms.common.internal.safeparcel.AbstractSafeParcelable;

/**
 * Base of the library's parcelables: the served safe-parcelable base, whose describeContents
 * returns 0.
 */
public abstract class ParcelableBase extends AbstractSafeParcelable {
}
