/*
 * When accepted, loads a pattern image file into a piece's view; the Void input is ignored.
 * Picasso loads the file for the fragment's context asynchronously, reporting to a
 * MyPicassoCallback. The view's z is reset to the default layer straight away, without waiting for
 * the load.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.parts;

import androidx.annotation.NonNull;

import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.android.view.MyImageView;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.utility_old.MyPicassoCallback;

import java8.util.function.Consumer;

public final class PatternImageConsumer implements Consumer<Void> {

    @NonNull
    private final QuiltBlockImagePath path;

    @NonNull
    private final QuiltDesignerFragment fragment;

    @NonNull
    private final MyImageView view;

    /**
     *
     * @param path cesta k patternu
     */
    public PatternImageConsumer(@NonNull QuiltBlockImagePath path, @NonNull QuiltDesignerFragment fragment, @NonNull MyImageView view) {
        this.path = path;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public void accept(final Void input) {
        Picasso
            .get()
            .load(path.getFile(fragment.requireContext()))
            .into(view, new MyPicassoCallback());

        view.setZ(Part.VIEWLAYER_DEFAULT);
    }

}
