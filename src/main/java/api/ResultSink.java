package api;

import com.google.android.gms.common.api.internal.BaseImplementation;

/**
 * Takes the result of a call: the served ResultHolder under the name the library uses.
 */
public interface ResultSink<R> extends BaseImplementation.ResultHolder<R> {
}
