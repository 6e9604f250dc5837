/*
 * Lets a background task run without keeping its fragment alive. Subclasses pass the fragment to
 * the constructor. Every later access goes through the weak reference, so any of the accessors may
 * return null once the fragment has been collected.
 */
package cz.belremex.quiltcat.android.os;

import android.app.Activity;
import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import java.lang.ref.WeakReference;

/**
 * An AsyncTask run for a fragment. It holds the fragment only weakly, so onPostExecute must check
 * {@link #isValidFragment()} before it touches the fragment's views.
 *
 * @param <F> the fragment the task works for
 */
public abstract class AsyncTaskFragment<F extends Fragment, Params, Progress, Result>
        extends AsyncTask<Params, Progress, Result> {

    /**
     * A weak hold lets the fragment be garbage-collected while the task still runs; get() then
     * returns null.
     */
    @NonNull
    public final WeakReference<F> fragmentReference;

    public AsyncTaskFragment(@NonNull F fragment) {
        fragmentReference = new WeakReference<>(fragment);
    }

    @Nullable
    public F getFragment() {
        return fragmentReference.get();
    }

    /**
     * @return true while the fragment still exists and is attached to a running activity
     */
    public boolean isValidFragment() {
        F fragment = getFragment();
        // Added and not detached is needed as well, since a fragment object can outlive its
        // attachment.
        if (fragment == null || !fragment.isAdded() || fragment.isDetached()) {
            return false;
        }
        Activity activity = fragment.getActivity();
        // A finishing activity is treated as gone, so results arriving during its shutdown are
        // dropped by callers that check this.
        return activity != null && !activity.isFinishing();
    }

    /**
     * Null once the fragment is collected or no longer has an activity.
     */
    @Nullable
    public Activity getActivity() {
        F fragment = getFragment();
        return fragment == null ? null : fragment.getActivity();
    }

    @Nullable
    public Context getContext() {
        F fragment = getFragment();
        return fragment == null ? null : fragment.getContext();
    }
}
