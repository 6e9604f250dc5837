/*
 * Dagger module installed in the singleton component that exposes the app's AppDatabase.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.database.AppDatabase;

import dagger.Module;
import dagger.Provides;
import dagger.hilt.InstallIn;
import dagger.hilt.components.SingletonComponent;

import javax.inject.Singleton;

@Module
@InstallIn(SingletonComponent.class)
public class DatabaseModule {

    @Provides
    @Singleton
    public AppDatabase providesAppDatabase(@NonNull final Context context) {
        return AppDatabase.getInstance(context);
    }
}
