/*
 * Stand-in for androidx.databinding.adapters.CompoundButtonBindingAdapter of the data-binding
 * runtime (not served): the checked state setter and the listener of two-way "checked" bindings.
 */
package androidx.databinding.adapters;

import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.databinding.InverseBindingListener;

public class CompoundButtonBindingAdapter {

    private CompoundButtonBindingAdapter() {
    }

    /** Changes the state only when it differs, so no check event fires for an unchanged value. */
    public static void setChecked(CompoundButton view, boolean checked) {
        if (view.isChecked() != checked) {
            view.setChecked(checked);
        }
    }

    public static void setListeners(CompoundButton view,
            @Nullable final CompoundButton.OnCheckedChangeListener listener,
            @Nullable final InverseBindingListener attrChange) {
        if (attrChange == null) {
            view.setOnCheckedChangeListener(listener);
            return;
        }
        view.setOnCheckedChangeListener((buttonView, isChecked) -> {
            if (listener != null) {
                listener.onCheckedChanged(buttonView, isChecked);
            }
            attrChange.onChange();
        });
    }
}
