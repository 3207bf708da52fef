/*
 * Checks the Play store for a newer build of the app and drives the in-app update flow. The
 * constructor gets the update manager from a process-wide component built once under a lock,
 * registers installStateUpdatedListener, then requests update info. The result goes to a
 * ResultCallback built with this object, and handleUpdateInfo is the static entry that passes an
 * UpdateInfo to processUpdateInfo, which starts the update screen. The listener completes the
 * install once the download finishes, removes itself after installation, and checks again after a
 * cancel.
 */
package com.example.pandora.baseclasses;

import android.app.Activity;
import android.content.Context;
import android.content.IntentSender;
import android.util.Log;

import com.google.android.play.core.install.InstallState;

import unnamed.ApiError;
import unnamed.AppComponent;
import unnamed.ComponentHolder;
import unnamed.ContextModule;
import unnamed.InstallStateImpl;
import unnamed.InstallStateListener;
import unnamed.Internals;
import unnamed.ListenerRegistry;
import unnamed.ManagerProvider;
import unnamed.MultiTypeHolder;
import unnamed.PlayLogger;
import unnamed.UpdateManagerImpl;
import unnamed.ResultCallback;
import unnamed.UpdateTaskSource;
import unnamed.TaskRunnable;
import unnamed.UpdateExecutors;
import unnamed.UpdateHandler;
import unnamed.UpdateInfo;
import unnamed.UpdateManager;
import unnamed.UpdateOptions;
import unnamed.UpdateTask;

public class CheckPlayStoreAppVersion {
    /**
     * Request code given to startIntentSenderForResult, so the activity's result for the update
     * screen arrives under 11.
     */
    public static final int RC_APP_UPDATE = 11;
    /**
     * Activity that launches the update screen; when it is null, startUpdateFlow does nothing.
     */
    Activity mActivity;
    Context mContext;
    private final UpdateManager mAppUpdateManager;
    /**
     * Added to the manager's registry in the constructor. Each status handled below decides the
     * next step, and any other status is ignored.
     */
    InstallStateListener installStateUpdatedListener = new InstallStateListener() {
        @Override
        public void onStateUpdate(Object state) {
            // The listener interface passes a plain Object, so this bridge casts it to
            // InstallState for the typed overload.
            onStateUpdate((InstallState) state);
        }

        public void onStateUpdate(InstallState state) {
            int status = ((InstallStateImpl) state).status;
            if (status == 11) { // downloaded: complete the update
                UpdateManagerImpl updateManager = (UpdateManagerImpl) mAppUpdateManager;
                String packageName = updateManager.context.getPackageName();

                Internals internals = updateManager.internals;
                UpdateHandler updateHandler = internals.handler;
                if (updateHandler == null) {
                    // No handler means the call fails at once with ApiError(-9), so completion is
                    // never attempted.
                    // This logs only when the PlayCore tag allows errors.
                    if (Log.isLoggable("PlayCore", Log.ERROR)) {
                        PlayLogger.logError(Internals.logger.tag, "onError(%d)", new Object[]{-9});
                    }
                    ApiError error = new ApiError(-9);
                    new UpdateTask().setError(error);
                } else {
                    Internals.logger.info("completeUpdate(%s)", packageName);
                    UpdateTaskSource completion = new UpdateTaskSource();

                    // completeTask, built from internals and the package name, is wrapped in
                    // postedTask and posted to the update handler's thread instead of running on
                    // the caller's.
                    TaskRunnable completeTask = new TaskRunnable(internals, completion, completion, packageName, 1);
                    TaskRunnable postedTask = new TaskRunnable(updateHandler, completion, completion, completeTask, 2);
                    updateHandler.handler().post(postedTask);

                }

            } else if (status == 4) { // installed
                ((UpdateManagerImpl) mAppUpdateManager).unregisterListener(installStateUpdatedListener);
            } else if (status == 6) { // canceled
                // Starts a new check, so the user can be offered the update again.
                checkUpdate();
            }
        }
    };

