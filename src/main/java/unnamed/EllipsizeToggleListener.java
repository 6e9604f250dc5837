/*
 * Toggles a TextView on each click between a single line ending in an ellipsis and unlimited lines
 * with no ellipsis.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.widget.TextViewCompat;

public final class EllipsizeToggleListener implements View.OnClickListener {

    public final TextView textView;

    public EllipsizeToggleListener(final TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onClick(final View v) {
        final TextView textView = this.textView;
        // Integer.MAX_VALUE marks the expanded state, so any other limit, for example 3, counts as
        // collapsed and is fully expanded on the next click.
        if (TextViewCompat.getMaxLines(textView) == Integer.MAX_VALUE) {
            textView.setMaxLines(1);
            textView.setEllipsize(TextUtils.TruncateAt.END);
        } else {
            textView.setMaxLines(Integer.MAX_VALUE);
            textView.setEllipsize(null);
        }
    }

}
