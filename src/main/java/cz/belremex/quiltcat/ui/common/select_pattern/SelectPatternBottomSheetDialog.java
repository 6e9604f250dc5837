/*
 * Shows a bottom sheet where the user picks a pattern from a horizontal list under a row of tabs,
 * and passes the choice to a listener that must be set before either show overload is called.
 * onCreate builds the two position helpers and gets SelectPatternViewModel through its Factory.
 * onViewCreated then observes the view model's tab and pattern LiveData, attaches the inner
 * PatternAdapter to the RecyclerView, and hooks up tab selection and the close button. List and
 * tab positions are saved in onPause and restored in onResume, and the binding exists only between
 * onCreateView and onDestroyView.
 */
package cz.belremex.quiltcat.ui.common.select_pattern;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentPatternsListitemBinding;
import cz.belremex.quiltcat.databinding.SelectPatternBottomSheetDialogBinding;
import cz.belremex.quiltcat.helpers.RecyclerViewPositionHelper;
import cz.belremex.quiltcat.helpers.TabLayoutViewPositionHelper;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.utility_old.MyPicassoCallback;

import java.util.ArrayList;

import unnamed.CloseButtonClickListener;
import unnamed.PatternClickListener2;
import unnamed.PatternsObserver;
import unnamed.TabSelectedListener;
import unnamed.TabsObserver;

public class SelectPatternBottomSheetDialog extends BottomSheetDialogFragment {

    /**
     * Passed to both position helpers, so the positions they save are kept under this dialog's
     * name.
     */
    public static final String KEY = "SelectPatternBottomSheetDialog";

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment does not hold on to a
     * destroyed view hierarchy; lifecycle methods outside that window must not touch it.
     */
    @Nullable
    public SelectPatternBottomSheetDialogBinding binding;
    /**
     * A fragment field rather than a view field, so the same adapter and its list are reattached
     * to each new RecyclerView that onViewCreated sets up.
     */
    public final PatternAdapter adapter = new PatternAdapter();
    public SelectPatternViewModel viewModel;
    /**
     * Must be non-null before the dialog is shown, and is checked again every time a row is bound.
     */
    public DialogPatternSelectListener listener;
    public TabLayoutViewPositionHelper tabPositionHelper;
    public RecyclerViewPositionHelper recyclerPositionHelper;

    /**
     * Throws IllegalStateException before the fragment is added if no listener was set, so the
     * failure shows up at the call site rather than later when a row is bound.
     */
    @Override
    public void show(@NonNull FragmentManager fragmentManager, @Nullable String displayKey) {
        if (listener == null) {
            throw new IllegalStateException("dialogPatternSelectListener is null");
        }
        super.show(fragmentManager, displayKey);
    }

    /**
     * Same guard for the transaction form, which returns the back stack id from the superclass.
     */
    @Override
    public int show(@NonNull FragmentTransaction transaction, @Nullable String tag) {
        if (listener == null) {
            throw new IllegalStateException("dialogPatternSelectListener is null");
        }
        return super.show(transaction, tag);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        recyclerPositionHelper = new RecyclerViewPositionHelper(this, KEY);
        tabPositionHelper = new TabLayoutViewPositionHelper(this, KEY);
        // ViewModelProvider scoped to this fragment returns the existing instance after a
        // configuration change, so the Factory, and the tab loading thread it starts, runs only on
        // the first creation.
        viewModel = new ViewModelProvider(this, new SelectPatternViewModel.Factory(requireContext()))
                .get(SelectPatternViewModel.class);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = SelectPatternBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        super.onPause();
        // onPause runs before onDestroyView, so the binding is still set when the positions are
        // saved here.
        recyclerPositionHelper.savePosition(binding.recyclerViewSelectPattern);
        tabPositionHelper.savePosition(binding.tabLayoutSelectPattern);
    }

