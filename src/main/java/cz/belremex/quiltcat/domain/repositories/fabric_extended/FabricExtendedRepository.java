/*
 * Wraps the fabric DAO so callers can read fabric rows, counts and visible-fabric lists, and
 * manages the image files that belong to fabrics. Methods returning LiveData only build the DAO's
 * observable query, so any thread may call them. The others run the DAO synchronously and belong
 * on a worker thread. Deleting a fabric reads its row first and, if it exists, hands it to a
 * FabricDeleteConsumer built with this repository. update stamps the modification date before it
 * writes.
 */
package cz.belremex.quiltcat.domain.repositories.fabric_extended;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.WorkerThread;
import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.dao.FabricExtendedDao;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;

import java.io.File;
import java.net.URL;
import java.util.Date;
import java.util.List;
import java.util.Optional;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

import unnamed.FabricDeleteConsumer;

public class FabricExtendedRepository {
    /**
     * Used by deleteFile to resolve bare file names against the app's private files directory.
     */
    public final Context context;
    public final FabricExtendedDao fabricExtendedDao;
    public final QxFirebaseAnalytics firebaseAnalytics;

    @Inject
    public FabricExtendedRepository(@NonNull Context context, @NonNull FabricExtendedDao fabricExtendedDao, @NonNull QxFirebaseAnalytics firebaseAnalytics) {
        this.context = context;
        this.fabricExtendedDao = fabricExtendedDao;
        this.firebaseAnalytics = firebaseAnalytics;
    }

    /**
     * Builds a repository without dependency injection, taking the DAO from the AppDatabase
     * instance and the analytics object from QxFirebaseAnalytics for the given context; each call
     * returns a new repository.
     */
    @NonNull
    @Contract("_ -> new")
    public static FabricExtendedRepository from(@NonNull Context context) {
        return new FabricExtendedRepository(context, AppDatabase.getInstance(context).fabricExtendedDao(), QxFirebaseAnalytics.getInstance(context));
    }

    /**
     * The name is resolved under context.getFilesDir(), so "a.png" becomes <filesDir>/a.png. A
     * null name does nothing. A missing file is only logged at info level, and the boolean result
     * of File.delete is not checked.
     */
    public final void deleteFile(String filename) {
        if (filename != null) {
            File file = new File(context.getFilesDir(), filename);
            if (file.exists()) {
                file.delete();
            } else {
                Timber.i("Soubor %s neexistuje", filename);
            }
        }
    }


    /**
     * If the DAO returns an empty Optional, nothing happens; otherwise the found row is passed to
     * a FabricDeleteConsumer that is given this repository.
     */
    @WorkerThread
    public void delete(long fabricExtendedId) {
        fabricExtendedDao.get(fabricExtendedId).ifPresent(new FabricDeleteConsumer(this));
    }

    @WorkerThread
    public void deleteByShopCode(String shopCode) {
        fabricExtendedDao.deleteByShopCode(shopCode);
    }

    @WorkerThread
    public boolean existsByShopCode(String shopCode) {
        final List<FabricItem> listFabric = fabricExtendedDao.getByShopCode(shopCode);
        // A null list and an empty list both count as "no fabric with this shop code".
        return listFabric != null && !listFabric.isEmpty();
    }

    @WorkerThread
    public boolean existsByShopImageUrl(@NonNull String shopImageUrl) {
        return fabricExtendedDao.existsShopImageUrl(shopImageUrl);
    }

    /**
     * Converts the URL to its string form and reuses the string overload, so both overloads look
     * the column up with the same text.
     */
    @WorkerThread
    public boolean existsByShopImageUrl(@NonNull URL shopImageUrl) {
        return existsByShopImageUrl(shopImageUrl.toString());
    }

    @WorkerThread
    public Optional<FabricExtendedTable> get(long id) {
        return fabricExtendedDao.getOptional(id);
    }

    @WorkerThread
    public List<FabricExtendedTable> getAllBySource(String source) {
        return fabricExtendedDao.getAllBySource(source);
    }

    @AnyThread
    public LiveData<List<FabricItem>> getAllVisibleByName() {
        // Passes the fixed argument -1 to the DAO query; getAllVisibleFavoriteByName does the
        // same.
        return fabricExtendedDao.getAllVisibleByName(-1);
    }

    @AnyThread
    public LiveData<List<FabricItem>> getAllVisibleByPrimaryColor(@Nullable Integer colorContrast) {
        return fabricExtendedDao.getAllVisibleByPrimaryColor(colorContrast);
    }

    @AnyThread
    public LiveData<List<FabricItem>> getAllVisibleFavoriteByName() {
        return fabricExtendedDao.getAllVisibleFavoriteByName(-1);
    }

    /**
     * Throws IllegalStateException in two cases: when no row has this id, and when the row's image
     * file is not on disk. Otherwise it decodes the file with BitmapFactory on the calling thread.
     */
    @NonNull
    @WorkerThread
    public Bitmap getBitmap(Long fabricExtendedId) {
        Optional<FabricExtendedTable> fabricExtendedOptional = get(fabricExtendedId);
        if (!fabricExtendedOptional.isPresent()) {
            throw new IllegalStateException("FabricExtendedTable with id " + fabricExtendedId + " not found");
        }
        FabricExtendedTable fabricExtendedTable = fabricExtendedOptional.get();

        // Unlike deleteFile, this uses the stored image path as given and does not resolve it
        // against the files directory.
        File file = new File(fabricExtendedTable.getImagePath());
        if (!file.exists()) {
            throw new IllegalStateException("Bitmap file " + file.getAbsolutePath() + " not found");
        }

        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    @AnyThread
    public LiveData<List<Integer>> getDistintcPrimaryColors() {
        return fabricExtendedDao.getDistinctPrimaryColors();
    }

    /**
     * Returns the same DAO count as getPocetLatekLimited.
     */
    @WorkerThread
    public int getFabricsCount() {
        return fabricExtendedDao.getCountLimited();
    }

    @WorkerThread
    public int getPocetLatekLimited() {
        return fabricExtendedDao.getCountLimited();
    }

    @AnyThread
    public LiveData<Integer> getPocetLatekLimitedLiveData() {
        return fabricExtendedDao.getCountLimitedLiveData();
    }

    @AnyThread
    public LiveData<Integer> getValidCountLiveData() {
        return fabricExtendedDao.getValidCountLiveData();
    }

    @WorkerThread
    public long insert(FabricExtendedTable fabricExtended) {
        return fabricExtendedDao.insert(fabricExtended);
    }

    @WorkerThread
    public int update(@NonNull FabricExtendedTable fabricExtendedTable) {
        // Sets the update date to the current time on the passed object before writing, so the
        // caller's instance also carries the new date after the call.
        fabricExtendedTable.setDateUpdated(new Date());
        return fabricExtendedDao.update(fabricExtendedTable);
    }
}
