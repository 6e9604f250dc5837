/*
 * Data binding base for the dialog_pattern layout that exposes its cancel, filter and new-block
 * buttons and the patterns RecyclerView as fields. The non-deprecated inflate and bind methods
 * fetch the default binding component from DataBindingUtil and pass it to the deprecated
 * overloads. Those overloads hand the layout id to ViewDataBinding, which inflates or binds the
 * view. Because this class is abstract, instances come only from that machinery.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.R;

public abstract class DialogPatternBinding extends ViewDataBinding {
  @NonNull
  public final Button buttonCancel;

  @NonNull
  public final Button buttonFilter;

  @NonNull
  public final Button buttonNewBlock;

  @NonNull
  public final RecyclerView recyclerViewPatterns;

  public DialogPatternBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button buttonCancel, Button buttonFilter, Button buttonNewBlock,
      RecyclerView recyclerViewPatterns) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonCancel = buttonCancel;
    this.buttonFilter = buttonFilter;
    this.buttonNewBlock = buttonNewBlock;
    this.recyclerViewPatterns = recyclerViewPatterns;
  }

  @NonNull
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  public static DialogPatternBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true, the inflated view is added to root.
    return ViewDataBinding.<DialogPatternBinding>inflateInternal(inflater, R.layout.dialog_pattern, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static DialogPatternBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the layout params of the root element are not resolved against any
    // container.
    return ViewDataBinding.<DialogPatternBinding>inflateInternal(inflater, R.layout.dialog_pattern, null, false, component);
  }

  @Deprecated
  public static DialogPatternBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only if the view was inflated from dialog_pattern, since the layout id
    // selects which binding class is built.
    return (DialogPatternBinding)bind(component, view, R.layout.dialog_pattern);
  }
}
