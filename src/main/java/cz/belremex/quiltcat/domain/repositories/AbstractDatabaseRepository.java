/*
 * Base class that keeps one AppDatabase passed in at construction and exposes it both as a public
 * final field and through getDb.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.database.AppDatabase;

@Deprecated
public abstract class AbstractDatabaseRepository {

    public final AppDatabase db;

    public AbstractDatabaseRepository(@NonNull final AppDatabase db) {
        this.db = db;
    }

    @NonNull
    public AppDatabase getDb() {
        return db;
    }
}
