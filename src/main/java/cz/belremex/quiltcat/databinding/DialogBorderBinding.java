/*
 * Binds the dialog_border layout, a LinearLayout root holding six MenuBarItem widgets. inflate
 * builds the tree and hands its root to bind, which finds each item by id in a fixed order and
 * then passes all six, with the root, to the constructor. The first item not found stops bind with
 * a NullPointerException naming its id, so a returned binding never has a null field. All fields
 * are final, so the binding stays tied to the one tree it was made from.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.MenuBarItem;

public final class DialogBorderBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final MenuBarItem menuBarItemBorderWidth;

  @NonNull
  public final MenuBarItem menuBarItemCornerstone;

  @NonNull
  public final MenuBarItem menuBarItemHide;

  @NonNull
  public final MenuBarItem menuBarItemHorizontal;

  @NonNull
  public final MenuBarItem menuBarItemMitered;

  @NonNull
  public final MenuBarItem menuBarItemVertical;

  /**
   * Stores the root and items as given, with no checks; bind is what guarantees none of them is
   * absent.
   */
  public DialogBorderBinding(@NonNull final LinearLayout rootView,
      @NonNull final MenuBarItem menuBarItemBorderWidth, @NonNull final MenuBarItem menuBarItemCornerstone,
      @NonNull final MenuBarItem menuBarItemHide, @NonNull final MenuBarItem menuBarItemHorizontal,
      @NonNull final MenuBarItem menuBarItemMitered, @NonNull final MenuBarItem menuBarItemVertical) {
    this.rootView = rootView;
    this.menuBarItemBorderWidth = menuBarItemBorderWidth;
    this.menuBarItemCornerstone = menuBarItemCornerstone;
    this.menuBarItemHide = menuBarItemHide;
    this.menuBarItemHorizontal = menuBarItemHorizontal;
    this.menuBarItemMitered = menuBarItemMitered;
    this.menuBarItemVertical = menuBarItemVertical;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBorderBinding inflate(@NonNull final LayoutInflater inflater) {
    // Without a parent the root gets no container layout params and is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBorderBinding inflate(@NonNull final LayoutInflater inflater, @Nullable final ViewGroup parent,
      final boolean attachToParent) {
    // attachToRoot is false so this returns the LinearLayout root; the manual addView below needs
    // parent to be non-null when attachToParent is true.
    final View root = inflater.inflate(R.layout.dialog_border, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBorderBinding bind(@NonNull final View rootView) {
    // A missing view breaks out of the block to the exception below, naming its id.
    int id;
    missingId: {
      // Lookups follow the constructor's argument order; if the first three items exist but
      // menu_bar_item_horizontal does not, id holds that id when the block is left and the later
      // items are never looked up.
      id = R.id.menu_bar_item_border_width;
      final MenuBarItem menuBarItemBorderWidth = ViewBindings.findChildViewById(rootView, id);
      if (menuBarItemBorderWidth == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_cornerstone;
      final MenuBarItem menuBarItemCornerstone = ViewBindings.findChildViewById(rootView, id);
      if (menuBarItemCornerstone == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_hide;
      final MenuBarItem menuBarItemHide = ViewBindings.findChildViewById(rootView, id);
      if (menuBarItemHide == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_horizontal;
      final MenuBarItem menuBarItemHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (menuBarItemHorizontal == null) {
        break missingId;
      }

      // The lookup is typed by the target variable, so a view with this id that is not a
      // MenuBarItem fails with ClassCastException instead of returning null.
      id = R.id.menu_bar_item_mitered;
      final MenuBarItem menuBarItemMitered = ViewBindings.findChildViewById(rootView, id);
      if (menuBarItemMitered == null) {
        break missingId;
      }

      id = R.id.menu_bar_item_vertical;
      final MenuBarItem menuBarItemVertical = ViewBindings.findChildViewById(rootView, id);
      if (menuBarItemVertical == null) {
        break missingId;
      }

      // The root is cast here only after all six lookups, so a wrong root type is reported after
      // the children are found.
      return new DialogBorderBinding((LinearLayout) rootView, menuBarItemBorderWidth, menuBarItemCornerstone,
          menuBarItemHide, menuBarItemHorizontal, menuBarItemMitered, menuBarItemVertical);
    }
    // getResourceName gives the package:type/name form of the missing id for the message.
    final String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
