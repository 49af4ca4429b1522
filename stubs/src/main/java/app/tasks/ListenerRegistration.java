// Stand-in for Play services Tasks internals that app.parcel.ServiceTask (kinds 10 to 16) calls; the served play-services-tasks has them only under private names.
// One listener registered on a task, with the lock it is called under; registered on a task itself it
// hands that task's outcome on to resultTask.
package app.tasks;

import com.google.android.gms.tasks.OnCanceledListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

public class ListenerRegistration implements OnSuccessListener<Object>, OnFailureListener, OnCanceledListener {
    public final Object lock;
    public Object listener;
    public final InstallationTask<Object> resultTask;

    public ListenerRegistration(Object lock, Object listener, InstallationTask<Object> resultTask) {
        this.lock = lock;
        this.listener = listener;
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
