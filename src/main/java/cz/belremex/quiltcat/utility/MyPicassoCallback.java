/*
 * Picasso load callback that reports each failure to Crashlytics and ignores success. The Context
 * constructor does nothing with its argument.
 */
package cz.belremex.quiltcat.utility;

import android.content.Context;

import androidx.annotation.NonNull;

import com.squareup.picasso.Callback;

import cz.belremex.quiltcat.ext.firebase.Crashlytics;

/**
 * Universal Picasso callback
 */
public class MyPicassoCallback implements Callback
{

    public MyPicassoCallback()
    {
        super();
    }

    public MyPicassoCallback(@NonNull Context context)
    {
        super();
    }

    @Override
    public void onError(Exception e)
    {
        Crashlytics.recordException(e);
    }

    @Override
    public void onSuccess()
    {

    }
}
