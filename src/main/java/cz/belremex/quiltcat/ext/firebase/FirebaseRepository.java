/*
 * Deletes Realtime Database nodes under "pattern" whose idPattern child equals the given id, using
 * one query and removing each match in the callback.
 */
package cz.belremex.quiltcat.ext.firebase;

import android.util.Log;

import androidx.annotation.NonNull;

import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

@Deprecated
public final class FirebaseRepository {

    /**
     * Returns at once, because the removal runs later in onDataChange, so callers can't assume the
     * data is gone when this returns.
     */
    @Deprecated
    public static void deletePattern(@NonNull final String idPattern) {
        Log.i("FirebaseRepository", "Delete pattern from Firebase " + idPattern);
        FirebaseDatabase.getInstance().getReference()
                .child("pattern")
                .orderByChild("idPattern")
                .equalTo(idPattern)

                .addListenerForSingleValueEvent(new ValueEventListener() {

                    @Override
                    public void onDataChange(@NonNull DataSnapshot dataSnapshot) {

                        // The query can match several nodes, so each one is removed; when nothing
                        // matches, the loop does nothing.
                        for (DataSnapshot snapshot : dataSnapshot.getChildren()) {
                            snapshot.getRef().removeValue();
                        }
                    }

                    @Override
                    public void onCancelled(@NonNull DatabaseError databaseError) {
                        // A cancelled query, for example one refused by database rules, is only
                        // logged, and nothing is deleted.
                        Log.w("FirebaseRepository", "onCancelled", databaseError.toException());
                    }
                });
    }
}