    public CheckPlayStoreAppVersion(Activity activity, Context context) {

        this.mActivity = activity;
        this.mContext = context;
        AppComponent component;
        // Locking on the class lets only one constructor build the shared component; later
        // instances reuse it.
        synchronized (ComponentHolder.class) {
            if (ComponentHolder.component == null) {
                MultiTypeHolder builder = new MultiTypeHolder(0);
                Context applicationContext = context.getApplicationContext();
                builder.value = new ContextModule(15,
                        applicationContext != null ? applicationContext : context);
                ComponentHolder.component = builder.buildComponent();
            }
            component = ComponentHolder.component;
        }
        mAppUpdateManager = (UpdateManager) ((ManagerProvider) component.rootProvider).get();
        InstallStateListener listener = installStateUpdatedListener;
        UpdateManagerImpl updateManager = (UpdateManagerImpl) mAppUpdateManager;
        synchronized (updateManager) {
            ListenerRegistry registry = updateManager.listenerRegistry;
            // The manager, then its registry, stay locked so the listener list and the
            // registration state change together.
            synchronized (registry) {
                registry.logger.info("registerListener");
                if (listener == null) {
                    throw new NullPointerException("Registered Play Core listener should not be null.");
                }
                registry.listeners.add(listener);
                registry.updateRegistration();
            }
        }
        // The first check runs from the constructor, so creating the object is enough to start the
        // update prompt.
        checkUpdate();

    }

    public static void handleUpdateInfo(CheckPlayStoreAppVersion checkPlayStoreAppVersion, UpdateInfo updateInfo) {
        checkPlayStoreAppVersion.processUpdateInfo(updateInfo);
    }

    /**
     * Availability 2 with a launchable intent, or availability 3, leads to startUpdateFlow; any
     * other value does nothing.
     */
    private void processUpdateInfo(UpdateInfo appUpdateInfo) {
        // 2: update available, 3: an update is already in progress
        if (appUpdateInfo.updateAvailability == 2 && appUpdateInfo.pendingIntent(UpdateOptions.defaultOptions()) != null) {
            startUpdateFlow(appUpdateInfo);  // Start an update.

        } else if (appUpdateInfo.updateAvailability == 3) {
            // Start an update.
            startUpdateFlow(appUpdateInfo);
        }
    }

    private void startUpdateFlow(UpdateInfo appUpdateInfo) {
        try {
            Activity activity = mActivity;
            UpdateOptions options = UpdateOptions.defaultOptions();
            // Returns without launching when there is no activity, the info has no intent for the
            // default options, or this info has already launched the flow. The flag lets each
            // UpdateInfo start the screen at most once.
            if (activity == null || appUpdateInfo == null || appUpdateInfo.pendingIntent(options) == null || appUpdateInfo.updateStarted) {
                return;
            }
            appUpdateInfo.updateStarted = true;
            // Zero flag masks and values, no fill-in intent and no options send the pending intent
            // unchanged.
            activity.startIntentSenderForResult(appUpdateInfo.pendingIntent(options).getIntentSender(), RC_APP_UPDATE, null, 0, 0, 0, null);

        } catch (IntentSender.SendIntentException e) {
            // A failed send is only printed, and no update starts.
            e.printStackTrace();
        }

    }

    /**
     * Requests update info for this package on the update handler's thread and attaches callback
     * to the resulting task through UpdateExecutors.direct. With no handler, the task fails at
     * once with ApiError(-9) and no request is posted.
     */
    public void checkUpdate() {
        UpdateManagerImpl updateManager = (UpdateManagerImpl) mAppUpdateManager;
        String packageName = updateManager.context.getPackageName();
        Internals internals = updateManager.internals;
        UpdateHandler updateHandler = internals.handler;
        UpdateTask task;
        if (updateHandler == null) {
            if (Log.isLoggable("PlayCore", Log.ERROR)) {
                PlayLogger.logError(Internals.logger.tag, "onError(%d)", new Object[]{-9});
            }
            ApiError error = new ApiError(-9);
            task = new UpdateTask();
            task.setError(error);
        } else {
            Internals.logger.info("requestUpdateInfo(%s)", packageName);
            UpdateTaskSource completion = new UpdateTaskSource();

            TaskRunnable requestTask = new TaskRunnable(internals, completion, packageName, completion);
            TaskRunnable postedTask = new TaskRunnable(updateHandler, completion, completion, requestTask, 2);
            updateHandler.handler().post(postedTask);
            task = completion.task;
        }

        final ResultCallback callback = new ResultCallback(0, this);

        task.addSuccessListener(UpdateExecutors.direct, callback);
    }

    /**
     * The anonymous listener holds a reference to this object, so the registry keeps it reachable
     * until this is called.
     */
    public void unRegisterListener() {
        ((UpdateManagerImpl) mAppUpdateManager).unregisterListener(installStateUpdatedListener);
    }
}
