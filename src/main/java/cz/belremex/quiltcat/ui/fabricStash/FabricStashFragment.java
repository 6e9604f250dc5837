/*
 * Shows the user's fabric stash as a list and leads to the fabric detail screen, either with no id
 * from the add menu item or with a fabric id and a shared image transition from a tapped card.
 * Dagger fills the banner repository, analytics and user fields through
 * onPerformDependencyInjection. The view model comes from onProvideViewModel, and
 * onLiveDataObserve attaches FabricStashObserver to its fabric list. The nested adapter binds
 * FabricTable rows to cards and loads each image with Picasso. Exceptions thrown while navigating
 * are recorded to Crashlytics instead of propagating.
 */
package cz.belremex.quiltcat.ui.fabricStash;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.ext.admob.AdMobBannerRepository;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.repository.database.entity.FabricTable;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.utility.BundleBuilder;
import cz.belremex.quiltcat.utility.MyPicassoCallback;

import java.util.List;

import javax.inject.Inject;

import unnamed.FabricStashClickListener;
import unnamed.FabricStashLongClickListener;
import unnamed.FabricStashObserver;

public class FabricStashFragment extends BaseFragment<FabricStashViewModel> {
    /**
     * Tag used for Crashlytics log lines.
     */
    public static final String TAG = FabricStashFragment.class.getSimpleName();
    @Inject
    public AdMobBannerRepository adMobBannerRepository;
    @Inject
    public MyAnalytics myAnalytics;
    @Inject
    public MyUser user;

    /**
     * Navigates through the nav controller of the activity's nav host; an exception is recorded
     * rather than thrown.
     */
    public static void navigateHere(@NonNull Activity activity) {
        try {
            NavController navController = Navigation.findNavController(activity, R.id.my_nav_host_fragment);
            navController.navigate(R.id.fabricStashFragment);
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    /**
     * Factory method to create a new instance of this fragment.
     *
     * @return A new instance of fragment FabricStashFragment.
     */
    public static FabricStashFragment newInstance() {
        FabricStashFragment fragment = new FabricStashFragment();
        return fragment;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        displayActionBarHamburgerIcon();
        Crashlytics.log(TAG, "onActivityCreated");
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(R.string.fabric_stash);
        // Without this call, onCreateOptionsMenu would not run.
        setHasOptionsMenu(true);
    }

    @Override
    public void onCreateOptionsMenu(@NonNull Menu menu, @NonNull MenuInflater inflater) {
        // Inflates the add-fabric item that onOptionsItemSelected handles.
        inflater.inflate(R.menu.fabrics_stash_fragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fabric_stash_fragment, container, false);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onLiveDataObserve() {
        super.onLiveDataObserve();
        // Observing with the view lifecycle owner stops updates once the view is destroyed, and it
        // avoids duplicate observers when the view is recreated.
        model.liveDataFabric().observe(getViewLifecycleOwner(), new FabricStashObserver(this));
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_add_fabric:
                try {
                    // Unlike the card click, this passes no idFabric.
                    navigate(R.id.action_fabricStashFragment_to_fabricDetailFragment, new BundleBuilder().build());
                } catch (Exception e) {
                    Crashlytics.recordException(e);
                }
                return true;
            default:
                return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onPerformDependencyInjection() {
        getApplication().getAppComponent().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Logs the screen view on every resume, including each return from another screen.
        myAnalytics.logScreenView("Fabric stash", this);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fabric advertisement
        adMobBannerRepository.setAdView(this, R.id.ad_view_fabric_stash, user.showAds());

        // Fab click listeners
        View floatingActionButton = getView().findViewById(R.id.fab_add_fabric);
        // The listeners below need this view, so a layout without fab_add_fabric fails here.
        Preconditions.checkNotNull(floatingActionButton);
        floatingActionButton.setOnClickListener(new FabricStashClickListener(this));
        floatingActionButton.setOnLongClickListener(new FabricStashLongClickListener(this));
    }

    @Override
    public FabricStashViewModel onProvideViewModel() {
        // Scoped to this fragment, so the same view model is returned for as long as the fragment
        // lives.
        return new ViewModelProvider(this).get(FabricStashViewModel.class);
    }

    /**
     * Adapter over the list it is given; getItemCount reads the list's size on each call.
     */
    public static class FabricStashRecyclerViewAdapter extends RecyclerView.Adapter<FabricStashRecyclerViewAdapter.ViewHolder> {
        public final FabricStashFragment fragment;
        public final List<FabricTable> fabrics;

        public FabricStashRecyclerViewAdapter(@NonNull FabricStashFragment fragment, @NonNull List<FabricTable> fabrics) {
            this.fragment = fragment;
            this.fabrics = fabrics;
        }

        @Override
        public int getItemCount() {
            return fabrics.size();
        }

        @Override
        public void onBindViewHolder(final ViewHolder holder, int position) {
            // Holders are recycled, so everything set on the holder here is reset in the else
            // branch for rows without an image.
            holder.fabricTable = fabrics.get(position);
            holder.textViewName.setText(holder.fabricTable.name);
            if (!Strings.isNullOrEmpty(holder.fabricTable.uri)) {
                // MyPicassoCallback receives the load's success or failure.
                Picasso.get().load(holder.fabricTable.uri).into(holder.imageViewFabric, new MyPicassoCallback(holder.mView.getContext()));
                // Copied to locals so that the anonymous listener captures this row's values and
                // not the fabricTable the recycled holder holds later.
                long fabricId = holder.fabricTable.id;
                ImageView imageView = holder.imageViewFabric;
                holder.cardView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Runs outside the try, so an id of zero or less throws
                        // IllegalArgumentException from the click instead of being recorded.
                        Preconditions.checkArgument(fabricId > 0L);
                        try {
                            // Open the detail with a shared element transition of the fabric image
                            fragment.navigate(R.id.action_fabricStashFragment_to_fabricDetailFragment,
                                    new BundleBuilder().paramLong("idFabric", fabricId).build(), null,
                                    new FragmentNavigator.Extras.Builder()
                                            .addSharedElement(imageView, imageView.getTransitionName()).build());
                        } catch (Exception e) {
                            Crashlytics.recordException(e);
                        }
                    }
                });
            } else {
                // Cancels any load started for this view by an earlier binding, which could
                // otherwise fill the recycled image after it is cleared.
                Picasso.get().cancelRequest(holder.imageViewFabric);
                holder.imageViewFabric.setImageDrawable(null);
                // Rows without an image can't be opened.
                holder.cardView.setOnClickListener(null);
            }
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.fabric_stash_fragment_item, parent, false);
            return new ViewHolder(view);
        }

        /**
         * Looks up the card's views once, so binding needs no further lookups.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageViewFabric;
            public final TextView textViewName;
            public final View mView;
            public final CardView cardView;
            public FabricTable fabricTable;

            public ViewHolder(View view) {
                super(view);
                mView = view;
                imageViewFabric = (ImageView) view.findViewById(R.id.square_image_view_fabric);
                textViewName = (TextView) view.findViewById(R.id.text_view_name);
                cardView = (CardView) view.findViewById(R.id.card_view);
            }

            @Override
            public String toString() {
                // Appends the shown name to the default description.
                return super.toString() + " '" + textViewName.getText() + "'";
            }
        }
    }
}
