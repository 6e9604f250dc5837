/*
 * WorkManager job that applies a subscription state to stored patterns, grids and palettes. The
 * private Params builder puts the boolean state into input data under the same key the constructor
 * reads, and the constructor defaults to false when the key is missing. enqueueUniqueWork uses
 * REPLACE, so the most recently submitted state is the one applied. When the state is valid, the
 * job also queues the bulk image job so that newly enabled patterns get images.
 */
package cz.belremex.quiltcat.domain.workers;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Data;
import androidx.work.ExistingWorkPolicy;
import androidx.work.OneTimeWorkRequest;
import androidx.work.WorkManager;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.domain.repositories.GridRepository;
import cz.belremex.quiltcat.domain.repositories.PaletteRepository;
import cz.belremex.quiltcat.domain.repositories.pattern.PatternRepository;

import javax.inject.Inject;

import timber.log.Timber;

public class UpdateDataSubscriptionWorker extends Worker {

    private static final String TAG = "UpdateDataSubscriptionWorker";

    /**
     * Written by Params.Builder and read in the constructor; both must use this key for the flag
     * to reach the worker.
     */
    private static final String IS_SUBSCRIPTION_VALID_PARAM = "isSubscriptionValid";

    @Inject
    public PatternRepository patternRepository;
    @Inject
    public PaletteRepository paletteRepository;
    @Inject
    public GridRepository gridRepository;

    /**
     * Zda je preplatne platne
     */
    public final boolean subscriptionValid;

    public UpdateDataSubscriptionWorker(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);

        // data pro proces
        subscriptionValid = getInputData().getBoolean(IS_SUBSCRIPTION_VALID_PARAM, false);

        DaggerInjector.get(context).inject(this);
        Timber.i("Worker %s nastaveni preplatneho %b", getClass().getSimpleName(), subscriptionValid);
    }

    @NonNull
    public static OneTimeWorkRequest createOneTimeWorkRequest(boolean subscriptionValid) {
        return new OneTimeWorkRequest.Builder(UpdateDataSubscriptionWorker.class)
                .setInputData(new Params.Builder()
                        .setSubscription(subscriptionValid)
                        .build())
                .build();
    }

    /**
     * REPLACE cancels any queued or running instance of this job, so quick toggling ends with the
     * last requested state.
     */
    public static void enqueueUniqueWork(@NonNull Context context, boolean isSubscription) {
        Timber.d("enqueueUniqueWork %s isSubscription %b", TAG, isSubscription);
        WorkManager.getInstance(context)
                .enqueueUniqueWork(TAG, ExistingWorkPolicy.REPLACE, createOneTimeWorkRequest(isSubscription));
    }

    @NonNull
    @Override
    public Result doWork() {
        Timber.d("Worker %s nastaveni preplatneho %b", getClass().getSimpleName(), subscriptionValid);
        // Patterns are marked valid before the image job is queued, because that job renders only
        // patterns the repository reports as valid. Every repository call here passes 1 as the
        // product id.
        if (subscriptionValid) {
            patternRepository.setValidByIdProdukt(1, true);
            CreateAllPatternImagesWorker.enqueueUniqueWork(getApplicationContext(), false);
            gridRepository.setValidByIdProdukt(1, true);
            paletteRepository.setValidByIdProdukt(1, true);
        } else {
            patternRepository.setValidByIdProduct(1, false);
            gridRepository.setValidByIdProdukt(1, false);
            paletteRepository.setValidByIdProdukt(1, false);
        }
        return Result.success();
    }

    /**
     * Wraps the Data construction so callers set the flag by name instead of repeating the key.
     */
    private static class Params {

        public static class Builder {

            public boolean subscription;

            public Data build() {
                return new Data.Builder()
                        .putBoolean(IS_SUBSCRIPTION_VALID_PARAM, subscription)
                        .build();
            }

            public Builder setSubscription(boolean subscription) {
                this.subscription = subscription;
                return this;
            }
        }
    }
}
