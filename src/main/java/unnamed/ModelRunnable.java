/*
 * Background job that reads the user's pattern, quilt and fabric counts from their repositories
 * and stores them as analytics user properties. The kind field picks the job, and only kind 3 does
 * anything.
 */
package unnamed;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.splash.SplashScreenModel;

/**
 * Kind 3: the splash screen's background job; the numbers of the user's patterns, quilts and
 * fabrics go to the analytics user properties (a zero count as no value).
 */
public final class ModelRunnable implements Runnable {
    public final int kind;
    public final Object target;

    public ModelRunnable(Object target, int kind) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Zero maps to null, so an empty collection leaves the property without a value, while 7
     * becomes "7".
     */
    public static String countValue(int count) {
        return count == 0 ? null : String.valueOf(count);
    }

    @Override
    public final void run() {
        switch (kind) {
            case 3: {
                SplashScreenModel model = (SplashScreenModel) target;
                // One try covers all three writes: if the pattern count throws, quilts and fabrics
                // are not set either, and the error goes to Crashlytics instead of the caller.
                try {
                    model.analytics.userProperties.setPatterns(countValue(model.patternRepository.getMyPatternsCount()));
                    model.analytics.userProperties.setQuilts(countValue(model.quiltRepository.getQuiltsCount()));
                    model.analytics.userProperties.setFabrics(countValue(model.fabricRepository.getFabricsCount()));
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
                return;
            }
            // Any other kind returns without doing anything.
            default:
                return;
        }
    }
}
