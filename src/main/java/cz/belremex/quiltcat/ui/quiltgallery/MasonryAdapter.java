/*
 * Shows quilts as a RecyclerView grid of cards, each with an image and a name, and opens the
 * designer when a card is tapped. The adapter owns a public, mutable list, quilts, that callers
 * fill. Item count and binding both read that list by position, so after changing it the caller
 * must notify the adapter. Binding loads each quilt's image through Picasso from a path built from
 * its id. Each view holder listens for clicks and navigates with that quilt's id in a bundle.
 */
package cz.belremex.quiltcat.ui.quiltgallery;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.pojo.QuiltListItem;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.parts.Quilt;
import cz.belremex.quiltcat.utility_old.MyPicassoCallback;

import java.util.ArrayList;

public class MasonryAdapter extends RecyclerView.Adapter<MasonryAdapter.QuiltViewHolder>
{
    /**
     * Context handed to every Picasso callback; it is fixed at construction rather than taken from
     * the bound view.
     */
    @NonNull  public final Context context;
    @NonNull  public final ArrayList<QuiltListItem> quilts = new ArrayList<>();

    public MasonryAdapter(final @NonNull Context context) {
        this.context = context;
    }

    @Override public int getItemCount() {
        return quilts.size();
    }

    @Override public void onBindViewHolder(@NonNull QuiltViewHolder quiltViewHolder, final int position) {
        // RecyclerView supplies the position, which is within 0..quilts.size()-1 only while the
        // list matches what the adapter last reported.
        QuiltListItem quiltListItem = quilts.get(position);
        // Create path to image
        String imagePath = Quilt.createPicassoPath(quiltViewHolder.image.getContext(), quiltListItem.idQuilt);
        // Load image
        RequestCreator requestCreator = Picasso.get().load(imagePath);
        // Picasso cancels any earlier request into the same ImageView, so a recycled holder does
        // not end up showing its previous quilt's image.
        requestCreator.into(quiltViewHolder.image, new MyPicassoCallback(context));
        // Set content description.
        quiltViewHolder.image.setContentDescription(quiltListItem.name);
        // Zobrazeni nazvu projektu
        quiltViewHolder.nameView.setText(quiltListItem.name);
    }

    @Override @NonNull public QuiltViewHolder onCreateViewHolder(@NonNull ViewGroup parent, final int viewType) {
        // attachToRoot is false because RecyclerView adds the item view itself.
        final View root = LayoutInflater.from(parent.getContext()).inflate(R.layout.quilt_gallery_fragment_item, parent, false);
        return new QuiltViewHolder(root);
    }


    /**
     * Inner rather than static so that clicks can read the adapter's quilts list.
     */
    public final class QuiltViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public final ImageView image;
        public final TextView nameView;

        public QuiltViewHolder(final View itemView) {
            super(itemView);

            image = itemView.findViewById(R.id.img);
            nameView = itemView.findViewById(R.id.img_name);

            itemView.setClickable(true);
            itemView.setOnClickListener(this);
        }

        @Override public final void onClick(final View view) {
            // NO_POSITION means the item was removed or a layout is pending; a click then does
            // nothing.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }

            final QuiltListItem quiltListItem = quilts.get(position);

            // Any failure, such as a null idQuilt rejected by checkNotNull or a view with no
            // NavController, is only recorded and the user stays on the gallery.
            try {
                Bundle bundle = new Bundle();
                if (quiltListItem != null) {
                    bundle.putString("QUILTID", Preconditions.checkNotNull(quiltListItem.idQuilt));
                } else {
                    // A null list entry sends "N" as QUILTID instead of an id.
                    bundle.putString("QUILTID", "N");
                }

                NavController navController = Navigation.findNavController(view);
                navController.navigate(R.id.action_quiltgalleryFragment_to_quiltDesignerFragment, bundle);
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        }
    }
}
