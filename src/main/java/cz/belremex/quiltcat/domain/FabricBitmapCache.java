/*
 * Keeps fabric bitmaps in an LruCache keyed by fabric ID and loads any miss from
 * FabricExtendedRepository. getInstance creates one shared instance on the first call and fills
 * its repository field through DaggerInjector; later calls return that same object and ignore
 * their context. getBitmap and put(Long) both read the repository, so they need an injected
 * instance and run on a worker thread.
 */
package cz.belremex.quiltcat.domain;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.LruCache;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;

import javax.inject.Inject;

import timber.log.Timber;

public class FabricBitmapCache extends LruCache<Long, Bitmap> {
    public static FabricBitmapCache instance;

    @Inject
    public FabricExtendedRepository fabricExtendedRepository;

    @Override
    public int sizeOf(Long key, Bitmap value) {
        return super.sizeOf(key, value);
    }

    public static FabricBitmapCache getInstance(Context context) {
        if (instance == null) {
            // The capacity is counted in the units returned by sizeOf, which here defers to
            // LruCache's own sizeOf.
            FabricBitmapCache cache = new FabricBitmapCache(10 * 1024 * 1024); // 10 MiB
            DaggerInjector.get(context).inject(cache);
            instance = cache;
        }
        return instance;
    }

    public void clear() {
        evictAll();
    }

    @WorkerThread
    @NonNull
    public Bitmap getBitmap(long fabricId) {
        // snapshot() returns a copy of the entries, so this check does not mark the entry as
        // recently used.
        if (snapshot().containsKey(fabricId)) {
            return snapshot().get(fabricId);
        }
        else {
            Timber.d("bitmap cache get fabric %d - not in cache", fabricId);
            // On a miss, the bitmap is loaded from the repository, stored, and returned in the
            // same call.
            Bitmap bitmapFromDatabase = fabricExtendedRepository.getBitmap(fabricId);
            put(fabricId, bitmapFromDatabase);
            return bitmapFromDatabase;
        }
    }

    @WorkerThread
    public void put(Long fabricId) {
        Timber.i("bitmap chache put %d", fabricId);
        // Preloads only: an entry already present is left as it is, and its recency is not
        // changed.
        if (snapshot().containsKey(fabricId)) {
            return;
        }
        else {
            put(fabricId, fabricExtendedRepository.getBitmap(fabricId));
        }
    }

    public FabricBitmapCache(int maxSize) {
        super(maxSize);
    }
}
