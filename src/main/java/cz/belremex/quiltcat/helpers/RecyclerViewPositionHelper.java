/*
 * Keeps a RecyclerView's scroll position across sessions in shared preferences, under "position_"
 * plus the helper's key. savePosition takes the layout manager's saved state, flattens it through
 * a Parcel into a Base64 string and stores it. restorePosition reads the string back, rebuilds the
 * state as a LinearLayoutManager.SavedState and hands it to the layout manager.
 * restorePositionDelay defers the restore, and clearPosition removes the entry; all instances
 * share one preferences file, each on its own key.
 */
package cz.belremex.quiltcat.helpers;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.Base64;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;

import timber.log.Timber;

public class RecyclerViewPositionHelper {
    public final String key;
    public final SharedPreferences preferences;

    public RecyclerViewPositionHelper(@NonNull Fragment fragment, @NonNull String key){
        this(fragment.requireContext(),key);
    }

    public RecyclerViewPositionHelper(@NonNull Context context, @NonNull String key){
        this.key=key;
        preferences = context.getSharedPreferences("RecyclerViewPositionPrefs", Context.MODE_PRIVATE);
    }

    /**
     * Clears the scroll position saved for this key in the shared preferences
     */
    public void clearPosition(RecyclerView recyclerView) {
        preferences.edit()
                .remove("position_" + key)
                .apply();
        Timber.d("RecyclerView clearPosition: %s",key);
    }

    /**
     * Writes the parcelable into a pooled Parcel, takes its raw bytes and Base64-encodes them. The
     * bytes are taken before recycle, because the Parcel goes back to the pool after that call.
     */
    public String convertParcelableToString(@NonNull Parcelable parcelable) {
        Parcel parcel = Parcel.obtain();
        parcelable.writeToParcel(parcel, 0);
        byte[] bytes = parcel.marshall();
        parcel.recycle();
        return Base64.encodeToString(bytes, Base64.DEFAULT);
    }

    /**
     * Reverses convertParcelableToString with the same Base64 flags. unmarshall leaves the read
     * position at the end of the data, so it is reset to 0; without that reset the creator would
     * read from the end.
     */
    public Parcelable convertStringToParcelable(String parcelableString, @NonNull Parcelable.Creator<?> parcelableCreator) {
        byte[] bytes = Base64.decode(parcelableString, Base64.DEFAULT);
        Parcel parcel = Parcel.obtain();
        parcel.unmarshall(bytes, 0, bytes.length);
        parcel.setDataPosition(0);
        Parcelable parcelable = (Parcelable) parcelableCreator.createFromParcel(parcel);
        parcel.recycle();
        return parcelable;
    }

    public void savePosition(@NonNull RecyclerView recyclerView) {
        SharedPreferences p=preferences;
        String k =key;
        try {
            final RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                // The layout manager's state is kept as its own Parcelable. restorePosition
                // rebuilds it with LinearLayoutManager.SavedState.CREATOR, so it expects a state
                // of that type.
                final Parcelable parcelable = layoutManager.onSaveInstanceState();

                // Save parcelable of LinearLayoutManager.SavedState type
                Bundle bundle = new Bundle();
                bundle.putParcelable("parcelable", parcelable);
                // Three edits go to the same key in order. Each later put replaces the earlier
                // value, so the key ends up holding the Base64 string from the last one.
                p
                        .edit()
                        .putStringSet("position_" + k,bundle.keySet())
                        .apply();
                p.edit()
                        .putString("position_" + k,bundle.toString())
                        .apply();
                p
                        .edit()
                        .putString("position_" + k,convertParcelableToString(parcelable))
                        .apply();
                Timber.d("RecyclerView savePosition: %s %s", k, parcelable);
            }
        } catch (Exception exception) {
            Timber.e(exception, "RecyclerView savePosition: %s", k);
            QxFirebaseCrashlytics.recordException(exception);
        }
    }

    public void restorePosition(@NonNull RecyclerView recyclerView) {
        try {
            final String parcelableString = preferences.getString("position_" + key, "");
            // A missing entry reads as "" and leaves the current scroll position as it is.
            if (parcelableString.isEmpty()) {
                Timber.d("RecyclerView restorePosition: %s parcelableString is empty", key);
                return;
            }
            final Parcelable parcelable = convertStringToParcelable(parcelableString, LinearLayoutManager.SavedState.CREATOR);
            RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
            if (layoutManager != null) {
                Timber.d("RecyclerView restorePosition: %s %s", key, parcelable);
                layoutManager.onRestoreInstanceState(parcelable);
            } else {
                Timber.e("RecyclerView restorePosition: %s layoutManager is null", key);
            }
        } catch (Exception exception) {
            Timber.e(exception, "RecyclerView restorePosition: %s", key);
        }
    }

    /**
     * The no-argument Handler posts to the calling thread's looper, so this must run on a thread
     * that has one, such as the main thread. The restore runs no earlier than delayMillis later.
     */
    public void restorePositionDelay(@NonNull RecyclerView recyclerView, int delayMillis) {
        new Handler().postDelayed(
                () -> restorePosition(recyclerView),delayMillis
        ); // Delay in milliseconds
    }

}
