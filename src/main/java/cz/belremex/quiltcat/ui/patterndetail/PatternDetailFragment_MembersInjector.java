/*
 * Implements Dagger's MembersInjector for PatternDetailFragment. It holds one Provider per
 * dependency, and injectMembers asks each one for a value and assigns it to the fragment's public
 * fields through static helpers. The helpers can also be called on their own to set a single field
 * without building the injector.
 */
package cz.belremex.quiltcat.ui.patterndetail;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PatternDetailFragment_MembersInjector implements MembersInjector<PatternDetailFragment> {
    public final Provider<AdMobBannerRepository> adMobBannerRepositoryProvider;
    public final Provider<MyUser> userProvider;
    public final Provider<MyDevice> deviceProvider;
    public final Provider<MyAnalytics> analyticsProvider;
    public final Provider<QuiltcatRemoteConfig> remoteConfigProvider;

    public PatternDetailFragment_MembersInjector(
            Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
            Provider<MyUser> userProvider,
            Provider<MyDevice> deviceProvider,
            Provider<MyAnalytics> analyticsProvider,
            Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
        this.adMobBannerRepositoryProvider = adMobBannerRepositoryProvider;
        this.userProvider = userProvider;
        this.deviceProvider = deviceProvider;
        this.analyticsProvider = analyticsProvider;
        this.remoteConfigProvider = remoteConfigProvider;
    }

    /**
     * Takes the providers in the same order as the constructor and simply forwards them.
     */
    public static MembersInjector<PatternDetailFragment> create(
            Provider<AdMobBannerRepository> adMobBannerRepositoryProvider,
            Provider<MyUser> userProvider,
            Provider<MyDevice> deviceProvider,
            Provider<MyAnalytics> analyticsProvider,
            Provider<QuiltcatRemoteConfig> remoteConfigProvider) {
        return new PatternDetailFragment_MembersInjector(
                adMobBannerRepositoryProvider,
                userProvider,
                deviceProvider,
                analyticsProvider,
                remoteConfigProvider);
    }

    /**
     * Values are requested from the providers at injection time, not at construction, and are
     * assigned in declaration order.
     */
    @Override
    public void injectMembers(PatternDetailFragment instance) {
        injectAdMobBannerRepository(instance, adMobBannerRepositoryProvider.get());
        injectUser(instance, userProvider.get());
        injectDevice(instance, deviceProvider.get());
        injectMyAnalytics(instance, analyticsProvider.get());
        injectRemoteConfig(instance, remoteConfigProvider.get());
    }

    /**
     * Writes straight to the fragment's public field, so the fragment's own code reads whatever
     * instance was supplied here.
     */
    public static void injectAdMobBannerRepository(PatternDetailFragment instance,
                                                   AdMobBannerRepository adMobBannerRepository) {
        instance.adMobBannerRepository = adMobBannerRepository;
    }

    public static void injectUser(PatternDetailFragment instance, MyUser user) {
        instance.user = user;
    }

    public static void injectDevice(PatternDetailFragment instance, MyDevice device) {
    }

    public static void injectMyAnalytics(PatternDetailFragment instance, MyAnalytics analytics) {
        instance.analytics = analytics;
    }

    public static void injectRemoteConfig(PatternDetailFragment instance,
                                          QuiltcatRemoteConfig remoteConfig) {
        instance.remoteConfig = remoteConfig;
    }
}
