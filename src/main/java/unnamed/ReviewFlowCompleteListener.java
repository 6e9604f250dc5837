/*
 * Handles the result of a review request. A successful one launches the review flow on the
 * activity and marks the review done when that flow completes; a failed one is only logged.
 */
package unnamed;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;

import cz.belremex.quiltcat.app.OnBoarding;

import timber.log.Timber;

/**
 * When the review flow could be requested, launches it; once the flow has ended the review counts
 * as done, so the user is not asked again.
 */
public final class ReviewFlowCompleteListener implements OnCompleteListener<ReviewInfo> {
    public final ReviewManager manager;
    public final Activity activity;

    public ReviewFlowCompleteListener(ReviewManager manager, Activity activity) {
        this.manager = manager;
        this.activity = activity;
    }

    @Override
    public void onComplete(@NonNull Task<ReviewInfo> task) {
        if (task.isSuccessful()) {
            manager.launchReviewFlow(activity, task.getResult())
                    .addOnCompleteListener(flow -> OnBoarding.getInstance(activity).setReviewIsDone());
        } else {
            // The done flag is not set on this path.
            Timber.w(task.getException(), "requestReviewFlow");
        }
    }
}
