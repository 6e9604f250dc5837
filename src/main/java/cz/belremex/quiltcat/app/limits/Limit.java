/*
 * Base for limits on user actions. A subclass loads its bound from remote config and answers
 * check. verify, called on the main thread, succeeds at once when alwaysSuccess is set or the
 * value is in the limit. Otherwise it falls to requestUnlock, which hands the unlock to the reward
 * provider through an ActivityResultForwarder, or reports a failure code. Instances are made by
 * the typed Builder, whose fields the constructor copies.
 */
package cz.belremex.quiltcat.app.limits;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;

import static com.google.common.base.Preconditions.checkNotNull;

import cz.belremex.quiltcat.app.MyDevice;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;

/**
 * Obecné řešení omezení akcí uživatele Free verze. Např. povolit přidat jen 12 položek nebo 10 kategorií
 * <p>
 * I am using type param for limiting type e.g Float, Integer or String depending on limit logic
 *
 * @param <U> U - just limiting type e.g Float, Integer or String depending on limit logic
 */
@Deprecated
public abstract class Limit<U> {

    /**
     * Passed as the placement name to reward.platba and logged by verify.
     */
    @NonNull protected String key;
    /**
     * When true, verify reports SUBSCRIPTION without calling check, and subclass check methods
     * also return true through isCokoliJeDobre.
     */
    public boolean alwaysSuccess = false;
    /**
     * When null, an out-of-limit value fails with OUT_OF_LIMIT and no unlock is offered.
     */
    public final ILimitPlatbaVykupneho reward;

    public Limit(@NonNull Builder builder) {
        key = builder.remoteConfigKey;
        // loadConfigValue runs inside this super constructor, before subclass field initializers.
        // A subclass field it fills must therefore have no initializer, or that initializer would
        // overwrite the loaded value. Without a remote config the subclass bound stays null.
        if (builder.remoteConfig != null) {
            loadConfigValue(builder.remoteConfig, key);
        }
        reward = builder.reward;
        alwaysSuccess = builder.alwaysSuccess;
    }

    abstract public boolean check(U value);

    abstract public void loadConfigValue(@NonNull QxFirebaseRemoteConfig remoteConfig, @NonNull String key);

    /**
     * The steps run in this order. A finishing activity returns silently, so the listener is never
     * called. A missing reward gives OUT_OF_LIMIT, and no network gives NETWORK_UNAVAILABLE.
     * Otherwise the provider decides, and any exception is recorded and reported as
     * SYSTEM_EXECPTION.
     */
    public final void requestUnlock(@NonNull Activity activity, @NonNull OnCheckLimitCompleteListener listener) {
        checkNotNull(activity);
        checkNotNull(listener);
        try {
            /* overit uz predem */
            if (activity.isFinishing()) return;
            if (reward == null) {
                listener.onFailure(activity, new LimitResult(LimitResponseCode.OUT_OF_LIMIT));
            } else {
                if (MyDevice.isNetworkAvailable(activity)) {
                    // The forwarder lets the provider report through OnPlatbaVykupnehoListener
                    // while the listener still receives the activity on failure.
                    reward.platba(activity, key, new ActivityResultForwarder(activity, listener));
                } else {
                    listener.onFailure(activity, new LimitResult(LimitResponseCode.NETWORK_UNAVAILABLE));
                }
            }
        } catch (Exception exx) {
            QxFirebaseCrashlytics.recordException(exx);
            listener.onFailure(activity, new LimitResult(LimitResponseCode.SYSTEM_EXECPTION));
        }
    }

    /**
     * Subclass check methods OR this in, so a limit built with alwaysSuccess accepts every value.
     */
    public boolean isCokoliJeDobre() {
        return alwaysSuccess;
    }

    /**
     * @param activity must be not null
     * @param value    can be null and then result is autolocked
     * @param listener the listener -> default listener is onFailure() is call when network is not available or rewarded ad is failed to load
     */
    @UiThread
    public void verify(@NonNull Activity activity, @NonNull U value, @NonNull OnCheckLimitCompleteListener listener) {
        checkNotNull(activity);
        checkNotNull(listener);
        // Must run on the main thread, as @UiThread marks, since listeners show UI directly.
        DeveloperHelper.checkMain();
        try {
            if (alwaysSuccess) {
                listener.onSuccess(new LimitResult(LimitResponseCode.SUBSCRIPTION));
            } else {
                // Example with a LimitMax whose maxValue is 10: a value of 10 gives true and
                // reports IN_LIMIT (3). A value of 11 gives false and goes to requestUnlock.
                boolean inLimit = check(value);
                Log.i("Limit", "verify: " + key + " " + inLimit);
                if (inLimit) {
                    listener.onSuccess(new LimitResult(LimitResponseCode.IN_LIMIT));
                } else {
                    requestUnlock(activity, listener);
                }
            }
        } catch (Exception ex) {
            Log.e("Limit", "verify: ", ex);
            ex.printStackTrace();
            QxFirebaseCrashlytics.recordException(ex);
            listener.onFailure(activity, new LimitResult(LimitResponseCode.SYSTEM_EXECPTION));
        }
    }

    /**
     * The self-typed parameter T lets the chained with* calls return the concrete builder. The
     * getters reject null, but the Limit constructor reads the fields directly.
     */
    public abstract static class Builder<T extends Builder<T>> {

        public QxFirebaseRemoteConfig remoteConfig;
        public String remoteConfigKey;
        public ILimitPlatbaVykupneho reward;
        public boolean alwaysSuccess = false;

        @NonNull
        public final QxFirebaseRemoteConfig getRemoteConfig() {
            checkNotNull(remoteConfig);
            return remoteConfig;
        }

        @NonNull
        public final String getRemoteConfigKey() {
            checkNotNull(remoteConfigKey);
            return remoteConfigKey;
        }

        @NonNull
        public final T withAlwaysSuccess(boolean ok) {
            // Passing false leaves any earlier true in place; it never clears the flag.
            if (ok) alwaysSuccess = true;
            return (T) this;
        }

        @NonNull
        public final T withConfig(@NonNull QxFirebaseRemoteConfig remoteConfig, @NonNull String remoteConfigKey) {
            this.remoteConfig = remoteConfig;
            this.remoteConfigKey = remoteConfigKey;
            return (T) this;
        }

        @NonNull
        public final T withReward(@NonNull ILimitPlatbaVykupneho reward) {
            this.reward = reward;
            return (T) this;
        }

        @NonNull
        public abstract Limit build();
    }

    /**
     * Int codes carried in LimitResult.status. OnCheckLimitCompleteListener gives its own message
     * only to SYSTEM_EXECPTION and NETWORK_UNAVAILABLE.
     */
    public static class LimitResponseCode {
        public static final int SUBSCRIPTION = 1;
        public static final int REWARD = 2;
        public static final int IN_LIMIT = 3;
        public static final int OUT_OF_LIMIT = 4;
        public static final int REWARDED_AD_FAILED_TO_LOAD = 5;
        public static final int NO_AD_CONFIG = 5;
        public static final int REWARD_VIDEO_CANCELED = 6;
        public static final int NETWORK_UNAVAILABLE = 7;
        public static final int SYSTEM_EXECPTION = 100;
    }
}
