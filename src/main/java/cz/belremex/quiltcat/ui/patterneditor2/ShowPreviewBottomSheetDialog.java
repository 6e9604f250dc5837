/*
 * Bottom-sheet dialog that shows a single bitmap in an ImageView. newInstance hands the bitmap
 * over and keeps it in a field, and onViewCreated later puts it on the image.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import cz.belremex.quiltcat.R;

import unnamed.BottomSheetExpandRunnable2;
import unnamed.DialogDismissClickListener;

public class ShowPreviewBottomSheetDialog extends BottomSheetDialogFragment {
    public Bitmap bitmap;

    @NonNull
    public static ShowPreviewBottomSheetDialog newInstance(@NonNull Bitmap bitmap) {
        ShowPreviewBottomSheetDialog fragment = new ShowPreviewBottomSheetDialog();
        fragment.bitmap = bitmap;
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.show_preview_bottom_sheet_dialog, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        View view = requireView();
        // Posted to the view's queue rather than run directly, so BottomSheetExpandRunnable2 runs
        // after onStart returns and the view has been laid out.
        view.post(new BottomSheetExpandRunnable2(view, 2));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ImageView resultImageView = view.findViewById(R.id.imagePreview);

        resultImageView.setImageBitmap(bitmap);
        // A tap on the image goes to a DialogDismissClickListener built from this dialog.
        resultImageView.setOnClickListener(new DialogDismissClickListener(this, 2));
    }
}
