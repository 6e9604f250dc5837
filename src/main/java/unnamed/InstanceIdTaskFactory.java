/*
 * Creates a TopicSyncTask when called. It pairs the supplied messaging, scheduler and app-state
 * objects with an InstanceIdStore that is shared through a static weak reference. Lookup and
 * creation of the store both happen under the InstanceIdStore class lock, so concurrent calls get
 * the same live store. A missing or collected store is rebuilt from the
 * "com.google.android.gms.appid" shared preferences.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.firebase.messaging.FirebaseMessaging;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.concurrent.Callable;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledThreadPoolExecutor;

public final class InstanceIdTaskFactory implements Callable {
    public final Context context;
    public final ScheduledExecutorService executor;
    public final FirebaseMessaging messaging;
    public final SyncScheduler syncScheduler;
    public final AppStateHolder appStateHolder;

    public InstanceIdTaskFactory(
            final Context appContext,
            final ScheduledThreadPoolExecutor executor,
            final FirebaseMessaging messaging,
            final SyncScheduler syncScheduler,
            final AppStateHolder appStateHolder
    ) {
        this.context = appContext;
        this.executor = executor;
        this.messaging = messaging;
        this.syncScheduler = syncScheduler;
        this.appStateHolder = appStateHolder;
    }

    @Override
    public Object call() {
        Context context = this.context;
        ScheduledExecutorService executor = this.executor;
        InstanceIdStore store;
        // Reuse the shared store while it is still referenced, otherwise create it again
        synchronized (InstanceIdStore.class) {
            // The reference is null before the first creation and clears after garbage collection;
            // both cases lead to a new store.
            Reference storeReference = InstanceIdStore.instanceReference;
            if (storeReference != null) {
                store = (InstanceIdStore) storeReference.get();
            } else {
                store = null;
            }
            if (store == null) {
                // Mode 0 is Context.MODE_PRIVATE.
                SharedPreferences sharedPreferences = context.getSharedPreferences("com.google.android.gms.appid", 0);
                store = new InstanceIdStore(sharedPreferences, executor);
                // The preference store is attached under the store's own lock before the store is
                // published through the static reference.
                synchronized (store) {
                    store.preferenceStore = PreferenceStore.create(sharedPreferences, executor);
                }
                // Only a weak reference is kept, so the store can be collected once nothing else
                // holds it, and a later call then rebuilds it.
                InstanceIdStore.instanceReference = new WeakReference<>(store);
            }
        }
        return new TopicSyncTask(
                this.messaging,
                this.syncScheduler,
                store,
                this.appStateHolder,
                context,
                executor);
    }
}
