/*
 * Runs one of thirty deferred actions, picked by an integer type, using two untyped slots, payload
 * and target, that each branch casts to the classes it needs. The typed constructors set the type
 * and fill the slots for cases 2, 3, 4, 5 and 9. Every other case depends on the generic
 * constructors pairing the right objects with the number. run() acts once on whichever thread or
 * executor it is posted to, except that case 17 reposts itself through a Handler until its count
 * is reached. The branches cover measurement-service calls, Task continuations and listener
 * callbacks, record batches, a BLE connect, a socket challenge-response and messenger IPC.
 */
package app.parcel;

import android.animation.ValueAnimator;
import android.app.job.JobParameters;
import android.bluetooth.BluetoothDevice;
import android.content.ComponentName;
import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;
import android.view.View;

import com.google.android.gms.cloudmessaging.zzt;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.measurement.internal.zzoh;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.RuntimeExecutionException;
import com.google.android.gms.tasks.SuccessContinuation;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;
import com.google.android.gms.common.internal.Preconditions;
import com.dradanor.orunningplus.function.contact.sos.RippleView;
import com.dradanor.orunningplus.function.trajectory.AnimationUpdateListener;

import app.bluetooth.BleConnection;
import app.ble.gatt.TaskRunnable;
import app.callbacks.EventBus;
import queue.QueueNode;
import app.client.PersistedInstallation;
import app.core.TaskHolder;
import app.dispatch2.DispatchCallback;
import app.draw.FirstDrawListener;
import app.events.DataRecordBatch;
import app.events.DetailRecordBatch;
import app.events.Event;
import app.events.StatusRecordBatch;
import app.events.SyncRecordBatch;
import app.handlers.SyncRecordHandler;
import app.ipc.ConnectionTask;
import app.ipc.MessengerConnection;
import app.ipc.PendingRequest;
import app.link.ClientRegistry;
import app.link.LinkService;
import app.listeners.DataRecordHandler;
import app.listeners.DetailRecordHandler;
import app.listeners.StatusRecordHandler;
import app.machine.ClientRecord;
import app.machine.MachineHandler;
import app.records.DataRecord;
import app.records.DetailRecord;
import app.records.StatusRecord;
import app.records.SyncRecord;
import app.remote.RemoteObjectServer;
import app.session.SessionState;
import app.startup.StartupTracker;
import app.tasks.ContinuationRunner;
import app.tasks.InstallationTask;
import app.tasks.ListenerRegistration;
import app.threading.ThreadChecks;
import app.watchface.WatchFaceCallback;

import java.io.IOException;
import java.io.InvalidClassException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.ObjectStreamClass;
import java.net.Socket;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import kotlin.Unit;

/**
 * Runnable that performs one of several deferred actions, selected by {@link #type}.
 */
public final class ServiceTask implements Runnable {

    /**
     * Selects the branch of run(). Values 0 to 28 have their own case, and any other value,
     * negatives included, falls into the default request-timeout branch.
     */
    public final int type;

    /**
     * Untyped argument whose class depends on type. run() casts it without checking, so a
     * mismatched type and payload pair fails with ClassCastException when the task runs, not when
     * it is built.
     */
    public final Object payload;

    /**
     * Second untyped argument, cast per branch like payload. Cases such as 2, 3 and 4 take their
     * main receiver from here.
     */
    public final Object target;

    /**
     * Generic constructor for the cases that have no typed constructor. The caller must pass the
     * payload and target classes that the chosen type's branch casts to.
     */
    public ServiceTask(int type, Object payload, Object target) {
        this.type = type;
        this.payload = payload;
        this.target = target;
    }

