/*
 * Opens the info screen for the pattern in the clicked list row. It reads the row's PatternName
 * from the adapter, logs the selection to analytics, and navigates to patternInfoFragment with the
 * pattern id in the arguments.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.database.pojo.PatternName;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.base.FragmentScreen;
import cz.belremex.quiltcat.ui.patterns.PatternsFragment;

public final class PatternClickListener implements View.OnClickListener {
    public final PatternsFragment.PatternAdapter.ViewHolder holder;

    public PatternClickListener(PatternsFragment.PatternAdapter.ViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // The position is read at click time, so it matches the row's current item in the adapter
        // list.
        int adapterPosition = holder.getAdapterPosition();
        // ignore clicks on a holder without an adapter position
        if (adapterPosition != RecyclerView.NO_POSITION) {
            PatternName pattern = holder.adapter.items.get(adapterPosition);
            FragmentScreen fragment = holder.adapter.fragment;
            // Any exception from logging or navigation is recorded to Crashlytics instead of
            // crashing; if logging throws, navigation does not happen.
            try {
                // log selection
                fragment.getAnalytics().logSelectPattern(pattern.getIdPattern(), pattern.getName());
                // create arguments
                Bundle args = new Bundle();
                args.putString("PATTERN_ID", pattern.getIdPattern());
                // go to pattern info
                fragment.navigate(R.id.patternInfoFragment, args);
            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        }
    }
}
