/*
 * Room callback that seeds a newly created database and then signals completion through initDone,
 * which other code can observe. Opening an existing database is only logged. A destructive
 * migration is reported to Crashlytics as a recorded exception.
 */
package cz.belremex.quiltcat.data.database;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteDatabase;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.domain.usecase.InicializaceDatabaze;

import timber.log.Timber;

/**
 * Database callback to init minimal stuff on initialized database.
 */
public class AppDatabaseCallback extends RoomDatabase.Callback {
    /**
     * Has no value until onCreate runs, so when an existing file is opened, observers receive
     * nothing from it.
     */
    public final MutableLiveData<Boolean> initDone = new MutableLiveData<>();

    public final Context context;

    public AppDatabaseCallback(@NonNull Context context) {
        this.context = context;
    }

    public @NonNull LiveData<Boolean> getInitDone() {
        return initDone;
    }


    @Override
    public void onCreate(@NonNull SupportSQLiteDatabase db) {
        Timber.i("onCreate: vytvoreni databaze");
        // The new database is filled from the assets before initDone is posted.
        new InicializaceDatabaze(context).initDatabase(db);
        // initDatabase has already returned on the opening thread at this point, so true is posted
        // only after seeding. postValue delivers the value to observers on the main thread.
        Thread thread = new Thread(() -> {
            initDone.postValue(true);
        });
        thread.start();
    }

    @Override
    public void onOpen(@NonNull SupportSQLiteDatabase db) {
        super.onOpen(db);
        Timber.d("onOpen: otevreni databaze");
    }

    @Override
    public void onDestructiveMigration(@NonNull SupportSQLiteDatabase db) {
        super.onDestructiveMigration(db);
        QxFirebaseCrashlytics.recordException(new Exception("onDestructiveMigration"));
    }
}
