/*
 * Bundles many unrelated background and main-thread jobs into one Runnable: each instance pairs an
 * integer kind with a target object, and run() switches on the kind, casts the target to the type
 * that kind expects and does the job. A wrong pairing fails with a ClassCastException at the cast,
 * so callers must keep kind and target in step. Some kinds schedule further work: kind 14 submits
 * a new instance to its executor while tasks remain, and kind 13 posts the registry's cleanup task
 * again after draining. Kind 19 is the only one that uses the private helper.
 */
package androidx.lifecycle;

import activity.DeferredAction;
import activity.RunnableHolder;
import analytics.AnalyticsStore;
import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Trace;
import android.util.Log;

import channels.ChannelTask;
import collections.MapCasts;
import com.cashfree.pg.core.api.view.CFNetworkImageView;
import com.cashfree.pg.core.hidden.payment.handler.GooglePlayIntegrityHandler;
import com.google.firebase.messaging.FirebaseMessaging;
import compat.CompatDelegate;
import database.DatabaseHelper;
import dialogs.DialogDismissal;
import androidx.emoji2.text.FontRequestEmojiCompatConfig.FontRequestMetadataLoader;
import events.EventRecorder;
import events.StoreTask;
import executors.SerialExecutor;
import androidx.core.provider.FontsContractCompat.FontInfo;
import jobs.JobWatcher;
import listeners.FinalizationListener;
import lists.ListFactory;
import logging.Logger;
import messaging.EmiCheckoutState;
import messaging.IntentBinding;
import messaging.SyncEntryKey;
import net.zalvilix.PreferenceQueue;
import plugins.FontManagerPrefetch;
import plugins.TopicSyncState;
import recreation.RecreationCallbacks;
import recreation.RecreationSupport;
import support.DatabaseHolder;
import support.LogHelper;
import sync.SyncMarker;
import tasks.TaskHandler;
import tracing.TraceState;
import androidx.core.graphics.TypefaceCompat;
import tasks.UiTask;
import webview.InstanceManagerApi;
import webview.InstanceRegistry;
import webview.QueuedTask;
import webview.ReferenceRemoval;
import webview.TrackedReference;

import java.lang.reflect.Method;
import java.nio.MappedByteBuffer;
import java.util.ArrayDeque;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentLinkedQueue;
import java.util.concurrent.Executor;
import java.util.concurrent.atomic.AtomicBoolean;

/* Runs one of several small tasks; kind selects the task and target holds it. */
public final class SmallTask implements Runnable {
    /**
     * Selects the branch of run(); 0 to 19 have their own cases and any other value falls into the
     * intent-binding default.
     */
    public final int kind;
    /**
     * Cast in run() to the type the kind expects; it is never reassigned after construction.
     */
    public final Object target;

    public SmallTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Fixes kind 8, whose branch needs the target to be a Map.Entry with a SyncEntryKey key.
     */
    public SmallTask(Map.Entry entry, SyncMarker marker) {
        this.kind = 8;
        this.target = entry;
    }

    // Writes the queued items back to the preferences, each followed by the separator.
    private final void a() {
        PreferenceQueue preferenceQueue = (PreferenceQueue) target;
        // Holding the queue's monitor during both iteration and write keeps the saved string
        // consistent with any other code that also synchronizes on this queue.
        synchronized ((ArrayDeque) preferenceQueue.queue) {
            SharedPreferences.Editor editor = preferenceQueue.preferences.edit();
            String key = preferenceQueue.key;
            StringBuilder builder = new StringBuilder();
            // Example: items a and b with separator ',' produce 'a,b,', so the separator also
            // trails the last item.
            for (String item : preferenceQueue.queue) {
                builder.append(item);
                builder.append(preferenceQueue.separator);
            }
            // commit() writes synchronously on the calling thread, and its boolean result is not
            // checked.
            editor.putString(key, builder.toString()).commit();
        }
    }

