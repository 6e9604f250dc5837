/*
 * Shows one help page by reading a raw resource as markdown and rendering it with Markwon into the
 * layout's text view. newInstance stores the resource id under "idResource". onViewCreated reads
 * it back, using R.raw.home when it is missing or 0, and then calls initViews. initViews therefore
 * relies on both the binding from onCreateView and helpResId being set first. If the text cannot
 * be read, an error is logged and a toast is shown instead of content.
 */
package cz.belremex.quiltcat.ui.help;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.FragmentMarkwonHelpLayoutBinding;
import cz.belremex.quiltcat.helpers.MarkwonHelpHelper;
import cz.belremex.quiltcat.ui.base.FragmentScreen;

import timber.log.Timber;

public class MarkwonHelpFragment extends FragmentScreen {

    public FragmentMarkwonHelpLayoutBinding binding;
    /**
     * Set only in onViewCreated; it stays 0 until then.
     */
    public int helpResId;

    /**
     * Pass a raw resource id; 0 is treated the same as no argument and shows the home help.
     */
    @NonNull
    public static MarkwonHelpFragment newInstance(int idResource) {
        MarkwonHelpFragment fragment = new MarkwonHelpFragment();
        Bundle arguments = new Bundle();
        arguments.putInt("idResource", idResource);
        fragment.setArguments(arguments);
        return fragment;
    }

    @NonNull
    @Override
    public String getScreenName() {
        return "Help";
    }

    @Override
    public void initViews() {
        setTitle(R.string.help);
        @NonNull Context context = requireContext();
        // A null result is treated as a failed read and nothing is rendered.
        String textHelp = MarkwonHelpHelper.readRawFile(context, helpResId);
        if (textHelp == null) {
            Timber.e("Nepodarilo se nacist help pro id %d", helpResId);
            Toast.makeText(context, R.string.error_loading_help, Toast.LENGTH_SHORT).show();
        } else {
            MarkwonHelpHelper.createMarkwon(context).setMarkdown(binding.textViewMarkwonHelp, textHelp);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentMarkwonHelpLayoutBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Bundle arguments = getArguments();
        // Bundle.getInt returns 0 for a missing key, so a missing key and an explicit 0 both take
        // the fallback branch.
        if (arguments == null || arguments.getInt("idResource") == 0) {
            Timber.e("Nejsou zadany parametry pro zobrazeni helpu. Zobrazuji help pro home.");
            helpResId = R.raw.home;
        } else {
            helpResId = getArguments().getInt("idResource");
        }
        // Must run after helpResId is assigned, otherwise initViews would read id 0.
        initViews();
    }

}
