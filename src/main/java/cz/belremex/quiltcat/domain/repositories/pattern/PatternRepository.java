/*
 * Manages stored patterns and their image files through the pattern DAO, and keeps Picasso's image
 * cache in step with those files. Reads and writes run synchronously and belong on a worker
 * thread. invalidatePicasso starts its own thread so any thread can call it. Clearing an image
 * deletes the file, clears the filename and writes the row back through update.
 * setValidByIdProduct uses that path to strip images from every pattern of a product it
 * invalidates.
 */
package cz.belremex.quiltcat.domain.repositories.pattern;

import androidx.annotation.AnyThread;
import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;

import java.io.File;
import java.util.List;
import java.util.Optional;
import java.util.function.Consumer;

import javax.inject.Inject;

import timber.log.Timber;

public class PatternRepository {
    public final PatternDao patternDao;

    /**
     * @param idPattern Id vzoru
     */
    @WorkerThread
    synchronized public void delete(@NonNull String idPattern) {
        Timber.i("deletePattern: %s", idPattern);
        patternDao.deleteByIdPattern(idPattern);
    }

    @WorkerThread
    public boolean exists(String idPattern) {
        return patternDao.exists(idPattern);
    }

    @SuppressWarnings("ConstantConditions")
    @WorkerThread
    @NonNull
    public PatternTable get(@NonNull String idPattern) {
        // A missing row throws IllegalStateException instead of returning null; use getOptional
        // when absence is expected.
        PatternTable patternTable = patternDao.getByIdPattern(idPattern);
        if (patternTable == null) {
            throw new IllegalStateException("PatternTable not found for id: " + idPattern);
        }
        Timber.i("get pattern: %s", patternTable.getIdPattern());
        return patternTable;
    }

    @WorkerThread
    @NonNull
    public Iterable<PatternTable> getAll() {
        return patternDao.getAll();
    }

    @WorkerThread
    public List<PatternTable> getAllValid() {
        return patternDao.getAllValid();
    }

    @WorkerThread
    public List<PatternTable> getByIdProdukt(int idProdukt) {
        return patternDao.getByIdProdukt(idProdukt);
    }

    @WorkerThread
    public int getCount() {
        return patternDao.getCount();
    }

    @WorkerThread
    @NonNull
    public Optional<JsonPattern> getJsonPattern(@NonNull String idPattern) {
        // Empty when no row has this id; otherwise the row is converted with PatternTable.asJson.
        return patternDao.getByIdPatternOptional(idPattern).map(PatternTable::asJson);
    }

    @WorkerThread
    public int getMyPatternsCount() {
        return patternDao.getMyCount();
    }

    @WorkerThread
    @NonNull
    public Optional<PatternTable> getOptional(@NonNull String idPattern) {
        return patternDao.getByIdPatternOptional(idPattern);
    }

    @WorkerThread
    public void insert(@NonNull PatternTable patternTable) {
        Timber.d("insert pattern: %s", patternTable.getIdPattern());
        // Throws NullPointerException for a null table before the DAO is called.
        Preconditions.checkNotNull(patternTable);
        patternDao.insert(patternTable);
    }

    @AnyThread
    public void invalidatePicasso(@NonNull String patternId) {
        // The lookup runs on a new thread, so the caller is never blocked by the database.
        // Picasso.get() is evaluated there when the method reference is created. If the row is
        // missing or its image filename is null, the Optional is empty and no cache entry is
        // invalidated.
        new Thread(() -> {
            patternDao.getByIdPatternOptional(patternId)
                    .map(PatternTable::getImageFilename)
                    .map(File::new)
                    .ifPresent(Picasso.get()::invalidate);
        }).start();
    }

    @WorkerThread
    public boolean isEmpty() {
        return patternDao.getCount() == 0;
    }

    /**
     * Runs the lookup on the calling thread and calls the consumer only when the pattern exists
     * and has a non-null image filename, passed as a File.
     */
    public void onImagePath(@NonNull String idPattern, @NonNull Consumer<File> onImagePath) {
        patternDao.getByIdPatternOptional(idPattern)
                .map(PatternTable::getImageFilename)
                .map(File::new)
                .ifPresent(onImagePath);
    }

    @WorkerThread
    public void removeImage(@NonNull PatternTable patternTable) {
        // A null filename skips everything, including the database write. Otherwise the filename
        // is cleared and the row updated even when the file was already missing from disk.
        String imageFilename = patternTable.getImageFilename();
        if (imageFilename != null) {
            File filePatternImage = new File(imageFilename);
            if (filePatternImage.exists()) {
                filePatternImage.delete();
                Timber.d("removeImage: %s", imageFilename);
            }
            patternTable.setImageFilename(null);
            update(patternTable);
        }
    }

    /**
     * The valid flag is changed for all of the product's patterns first. Only when it becomes
     * false are the rows reloaded and each image removed. Reading them after the flag update means
     * the rows that removeImage writes back through update already carry the new flag.
     */
    @WorkerThread
    public void setValidByIdProduct(int idProdukt, boolean valid) {
        patternDao.updateValidByIdProdukt(idProdukt, valid);

        if (!valid) {
            patternDao.getByIdProdukt(idProdukt)
                    .forEach(this::removeImage);
        }
    }

    /**
     * Passes both arguments straight to the DAO and returns its result; unlike
     * setValidByIdProduct, it deletes no image files here.
     */
    @WorkerThread
    public int setValidByIdProdukt(int idProdukt, boolean clearImageAndToDownload) {
        return patternDao.setValidByIdProdukt(idProdukt, clearImageAndToDownload);
    }

    @WorkerThread
    public int update(@NonNull PatternTable patternTable) {
        Timber.d("update pattern: %s", patternTable.getIdPattern());
        return patternDao.update(patternTable);
    }

    /**
     * @param idPattern     Id of pattern
     * @param imageFilename File name of image
     */
    @WorkerThread
    public void updateImageFile(@NonNull String idPattern, @NonNull String imageFilename) {
        Preconditions.checkNotNull(idPattern);
        Preconditions.checkNotNull(imageFilename);
        // The path is stored first and then dropped from Picasso's cache, so the next load of that
        // file reads it from disk again.
        patternDao.updateImageFile(idPattern, imageFilename);
        Picasso.get().invalidate(new File(imageFilename));
    }

    @Inject
    public PatternRepository(@NonNull PatternDao patternDao) {
        this.patternDao = patternDao;
    }
}
