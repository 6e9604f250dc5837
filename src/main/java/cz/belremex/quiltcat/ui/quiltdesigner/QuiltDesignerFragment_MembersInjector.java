/*
 * Dagger members injector that fills five fields of a QuiltDesignerFragment from providers, in the
 * order data repository, preference, shared preferences, remote config, analytics. The constructor
 * and create take their providers in that same order, which differs from the order in which the
 * fields are declared, so positional arguments must follow the constructor signature. Each static
 * inject method sets one fragment field directly and can be called on its own. The fields they
 * assign are dataRepository, preferences, sharedPreferences, remoteConfig and analytics2.
 */
package cz.belremex.quiltcat.ui.quiltdesigner;

import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.repository.DataRepository;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class QuiltDesignerFragment_MembersInjector implements MembersInjector<QuiltDesignerFragment> {
    /**
     * Providers are held rather than instances, so each injection asks them for values at the time
     * it runs.
     */
    public final Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider;
    public final Provider<DataRepository> dataRepositoryProvider;
    public final Provider<MyPreference> myPreferenceProvider;
    public final Provider<MySharedPreferences> mySharedPreferencesProvider;
    public final Provider<QxFirebaseRemoteConfig> remoteConfigProvider;

    public QuiltDesignerFragment_MembersInjector(Provider<DataRepository> dataRepositoryProvider2, Provider<MyPreference> myPreferenceProvider2, Provider<MySharedPreferences> mySharedPreferencesProvider2, Provider<QxFirebaseRemoteConfig> remoteConfigProvider2, Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider2) {
        this.dataRepositoryProvider = dataRepositoryProvider2;
        this.myPreferenceProvider = myPreferenceProvider2;
        this.mySharedPreferencesProvider = mySharedPreferencesProvider2;
        this.remoteConfigProvider = remoteConfigProvider2;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider2;
    }

    public static MembersInjector<QuiltDesignerFragment> create(Provider<DataRepository> dataRepositoryProvider2, Provider<MyPreference> myPreferenceProvider2, Provider<MySharedPreferences> mySharedPreferencesProvider2, Provider<QxFirebaseRemoteConfig> remoteConfigProvider2, Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider2) {
        return new QuiltDesignerFragment_MembersInjector(dataRepositoryProvider2, myPreferenceProvider2, mySharedPreferencesProvider2, remoteConfigProvider2, firebaseAnalyticsProvider2);
    }

    @Override
    public void injectMembers(QuiltDesignerFragment instance) {
        // Each provider's get is called once per injection, so whether the fragment receives
        // shared or fresh objects is decided by the providers.
        injectDataRepository(instance, this.dataRepositoryProvider.get());
        injectMyPreference(instance, this.myPreferenceProvider.get());
        injectMySharedPreferences(instance, this.mySharedPreferencesProvider.get());
        injectRemoteConfig(instance, this.remoteConfigProvider.get());
        injectFirebaseAnalytics(instance, this.firebaseAnalyticsProvider.get());
    }

    /**
     * Writes straight to the fragment's field, so that field must not be private for this
     * package-level access to compile.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment.dataRepository")
    public static void injectDataRepository(QuiltDesignerFragment instance, DataRepository dataRepository) {
        instance.dataRepository = dataRepository;
    }

    @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment.myPreference")
    public static void injectMyPreference(QuiltDesignerFragment instance, MyPreference myPreference) {
        instance.preferences = myPreference;
    }

    @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment.mySharedPreferences")
    public static void injectMySharedPreferences(QuiltDesignerFragment instance, MySharedPreferences mySharedPreferences) {
        instance.sharedPreferences = mySharedPreferences;
    }

    @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment.remoteConfig")
    public static void injectRemoteConfig(QuiltDesignerFragment instance, QxFirebaseRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }

    @InjectedFieldSignature("cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment.firebaseAnalytics")
    public static void injectFirebaseAnalytics(QuiltDesignerFragment instance, QxFirebaseAnalytics firebaseAnalytics) {
        instance.analytics2 = firebaseAnalytics;
    }
}
