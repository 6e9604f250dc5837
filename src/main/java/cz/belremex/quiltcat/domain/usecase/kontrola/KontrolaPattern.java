/*
 * Validates patterns parsed from JSON and seeds the pattern table when it holds few patterns.
 * checkValidity walks a JsonPattern's fields in a fixed order and stops at the first rule that
 * fails; for the patch list it hands each JsonPatch to checkPatch, which checks the hash, the
 * order, the hex color and every coordinate. Each failure is written both to the Timber log and to
 * the Crashlytics log before false is returned. run needs the injected repository and database, so
 * the constructor injects them before any instance method is used. run may reinitialise patterns
 * and queue image creation, then hands every stored pattern to a PatternConsumer.
 */
package cz.belremex.quiltcat.domain.usecase.kontrola;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import com.google.common.base.Strings;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.pattern.JsonPatch;
import cz.belremex.quiltcat.domain.pattern.JsonPattern;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;
import cz.belremex.quiltcat.domain.usecase.InicializaceDatabaze;
import cz.belremex.quiltcat.domain.workers.CreateAllPatternImagesWorker;
import cz.belremex.quiltcat.quilt.parts.JsonCoordinate;
import cz.belremex.quiltcat.utility.ColorUtility;

import java.io.IOException;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.PatternConsumer;

public class KontrolaPattern {

    /**
     * Filled by the injector in the constructor; run reads both the pattern count and the full
     * pattern list from it.
     */
    @Inject
    public PatternRepository patternRepository;
    /**
     * Used by run only to obtain a writable SQLite database for pattern initialisation.
     */
    @Inject
    public AppDatabase appDatabase;
    /**
     * Kept so run can later build InicializaceDatabaze and enqueue WorkManager work with it.
     */
    public final Context context;

    public KontrolaPattern(Context context) {
        Timber.w("KontrolaPattern");
        this.context = context;
        // Injection runs last, after context is assigned, and until it returns both @Inject fields
        // are null, so run depends on this constructor having completed.
        DaggerInjector.get(context).inject(this);
    }

    /**
     * Returns true only when every rule holds, checked in this order: null pattern, null
     * idPattern, null idGrid, fewer than 1 color, fewer than 1 patch, negative group count (0
     * groups is allowed), null or empty hash, empty patch list, then each patch through
     * checkPatch. The else-if chain stops at the first failure, so a pattern with numberOfColors 0
     * and a null hash reports only the color problem.
     */
    public static boolean checkValidity(JsonPattern jsonPattern) {
        boolean checkPoint = true;
        if (jsonPattern == null) {
            Timber.e("JsonPattern is null");
            QxFirebaseCrashlytics.log("JsonPattern is null");
            checkPoint = false;
        } else if (jsonPattern.getIdPattern() == null) {
            Timber.e("idPattern is null");
            QxFirebaseCrashlytics.log("idPattern is null");
            checkPoint = false;
        } else if (jsonPattern.getIdGrid() == null) {
            Timber.e("idGrid %s is null", jsonPattern.getIdPattern());
            QxFirebaseCrashlytics.log("idGrid is null");
            checkPoint = false;
        } else if (jsonPattern.getNumberOfColors() < 1) {
            Timber.e("numberOfColors %s is less than 1", jsonPattern.getIdPattern());
            QxFirebaseCrashlytics.log("numberOfColors is less than 1");
            checkPoint = false;
        } else if (jsonPattern.getNumberOfPatches() < 1) {
            Timber.e("numberOfPatches is less than 1");
            QxFirebaseCrashlytics.log("numberOfPatches is less than 1");
            checkPoint = false;
        } else if (jsonPattern.getNumberOfGroups() < 0) {
            Timber.e("numberOfGroups is less than 0");
            QxFirebaseCrashlytics.log("numberOfGroups is less than 0");
            checkPoint = false;
        } else if (jsonPattern.getHash() == null) {
            Timber.e("hash %s is null", jsonPattern.getIdPattern());
            QxFirebaseCrashlytics.log("hash is null");
            checkPoint = false;
        } else if (jsonPattern.getHash().isEmpty()) {
            Timber.e("hash %s is empty", jsonPattern.getIdPattern());
            QxFirebaseCrashlytics.log("hash is empty");
            checkPoint = false;
        } else if (jsonPattern.getPatches().isEmpty()) {
            Timber.e("patches %s is empty", jsonPattern.getIdPattern());
            QxFirebaseCrashlytics.log("patches is empty");
            checkPoint = false;
        } else {
            // Stops at the first invalid patch, so later patches are neither checked nor logged.
            for (JsonPatch patch : jsonPattern.getPatches()) {
                if (!checkPatch(patch)) {
                    Timber.e("patch is not valid");
                    QxFirebaseCrashlytics.log("patch is not valid");
                    checkPoint = false;
                    break;
                }
            }
        }
        return checkPoint;
    }