    // Takes the target before the payload; the flag only selects this overload.
    public ServiceTask(int type, Object target, Object payload, boolean argumentsSwapped) {
        this.type = type;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Builds a case 5 task, in which run() queues the runnable on the scheduler. The manager is
     * only checked for null and is not kept.
     */
    public ServiceTask(FirmwareUpdateManager manager, TaskScheduler scheduler, Runnable runnable) {
        this.type = 5;
        this.payload = scheduler;
        this.target = runnable;
        Objects.requireNonNull(manager);
    }

    /**
     * Builds a case 2 task that sends the screen to the client's remote service. A null screen is
     * allowed and is sent as empty values, but a null client throws NullPointerException here.
     */
    public ServiceTask(RemoteServiceClient client, ScreenInfo screen) {
        this.type = 2;
        this.target = client;
        this.payload = screen;
        Objects.requireNonNull(client);
    }

    /**
     * Builds a case 3 task that forwards a disconnect of the given component to the connection's
     * client.
     */
    public ServiceTask(RemoteServiceConnection connection, ComponentName name) {
        this.type = 3;
        this.target = connection;
        this.payload = name;
        Objects.requireNonNull(connection);
    }

    /**
     * Builds a case 4 task that clears the client's service and retries, with or without a delay
     * depending on the result's error code.
     */
    public ServiceTask(RemoteServiceConnection connection, ConnectionResult result) {
        this.type = 4;
        this.payload = result;
        this.target = connection;
        Objects.requireNonNull(connection);
    }

    /**
     * Builds a case 9 task with a new DispatchCallback as the queue that run() polls. If that poll
     * yields nothing, run() throws IllegalStateException.
     */
    public ServiceTask(EventBus eventBus) {
        this.type = 9;
        this.target = eventBus;
        this.payload = new DispatchCallback(21);
    }

    // Hands the device address to every registered state machine and notifies it.
    private final void propagateAddress() {
        // Holding the registry's monitor keeps writers that lock the same object from changing the
        // client map during the loop. Every client gets the same address, and an empty map does
        // nothing.
        ClientRegistry registry = ((LinkService) target).manager.registry;
        String address = ((BluetoothDevice) payload).getAddress();
        synchronized (registry) {
            for (Map.Entry entry : (Set<Map.Entry>) registry.clients.entrySet()) {
                com.permissionx.guolindev.request.p_2 machine = ((ClientRecord) entry.getValue()).machine;
                ((SessionState) machine.m).address = address;
                // Message.obtain takes a pooled Message with what set to 1 and the MachineHandler
                // as its target. It is sent only after the address is written, so the state
                // already holds the address when the message is handled.
                machine.i(Message.obtain((MachineHandler) machine.d, 1));
            }
        }
    }

    /**
     * Each branch performs one action and returns. Exceptions that no branch catches, such as a
     * ClassCastException from the casts or case 9's IllegalStateException, leave run() and reach
     * whoever executes this task.
     */
    @Override
    public final void run() {
        switch (type) {
            case 0:
                AnalyticsFrontend frontend = (AnalyticsFrontend) payload;
                // The thread check runs on every release. Only the trigger work below is limited
                // to Android R and later, so on older releases this case ends after the check.
                frontend.checkThread();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                    PersistedConfig config = ((MeasurementService) frontend.host).config;
                    MeasurementService.ensureInitialized(config);
                    SparseArray sparseArray = config.triggerTimestamps();
                    List<zzoh> triggers = (List<zzoh>) target;
                    int index = 0;
                    while (index < triggers.size()) {
                        zzoh trigger = triggers.get(index);
                        index++;
                        // The map is keyed by each trigger's c, and its stored Long is compared
                        // with the trigger's b. A trigger is queued when its key is absent or the
                        // stored value is strictly below b: with 100 stored, b 150 is queued,
                        // while b 100 is skipped as equal.
                        if (!sparseArray.contains(trigger.c) || (Long) sparseArray.get(trigger.c) < trigger.b) {
                            frontend.pendingTriggers().add(trigger);
                        }
                    }
                    // This is called once the whole list has been filtered, even when no trigger
                    // was queued.
                    frontend.processPendingTriggers();
                }
                return;
            case 1:
                MeasurementService service = (MeasurementService) ((AnalyticsFrontend) payload).host;
                IdentityStore identityStore = service.identityStore();
                String previousId = identityStore.currentId;
                String newId = (String) target;
                // A change needs a non-null previous id that differs. Null to "a" is a first
                // assignment and notifies nothing, "a" to "b" notifies, and "a" to null also
                // notifies because equals(null) is false.
                boolean changed = (previousId != null && !previousId.equals(newId));
                // The new id is stored before onIdChanged runs, so the store already holds it
                // during that call.
                identityStore.currentId = newId;
                if (changed) {
                    service.identityStore().onIdChanged();
                    return;
                }
                return;
            case 2:
                RemoteServiceClient client = (RemoteServiceClient) target;
                ScreenInfo screen = (ScreenInfo) payload;
                RemoteService remoteService = client.service;
                MeasurementService clientHost = (MeasurementService) client.host;
                // With no bound service, the screen is dropped after logging, and nothing is kept
                // for later.
                if (remoteService == null) {
                    Logger logger = clientHost.logger;
                    MeasurementService.ensureReady(logger);
                    logger.error.log("Failed to send current screen to service");
                    return;
                }
                try {
                    // A null screen still reaches the service, as a null name and class with id 0.
                    if (screen == null) {
                        remoteService.sendCurrentScreen(null, null, 0L, clientHost.context.getPackageName());
                    } else {
                        long screenId = screen.screenId;
                        remoteService.sendCurrentScreen(screen.screenName, screen.screenClass, screenId, clientHost.context.getPackageName());
                    }
                    // This is reached only after a successful send. A RemoteException skips it and
                    // is logged instead.
                    client.afterServiceCall();
                    return;
                } catch (RemoteException remoteException) {
                    Logger logger = clientHost.logger;
                    MeasurementService.ensureReady(logger);
                    logger.error.logWithCause(remoteException, "Failed to send current screen to the service");
                    return;
                }
            case 3:
                ((RemoteServiceConnection) target).client.onServiceDisconnected((ComponentName) payload);
                return;
            case 4:
                RemoteServiceClient serviceClient = ((RemoteServiceConnection) target).client;
                // The service is cleared before any retry, so code that reads it sees no
                // connection until a reconnect sets it again.
                serviceClient.service = null;
                // Only when the error code is 7777 is the retry delayed by Flags.reconnectDelay milliseconds.
                // Any other result retries at once.
                if (((ConnectionResult) payload).getErrorCode() == 7777) {
                    // The single-thread scheduler is created on first use and reused for later
                    // delayed retries.
                    if (serviceClient.scheduler == null) {
                        serviceClient.scheduler = Executors.newScheduledThreadPool(1);
                    }
                    serviceClient.scheduler.schedule(new TaskRunnable(this, 27), ((Long) Flags.reconnectDelay.get(null)).longValue(), TimeUnit.MILLISECONDS);
                    return;
                } else {
                    serviceClient.retryConnection();
                    return;
                }
            case 5:
                TaskScheduler scheduler = (TaskScheduler) this.payload;
                // The scheduler is started before worker() is asked for, and the worker's thread
                // check runs before the pending list is touched.
                scheduler.ensureStarted();
                scheduler.worker().checkThread();
                // The pending list is created lazily. The runnable is added before flush() so that
                // this flush can see it.
                if (scheduler.pendingTasks == null) {
                    scheduler.pendingTasks = new ArrayList();
                }
                scheduler.pendingTasks.add((Runnable) target);
                scheduler.flush();
                return;
            case 6:
                // In this case payload must be the manager and target the JobParameters, which go
                // to the manager's job handler after the log line.
                FirmwareUpdateManager manager = (FirmwareUpdateManager) this.payload;
                Log.v("FA", "[sgtm] AppMeasurementJobService processed last Scion upload request.");
                ((JobHandler) manager.jobHandler).startJob((JobParameters) target);
                return;
            case 7:
                BleConnection bleConnection = (BleConnection) target;
                Context context = bleConnection.application;
                BluetoothDevice bluetoothDevice = (BluetoothDevice) payload;
                // autoConnect is false, so this is a direct attempt, and the transport is
                // LE. The returned gatt replaces any earlier one on the
                // connection.
                bleConnection.gatt = bluetoothDevice.connectGatt(context, false, bleConnection.callback, BluetoothDevice.TRANSPORT_LE);
                return;
            // resumeUndispatched resumes with Unit on the current thread and skips the dispatch
            // step of the given dispatcher, which is meant to be the continuation's own.
            case 8:
                ((kotlinx.coroutines.CancellableContinuation) target).resumeUndispatched((kotlinx.coroutines.CoroutineDispatcher) payload, Unit.INSTANCE);
                return;
            case 9:
                DispatchCallback dispatchCallback = (DispatchCallback) payload;
                // This takes one queued post. An empty queue is treated as a broken invariant and
                // throws.
                QueueNode pendingPost = dispatchCallback.poll();
                if (pendingPost != null) {
                    ((EventBus) target).dispatch(pendingPost.value);
                    return;
                } else
                    throw new IllegalStateException("No pending post available");
            case 10:
                ContinuationRunner runner = (ContinuationRunner) target;
                InstallationTask sourceTask = (InstallationTask) payload;
                // A canceled source cancels the result task, and the continuation is never called.
                if (sourceTask.canceled) {
                    runner.resultTask.cancel();
                    return;
                }
                Object result;
                try {
                    // Exceptions thrown by the continuation become the result task's failure.
                    // Errors are not caught and leave run().
                    result = runner.continuation.then(sourceTask);
                } catch (RuntimeExecutionException e1) {
                    // RuntimeExecutionException wraps a failure read from a task, so its cause is
                    // passed on when that cause is an Exception. A non-Exception cause, such as an
                    // Error, leaves the wrapper itself as the failure.
                    if (e1.getCause() instanceof Exception) {
                        runner.resultTask.setException((Exception) e1.getCause());
                        return;
                    }
                    runner.resultTask.setException(e1);
                    return;
                } catch (Exception e1) {
                    runner.resultTask.setException(e1);
                    return;
                }
                runner.resultTask.setResult(result);
                return;
            case 11:
                ContinuationRunner continuationRunner = (ContinuationRunner) target;
                Task nextTask;
                // Unlike case 10, this case does not check whether the source was canceled, so the
                // continuation is applied to a canceled task too.
                try {
                    nextTask = (Task) continuationRunner.continuation.then((InstallationTask) this.payload);
                } catch (RuntimeExecutionException e2) {
                    if (e2.getCause() instanceof Exception) {
                        continuationRunner.resultTask.setException((Exception) e2.getCause());
                        return;
                    }
                    continuationRunner.resultTask.setException(e2);
                    return;
                } catch (Exception e3) {
                    continuationRunner.resultTask.setException(e3);
                    return;
                }
                // A null Task leaves nothing to wait on, so the runner is failed with
                // NullPointerException instead.
                if (nextTask == null) {
                    continuationRunner.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                java.util.concurrent.Executor mainExecutor = TaskExecutors.MAIN_THREAD;
                // The runner is registered for success, failure and cancellation, each delivered
                // on the main thread, so it hears whichever outcome the returned task reaches.
                nextTask.addOnSuccessListener(mainExecutor, continuationRunner);
                nextTask.addOnFailureListener(mainExecutor, continuationRunner);
                nextTask.addOnCanceledListener(mainExecutor, continuationRunner);
                return;
            case 12:
                // The lock is held while the listener is read and called, so a writer that clears
                // the listener under the same lock cannot slip in between. A null listener turns
                // the call into a no-op, and the listener itself runs while the lock is held.
                synchronized (((ListenerRegistration) target).lock) {
                    OnCompleteListener completeListener = (OnCompleteListener) ((ListenerRegistration) target).listener;
                    if (completeListener != null) {
                        completeListener.onComplete((InstallationTask) this.payload);
                        return;
                    }
                    return;
                }
            case 13:
                synchronized (((ListenerRegistration) target).lock) {
                    OnFailureListener failureListener = (OnFailureListener) ((ListenerRegistration) target).listener;
                    if (failureListener != null) {
                        Exception exception = ((InstallationTask) this.payload).getException();
                        // getException must be non-null here. If the task holds no exception,
                        // checkNotNull throws NullPointerException instead of calling the listener
                        // with null.
                        Preconditions.checkNotNull(exception);
                        failureListener.onFailure(exception);
                        return;
                    }
                    return;
                }
            case 14:
                synchronized (((ListenerRegistration) target).lock) {
                    // This uses the same locking as cases 12 and 13, and getResult is read only
                    // when a listener is present.
                    OnSuccessListener successListener = (OnSuccessListener) ((ListenerRegistration) target).listener;
                    if (successListener != null) {
                        successListener.onSuccess(((InstallationTask) this.payload).getResult());
                        return;
                    }
                    return;
                }
            case 15:
                ListenerRegistration registration = (ListenerRegistration) target;
                Task continuedTask;
                // The object held in the registration's lock field is used as the continuation and
                // is applied to the source task's result.
                try {
                    continuedTask = ((SuccessContinuation) registration.lock).then(((InstallationTask) this.payload).getResult());
                } catch (RuntimeExecutionException e4) {
                    if (e4.getCause() instanceof Exception) {
                        registration.onFailure((Exception) e4.getCause());
                        return;
                    }
                    registration.onFailure(e4);
                    return;
                } catch (CancellationException e5) {
                    // A CancellationException cancels the registration rather than failing it.
                    // Java requires this catch to come before the general Exception catch, since
                    // it is a subclass.
                    registration.onCanceled();
                    return;
                } catch (Exception e6) {
                    registration.onFailure(e6);
                    return;
                }
                // A null Task fails the registration with NullPointerException. Otherwise the
                // registration is attached to all three outcomes on the main thread.
                if (continuedTask == null) {
                    registration.onFailure(new NullPointerException("Continuation returned null"));
                    return;
                }
                java.util.concurrent.Executor stepExecutor = TaskExecutors.MAIN_THREAD;
                continuedTask.addOnSuccessListener(stepExecutor, registration);
                continuedTask.addOnFailureListener(stepExecutor, registration);
                continuedTask.addOnCanceledListener(stepExecutor, registration);
                return;
            case 16:
                InstallationTask callableTask = (InstallationTask) this.payload;
                try {
                    // The callable runs on whatever thread runs this task, and its return value,
                    // null included, becomes the result.
                    callableTask.setResult(((Callable) target).call());
                    return;
                } catch (Exception e7) {
                    callableTask.setException(e7);
                    return;
                } catch (Throwable th) {
                    // Throwables that are not Exceptions, such as Errors, are wrapped in
                    // RuntimeException so the task still receives an Exception. Because the
                    // Exception catch comes first, it handles every ordinary exception.
                    callableTask.setException(new RuntimeException(th));
                    return;
                }
            case 17:
                final RippleView rippleView = (RippleView) payload;
                // Adds one ripple per run until rippleCount are running, then stops rescheduling.
                // Each ripple starts at alpha 255 and progress 0 and loops from 0 to 1 forever,
                // since the repeat count is ValueAnimator.INFINITE.
                if (rippleView.animating < rippleView.rippleCount) {
                    List<Integer> alphaList = rippleView.alphas;
                    Integer alpha = Integer.valueOf(255);
                    alphaList.add(alpha);
                    List<Float> progressList = rippleView.radii;
                    // Captured before animating is incremented, so ripple n's updater addresses
                    // position n while the lists grow in step with the count.
                    int rippleIndex = rippleView.animating;
                    Float floatValue = Float.valueOf(0.0f);
                    progressList.add(floatValue);
                    ValueAnimator valueAnimator = ValueAnimator.ofFloat(0.0f, 1.0f);
                    valueAnimator.setDuration(rippleView.duration);
                    valueAnimator.setRepeatCount(ValueAnimator.INFINITE);
                    valueAnimator.addUpdateListener(new AnimationUpdateListener(rippleView, rippleIndex, 7));
                    valueAnimator.start();
                    // Each run grows alphas, radii and animators by one entry, keeping all three
                    // lists the same length as animating.
                    rippleView.animators.add(valueAnimator);
                    rippleView.animating = rippleView.animating + 1;
                    ((Handler) target).postDelayed(this, rippleView.startDelay);
                    return;
                }
                return;
            case 18:
                // payload must be a BluetoothDevice and target a LinkService, since
                // propagateAddress casts both.
                propagateAddress();
                return;
            case 19:
                TaskHolder taskHolder = (TaskHolder) target;
                if (!((ArrayList) taskHolder.getListeners()).isEmpty()) {
                    Event event = (Event) payload;
                    Iterator it = ((ArrayList) taskHolder.getListeners()).iterator();
                    if (it.hasNext()) {
                        // A non-null entry fails the cast; a null one fails on dispatch.
                        if (it.next() == null) {
                            final int kind = event.kind;
                            switch (kind) {
                                case 0:
                                    throw null;
                                case 1:
                                    throw null;
                                case 2:
                                    throw null;
                                case 3:
                                    throw null;
                                case 4:
                                    throw null;
                                case 5:
                                    throw null;
                                case 6:
                                    throw null;
                                case 7:
                                    throw null;
                                case 8:
                                    throw null;
                                case 9:
                                    throw null;
                                case 10:
                                    throw null;
                                default:
                                    throw null;
                            }
                        } else {
                            ClassCastException cc = new ClassCastException();
                            throw cc;
                        }
                    }
                }
                return;
            case 20:
                SyncRecordHandler syncHandler = (SyncRecordHandler) this.payload;
                SyncRecordBatch syncBatch = (SyncRecordBatch) target;
                // Records go to the handler one at a time, in the batch's iteration order, and an
                // empty batch makes no calls. Cases 21 to 23 follow the same pattern for their own
                // record types.
                if (!syncBatch.records.isEmpty()) {
                    // A record of the wrong class fails its cast mid-loop, after the earlier
                    // records have already been handled.
                    Iterator syncIterator = syncBatch.records.iterator();
                    while (syncIterator.hasNext()) syncHandler.handle((SyncRecord) syncIterator.next());
                    return;
                }
                return;
            case 21:
                StatusRecordHandler statusHandler = (StatusRecordHandler) this.payload;
                StatusRecordBatch statusBatch = (StatusRecordBatch) target;
                if (!statusBatch.records.isEmpty()) {
                    Iterator statusIterator = statusBatch.records.iterator();
                    while (statusIterator.hasNext()) statusHandler.handle((StatusRecord) statusIterator.next());
                    return;
                }
                return;
            case 22:
                DataRecordHandler dataHandler = (DataRecordHandler) payload;
                DataRecordBatch dataBatch = (DataRecordBatch) target;
                if (!dataBatch.records.isEmpty()) {
                    Iterator dataIterator = dataBatch.records.iterator();
                    while (dataIterator.hasNext()) dataHandler.handle((DataRecord) dataIterator.next());
                    return;
                }
                return;
            case 23:
                DetailRecordHandler detailHandler = (DetailRecordHandler) this.payload;
                DetailRecordBatch detailBatch = (DetailRecordBatch) target;
                if (!detailBatch.records.isEmpty()) {
                    Iterator detailIterator = detailBatch.records.iterator();
                    while (detailIterator.hasNext()) detailHandler.handle((DetailRecord) detailIterator.next());
                    return;
                }
                return;
            case 24:
                StartupTracker tracker = StartupTracker.getInstance();
                // The main-thread check comes before every change below, so any failure it raises
                // leaves the tracker and listener state as they were.
                ThreadChecks.checkMainThread();
                // This sets the tracker's first-draw flag and the listener state's drawn flag,
                // then removes the listener named in payload from the view's observer so that
                // later draws do not reach it.
                tracker.firstDrawDone.set(true);
                ((FirstDrawListener) target).state.drawn = true;
                View drawnView = ((FirstDrawListener) target).view;
                FirstDrawListener removedListener = (FirstDrawListener) this.payload;
                drawnView.getViewTreeObserver().removeOnDrawListener(removedListener);
                ((FirstDrawListener) target).state.callbacks.clear();
                return;
            case 25:
                RemoteObjectServer server = (RemoteObjectServer) target;
                Socket socket = (Socket) this.payload;
                // Any exception in the exchange, such as an I/O error, a rejected class or a
                // failed digest lookup, is caught below and logged with the peer's address.
                try {
                    ObjectOutputStream objectOutputStream = new ObjectOutputStream(socket.getOutputStream());
                    // The peer's only message is the digest, so nothing but a byte array is accepted.
                    ObjectInputStream objectInputStream = new ObjectInputStream(socket.getInputStream()) {
                        @Override
                        protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
                            if (!"[B".equals(desc.getName())) {
                                throw new InvalidClassException(desc.getName(), "Unexpected class in response");
                            }
                            return super.resolveClass(desc);
                        }
                    };
                    // Challenge-response: the peer must answer with the digest of the secret and the challenge.
                    byte[] challenge = new byte[512];
                    // A fresh 512-byte challenge on each connection means a digest captured from
                    // one exchange does not match the next.
                    RemoteObjectServer.random.nextBytes(challenge);
                    objectOutputStream.writeInt(220);
                    objectOutputStream.writeObject(challenge);
                    // The digest covers the secret and then the challenge. The peer must hash them
                    // in that same order, because reversing them gives a different digest.
                    MessageDigest instance = MessageDigest.getInstance("SHA");
                    instance.update(server.secret);
                    instance.update(challenge);
                    if (Arrays.equals((byte[]) objectInputStream.readObject(), instance.digest())) {
                        objectOutputStream.writeObject(server.payload);
                        objectOutputStream.flush();
                        return;
                    } else {
                        // A mismatch still gets an answer, a null object, so the peer learns of
                        // the refusal rather than only seeing the socket close.
                        objectOutputStream.writeObject(null);
                        objectOutputStream.flush();
                        return;
                    }
                } catch (Exception e8) {
                    RemoteObjectServer.log.warn("Connection to " + socket.getInetAddress().getHostAddress() + " abruply broke", e8);
                    return;
                } finally {
                    try {
                        socket.close();
                    } catch (IOException ignored) {
                    }
                }
            // The string payload goes to the callback in the target's f as a success, and case 27
            // passes an Exception payload to the same callback as a failure.
            case 26:
                ((WatchFaceCallback) ((com.obvelio.fundo.WatchFace.j_2) target).f).onSuccess((String) payload);
                return;
            case 27:
                ((WatchFaceCallback) ((com.obvelio.fundo.WatchFace.j_2) target).f).onFailure((Exception) payload);
                return;
            case 28:
                MessengerConnection connection = (MessengerConnection) this.payload;
                IBinder binder = (IBinder) target;
                // The connection's monitor guards the messenger and the state, so both are set
                // together before the follow-up task is posted.
                synchronized (connection) {
                    if (binder != null) {
                        try {
                            // Wrapping the binder may throw RemoteException, which fails the
                            // connection before the state is changed.
                            connection.messenger = new PersistedInstallation(binder);
                            // The state becomes 2 before ConnectionTask is handed to the client's
                            // executor, so the task runs after the state has changed.
                            connection.state = 2;
                            ((ScheduledExecutorService) connection.client.executor).execute(new ConnectionTask(connection, 0));
                            return;
                        } catch (RemoteException e9) {
                            connection.fail(0, e9.getMessage());
                            return;
                        }
                    } else {
                        // A null binder fails the connection with code 0, the same code used for a
                        // RemoteException above.
                        connection.fail(0, "Null service connection");
                        return;
                    }
                }
            default:
                MessengerConnection timedOutConnection = (MessengerConnection) this.payload;
                // Only the request id is taken from target. The live entry is looked up again
                // under the lock, so if a response has already removed it, nothing is timed out.
                int requestId = ((PendingRequest) target).requestId;
                synchronized (timedOutConnection) {
                    PendingRequest request = (PendingRequest) timedOutConnection.pendingRequests.get(requestId);
                    if (request != null) {
                        Log.w("MessengerIpcClient", "Timing out request: " + requestId);
                        timedOutConnection.pendingRequests.remove(requestId);
                        // The entry is removed before completion, so the request is finished only
                        // once, and releaseIfIdle then runs with one fewer request pending.
                        request.completeWithError(new zzt("Timed out waiting for response", null));
                        timedOutConnection.releaseIfIdle();
                    }
                }
        }
    }
}
