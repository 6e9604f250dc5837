/*
 * Wraps the patterncut_fragment layout: a CoordinatorLayout root plus five child views, each found
 * by id and held in a final public field. The one-argument inflate delegates with no parent. The
 * three-argument inflate builds the layout without attaching it, adds it to the parent only when
 * asked, and passes the root to bind. bind looks up each child in a fixed order and either returns
 * the finished binding or throws when one is absent.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class PatterncutFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final ConstraintLayout constraintLayout;

    @NonNull
    public final FloatingActionButton fabCreatePDF;

    @NonNull
    public final ImageView imageViewPattern;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final WebView webViewInstructions;

    public PatterncutFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull ConstraintLayout constraintLayout, @NonNull FloatingActionButton fabCreatePDF,
            @NonNull ImageView imageViewPattern, @NonNull ScrollView scrollView,
            @NonNull WebView webViewInstructions) {
        this.rootView = rootView;
        this.constraintLayout = constraintLayout;
        this.fabCreatePDF = fabCreatePDF;
        this.imageViewPattern = imageViewPattern;
        this.scrollView = scrollView;
        this.webViewInstructions = webViewInstructions;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatterncutFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatterncutFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed so the inflater can create layout parameters for it, but attaching
        // is left to the check below; with attachToParent true and a null parent, addView throws a
        // NullPointerException.
        View root = inflater.inflate(R.layout.patterncut_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatterncutFragmentBinding bind(@NonNull View rootView) {
        // id is assigned before each lookup, so after a break it names the view that was not
        // found.
        int id;
        // A failed lookup breaks out of this labeled block, skips the return and falls through to
        // the throw; for example, if fabCreatePDF is absent, the three later lookups never run.
        missingId: {
            id = R.id.constraintLayout;
            ConstraintLayout constraintLayout = rootView.findViewById(id);
            if (constraintLayout == null) {
                break missingId;
            }

            id = R.id.fabCreatePDF;
            FloatingActionButton fabCreatePDF = rootView.findViewById(id);
            if (fabCreatePDF == null) {
                break missingId;
            }

            id = R.id.image_view_pattern;
            ImageView imageViewPattern = rootView.findViewById(id);
            if (imageViewPattern == null) {
                break missingId;
            }

            id = R.id.scrollView;
            ScrollView scrollView = rootView.findViewById(id);
            if (scrollView == null) {
                break missingId;
            }

            id = R.id.webViewInstructions;
            WebView webViewInstructions = rootView.findViewById(id);
            if (webViewInstructions == null) {
                break missingId;
            }

            // rootView must itself be a CoordinatorLayout, otherwise this cast throws
            // ClassCastException even though every child was found.
            return new PatterncutFragmentBinding((CoordinatorLayout) rootView, constraintLayout,
                    fabCreatePDF, imageViewPattern, scrollView, webViewInstructions);
        }
        String missingId = rootView.getResources().getResourceName(id);
        // The message carries the full resource name, for example "Missing required view with ID:
        // cz.belremex.quiltcat:id/scrollView".
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
