/*
 * Wraps the patterns_fragment layout: a CoordinatorLayout root holding an AdView, a floating
 * action button and a RecyclerView, each looked up by id. The inflate overloads create the layout,
 * add it to a parent only when asked and pass the root to bind. bind returns a binding only if all
 * three views are found, and otherwise throws a NullPointerException that names the first missing
 * id.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.AdView;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import cz.belremex.quiltcat.R;

public final class PatternsFragmentBinding implements ViewBinding {
    @NonNull
    public final CoordinatorLayout rootView;

    @NonNull
    public final AdView adViewPatterns;

    @NonNull
    public final FloatingActionButton fabPatterns;

    @NonNull
    public final RecyclerView recyclerViewPatternsBlocks;

    public PatternsFragmentBinding(@NonNull CoordinatorLayout rootView,
            @NonNull AdView adViewPatterns, @NonNull FloatingActionButton fabPatterns,
            @NonNull RecyclerView recyclerViewPatternsBlocks) {
        this.rootView = rootView;
        this.adViewPatterns = adViewPatterns;
        this.fabPatterns = fabPatterns;
        this.recyclerViewPatternsBlocks = recyclerViewPatternsBlocks;
    }

    @Override
    @NonNull
    public CoordinatorLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PatternsFragmentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PatternsFragmentBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflater from attaching the view, so addView below is the only attach
        // step; with a null parent and attachToParent true, that call throws.
        View root = inflater.inflate(R.layout.patterns_fragment, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PatternsFragmentBinding bind(@NonNull View rootView) {
        int id;
        // The three lookups run in the order ad view, button, list; if the AdView is missing, id
        // stays R.id.ad_view_patterns and the button and list are never searched.
        missingId: {
            id = R.id.ad_view_patterns;
            AdView adViewPatterns = rootView.findViewById(id);
            if (adViewPatterns == null) {
                break missingId;
            }

            id = R.id.fab_Patterns;
            FloatingActionButton fabPatterns = rootView.findViewById(id);
            if (fabPatterns == null) {
                break missingId;
            }

            id = R.id.recycler_view_patterns_blocks;
            RecyclerView recyclerViewPatternsBlocks = rootView.findViewById(id);
            if (recyclerViewPatternsBlocks == null) {
                break missingId;
            }

            // The cast fails with ClassCastException if the layout root is not a
            // CoordinatorLayout.
            return new PatternsFragmentBinding((CoordinatorLayout) rootView, adViewPatterns,
                    fabPatterns, recyclerViewPatternsBlocks);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
