/*
 * Bottom sheet dialog that lets the user pick a quilt grid from a horizontal list. Its view model
 * supplies a list of GridInfo through LiveData, which is observed while the view exists.
 * GridAdapter turns each entry into a row with a name and an image, and each row's click listener
 * receives its holder and its GridInfo. OnGridSelectedListener carries a grid id as a string, and
 * the caller registers one with setOnGridSelectedListener. In onStart the sheet is stretched to
 * full height, and a posted runnable then works on the sheet view.
 */
package cz.belremex.quiltcat.ui.patterneditor2.select_grid;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import cz.belremex.quiltcat.databinding.SelectGridBottomSheetDialogBinding;
import cz.belremex.quiltcat.databinding.SelectGridBottomSheetListitemBinding;

import java.io.File;
import java.util.List;

import org.jetbrains.annotations.Contract;

import unnamed.BottomSheetExpandRunnable;
import unnamed.FabricClickListener;
import unnamed.GridListObserver;
import unnamed.OwnerCallbackBridge;

public class SelectGridBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Valid only between onCreateView and onDestroyView and null outside that span, so a callback
     * that can run later must check that the view still exists.
     */
    public SelectGridBottomSheetDialogBinding binding;

    /**
     * Null until the caller registers a listener; nothing in this class clears it again.
     */
    @Nullable
    public OnGridSelectedListener gridSelectedListener;

    @Contract(" -> new")
    public static @NonNull
    SelectGridBottomSheetDialog newInstance() {
        return new SelectGridBottomSheetDialog();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with attachToParent false because the framework attaches the returned root
        // itself.
        binding = SelectGridBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropped because the fragment can outlive its view, and keeping the binding would hold
        // the destroyed view hierarchy in memory.
        binding = null;
    }

    @Override
    public void onStart() {
        super.onStart();
        // The container is resized only when the fragment is shown as a dialog; MATCH_PARENT makes
        // it as tall as its parent.
        if (getDialog() != null) {
            binding.bottomSheet.getLayoutParams().height = ViewGroup.LayoutParams.MATCH_PARENT;
        }
        // requireView throws IllegalStateException when there is no view; onStart follows
        // onViewCreated in the fragment lifecycle, so the view is present here.
        View bottomSheet = requireView();
        // Posted rather than run directly, so it runs on the main thread after the current
        // message, once the height change above has been queued for layout.
        bottomSheet.post(new BottomSheetExpandRunnable(1, this, bottomSheet));
    }

    @Override
    public void setCancelable(boolean cancelable) {
        super.setCancelable(cancelable);
    }

    public void setSubscriber(boolean show) {
    }

    public void setOnGridSelectedListener(@NonNull OnGridSelectedListener gridSelectedListener) {
        this.gridSelectedListener = gridSelectedListener;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // ViewModelProvider(this) scopes the view model to this fragment, so the same instance and
        // the work it has already started survive configuration changes instead of being
        // recreated.
        SelectGridBottomSheetViewModel selectGridBottomSheetViewModel = new ViewModelProvider(this).get(SelectGridBottomSheetViewModel.class);
        // Observing with the view lifecycle owner stops delivery after onDestroyView, when binding
        // is null.
        selectGridBottomSheetViewModel.getLiveData().observe(getViewLifecycleOwner(), new GridListObserver(this, 1));

        // Horizontal and not reversed, so the first grid appears at the start edge.
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false);
        binding.recyclerView.setLayoutManager(layoutManager);
    }

    /**
     * Immutable description of one grid choice: its id, display name, image file path, and whether
     * it is free.
     */
    public static class GridInfo {
        @NonNull
        public final String idGrid;
        @NonNull
        public final String name;
        @NonNull
        public final String imagePath;
        public final boolean free;

        public GridInfo(@NonNull String idGrid, @NonNull String name, @NonNull String imagePath, boolean free) {
            this.idGrid = idGrid;
            this.name = name;
            this.imagePath = imagePath;
            this.free = free;
        }

        @NonNull
        public String getIdGrid() {
            return idGrid;
        }

        @NonNull
        public String getImagePath() {
            return imagePath;
        }

        @NonNull
        public String getName() {
            return name;
        }

        public boolean isFree() {
            return free;
        }
    }

    /**
     * Static adapter over the list it is given. It keeps the same reference without copying, so
     * later changes to that list appear only after the adapter is notified.
     */
    public static final class GridAdapter extends RecyclerView.Adapter<GridAdapter.GridViewHolder> {

        public final List<GridInfo> gridInfos;
        @NonNull
        public final OnGridSelectedListener listener;

        /**
         * OwnerCallbackBridge is stored in an OnGridSelectedListener field, so it has to be a
         * subtype of that interface for this to compile.
         */
        public GridAdapter(List<GridInfo> gridInfos, @NonNull OwnerCallbackBridge listener) {
            this.gridInfos = gridInfos;
            this.listener = listener;
        }

        @Override
        public int getItemCount() {
            return gridInfos.size();
        }

        @NonNull
        @Override
        public GridViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Inflated against the parent to get the right layout params but not attached, because
            // RecyclerView attaches each row itself.
            SelectGridBottomSheetListitemBinding binding = SelectGridBottomSheetListitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new GridViewHolder(binding, listener);
        }

        @Override
        public void onBindViewHolder(@NonNull GridViewHolder holder, int position) {
            holder.bind(gridInfos.get(position));
        }

        /**
         * Keeps the row binding and the listener so that bind only has to set data.
         */
        public static final class GridViewHolder extends RecyclerView.ViewHolder {
            public final SelectGridBottomSheetListitemBinding binding;
            @NonNull
            public final OnGridSelectedListener listener;

            public GridViewHolder(@NonNull SelectGridBottomSheetListitemBinding binding, @NonNull OnGridSelectedListener listener) {
                super(binding.getRoot());
                this.binding = binding;
                this.listener = listener;
            }

            void bind(GridInfo grid){
                binding.textViewNazev.setText(grid.getName());
                // imagePath is treated as a path on the device's file system and wrapped in a file
                // URI.
                binding.imageView.setImageURI(Uri.fromFile(new File(grid.getImagePath())));
                // A new listener is set on each bind, so a recycled row reports the grid it shows
                // now and not the one it showed before.
                binding.getRoot().setOnClickListener(new FabricClickListener(2, this,grid));
            }
        }
    }

    /**
     * Receives the id of the chosen grid, which is annotated as non-null.
     */
    public interface OnGridSelectedListener {
        void onGridSelected(@NonNull String idGrid);
    }
}
