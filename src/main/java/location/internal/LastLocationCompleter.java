/*
 * Bridges a Task result to a waiting thread. It stores the Location into a shared AtomicReference
 * on success and always counts down the latch, so a thread awaiting the latch wakes whether or not
 * the task succeeded.
 */
package location.internal;

import android.location.Location;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

public final class LastLocationCompleter implements OnCompleteListener {
    public final AtomicReference locationRef;
    public final CountDownLatch latch;

    public LastLocationCompleter(AtomicReference atomicReference, CountDownLatch countDownLatch) {
        this.locationRef = atomicReference;
        this.latch = countDownLatch;
    }

    @Override
    public final void onComplete(Task task) {
        if (task.isSuccessful()) {
            // Failed or canceled tasks leave the reference holding whatever it held before.
            locationRef.set((Location) task.getResult());
        }
        latch.countDown();
    }
}
