// Stand-in for Play services Tasks internals that app.parcel.ServiceTask (kinds 10 to 16) calls; the served play-services-tasks has them only under private names.
// Runs a continuation for a source task and completes resultTask with what it gives; registered on a task
// it hands that task's outcome on to resultTask.
package app.tasks;

import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class ContinuationRunner implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Continuation continuation;
    public final InstallationTask<Object> resultTask;

    public ContinuationRunner(Continuation continuation, InstallationTask<Object> resultTask) {
        this.continuation = continuation;
        this.resultTask = resultTask;
    }

    @Override
    public void onSuccess(Object result) {
        resultTask.setResult(result);
    }

    @Override
    public void onFailure(Exception exception) {
        resultTask.setException(exception);
    }

    @Override
    public void onCanceled() {
        resultTask.cancel();
    }
}
