package api;

import com.google.android.gms.common.api.internal.IStatusCallback;

/**
 * The binder a service call reports its Status through: the served IStatusCallback, whose only
 * transaction, code 1, carries the Status.
 */
public interface StatusCallback extends IStatusCallback {
}
