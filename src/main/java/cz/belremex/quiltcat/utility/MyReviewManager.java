/*
 * Counts application starts in MySharedPreferences and uses that count to decide when to ask for
 * an in-app Google Play review. addStartApplication must run on each start for askForReview to see
 * a rising count. askForReview requests a review flow at the tenth start and at every count
 * divisible by 30.
 */
package cz.belremex.quiltcat.utility;

import android.app.Activity;
import android.app.Application;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;

public class MyReviewManager
{
    /**
     * Created lazily on the first getInstance call. The class keeps no fields of its own beyond
     * this reference, so every instance behaves the same.
     */
    public static MyReviewManager instance;

    @NonNull
    public static MyReviewManager getInstance()
    {
        if (instance == null)
        {
            instance = new MyReviewManager();
        }
        return instance;
    }

    /**
     * Inkrementuje počet startů aplikace.
     */
    public void addStartApplication(@NonNull Application application)
    {
        MySharedPreferences sharedPreferences = new MySharedPreferences(application);
        sharedPreferences.setStartCount(sharedPreferences.getStartCount() + 1);
    }

    /**
     * Požádá o hodnocení pomocí google play review
     */
    public void askForReview(@NonNull Activity activity)
    {
        try
        {
            MySharedPreferences sharedPreferences = new MySharedPreferences(activity.getApplication());
            int count = sharedPreferences.getStartCount();
            sharedPreferences.isApplicationReview();
            // Count 0 also passes the modulo test below, as do 30, 60 and so on, and the two
            // branches differ only in their log line. If requesting the flow fails, the listener
            // returns and nothing is shown. Any exception thrown here goes to Crashlytics.
            if (count==10)
            {
                final ReviewManager manager = ReviewManagerFactory.create(activity);
                manager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (!task.isSuccessful())
                    {
                        return;
                    }
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow(activity, reviewInfo);
                });
                Log.i("MyReviewManager", "askForReview: prvni pokus ");
            }
            else if (count%30==0)
            {
                final ReviewManager manager = ReviewManagerFactory.create(activity);
                manager.requestReviewFlow().addOnCompleteListener(task -> {
                    if (!task.isSuccessful())
                    {
                        return;
                    }
                    ReviewInfo reviewInfo = task.getResult();
                    manager.launchReviewFlow(activity, reviewInfo);
                });
                Log.i("MyReviewManager", "askForReview: dalsi pokus "+count);
            }
        }
        catch (Exception e)
        {
            Crashlytics.recordException(e);
        }

    }

}
