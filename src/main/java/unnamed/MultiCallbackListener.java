package unnamed;

import com.firebase.ui.auth.IdpResponse;
import com.firebase.ui.auth.data.model.User;
import com.firebase.ui.auth.data.remote.SignInKickstarter;
import com.firebase.ui.auth.viewmodel.SignInViewModelBase;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.iid.internal.FirebaseInstanceIdInternal;
import com.google.firebase.messaging.FirebaseMessaging;

import timber.log.Timber;

/**
 * One class serves three callback types; target must match the callback actually used, or the cast
 * throws ClassCastException.
 */
public final class MultiCallbackListener implements FirebaseInstanceIdInternal.NewTokenListener, OnCompleteListener, OnSuccessListener {
    public final Object target;

    public MultiCallbackListener(Object obj) {
        this.target = obj;
    }

    @Override
    public final void onNewToken(String str) {
        ((FirebaseMessaging) this.target).f(str);
    }

    @Override
    public final void onComplete(Task task) {
        // Only logs the outcome; whether remote config was updated changes nothing else here.
        if (task.isSuccessful()) {
            boolean updated = (Boolean) task.getResult();
            Timber.i("addOnComplete fetch Remote config updated: %s", updated);
        } else {
            Timber.e("addOnComplete fetch Remote config failed");
        }
    }

    @Override
    public final void onSuccess(Object obj) {
        AuthResult result = (AuthResult) obj;
        SignInViewModelBase kickstarter = (SignInKickstarter) this.target;
        // The IdP response is built from the credential's provider and the signed-in user's email.
        kickstarter.handleSuccess(new IdpResponse.Builder(new User.Builder(result.getCredential().getProvider(),
                result.getUser().getEmail()).build()).build(), result);
    }
}
