/*
 * Decides from the app start count in OnBoarding whether to start the Play in-app review flow, and
 * if so requests it with completion and failure listeners attached. Any exception thrown inside
 * askForReview is recorded through QxFirebaseCrashlytics instead of reaching the caller.
 */
package cz.belremex.quiltcat.utility_old;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import cz.belremex.quiltcat.app.OnBoarding;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import javax.inject.Inject;

import unnamed.CompositeTaskCallback;
import unnamed.ReviewFailureListener;
import unnamed.ReviewFlowCompleteListener;

public class MyReviewManager {
    public static MyReviewManager instance;

    @Inject
    public MyReviewManager() {
    }

    /**
     * Creates the object on the first call and returns that same object afterwards; objects built
     * through the injected constructor are separate from it.
     */
    @NonNull
    public static MyReviewManager getInstance() {
        if (instance == null) {
            instance = new MyReviewManager();
        }
        return instance;
    }

    @SuppressWarnings("Convert2MethodRef")
    public void askForReview(@NonNull Activity activityContext) {
        try {
            OnBoarding onBoarding = OnBoarding.getInstance(activityContext);

            // A count of 10 asks even when reviewIsDone is true; 20 or 30 ask only while it is
            // false; 25 never asks. A count of 0 also passes the modulo test.
            @SuppressWarnings("UnnecessaryLocalVariable")
            int startApp = onBoarding.startAppGet();

            // Ask at the 10th start, then at every 10th start until the review is done
            if ((startApp == 10) || (((startApp % 10) == 0) && !onBoarding.reviewIsDone())) {
                try {

                    ReviewManager manager = ReviewManagerFactory.create(activityContext);
                    manager.requestReviewFlow()
                            .addOnCompleteListener(new ReviewFlowCompleteListener(manager, activityContext))
                            .addOnFailureListener(new ReviewFailureListener())
                            .addOnCompleteListener(new CompositeTaskCallback());

                } catch (Exception exception) {
                    // Errors while creating the manager or starting the request are recorded here,
                    // so the outer catch only handles errors from OnBoarding.
                    QxFirebaseCrashlytics.recordException(exception);
                }
            }
        } catch (Exception exception) {
            QxFirebaseCrashlytics.recordException(exception);
        }
    }
}
