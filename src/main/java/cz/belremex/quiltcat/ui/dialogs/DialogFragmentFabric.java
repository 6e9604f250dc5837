/*
 * Loads every fabric from the database with an AsyncTask and, if there are any and the host
 * fragment is still added, shows them in a DialogUI in that fragment's child fragment manager.
 * Builder collects the host fragment and an optional listener, create builds the object, and show
 * starts the load. An empty result calls onEmpty instead of opening a dialog, and the listener is
 * passed on to DialogUI to receive the user's choice.
 */
package cz.belremex.quiltcat.ui.dialogs;

import android.content.Context;
import android.os.AsyncTask;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.FabricTable;

import java.util.List;

/**
 * Dialog for selecting fabric image.
 */
@Deprecated
public class DialogFragmentFabric {

    public final Builder builder;
    public final DialogFragmentFabricListener listener;
    public List<FabricTable> fabrics;

    public DialogFragmentFabric(Builder builder) {
        this.builder = builder;
        this.listener = builder.listener;
    }

    /**
     * Create dialog from the given fabrics and show it.
     */
    public void createAndShow(@NonNull List<FabricTable> fabrics) {
        // Keeps the list that was handed to the dialog.
        this.fabrics = fabrics;

        // When reached from FabricLoadTask, the fragment was checked to be added just before, so
        // its context and child fragment manager are available.
        var dialog = new DialogUI(builder.fragment.getContext(), this.fabrics, listener);
        dialog.show(builder.fragment.getChildFragmentManager(), "FabricManager");
    }

    /**
     * Load fabrics asynchronously from database and create dialog.
     */
    public void show() {
        // The query runs in doInBackground and the result is handled on the main thread in
        // onPostExecute.
        new FabricLoadTask(builder.fragment.getContext(), this).execute();
    }

    /**
     * Reports the result of the fabric dialog.
     */
    public interface DialogFragmentFabricListener {
        void onSuccess(@NonNull FabricTable fabric);

        void onError();

        void onClear();

        void onEmpty();
    }

    /**
     * Asynchronously load fabrics from database and create dialog from those fabrics.
     */
    @Deprecated
    public static final class FabricLoadTask extends AsyncTask<Void, Void, List<FabricTable>> {
        public final Context context;
        public final DialogFragmentFabric owner;

        public FabricLoadTask(Context context, DialogFragmentFabric owner) {
            this.context = context;
            this.owner = owner;
        }

        @Override
        public List<FabricTable> doInBackground(Void... voids) {
            var database = AppDatabase.getInstance(context);
            return database.fabricDao().getAll();
        }

        @Override
        public void onPostExecute(List<FabricTable> fabrics) {
            // An empty list calls onEmpty only when a listener exists; a non-empty list is dropped
            // with no callback if the fragment is no longer added.
            if (fabrics.size() == 0) {
                if (owner.listener != null) {
                    owner.listener.onEmpty();
                }
            } else if (owner.builder.fragment.isAdded()) {
                owner.createAndShow(fabrics);
            }
        }
    }

    /**
     * Builder for DialogFragmentFabric.
     */
    public static final class Builder {

        public final Fragment fragment;
        /**
         * Optional; when it is never set, an empty result is silent and DialogUI rows get no click
         * handling.
         */
        public DialogFragmentFabricListener listener;

        public Builder(@NonNull Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder listener(@NonNull DialogFragmentFabricListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Create DialogFragmentFabric
         **/
        @NonNull
        public DialogFragmentFabric create() {
            return new DialogFragmentFabric(this);
        }
    }
}
