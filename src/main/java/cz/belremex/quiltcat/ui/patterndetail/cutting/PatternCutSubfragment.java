/*
 * Shows the cutting view of a quilt block: a preview image in which only patches marked as shown
 * are filled, and a list of pieces with counts, finished sizes, fabric images and per-piece
 * actions. All pattern data comes from a PatternDetailSharedModel taken from the parent fragment
 * in onViewCreated, so code that reads sharedModel must run after that point. Setup after view
 * creation is deferred by a delayed post on the main looper. Storage permission results for
 * request codes 10 and 20 route to the color-image PDF export and to the block-piece template
 * export for selectedPatch. PdfGeneratorColorImage draws the whole colored block on one PDF page
 * with a label strip at the bottom.
 */
package cz.belremex.quiltcat.ui.patterndetail.cutting;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.pdf.PdfDocument;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.print.PrintAttributes;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.FileProvider;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.google.common.base.Preconditions;
import com.google.common.base.Strings;
import com.squareup.picasso.Picasso;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.app.MyUser;
import cz.belremex.quiltcat.app.limits.LimitBoolean;
import cz.belremex.quiltcat.app.limits.RewardedVideoAd;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.databinding.PatternCutSubfragmentBinding;
import cz.belremex.quiltcat.databinding.PatternCutSubfragmentItemBinding;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.ext.firebase.MyAnalytics;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QuiltcatRemoteConfig;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.type.ConfigMap;
import cz.belremex.quiltcat.lib.permissions.AndroidPermissions;
import cz.belremex.quiltcat.lib.permissions.Result;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.utils.ColorMap;
import cz.belremex.quiltcat.quilt.utils.PatchHelper;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;
import cz.belremex.quiltcat.ui.base.BaseFragment;
import cz.belremex.quiltcat.ui.dialogs.DialogFragmentFabric;
import cz.belremex.quiltcat.ui.patterncut.PdfGeneratorBlockPieceTemplate;
import cz.belremex.quiltcat.ui.patterndetail.ColoredPatch;
import cz.belremex.quiltcat.ui.patterndetail.PatternDetailSharedModel;
import cz.belremex.quiltcat.utility.MyPicassoCallback;
import cz.belremex.quiltcat.utility.pdf.PdfGenerator;

import java.io.File;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import unnamed.PatchFabricListener;
import unnamed.PieceClickListener;
import unnamed.ShowSwitchClickListener;
import unnamed.CuttingClickListener;
import unnamed.PrintTemplateClickListener;
import unnamed.FabricImageClickListener;
import unnamed.FabricLayoutClickListener;
import unnamed.SaveRunnable;
import unnamed.MessageBuilder;
import unnamed.InitRunnable;
import unnamed.ColorImageRewardCallback;
import unnamed.ColorImageGenerateCallback;
import unnamed.BlockTemplateGenerateCallback;

/**
 * binding is null before onCreateView and after onDestroyView, so work that runs late, such as
 * delayed posts and callbacks, has to check it before touching views.
 */
public class PatternCutSubfragment extends BaseFragment<PatternCutViewModel> {

    public static final String TAG = PatternCutSubfragment.class.getSimpleName();

    //=========    MARK: ATRIBUTES    ============================================================================================================================================================

    public String unit;

    /**
     * The patch used by the request-code 20 permission grant, so it has to be set before that
     * permission request is made.
     */
    public ColoredPatch selectedPatch;


    @Inject
    public MyPreference preference;

    @Inject
    public QuiltcatRemoteConfig remoteConfig;

    @Inject
    public MyAnalytics analytics;

    @Inject
    public MyUser user;

    @Inject
    public FabricDao fabricDao;


    /**
     * Starts null, so any code that uses it must handle the null case until it is assigned.
     */
    public PieceAdapter pieceAdapter = null;
    public PatternCutSubfragmentBinding binding;
    /**
     * Assigned in onViewCreated from the parent fragment's ViewModelProvider, so it is shared with
     * other children of the same parent and is null before then.
     */
    public PatternDetailSharedModel sharedModel;


