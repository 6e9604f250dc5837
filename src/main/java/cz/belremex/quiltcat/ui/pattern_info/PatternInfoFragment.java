/*
 * Shows the detail screen of one pattern. The pattern id is read from the fragment arguments under
 * PATTERN_ID, and the view model and a tabbed pager are then built for that id. onCreateView
 * inflates the binding, and onViewCreated attaches the ad view. It then calls initModel,
 * initLiveData and initViews in that order, because the observer needs the view model and the
 * pager needs the binding. onDestroyView drops the binding.
 */
package cz.belremex.quiltcat.ui.pattern_info;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.tabs.TabLayoutMediator;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.PatternInfoFragmentLayoutBinding;
import cz.belremex.quiltcat.ext.admob.AdMobReklama;
import cz.belremex.quiltcat.ui.base.FragmentScreen;

/**
 * Detail vzoru
 */
public class PatternInfoFragment extends FragmentScreen
{
	public PatternInfoViewModel viewModel;

	public String patternId;

	public PatternInfoFragmentLayoutBinding binding;

	@Override
	@NonNull
	public String getScreenName()
	{
		return "Pattern info";
	}

	@Override
	public void initLiveData()
	{
		viewModel.getPatternInfo().observe(getViewLifecycleOwner(), patternInfo -> {

		});
	}

	@Override
	public void initModel()
	{
		// The factory passes patternId into the view model. ViewModelProvider scoped to this
		// fragment returns the existing instance on later calls instead of building a new one.
		viewModel = new ViewModelProvider(this, new PatternInfoViewModel.PatternInfoViewModelFactory(this, patternId)).get(PatternInfoViewModel.class);
	}

	@Override
	public void initViews()
	{
		setTitle(R.string.PatternDetailFragmentTitle);
		displayActionBarHamburgerIcon();

		PatternInfoPagerAdapter adapter = new PatternInfoPagerAdapter(this, patternId);
		binding.viewPager.setAdapter(adapter);
		// The mediator links the tab strip to the pager, and the adapter is also passed as the tab
		// configuration strategy, so it supplies each tab.
		new TabLayoutMediator(binding.tabTabLayoutPatternDetail, binding.viewPager, adapter).attach();
	}

	@Override
	public void onCreate(@Nullable final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// Throws at once when the fragment has no arguments or no non-empty pattern id, so later
		// steps can rely on patternId being set.
		Preconditions.checkNotNull(getArguments(), "Arguments are null");

		this.patternId = getArguments().getString(Parameter.PATTERN_ID);
		Preconditions.checkArgument(!Strings.isNullOrEmpty(patternId), "idPattern is null or empty");
	}

	@Override
	public View onCreateView(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup container, @Nullable final Bundle savedInstanceState)
	{
		binding = PatternInfoFragmentLayoutBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();
		// The view no longer exists, so binding must not be touched until onCreateView runs again.
		binding = null;
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		Preconditions.checkNotNull(getArguments(), "Arguments are null");

		// Same checks as in onCreate, run before the id is handed to the view model factory and
		// the pager adapter.
		this.patternId = getArguments().getString(Parameter.PATTERN_ID);
		Preconditions.checkArgument(!Strings.isNullOrEmpty(patternId), "idPattern is null or empty");

		AdMobReklama.setAdView(this, binding.adViewPatternDetail);

		initModel();
		initLiveData();
		initViews();
	}

	//~ Inner classes ================================================================================

	public static final class Parameter
	{
		/**
		 * Argument key under which callers must store a non-empty pattern id.
		 */
		public static final String PATTERN_ID = "PATTERN_ID";
	}
}
