/*
 * Shows the available grids as a RecyclerView of sample bitmaps. When the view model's grid
 * LiveData emits, a LoadGridBitmapsTask builds one bitmap per grid in list order in the
 * background. If the fragment is still valid, it hands both lists to GridAdaptor, which binds them
 * by shared position. A grid stays in colour when the user is a subscriber or its id is in the
 * remote config list grids_enable; otherwise its image is shown in grey. Any running load task is
 * cancelled when a new list arrives and when the view is destroyed.
 */
package cz.belremex.quiltcat.ui.patterneditor;

import android.annotation.SuppressLint;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.ColorFilter;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.os.AsyncTaskFragment;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.databinding.GridListFragmentBinding;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.quilt.utils.GridHelper;
import cz.belremex.quiltcat.repository.database.entity.GridTable;
import cz.belremex.quiltcat.ui.base.BaseFragment;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import unnamed.GridItemClickListener;

/**
 * Tato třídu zobrazuje seznam dostupných mřížek pro výběr.
 */
public class GridFragment extends BaseFragment<GridViewModel> {
    public final static int REWARDED_VIDEO = R.string.rewarded_grids;


    @Inject
    public MyUser user;
    @Inject
    public Resources resources;
    @Inject
    public QuiltcatRemoteConfig remoteConfig;
    @Inject
    public MyAnalytics analytics;

    /**
     * Set in onCreateView and set back to null in onDestroyView, so it is only usable while the
     * view exists.
     */
    public GridListFragmentBinding binding;
    public GridAdaptor adaptor;
    /**
     * The only bitmap load that is tracked; a new grid list or the destruction of the view cancels
     * it.
     */
    public LoadGridBitmapsTask loadTask = null;


    public GridFragment() {}


    @SuppressWarnings ( "ConstantConditions" )
    @Override
    public void onActivityCreated( @Nullable Bundle savedInstanceState ) {
        // Injection has to happen before resources and user are read further down in this method.
        getApplication().getAppComponent().inject( this );

        super.onActivityCreated( savedInstanceState );

        displayActionBarBackArrowIcon();

        RecyclerView view = binding.recycleViewGrids;
        // The column count comes from a resource integer, so it can differ per device
        // configuration.
        RecyclerView.LayoutManager lm = new GridLayoutManager( getContext(),
                resources.getInteger( R.integer.pattern_grid_columns ) );
        view.setLayoutManager( lm );
        view.setHasFixedSize( true );
        // Subscriber status is read only once, here, and the adapter keeps that value for its
        // whole life.
        view.setAdapter( adaptor = new GridAdaptor( getApplication(), user.isSubscriber() ) );
    }


    @SuppressWarnings ( "ConstantConditions" )
    @Override
    public void onCreate( @Nullable Bundle savedInstanceState ) {
        super.onCreate( savedInstanceState );

        setTitle( R.string.GridFragmentTitle );
    }


    @Nullable
    @Override
    public View onCreateView( @NonNull LayoutInflater inflater,
                              @Nullable ViewGroup container,
                              @Nullable Bundle savedInstanceState ) {
        binding = GridListFragmentBinding.inflate( inflater, container, false );
        return binding.getRoot();
    }


    @Override
    public void onDestroyView() {
        binding = null;

        // Cancelling makes the loop in doInBackground stop at its next isCancelled check.
        if( loadTask != null ) {
            loadTask.cancel( true );
        }

        super.onDestroyView();
    }


    @Override
    public void onLiveDataObserve() {
        ((GridViewModel) model)
                .getAllGrids()
                .observe( getViewLifecycleOwner(), grids -> {
                    // The previous task is cancelled, so bitmaps for an older list stop being
                    // built once a newer list arrives.
                    if( loadTask != null ) {
                        loadTask.cancel( true );
                    }
                    loadTask = new LoadGridBitmapsTask( this, grids );
                    loadTask.execute();
                } );
    }


    @Override
    public void onPerformDependencyInjection() {
        getApplication().getAppComponent().inject( this );
    }


    @NonNull
    @Override
    public GridViewModel onProvideViewModel() {
        // The factory takes the application from this fragment's activity, so the fragment must be
        // attached at this point.
        return new ViewModelProvider( this, new GridViewModel.GridViewModelFactory( this ) )
                .get( GridViewModel.class );
    }


    /**
     * Static, so it holds the fragment only through AsyncTaskFragment rather than as an outer
     * instance; onPostExecute reaches it through getFragment.
     */
    public static class LoadGridBitmapsTask extends AsyncTaskFragment {
        public List<GridTable> grids;


        public LoadGridBitmapsTask( @NonNull GridFragment fragment,
                                    @NonNull List<GridTable> grids ) {
            super( fragment );
            this.grids = grids;
        }


