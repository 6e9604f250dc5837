package cz.belremex.quiltcat.ui;

import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.preference.ListPreference;
import androidx.preference.Preference;
import androidx.preference.PreferenceFragmentCompat;
import androidx.preference.PreferenceManager;
import androidx.preference.SwitchPreference;
import androidx.preference.SwitchPreferenceCompat;

import cz.belremex.quiltcat.R;

import java.util.Objects;

import timber.log.Timber;

/**
 * Shows each listed preference's current value as its summary and updates it when the value
 * changes.
 */
public class PreferencesFragment extends PreferenceFragmentCompat implements Preference.OnPreferenceChangeListener {

    /**
     * Registers this fragment as the change listener of the preference
     * and sets the summary to the string which is represented by the preference's value.
     *
     * @param p
     */
    public final void initPreferenceSummary(@NonNull final Preference p) {

        // setup the OnPreferenceChangeListener (see below).
        p.setOnPreferenceChangeListener(this);

        /* <String, Boolean> */
        final SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(p.getContext());
        // Switches are read as booleans (default false) and everything else as strings (default
        // ""); reading a stored boolean with getString would throw ClassCastException.
        final Object nastaveni = ((p instanceof SwitchPreferenceCompat) || (p instanceof SwitchPreference)) ? pref.getBoolean(p.getKey(), false) : pref.getString(p.getKey(), "");
        final String s = nastaveni.toString();
        if (p instanceof ListPreference) {
            // For list preferences, figure out the label of the selected value
            final ListPreference listPreference = (ListPreference) p;
            // A stored value missing from the entry values gives -1, and the summary is then left
            // unchanged.
            final int prefIndex = listPreference.findIndexOfValue(s);
            if (prefIndex >= 0) {
                // Set the summary to that label
                p.setSummary(listPreference.getEntries()[prefIndex]);
            }
        } else {
            // For other preferences, set the summary to the value's simple string representation.
            p.setSummary(s);
        }
    }

    /**
     * Load the Preferences from the XML file
     */
    @Override
    public void onCreatePreferences(Bundle savedInstanceState, String rootKey) {
        // Load the preferences from an XML resource
        addPreferencesFromResource(R.xml.preferences);

        final Preference merna_jednotka = findPreference(getString(R.string.pref_merna_jednotka_key));
        // A key missing from R.xml.preferences fails here, not later inside initPreferenceSummary.
        Objects.requireNonNull(merna_jednotka);
        initPreferenceSummary(merna_jednotka);

        final Preference prumerny_prijem = findPreference(getString(R.string.pref_seam_allowance_key));
        Objects.requireNonNull(prumerny_prijem);
        initPreferenceSummary(prumerny_prijem);

        final Preference my_level = findPreference(getString(R.string.pref_pagesize_key));
        Objects.requireNonNull(my_level);
        initPreferenceSummary(my_level);
    }

    /**
     * Implement the Preference.OnPreferenceChangeListener interface
     */
    @Override
    public boolean onPreferenceChange(@NonNull Preference preference, @NonNull Object newValue) {

        Timber.i("onPreferenceChange: %s '%s' nova hodnota '%s'",
                preference.getKey(), preference.getTitle(), newValue.toString());

        final String s = newValue.toString();
        if (preference instanceof ListPreference) {
            // For list preferences, look up the correct display value in
            // the preference's 'entries' list.
            ListPreference listPreference = (ListPreference) preference;
            // Same lookup as in initPreferenceSummary, but applied to the value about to be
            // stored.
            int prefIndex = listPreference.findIndexOfValue(s);
            if (prefIndex >= 0) {
                // Set the summary to that label
                preference.setSummary(listPreference.getEntries()[prefIndex]);
            }
        } else {
            // For other preferences, set the summary to the value's simple string representation.
            preference.setSummary(s);
        }

        // Returning true accepts the new value so it is persisted; the summary has already been
        // updated to match it.
        return true;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        getActivity().setTitle(R.string.PreferenceFragmentTitle);

        // DIVIDER setup
        setDivider(new ColorDrawable(Color.TRANSPARENT));
        // The transparent drawable and zero height together remove the dividers completely.
        setDividerHeight(0);

    }
}