    /**
     * Checks one patch: a non-empty hash, an order of at least 0, a non-empty hex color that
     * ColorUtility can convert, and a non-empty coordinate list whose points all lie in the unit
     * square. Order 0 is accepted and -1 rejected. The two color checks return false at once,
     * while the other failures are carried in checkPoint.
     */
    @VisibleForTesting
    public static boolean checkPatch(@NonNull JsonPatch jsonPatch) {
        boolean checkPoint = true;
        if (jsonPatch.getHash() == null) {
            Timber.e("json patch hash is null");
            QxFirebaseCrashlytics.log("json patch hash is null");
            checkPoint = false;
        } else if (jsonPatch.getHash().isEmpty()) {
            Timber.e("json patch hash is empty");
            QxFirebaseCrashlytics.log("json patch hash is empty");
            checkPoint = false;
        } else if (jsonPatch.getOrder() < 0) {
            Timber.w("order is less than 0");
            QxFirebaseCrashlytics.log("order is less than 0");
            checkPoint = false;
        } else {
            try {
                String colorString = jsonPatch.getHexColor();
                if (Strings.isNullOrEmpty(colorString)) {
                    Timber.w("hexColor is null or empty");
                    QxFirebaseCrashlytics.log("hexColor is null or empty");
                    return false;
                } else {
                    // The converted value is discarded; the call only makes an unparsable color
                    // throw QuiltcatException, which is caught below.
                    ColorUtility.colorHexToColorInt(colorString);
                }
            } catch (QuiltcatException e) {
                Timber.e(e);
                QxFirebaseCrashlytics.recordException(e);
                return false;
            }
            // Reached only when the hash, order and color checks have passed.
            if (jsonPatch.getCoordinates().isEmpty()) {
                Timber.w("coordinates is empty");
                QxFirebaseCrashlytics.log("coordinates is empty");
                checkPoint = false;
            } else {
                for (JsonCoordinate jsonCoordinate : jsonPatch.getCoordinates()) {
                    // Each bound allows 0.001 of slack, so x = 1.0005 or x = -0.0008 passes while
                    // x = 1.002 fails; only the first failing bound of a coordinate is logged.
                    if (jsonCoordinate.getX() < -0.001) {
                        Timber.w("x %f is less than 0", jsonCoordinate.getX());
                        QxFirebaseCrashlytics.log("x %f is less than 0", jsonCoordinate.getX());
                        checkPoint = false;
                    } else if (jsonCoordinate.getX() > 1.001) {
                        Timber.w("x %f is greater than 1", jsonCoordinate.getX());
                        QxFirebaseCrashlytics.log("x %f is greater than 1", jsonCoordinate.getX());
                        checkPoint = false;
                    } else if (jsonCoordinate.getY() < -0.001) {
                        Timber.w("y %f is less than 0", jsonCoordinate.getY());
                        QxFirebaseCrashlytics.log("y %f is less than 0", jsonCoordinate.getY());
                        checkPoint = false;
                    } else if (jsonCoordinate.getY() > 1.001) {
                        Timber.w("y %f is greater than 1", jsonCoordinate.getY());
                        QxFirebaseCrashlytics.log("y %f is greater than 1", jsonCoordinate.getY());
                        checkPoint = false;
                    }
                    // checkPoint was true on entry to the loop, so it is false here only because
                    // of this coordinate, and the loop stops at it.
                    if (!checkPoint) {
                        Timber.w("coordinate is not valid");
                        QxFirebaseCrashlytics.log("coordinate is not valid");
                        break;
                    }
                }
            }
        }
        return checkPoint;
    }

    /**
     * Runs off the main thread because it queries the repository and may open a writable database.
     * When fewer than 1000 patterns are stored, it calls initPatterns with false and then queues
     * the unique image-creation job. An IOException there is rethrown unchecked, so the pass over
     * all patterns is then skipped. Otherwise run only passes every pattern from getAll to a
     * PatternConsumer that holds this instance.
     */
    @WorkerThread
    public void run() {
        int pocetPatternu = patternRepository.getCount();
        Timber.d("Pocet patternu: %d", pocetPatternu);
        if (pocetPatternu < 1000) {
            // vytvoreni patternu
            try {
                InicializaceDatabaze inicializaceDatabaze = new InicializaceDatabaze(context);
                inicializaceDatabaze.initPatterns(appDatabase.getOpenHelper().getWritableDatabase(), false);
            } catch (IOException e) {
                // nepovedlo se vytvorit patterny
                throw new RuntimeException(e);
            }

            // vytvoreni uloh na zpracovani obrazku
            CreateAllPatternImagesWorker.enqueueUniqueWork(context);
        }

        // zpracovani vsech patternu
        patternRepository.getAll().forEach(new PatternConsumer(this));
    }
}
