/*
 * Shows a dialog for filtering patterns, seeded from the saved pattern filter and offering pattern
 * names as suggestions for the name field. On view creation it sets the apply, cancel and clear
 * listeners and restores the saved spinner positions and name from preferences. It then loads
 * pattern names off the main thread and attaches them as autocomplete suggestions. On API 24 and
 * above this uses a CompletableFuture whose result is handed to the main looper; on older versions
 * it uses PatternNamesTask. Both paths read the injected repository and write into the shared
 * binding, which exists only between onCreateView and onDestroyView.
 */
package cz.belremex.quiltcat.ui.dialogs;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.common.base.Preconditions;
import com.google.common.base.Supplier;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.databinding.DialogFragmentFilterBinding;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.repository.DataRepository;
import cz.belremex.quiltcat.repository.FilterSave;

import java.util.List;
import java.util.concurrent.CompletableFuture;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.function.BiConsumer;

import javax.inject.Inject;
import javax.inject.Singleton;

import unnamed.ApplyClickListener;
import unnamed.CancelClickListener;
import unnamed.ClearClickListener;

/**
 * Dialog fragment for filtering patterns
 */
@SuppressLint({"ValidFragment"})
public class DialogFragmentFilter extends DialogFragment {

    public static final int NONE = 0;

    @Inject
    @Singleton
    public DataRepository dataRepository;
    @Inject
    public MySharedPreferences preferences;
    @Inject
    public Resources resources;
    @Inject
    public MyAnalytics analytics;

    // Holds a value only from onCreateView until onDestroyView, so code that runs after a
    // background lookup must check it before use.
    public DialogFragmentFilterBinding binding;

    // Injection runs in this constructor, or in onAttach after the system re-creates the fragment,
    // so the repository, preferences, resources and analytics are set before the view is created.
    // A null application throws NullPointerException here.
    public DialogFragmentFilter(@NonNull MyApp application) {
        Preconditions.checkNotNull(application).getAppComponent().inject(this);
    }

    public DialogFragmentFilter() {
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // A null repository means the constructor that injects did not run, as after re-creation
        // through the no-argument constructor. A fragment built with the application is therefore
        // not injected a second time.
        if (dataRepository == null) {
            ((MyApp) context.getApplicationContext()).getAppComponent().inject(this);
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DialogFragmentFilterBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // Cleared before super so that a lookup finishing later finds null and does not touch a
        // destroyed view.
        binding = null;
        super.onDestroyView();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.buttonApply.setOnClickListener(new ApplyClickListener(this));
        binding.buttonCancel.setOnClickListener(new CancelClickListener(this));
        binding.buttonClear.setOnClickListener(new ClearClickListener(this));

        // A null save leaves every spinner at its layout default. Each getter is used as a
        // zero-based spinner position, so getBlock() returning 3 selects the fourth block entry.
        FilterSave filterSave = preferences.getPatternFilter();
        if (filterSave != null) {
            binding.spinnerBlocks.setSelection(filterSave.getBlock());
            binding.spinnerColor.setSelection(filterSave.getColor());
            binding.spinnerGrid.setSelection(filterSave.getGrid());
            binding.spinnerPieces.setSelection(filterSave.getPiece());
            binding.spinnerSort.setSelection(filterSave.getSort());
            // Passing false sets the text without filtering, so restoring the name does not open
            // the suggestion dropdown.
            binding.autoCompleteTextViewName.setText(filterSave.getName(), false);
        }

        // CompletableFuture needs API 24 (N); older devices take the AsyncTask-style path below.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {

            // With no executor given, supplyAsync runs the name query on the common ForkJoinPool,
            // not the main thread.
            CompletableFuture<List<String>> patternNames = CompletableFuture.supplyAsync(new Supplier<List<String>>() {

                @Override
                public List<String> get() {
                    return dataRepository.Pattern.getPatternNames();
                }
            });

            // Throws IllegalStateException if the fragment has no context yet, before any lookup
            // result is handled.
            requireContext();
            // Sets the adapter on the main thread once the background lookup ends. On failure,
            // or when the view is already gone, no suggestion adapter is set.
            final Handler mainHandler = new Handler(Looper.getMainLooper());
            patternNames.whenCompleteAsync(new BiConsumer<List<String>, Throwable>() {

                @Override
                public void accept(List<String> names, Throwable throwable) {
                    if (throwable != null) {
                        throwable.printStackTrace();
                        return;
                    }
                    if (binding == null) {
                        return;
                    }
                    // The adapter shows the names in the order the repository returned them, using
                    // the platform one-line dropdown layout.
                    ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, names);
                    binding.autoCompleteTextViewName.setAdapter(adapter);
                }
            }, new Executor() {

                @Override
                public void execute(Runnable command) {
                    mainHandler.post(command);
                }
            });
        } else {
            // Holds this fragment through the task so the background step can read the repository
            // and the result step can reach the binding.
            new PatternNamesTask(this).execute();
        }
    }

    // Does the same lookup as the CompletableFuture path: doInBackground queries the held
    // fragment's repository, and onPostExecute sets the suggestion adapter on its name field.
    public static class PatternNamesTask extends AsyncTaskFragment<Void, List<String>> {

        public PatternNamesTask(@NonNull DialogFragmentFilter fragment) {
            super(fragment);
        }

        @Override
        public List<String> doInBackground(Void... voids) {
            return ((DialogFragmentFilter) getFragment()).dataRepository.Pattern.getPatternNames();
        }

        @Override
        public void onPostExecute(List<String> strings) {
            ArrayAdapter<String> adapter = new ArrayAdapter<String>(getContext(), android.R.layout.simple_dropdown_item_1line, strings);
            ((DialogFragmentFilter) getFragment()).binding.autoCompleteTextViewName.setAdapter(adapter);
        }
    }

    /**
     * Pair of two integers separated by colon
     */
    public static class IntPair {

        public final int first;
        public final int second;

        /**
         * Splits on the colon and parses both parts, so "3:4" gives first 3 and second 4. Text
         * that does not split into exactly two parts, such as "3" or "1:2:3", gives 0 and 0. A
         * part that is not an integer throws NumberFormatException.
         */
        public IntPair(@NonNull String text) {

            Preconditions.checkNotNull(text);

            String[] parts = text.split(":");
            if (parts.length == 2) {
                first = Integer.parseInt(parts[0]);
                second = Integer.parseInt(parts[1]);
            } else {
                first = 0;
                second = 0;
            }
        }
    }
}
