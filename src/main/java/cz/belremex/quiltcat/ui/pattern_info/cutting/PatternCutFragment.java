/*
 * Shows the cutting tab of one pattern. The pattern id from the arguments and the stored block
 * size select a PatternCutViewModel, and LiveData observers on it feed the block, its image, the
 * piece list and the PDF name back into the view. Block count and finished size come from default
 * shared preferences. Color image and template PDFs go straight to the view model for basic
 * subscribers or when a remote flag is on, and otherwise pass through an interstitial ad.
 * onCreateView must run first, since it supplies the binding and preferences the init methods
 * read.
 */
package cz.belremex.quiltcat.ui.pattern_info.cutting;

import android.annotation.SuppressLint;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.MenuProvider;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.ViewModelProvider;
import androidx.preference.PreferenceManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.FragmentPatternCutLayoutBinding;
import cz.belremex.quiltcat.databinding.FragmentPatternCutListItemBinding;
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager;
import cz.belremex.quiltcat.ext.admob.QxInterstitialAd;
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig;
import cz.belremex.quiltcat.quilt.parts.Patch;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.ui.patch_cut.PieceCutFragment;
import cz.belremex.quiltcat.utility.BundleBuilder;

import dagger.hilt.android.AndroidEntryPoint;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

import unnamed.BitmapObserver;
import unnamed.CuttingOrZoomClickListener;
import unnamed.HstSwitchListener;
import unnamed.InjectableFragmentBase;
import unnamed.InterstitialCallback;
import unnamed.MenuClickListener;
import unnamed.PdfNameObserver;
import unnamed.PatternSizeClickListener;
import unnamed.PatternsObserver;
import unnamed.PieceImageClickListener;
import unnamed.PieceShowCheckListener;
import unnamed.PiecesObserver;
import unnamed.TemplateClickListener;

@AndroidEntryPoint
public class PatternCutFragment extends InjectableFragmentBase {

    /**
     * Injected before the view exists; onViewCreated asks it whether to load an interstitial ad at
     * all.
     */
    @Inject public PremiumAccessManager premiumAccessManager;
    @Inject public QxFirebaseAnalytics firebaseAnalytics;

    /**
     * Stays null unless premiumAccessManager.showAd() was true in onViewCreated; in that case
     * onClickPatternColorImage creates the PDF directly.
     */
    public QxInterstitialAd interstitialAd = null;
    /**
     * Indexed by PieceCutAction and PatternTemplateAction; it is a different list from the one
     * PieceAdapter holds.
     */
    public List<PieceUI> pieces;

    /**
     * Stores the id under the "idPattern" key, which onViewCreated reads back and requires to be
     * present.
     */
    public static @NonNull PatternCutFragment newInstance(String patternId) {
        PatternCutFragment fragment = new PatternCutFragment();
        Bundle args = new BundleBuilder()
                .paramString("idPattern", patternId)
                .build();
        fragment.setArguments(args);
        return fragment;
    }
    public String patternId;
    public FragmentPatternCutLayoutBinding binding;
    public SharedPreferences preferences;
    public PatternCutViewModel viewModel;
    /**
     * PieceCutAction reads its patch list, using a piece's first patch index, when cutting starts.
     */
    public QuiltBlock quiltBlock;

    /**
     * Converts the default block size from the preferred unit to millimetres. The "cm" unit
     * multiplies the integer resource by 10, and any other unit is treated as inches and
     * multiplied by 25.4. For example, a default of 12 inches gives 304.8 mm and 30 cm gives 300
     * mm. It serves only as the fallback when PREF_BLOCK_SIZE_MM is not stored, and needs an
     * attached context.
     */
    public final float defaultBlockSizeMm() {

        float size = 1;
        float sizeMm = 1;

        MyPreference preference = new MyPreference(requireContext());

        if (preference.getUnit().equals("cm")) {
            size = getResources().getInteger(R.integer.default_pattern_size_cm);
            sizeMm = 10;
        } else {
            size = getResources().getInteger(R.integer.default_pattern_size_inch);
            sizeMm = 25.4f;
        }

        return size * sizeMm;
    }

    @Override
    public @NonNull String getScreenName() {
        return "Pattern cut";
    }

