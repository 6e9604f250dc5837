/*
 * Fills the injected fields of a PatternCutFragment from three providers. injectMembers takes one
 * value from each provider in a fixed order and passes it to the matching static setter. The
 * premium access manager and analytics setters write straight into the fragment's public fields.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;

import dagger.MembersInjector;
import dagger.internal.DaggerGenerated;
import dagger.internal.InjectedFieldSignature;
import dagger.internal.QualifierMetadata;

import javax.inject.Provider;

@QualifierMetadata
@DaggerGenerated
public final class PatternCutFragment_MembersInjector implements MembersInjector<PatternCutFragment> {
    /**
     * Providers are kept so each injectMembers call fetches values at that moment instead of ones
     * captured at construction.
     */
    public final Provider<Picasso> picassoProvider;

    public final Provider<PremiumAccessManager> premiumAccessManagerProvider;

    public final Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider;

    public PatternCutFragment_MembersInjector(Provider<Picasso> picassoProvider,
            Provider<PremiumAccessManager> premiumAccessManagerProvider,
            Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
        this.picassoProvider = picassoProvider;
        this.premiumAccessManagerProvider = premiumAccessManagerProvider;
        this.firebaseAnalyticsProvider = firebaseAnalyticsProvider;
    }

    /**
     * Must have run before onViewCreated, which calls premiumAccessManager.showAd() and would
     * otherwise find the field null.
     */
    @Override
    public void injectMembers(PatternCutFragment instance) {
        injectPicasso(instance, picassoProvider.get());
        injectPremiumAccessManager(instance, premiumAccessManagerProvider.get());
        injectFirebaseAnalytics(instance, firebaseAnalyticsProvider.get());
    }

    /**
     * Returns the injector typed as the MembersInjector interface.
     */
    public static MembersInjector<PatternCutFragment> create(Provider<Picasso> picassoProvider,
            Provider<PremiumAccessManager> premiumAccessManagerProvider,
            Provider<QxFirebaseAnalytics> firebaseAnalyticsProvider) {
        return new PatternCutFragment_MembersInjector(picassoProvider, premiumAccessManagerProvider, firebaseAnalyticsProvider);
    }

    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment.picasso")
    public static void injectPicasso(PatternCutFragment instance, Picasso picasso) {
    }

    /**
     * Plain assignment without checks; the annotation names the fragment field it writes.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment.premiumAccessManager")
    public static void injectPremiumAccessManager(PatternCutFragment instance,
            PremiumAccessManager premiumAccessManager) {
        instance.premiumAccessManager = premiumAccessManager;
    }

    /**
     * Assigns the analytics object that the fragment keeps in its public firebaseAnalytics field.
     */
    @InjectedFieldSignature("cz.belremex.quiltcat.ui.pattern_info.cutting.PatternCutFragment.firebaseAnalytics")
    public static void injectFirebaseAnalytics(PatternCutFragment instance,
            QxFirebaseAnalytics firebaseAnalytics) {
        instance.firebaseAnalytics = firebaseAnalytics;
    }
}
