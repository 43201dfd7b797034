/*
 * Immutable, parcelable description of a calling app: uid, package, optional attribution tag and
 * module name, flags, tags and an optional parent identity. The constructor stores tags as a
 * TagList, copying into an ArrayTagList whenever the source is a plain list or a view.
 * writeToParcel serializes each field under a numbered slot inside a header. equals compares every
 * field, and toString yields a short readable form.
 */
package location.internal;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.Arrays;
import java.util.List;

import parcel.ParcelWriter;
import parcel.ParcelableBase;

public final class ClientIdentity extends ParcelableBase {
  /**
   * Used by Android to rebuild instances from a parcel.
   */
  public static final Parcelable.Creator<ClientIdentity> CREATOR = new ClientIdentityCreator();

  public final int version;

  public final int uid;

  public final String packageName;

  @Nullable
  public final String attributionTag;

  @Nullable
  public final String moduleName;

  public final int flags;

  public final TagList tags;

  @Nullable
  public final ClientIdentity parent;

  public ClientIdentity(
      int version,
      int uid,
      String packageName,
      @Nullable String attributionTag,
      @Nullable String moduleName,
      int flags,
      List tags,
      @Nullable ClientIdentity parent) {
    this.version = version;
    this.uid = uid;
    this.packageName = packageName;
    this.attributionTag = attributionTag;
    this.moduleName = moduleName;
    this.flags = flags;
    TagList tagList;
    // Copy the tags into an immutable list, rejecting null entries.
    if (tags instanceof ImmutableTagSource) {
      tagList = ((ImmutableTagSource) tags).asTagList();
      if (tagList.isView()) {
        Object[] array = tagList.toArray();
        int length = array.length;
        if (length == 0) {
          tagList = ArrayTagList.EMPTY;
        } else {
          tagList = new ArrayTagList(array, length);
        }
      }
    } else {
      // toArray takes a snapshot that is then checked for null entries; for example, a list [a,
      // null] throws NullPointerException with the message "at index 1".
      Object[] array = tags.toArray();
      int length = array.length;
      for (int i = 0; i < length; i++) {
        if (array[i] == null) {
          throw new NullPointerException("at index " + i);
        }
      }
      // Empty input shares the single EMPTY instance rather than allocating a new list.
      if (length == 0) {
        tagList = ArrayTagList.EMPTY;
      } else {
        tagList = new ArrayTagList(array, length);
      }
    }
    this.tags = tagList;
    this.parent = parent;
  }

  @Override
  public final void writeToParcel(Parcel out, int flags) {
    // Slots 1 to 8 must keep these numbers for a reader to find each field; flags (slot 5) is
    // written before moduleName (slot 6), and finishHeader must run after the last field.
    int header = ParcelWriter.beginHeader(out, 20293);
    ParcelWriter.writeInt(out, 1, version);
    ParcelWriter.writeInt(out, 2, uid);
    ParcelWriter.writeString(out, 3, packageName);
    ParcelWriter.writeString(out, 4, attributionTag);
    ParcelWriter.writeInt(out, 5, this.flags);
    ParcelWriter.writeString(out, 6, moduleName);

    @Nullable ClientIdentity clientIdentity = this.parent;
    // Passes the flags argument of writeToParcel, not the flags field that slot 5 holds.
    ParcelWriter.writeParcelable(out, 7, clientIdentity, flags);

    ParcelWriter.writeList(out, 8, tags);

    ParcelWriter.finishHeader(out, header);
  }

  @Override
  public final boolean equals(@Nullable Object other) {
    if (other instanceof ClientIdentity) {
      ClientIdentity otherIdentity = (ClientIdentity) other;
      // packageName is compared with equals directly, so it must be non-null here, while the
      // nullable fields go through ObjectEquality.
      return version == otherIdentity.version
          && uid == otherIdentity.uid
          && flags == otherIdentity.flags
          && packageName.equals(otherIdentity.packageName)
          && ObjectEquality.equal(attributionTag, otherIdentity.attributionTag)
          && ObjectEquality.equal(moduleName, otherIdentity.moduleName)
          && ObjectEquality.equal(parent, otherIdentity.parent)
          && tags.equals(otherIdentity.tags);
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // Hashes only four of the fields that equals compares, so equal identities still share a hash
    // code.
    return Arrays.hashCode(new Object[] {version, packageName, attributionTag, moduleName});
  }

  @Override
  public final String toString() {
    // The initial capacity is only an estimate; the builder grows past it if needed.
    StringBuilder sb = new StringBuilder(18 + packageName.length() + (attributionTag == null ? 0 : attributionTag.length()));
    sb.append(version);
    sb.append("/");
    sb.append(packageName);

    if (attributionTag != null) {
      sb.append("[");
      // A tag that starts with the package name is shortened: version 1, package "com.a" and tag
      // "com.a.map" give "1/com.a[.map]".
      if (attributionTag.startsWith(packageName)) {
        sb.append(attributionTag, packageName.length(), attributionTag.length());
      } else {
        sb.append(attributionTag);
      }
      sb.append("]");
    }

    if (moduleName != null) {
      sb.append("/");
      // The module name appears only as the hex form of its hashCode.
      sb.append(Integer.toHexString(moduleName.hashCode()));
    }

    return sb.toString();
  }

}
