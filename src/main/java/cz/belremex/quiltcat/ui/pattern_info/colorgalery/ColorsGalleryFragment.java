/*
 * Shows a grid of preview images, one per color variant of a pattern, together with the screen's
 * menu. onViewCreated reads the pattern id from the arguments. initModel then hands the id, image
 * size and border width to the view model in a bundle, and initLiveData copies each posted list
 * into the adapter. initViews wires the RecyclerView and the floating button, and initMenu
 * registers the menu provider. onResume asks the view model to refresh, so the list is reloaded
 * whenever the fragment returns to the foreground.
 */
package cz.belremex.quiltcat.ui.pattern_info.colorgalery;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.databinding.FragmentColorsGalleryLayoutBinding;
import cz.belremex.quiltcat.databinding.FragmentColorsGalleryListitemBinding;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.utility.BundleBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import java.io.File;
import java.util.ArrayList;

import javax.inject.Inject;

import unnamed.ColorsGalleryFragmentBase;
import unnamed.FragmentClickListener;
import unnamed.PaletteClickListener;

/**
 * Galerie barevných valiant
 */
@AndroidEntryPoint
public class ColorsGalleryFragment extends ColorsGalleryFragmentBase
{
	/**
	 * One adapter per fragment instance; the LiveData observer replaces its whole list.
	 */
	public final AdapterVarianta adapter = new AdapterVarianta() ;

	public FragmentColorsGalleryLayoutBinding binding;

	@Inject
	public Picasso picasso;

	@Inject
	public PremiumAccessManager premiumAccessManager;

	public ColorsGalleryViewModel viewModel;
	public String idPattern;

	/**
	 * Vzor, do kterého se budou vkládat s barevné varianty
	 * @param idPattern Id vzoru
	 */
	@NonNull
	public static ColorsGalleryFragment newInstance(final String idPattern)
	{
		// The id is stored under the key idPattern, which onViewCreated reads back, so the two
		// keys must stay identical.
		ColorsGalleryFragment fragments = new ColorsGalleryFragment();
		Bundle args = new Bundle();
		args.putString("idPattern", idPattern);
		fragments.setArguments(args);

		return fragments;
	}

	@Override
	@NonNull
	public String getScreenName()
	{
		return "Color gallery";
	}

	@Override
	public void initLiveData()
	{
		// The observer is bound to the view lifecycle, so it stops when the view is destroyed.
		// clear and addAll replace the whole list, and notifyDataSetChanged redraws every cell, so
		// an empty list empties the grid.
		viewModel.getLiveData().colors().observe(getViewLifecycleOwner(), l -> {
			adapter.items.clear();
			adapter.items.addAll(l);
			adapter.notifyDataSetChanged();
		});
	}

