/*
 * Checks on a background thread whether a pattern with a given id is stored and valid, then
 * reports on the main thread through one of two optional callbacks. Callers set the callbacks with
 * exists and notExists, which return this for chaining, and then call check. The lookup task reads
 * the callback fields from its owner only when it finishes, so a callback set after check but
 * before the task completes is still used.
 */
package cz.belremex.quiltcat.utility.async;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.database.entity.PatternTable;

public class CheckerPatternExists {

    /**
     * Carries the checked id together with one of the CheckResponseCode values.
     */
    public static class CheckPatternResult {

        public final String idPattern;
        public final int status;

        public CheckPatternResult(String idPattern, int status) {
            this.idPattern = idPattern;
            this.status = status;
        }

        public int getStatus() {
            return status;
        }

        public String getIdPattern() {
            return idPattern;
        }
    }

    public interface ActionExists {
        void exists(@NonNull CheckPatternResult result);
    }

    public interface ActionNotExists {
        void notExists(@NonNull CheckPatternResult result);
    }

    /**
     * Runs the repository lookup off the main thread, and execute must be given the application
     * object as its single argument.
     */
    public static class PatternLookupTask extends AsyncTask<MyApp, Void, PatternTable> {

        public final String patternId;
        public final CheckerPatternExists owner;

        public PatternLookupTask(CheckerPatternExists owner, String patternId) {
            this.owner = owner;
            this.patternId = patternId;
        }

        @Override
        public PatternTable doInBackground(MyApp[] app) {
            // A new repository is built from app[0] for each lookup. A missing pattern is recorded
            // to Crashlytics and becomes a null result, so the task does not fail.
            DataRepository repository = new DataRepository(app[0]);
            PatternTable pattern = null;
            try {
                pattern = repository.Pattern.getPatternTable(patternId);
            } catch (PatternNotFoundException pfe) {
                Crashlytics.recordException(pfe);
            }
            return pattern;
        }

        @Override
        public void onPostExecute(PatternTable pattern) {

            // Runs on the main thread. A null result maps to NOT_FOUND, a stored but invalid
            // pattern maps to status 3 (the NOT_ALLOWED value), and a valid one maps to OK. If the
            // matching callback is null, the outcome is dropped.
            if (pattern == null) {
                CheckPatternResult result = new CheckPatternResult(patternId, CheckResponseCode.NOT_FOUND);
                if (owner.notExistsAction != null) {
                    owner.notExistsAction.notExists(result);
                }
            } else {
                if (!pattern.valid) {
                    CheckPatternResult result = new CheckPatternResult(patternId, 3);

                    if (owner.notExistsAction != null) {
                        owner.notExistsAction.notExists(result);
                    }
                } else {
                    CheckPatternResult result = new CheckPatternResult(patternId, CheckResponseCode.OK);
                    if (owner.existsAction != null) {
                        owner.existsAction.exists(result);
                    }
                }

            }


        }
    }

    /**
     * Status codes for CheckPatternResult, where NOT_FOUND and NOT_ALLOWED go to notExists and OK
     * goes to exists.
     */
    public static class CheckResponseCode {
        public static final int OK = 1;
        public static final int NOT_FOUND = 2;
        public static final int NOT_ALLOWED = 3;
    }

    public ActionExists existsAction;
    public ActionNotExists notExistsAction;

    public void check(@NonNull Context context, String patternId) {

        // A null id is answered at once on the calling thread with NOT_FOUND, and no task is
        // started.
        if (patternId == null) {
            CheckPatternResult result = new CheckPatternResult(patternId, CheckResponseCode.NOT_FOUND);
            if (notExistsAction != null) {
                notExistsAction.notExists(result);
            }
            return;
        }


        PatternLookupTask patternLookupTask = new PatternLookupTask(this, patternId);
        // The application object must be a MyApp, otherwise this cast throws ClassCastException.
        patternLookupTask.execute((MyApp) context.getApplicationContext());

    }

    public CheckerPatternExists exists(ActionExists action) {
        this.existsAction = action;
        return this;
    }

    public CheckerPatternExists notExists(ActionNotExists action) {
        this.notExistsAction = action;
        return this;
    }

}