    //=========    MARK: CREATOR    =============================================================================================================================================================

    @NonNull
    public static PatternCutSubfragment newInstance() {
        return new PatternCutSubfragment();
    }

    //=========    MARK: LIFECYCLE METHODS    ===================================================================================================================================================

    @Override
    public void onPerformDependencyInjection() {
        // Fills the @Inject fields, and onCreate reads preference and remoteConfig, so injection
        // must already have run by then.
        getApplication().getAppComponent().inject(this);
    }

    @Override
    public PatternCutViewModel onProvideViewModel() {
        // The factory receives this fragment, and the provider is scoped to this fragment, so the
        // view model lives as long as the fragment and not the activity.
        final PatternCutViewModel.Factory2 factory = new PatternCutViewModel.Factory2(this);
        return new ViewModelProvider(this, factory).get(PatternCutViewModel.class);
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned root itself.
        binding = PatternCutSubfragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // get shared model
        //noinspection ConstantConditions
        sharedModel = new ViewModelProvider(getParentFragment()).get(PatternDetailSharedModel.class);

        // The runnable holds this fragment and runs 500 ms later on the main looper, so it can run
        // after the view is gone and binding is null.
        new Handler(Looper.getMainLooper()).postDelayed(new InitRunnable(this), 500);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        displayActionBarHamburgerIcon();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // options menu
        setHasOptionsMenu(true);

        // Runs after injection, since preference is an injected field.
        unit = preference.getUnit();

        // firebase remote config
        final ConfigMap configPatternCut = remoteConfig.getValue("pattern_cut", ConfigMap.class);
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onDestroyView() {
        // Dropping the binding releases view references that the fragment would otherwise keep
        // past view destruction.
        binding = null;
        super.onDestroyView();
    }

    @MainThread
    public final boolean saveInBackground() {
        // The save runs on a plain new thread, so any view work it does must be posted back to the
        // main thread. The method returns true at once, which marks the menu item handled whatever
        // the save's outcome.
        final Thread thread = new Thread(new SaveRunnable(this));
        thread.start();

        return true;
    }

    @Override
    @SuppressLint("MissingPermission")
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Both request codes ask for the same read and write storage pair. A grant for 10 runs the
        // color-image export, and a grant for 20 runs the template export for selectedPatch. A
        // denial of either shows a long snackbar and logs an error.
        AndroidPermissions.result()
                .addPermissions(10, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .putActions(10, new Result.Action0() {
                    @Override
                    public void call() {
                        exportColorImagePdf(PatternCutSubfragment.this);
                    }
                }, new Result.Action1() {
                    @Override
                    public void call(String[] permissions, String[] permissionsInt) {
                        // Needs the view to still exist, because binding is null after
                        // onDestroyView.
                        Snackbar.make(binding.getRoot(), R.string.permission_was_not_granted, Snackbar.LENGTH_LONG).show();
                        Log.e(TAG, "onRequestPermissionsResult nejsou povolena potrebna prava");
                    }
                })
                .addPermissions(20, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
                .putActions(20, new Result.Action0() {
                    @Override
                    public void call() {
                        exportBlockPieceTemplate(PatternCutSubfragment.this, selectedPatch);
                    }
                }, new Result.Action1() {
                    @Override
                    public void call(String[] permissions, String[] permissionsInt) {
                        Snackbar.make(binding.getRoot(), R.string.permission_was_not_granted, Snackbar.LENGTH_LONG).show();
                        Log.e(TAG, "onRequestPermissionsResult nejsou povolena potrebna prava");
                    }
                })
                .result(requestCode, permissions, grantResults);

        // The base class is called after the local handlers, so it also sees every result,
        // including unregistered codes.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }


    //=========    MARK: OVERRIDDEN METHODS    ===================================================================================================================================================

    @Override
    public void onCreateOptionsMenu(@NotNull Menu menu, @NotNull MenuInflater inflater) {
        // item_save from this menu is handled in onOptionsItemSelected.
        inflater.inflate(R.menu.pattern_cut_subfragment_menu, menu);
        super.onCreateOptionsMenu(menu, inflater);
    }

    @Override
    public boolean onOptionsItemSelected(@NotNull MenuItem item) {
        switch (item.getItemId()) {
            case R.id.item_save:
                // Consumes the event with saveInBackground's true. Every other id falls through to
                // super.
                return saveInBackground();
        }
        return super.onOptionsItemSelected(item);
    }

    public void onClickActionColorImage(View view) {
        // The remote-config key decides whether the export is available. Subscribers always pass,
        // and other users may be offered a rewarded video. The verdict goes to
        // ColorImageRewardCallback, which holds this fragment.
        new LimitBoolean.Builder().withConfig(remoteConfig, "pattern_pdf_color_image_enabled")
                .withAlwaysSuccess(user.isSubscriber())
                .withReward(new RewardedVideoAd.Builder(R.string.rewarded_grids).build()).build()
                .verify(getActivity(), Boolean.TRUE, new ColorImageRewardCallback(this));
    }

    //=========    MARK: INNER METHODS    =======================================================================================================================================================

    public static void exportColorImagePdf(PatternCutSubfragment subfragment) {
        // Needs an attached context and a set sharedModel. The page size comes from preferences
        // and the block size from the shared model. The result is delivered to
        // ColorImageGenerateCallback.
        new PdfGeneratorColorImage.Builder().context(subfragment.getContext()).pageSize(subfragment.preference.getPageSize())
                .sharedModel(subfragment.sharedModel).blockSize(subfragment.sharedModel.getVelikostBloku())
                .name(subfragment.sharedModel.getQuiltBlock().getName()).build()
                .generate(new ColorImageGenerateCallback(subfragment));
    }

    public static void showFabricDialog(PatternCutSubfragment subfragment, ColoredPatch coloredPatch) {
        // PatchFabricListener gets both the fragment and the patch, so the dialog's choice can be
        // tied back to that patch.
        new DialogFragmentFabric.Builder(subfragment).listener(new PatchFabricListener(subfragment, coloredPatch)).create().show();
    }

    public static void exportBlockPieceTemplate(PatternCutSubfragment subfragment, ColoredPatch coloredPatch) {
        // The template is built from the patch polygon together with the block size from the
        // shared model. The result goes to BlockTemplateGenerateCallback.
        new PdfGeneratorBlockPieceTemplate.Builder().context(subfragment.getContext()).polygon(coloredPatch.getPolygon())
                .preference(subfragment.preference).blockSize(subfragment.sharedModel.getVelikostBloku()).build()
                .generate(new BlockTemplateGenerateCallback(subfragment));
    }

    // opens the generated PDF in an external viewer
    public static void openPdfFile(PatternCutSubfragment subfragment, String path) {
        // Does nothing when the fragment is detached or the path is null.
        if (subfragment.getContext() != null && path != null) {
            try {
                File file = new File(path);
                if (!file.exists()) {
                    // This exception is not caught by the catch below, which handles only
                    // ActivityNotFoundException, so it reaches the caller.
                    throw new IllegalArgumentException("The file " + path + "not exists ");
                }
                // The authority is the package name plus ".provider" and has to match a
                // FileProvider declared with that authority, or getUriForFile fails.
                Uri uri = FileProvider.getUriForFile(subfragment.requireContext(),
                        subfragment.getContext().getApplicationContext().getPackageName() + ".provider", file);
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "application/pdf");
                // setFlags replaces all earlier flags, so the read grant is added after it with
                // addFlags. NO_HISTORY keeps the viewer out of the back stack.
                intent.setFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                subfragment.startActivity(intent);
            } catch (ActivityNotFoundException e) {
                // When no app can view PDFs, the exception is recorded and a long toast is shown
                // instead.
                Crashlytics.recordException(e);
                Toast.makeText(subfragment.getContext(), R.string.install_adobe_reader, Toast.LENGTH_LONG).show();
            }
        }
    }

    public final void loadCutImage() {
        // Returns when detached, because resources and the builder both need a context.
        if (getContext() == null) {
            return;
        }

        final int patternSize = getResources().getDimensionPixelSize(R.dimen.pattern_cut_image_pattern_size);
        final int borderWidth = getResources().getDimensionPixelSize(R.dimen.pattern_cut_border_width);

        // The preview side is twice the pattern_cut_image_pattern_size dimension, so 150 px gives
        // a 300 by 300 bitmap. The same block size is used for both real dimensions, and
        // fillOnlyIndexed limits the fill to indexes added below.
        final PatternBitmapBuilder builder = new PatternBitmapBuilder(sharedModel.getQuiltBlock())
                .border(true)
                .size(patternSize * 2, patternSize * 2)
                .realSize(sharedModel.getVelikostBloku(), sharedModel.getVelikostBloku())
                .setColorMap(sharedModel.getColorMap())
                .borderWidth(borderWidth)
                .fillOnlyIndexed(true);

        // Only patches whose show flag is set contribute fill indexes, so when every patch is
        // hidden nothing is filled.
        for (ColoredPatch coloredPatch : sharedModel.getColorPatches()) {
            if (!coloredPatch.isShowPart()) {
                continue;
            }
            for (int index : coloredPatch.getIndexes()) {
                builder.addFillPatchIndex(index);
            }
        }

        final Bitmap bmImg;
        try {
            bmImg = builder.build(getContext());

            // Checked again after the build, because the view may have been destroyed meanwhile.
            if (binding != null && binding.imageViewCut != null) {
                binding.imageViewCut.setImageBitmap(bmImg);
            }
        } catch (OutOfMemoryException e) {
            Crashlytics.recordException(e);
            Toast.makeText(getContext(), R.string.out_of_memory, Toast.LENGTH_SHORT).show();
        } catch (Exception e) {
            Crashlytics.recordException(e);
        }
    }

    //=========    MARK: INNER CLASSES    =======================================================================================================================================================

    public class PieceAdapter extends RecyclerView.Adapter {

        public final String unit;
        @NonNull
        public final PatternCutSubfragment context;
        @NonNull
        public List<ColoredPatch> colorPatches;
        @Nullable
        public ColorMap colorMap;

        /**
         * Side length in pixels of each square piece thumbnail.
         */
        public final int PIECE_SIZE;


        public class PieceViewHolder extends RecyclerView.ViewHolder {
            public PatternCutSubfragmentItemBinding binding;

            public PieceViewHolder(@NonNull PatternCutSubfragmentItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }


        /**
         * The preconditions throw on null arguments and on a velikostBloku or pocetBloku of zero
         * or below.
         */
        public PieceAdapter(@NonNull PatternCutSubfragment context, @NonNull List<ColoredPatch> colorPatches,
                            @Nullable ColorMap colorMap, float velikostBloku, @NonNull String unit, int pocetBloku) {
            super();

            Preconditions.checkNotNull(context);
            Preconditions.checkNotNull(colorPatches);
            Preconditions.checkNotNull(unit);
            Preconditions.checkArgument(velikostBloku > 0);
            Preconditions.checkArgument(pocetBloku > 0);

            this.context = context;
            this.colorPatches = colorPatches;
            this.colorMap = colorMap;
            this.unit = unit;

            // Reads resources through the fragment, so the fragment must be attached when the
            // adapter is built.
            PIECE_SIZE = context.getResources().getDimensionPixelSize(R.dimen.pattern_cut_image_piece_size);
        }

        /**
         * Must run on the main thread, which checkMain enforces. A null newColorMap keeps the
         * current map, yet every row is still redrawn.
         */
        public static void updateColorMap(PieceAdapter adapter, List<ColoredPatch> colorPatches, ColorMap newColorMap) {
            DeveloperHelper.checkMain();

            if (newColorMap != null) {
                adapter.colorMap = newColorMap;
            }

            adapter.notifyDataSetChanged();
        }

        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Uses the fragment's context, so it needs the fragment to be attached.
            final LayoutInflater inflater = LayoutInflater.from(this.context.getContext());
            final PatternCutSubfragmentItemBinding binding = PatternCutSubfragmentItemBinding.inflate(inflater, parent, false);
            return new PieceViewHolder(binding);
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            // onCreateViewHolder only ever creates PieceViewHolder, so this cast holds for every
            // holder.
            final PieceViewHolder pieceHolder = (PieceViewHolder) holder;
            final ColoredPatch coloredPatch = colorPatches.get(position);

            bindPiece(pieceHolder, coloredPatch);
        }

        @Override
        public int getItemCount() {
            return colorPatches.size();
        }

        @SuppressLint("SetTextI18n")
        private void bindPiece(final PieceViewHolder pieceHolder, final ColoredPatch coloredPatch) {
            String firstLichoText;
            final int countNotScalled = coloredPatch.getPocet();
            // The shown total is the per-block count times the block count, so 4 per block across
            // 6 blocks gives 24. That total also picks the plural form.
            final int count = sharedModel.getPocetBloku() * countNotScalled;
            final PatchHelper patchHelper = new PatchHelper(coloredPatch.getPolygon());
            final PatchHelper.PatchSize patchSize = patchHelper.getPatchSize();

            // Scales the patch size by the block size before it is turned into text.
            patchSize.scale(sharedModel.getVelikostBloku());

            final int shape = patchHelper.shape();
            final Context itemContext = context.getContext();
            // The shape code picks the plural string. 3100 and 3110 share one string, and 5000,
            // 5100, 6000, 6100 and 9000 share the generic one. Any other code throws
            // IllegalArgumentException and aborts the bind.
            switch (shape) {
                case 3000:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_triangles, count, count);
                    break;
                case 3100:
                case 3110:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_rectangular_triangles, count, count);
                    break;
                case 3200:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_isosceles_triangles, count, count);
                    break;
                case 3300:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_equilateral_triangles_60, count, count);
                    break;
                case 4000:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_quadrilaterals, count, count);
                    break;
                case 4100:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_diamonds, count, count);
                    break;
                case 4110:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.cutting_Diamond60, count, count);
                    break;
                case 4120:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.cutting_Trapezoid, count, count);
                    break;
                case 4200:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_squares, count, count);
                    break;
                case 4300:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_rectangles, count, count);
                    break;
                case 5000:
                case 5100:
                case 6000:
                case 6100:
                case 9000:
                    firstLichoText = itemContext.getResources().getQuantityString(R.plurals.n_shapes, count, count);
                    break;
                default: {
                    throw new IllegalArgumentException(MessageBuilder.build("Nelze vytisknout tvar shape ", shape));
                }
            }
            // The second line is the scaled size in the adapter's unit followed by the
            // finished_size string.
            String druhyLichoText = patchSize.toString(this.unit) + context.getString(R.string.finished_size);

            // obrazek dilku
            try {
                // On OutOfMemoryException only a stack trace is printed, so a recycled holder
                // keeps whatever bitmap it showed before.
                Bitmap bmPiece = patchHelper.getBitmap(PatternCutSubfragment.this.getContext(), PIECE_SIZE, PIECE_SIZE, coloredPatch.getFillColor());
                pieceHolder.binding.imageViewPiece.setImageBitmap(bmPiece);
            } catch (OutOfMemoryException e) {
                e.printStackTrace();
            }
            // The listeners are set again on every bind, so they always refer to the patch now in
            // this row.
            pieceHolder.binding.imageViewPiece.setOnClickListener(new PieceClickListener(pieceHolder, coloredPatch));
            pieceHolder.binding.textViewFirstLine.setText(firstLichoText);
            pieceHolder.binding.textViewSecondLine.setText(druhyLichoText);

            // obrázek látky
            ColorMap.FabricItem fabricItem = colorMap.get(coloredPatch.fillColor.getColorHex());
            // The fabric is looked up by the fill color's hex key, so colorMap has to be set by
            // the time rows are bound.
            if (fabricItem != null) {
                Picasso.get().load(fabricItem.getUri()).noFade()
                        .into(pieceHolder.binding.imageViewFabric, new MyPicassoCallback(context.getContext()));
                // Visibility is set in both branches because holders are recycled between patches
                // with and without fabric.
                pieceHolder.binding.imageViewFabric.setVisibility(View.VISIBLE);
                pieceHolder.binding.imageViewFabric.setOnClickListener(new FabricImageClickListener(pieceHolder, coloredPatch));
            } else {
                pieceHolder.binding.imageViewFabric.setVisibility(View.GONE);
            }

            // checkbox
            pieceHolder.binding.switchShow.setChecked(coloredPatch.isShowPart());
            // The switch state mirrors the patch's show flag, and the same flag decides what
            // loadCutImage fills.
            pieceHolder.binding.switchShow.setOnClickListener(new ShowSwitchClickListener(pieceHolder, coloredPatch));

            // potisk sablony
            pieceHolder.binding.linearLayoutCutting.setOnClickListener(new CuttingClickListener(pieceHolder, coloredPatch));
            pieceHolder.binding.linearLayoutFabric.setOnClickListener(new FabricLayoutClickListener(pieceHolder, coloredPatch));
            // Each row area gets its own listener holding the holder and the patch.
            pieceHolder.binding.linearLayoutPrintTemplate.setOnClickListener(new PrintTemplateClickListener(pieceHolder, coloredPatch));
        }
    }

    /**
     * The builder fixes this generator at one page with the output name PatternImage.pdf.
     */
    public static class PdfGeneratorColorImage extends PdfGenerator {
        public final PatternDetailSharedModel sharedModel;
        public final float velikostBloku;
        public final String blockName;

        public PdfGeneratorColorImage(@NonNull PdfGeneratorColorImage.Builder builder) {
            super(builder);
            sharedModel = builder.sharedModel;
            // The value stored is the builder's velikostBlokuMilimetry.
            velikostBloku = builder.velikostBlokuMilimetry;
            blockName = builder.blockName;
        }

        @Override
        public boolean createPage(PdfDocument.Page page) {
            try {
                final Canvas canvas = page.getCanvas();
                // The bitmap side is the smaller canvas side, so a 595 by 842 page gives 595.
                final int size = Math.min(canvas.getWidth(), canvas.getHeight());
                final Bitmap bitmap = new PatternBitmapBuilder(sharedModel.getQuiltBlock())
                        .realSize(velikostBloku, velikostBloku)
                        .setColorMap(sharedModel.getColorMap())
                        .size(size, size)
                        .build(getContext());
                // Centers the bitmap horizontally, so a bitmap as wide as the page gets a margin
                // of 0. The top edge sits at y 0.
                final float leftMargin = (page.getCanvas().getWidth() - bitmap.getWidth()) / 2f;
                final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
                canvas.drawBitmap(bitmap, leftMargin, 0, paint);

                // Drawn after the image, so where the two overlap the label covers the bottom of
                // the image.
                drawLabel(page);

            } catch (Exception e) {
                // Failures are recorded and passed to postFailure. The method returns false on
                // both the success and the failure path.
                Crashlytics.recordException(e);
                postFailure(e);
            }

            return false;
        }

        public final void drawLabel(@NotNull PdfDocument.Page page) {
            Canvas canvas = page.getCanvas();
            final Date today = Calendar.getInstance().getTime();
            // Both formats use the default locale and time zone.
            DateFormat dateFormatLabel = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
            DateFormat dateFormatYear = new SimpleDateFormat("yyyy");
            String printed = dateFormatLabel.format(today);
            String year = dateFormatYear.format(today);

            // OZNACENI SABLONY NA SPODKU
            View labelView = getView(getContext(), R.layout.pdf_label_pattern);
            TextView textViewCreated = labelView.findViewById(R.id.text_view_created);
            Preconditions.checkNotNull(textViewCreated);
            textViewCreated.setText(printed);
            TextView textViewVerze = labelView.findViewById(R.id.text_view_verze);
            Preconditions.checkNotNull(textViewVerze);
            textViewVerze.setText("2.1.10216");
            TextView textViewName = labelView.findViewById(R.id.text_view_pattern_name);
            Preconditions.checkNotNull(textViewName);
            textViewName.setText(blockName);
            TextView textViewSize = labelView.findViewById(R.id.text_view_pattern_size);
            Preconditions.checkNotNull(textViewSize);
            // Reads the unit from the MyPreference singleton, not from the fragment's unit field.
            String velikost = cz.belremex.quiltcat.quilt.Unit.toString(MyPreference.getInstance(getContext()).getUnit(), velikostBloku);
            textViewSize.setText(velikost);
            TextView textViewRok = labelView.findViewById(R.id.text_view_rok);
            Preconditions.checkNotNull(textViewRok);
            textViewRok.setText(year);

            // measure and layout
            labelView.measure(
                    View.MeasureSpec.makeMeasureSpec(page.getCanvas().getWidth(), View.MeasureSpec.AT_MOST),
                    View.MeasureSpec.makeMeasureSpec(page.getCanvas().getHeight(), View.MeasureSpec.AT_MOST)
            );
            // The AT_MOST specs cap the label at the page size, and layout places it at its
            // measured size starting at the origin.
            labelView.layout(0, 0, labelView.getMeasuredWidth(), labelView.getMeasuredHeight());

            // draw view on canvas
            canvas.translate(0, page.getCanvas().getHeight() - labelView.getMeasuredHeight());
            // The canvas is translated so the label's bottom meets the page bottom: an 842-high
            // page and a 60-high label put it at y 782. The translation stays on the canvas after
            // return.
            labelView.draw(canvas);
        }

        /**
         * Carries the shared model, the block size and the name into the generator's constructor.
         */
        public static class Builder extends PdfGenerator.Builder {
            public PatternDetailSharedModel sharedModel;
            public float velikostBlokuMilimetry;
            public String blockName = "";

            public Builder sharedModel(@NonNull PatternDetailSharedModel sharedModel) {
                this.sharedModel = sharedModel;
                return this;
            }

            /**
             * Takes a double and narrows it to float.
             */
            public Builder blockSize(double mmSize) {
                velikostBlokuMilimetry = (float) mmSize;
                return this;
            }

            @Deprecated
            public Builder name(@NonNull String blockName) {
                this.blockName = blockName;
                return this;
            }

            @Override
            public PdfGeneratorColorImage build() {
                // build throws when sharedModel is null or the block size is not positive. It
                // fixes one page and the output file name, and an empty name falls back to the
                // block's own name.
                Preconditions.checkNotNull(sharedModel);
                Preconditions.checkArgument(velikostBlokuMilimetry > 0);
                super.pages(1).outputFileName("PatternImage.pdf");
                if (Strings.isNullOrEmpty(blockName))
                    blockName = sharedModel.getQuiltBlock().getName();
                return new PdfGeneratorColorImage(this);
            }

            @Override
            public Builder context(@NonNull Context context) {
                // These overrides cast the parent's return to Builder, so chained calls keep
                // access to this builder's methods.
                return (Builder) super.context(context);
            }

            @Override
            public Builder pageSize(@NonNull PrintAttributes.MediaSize pageSize) {
                return (Builder) super.pageSize(pageSize);
            }
        }
    }
}