	@Override
	public void initMenu()
	{
		// The provider is bound to the view lifecycle and active only while RESUMED, so its items
		// are added on resume and removed on pause.
		requireActivity().addMenuProvider(new ColorsMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
	}

	@Override
	public void initModel()
	{
		// SavedStateViewModelFactory builds the model with the application and a SavedStateHandle
		// belonging to this fragment.
		viewModel = new ViewModelProvider(this, new SavedStateViewModelFactory(requireActivity().getApplication(), this)).get(ColorsGalleryViewModel.class);

		// Pixel sizes from dimension resources replace the view model's defaults of 1000 and 2
		// when preview bitmaps are rendered.
		int imageSize = getResources().getDimensionPixelSize(R.dimen.colors_gallery_image_size);
		int borderWidth = getResources().getDimensionPixelSize(R.dimen.colors_gallery_border_width);

		// The keys come from ColorsGalleryViewModel.Params, so the view model reads them under the
		// same names.
		Bundle bundle = new BundleBuilder()
				.paramString(ColorsGalleryViewModel.Params.PARAM_ID_PATTERN, idPattern)
				.paramInt(ColorsGalleryViewModel.Params.PARAM_IMAGE_SIZE, imageSize)
				.paramInt(ColorsGalleryViewModel.Params.PARAM_BORDER_WIDTH, borderWidth)
				.build();
		viewModel.setParamBundle(bundle);
	}

	@Override
	public void initViews()
	{
		int columnCount = getResources().getInteger(R.integer.pattern_gallery_grid_columns);

		binding.recyclerViewColors.setAdapter(adapter);
		binding.recyclerViewColors.setHasFixedSize(true);
		binding.recyclerViewColors.setLayoutManager(new GridLayoutManager(requireContext(), 3, RecyclerView.VERTICAL, false));

		binding.fabColors.setOnClickListener(new FragmentClickListener(this, 0));
	}

	@Override
	public void onCreate(final Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(final LayoutInflater inflater, final ViewGroup container, final Bundle savedInstanceState)
	{
		binding = FragmentColorsGalleryLayoutBinding.inflate(inflater, container, false);
		return binding.getRoot();
	}

	@Override
	public void onDestroy()
	{
		super.onDestroy();
		binding = null;
	}

	@Override
	public void onResume()
	{
		super.onResume();

		// viewModel is created in onViewCreated, which runs before the first resume. The view
		// model starts a reload only when it already holds a pattern.
		viewModel.updateLiveDataColors();
	}

	@Override
	public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// Without arguments, idPattern stays null and is passed on as null to the view model.
		if(getArguments() != null)
		{
			this.idPattern = getArguments().getString("idPattern");
		}

		initModel();
		initLiveData();
		initViews();
		initMenu();
	}

	/**
	 * Adaptér pro zobrazení variant
	 */
	public final class AdapterVarianta extends RecyclerView.Adapter<AdapterVarianta.ViewHolder>
	{
		/**
		 * Filled only by the LiveData observer, and adapter positions index directly into it.
		 */
		public final ArrayList<ColorUi> items = new ArrayList<>();

		@Override
		public final int getItemCount()
		{
			return items.size();
		}

		@Override
		public final void onBindViewHolder(@NonNull final AdapterVarianta.ViewHolder holder, final int position)
		{
			ColorUi variant = items.get(position);
			holder.bind(variant);
		}

		@Override @NonNull
		public final ViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType)
		{
			FragmentColorsGalleryListitemBinding itemBinding = FragmentColorsGalleryListitemBinding.inflate(
					LayoutInflater.from(parent.getContext()), parent, false);
			return new ViewHolder(itemBinding);
		}

		//~ Inner classes ============================================================================

		public class ViewHolder extends RecyclerView.ViewHolder
		{
			public static final int DEFAULT_VIEW_TYPE = 0;

			public final FragmentColorsGalleryListitemBinding binding;

			public ViewHolder(@NonNull FragmentColorsGalleryListitemBinding binding)
			{
				super(binding.getRoot());
				this.binding = binding;
			}

			public void bind(@NonNull ColorUi variant)
			{
				// When the file is missing, the cell shows the gray block and no click listener is
				// set. Otherwise Picasso's cache entry for the file is invalidated first, because
				// a variant is re-rendered to the same path and the old cached bitmap could be
				// shown instead.
				File f = new File(variant.getImagePath());
				if(f.exists())
				{
					picasso.invalidate(f);
					picasso
							.load(f)
							.placeholder(R.drawable.ic_block_gray)
							.into(binding.imageView);

					binding.imageView.setOnClickListener(new PaletteClickListener(this, variant, 0));
				}
				else
				{
					binding.imageView.setImageResource(R.drawable.ic_block_gray);
				}
			}
		}
	}

	/**
	 * Možnosti menu
	 */
	public final class ColorsMenuProvider implements MenuProvider
	{
		@Override
		public final void onCreateMenu(@NonNull final Menu menu, @NonNull final MenuInflater menuInflater)
		{
			// Provádíme inflaci všech elementů
			menuInflater.inflate(R.menu.patern_colors_gallery_fragment_menu, menu);
		}

		@Override
		public final boolean onMenuItemSelected(@NonNull final MenuItem menuItem)
		{
			// Rozhodnutí podle ID vybraného elementu
			int itemId = menuItem.getItemId();
			// Returning true tells the host the selection was handled, and returning false for
			// other ids leaves them to other handlers.
			if(itemId == R.id.menu_item_add_variant)
			{
				return true;
			}
			else if (itemId == R.id.menu_item_help)
			{
				showHelp(R.raw.pattern_colors_gallery);
				return true;
			}

			return false;
		}
	}
}
