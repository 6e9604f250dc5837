/*
 * Hosts the block editor screen: it reads the "source" and "value" arguments, builds a
 * BlockEditorViewModel through its factory, wraps the layout's editor view in a
 * BlockEditorPresenter and observes the model's live data. onViewCreated fixes the setup order
 * (ads, model, menu, views, live data), and everything after initModel dereferences viewModel with
 * !!, so the model must exist first. User actions reach MyEventHandler through data binding and
 * are forwarded to viewModel.action. Rotate, replay and save first show an interstitial ad unless
 * isBasicSubscription is set. The palette, color and auto-close mode are remembered in
 * SharedPreferences named after screenName.
 */
package cz.belremex.quiltcat.ui.patterneditor2

import android.app.ActivityOptions
import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AnimationUtils
import android.widget.ImageView
import android.widget.PopupMenu
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.annotation.VisibleForTesting
import androidx.core.view.MenuProvider
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.Navigation
import cz.belremex.quiltcat.R
import cz.belremex.quiltcat.data.firebase.QxFirebaseAnalytics
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics
import cz.belremex.quiltcat.databinding.FragmentBlockEditorLayoutBinding
import cz.belremex.quiltcat.domain.usecase.PremiumAccessManager
import cz.belremex.quiltcat.ext.admob.AdMobReklama
import cz.belremex.quiltcat.ext.admob.QxInterstitialAd
import cz.belremex.quiltcat.ext.firebase.remoteconfig.QxFirebaseRemoteConfig
import cz.belremex.quiltcat.ui.base.FragmentScreen
import cz.belremex.quiltcat.ui.common.select_fabric.SelectFabricBottomSheetDialog
import cz.belremex.quiltcat.ui.patterneditor2.select_color.SelectColorBottomSheetDialog
import cz.belremex.quiltcat.ui.patterneditor2.select_grid.SelectGridBottomSheetDialog
import cz.belremex.quiltcat.ui.patterneditor2.select_palette.SelectPaletteBottomSheetDialog
import cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorPresenter
import cz.belremex.quiltcat.ui.patterneditor2.view.Shape
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeCircle
import cz.belremex.quiltcat.ui.patterneditor2.view.ShapeClickListener
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import org.jetbrains.annotations.TestOnly
import timber.log.Timber
import unnamed.ActualColorObserver
import unnamed.AutoCloseObserver
import unnamed.BaseFragment
import unnamed.BlockEditorMenuListener
import unnamed.ClearTask
import unnamed.ClickTracker
import unnamed.FabricSelectedListener
import unnamed.FragmentValueObserver
import unnamed.GlobalLayoutListener
import unnamed.GridSelectedListener
import unnamed.MessageObserver
import unnamed.PaletteSelectedListener
import unnamed.PreviewObserver
import unnamed.ProgressObserver
import unnamed.RotateLeftAdListener
import unnamed.RotateRightAdListener
import unnamed.RotationObserver
import unnamed.SaveAdListener
import unnamed.SelectedColorListener
import unnamed.SelectedCountObserver
import unnamed.ShapesObserver
import unnamed.TemplateClickListener

/**
 * Hilt fills premiumAccessManager, which initAds and MyEventHandler.visibleAd consult to decide
 * whether any interstitial is loaded and whether the ad view is shown.
 */
@AndroidEntryPoint
class BlockEditorFragment : BaseFragment() {

    @Inject
    lateinit var premiumAccessManager: PremiumAccessManager

