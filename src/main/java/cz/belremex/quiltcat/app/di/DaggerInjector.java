/*
 * Gives code outside injection the AppEntryPoint by looking it up with Hilt EntryPoints on the
 * application context.
 */
package cz.belremex.quiltcat.app.di;

import android.content.Context;

import androidx.annotation.NonNull;

import dagger.hilt.EntryPoints;

public final class DaggerInjector {

    @NonNull
    public static AppEntryPoint get(@NonNull Context context) {
        return EntryPoints.get(context.getApplicationContext(), AppEntryPoint.class);
    }
}
