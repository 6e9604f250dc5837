/*
 * Shows a list of fabric images in a RecyclerView inside an AlertDialog titled with the select
 * fabric string, with Clear and Cancel buttons. FabricAdapter loads each fabric's image URI with
 * Picasso and, when a listener exists, gives each image a FabricClickListener built from the
 * adapter and that fabric. The no-argument constructor, used when the system re-creates the
 * fragment, gives an empty list with no context or listener. FabricViewHolder looks up the square
 * image view once, when the holder is created.
 */
package cz.belremex.quiltcat.ui.dialogs;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.entity.FabricTable;
import cz.belremex.quiltcat.databinding.DialogFabricFragmentBinding;
import cz.belremex.quiltcat.utility_old.MyPicassoCallback;

import java.util.Collections;
import java.util.List;

import unnamed.CancelButtonListener;
import unnamed.DismissClickListener;
import unnamed.FabricClickListener;

public class DialogUI extends DialogFragment {

    /**
     * Set only through the constructor and not saved in fragment arguments, so a re-created
     * instance has null context and listener and an empty list.
     */
    public final Context context;
    public final DialogFragmentFabric.DialogFragmentFabricListener listener;
    public final List<FabricTable> fabrics;
    public DialogFabricFragmentBinding binding;

    /**
     * Used by the system when it re-creates the fragment; the dialog then shows no fabrics.
     */
    public DialogUI() {
        this(null, Collections.emptyList(), null);
    }

    public DialogUI(Context context, List<FabricTable> fabrics, DialogFragmentFabric.DialogFragmentFabricListener listener) {
        this.context = context;
        this.listener = listener;
        this.fabrics = fabrics;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        // The layout is inflated here rather than in onCreateView because it becomes the
        // AlertDialog's content view.
        this.binding = DialogFabricFragmentBinding.inflate(getLayoutInflater());

        View view = binding.getRoot();

        AlertDialog alertDialog = new AlertDialog.Builder(getContext())
                .setView(view)
                .setTitle(R.string.select_fabric)
                .setPositiveButton(R.string.clear, new DismissClickListener(this))
                .setNegativeButton(R.string.cancel, new CancelButtonListener())
                .create();

        // The adapter receives the context passed to the constructor, not the fragment's own
        // context, along with the dialog so row click handlers can reach it through the adapter.
        FabricAdapter adapter = new FabricAdapter(this.context, this.fabrics, alertDialog, this.listener);
        binding.recyclerView.setAdapter(adapter);

        return alertDialog;
    }

    public static final class FabricAdapter extends RecyclerView.Adapter<FabricViewHolder> {

        public final Context context;
        public final List<FabricTable> fabrics;
        /**
         * Exposed to the per-row FabricClickListener, which receives this adapter.
         */
        public final AlertDialog dialog;
        public final DialogFragmentFabric.DialogFragmentFabricListener listener;

        public FabricAdapter(Context context, List<FabricTable> fabrics, AlertDialog dialog, DialogFragmentFabric.DialogFragmentFabricListener listener) {
            this.context = context;
            this.fabrics = fabrics;
            this.listener = listener;
            this.dialog = dialog;
        }

        @Override
        public int getItemCount() {
            return fabrics.size();
        }

        @Override
        public void onBindViewHolder(@NonNull FabricViewHolder holder, int position) {
            FabricTable fabric = fabrics.get(position);
            // Each fabric keeps its image as a URI string, parsed here; noFade turns off Picasso's
            // fade-in when the image appears.
            Uri imageUri = Uri.parse(fabric.getUri());
            Picasso.get().load(imageUri).noFade().into(holder.imageView, new MyPicassoCallback(context));

            // The listener is the same for every row, so either all images are clickable or none
            // are.
            if (listener != null) {
                // Each row gets its own click listener, carrying this adapter and the fabric for
                // that position.
                FabricClickListener fabricClickListener = new FabricClickListener(0, this, fabric);
                holder.imageView.setOnClickListener(fabricClickListener);
            }
        }

        @Override
        @NonNull
        public FabricViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            var v = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.dialog_fabric_fragment_item, parent, false);
            return new FabricViewHolder(v);
        }
    }

    public static final class FabricViewHolder extends RecyclerView.ViewHolder {

        public final ImageView imageView;

        public FabricViewHolder(@NonNull View itemView) {
            super(itemView);
            // The item layout must contain this id; if it does not, the check fails at holder
            // creation with a NullPointerException instead of failing later during binding.
            this.imageView = itemView.findViewById(R.id.square_image_view_fabric);
            Preconditions.checkNotNull(this.imageView);
        }
    }
}
