/*
 * Holds typed references to the views of the fabric detail layout: an ad view, a name field, a
 * colour row, a ruler picker and a square image. inflate builds the layout and delegates to bind.
 * bind looks up each child by id and either returns a filled binding or throws a
 * NullPointerException naming the first id it could not find. The root must be a LinearLayout,
 * because bind casts it without a check.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.SquareImageView;
import cz.belremex.quiltcat.lib.rulepicker.RulerValuePicker;

public final class FabricDetailFragmentBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final AdView adViewFabricDetail;

  @NonNull
  public final EditText editTextFabricName;

  @NonNull
  public final LinearLayout linearLayoutColors;

  @NonNull
  public final RulerValuePicker rulerValuePicker;

  @NonNull
  public final SquareImageView squareImageViewFabric;

  public FabricDetailFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull AdView adViewFabricDetail, @NonNull EditText editTextFabricName,
      @NonNull LinearLayout linearLayoutColors, @NonNull RulerValuePicker rulerValuePicker,
      @NonNull SquareImageView squareImageViewFabric) {
    this.rootView = rootView;
    this.adViewFabricDetail = adViewFabricDetail;
    this.editTextFabricName = editTextFabricName;
    this.linearLayoutColors = linearLayoutColors;
    this.rulerValuePicker = rulerValuePicker;
    this.squareImageViewFabric = squareImageViewFabric;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FabricDetailFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout parameters from a container and is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FabricDetailFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here still lets parent supply layout parameters; attaching separately means
    // bind always receives the inflated root itself. If attachToParent is true, parent must be
    // non-null or addView throws.
    View root = inflater.inflate(R.layout.fabric_detail_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FabricDetailFragmentBinding bind(@NonNull View rootView) {
    // Each lookup breaks out with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.ad_view_fabric_detail;
      AdView adViewFabricDetail = rootView.findViewById(id);
      if (adViewFabricDetail == null) {
        break missingId;
      }

      id = R.id.edit_text_fabric_name;
      EditText editTextFabricName = rootView.findViewById(id);
      if (editTextFabricName == null) {
        break missingId;
      }

      id = R.id.linear_layout_colors;
      LinearLayout linearLayoutColors = rootView.findViewById(id);
      if (linearLayoutColors == null) {
        break missingId;
      }

      id = R.id.ruler_value_picker;
      RulerValuePicker rulerValuePicker = rootView.findViewById(id);
      if (rulerValuePicker == null) {
        break missingId;
      }

      id = R.id.square_image_view_fabric;
      SquareImageView squareImageViewFabric = rootView.findViewById(id);
      if (squareImageViewFabric == null) {
        break missingId;
      }

      // Reached only when all five lookups found a view; the cast throws ClassCastException if the
      // layout root is not a LinearLayout.
      return new FabricDetailFragmentBinding((LinearLayout) rootView, adViewFabricDetail,
          editTextFabricName, linearLayoutColors, rulerValuePicker, squareImageViewFabric);
    }
    // getResourceName turns the numeric id into a readable package:type/entry name for the
    // message, and it throws if the resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