    @SuppressLint("MissingPermission")
    @Override
    public void onRequestPermissionsResult(int requestCode,
            @NonNull String[] permissions,
            @NonNull int[] grantResults) {
        Timber.d("onRequestPermissionsResult requestCode %s", requestCode);

        // Request code 1 is the only one handled; when the first permission was granted, the
        // template action runs for piece index 0.
        if (requestCode == 1) {
            if (grantResults.length > 0
                    && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                new PatternTemplateAction().execute(0);
            }
        }
    }

    /**
     * The order of the init calls matters: initModel creates the view model that initLiveData and
     * initViews read, so moving either of them before it would hit a null viewModel.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
       super.onViewCreated(view, savedInstanceState);

       Bundle args = getArguments();
       // Guava's checkNotNull throws a NullPointerException with the given message, so a fragment
       // opened without newInstance fails here instead of later.
       Preconditions.checkNotNull(args, "argumens is null");
       patternId = args.getString("idPattern");
       Preconditions.checkNotNull(patternId, "idPattern is null");

       // inicializace
       initModel();
       initLiveData();
       initViews();
       initMenu();

       // The ad is loaded ahead of time so a later click can show it without waiting; when
       // showAd() is false, no ad object is built.
       if (premiumAccessManager.showAd()) {
           interstitialAd = new QxInterstitialAd.Builder(requireContext())
                   .adUnitId(R.string.interstitial_pattern_cut)
                   .build();

           if (interstitialAd != null) {
               interstitialAd.load();
           } else {
               Timber.e("interstitialAd is null");
           }
       }

        logLayout(R.layout.fragment_pattern_cut_layout);
    }

    /**
     * Reads the block size, with defaultBlockSizeMm as the fallback, and passes it with the
     * pattern id to the factory. ViewModelProvider returns the view model already kept for this
     * fragment when there is one, for example after a device turn, so these arguments only count
     * on first creation.
     */
    @Override
    public void initModel() {
        float velikostBloku = preferences.getFloat("PREF_BLOCK_SIZE_MM", defaultBlockSizeMm());
        viewModel = new ViewModelProvider(this,
                new PatternCutViewModel.Factory(requireContext(),
                        patternId,
                        velikostBloku)).get(PatternCutViewModel.class);
    }

    /**
     * Each observer is tied to the view lifecycle owner, so updates stop once the view is
     * destroyed and binding has been set to null in onDestroyView.
     */
    @Override
    public void initLiveData() {
        viewModel.live.getQuiltBlock().observe(getViewLifecycleOwner(), new PatternsObserver(this, 0));
        viewModel.live.getBitmap().observe(getViewLifecycleOwner(), new BitmapObserver(this, 0));
        viewModel.live.getPieces().observe(getViewLifecycleOwner(), new PiecesObserver(this, 0));
        viewModel.live.getPDFName().observe(getViewLifecycleOwner(), new PdfNameObserver(this));
    }

    /**
     * Tying the provider to the view lifecycle at RESUMED shows the help menu only while the
     * fragment is resumed and removes it automatically afterwards.
     */
    @Override
    public void initMenu() {
        requireActivity().addMenuProvider(new HelpMenuProvider(), getViewLifecycleOwner(), Lifecycle.State.RESUMED);
    }

    @Override
    public void initViews() {

        binding.setModel(viewModel);

        displayActionBarHamburgerIcon();

        // A second handle on the default preferences, the same store as the field filled in
        // onCreateView.
        SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());

        // The block count defaults to 1 and is pushed to the view model before the label shows the
        // same number.
        int pocetBloku = preferences.getInt("PREF_BLOCK_NUMBER", 1);
        viewModel.setPocetBloku(pocetBloku);
        binding.textViewNumberOfPatterns.setText(Integer.toString(pocetBloku));

        float velikostBloku = preferences.getFloat("PREF_BLOCK_SIZE_MM", defaultBlockSizeMm());
        // The view model builds the label text from the size in millimetres and the current unit.
        binding.textViewSizeFinished.setText(viewModel.createRozmerString(velikostBloku,  new MyPreference(requireContext()).getUnit()));

        binding.textViewSizeFinished.setOnClickListener(new PatternSizeClickListener(this));

        binding.textViewNumberOfPatterns.setOnClickListener(new MenuClickListener(this, 1));

        binding.textViewColorImage.setOnClickListener(this::onClickPatternColorImage);

