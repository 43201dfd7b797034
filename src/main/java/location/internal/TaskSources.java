package location.internal;

import com.google.android.gms.tasks.TaskCompletionSource;

import java.util.concurrent.Executor;

import api.ResultSink;

/**
 * Task sources whose outcome is passed on at once, on the thread that completes them.
 */
public final class TaskSources implements Executor {
    public static final TaskSources DIRECT = new TaskSources();

    /**
     * The source's outcome becomes the call's Status through StatusCompletionListener.
     */
    public static TaskCompletionSource forCall(ResultSink resultSink) {
        TaskCompletionSource source = new TaskCompletionSource();
        source.getTask().addOnCompleteListener(DIRECT, new StatusCompletionListener(resultSink));
        return source;
    }

    @Override
    public final void execute(Runnable runnable) {
        runnable.run();
    }
}