    @Override
    public void onResume() {
        super.onResume();
        recyclerPositionHelper.restorePositionDelay(binding.recyclerViewSelectPattern, 3000);
        tabPositionHelper.restorePosition(binding.tabLayoutSelectPattern);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Bound to the view lifecycle owner, so the observers stop when the view is destroyed and
        // are not added twice when the view is recreated.
        viewModel.live.getTabs().observe(getViewLifecycleOwner(), new TabsObserver(this, 1));
        viewModel.live.getPatterns().observe(getViewLifecycleOwner(), new PatternsObserver(this, 1));

        // Horizontal list with reverseLayout false, so the first pattern is on the left.
        var manager = new LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false);
        binding.recyclerViewSelectPattern.setLayoutManager(manager);
        binding.recyclerViewSelectPattern.setAdapter(adapter);

        binding.tabLayoutSelectPattern.addOnTabSelectedListener(new TabSelectedListener(this));
        binding.buttonClose.setOnClickListener(new CloseButtonClickListener(this));
    }

    public void setPatternSelectListener(@NonNull DialogPatternSelectListener dialogPatternSelectListener) {
        // A null listener fails here with a NullPointerException from Guava, so show never meets a
        // half-set dialog through this path.
        Preconditions.checkNotNull(dialogPatternSelectListener);
        this.listener = dialogPatternSelectListener;
    }

    /**
     * Interface for selecting Patterns.
     */
    public interface DialogPatternSelectListener {

        /**
         * Pattern has been successfully selected.
         *
         * @param idPattern pattern ID
         */
        void onPatternSelected(String idPattern);
    }

    /**
     * RecyclerView adapter for Pattern list.
     */
    public final class PatternAdapter extends RecyclerView.Adapter<PatternAdapter.PatternViewHolder> {

        /**
         * getItemCount, getItemId and onBindViewHolder all index into this list, so any change to
         * it must be followed by an adapter notification.
         */
        public final ArrayList<PatternName> patterns = new ArrayList<>();

        @Override
        public int getItemCount() {
            return patterns.size();
        }

        @Override
        public long getItemId(int position) {
            // The item id is the String hashCode of the pattern id, so equal pattern ids always
            // give equal item ids.
            return patterns.get(position).getIdPattern().hashCode();
        }

        @Override
        public void onBindViewHolder(@NonNull PatternViewHolder holder, int position) {
            holder.bind(patterns.get(position));
        }

        @Override
        @NonNull
        public PatternViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            var binding = FragmentPatternsListitemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            return new PatternViewHolder(binding);
        }

        /**
         * Lets the view holder reach the enclosing dialog's listener and context.
         */
        private SelectPatternBottomSheetDialog getOuter() {
            return SelectPatternBottomSheetDialog.this;
        }

        public final class PatternViewHolder extends RecyclerView.ViewHolder {

            public final FragmentPatternsListitemBinding binding;

            public PatternViewHolder(@NonNull FragmentPatternsListitemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }

            void bind(PatternName pattern) {
                // Runs outside the try block, so a null pattern throws NullPointerException to the
                // caller instead of being recorded.
                Preconditions.checkNotNull(pattern);

                try {
                    var outer = getOuter();

                    if (outer.listener == null) {
                        throw new IllegalStateException("dialogPatternSelectListener is null");
                    }
                    // If the local block image file for this pattern id exists, Picasso loads it,
                    // falling back to the hourglass drawable on error; otherwise the hourglass is
                    // shown directly.
                    var qbip = new QuiltBlockImagePath(pattern.getIdPattern());

                    if (qbip.getFile(outer.requireContext()).exists()) {
                    Picasso.get().load(qbip.getFile(outer.requireContext())).error(R.drawable.ic_baseline_hourglass_empty) //
                            .into(binding.imageView, new MyPicassoCallback(outer.requireContext()));
                    } else {
                        Picasso.get().load(R.drawable.ic_baseline_hourglass_empty).into(binding.imageView, new MyPicassoCallback(outer.requireContext()));
                    }
                    // The name is used both as visible text and as the image's accessibility
                    // description.
                    binding.imageView.setContentDescription(pattern.getName());
                    binding.textViewNazev.setText(pattern.getName());

                    binding.getRoot().setOnClickListener(new PatternClickListener2(this));

                } catch (Exception e) {
                    // Any failure while binding, including a missing listener or requireContext on
                    // a detached fragment, is recorded to Crashlytics and leaves that row partly
                    // bound rather than crashing the list.
                    QxFirebaseCrashlytics.recordException(e);
                }
            }
        }
    }
}
