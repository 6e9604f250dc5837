/*
 * Holds typed references to the home screen's views and two bindable variables, a click handler
 * and a view model, and offers static factories that inflate R.layout.fragment_home_layout or bind
 * to an existing view. The short inflate and bind overloads pass DataBindingUtil's default
 * component to the deprecated overloads that take a component. Those overloads hand the layout id
 * to ViewDataBinding's inflateInternal or bind. A concrete subclass implements setHandler and
 * setModel and passes the views it found through the constructor.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.home.HomeViewModel;

public abstract class FragmentHomeLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AdView adViewHome;

  @NonNull
  public final ImageView imageView4;

  @NonNull
  public final ImageView imageViewFabrics;

  @NonNull
  public final ImageView imageViewQuilt;

  @NonNull
  public final TextView textView;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textViewFabrics;

  @NonNull
  public final TextView textViewPatterns;

  @NonNull
  public final TextView textViewQuilts;

  @NonNull
  public final TextView textViewVerze;

  /**
   * Written by the subclass's setHandler and read there when click listeners are built; getHandler
   * returns it, null until a handler is set.
   */
  @Bindable
  protected HomeFragment.ClickHandler mHandler;

  /**
   * Written by the subclass's setModel and returned by getModel; null until a model is set.
   */
  @Bindable
  protected HomeViewModel mModel;

  /**
   * Arguments are matched by position only, so swapping two ImageView or two TextView arguments
   * still compiles but binds the wrong views; _localFieldCount is passed on to ViewDataBinding.
   */
  public FragmentHomeLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AdView adViewHome, ImageView imageView4, ImageView imageViewFabrics, ImageView imageViewQuilt,
      TextView textView, TextView textView2, TextView textViewFabrics, TextView textViewPatterns,
      TextView textViewQuilts, TextView textViewVerze) {
    super(_bindingComponent, _root, _localFieldCount);
    this.adViewHome = adViewHome;
    this.imageView4 = imageView4;
    this.imageViewFabrics = imageViewFabrics;
    this.imageViewQuilt = imageViewQuilt;
    this.textView = textView;
    this.textView2 = textView2;
    this.textViewFabrics = textViewFabrics;
    this.textViewPatterns = textViewPatterns;
    this.textViewQuilts = textViewQuilts;
    this.textViewVerze = textViewVerze;
  }

  public abstract void setHandler(@Nullable HomeFragment.ClickHandler handler);

  @Nullable
  public HomeFragment.ClickHandler getHandler() {
    return mHandler;
  }

  public abstract void setModel(@Nullable HomeViewModel model);

  @Nullable
  public HomeViewModel getModel() {
    return mModel;
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static FragmentHomeLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id fixes which layout is inflated. The root supplies layout parameters, and the
    // view is attached to it only when attachToRoot is true.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, root, attachToRoot, component);
  }

  @Deprecated
  @NonNull
  public static FragmentHomeLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with attachToRoot false returns a detached view that has no parent layout
    // parameters.
    return ViewDataBinding.<FragmentHomeLayoutBinding>inflateInternal(inflater, R.layout.fragment_home_layout, null, false, component);
  }

  @Deprecated
  public static FragmentHomeLayoutBinding bind(@NonNull View view, @Nullable Object component) {
    // The ViewDataBinding result for this layout id is cast to this binding type.
    return (FragmentHomeLayoutBinding)bind(component, view, R.layout.fragment_home_layout);
  }
}
