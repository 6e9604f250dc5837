/*
 * Saves the quilt when the name dialog is confirmed. It reads the name typed in the dialog view,
 * stores it on the designer fragment and shows it as the title, then starts a SaveQuiltTask with
 * that name and the held bitmap.
 */
package unnamed;

import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.view.View;
import android.widget.TextView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;

public final class QuiltNameDialogListener implements DialogInterface.OnClickListener {
    public final QuiltDesignerFragment.AsyncTasks fragmentHolder;
    public final View view;
    public final Bitmap bitmap;

    public QuiltNameDialogListener(QuiltDesignerFragment.AsyncTasks fragmentHolder, View view, Bitmap bitmap) {
        this.fragmentHolder = fragmentHolder;
        this.view = view;
        this.bitmap = bitmap;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        QuiltDesignerFragment fragment = fragmentHolder.fragment;
        // A missing text view ends in an exception here that is only recorded to Crashlytics.
        try {
            // get user value
            final TextView quiltName = view.findViewById(R.id.auto_complete_text_view_quilt_name);
            // value to fragment
            fragment.quiltName = quiltName.getText().toString();
            fragment.setTitle(fragment.quiltName);
            // execute
            QuiltDesignerFragment.AsyncTasks.SaveQuiltTask savePhotoTask = new QuiltDesignerFragment.AsyncTasks.SaveQuiltTask(fragment, fragment.quiltName, bitmap);
            savePhotoTask.execute();
        } catch (Exception e) {
            QxFirebaseCrashlytics.recordException(e);
        }
    }
}