        // inicializace rycyklerView
        binding.recyclerViewSeznamKusu.setLayoutManager(new LinearLayoutManager(requireContext()));

        // The switch appears only when the remote flag enables it. Its last state is read from
        // PREF_HST_STATE, defaulting to false, and when true it is also applied to the view model.
        if (QxFirebaseRemoteConfig.isPatternHstEnabled()) {

            binding.switchHst.setVisibility(View.VISIBLE);

            binding.switchHst.setOnCheckedChangeListener(new HstSwitchListener(this));
            boolean hst = preferences.getBoolean("PREF_HST_STATE", false);
            binding.switchHst.setChecked(hst);
            if (hst) viewModel.setShowHalfSquareTriangle(true, false);
        } else {
            binding.switchHst.setVisibility(View.GONE);
        }
    }

    /**
     * Decides how the color image PDF is made. With the remote flag on or a basic subscription, it
     * is created at once; with no ad object, it is also created at once. Otherwise the
     * interstitial is shown with a listener built around a new AdFlowState.
     */
    public void onClickPatternColorImage(View view) {

        AdFlowState adFlowState = new AdFlowState();
        // pro premium zobrazení fotky bez reklamy
        boolean isDebugAdActive = QxFirebaseRemoteConfig.getInstance().getBoolean("pattern_pdf_color_image_enabled");
        boolean isBasicSubscription = isBasicSubscription();

        if (isDebugAdActive || isBasicSubscription) {
            viewModel.createColorImagePDF();
        } else if (interstitialAd == null) {
            viewModel.createColorImagePDF();
        } else if (interstitialAd != null) {
            ColorPdfAdListener pdfAdListener = new ColorPdfAdListener(adFlowState);
            interstitialAd.show(requireActivity(), pdfAdListener);
        }
    }

    @Override
    public View onCreateView(@NotNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Fills binding and preferences before onViewCreated, whose init methods rely on both.
        binding = FragmentPatternCutLayoutBinding.inflate(inflater, container, false);
        preferences = PreferenceManager.getDefaultSharedPreferences(requireContext());
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing binding stops the fragment from holding the old view tree after the view is
        // destroyed; code that runs later must not touch binding.
        binding = null;
    }



    /**
     * Starts cutting for the piece at pieceIndex. It looks up the piece and takes the patch at the
     * piece's first patch index from quiltBlock. It then packs the patch's polygon and fill color,
     * with block size, piece count, block count and pattern id, into PieceCutFragment.Parameters
     * and navigates with them under the "params" key.
     */
    public final class PieceCutAction {
        public final PatternCutFragment fragment = PatternCutFragment.this;
        public int pieceIndex;
        public void cutPiece() {

            PatternCutFragment fragment = PatternCutFragment.this;
            try {

                // List.get throws for an index out of range rather than returning null; that case
                // ends in the catch block, while the null check covers null entries.
                PieceUI piece = fragment.pieces.get(pieceIndex);
                if (piece == null) {
                    Timber.e("onClickPieceCut piece is null");
                    return;
                }

                int patchIndex = piece.indexOfFirstPatch();
                Patch patch = fragment.quiltBlock.getPatchList().get(patchIndex);
                if (patch == null) {
                    Timber.e("onClickPieceCut patch is null");
                    return;
                }

                PieceCutFragment.Parameters p = new PieceCutFragment.Parameters(patch.getPolygon(),
                        patch.getFillColor(),
                        fragment.viewModel.getVelikostBloku(),
                        piece.getPocetDilu(),
                        fragment.viewModel.getPocetBloku(),
                        fragment.patternId);

                Bundle bundle = new Bundle();
                bundle.putParcelable("params", p);

                fragment.navigate(R.id.action_patternDetailFragment_to_patchCutFragment, bundle);
            } catch (Exception exception) {
                // Any failure, including an out-of-range index or a missing pieces list, is
                // reported to Crashlytics instead of crashing the screen.
                QxFirebaseCrashlytics.recordException(exception);
            }
        }
    }

    /**
     * Otevirání kroje.
     */


    public final class PatternTemplateAction {
        public final PatternCutFragment fragment = PatternCutFragment.this;

        public int pieceIndex;

        /**
         * Stores the index. It creates the template PDF for that piece at once when the remote
         * flag is on or the user has a basic subscription. Otherwise it wraps itself in a
         * TemplateCreateTask and hands that task to an InterstitialCallback while the ad is shown.
         */
        public void execute(int index) {

            Timber.d("Patch template execute %s", index);

            pieceIndex = index;

            Timber.d("Patch template checkLimit");
            boolean isDebugAdActive = QxFirebaseRemoteConfig.isPatternPdfTemplateEnabled();
            boolean isBasicSubscription = isBasicSubscription();

            if (isDebugAdActive || isBasicSubscription) {
                Timber.d("Patch template createTemplate");
                Timber.d("Patch template createTemplate");
                viewModel.createTemplatePdf(pieces.get(pieceIndex));
            } else {
                Timber.d("Patch template showInterstitialAd");
                TemplateCreateTask templateCreateTask = new TemplateCreateTask(this);
                if (interstitialAd != null) {
                    interstitialAd.show(requireActivity(), new InterstitialCallback(PatternCutFragment.this, templateCreateTask));
                }
            }
        }

    }

    /**
     * Menu fragmentu.
     */
    public final class HelpMenuProvider implements MenuProvider {
        @Override
        public void onCreateMenu(@NonNull Menu menu, @NonNull MenuInflater menuInflater) {
            Timber.i("onCreateMenu PatternCutFragment");
            menuInflater.inflate(R.menu.pattern_cut_fragment_menu, menu);
        }

        /**
         * Only the help item is handled; returning false for any other item lets the other menu
         * providers and the activity process it.
         */
        @Override
        public boolean onMenuItemSelected(@NonNull MenuItem menuItem) {
            int itemId = menuItem.getItemId();
            if (itemId == R.id.menu_item_help) {
                showHelp(R.raw.pattern_cut);
                return true;
            }
            return false;
        }
    }

    /**
     * Holds its own list of pieces, which starts empty and is the only source for getItemCount and
     * binding; it is separate from the fragment's pieces field.
     */
    public final class PieceAdapter extends RecyclerView.Adapter<PieceAdapter.PieceViewHolder> {

        public final ArrayList<PieceUI> pieces = new ArrayList<>();
        public final PatternCutFragment fragment = PatternCutFragment.this;

        @NonNull
        @Override
        public PieceViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            FragmentPatternCutListItemBinding binding = FragmentPatternCutListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
            PatternCutViewModel model = viewModel;
            return new PieceViewHolder(binding);
        }

        /**
         * Rebinds every view for the piece at this position, replacing the listeners a recycled
         * holder carried. The data binding gets the fragment's view lifecycle owner so LiveData in
         * the item can update the row.
         */
        @Override
        public void onBindViewHolder(@NonNull PieceViewHolder holder, int position) {
            PieceUI piece = pieces.get(position);
            FragmentPatternCutListItemBinding binding = holder.binding;
            binding.setItem(piece);
            binding.setLifecycleOwner(fragment().getViewLifecycleOwner());
            binding.imageViewPiece.setOnClickListener(new PieceImageClickListener(holder, piece));
            binding.toggleButtonShow.setChecked(piece.isShowPart());
            binding.toggleButtonShow.setOnCheckedChangeListener(new PieceShowCheckListener(holder));
            binding.toggleButtonShow.setChecked(piece.isShowPart());
            binding.textViewTemplate.setOnClickListener(new TemplateClickListener(holder, 1));
            binding.textViewCutting.setOnClickListener(new CuttingOrZoomClickListener(holder, 0));
        }

        @Override
        public int getItemCount() {
            return pieces.size();
        }

        private PatternCutFragment fragment() {
            return PatternCutFragment.this;
        }

        /**
         * Keeps the inflated item binding so onBindViewHolder can reach the row's views without
         * lookups.
         */
        public final class PieceViewHolder extends RecyclerView.ViewHolder {

            public final FragmentPatternCutListItemBinding binding;
            public final PieceAdapter adapter = PieceAdapter.this;

            public PieceViewHolder(@NonNull FragmentPatternCutListItemBinding binding) {
                super(binding.getRoot());
                this.binding = binding;
            }
        }
    }

    /**
     * Carries only a reference to the enclosing fragment; each color image click creates a new one
     * and gives it to the ad listener.
     */
    @Deprecated
    public final class AdFlowState {
        public final PatternCutFragment fragment = PatternCutFragment.this;
    }
}
