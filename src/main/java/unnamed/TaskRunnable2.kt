/*
 * Runs one of four background jobs on a target object chosen by `kind`, casting the target at run
 * time. Kind 0 deletes selected shapes and their editor pieces. Kind 1 recomputes a
 * ComputableLiveData under a compare-and-set lock. Kind 2 loads a fabric into its shared view
 * model. Any other kind registers a multi-instance invalidation callback.
 */
package unnamed

import android.os.RemoteException
import android.util.Log
import androidx.lifecycle.ComputableLiveData
import androidx.room.MultiInstanceInvalidationClient
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailSharedViewModel
import cz.belremex.quiltcat.ui.fabric_detail.FabricTableConverter
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel
import timber.log.Timber

internal class TaskRunnable2(
    private val target: Any,
    private val kind: Int
) : Runnable {
    override fun run() {
        when (kind) {
            0 -> with(target as BlockEditorViewModel) {

                fun deleteSelectedShapes() {
                    Timber.d("delete selected shapes")

                    // For each selected shape, the first editor piece with the same id is removed.
                    // Selected shapes that have no matching piece are skipped.
                    shapes.stream()
                        .filter { it.selected }
                        .forEach { s ->
                            editorPieces.find { it.id == s.id }?.let {
                                editorPieces.remove(it)
                            }
                        }
                    pieceListData.postValue(editorPieces)

                    // Selected shapes are removed only after their ids have been used to find
                    // pieces. In the reverse order, no selected shapes would remain to match.
                    shapes.removeIf { it.selected }
                    updateProgress()
                    publishShapes()
                }
                // Any Exception is logged and swallowed, so the runnable does not throw.
                try {
                    deleteSelectedShapes()
                } catch (e: Exception) {
                    Timber.e(e)
                }
            }
            1 -> {
                val data = target as ComputableLiveData<Any?>

                val localInvalidate = data.invalid
                do {
                    // The flag works as a lock. If another thread is already computing, this pass
                    // computes nothing, and the loop ends.
                    val computed = data.computing.compareAndSet(false, true)
                    var isDirtyComputed = false
                    if (computed) {
                        // as long as it is invalid, keep computing.
                        try {
                            var value: Any? = null
                            // Each pass clears the invalid flag before computing, so an
                            // invalidation that arrives during compute causes one more compute.
                            // Only the last value is posted.
                            while (localInvalidate.compareAndSet(true, false)) {
                                isDirtyComputed = true
                                value = data.compute()
                            }
                            // If no compute ran, nothing is posted.
                            if (isDirtyComputed) {
                                data.liveData.postValue(value)
                            }
                        } finally {
                            // release compute lock
                            data.computing.set(false)
                        }
                    }
                    // check invalid after releasing the compute lock, as it may have been set again meanwhile
                } while (isDirtyComputed && localInvalidate.get())
            }
            2 -> with(target as FabricDetailSharedViewModel) {
                val fabricId = idFabric
                val fabricOptional = fabricExtendedRepository.get(fabricId)
                // When the fabric is missing, the error is only logged, and both fabric and the
                // LiveData stay unchanged.
                if (!fabricOptional.isPresent) {
                    Timber.e("init: fabric not found %d", fabricId)
                } else {
                    // orElseThrow cannot fire here, because presence was checked above.
                    fabric = fabricOptional.map(FabricTableConverter::toDto).orElseThrow { NoSuchElementException() }
                    // A fabric without a unit takes the view model's current `unit.unit`.
                    if (fabric!!.unit == null) {
                        fabric!!.unit = unit.unit
                    }
                    fabricLiveData.postValue(fabric!!)
                }
            }
            else -> {
                val client = target as MultiInstanceInvalidationClient
                try {
                    val service = client.service
                    // When the service is null, no callback is registered and no observer is
                    // added.
                    if (service != null) {
                        // The id returned by registration is stored as clientId. The observer is
                        // added only after registration succeeds.
                        client.clientId = service.registerCallback(client.callback, client.name)
                        client.invalidationTracker.addObserver(client.observer)
                    }
                } catch (e: RemoteException) {
                    // A RemoteException is logged under the ROOM tag, and the observer is then not
                    // added.
                    Log.w(
                        "ROOM", "Cannot register multi-instance invalidation callback", e
                    )
                }
            }
        }
    }
}
