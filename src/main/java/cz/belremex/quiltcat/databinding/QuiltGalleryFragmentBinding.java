/*
 * Binds the quilt_gallery_fragment layout: a CoordinatorLayout root holding an AdView, a
 * FloatingActionButton, a RecyclerView and a TextView for an empty-list message. inflate builds
 * the tree and bind fetches the four children by ID, so a binding made through either path has
 * every field set.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class QuiltGalleryFragmentBinding implements ViewBinding {
  @NonNull
  public final CoordinatorLayout rootView;

  @NonNull
  public final AdView adViewQuiltgallery;

  @NonNull
  public final FloatingActionButton fabQuiltgallery;

  @NonNull
  public final RecyclerView masonryGrid;

  @NonNull
  public final TextView textViewEmptyListMessage;

  /**
   * The constructor only stores references; unlike bind, it neither checks for null nor looks
   * anything up.
   */
  public QuiltGalleryFragmentBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AdView adViewQuiltgallery, @NonNull FloatingActionButton fabQuiltgallery,
      @NonNull RecyclerView masonryGrid, @NonNull TextView textViewEmptyListMessage) {
    this.rootView = rootView;
    this.adViewQuiltgallery = adViewQuiltgallery;
    this.fabQuiltgallery = fabQuiltgallery;
    this.masonryGrid = masonryGrid;
    this.textViewEmptyListMessage = textViewEmptyListMessage;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuiltGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root's XML layout params are not resolved into a container's params
    // type.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static QuiltGalleryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.quilt_gallery_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuiltGalleryFragmentBinding bind(@NonNull View rootView) {
    // The lookups run in the order adViewQuiltgallery, fab_Quiltgallery, masonry_grid,
    // text_view_empty_list_message, and the first one absent from the layout is the one reported.
    int id;
    missingId: {
      id = R.id.adViewQuiltgallery;
      AdView adViewQuiltgallery = ViewBindings.findChildViewById(rootView, id);
      if (adViewQuiltgallery == null) {
        break missingId;
      }

      id = R.id.fab_Quiltgallery;
      FloatingActionButton fabQuiltgallery = ViewBindings.findChildViewById(rootView, id);
      if (fabQuiltgallery == null) {
        break missingId;
      }

      id = R.id.masonry_grid;
      // The RecyclerView is returned without an adapter or layout manager; bind only finds it.
      RecyclerView masonryGrid = ViewBindings.findChildViewById(rootView, id);
      if (masonryGrid == null) {
        break missingId;
      }

      id = R.id.text_view_empty_list_message;
      TextView textViewEmptyListMessage = ViewBindings.findChildViewById(rootView, id);
      if (textViewEmptyListMessage == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's top view is not a CoordinatorLayout.
      return new QuiltGalleryFragmentBinding((CoordinatorLayout) rootView, adViewQuiltgallery,
          fabQuiltgallery, masonryGrid, textViewEmptyListMessage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
