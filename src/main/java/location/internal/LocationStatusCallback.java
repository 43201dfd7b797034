/*
 * Binder interface for the location service's status-and-location reply.
 */
package location.internal;

import android.os.IInterface;

public interface LocationStatusCallback extends IInterface {
}
