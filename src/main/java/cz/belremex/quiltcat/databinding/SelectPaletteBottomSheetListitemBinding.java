/*
 * Declares the data-bound view holder for the select_palette_bottom_sheet_listitem row. It exposes
 * four views plus two bindable variables: a palette and a free flag. The class is abstract. Its
 * setters are left to a subclass, and the static factories obtain the concrete instance through
 * ViewDataBinding with the default binding component. A caller sets the palette and free values,
 * and the framework later applies them to the views.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;

/**
 * Extends ViewDataBinding rather than implementing ViewBinding, so bound values are pushed to the
 * views by executeBindings and not set by the caller.
 */
public abstract class SelectPaletteBottomSheetListitemBinding extends ViewDataBinding {
  @NonNull
  public final CardView cardViewPalette;

  @NonNull
  public final ImageView imageViewPremium;

  @NonNull
  public final RecyclerView recyclerViewColors;

  @NonNull
  public final TextView textViewPaletteName;

  /**
   * This is read back by getFree. The subclass's setFree stores it and marks it dirty so the
   * premium icon's visibility is recomputed.
   */
  @Bindable
  protected boolean mFree;

  /**
   * This may be null. The subclass's binding leaves the name text null when it is.
   */
  @Bindable
  protected PaletteTable mPalette;

  public SelectPaletteBottomSheetListitemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, CardView cardViewPalette, ImageView imageViewPremium,
      RecyclerView recyclerViewColors, TextView textViewPaletteName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cardViewPalette = cardViewPalette;
    this.imageViewPremium = imageViewPremium;
    this.recyclerViewColors = recyclerViewColors;
    this.textViewPaletteName = textViewPaletteName;
  }

  /**
   * The subclass implementation also schedules a rebind, so a caller only needs to call this and
   * not update the view directly.
   */
  public abstract void setFree(boolean free);

  public boolean getFree() {
    return mFree;
  }

  public abstract void setPalette(@Nullable PaletteTable palette);

  @Nullable
  public PaletteTable getPalette() {
    return mPalette;
  }

  @NonNull
  public static SelectPaletteBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates to the four-argument overload with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectPaletteBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static SelectPaletteBottomSheetListitemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static SelectPaletteBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the row layout and returns its binding object, attaching it to root
    // only when attachToRoot is true.
    return ViewDataBinding.<SelectPaletteBottomSheetListitemBinding>inflateInternal(inflater, R.layout.select_palette_bottom_sheet_listitem, root, attachToRoot, component);
  }

  @NonNull
  @Deprecated
  public static SelectPaletteBottomSheetListitemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<SelectPaletteBottomSheetListitemBinding>inflateInternal(inflater, R.layout.select_palette_bottom_sheet_listitem, null, false, component);
  }

  @Deprecated
  public static SelectPaletteBottomSheetListitemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static bind of ViewDataBinding looks up the binding for the view using this layout's
    // resource id. The result is cast to this type.
    return (SelectPaletteBottomSheetListitemBinding)bind(component, view, R.layout.select_palette_bottom_sheet_listitem);
  }
}