    /**
     * Both come from the fragment arguments and may be null; initViews treats source equal to
     * Source.DATA with a null value as a request to start a new block.
     */
    var source: String? = null
    var value: String? = null
    /**
     * Non-null only between onCreateView and onDestroyView, so every binding!! access assumes the
     * view hierarchy currently exists.
     */
    @JvmField var binding: FragmentBlockEditorLayoutBinding? = null
    @JvmField var viewModel: BlockEditorViewModel? = null
    /**
     * Assigned in initViews; editorWidth, editorHeight and the zoom handlers throw a
     * NullPointerException if they run before that.
     */
    @JvmField var presenter: BlockEditorPresenter? = null
    /**
     * Opened in initViews and reused by applyAutoClose to store the chosen auto-close mode.
     */
    var preferences: SharedPreferences? = null
    /**
     * Defaults to "base" when nothing is stored and is handed to the color dialog so it can offer
     * colors from this palette.
     */
    var paletteId: String? = null
    /**
     * When it is still null for a new block, initViews asks for a grid in a dialog; when it is
     * already set, for example through setGridId, the grid is applied directly.
     */
    @JvmField
    var gridId: String? = null
    /**
     * Stays null when premiumAccessManager.showAd() is false; the handlers below then run their
     * action directly through the ?: run fallback.
     */
    var interstitialAd: QxInterstitialAd? = null

    val editorWidth: Int
        get() = presenter!!.width

    val editorHeight: Int
        get() = presenter!!.height

    /**
     * Takes the shorter side of the editor, e.g. a 1080 by 1500 presenter gives 1080.
     */
    val editorSize: Int
        get() = minOf(editorWidth, editorHeight)

    @VisibleForTesting
    @TestOnly
    fun getModel(): BlockEditorViewModel {
        // Throws instead of returning null so a test that reads the model before initModel fails
        // at once.
        return viewModel ?: throw IllegalStateException("Model is null")
    }

