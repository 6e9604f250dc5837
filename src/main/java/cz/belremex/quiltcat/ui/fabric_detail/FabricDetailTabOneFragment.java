/*
 * Builds the first detail tab. It binds the name, favourite and colour views to the
 * activity-scoped shared view model, and it fills a row of colour circles from a string array
 * resource. Each circle's click goes to a PrimaryColorClickListener holding its parsed colour.
 * Focus changes on the name field and the favourite toggle go to their own listeners, each built
 * with this fragment. The tab also adds a menu provider for save and help.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.SavedStateViewModelFactory;
import androidx.lifecycle.ViewModelProvider;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.CircleView;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentFabricDetailTabOneBinding;
import cz.belremex.quiltcat.utility.ColorUtility;

import dagger.hilt.android.AndroidEntryPoint;

import javax.inject.Inject;

import timber.log.Timber;

import unnamed.EditTextFocusListener;
import unnamed.FabricTabOneObserver;
import unnamed.FavoriteToggleListener;
import unnamed.HiltFragmentBase3;
import unnamed.PrimaryColorClickListener;

@AndroidEntryPoint
public class FabricDetailTabOneFragment extends HiltFragmentBase3 {
    /**
     * Used to read the colour array and the circle border width.
     */
    @Inject
    public Resources resources;
    /**
     * Same instance as the parent fragment's, since both use the activity as the store owner; set
     * in onViewCreated.
     */
    public FabricDetailSharedViewModel sharedViewModel;

    /**
     * Set in onCreateView and cleared in onDestroy.
     */
    public FragmentFabricDetailTabOneBinding binding;

    @Nullable
    @Override
    public View onCreateView(final @NonNull LayoutInflater inflater, final @Nullable ViewGroup container, final @Nullable Bundle savedInstanceState) {
        binding = FragmentFabricDetailTabOneBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        binding = null;
    }

    @Override
    public void onViewCreated(@NonNull final View view, @Nullable final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Asked from the activity's store, this returns the instance the parent already holds, so
        // the tab does not set the fabric id itself.
        sharedViewModel = new ViewModelProvider(
                requireActivity(),
                new SavedStateViewModelFactory(requireActivity().getApplication(), this)).get(FabricDetailSharedViewModel.class);

        sharedViewModel.getLiveData().getFabric().observe(getViewLifecycleOwner(), new FabricTabOneObserver(this, 0));

        // Layout expressions read the provider's LiveData; the lifecycle owner lets those bound
        // values update the views as they change.
        binding.setModel(sharedViewModel.getLiveData());
        binding.setLifecycleOwner(getViewLifecycleOwner());

        // Vypsat základní barvy
        final String[] fabricColorsList = resources.getStringArray(R.array.fabric_basic_colors_tensor_flow);
        final LayoutInflater aLayoutInflater = LayoutInflater.from(requireContext());
        final int borderColor = ContextCompat.getColor(requireContext(), R.color.fabric_detail_primary_color_button_border_color);
        final int borderWidth = resources.getDimensionPixelSize(R.dimen.fabric_detail_primary_color_button_border);

        // One circle per colour string. An entry that fails to parse is recorded and skipped, and
        // the remaining colours are still added.
        for (final String colorStr : fabricColorsList) {
            try {
                // RGB
                final int colorResource = ColorUtility.colorHexToColorInt(colorStr);

                // Inflated without attaching so it gets layout parameters from the row, and it is
                // added only at the end of the try block, after parsing and setup have succeeded.
                final CircleView circleView = (CircleView) aLayoutInflater.
                        inflate(R.layout.fragment_fabric_detail_tab_one_circle_view,
                                binding.linearLayoutBasicColors, false);

                // The parsed colour int serves as both the tag and the fill.
                circleView.setTag(colorResource);
                circleView.setCircleColor(colorResource);
                circleView.setBorderColor(borderColor);
                circleView.setBorderWidth(borderWidth);

                final View.OnClickListener linksClickListener = new PrimaryColorClickListener(this, colorResource);

                circleView.setOnClickListener(linksClickListener);

                binding.linearLayoutBasicColors.addView(circleView);
            } catch (final QuiltcatException e) {
                // The exception is recorded together with the raw string that failed to parse.
                QxFirebaseCrashlytics.recordException(e, "Nepodarilo se vytvorit barvu z %s", colorStr);
            }
        }

        // The name is handled on focus change, not on each keystroke.
        binding.editTextFabricName.setOnFocusChangeListener(new EditTextFocusListener(this, 1));
        binding.favoriteToggle.setOnCheckedChangeListener(new FavoriteToggleListener(this));

        // Added with the view lifecycle, so it is removed with the view; the parent fragment adds
        // its own provider as well.
        requireActivity().addMenuProvider(new TabOneMenuProvider(), getViewLifecycleOwner());
    }

    /**
     * Inner class so it can reach sharedViewModel.
     */
    public final class TabOneMenuProvider implements MenuProvider {
        @Override
        public final void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            menuInflater.inflate(R.menu.fabric_detail_fragment_menu, menu);
        }

        @Override
        public final boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            final int itemId = menuItem.getItemId();

            if (itemId == R.id.item_save_fabric) {
                // Save button
                sharedViewModel.saveFabric(null);
                return true;
            }

            // The help item is consumed here by returning true, with no further action.
            if (itemId == R.id.menu_item_help) {
                return true;
            }

            // Returning false leaves unknown items to the activity's other menu providers.
            Timber.w("Unexpected menu item %d", itemId);
            return false;
        }
    }
}
