/*
 * A bottom-sheet fragment that renders help text as Markdown through Markwon and offers a close
 * button. The Builder reads a raw resource through the host fragment; if reading fails it shows a
 * toast, otherwise it creates the dialog and shows it on the fragment's parent FragmentManager.
 * The constructor stores the text and scrolling flag in the arguments bundle, and onViewCreated
 * reads them back from there. As a result, an instance recreated through the no-argument
 * constructor displays the same content.
 */
package cz.belremex.quiltcat.helpers;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.text.Spanned;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RawRes;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.HelpBottomSheetDialogBinding;

import io.noties.markwon.Markwon;

import javax.inject.Inject;

import org.jetbrains.annotations.Contract;

import timber.log.Timber;

public class HelpBottomSheetDialog extends BottomSheetDialogFragment {

    @SuppressLint("RestrictedApi")
    public boolean nestedScrollingEnabled;
    @NonNull
    public String text;
    /**
     * Assigned in onCreateView and used in onViewCreated, which the fragment lifecycle calls in
     * that order.
     */
    public HelpBottomSheetDialogBinding binding;

    /**
     * @param text              Bude zobrazeno jako markdown
     * @param nestedScrollEnbaled Dialog je umisten do nested scroll groupu (recyclevu). Chcete-li mit scrollovani zarovky je potreba jej povolit.
     */
    @SuppressLint("RestrictedApi")
    public HelpBottomSheetDialog(String text, boolean nestedScrollEnbaled) {
        this.nestedScrollingEnabled = nestedScrollEnbaled;
        // A null text throws NullPointerException before any argument is stored.
        Preconditions.checkNotNull(text);
        this.text = text;
        Bundle args = new Bundle();
        // These keys must match the ones read back in onViewCreated.
        args.putString("text", text);
        args.putBoolean("nestedScrollingEnabled", nestedScrollEnbaled);
        setArguments(args);
    }

    /**
     * Used when the system rebuilds the dialog, for example after a device turn; the text and the
     * scrolling come back from the arguments in onViewCreated.
     */
    public HelpBottomSheetDialog() {
    }

    @NonNull
    @Contract(pure = true, value = "_ -> new")
    public static Builder builder(@Nullable Fragment fragment) {
        return new Builder(fragment);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = HelpBottomSheetDialogBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Context context = requireContext();
        // The text is read from the arguments rather than the field, because an instance recreated
        // by the no-argument constructor has not set the field.
        text = requireArguments().getString("text");
        nestedScrollingEnabled = requireArguments().getBoolean("nestedScrollingEnabled");
        Markwon markwon = MarkwonHelpHelper.createMarkwon(context);
        Spanned spanned = MarkwonHelpHelper.createSpanned(markwon, text);
        markwon.setParsedMarkdown(binding.textView, spanned);
        binding.buttonClose.setOnClickListener(v -> dismiss());
        // The flag from the arguments decides whether the inner scroll view takes part in nested
        // scrolling with its parent.
        binding.nestedScrollView.setNestedScrollingEnabled(nestedScrollingEnabled);
    }

    /**
     * Collects the options for one help dialog and shows it for a given raw resource. The fragment
     * must be non-null by the time show is called, since show dereferences it.
     */
    public static class Builder {
        public final Fragment fragment;
        /**
         * Non-scrolling is the default unless scrollingEnabled(true) is called.
         */
        public boolean scrollable = false;

        @Inject
        public Builder(@Nullable Fragment fragment) {
            this.fragment = fragment;
        }

        public Builder scrollingEnabled(boolean scrollable) {
            this.scrollable = scrollable;
            return this;
        }


        public Builder text(@NonNull String text) {
            return this;
        }

        public void show(@RawRes int resId) {
            // A null result signals that the resource could not be read; the user then gets a
            // toast and no dialog appears.
            String text = MarkwonHelpHelper.readRawFile(fragment.requireContext(), resId);
            if (text == null) {
                Timber.e("Nepodarilo se nacist help pro id %d", resId);
                Toast.makeText(fragment.requireContext(), R.string.error_loading_help, Toast.LENGTH_SHORT).show();
                return;
            }

            HelpBottomSheetDialog dialog = new HelpBottomSheetDialog(text, scrollable);
            // getTag() is still null at this point because the dialog has not been added yet, so
            // the transaction carries no tag.
            dialog.show(fragment.getParentFragmentManager(), dialog.getTag());
        }
    }
}
