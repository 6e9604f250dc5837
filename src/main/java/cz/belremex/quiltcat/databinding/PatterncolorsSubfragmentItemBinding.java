/*
 * Declares the data binding holder for the patterncolors_subfragment_item layout: two ImageButton
 * and two ImageView references plus a bindable ColorsSubfragment.ItemObject. The non-deprecated
 * inflate and bind overloads pass DataBindingUtil's default component to the deprecated ones.
 * Those ask ViewDataBinding to inflate or bind R.layout.patterncolors_subfragment_item and return
 * the result typed as this class.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterndetail.colors.ColorsSubfragment;

public abstract class PatterncolorsSubfragmentItemBinding extends ViewDataBinding {
  @NonNull
  public final ImageButton imageButtonAddPhoto;

  @NonNull
  public final ImageButton imageButtonDeletePhoto;

  @NonNull
  public final ImageView imageViewColor;

  @NonNull
  public final ImageView imageViewPhoto;

  @Bindable
  public ColorsSubfragment.ItemObject mItem;

  /**
   * _bindingComponent, _root and _localFieldCount go to ViewDataBinding unchanged; the four view
   * references are stored as given.
   */
  public PatterncolorsSubfragmentItemBinding(Object _bindingComponent, View _root,
      int _localFieldCount, ImageButton imageButtonAddPhoto, ImageButton imageButtonDeletePhoto,
      ImageView imageViewColor, ImageView imageViewPhoto) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageButtonAddPhoto = imageButtonAddPhoto;
    this.imageButtonDeletePhoto = imageButtonDeletePhoto;
    this.imageViewColor = imageViewColor;
    this.imageViewPhoto = imageViewPhoto;
  }

  /**
   * Abstract: how a new item is stored is defined by the concrete binding class.
   */
  public abstract void setItem(@Nullable ColorsSubfragment.ItemObject item);

  @Nullable
  public ColorsSubfragment.ItemObject getItem() {
    return mItem;
  }

  /**
   * Supplies DataBindingUtil's default component; the root and attach arguments reach
   * inflateInternal unchanged.
   */
  @NonNull
  public static PatterncolorsSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static PatterncolorsSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static PatterncolorsSubfragmentItemBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static PatterncolorsSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates the item layout through the data binding library and returns its
    // binding, typed by the explicit type argument.
    return ViewDataBinding.<PatterncolorsSubfragmentItemBinding>inflateInternal(inflater, R.layout.patterncolors_subfragment_item, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static PatterncolorsSubfragmentItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<PatterncolorsSubfragmentItemBinding>inflateInternal(inflater, R.layout.patterncolors_subfragment_item, null, false, component);
  }

  @Deprecated
  public static PatterncolorsSubfragmentItemBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The static ViewDataBinding.bind takes the layout ID so the library can find the binding for
    // that layout. The result is then cast to this class.
    return (PatterncolorsSubfragmentItemBinding)bind(component, view, R.layout.patterncolors_subfragment_item);
  }
}