    override fun getScreenName(): String {
        return "Block Editor"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Arguments are mandatory because source and value drive model creation; newInstance and
        // both openFragment variants always supply them.
        if (arguments == null) throw NullPointerException("Arguments are null")

        if (arguments != null) {
            // getString yields null for a missing key, so either field can stay null here.
            source = requireArguments().getString("source")
            value = requireArguments().getString("value")
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = FragmentBlockEditorLayoutBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding keeps the fragment from holding views that were already destroyed
        // while the fragment itself lives on.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Order matters: initViews uses viewModel, and initLiveData observers can update views
        // that initViews has just prepared.
        initAds()
        initModel()
        initMenu()
        initViews()
        initMenu()
        initLiveData()
    }

    /**
     * The interstitial is loaded here, up front, so it can already be loaded when a handler later
     * tries to show it; without ads it stays null.
     */
    fun initAds() {
        AdMobReklama.setAdView(this, binding!!.adViewBlockEditor)

        if (!premiumAccessManager.showAd()) {
            return
        }

        interstitialAd = QxInterstitialAd.Builder(requireContext())
            .adUnitId(R.string.interstitial_pattern_cut)
            .build()
        interstitialAd?.load()
    }

    /**
     * Each observer is bound to viewLifecycleOwner, so it stops receiving updates when the view is
     * destroyed and binding becomes null.
     */
    override fun initLiveData() {
        viewModel!!.live.shapes().observe(viewLifecycleOwner, ShapesObserver(this))
        viewModel!!.live.rotation().observe(viewLifecycleOwner, RotationObserver(this))
        viewModel!!.live.actualColor().observe(viewLifecycleOwner, ActualColorObserver(this))
        viewModel!!.live.message().observe(viewLifecycleOwner, MessageObserver(this))
        viewModel!!.live.selectionMode().observe(viewLifecycleOwner, FragmentValueObserver(this, 0))
        viewModel!!.live.preview().observe(viewLifecycleOwner, PreviewObserver(this))
        viewModel!!.live.autoClose().observe(viewLifecycleOwner, AutoCloseObserver(this, 0))
        viewModel!!.live.progress().observe(viewLifecycleOwner, ProgressObserver(this, 0))
        viewModel!!.live.selectedCount().observe(viewLifecycleOwner, SelectedCountObserver(this))
    }

    /**
     * The provider captures isBasicSubscription at this moment, so the shop item's visibility
     * follows that value until the menu is set up again; viewLifecycleOwner removes the provider
     * with the view.
     */
    override fun initMenu() {
        // Pro znovunacteni menu
        requireActivity().invalidateOptionsMenu()
        val optionsMenuProvider = OptionsMenuProvider(isBasicSubscription)
        requireActivity().addMenuProvider(optionsMenuProvider, viewLifecycleOwner)
    }

    /**
     * ViewModelProvider scoped to this fragment returns the same model when the view is
     * re-created, so the factory's context, source and value only matter on first creation.
     */
    override fun initModel() {
        val factory = BlockEditorViewModel.Factory(
            requireContext(), source, value
        )
        viewModel = ViewModelProvider(this, factory)[BlockEditorViewModel::class.java]
    }

    @Suppress("LongMethod")
    override fun initViews() {
        displayActionBarBackArrowIcon()

        binding!!.blockEditorView.invalidate()
        presenter = BlockEditorPresenter(binding!!.blockEditorView, requireContext()).apply {}

        val blockEditorView = binding!!.blockEditorView
        // check throws an IllegalStateException if the tree observer is already dead, instead of
        // silently registering nothing.
        blockEditorView.viewTreeObserver.run {
            check(this.isAlive) { "ViewTreeObserver is not alive" }
            this.addOnGlobalLayoutListener(GlobalLayoutListener(this@BlockEditorFragment, blockEditorView))
        }

        // Circle shapes are grid points and go to clickOnGridPoint, while every other shape goes
        // to onShapeClick; the model's Boolean result is returned to the presenter.
        presenter = BlockEditorPresenter(binding!!.blockEditorView, requireContext()).apply {
            setShapeTouchListener(object : ShapeClickListener {
                override fun onShapeClick(shape: Shape): Boolean {
                    analytics.logClickButton(fragment, "shape_click")
                    Timber.d("onShapeClick %s", shape.javaClass.simpleName)
                    if (shape is ShapeCircle) {
                        Timber.d("Klinuti na bod gridu %s", shape.toString())
                        return viewModel!!.clickOnGridPoint(requireContext(), shape)
                    }
                    return viewModel!!.onShapeClick(requireContext(), shape)
                }

                override fun onShapeLongClick(shape: Shape): Boolean {
                    Timber.d("BlockEditorFragment onShapeLongClick not implemented %s", shape.javaClass.simpleName)
                    return true
                }

                override fun onShapeMove(shape: Shape, event: MotionEvent?): Boolean {
                    Timber.i("BlockEditorFragment onShapeMove not implemented %s", shape.javaClass.simpleName)
                    return true
                }

                override fun onShapeMoveEnd(shape: Shape): Boolean {
                    Timber.e("BlockEditorFragment onShapeMoveEnd not implemented %s", shape.javaClass.simpleName)
                    return true
                }
            })
        }

        // A new block starts with a grid choice; the dialog is not cancelable, so the user has to
        // pick one before editing, and GridSelectedListener receives the pick.
        if (Source.DATA == source && value == null) {
            setTitle(R.string.new_block)
            if (gridId == null) {
                SelectGridBottomSheetDialog.newInstance().apply {
                    this.isCancelable = false
                    this.setSubscriber(isBasicSubscription)
                    this.setOnGridSelectedListener(GridSelectedListener(this@BlockEditorFragment))
                }.show(childFragmentManager, "SelectGridBottomSheetDialog")
            } else {
                viewModel!!.action.setGrid(requireContext(), gridId!!)
            }
        }

        Timber.d(
            "isAutoCloseEnabled %b",
            QxFirebaseRemoteConfig.isAutoCloseEnabled()
        )

        // Remote config switches the whole auto-close group (label plus the three shape rows)
        // between visible and gone.
        if (QxFirebaseRemoteConfig.isAutoCloseEnabled()) {
            binding!!.textViewAutoClose.visibility = View.VISIBLE
            binding!!.linearLayoutAutoClose3.visibility = View.VISIBLE
            binding!!.linearLayoutAutoClose4.visibility = View.VISIBLE
            binding!!.linearLayoutAutoClose5.visibility = View.VISIBLE
        } else {
            binding!!.textViewAutoClose.visibility = View.GONE
            binding!!.linearLayoutAutoClose3.visibility = View.GONE
            binding!!.linearLayoutAutoClose4.visibility = View.GONE
            binding!!.linearLayoutAutoClose5.visibility = View.GONE
        }

        // The "free" icon variants are the default; the plain ones replace them when the user
        // subscribes or when auto-close shows no ad, which matches the ad checks in
        // applyAutoClose.
        binding!!.iconAutoClose3.setImageResource(R.drawable.triangle_outline_grey_free)
        binding!!.iconAutoClose4.setImageResource(R.drawable.square_outline_grey_free)
        binding!!.iconAutoClose5.setImageResource(R.drawable.pentagon_outline_gray_free)

        // Pokud je kupena plna verze, nema smysl ukazovat free
        // nebo pokud je zprovozno auto-zavirani bez reklamy
        if (isBasicSubscription || !QxFirebaseRemoteConfig.isAutoCloseAds()) {
            binding!!.iconAutoClose3.setImageResource(R.drawable.triangle_outline_grey)
            binding!!.iconAutoClose4.setImageResource(R.drawable.square_outline_grey)
            binding!!.iconAutoClose5.setImageResource(R.drawable.pentagon_outline_gray)
        }

        // The layout reads model and handler directly, so both must be set before
        // executePendingBindings applies them immediately.
        binding!!.model = viewModel
        binding!!.lifecycleOwner = viewLifecycleOwner
        binding!!.handler = MyEventHandler()
        binding!!.executePendingBindings()

        val selectionModePopupMenu = PopupMenu(requireContext(), binding!!.iconSelectionMode)
        selectionModePopupMenu.inflate(R.menu.block_editor_fragment_mode_context_menu)
        selectionModePopupMenu.setOnMenuItemClickListener(BlockEditorMenuListener(this))

        // Vynuceni zobrazeni ikon v popup menu
        try {
            for (field in selectionModePopupMenu.javaClass.declaredFields) {
                if ("mPopup" == field.name) {
                    field.isAccessible = true
                    val menuPopupHelper = field[selectionModePopupMenu]
                    val classPopupHelper = Class.forName(menuPopupHelper.javaClass.name)
                    val setForceIcons = classPopupHelper.getMethod("setForceShowIcon", Boolean::class.javaPrimitiveType)
                    setForceIcons.invoke(menuPopupHelper, true)
                    break
                }
            }
        } catch (e: Exception) {
            Timber.e(e, "Nepodarilo se nastavit ikony do popup menu")
        }

        binding!!.iconSelectionMode.setOnClickListener(TemplateClickListener(selectionModePopupMenu, 0))

        // Pamatu si posledni vlasntnosti
        preferences = requireContext().getSharedPreferences(screenName, Context.MODE_PRIVATE)
        // First run falls back to the "base" palette and Color.RED, and both are pushed into the
        // model before the bindings are flushed again.
        paletteId = preferences!!.getString("paletteId", "base")
        viewModel!!.action.setPalette(paletteId)
        val color = preferences!!.getInt("color", Color.RED)
        viewModel!!.action.setColor(color)

        binding!!.executePendingBindings()

        // The stored auto-close mode, default 0, is restored only for subscribers, matching
        // applyAutoClose, which also stores it only for them.
        if (isBasicSubscription) {
            val closeMode = preferences!!.getInt("autoClose", 0)
            viewModel!!.action.autoClose(closeMode)
        }
    }

    @VisibleForTesting
    @TestOnly
    fun setGridId(id: String?) {
        Timber.w("Nastaveni gridu %s pro testovani", id)
        gridId = id
    }

    companion object {
        @JvmStatic
        fun openFragment(screen: FragmentScreen, source: String, sourceId: String?) {
            val extras = Bundle()

            extras.putString("source", source)
            extras.putString("value", sourceId)

            try {
                val v = screen.view
                if (v != null) {
                    Navigation.findNavController(v).navigate(R.id.blockEditorFragment, extras)
                } else {
                    Timber.e("Navigate nemá k dispozici view")
                }
            } catch (e: Exception) {
                QxFirebaseCrashlytics.recordException(e)
            }
        }

        @JvmStatic
        fun openFragment(screen: FragmentScreen, source: String, sourceId: String?, view: ImageView?) {
            val extras: Bundle? = if (view != null) {
                ActivityOptions.makeSceneTransitionAnimation(
                    screen.requireActivity(), view, "image"
                ).toBundle()
            } else {
                Bundle()
            }

            extras!!.putString("source", source)
            extras.putString("value", sourceId)

            Navigation.findNavController(screen.requireView()).navigate(R.id.blockEditorFragment, extras)
        }

        @JvmStatic
        fun newInstance(source: String?, sourceId: String?): BlockEditorFragment {
            val fragment = BlockEditorFragment()
            val flashcardBundle = Bundle()
            flashcardBundle.putString("source", source)
            flashcardBundle.putString("value", sourceId)
            fragment.arguments = flashcardBundle
            return fragment
        }
    }

    /**
     * Values expected in the "source" argument; initViews compares against DATA to detect a new
     * block.
     */
    object Source {
        const val DATA = "data"
        const val JSON = "json"
    }

    /**
     * Supplies the editor's options menu; the subscription flag is fixed when initMenu creates the
     * provider.
     */
    inner class OptionsMenuProvider(val basicSubscription: Boolean) : MenuProvider {

        override fun onCreateMenu(menu: Menu, menuInflater: MenuInflater) {
            // Clearing first makes the inflated editor menu replace whatever items the menu
            // already held.
            menu.clear()
            menuInflater.inflate(R.menu.block_editor_fragment_menu, menu)
        }

        override fun onMenuItemSelected(menuItem: MenuItem): Boolean {
            when (menuItem.itemId) {
                R.id.menu_item_help -> {
                    showHelp(R.raw.block_editor)
                    return true
                }

                R.id.menu_item_shop -> {
                    navigate(R.id.shopFragment)
                    return true
                }
            }
            // Returning false for unhandled ids lets other menu providers or the activity process
            // the item.
            Timber.e("BlockEditorFragment: unknown menu item selected: %s", menuItem.itemId)
            return false
        }

        override fun onPrepareMenu(menu: Menu) {
            super.onPrepareMenu(menu)
            // The shop item is shown exactly when basicSubscription is true.
            menu.findItem(R.id.menu_item_shop).isVisible = basicSubscription
        }
    }

    @Suppress("TooManyFunctions")
    inner class MyEventHandler {

        /**
         * Returns a visibility constant so the layout can bind it directly, e.g. View.GONE when
         * showAd() is false.
         */
        fun visibleAd(): Int = if (premiumAccessManager.showAd()) View.VISIBLE else View.GONE

        fun startClickAnimation(view: View) {
            val animation = AnimationUtils.loadAnimation(requireContext(), R.anim.button_click_animation)
            view.startAnimation(animation)
        }

        /**
         * Trace for closeMode 4: autoClose(4) runs first, and subscribers store 4 under
         * "autoClose" even when the call fails; on failure the message toast appears and nothing
         * more happens. The ad is shown only when remote config enables auto-close ads and the
         * user is not subscribed, and the mode is already applied before the ad, so its listener
         * adds nothing.
         */
        fun applyAutoClose(view: View, closeMode: Int, @StringRes message: Int) {
            analytics.logClickButton(fragment, "auto_close_$closeMode")

            startClickAnimation(view)

            Timber.d("onMenuAutoClose")
            val isOk = viewModel!!.action.autoClose(closeMode)
            if (isBasicSubscription) {
                preferences!!.edit().putInt("autoClose", closeMode).apply()
            }

            if (!isOk) {
                Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
                return
            }

            if (!QxFirebaseRemoteConfig.isAutoCloseAds()) {
                return
            }

            if (isBasicSubscription) {
                return
            }

            interstitialAd?.show(
                requireActivity(),
                object : QxInterstitialAd.InterstitialAdListener {
                    override fun onAdImpression() {
                    }
                }

            )
        }

        fun onMenuSelectionMode(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "selection_mode", this, view)
            // Ignoruj
            Timber.e("onMenuSelectionMode")
        }

        /**
         * Subscribers rotate immediately. Otherwise the ad is shown with RotateLeftAdListener, and
         * when interstitialAd is null the safe call yields null, so the run block rotates without
         * an ad.
         */
        fun onMenuRotateLeft(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "rotate_left", this, view)

            Timber.d("onMenuRotateLeft")

            if (isBasicSubscription) {
                viewModel!!.action.rotateLeft(requireContext())
                return
            }

            interstitialAd?.show(
                requireActivity(),
                RotateLeftAdListener(this@BlockEditorFragment)
            ) ?: run {
                Timber.i("InterstitialAd is null")
                viewModel!!.action.rotateLeft(requireContext())
            }
        }

