/*
 * Binds the activity_main layout, whose root is a DrawerLayout holding a fragment container, a
 * navigation host, a navigation view and a toolbar. inflate builds the tree and bind casts the
 * root and then finds the four children by id in a fixed order. Any absent child stops bind with a
 * NullPointerException naming the first missing id, so a returned binding always has every field
 * set.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.navigation.NavigationView;

import cz.belremex.quiltcat.R;

public final class ActivityMainBinding implements ViewBinding {
  @NonNull
  public final DrawerLayout rootView;

  /**
   * Same object as rootView, since bind casts the root into this field rather than searching for
   * it.
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FrameLayout fragmentContainer;

  @NonNull
  public final FragmentContainerView myNavHostFragment;

  @NonNull
  public final NavigationView navigationView;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Takes the views as given without checks; bind is the path that verifies them first.
   */
  public ActivityMainBinding(@NonNull final DrawerLayout rootView, @NonNull final DrawerLayout drawerLayout,
      @NonNull final FrameLayout fragmentContainer, @NonNull final FragmentContainerView myNavHostFragment,
      @NonNull final NavigationView navigationView, @NonNull final Toolbar toolbar) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.fragmentContainer = fragmentContainer;
    this.myNavHostFragment = myNavHostFragment;
    this.navigationView = navigationView;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false so the result is the DrawerLayout root, not the parent; with
    // attachToParent true the parent must not be null.
    final View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      // The cast comes before any lookup, so a root of the wrong type fails with
      // ClassCastException before any id is checked.
      final DrawerLayout drawerLayout = (DrawerLayout) rootView;

      // Children are checked in this order; if fragment_container and my_nav_host_fragment exist
      // but navigation_view does not, id holds R.id.navigation_view when the block is left.
      id = R.id.fragment_container;
      final FrameLayout fragmentContainer = ViewBindings.findChildViewById(rootView, id);
      if (fragmentContainer == null) {
        break missingId;
      }

      id = R.id.my_nav_host_fragment;
      final FragmentContainerView myNavHostFragment = ViewBindings.findChildViewById(rootView, id);
      if (myNavHostFragment == null) {
        break missingId;
      }

      id = R.id.navigation_view;
      final NavigationView navigationView = ViewBindings.findChildViewById(rootView, id);
      if (navigationView == null) {
        break missingId;
      }

      id = R.id.toolbar;
      final Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      return new ActivityMainBinding((DrawerLayout) rootView, drawerLayout, fragmentContainer, myNavHostFragment,
          navigationView, toolbar);
    }
    // getResourceName gives the package:type/name form of the failing id for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
