/*
 * Supplies the objects that AppComponent hands out, all derived from the one Application passed to
 * the constructor. Most providers build their object directly from that field. The DAO providers
 * instead take the AppDatabase binding as a parameter, and SharedPreferences chains through the
 * Context and Application bindings, so Dagger resolves those inputs first. Every provider is
 * marked @Singleton, so within one component each is called at most once and its result is reused.
 */
package cz.belremex.quiltcat.di;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;

import androidx.annotation.NonNull;
import androidx.preference.PreferenceManager;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.repository.AssetRepository;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.database.AppDatabase;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.repository.database.dao.GridDao;
import cz.belremex.quiltcat.repository.database.dao.PatternDao;
import cz.belremex.quiltcat.repository.database.dao.QuiltDao;
import cz.belremex.quiltcat.utility.MyReviewManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import org.jetbrains.annotations.NotNull;

/**
 * Modul Dependency Injection
 */
@Module
public class AppModule {

    /**
     * The module keeps this for its whole lifetime. Several providers read it directly instead of
     * requesting the Application binding, which returns this same object.
     */
    public final Application application;

    /**
     * The module takes a constructor argument, so the component cannot create it alone; whoever
     * builds AppComponent must pass in an instance.
     */
    public AppModule(Application application) {
        this.application = application;
    }

    /**
     * The cast is unchecked, so if the module was given an Application that is not MyApp, the
     * first request for MyApp throws ClassCastException.
     */
    @Provides
    @Singleton
    public MyApp providesMyApp(){
        return (MyApp)application;
    }

    @Provides
    @Singleton
    public MySharedPreferences providesMySharedPreferences(Application application) {
        return new MySharedPreferences(application);
    }

    @Provides
    @Singleton
    public MyPreference providesMyPreference(){
        return new MyPreference(application);
    }

    /**
     * Returns the base context rather than the application context, so code asking for Context
     * receives a different object than code asking for Application.
     */
    @Provides
    @Singleton
    public Context providesContext(Application application) {
        return application.getBaseContext();
    }

    @Provides
    @Singleton
    public Application providesApplication() {
        return application;
    }

    @Provides
    @Singleton
    public Resources providesResources() {
        return application.getApplicationContext().getResources();
    }

    @Provides
    @Singleton
    public AssetRepository providesAssetRepository() {
        return new AssetRepository(application.getApplicationContext());
    }

    /**
     * Picasso.get() returns the library's global instance, so this binding shares state with any
     * code that calls Picasso.get() directly.
     */
    @Provides
    @Singleton
    public Picasso providesPicasso() {
        return Picasso.get();
    }

    @Provides
    @Singleton
    public AppDatabase providesAppDatabase() {
        return AppDatabase.getDatabase(application);
    }

    /**
     * DAO providers only delegate to the database, so they share its instance and its lifetime.
     */
    @Provides
    @Singleton
    public PatternDao providesPatternDao(@NotNull AppDatabase database) {
        return database.patternDao();
    }

    @Provides
    @Singleton
    public QuiltDao providesQuiltDao(@NotNull AppDatabase database) {
        return database.quiltDao();
    }

    @Provides
    @Singleton
    public ColorMappingDao providesColorMappingDao(@NotNull AppDatabase database) {
        return database.colorMappingDao();
    }

    @Provides
    @Singleton
    public GridDao providesGridDao(@NotNull AppDatabase database) {
        return database.gridDao();
    }

    @Provides
    @Singleton
    public Gson providesGson() {
        return new GsonBuilder().create();
    }

    @Provides
    @Singleton
    public DataRepository providesDataRepository() {
        return new DataRepository(application);
    }

    @Provides
    @Singleton
    public AdMobBannerRepository providesAdMobRepository() {
        return new AdMobBannerRepository(application);
    }

    /**
     * Uses the Context binding, meaning the base context, to open the default preferences file
     * chosen by PreferenceManager.
     */
    @Provides
    @Singleton
    public SharedPreferences providesSharedPreferences(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    @Provides
    @Singleton
    public MyAnalytics providesMyAnalytics() {
        return MyAnalytics.getInstance(application);
    }

    @Provides
    @Singleton
    public QuiltcatRemoteConfig providesQuiltcatRemoteConfig() {
        return QuiltcatRemoteConfig.getInstance();
    }

    @Provides
    @Singleton
    public MyReviewManager provicdesMyReviewManager() {
        return MyReviewManager.getInstance();
    }

    @Provides
    @Singleton
    public FabricDao proviesFabricDao(@NonNull AppDatabase database) {
        return database.fabricDao();
    }

}
