/*
 * Wraps the help screen layout: a FrameLayout root holding one TextView that is found by id.
 * inflate never lets the inflater attach the view and adds it to the parent itself only when
 * asked. bind then looks up the text view and throws when it is absent.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import cz.belremex.quiltcat.R;

public final class FragmentMarkwonHelpLayoutBinding implements ViewBinding {
  @NonNull
  public final FrameLayout rootView;

  @NonNull
  public final TextView textViewMarkwonHelp;

  public FragmentMarkwonHelpLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull TextView textViewMarkwonHelp) {
    this.rootView = rootView;
    this.textViewMarkwonHelp = textViewMarkwonHelp;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMarkwonHelpLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarkwonHelpLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach false returns the layout's own root, while the parent still supplies
    // layout parameters. If attachToParent is true with a null parent, addView throws a
    // NullPointerException.
    View root = inflater.inflate(R.layout.fragment_markwon_help_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarkwonHelpLayoutBinding bind(@NonNull View rootView) {
    int id;
    // A break leaves this labeled block with id still holding the id of the view that was not
    // found.
    missingId: {
      id = R.id.text_view_markwon_help;
      TextView textViewMarkwonHelp = ViewBindings.findChildViewById(rootView, id);
      if (textViewMarkwonHelp == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; any other root type throws
      // ClassCastException.
      return new FragmentMarkwonHelpLayoutBinding((FrameLayout) rootView, textViewMarkwonHelp);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // The message carries the full resource name, for example
    // "cz.belremex.quiltcat:id/text_view_markwon_help".
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