        @Override
        public Object doInBackground( Void... voids ) {
            final List<Bitmap> list = new ArrayList<Bitmap>();
            // A null result marks cancellation, and onPostExecute then leaves the adapter
            // unchanged.
            if( isCancelled() ) {
                return null;
            }

            for( GridTable grid : grids ) {
                if( isCancelled() ) {
                    return null;
                }

                // Bitmaps are added in the same order as the grids, so the adapter can read both
                // lists at one position; with three grids, bitmap 1 belongs to grids.get(1).
                final Bitmap bmp = GridHelper.getSampleBitmap( getActivity(), grid.idGrid );

                list.add( bmp );
            }

            return list;
        }


        @Override
        public void onPostExecute( Object _list ) {
            // The cast holds because doInBackground returns either a list of bitmaps or null.
            final List<Bitmap> list = (List<Bitmap>) _list;

            // Only a valid fragment with a finished, non-null result updates the adapter.
            if( isValidFragment() && list != null ) {
                ((GridFragment) getFragment()).adaptor.setGrids( grids, list );
            }
        }
    }

    public class GridAdaptor extends RecyclerView.Adapter<GridAdaptor.GridViewHolder> {
        /**
         * Parallel lists indexed by adapter position; both start empty, so nothing is shown until
         * setGrids runs.
         */
        public List<GridTable> grids = new ArrayList<>();
        public List<Bitmap> bitmaps = new ArrayList<>();

        /**
         * DI Injector, dokud není injektován, nefunguje {@link GridAdaptor#remoteConfig}!
         */
        @Inject
        public QuiltcatRemoteConfig remoteConfig;

        /**
         * When true, every grid keeps its colours whatever the remote config says.
         */
        public final boolean subscriber;


        /**
         * @param context        Předává se pro {@link MyApp#getAppComponent()#inject(Object)}.
         * @param isSubscription Pokud je user subscriber, žádná mřížka se nezobrazí odbarvená.
         */
        public GridAdaptor( @NonNull MyApp context,
                            boolean isSubscription ) {
            Preconditions.checkNotNull( context );

            context
                    .getAppComponent()
                    .inject( this );

            this.subscriber = isSubscription;
        }


        @Override
        public int getItemCount() {
            // The item count follows grids, so bitmaps must be at least as long, since
            // onBindViewHolder reads both lists at the same position.
            return grids.size();
        }


        @SuppressLint ("NotifyDataSetChanged")
        public void setGrids( @NonNull List<GridTable> grids, List<Bitmap> list ) {
            // Both lists are replaced by reference, not copied.
            this.grids = grids;
            this.bitmaps = list;

            // TODO: zde je treba udelat nejaky optimalizace aby se nemusel cely ekran
            //  preinicializovat  (diffutil)
            notifyDataSetChanged();
        }


        @Override
        public void onBindViewHolder( @NonNull GridViewHolder holder,
                                      int position ) {
            final GridTable grid = grids.get( position );
            final Bitmap bmp = bitmaps.get( position );

            holder.imageView.setImageBitmap( bmp );

            // The allowed grid ids are read from remote config again on every bind.
            final List<String> configList = remoteConfig.getConfigList( "grids_enable" );

            // Example: for a non-subscriber whose grids_enable list holds only "a", grid "a" is
            // shown in colour and every other grid in grey.
            if( subscriber || configList.contains( grid.idGrid ) ) {
                // Barvy zůstanou.
                holder.imageView.getDrawable().clearColorFilter();
            }
            else {
                final Drawable mutate = holder.imageView.getDrawable();

                // Degradace obrazku
                final ColorMatrix matrix = new ColorMatrix();
                // A saturation of 0 turns the image into greyscale.
                matrix.setSaturation( 0 );

                final ColorFilter filter = new ColorMatrixColorFilter( matrix );
                mutate.setColorFilter( filter );
                holder.imageView.setImageDrawable( mutate );

            }

            // A new listener is set on each bind, so a click reports the grid currently shown in
            // this recycled row.
            holder.itemView.setOnClickListener( new GridItemClickListener( this, grid ) );
        }


        @NonNull
        @Override
        public GridViewHolder onCreateViewHolder( @NonNull ViewGroup parent,
                                                  int viewType ) {
            final View view = LayoutInflater
                    .from( parent.getContext() )
                    .inflate( R.layout.grid_list_item, parent, false );
            return new GridViewHolder( view );
        }


        public class GridViewHolder extends RecyclerView.ViewHolder {
            public final ImageView imageView;


            public GridViewHolder( @NonNull View itemView ) {
                super( itemView );
                imageView = itemView.findViewById( R.id.image_view_grid );
                // Fails at once if the inflated layout has no image_view_grid.
                Preconditions.checkNotNull( imageView );
            }
        }
    }

}
