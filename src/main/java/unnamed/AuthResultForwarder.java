/*
 * Wraps a single delegate that plays one of two roles. As a success listener it turns a String
 * result into a zzj and completes a TaskCompletionSource with it; as a LongPredicate it negates
 * another predicate.
 */
package unnamed;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.auth.internal.zzj;

import java8.util.function.LongPredicate;

public final class AuthResultForwarder implements OnSuccessListener, LongPredicate {

	public final Object delegate;

	public AuthResultForwarder(Object delegate) {
		this.delegate = delegate;
	}

	/**
	 * The result must be a String and the delegate a TaskCompletionSource, or a ClassCastException
	 * is thrown.
	 */
	@Override public void onSuccess(Object taskResult) {
		String value = (String) taskResult;
		AuthResultBuilder builder = new AuthResultBuilder();
		builder.value = value;
		zzj event = builder.build();
		((TaskCompletionSource) delegate).setResult(event);
	}

	@Override public boolean test(long value) {
		// Example: if the delegate returns true for 5, this returns false.
		return !((LongPredicate) delegate).test(value);
	}
}
