/*
 * View binding for one fabric list item: a CardView root holding an image view and a name text
 * view. inflate inflates the item detached, attaches it only when asked, and passes the view to
 * bind. bind looks up each required child by id in turn. On the first child it cannot find, it
 * leaves the labeled block and throws a NullPointerException naming that id's resource.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import cz.belremex.quiltcat.R;

public final class FragmentFabricStashListItemBinding implements ViewBinding {
  @NonNull
  public final CardView rootView;

  @NonNull
  public final CardView cardView;

  @NonNull
  public final ShapeableImageView imageViewFabric;

  @NonNull
  public final TextView textViewName;

  public FragmentFabricStashListItemBinding(@NonNull CardView rootView, @NonNull CardView cardView,
      @NonNull ShapeableImageView imageViewFabric, @NonNull TextView textViewName) {
    this.rootView = rootView;
    this.cardView = cardView;
    this.imageViewFabric = imageViewFabric;
    this.textViewName = textViewName;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFabricStashListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFabricStashListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.fragment_fabric_stash_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFabricStashListItemBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id looked up, so after a break it names the missing view; if the image
    // view is found but text_view_name is not, the message names text_view_name.
    missingId: {
      // The root itself is the card, so rootView and cardView refer to the same object; a
      // non-CardView root throws ClassCastException.
      CardView cardView = (CardView) rootView;

      id = R.id.image_view_fabric;
      ShapeableImageView imageViewFabric = ViewBindings.findChildViewById(rootView, id);
      if (imageViewFabric == null) {
        break missingId;
      }

      id = R.id.text_view_name;
      TextView textViewName = ViewBindings.findChildViewById(rootView, id);
      if (textViewName == null) {
        break missingId;
      }

      return new FragmentFabricStashListItemBinding((CardView) rootView, cardView, imageViewFabric,
          textViewName);
    }
    // getResourceName returns the full package:type/name form of the id for the error message.
    String resourceName = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