        /**
         * Mirrors onMenuRotateLeft with the right rotation and its own ad listener.
         */
        fun onMenuRotateRight(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "rotate_right", this, view)

            Timber.d("onMenuRotateRight")

            if (isBasicSubscription) {
                viewModel!!.action.rotateRight(requireContext())
                return
            }

            interstitialAd?.show(
                requireActivity(),
                RotateRightAdListener(this@BlockEditorFragment)
            ) ?: run {
                Timber.i("InterstitialAd is null")
                viewModel!!.action.rotateRight(requireContext())
            }
        }


        fun onMenuActualColor(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "actual_color", this, view)

            Timber.d("onMenuActualColor")
            // The dialog receives the current paletteId, and SelectedColorListener reports the
            // choice back to this fragment.
            SelectColorBottomSheetDialog.newInstance().apply {
                this.paletteId = this@BlockEditorFragment.paletteId
                this.setOnSelectedColorListener(SelectedColorListener(this@BlockEditorFragment, 0))
                this.show(this@BlockEditorFragment.childFragmentManager, "SelectColorBottomSheetDialog")
            }
        }

        fun onMenuPreview(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "preview", this, view)

            Timber.d("onMenuPreview")
            viewModel!!.action.previewBlock(view.context)
        }

        /**
         * Without a subscription the replay starts from the ad's onAdImpression callback; with no
         * loaded ad object it starts directly.
         */
        fun onMenuPlay(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "play", this, view)

            Timber.d("onMenuPlay")

            if (isBasicSubscription) {
                viewModel!!.action.replayBlock(view.context)
                return
            }

            interstitialAd?.show(
                requireActivity(),
                object : QxInterstitialAd.InterstitialAdListener {
                    override fun onAdImpression() {
                        viewModel!!.action.replayBlock(view.context)
                    }
                }
            ) ?: run {
                Timber.i("InterstitialAd is null")
                viewModel!!.action.replayBlock(view.context)
            }
        }

        fun onMenuSelectColor(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "select_color", this, view)

            Timber.d("onMenuSelectColor")
            viewModel!!.action.selectSelectedColor()
        }

        fun onMenuClearSelection(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "clear_selection", this, view)

            Timber.d("onMenuClearSelection")
            viewModel!!.action.clearSelection()
        }

        fun onMenuInvertSelection(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "invert_selection", this, view)

            Timber.d("onMenuInvertSelection")
            viewModel!!.action.invertSelection()
        }

        /**
         * Uses the clicked view's context, which belongs to this fragment's hosting activity.
         */
        fun onMenuApplyColorToSelected(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "apply_color_to_selected", this, view)

            Timber.d("onMenuApplyColorToSelected")
            viewModel!!.action.applyColorToSelected(view.context)
        }

        /**
         * The fabric is picked in a bottom sheet, and FabricSelectedListener reports the result
         * back to this fragment.
         */
        fun onMenuApplyFabricToSelectedColor(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "apply_fabric_to_selected_color", this, view)

            Timber.d("onMenuApplyFabricToSelectedColor")
            SelectFabricBottomSheetDialog.newInstance().apply {
                this.setOnFabricSelectedListener(FabricSelectedListener(this@BlockEditorFragment))
                this.show(this@BlockEditorFragment.childFragmentManager, "SelectFabricBottomSheetDialog")
            }
        }

        /**
         * The three auto-close buttons differ only in the side count (3, 4 or 5) and the message
         * shown when the model refuses the mode.
         */
        fun onMenuAutoClose3(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "auto_close_triange", this, view)

            Timber.d("onMenuAutoClose3")
            applyAutoClose(view, 3, R.string.auto_close_3)
        }

        fun onMenuAutoClose4(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "auto_close_square", this, view)

            Timber.d("onMenuAutoClose4")
            applyAutoClose(view, 4, R.string.auto_close_4)
        }

        fun onMenuAutoClose5(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "auto_close_pentagon", this, view)

            Timber.d("onMenuAutoClose5")
            applyAutoClose(view, 5, R.string.auto_close_5)
        }

        /**
         * Subscribers save immediately with a ClearTask for this fragment; others go through
         * SaveAdListener, or save directly when no interstitial exists.
         */
        fun onMenuSave(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "save", this, view)

            Timber.d("onMenuSave")

            if (isBasicSubscription) {
                viewModel!!.action.saveBlock(requireActivity(), ClearTask(this@BlockEditorFragment, 0))
                return
            }

            interstitialAd?.show(
                requireActivity(),
                SaveAdListener(this@BlockEditorFragment)
            ) ?: run {
                Timber.i("InterstitialAd is null")
                viewModel!!.action.saveBlock(requireActivity(), ClearTask(this@BlockEditorFragment, 0))
            }
        }

        fun onMenuSaveAs(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "save_as", this, view)

            Timber.e("onMenuSaveAs not implemented")
        }

        fun onMenuSelectPalette(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "select_palette", this, view)

            Timber.d("onMenuSelectPalette")
            // The dialog is told the subscription state and returns the chosen palette through
            // PaletteSelectedListener.
            SelectPaletteBottomSheetDialog.newInstance().apply {
                this.setSubscription(isBasicSubscription)
                this.setOnPaletteSelectedListener(PaletteSelectedListener(this@BlockEditorFragment))
                this.show(this@BlockEditorFragment.childFragmentManager, "SelectPaletteBottomSheetDialog")
            }
        }

        fun onMenuZoomOut(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "zoom_out", this, view)

            Timber.d("onMenuZoomOut")
            // A factor below 1 zooms out and 1.1 in onMenuZoomIn zooms in; onMenuZoomReset
            // restores the presenter's default instead of stepping back.
            presenter!!.adjustZoomScale(0.9f)
        }

        fun onMenuZoomIn(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "zoom_in", this, view)

            Timber.d("onMenuZoomIn")
            presenter!!.adjustZoomScale(1.1f)
        }

        fun onMenuZoomReset(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "zoom_reset", this, view)

            Timber.d("onMenuZoomReset")
            presenter!!.resetZoom()
        }

        fun onMenuGroupSelected(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "group_selected", this, view)

            Timber.d("onMenuGroupSelected")
            // The "grouped" toast is shown whatever groupSelected did, because the call's result
            // is not checked.
            viewModel!!.action.groupSelected()
            Toast.makeText(view.context, R.string.grouped, Toast.LENGTH_SHORT).show()
        }

        fun onMenuUngroup(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "ungroup", this, view)

            Timber.d("onMenuUngroup")

            // As with grouping, the "ungrouped" toast follows unconditionally.
            viewModel!!.action.ungroup()
            Toast.makeText(view.context, R.string.ungrouped, Toast.LENGTH_SHORT).show()
        }

        fun onMenuSelectionRemove(view: View) {
            ClickTracker.track(this@BlockEditorFragment, analytics, "selection_remove", this, view)

            Timber.d("onMenuSelectionRemove")
            // Forwards to the model with no arguments, so the model's own state defines which
            // selection is removed.
            viewModel!!.action.removeSelection()
        }
    }
}
