/*
 * Injection goes through generatedComponent(), which lazily creates one ActivityComponentManager
 * per activity and asks it for the component. The component is cast to the MainActivity injector,
 * which fills the activity's fields. The injected flag stops a second context callback from
 * injecting again. The default ViewModel factory is replaced by Hilt's activity factory, so view
 * models can receive injected dependencies.
 */
package unnamed;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.MainActivity_GeneratedInjector;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.UnsafeCasts;

/**
 * Hilt base class of {@link MainActivity}: injects the activity from its ActivityComponent as soon
 * as a context is available, that is before onCreate.
 */
public abstract class HiltActivityBase extends cz.belremex.quiltcat.ui.base.BaseActivity implements GeneratedComponentManagerHolder {
    public volatile ActivityComponentManager componentManager;
    public final Object componentManagerLock = new Object();
    /**
     * Flips to true before the injector runs, so a repeated or re-entrant call skips injection.
     */
    public boolean injected = false;

    public HiltActivityBase() {
        super();
        initHiltInternal();
    }

    public final void initHiltInternal() {
        // The listener is added in the constructor, before any context exists, so it is in place
        // when the context arrives.
        addOnContextAvailableListener(new OnContextAvailableListener() {
            @Override
            public void onContextAvailable(Context context) {
                inject();
            }
        });
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Overridable factory for the manager; componentManager() calls it at most once per activity.
     */
    public ActivityComponentManager createComponentManager() {
        return new ActivityComponentManager(this);
    }

    @Override
    public final ActivityComponentManager componentManager() {
        // Double-checked locking on the volatile field builds the manager once.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public void inject() {
        if (!injected) {
            injected = true;
            ((MainActivity_GeneratedInjector) generatedComponent())
                    .injectMainActivity(UnsafeCasts.<MainActivity>unsafeCast(this));
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate of Hilt's activity factory.
        return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
