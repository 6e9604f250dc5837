/*
 * Looks up a pattern id in the local data repository off the main thread and reports the outcome
 * through one of two optional callbacks. The caller chains exists(...) and notExists(...) to store
 * the callbacks, then calls check. A null id reports NOT_FOUND at once, on the calling thread.
 * Otherwise a PatternLookupTask reads the PatternTable in doInBackground, and onPostExecute picks
 * the callback. A valid table goes to the exists callback with OK; an invalid table (NOT_ALLOWED)
 * or a missing one (NOT_FOUND) goes to the notExists callback. The callback fields are read only
 * when the result arrives, so changing them between check and completion affects which code runs.
 */
package cz.belremex.quiltcat.utility_old.async;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.PatternNotFoundException;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.data.repository.DataRepository;

/**
 * Asynchronně získá informaci jestli kód v DB existuje
 */
@Deprecated
public class CheckerPatternExists {
    /**
     * Identifikace provedené operace
     * 1 - existuje
     * 2 - neexituje
     * 3 - existuje, ale není platný
     */
    public static class CheckResponseCode{
        public final static int OK = 1;
        public final static int NOT_FOUND=2;
        public final static int NOT_ALLOWED = 3;
    }

    /**
     * Výstupní data operace
     */
    public static class CheckPatternResult{
        /**
         * Always one of the CheckResponseCode values: OK for a valid pattern, NOT_FOUND for a null
         * or missing id, NOT_ALLOWED for a pattern that exists but is not valid.
         */
        public final int status;
        public final String idPattern;

        public CheckPatternResult(String idPattern,int status){
            this.idPattern=idPattern;
            this.status=status;
        }

        public String getIdPattern() {
            return idPattern;
        }

        public int getStatus() {
            return status;
        }
    }

    /**
     * Akce, která se provde jestliže kód existuje
     */
    public interface ActionExists{
        void exists(@NonNull CheckPatternResult result);
    }

    /**
     * Akce, která se provede jestliže kód neexistuje
     */
    public interface ActionNotExists{
        void notExists(@NonNull CheckPatternResult result);
    }

    /**
     * Both callbacks are optional; a null callback means that outcome is dropped without any
     * notice.
     */
    public ActionExists existsAction;
    public ActionNotExists notExistsAction;

    public void check(@NonNull final Context context, final String patternId){

        // No task is started for a null id, so notExists runs synchronously inside check, with the
        // null id in the result.
        if(patternId==null){
            CheckPatternResult checkPatternResult = new CheckPatternResult(patternId,CheckResponseCode.NOT_FOUND);
            if(notExistsAction!=null){
                notExistsAction.notExists(checkPatternResult);
            }
            return;
        }

        // The cast requires the application context to be MyApp, otherwise a ClassCastException is
        // thrown here; the app object is passed to doInBackground as params[0].
        new PatternLookupTask(this,patternId).execute(((MyApp)context.getApplicationContext()));
    }

    public CheckerPatternExists exists(ActionExists action){
        this.existsAction =action;
        return this;
    }

    public CheckerPatternExists notExists(ActionNotExists action){
        this.notExistsAction =action;
        return this;
    }

    /**
     * Dohledi informaci o kódu v DB
     */
    public final static class PatternLookupTask extends AsyncTask<MyApp, Void, PatternTable> {

        /**
         * The task keeps the checker itself rather than copies of its callbacks, so onPostExecute
         * sees whatever callbacks the checker holds at that moment.
         */
        public final CheckerPatternExists checker;
        public final String patternId;

        public PatternLookupTask(CheckerPatternExists checker, String patternId) {
            this.checker=checker;
            this.patternId = patternId;
        }

        @Override
        public final PatternTable doInBackground(MyApp... params) {

            PatternTable patternTable = null;

            // A new DataRepository is built for every lookup from the app object handed to
            // execute.
            DataRepository repository = new DataRepository(params[0]);

            try{
                patternTable = repository.Pattern.getPatternTable(patternId);
            }
            catch (PatternNotFoundException e){
                QxFirebaseCrashlytics.recordException(e);
            }

            return patternTable;
        }

        @Override
        public final void onPostExecute(PatternTable patternTable) {
            // Runs on the main thread after doInBackground; three outcomes: a valid table gives OK
            // to existsAction, an invalid one gives NOT_ALLOWED and null gives NOT_FOUND, both to
            // notExistsAction.
            if(patternTable!=null){

                if(patternTable.isValid()){
                    CheckPatternResult checkPatternResult = new CheckPatternResult(patternId,CheckResponseCode.OK);

                    if(checker.existsAction!=null){
                        checker.existsAction.exists(checkPatternResult);
                    }
                }
                else{
                    CheckPatternResult checkPatternResult = new CheckPatternResult(patternId,CheckResponseCode.NOT_ALLOWED);

                    if(checker.notExistsAction!=null){
                        checker.notExistsAction.notExists(checkPatternResult);
                    }
                }
            }
            else{
                CheckPatternResult checkPatternResult = new CheckPatternResult(patternId,CheckResponseCode.NOT_FOUND);
                if(checker.notExistsAction!=null){
                    checker.notExistsAction.notExists(checkPatternResult);
                }
            }
        }
    }
}