    @Override
    public final void run() {
        Object obj = this.target;
        switch (this.kind) {
            case 0: {
                ProcessLifecycleOwner owner = (ProcessLifecycleOwner) obj;
                LifecycleRegistry registry = owner.registry;
                int resumedCounter = owner.resumedCounter;
                // ON_PAUSE goes out only when owner.resumedCounter is 0, and that step sets pauseSent.
                // The stop step needs pauseSent, so this task never sends ON_STOP without an earlier pause.
                if (resumedCounter == 0) {
                    owner.pauseSent = true;
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_PAUSE);
                }
                // stopSent is set only after the ON_STOP dispatch returns, so observers run while
                // it is still false.
                if (owner.startedCounter == 0 && owner.pauseSent) {
                    registry.handleLifecycleEvent(Lifecycle.Event.ON_STOP);
                    owner.stopSent = true;
                    return;
                }
                return;
            }
            case 1: {
                // Loads emoji metadata for the loader and reports the result once through its
                // callback; a null callback at the start skips all work.
                FontRequestMetadataLoader loader = (FontRequestMetadataLoader) obj;
                synchronized (loader.lock) {
                    if (loader.callback == null) {
                        return;
                    }
                }
                try {
                    FontInfo font = loader.retrieveFontInfo();
                    int resultCode = font.resultCode;
                    if (resultCode == 2) {
                        synchronized (loader.lock) {
                        }
                    }
                    // Any result code other than 0 goes to the catch below and on to onFailed; for
                    // example, code 1 gives the message 'fetchFonts result is not OK. (1)'.
                    if (resultCode != 0) {
                        throw new RuntimeException("fetchFonts result is not OK. (" + resultCode + ")");
                    }
                    EmiCheckoutState metadata;
                    try {
                        int traceLevel = TraceState.level;
                        // Each beginSection here is closed by a finally, so the nested trace
                        // sections end in reverse order even when typeface creation or file
                        // mapping throws.
                        Trace.beginSection("EmojiCompat.FontRequestEmojiCompatConfig.buildTypeface");
                        Context context = loader.context;
                        FontInfo[] fonts = {font};
                        CompatDelegate delegate = TypefaceCompat.typefaceCompatImpl;
                        Trace.beginSection(androidx.tracing.Trace.truncatedTraceSectionLabel("TypefaceCompat.createFromFontInfo"));
                        Typeface typeface;
                        try {
                            typeface = TypefaceCompat.typefaceCompatImpl.createTypeface(context, fonts, 0);
                        } finally {
                            Trace.endSection();
                        }
                        MappedByteBuffer buffer = android.support.v4.media.session.StaticHelpers.mapFile(loader.context, font.uri);
                        // The file is mapped even when typeface creation returned null, and either
                        // null value aborts to onFailed.
                        if (buffer == null || typeface == null) {
                            throw new RuntimeException("Unable to open file.");
                        }
                        try {
                            Trace.beginSection("EmojiCompat.MetadataRepo.create");
                            metadata = new EmiCheckoutState(typeface, android.support.v4.media.session.StaticHelpers.emojiMetadata(buffer));
                        } finally {
                            Trace.endSection();
                        }
                    } finally {
                        Trace.endSection();
                    }
                    // The callback is fetched again under the lock instead of reusing the first
                    // check, so one cleared in the meantime receives nothing.
                    synchronized (loader.lock) {
                        CompatDelegate callback = loader.callback;
                        if (callback != null) {
                            callback.onLoaded(metadata);
                        }
                    }
                    // cleanUp runs on both the success and failure paths; because this line is
                    // inside the try, an exception from it also reaches onFailed before a second
                    // cleanUp.
                    loader.cleanUp();
                    return;
                } catch (Throwable e) {
                    synchronized (loader.lock) {
                        CompatDelegate callback = loader.callback;
                        if (callback != null) {
                            callback.onFailed(e);
                        }
                    }
                }
                loader.cleanUp();
                return;
            }
            // Kinds 2, 3, 5, 9, 10, 12 and 18 each hand the target to a single call and return.
            case 2:
                CFNetworkImageView.b((CFNetworkImageView) obj);
                return;
            case 3:
                GooglePlayIntegrityHandler.c((GooglePlayIntegrityHandler) obj);
                return;
            case 4: {
                RunnableHolder holder = (RunnableHolder) obj;
                Runnable runnable = holder.pending;
                // pending is cleared only after run() returns normally, so a runnable that throws
                // stays in place.
                if (runnable != null) {
                    runnable.run();
                    holder.pending = null;
                    return;
                }
                return;
            }
            case 5:
                DeferredAction.execute((DeferredAction) obj);
                return;
            case 6: {
                Activity activity = (Activity) obj;
                // A finishing activity is left alone. From API 28 plain recreate() is used; below
                // that, reflection is tried only when a stop method was found, and on API 26 and
                // 27 only when the relaunch method was also found.
                if (!activity.isFinishing()) {
                    Handler handler = RecreationSupport.mainHandler;
                    Method method = RecreationSupport.relaunchMethod;
                    int sdkInt = Build.VERSION.SDK_INT;
                    if (sdkInt >= 28) {
                        activity.recreate();
                        return;
                    }
                    if ((sdkInt != 26 && sdkInt != 27) || method != null) {
                        if (RecreationSupport.stopMethod != null || RecreationSupport.legacyStopMethod != null) {
                            try {
                                // A null token or null main-thread object stops the reflective
                                // route, and plain recreate() is used instead.
                                Object token = RecreationSupport.tokenField.get(activity);
                                if (token == null) {
                                    activity.recreate();
                                    return;
                                }
                                Object thread = RecreationSupport.mainThreadField.get(activity);
                                if (thread == null) {
                                    activity.recreate();
                                    return;
                                }
                                Application application = activity.getApplication();
                                // The callbacks are registered before the relaunch, and the
                                // finally posts a second task built from the application and
                                // callbacks after the attempt, whether it returns or throws.
                                RecreationCallbacks callbacks = new RecreationCallbacks(activity);
                                application.registerActivityLifecycleCallbacks(callbacks);
                                handler.post(new com.google.android.material.textfield.c_2(callbacks, token, 4, false));
                                // On API 26 and 27 the activity is relaunched through the thread object.
                                boolean relaunchThroughThread = sdkInt == 26 || sdkInt == 27;
                                try {
                                    if (relaunchThroughThread) {
                                        method.invoke(thread, token, null, null, 0, Boolean.FALSE, null, null, Boolean.FALSE, Boolean.FALSE);
                                    } else {
                                        activity.recreate();
                                    }
                                    return;
                                } finally {
                                    handler.post(new com.google.android.material.textfield.c_2(application, callbacks, 5, false));
                                }
                            } catch (Throwable ignored) {
                            }
                        }
                    }
                    // Reached when reflection cannot be used or any step above throws, since the
                    // catch discards the Throwable.
                    activity.recreate();
                    return;
                }
                return;
            }
            case 7: {
                DatabaseHelper helper = ((DatabaseHolder) obj).helper;
                try {
                    // Trims the IMAGES table in two passes: first rows created at or before the
                    // cutoff, then, if more than 50 rows remain, all but the 50 most recently
                    // accessed.
                    SQLiteDatabase writableDatabase = helper.getWritableDatabase();
                    if (writableDatabase.isOpen()) {
                        // The cutoff is current Unix seconds minus 2592000; at 1,000,000,000
                        // seconds it is 997,408,000, and rows with created_timestamp up to that
                        // value are deleted.
                        long cutoffSeconds = (System.currentTimeMillis() / 1000) - 2592000;
                        StringBuilder builder = new StringBuilder("DELETE FROM IMAGES WHERE created_timestamp <= ");
                        builder.append(cutoffSeconds);
                        String statement = builder.toString();
                        try {
                            // A failure here is only printed, and the size pass still runs.
                            writableDatabase.compileStatement(statement).execute();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                    // Rows are counted through the readable database and the writable one must
                    // still be open; with 80 rows, the 30 with the lowest accessed_timestamp are
                    // deleted.
                    if (DatabaseUtils.queryNumEntries(helper.getReadableDatabase(), "IMAGES") > 50 && writableDatabase.isOpen()) {
                        writableDatabase.compileStatement("DELETE FROM IMAGES WHERE _id NOT IN ( SELECT _id FROM IMAGES ORDER BY accessed_timestamp DESC LIMIT 50)").execute();
                    }
                    writableDatabase.close();
                    return;
                } catch (Exception e) {
                    Logger.getInstance().log("ImageCachingDatabase", e.getMessage());
                    return;
                }
            }
            case 8: {
                // Only the entry key's state is read, and k() is called on its messaging instance
                // only when a sync is needed.
                TopicSyncState syncState = ((SyncEntryKey) ((Map.Entry) obj).getKey()).state;
                if (syncState.isSyncNeeded()) {
                    ((FirebaseMessaging) syncState.messaging).k();
                    return;
                }
                return;
            }
            case 9:
                ((io.flutter.plugin.platform.t_2) obj).d(false);
                return;
            case 10:
                ((DialogDismissal) obj).owner.dialog.dismiss();
                return;
            case 11: {
                EmiCheckoutState emiCheckoutState = (EmiCheckoutState) obj;
                ((TaskHandler) emiCheckoutState.handler).post(new com.cashfree.pg.core.hidden.payment.handler.HandlerContinuation(9, emiCheckoutState));
                return;
            }
            case 12:
                ((ChannelTask) obj).execute();
                return;
            case 13: {
                // Drains every reference the queue holds, then posts the cleanup task again after
                // cleanupDelay; a stopped registry neither drains nor reposts, which ends the
                // cycle.
                InstanceRegistry registry = (InstanceRegistry) obj;
                if (registry.stopped) {
                    return;
                }
                while (true) {
                    TrackedReference reference = (TrackedReference) registry.referenceQueue.poll();
                    if (reference != null) {
                        HashMap referenceIds = registry.referenceIds;
                        MapCasts.asMutableMap(referenceIds);
                        // A reference with no recorded id is dropped; one with an id is removed
                        // from both instance maps, and the id is sent in a removeStrongReference
                        // message through the listener's messenger.
                        Long id = (Long) referenceIds.remove(reference);
                        if (id != null) {
                            registry.strongInstances.remove(id);
                            registry.weakInstances.remove(id);
                            FinalizationListener listener = registry.listener;
                            long longValue = id;
                            InstanceManagerApi api = listener.api;
                            ReferenceRemoval removal = new ReferenceRemoval(longValue);
                            new EmiCheckoutState(api.messenger, "dev.flutter.pigeon.webview_flutter_android.PigeonInternalInstanceManager.removeStrongReference", InstanceManagerApi.codec.getValue(), null)
                                    .send(ListFactory.of(id), new com.cashfree.pg.core.hidden.payment.handler.HandlerContinuation(10, removal));
                        }
                    } else {
                        // Reached once poll() returns null, so the next drain happens only after
                        // the delay.
                        registry.handler.postDelayed(registry.cleanupTask, registry.cleanupDelay);
                        return;
                    }
                }
            }
            case 14: {
                SerialExecutor serialExecutor = (SerialExecutor) obj;
                Executor executor = serialExecutor.executor;
                ConcurrentLinkedQueue tasks = serialExecutor.tasks;
                AtomicBoolean running = serialExecutor.running;
                // compareAndSet lets only one instance drain at a time; an instance that loses
                // returns at once and leaves the queue to the one running.
                if (running.compareAndSet(false, true)) {
                    try {
                        Runnable task = (Runnable) tasks.poll();
                        if (task != null) {
                            // Only one task runs per instance, so a long queue is spread over many
                            // executor submissions.
                            task.run();
                        }
                        return;
                    } finally {
                        // running is released before the emptiness check, so a task added during
                        // the run is seen here and a fresh kind 14 instance is submitted to run
                        // it.
                        running.set(false);
                        if (!tasks.isEmpty()) {
                            executor.execute(new SmallTask(14, serialExecutor));
                        }
                    }
                }
                return;
            }
            case 15: {
                JobWatcher watcher = (JobWatcher) obj;
                try {
                    // The flag sits in a one-element array so the posted UiTask can be given it;
                    // the loop ends only once that element becomes false.
                    boolean[] waiting = {true};
                    int attemptsLeft = 3000;
                    while (waiting[0]) {
                        new Handler(Looper.getMainLooper()).post(new UiTask(25, watcher, waiting));
                        attemptsLeft--;
                        // At most 3000 posts with 200 ms sleeps between them, about 600 seconds,
                        // before the timeout exception is reported on the main thread.
                        if (attemptsLeft <= 0) {
                            throw new Exception("Timeout waiting for the job to finish");
                        }
                        if (waiting[0]) {
                            Thread.sleep(200L);
                        }
                    }
                } catch (Exception e) {
                    new Handler(Looper.getMainLooper()).post(new UiTask(26, watcher, e));
                }
                // The job reference is cleared on both the finished and the failed path.
                watcher.job = null;
                return;
            }
            case 16: {
                AnalyticsStore store = (AnalyticsStore) obj;
                try {
                    SQLiteDatabase writableDatabase = store.databaseHelper.getWritableDatabase();
                    // A null where clause deletes every row, table by table in this order; an
                    // exception midway leaves the later tables untouched and is logged as handled.
                    writableDatabase.delete("PAYMENT_EVENT", null, null);
                    writableDatabase.delete("USER_EVENT", null, null);
                    writableDatabase.delete("USER_EXCEPTION", null, null);
                    writableDatabase.close();
                    return;
                } catch (Exception e) {
                    Logger logger = Logger.getInstance();
                    StringBuilder builder = new StringBuilder("Handled Gracefully, message: ");
                    LogHelper.logHandled(e, builder, logger, "CFAnalyticsDatabase");
                    return;
                }
            }
            case 17: {
                EventRecorder recorder = (EventRecorder) obj;
                AnalyticsStore store = recorder.store;
                QueuedTask task = new QueuedTask(19, recorder);
                // The recorder's work is wrapped twice, a QueuedTask of kind 19 inside a StoreTask
                // of kind 0, and runs on the store's executor service rather than on this thread.
                store.executorService.execute(new StoreTask(0, store, task));
                return;
            }
            case 18:
                ((FontManagerPrefetch) obj).engine.jni.prefetchDefaultFontManager();
                return;
            case 19:
                a();
                return;
            // Every kind outside 0 to 19 is treated as an intent binding, which is completed with
            // null after the warning.
            default: {
                IntentBinding binding = (IntentBinding) obj;
                Intent intent = binding.intent;
                // If getAction() returns null, string concatenation puts 'null' in the warning.
                Log.w("FirebaseMessaging", "Service took too long to process intent: " + intent.getAction() + " finishing.");
                // In this branch the completion is given null whatever the intent's state.
                binding.completion.complete(null);
                return;
            }
        }
    }
}
