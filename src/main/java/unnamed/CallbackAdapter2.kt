/*
 * Adapts one stored object to four unrelated callback interfaces, and each method casts it to the
 * type that method needs. Only the method whose cast matches the object's real type can succeed;
 * any other method throws ClassCastException, so an instance works as just one kind of callback.
 */
package unnamed

import androidx.core.os.CancellationSignal
import androidx.fragment.app.SpecialEffectsController
import com.firebase.ui.auth.data.model.Resource
import com.firebase.ui.auth.viewmodel.idp.LinkingSocialProviderResponseHandler
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener
import com.google.firebase.appcheck.interop.InteropAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider

internal class CallbackAdapter2(private val obj: Any) :
    OnFailureListener,
    CancellationSignal.OnCancelListener,
    SynchronizationGuard.CriticalSection<Int>,
    Deferred.DeferredHandler<InteropAppCheckTokenProvider> {

    override fun onFailure(exception: Exception) {
        val viewModel = obj as LinkingSocialProviderResponseHandler
        // The task's exception is wrapped in a failure Resource, so the handler gets it as a
        // result instead of a thrown error.
        viewModel.setResult(Resource.forFailure(exception))
    }

    override fun onCancel() {
        val callback = obj as SpecialEffectsController.Operation
        callback.cancel()
    }

    override fun execute(): Int {
        val store = obj as EventStore
        // The Int that cleanUp returns is passed straight back as the result of the critical
        // section.
        return store.cleanUp()
    }

    /**
     * Called once the deferred provider is available; the resolved instance is stored through
     * b.set.
     */
    override fun handle(provider: Provider<InteropAppCheckTokenProvider>) {
        val appCheckProvider = obj as AndroidAppCheckTokenProvider
        val newProvider = provider.get()
        appCheckProvider.b.set(newProvider)
    }
}
