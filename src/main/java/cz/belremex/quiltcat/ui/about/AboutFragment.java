/*
 * Shows the about screen: the app version always, plus rendered benefit text and a buy button for
 * users without a subscription. For subscribers those three views are hidden. The view binding
 * exists only from onCreateView until onDestroyView, so view code must run inside that window.
 * Analytics and premium access come from field injection, which must finish before onViewCreated
 * and onResume read them.
 */
package cz.belremex.quiltcat.ui.about;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.AboutFragmentBinding;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.firebase.MyAnalyticsOld;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import unnamed.BuyButtonClickListener;
import unnamed.HiltFragmentBase2;

@AndroidEntryPoint
public class AboutFragment extends HiltFragmentBase2<AboutViewModel> {

    public AboutFragmentBinding binding;
    // Instance Android Analytic (Internal)
    @Inject
    public MyAnalyticsOld myAnalyticsOld;

    @Inject
    public PremiumAccessManager premiumAccessManager;

    @Override
    public AboutViewModel onProvideViewModel() {
        // The provider is scoped to this fragment, so one AboutViewModel instance is kept across
        // configuration changes for as long as the fragment lives.
        return new ViewModelProvider(this).get(AboutViewModel.class);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the same screen name that onResume sends to analytics.
        setLogBackPressed("About");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        this.binding = AboutFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The binding is cleared before super so the fragment holds no views after they are
        // destroyed; any binding use after this throws NullPointerException.
        this.binding = null;
        super.onDestroyView();
    }

    @Override
    public void onPerformDependencyInjection() {
        getApplication().getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        // This runs on every resume, so coming back to the screen logs another view.
        myAnalyticsOld.logScreenView("About", this);
        super.onResume();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.AboutFragmentTitle);

        /*
         * Verze aplikace
         */
        binding.textViewVerze.setText(getApplication().getVerze());

        // Subscribers see only the version text. The click listener below is still attached to the
        // hidden button.
        if (premiumAccessManager.isSubscription()) {
            binding.textViewSubscription.setVisibility(View.GONE);
            binding.textViewBenefits.setVisibility(View.GONE);
            binding.buttonBuy.setVisibility(View.GONE);
        } else {

            final String text = getString(R.string.AboutFragment_Benefits);
            // The string resource is parsed as HTML, so its markup shows as formatted text rather
            // than raw tags.
            binding.textViewBenefits.setText(Html.fromHtml(text));
        }

        /*
         * Zobrazen dialog pro nakup aplikace
         */
        binding.buttonBuy.setOnClickListener(new BuyButtonClickListener(this, 0));

    }

}
