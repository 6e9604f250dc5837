/*
 * Shows a dialog with a horizontal list of pattern thumbnails and returns the idPattern of the
 * tapped item as the dialog's String result. createDialog must run first: it inflates the view,
 * attaches the adapter, sets the fragment model's query and starts observing the repository's
 * pattern list with a PatternListObserver bound to this dialog. initListeners then reads buttons
 * from the view createDialog stored. An item click goes from the view holder through the
 * PatternSelectionBridge to the dialog's returnValue.
 */
package cz.belremex.quiltcat.ui.quiltdesigner.dialogs;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;
import cz.belremex.quiltcat.repository.database.pojo.BlockListItem;
import cz.belremex.quiltcat.ui.quiltdesigner.QuiltDesignerFragment;
import cz.belremex.quiltcat.utility.MyPicassoCallback;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.CancelClickListener;
import unnamed.FilterClickListener;
import unnamed.NewBlockClickListener;
import unnamed.PatternListObserver;
import unnamed.PatternSelectionBridge;

public class DialogPattern extends DialogBase<String> {

    /**
     * Source of the model, the data repository and the view lifecycle owner that createDialog
     * uses.
     */
    public final QuiltDesignerFragment fragment;

    /**
     * Set by createDialog and read by initListeners, so initListeners before createDialog would
     * fail on a null view.
     */
    public View patternView;

    /**
     * Item clicks read the chosen id from this adapter's items through the dialog held by the
     * bridge.
     */
    public PatternAdapter adapter;

    public DialogPattern(QuiltDesignerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public View createDialog(@NonNull Context context) {
        Preconditions.checkNotNull(context);

        // With a null root the layout's own root layout_* attributes are not applied, because
        // there is no parent to build them for.
        patternView = LayoutInflater.from(context).inflate(R.layout.dialog_pattern, null);

        // Thumbnails scroll sideways in normal order, not reversed.
        LinearLayoutManager layoutManager = new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false);
        RecyclerView recyclerView = patternView.findViewById(R.id.recycler_view_patterns);
        Preconditions.checkNotNull(recyclerView);
        recyclerView.setLayoutManager(layoutManager);

        adapter = new PatternAdapter(context);
        // The bridge keeps a reference to this dialog, and PatternViewHolder.onClick casts the
        // listener back to the bridge to reach it.
        adapter.listener = new PatternSelectionBridge(this);
        recyclerView.setAdapter(adapter);

        // The query specification is stored on the model before observation starts below.
        fragment.getModel().setSeznamBlokuQuery(fragment.getDataRepository().Pattern.getPatternQuerySpecification());
        // Observation is tied to the fragment's view lifecycle owner, so LiveData stops delivering
        // once the fragment's view is destroyed.
        fragment.getDataRepository().Pattern.liveDataPatternList()
                .observe(fragment.getViewLifecycleOwner(), new PatternListObserver(this));

        return patternView;
    }

    @Override
    public void initListeners() {
        Button btnZrusit = patternView.findViewById(R.id.button_cancel);
        Preconditions.checkNotNull(btnZrusit);
        // The cancel and filter listeners get this dialog, while the new-block button uses a
        // shared instance that is not tied to any dialog.
        btnZrusit.setOnClickListener(new CancelClickListener(this));

        Button btnFilter = patternView.findViewById(R.id.button_filter);
        Preconditions.checkNotNull(btnFilter);
        btnFilter.setOnClickListener(new FilterClickListener(this));

        Button btnNovy = patternView.findViewById(R.id.button_new_block);
        Preconditions.checkNotNull(btnNovy);
        btnNovy.setOnClickListener(NewBlockClickListener.INSTANCE);
    }

    /**
     * Raw adapter type, so onBindViewHolder must cast the holder back to PatternViewHolder.
     */
    public static class PatternAdapter extends RecyclerView.Adapter {

        /**
         * Rows read by getItemCount, binding and clicks, so it must hold the same items, in the
         * same order, that the RecyclerView shows.
         */
        public final List<BlockListItem> items = new ArrayList<>();
        public final int imageSize;
        public PatternSelectionListener listener;
        public LayoutInflater inflater;

        public PatternAdapter(@NonNull Context context) {
            Preconditions.checkNotNull(context);
            this.inflater = LayoutInflater.from(context);
            // getDimension returns pixels as a float, and the cast drops the fraction, so 96.6 px
            // becomes 96.
            imageSize = (int) context.getResources().getDimension(R.dimen.patterns_image_size);
        }

        @Override
        public int getItemCount() {
            return items.size();
        }

        @Override
        public void onBindViewHolder(@NotNull RecyclerView.ViewHolder holder, int position) {
            // The cast holds because onCreateViewHolder only ever creates PatternViewHolder.
            PatternViewHolder vh = (PatternViewHolder) holder;

            BlockListItem item = items.get(position);
            Preconditions.checkNotNull(item);
            // The id is required because it names the thumbnail file loaded below.
            Preconditions.checkNotNull(item.idPattern);

            QuiltBlockImagePath path = new QuiltBlockImagePath(item.idPattern);
            // Each thumbnail is decoded at imageSize by imageSize pixels, a square.
            Picasso
                    .get().load(path.getFile(vh.imageView.getContext()))
                    .resize(imageSize, imageSize)
                    .into(vh.imageView,
                            new MyPicassoCallback());
        }

        @NotNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
            // attachToRoot is false because the RecyclerView adds the item view itself.
            View view = inflater.inflate(R.layout.dialog_pattern_item_block, parent, false);
            return new PatternViewHolder(view);
        }

        /**
         * Has no methods, so clicks only work through the cast to PatternSelectionBridge in
         * onClick.
         */
        public interface PatternSelectionListener {
        }

        public class PatternViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

            public ImageView imageView;

            public PatternViewHolder(View itemView) {
                super(itemView);
                imageView = itemView.findViewById(R.id.image_view_pattern);

                Preconditions.checkNotNull(itemView);
                itemView.setOnClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // With no listener set, a click does nothing.
                if (listener != null) {
                    int position = getAdapterPosition();
                    // Vrati id vybraneho patternu jako vysledek dialogu
                    DialogPattern dialog = ((PatternSelectionBridge) listener).dialog;
                    // Reads from the dialog's adapter, which is this adapter when the bridge was
                    // built in createDialog.
                    dialog.returnValue(dialog.adapter.items.get(position).idPattern);
                }
            }
        }
    }

}
