/*
 * Dagger factory that supplies a PatternsViewModel.Factory on each get call, built from whatever
 * Context the injected provider returns.
 */
package cz.belremex.quiltcat.ui.patterns;

import android.content.Context;

import dagger.internal.DaggerGenerated;
import dagger.internal.Factory;
import dagger.internal.QualifierMetadata;
import dagger.internal.ScopeMetadata;

import javax.inject.Provider;

@ScopeMetadata
@QualifierMetadata
@DaggerGenerated
public final class PatternsViewModel_Factory_Factory implements Factory<PatternsViewModel.Factory> {
    public final Provider<Context> contextProvider;

    public PatternsViewModel_Factory_Factory(Provider<Context> contextProvider2) {
        this.contextProvider = contextProvider2;
    }

    @Override
    public PatternsViewModel.Factory get() {
        // The context is read from the provider on every call, and a new Factory is built each
        // time rather than cached.
        return newInstance(this.contextProvider.get());
    }

    public static PatternsViewModel_Factory_Factory create(Provider<Context> contextProvider2) {
        return new PatternsViewModel_Factory_Factory(contextProvider2);
    }

    public static PatternsViewModel.Factory newInstance(Context context) {
        return new PatternsViewModel.Factory(context);
    }
}
