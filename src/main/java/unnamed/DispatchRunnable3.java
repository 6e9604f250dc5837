package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.android.gms.tasks.Tasks;
import com.google.firebase.messaging.FirebaseMessaging;

import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.BorderPart;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Part;
import cz.belremex.quiltcat.ui.quiltdesigner.parts.Quilt;

import java.util.Iterator;

/**
 * Kind 0 rotates editor pieces by 90, kind 1 deletes the messaging token, and any other kind
 * colours selected squares.
 */
public final class DispatchRunnable3 implements Runnable {

    public final int kind;
    public final Object target;
    public final Object argument;

    public  DispatchRunnable3(int kind, Object target, Object argument)
    {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0: {
                BlockEditorViewModel.ActionHandler handler = (BlockEditorViewModel.ActionHandler) this.target;
                BlockEditorViewModel model = handler.viewModel;
                Context context = (Context) this.argument;
                BlockEditorViewModel.rotatePieces(model, context, 90);
                break;
            }
            case 1: {
                // Deletes the messaging token remotely, then drops the locally stored copy.
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource<Void> deleteTaskProxy = (TaskCompletionSource<Void>) this.argument;

                String __ = FirebaseMessaging.INSTANCE_ID_SCOPE;
                FirebaseMessaging fm = messaging;

                try {
                    AppStateHolder app = fm.e;
                    app.getClass();
                    Bundle data = new Bundle();
                    // The deletion request is sent with scope "*" and the delete flag.
                    data.putString("delete", "1");
                    String senderId = SyncScheduler.getSenderId(app.firebaseApp);
                    Task<Bundle> call = app.sendRequest(senderId, "*", data);
                    Task<Bundle> messageTask = call;
                    // Tasks.await blocks and throws when called on the main thread, so this branch
                    // must run on a worker thread.
                    Tasks.await(app.extractResponse(messageTask));

                    FirebaseMessaging mtemp = messaging;
                    com.google.firebase.messaging.c messagingStore = FirebaseMessaging.c(mtemp.d);
                    String token = mtemp.d();
                    String senderId2 = SyncScheduler.getSenderId(mtemp.a_3);
                    // The removal holds the store's lock so it does not interleave with other work
                    // synchronised on the same store.
                    synchronized (messagingStore) {
                        String storedTokenKey = com.google.firebase.messaging.c.a(token, senderId2);
                        SharedPreferences sp = messagingStore.a;
                        SharedPreferences.Editor editor = sp.edit();
                        editor.remove(storedTokenKey);
                        // commit writes synchronously, so the local copy is gone before the task
                        // completes.
                        editor.commit();
                    }

                    TaskCompletionSource<Void> deleteTask = deleteTaskProxy;
                    // The task succeeds only after both the remote and the local deletion; any
                    // exception fails it, and a remote failure leaves the stored token in place.
                    deleteTask.setResult(null);
                } catch (Exception e) {
                    TaskCompletionSource<Void> deleteTask = deleteTaskProxy;
                    deleteTask.setException(e);
                }
                break;
            }
            default: {
                Quilt quilt = (Quilt) this.target;
                quilt.getClass();
                String color = (String) this.argument;
                PartValueSetter operator = new PartValueSetter(color);
                quilt.parts.consumePieces(Part.Predicates.isSelectedSquare(), operator);

                // Borders are a separate collection, so they get the same selected-and-square test
                // by hand.
                Iterator<BorderPart> iterator = quilt.borders.toList().iterator();
                while (iterator.hasNext()) {
                    BorderPart bp = (BorderPart) iterator.next();

                    Part p = bp;
                    boolean selected = p.getSelected();

                    if (selected) {
                        boolean checked = p.checkSquare();
                        if (checked) {
                            operator.accept(p);
                        }
                    }
                }

                // The refresh is queued once, after every matching part and border is coloured.
                quilt.host.invoker().setCommand(new RefreshCommand());
            }
        }
    }
}
