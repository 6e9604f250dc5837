/*
 * Binds the block editor layout to a BlockEditorViewModel and a
 * BlockEditorFragment.MyEventHandler. The constructor looks up the layout's views once. After
 * that, setters and LiveData callbacks set bits in mDirtyFlags and request a rebind, and
 * executeBindings reads and clears those bits and updates only the views whose inputs changed. The
 * handler supplies the ad view's visibility and the click target of every toolbar entry, through
 * listener objects that are reused. The model supplies a subscriber flag that picks icon
 * drawables, plus four observed LiveData values (selected count, piece list, selected colour
 * count, selected group) that decide which toolbar entries are visible. Each change to mDirtyFlags
 * in this class after construction is made while holding a lock on the binding itself.
 */
package cz.belremex.quiltcat.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.lifecycle.LiveData;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment;
import cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel;
import cz.belremex.quiltcat.ui.patterneditor2.EditorPiece;

import java.util.List;

/**
 * Extends the layout's binding base class, which holds the view fields and the mHandler and mModel
 * variables that this class fills in and reads.
 */
public class FragmentBlockEditorLayoutBindingImpl extends FragmentBlockEditorLayoutBinding {

    /**
     * Maps view ids to slots 28–47 of the 48-slot bindings array. mapBindings fills these slots by
     * id, while slots 0–27 belong to views it finds by their binding tags.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        // Built once per class load and shared by every instance; entries are never changed after
        // this block.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pieChartImageView, 28);
        sViewsWithIds.put(R.id.grid_layout_toolbar_left, 29);
        sViewsWithIds.put(R.id.iconSelectionMode, 30);
        sViewsWithIds.put(R.id.textSelectionMode, 31);
        sViewsWithIds.put(R.id.iconSelectionOff, 32);
        sViewsWithIds.put(R.id.iconSelectColor, 33);
        sViewsWithIds.put(R.id.iconInvertSelection, 34);
        sViewsWithIds.put(R.id.iconColorSelected, 35);
        sViewsWithIds.put(R.id.iconActualFabric, 36);
        sViewsWithIds.put(R.id.iconRemoveSelected, 37);
        sViewsWithIds.put(R.id.iconGroupSelected, 38);
        sViewsWithIds.put(R.id.iconUngroup, 39);
        sViewsWithIds.put(R.id.block_editor_view, 40);
        sViewsWithIds.put(R.id.grid_layout_toolbar_right, 41);
        sViewsWithIds.put(R.id.iconActualColor, 42);
        sViewsWithIds.put(R.id.toolbar_bottom, 43);
        sViewsWithIds.put(R.id.textViewAutoClose, 44);
        sViewsWithIds.put(R.id.iconAutoClose3, 45);
        sViewsWithIds.put(R.id.iconAutoClose4, 46);
        sViewsWithIds.put(R.id.iconAutoClose5, 47);
    }
    // views
    @NonNull
    public final ImageView playImage;
    /**
     * rotateLeftImage, rotateRightImage and saveImage, like playImage, are kept in fields of this
     * class because executeBindings swaps their drawables depending on the subscriber flag.
     */
    @NonNull
    public final ImageView rotateLeftImage;
    @NonNull
    public final ImageView rotateRightImage;
    @NonNull
    public final ImageView saveImage;
    /**
     * Listener cache, one object per toolbar action. Each is created the first time a non-null
     * handler is bound and reused afterwards, so rebinding a new handler only swaps the target
     * inside each object.
     */
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl groupSelectedListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl1 autoClose3Listener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl2 saveListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl3 invertSelectionListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl4 selectionModeListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl5 applyFabricListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl6 rotateLeftListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl7 ungroupListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl8 autoClose5Listener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl9 selectPaletteListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl10 selectionRemoveListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl11 rotateRightListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl12 zoomResetListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl13 zoomOutListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl14 autoClose4Listener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl15 actualColorListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl16 playListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl17 clearSelectionListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl18 previewListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl19 selectColorListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl20 applyColorListener;
    public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl21 zoomInListener;
    // bits 0-3: observed live data, 4: handler, 5: model, 6: full rebind
    public long mDirtyFlags = -1L;

    /**
     * Called when an observed LiveData changes. localFieldId is the slot given to
     * updateLiveDataRegistration in executeBindings: 0 selected count, 1 piece list, 2 selected
     * colour count, 3 selected group.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeModelSelectedCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeModelPieceList((androidx.lifecycle.LiveData<java.util.List<cz.belremex.quiltcat.ui.patterneditor2.EditorPiece>>) object, fieldId);
            case 2 :
                return onChangeModelSelectedColorCount((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
            case 3 :
                return onChangeModelSelectedGroup((androidx.lifecycle.LiveData<java.lang.Integer>) object, fieldId);
        }
        // An unknown slot reports no change, so no rebind is requested for it.
        return false;
    }
    /**
     * LiveData changes arrive with fieldId 0; any other id is ignored and returns false. On a
     * match it sets bit 0x1, which is part of every mask that depends on the selected count, so
     * those visibilities are recomputed on the next pass.
     */
    private boolean onChangeModelSelectedCount(androidx.lifecycle.LiveData<java.lang.Integer> ModelSelectedCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Same pattern for the piece list: bit 0x2 reaches only the save and play visibility block
     * (mask 0x62), so a list change leaves selection entries and drawables untouched.
     */
    private boolean onChangeModelPieceList(androidx.lifecycle.LiveData<java.util.List<cz.belremex.quiltcat.ui.patterneditor2.EditorPiece>> ModelPieceList, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 marks the selected colour count; it belongs to masks 0x6d and 0x65, so the
     * actual-fabric entry is recomputed.
     */
    private boolean onChangeModelSelectedColorCount(androidx.lifecycle.LiveData<java.lang.Integer> ModelSelectedColorCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 marks the selected group, which feeds both the ungroup entry (mask 0x68) and the
     * group entry (mask 0x69).
     */
    private boolean onChangeModelSelectedGroup(androidx.lifecycle.LiveData<java.lang.Integer> ModelSelectedGroup, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * mapBindings walks root and fills a 48-slot array, finding views by tag or by the ids in
     * sViewsWithIds. The private constructor then casts each slot to its view type.
     */
    public FragmentBlockEditorLayoutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 48, null, sViewsWithIds));
    }
    /**
     * The 4 passed to super is the number of observable slots used with updateLiveDataRegistration
     * (0–3). Each cast assumes its slot holds that view type, so moving a view in the layout
     * without updating this list makes the cast throw during construction.
     */
    private FragmentBlockEditorLayoutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (com.google.android.gms.ads.AdView) bindings[1]
            , (cz.belremex.quiltcat.ui.patterneditor2.view.BlockEditorView) bindings[40]
            , (android.widget.GridLayout) bindings[29]
            , (android.widget.GridLayout) bindings[41]
            , (android.widget.ImageView) bindings[42]
            , (android.widget.ImageView) bindings[36]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.ImageView) bindings[47]
            , (android.widget.ImageView) bindings[35]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.ImageView) bindings[34]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.ImageView) bindings[30]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[39]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[44]
            , (android.widget.LinearLayout) bindings[43]
            );
        // Clearing each tag removes the marker mapBindings used to find the view, so the view's
        // tag no longer holds the binding marker.
        this.adViewBlockEditor.setTag(null);
        this.linearLayoutActualColor.setTag(null);
        this.linearLayoutActualFabric.setTag(null);
        this.linearLayoutAutoClose3.setTag(null);
        this.linearLayoutAutoClose4.setTag(null);
        this.linearLayoutAutoClose5.setTag(null);
        this.linearLayoutColorSelected.setTag(null);
        this.linearLayoutInvertSelection.setTag(null);
        this.linearLayoutPalette.setTag(null);
        this.linearLayoutPlay.setTag(null);
        this.linearLayoutPreview.setTag(null);
        this.linearLayoutRotateLeft.setTag(null);
        this.linearLayoutRotateRight.setTag(null);
        this.linearLayoutSave.setTag(null);
        this.linearLayoutSelectColor.setTag(null);
        this.linearLayoutSelectionGroup.setTag(null);
        this.linearLayoutSelectionMode.setTag(null);
        this.linearLayoutSelectionOff.setTag(null);
        this.linearLayoutSelectionRemove.setTag(null);
        this.linearLayoutSelectionUngroup.setTag(null);
        this.linearLayoutZoomIn.setTag(null);
        this.linearLayoutZoomOut.setTag(null);
        this.linearLayoutZoomReset.setTag(null);
        // The root layout in slot 0 gets no field; it only needs its tag cleared.
        android.widget.LinearLayout bboundView0 = (android.widget.LinearLayout) bindings[0];
        bboundView0.setTag(null);
        // Slots 10, 24, 6 and 8 hold the images whose drawables change with the subscriber flag.
        this.playImage = (android.widget.ImageView) bindings[10];
        this.playImage.setTag(null);
        this.saveImage = (android.widget.ImageView) bindings[24];
        this.saveImage.setTag(null);
        this.rotateRightImage = (android.widget.ImageView) bindings[6];
        this.rotateRightImage.setTag(null);
        this.rotateLeftImage = (android.widget.ImageView) bindings[8];
        this.rotateLeftImage.setTag(null);
        // setRootTag links root to this binding so the binding can be found again from the view.
        setRootTag(root);
        // Must run last, once every field is assigned, because it requests the first rebind, and
        // that rebind touches all these views.
        invalidateAll();
    }

    /**
     * Assigns 0x40 outright instead of OR-ing it in. The full-rebind bit is part of every mask
     * tested in executeBindings except 0x10000 and 0x1000000, and the pass sets those two itself
     * when it needs them, so older bits add nothing.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    /**
     * mDirtyFlags starts at -1, so a new binding reports pending work until its first
     * executeBindings clears the flags.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Setter keyed by variable id: 4 goes to setHandler and 6 goes to setModel. Any other id
     * leaves the binding unchanged and returns false. A value of the wrong type for a matching id
     * fails the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (4 == variableId) {
            setHandler((cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler) variable);
        }
        else if (6 == variableId) {
            setModel((cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the handler and sets bit 0x10, which drives the ad visibility and all click listeners
     * (mask 0x50). With a null handler every listener local stays null, so each entry's click
     * listener is cleared, and the ad view falls back to visibility 0, which is View.VISIBLE.
     */
    @Override
    public void setHandler(@Nullable cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler Handler) {
        this.mHandler = Handler;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(4);
        super.requestRebind();
    }
    /**
     * Stores the model and sets bit 0x20, which is in every model-dependent mask. On the next pass
     * the drawables and all visibilities are recomputed, and slots 0, 1 and 3 are registered
     * against the new model's live provider; slot 2 is registered only when the selected count is
     * above zero. A null model makes every count read as 0.
     */
    @Override
    public void setModel(@Nullable cz.belremex.quiltcat.ui.patterneditor2.BlockEditorViewModel Model) {
        this.mModel = Model;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(6);
        super.requestRebind();
    }

    /**
     * Applies pending changes in one pass: it first derives values, keyed to the dirty bits that
     * can affect them, and then writes to views only in the blocks whose masks match. Between
     * those phases, branch bits are OR-ed into the local dirtyFlags so that later blocks know
     * which way earlier conditions went.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a change that arrives while views
        // are being updated sets fresh bits and schedules another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Copying the variables to locals means one pass uses a single handler and model even if a
        // setter runs during it.
        BlockEditorFragment.MyEventHandler handler = mHandler;
        BlockEditorViewModel model = mModel;
        // These listener locals stay null unless a handler is present, and the null values are
        // then written to the views.
        OnClickListenerImpl handlerOnMenuGroupSelected = null;
        OnClickListenerImpl1 handlerOnMenuAutoClose3 = null;
        OnClickListenerImpl2 handlerOnMenuSave = null;
        OnClickListenerImpl3 handlerOnMenuInvertSelection = null;
        OnClickListenerImpl4 handlerOnMenuSelectionMode = null;
        OnClickListenerImpl5 handlerOnMenuApplyFabricToSelectedColor = null;
        OnClickListenerImpl6 handlerOnMenuRotateLeft = null;
        OnClickListenerImpl7 handlerOnMenuUngroup = null;
        OnClickListenerImpl8 handlerOnMenuAutoClose5 = null;
        OnClickListenerImpl9 handlerOnMenuSelectPalette = null;
        OnClickListenerImpl10 handlerOnMenuSelectionRemove = null;
        OnClickListenerImpl11 handlerOnMenuRotateRight = null;
        OnClickListenerImpl12 handlerOnMenuZoomReset = null;
        OnClickListenerImpl13 handlerOnMenuZoomOut = null;
        OnClickListenerImpl14 handlerOnMenuAutoClose4 = null;
        OnClickListenerImpl15 handlerOnMenuActualColor = null;
        OnClickListenerImpl16 handlerOnMenuPlay = null;
        OnClickListenerImpl17 handlerOnMenuClearSelection = null;
        OnClickListenerImpl18 handlerOnMenuPreview = null;
        OnClickListenerImpl19 handlerOnMenuSelectColor = null;
        OnClickListenerImpl20 handlerOnMenuApplyColorToSelected = null;
        OnClickListenerImpl21 handlerOnMenuZoomIn = null;
        // 0 equals View.VISIBLE, the ad view's state when there is no handler to supply one.
        int handlerVisibleAd = 0;

        // Mask 0x50 means the handler changed or a full rebind is pending. Each listener is
        // created only when first needed and then only repointed by setValue, so binding a new
        // handler allocates nothing.
        if ((dirtyFlags & 0x50L) != 0 && handler != null) {
            handlerOnMenuGroupSelected = (((groupSelectedListener == null) ? (groupSelectedListener = new OnClickListenerImpl()) : groupSelectedListener).setValue(handler));
            handlerOnMenuAutoClose3 = (((autoClose3Listener == null) ? (autoClose3Listener = new OnClickListenerImpl1()) : autoClose3Listener).setValue(handler));
            handlerOnMenuSave = (((saveListener == null) ? (saveListener = new OnClickListenerImpl2()) : saveListener).setValue(handler));
            handlerOnMenuInvertSelection = (((invertSelectionListener == null) ? (invertSelectionListener = new OnClickListenerImpl3()) : invertSelectionListener).setValue(handler));
            handlerOnMenuSelectionMode = (((selectionModeListener == null) ? (selectionModeListener = new OnClickListenerImpl4()) : selectionModeListener).setValue(handler));
            handlerOnMenuApplyFabricToSelectedColor = (((applyFabricListener == null) ? (applyFabricListener = new OnClickListenerImpl5()) : applyFabricListener).setValue(handler));
            handlerOnMenuRotateLeft = (((rotateLeftListener == null) ? (rotateLeftListener = new OnClickListenerImpl6()) : rotateLeftListener).setValue(handler));
            handlerOnMenuUngroup = (((ungroupListener == null) ? (ungroupListener = new OnClickListenerImpl7()) : ungroupListener).setValue(handler));
            handlerOnMenuAutoClose5 = (((autoClose5Listener == null) ? (autoClose5Listener = new OnClickListenerImpl8()) : autoClose5Listener).setValue(handler));
            handlerOnMenuSelectPalette = (((selectPaletteListener == null) ? (selectPaletteListener = new OnClickListenerImpl9()) : selectPaletteListener).setValue(handler));
            handlerOnMenuSelectionRemove = (((selectionRemoveListener == null) ? (selectionRemoveListener = new OnClickListenerImpl10()) : selectionRemoveListener).setValue(handler));
            handlerOnMenuRotateRight = (((rotateRightListener == null) ? (rotateRightListener = new OnClickListenerImpl11()) : rotateRightListener).setValue(handler));
            handlerOnMenuZoomReset = (((zoomResetListener == null) ? (zoomResetListener = new OnClickListenerImpl12()) : zoomResetListener).setValue(handler));
            handlerOnMenuZoomOut = (((zoomOutListener == null) ? (zoomOutListener = new OnClickListenerImpl13()) : zoomOutListener).setValue(handler));
            handlerOnMenuAutoClose4 = (((autoClose4Listener == null) ? (autoClose4Listener = new OnClickListenerImpl14()) : autoClose4Listener).setValue(handler));
            handlerOnMenuActualColor = (((actualColorListener == null) ? (actualColorListener = new OnClickListenerImpl15()) : actualColorListener).setValue(handler));
            handlerOnMenuPlay = (((playListener == null) ? (playListener = new OnClickListenerImpl16()) : playListener).setValue(handler));
            handlerOnMenuClearSelection = (((clearSelectionListener == null) ? (clearSelectionListener = new OnClickListenerImpl17()) : clearSelectionListener).setValue(handler));
            // visibleAd is read only in passes where the handler changed or a full rebind runs. A
            // later change in what it would return is not seen until the handler is set again or
            // invalidateAll runs.
            handlerVisibleAd = handler.visibleAd();
            handlerOnMenuPreview = (((previewListener == null) ? (previewListener = new OnClickListenerImpl18()) : previewListener).setValue(handler));
            handlerOnMenuSelectColor = (((selectColorListener == null) ? (selectColorListener = new OnClickListenerImpl19()) : selectColorListener).setValue(handler));
            handlerOnMenuApplyColorToSelected = (((applyColorListener == null) ? (applyColorListener = new OnClickListenerImpl20()) : applyColorListener).setValue(handler));
            handlerOnMenuZoomIn = (((zoomInListener == null) ? (zoomInListener = new OnClickListenerImpl21()) : zoomInListener).setValue(handler));
        }

        // Defaults apply when a block is skipped; the int 0 again equals View.VISIBLE.
        Drawable playDrawable = null;
        Drawable saveDrawable = null;
        Drawable rotateLeftDrawable = null;
        Drawable rotateRightDrawable = null;
        BlockEditorViewModel.LiveDataProvider modelLive = null;
        boolean selectedCountGreaterThanZero = false;
        boolean selectedCountGreaterThanOne = false;
        int selectionVisibility = 0;
        int selectColorVisibility = 0;
        int saveVisibility = 0;
        int playVisibility = 0;
        int ungroupVisibility = 0;
        LiveData<Integer> modelLiveSelectedGroup = null;
        Integer modelLiveSelectedGroupValue = null;

        // 0x6f covers every bit except the handler bit 0x10: any LiveData change, a new model, or
        // a full rebind. Example: if only the selected count changes, dirtyFlags is 0x1, so this
        // block runs, the 0x60 drawable block is skipped and the piece list is not read again.
        if ((dirtyFlags & 0x6fL) != 0) {

                // Drawables depend only on isSubscriber, which is not observed, so they are
                // recomputed only for a new model or a full rebind.
                if ((dirtyFlags & 0x60L) != 0) {
                    boolean modelIsSubscriber = false;
                    // A null model counts as a non-subscriber.
                    if (model != null) {
                        // read model.isSubscriber()
                        modelIsSubscriber = model.isSubscriber();
                    }
                    // The high bits OR-ed in here and below record which branch each condition
                    // took during this pass. 0x10000 and 0x1000000 later decide whether the
                    // selected colour count and the selected group are read.
                    if ((dirtyFlags & 0x60L) != 0) {
                        if (modelIsSubscriber) {
                                dirtyFlags |= 0x10005400L;
                        }
                        else {
                                dirtyFlags |= 0x8002A00L;
                        }
                    }

                    // Subscribers get the plain icons and everyone else gets the *_free variants;
                    // each drawable is loaded with its own image view's context.
                    playDrawable = ((modelIsSubscriber) ? (AppCompatResources.getDrawable(this.playImage.getContext(), R.drawable.play)) : (AppCompatResources.getDrawable(this.playImage.getContext(), R.drawable.play_free)));
                    saveDrawable = AppCompatResources.getDrawable(this.saveImage.getContext(), modelIsSubscriber ? R.drawable.content_save : R.drawable.content_save_free);
                    rotateLeftDrawable = ((modelIsSubscriber) ? (AppCompatResources.getDrawable(this.rotateLeftImage.getContext(), R.drawable.rotate_left)) : (AppCompatResources.getDrawable(this.rotateLeftImage.getContext(), R.drawable.rotate_left_free)));
                    rotateRightDrawable = ((modelIsSubscriber) ? (AppCompatResources.getDrawable(this.rotateRightImage.getContext(), R.drawable.rotate_right)) : (AppCompatResources.getDrawable(this.rotateRightImage.getContext(), R.drawable.rotate_right_free)));
                }

                // model.live is read whenever this block runs, because every LiveData below comes
                // from it. A null provider yields null LiveData and default values.
                if (model != null) {
                    // read model.live
                    modelLive = model.live;
                }

                // 0x6d means the selected count, selected colour count or selected group changed,
                // or the model changed or a full rebind is pending. All three decisions below need
                // the selected count.
                if ((dirtyFlags & 0x6dL) != 0) {
                    LiveData<Integer> modelLiveSelectedCount = null;
                    if (modelLive != null) {
                        modelLiveSelectedCount = modelLive.selectedCount();
                    }
                    // Registering slot 0 on every pass replaces the previous observation, so after
                    // a model swap only the new LiveData triggers onFieldChange.
                    updateLiveDataRegistration(0, modelLiveSelectedCount);
                    // safeUnbox turns a null value into 0, so a count that was never set hides the
                    // selection entries.
                    int selectedCount = ViewDataBinding.safeUnbox(modelLiveSelectedCount != null ? modelLiveSelectedCount.getValue() : null);

                    // The group entry needs a count above 1. Example: 3 selected gives true, which
                    // sets 0x1000000 and lets the later block read the selected group.
                    if ((dirtyFlags & 0x69L) != 0) {
                        selectedCountGreaterThanOne = (selectedCount > 1);
                        if ((dirtyFlags & 0x69L) != 0) {
                            if (selectedCountGreaterThanOne) {
                                    dirtyFlags |= 0x1000000L;
                            }
                            else {
                                    dirtyFlags |= 0x800000L;
                            }
                        }
                    }
                    // For the actual-fabric decision, a count above 0 sets 0x10000, and that bit
                    // is the only condition under which the selected colour count is read below.
                    if ((dirtyFlags & 0x65L) != 0) {
                        selectedCountGreaterThanZero = (selectedCount > 0);
                        if ((dirtyFlags & 0x65L) != 0) {
                            if (selectedCountGreaterThanZero) {
                                    dirtyFlags |= 0x10000L;
                            }
                            else {
                                    dirtyFlags |= 0x8000L;
                            }
                        }
                        if ((dirtyFlags & 0x61L) != 0) {
                            if (selectedCountGreaterThanZero) {
                                    dirtyFlags |= 0x4000000L;
                            }
                            else {
                                    dirtyFlags |= 0x2000000L;
                            }
                        }
                        // Only the hidden case is assigned; otherwise selectionVisibility keeps 0,
                        // View.VISIBLE. Example: a count of 0 hides the colour-selected, invert,
                        // selection-off and remove entries, and a count of 4 shows them.
                        if ((dirtyFlags & 0x61L) != 0 && !selectedCountGreaterThanZero) {
                            selectionVisibility = View.GONE;
                        }
                    }
                    // The select-colour entry shows only for a selected count of exactly 1: a
                    // count of 1 gives VISIBLE, and 0 or 2 give GONE.
                    if ((dirtyFlags & 0x61L) != 0) {
                        boolean selectedCountIsOne = (selectedCount == 1);
                        if ((dirtyFlags & 0x61L) != 0) {
                            if (selectedCountIsOne) {
                                    dirtyFlags |= 0x100000000L;
                            }
                            else {
                                    dirtyFlags |= 0x80000000L;
                            }
                        }
                        selectColorVisibility = ((selectedCountIsOne) ? (View.VISIBLE) : (View.GONE));
                    }
                }

                // 0x62 means the piece list changed, or the model changed or a full rebind is
                // pending. A null LiveData or a null list counts as 0 pieces.
                if ((dirtyFlags & 0x62L) != 0) {
                    LiveData<List<EditorPiece>> modelLivePieceList = null;
                    if (modelLive != null) {
                        modelLivePieceList = modelLive.getPieceList();
                    }
                    updateLiveDataRegistration(1, modelLivePieceList);
                    List<EditorPiece> modelLivePieceListValue = null;
                    if (modelLivePieceList != null) {
                        modelLivePieceListValue = modelLivePieceList.getValue();
                    }
                    int pieceCount = 0;
                    if (modelLivePieceListValue != null) {
                        pieceCount = modelLivePieceListValue.size();
                    }
                    // Example: 2 pieces show save (needs more than 0) but hide play (needs more
                    // than 2); 3 pieces show both.
                    boolean hasPieces = (pieceCount > 0);
                    boolean hasMoreThanTwoPieces = (pieceCount > 2);
                    if ((dirtyFlags & 0x62L) != 0) {
                        if (hasPieces) {
                                dirtyFlags |= 0x40000L;
                        }
                        else {
                                dirtyFlags |= 0x20000L;
                        }
                    }
                    if ((dirtyFlags & 0x62L) != 0) {
                        if (hasMoreThanTwoPieces) {
                                dirtyFlags |= 0x400000L;
                        }
                        else {
                                dirtyFlags |= 0x200000L;
                        }
                    }
                    saveVisibility = ((hasPieces) ? (View.VISIBLE) : (View.GONE));
                    playVisibility = ((hasMoreThanTwoPieces) ? (View.VISIBLE) : (View.GONE));
                }

                // 0x68 means the selected group changed, or the model changed or a full rebind is
                // pending. The LiveData and its value go into outer locals so the group block
                // below can fall back on them.
                if ((dirtyFlags & 0x68L) != 0) {
                    if (modelLive != null) {
                        modelLiveSelectedGroup = modelLive.getSelectedGroup();
                    }
                    updateLiveDataRegistration(3, modelLiveSelectedGroup);
                    if (modelLiveSelectedGroup != null) {
                        modelLiveSelectedGroupValue = modelLiveSelectedGroup.getValue();
                    }
                    // Any non-null group value counts as a selection, including 0; only null hides
                    // ungroup.
                    boolean hasSelectedGroup = (modelLiveSelectedGroupValue != null);
                    if ((dirtyFlags & 0x68L) != 0) {
                        if (hasSelectedGroup) {
                                dirtyFlags |= 0x40000000L;
                        }
                        else {
                                dirtyFlags |= 0x20000000L;
                        }
                    }
                    ungroupVisibility = ((hasSelectedGroup) ? (View.VISIBLE) : (View.GONE));
                }
        }

        boolean selectedColorCountIsOne = false;
        // The colour count is read and observed only when this pass found a selected count above
        // zero, because the fabric condition needs it only in that case. While the count is 0,
        // slot 2 keeps whatever registration it already had.
        if ((dirtyFlags & 0x10000L) != 0) {
            LiveData<Integer> modelLiveSelectedColorCount = null;
            if (modelLive != null) {
                modelLiveSelectedColorCount = modelLive.selectedColorCount();
            }
            updateLiveDataRegistration(2, modelLiveSelectedColorCount);
            // A null colour count unboxes to 0, which is not 1.
            selectedColorCountIsOne = (ViewDataBinding.safeUnbox(modelLiveSelectedColorCount != null ? modelLiveSelectedColorCount.getValue() : null) == 1);
        }

        boolean noSelectedGroup = false;
        // Runs whenever this pass found a count above 1, even if the group itself did not change,
        // because the group entry depends on both values.
        if ((dirtyFlags & 0x1000000L) != 0) {
            if (modelLive != null) {
                modelLiveSelectedGroup = modelLive.getSelectedGroup();
            }
            updateLiveDataRegistration(3, modelLiveSelectedGroup);
            // When the LiveData is null, the fallback value is null as well, so noSelectedGroup
            // becomes true.
            noSelectedGroup = ((modelLiveSelectedGroup != null ? modelLiveSelectedGroup.getValue() : modelLiveSelectedGroupValue) == null);
        }

        int actualFabricVisibility = 0;
        if ((dirtyFlags & 0x65L) != 0) {
            // Example: 2 selected with 1 selected colour shows the fabric entry; 2 selected with 2
            // colours, or nothing selected, hides it.
            boolean showActualFabric = ((selectedCountGreaterThanZero) ? (selectedColorCountIsOne) : (false));
            if ((dirtyFlags & 0x65L) != 0) {
                if (showActualFabric) {
                        dirtyFlags |= 0x100000L;
                }
                else {
                        dirtyFlags |= 0x80000L;
                }
            }
            actualFabricVisibility = ((showActualFabric) ? (View.VISIBLE) : (View.GONE));
        }

        int groupVisibility = 0;
        if ((dirtyFlags & 0x69L) != 0) {
            // Example: 3 selected with no selected group shows the group entry; 3 selected inside
            // a group, or just 1 selected, hides it.
            boolean showGroup = ((selectedCountGreaterThanOne) ? (noSelectedGroup) : (false));
            if ((dirtyFlags & 0x69L) != 0) {
                if (showGroup) {
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x80L;
                }
            }
            groupVisibility = ((showGroup) ? (View.VISIBLE) : (View.GONE));
        }

        // The writes below use the same masks that produced their values, so each view is touched
        // only when one of its inputs may have changed.
        if ((dirtyFlags & 0x50L) != 0) {
            // The result of visibleAd goes straight to setVisibility, so it must be one of the
            // View visibility constants.
            this.adViewBlockEditor.setVisibility(handlerVisibleAd);
            this.linearLayoutActualColor.setOnClickListener(handlerOnMenuActualColor);
            this.linearLayoutActualFabric.setOnClickListener(handlerOnMenuApplyFabricToSelectedColor);
            this.linearLayoutAutoClose3.setOnClickListener(handlerOnMenuAutoClose3);
            this.linearLayoutAutoClose4.setOnClickListener(handlerOnMenuAutoClose4);
            this.linearLayoutAutoClose5.setOnClickListener(handlerOnMenuAutoClose5);
            this.linearLayoutColorSelected.setOnClickListener(handlerOnMenuApplyColorToSelected);
            this.linearLayoutInvertSelection.setOnClickListener(handlerOnMenuInvertSelection);
            this.linearLayoutPalette.setOnClickListener(handlerOnMenuSelectPalette);
            this.linearLayoutPlay.setOnClickListener(handlerOnMenuPlay);
            this.linearLayoutPreview.setOnClickListener(handlerOnMenuPreview);
            this.linearLayoutRotateLeft.setOnClickListener(handlerOnMenuRotateLeft);
            this.linearLayoutRotateRight.setOnClickListener(handlerOnMenuRotateRight);
            this.linearLayoutSave.setOnClickListener(handlerOnMenuSave);
            this.linearLayoutSelectColor.setOnClickListener(handlerOnMenuSelectColor);
            this.linearLayoutSelectionGroup.setOnClickListener(handlerOnMenuGroupSelected);
            this.linearLayoutSelectionMode.setOnClickListener(handlerOnMenuSelectionMode);
            this.linearLayoutSelectionOff.setOnClickListener(handlerOnMenuClearSelection);
            this.linearLayoutSelectionRemove.setOnClickListener(handlerOnMenuSelectionRemove);
            this.linearLayoutSelectionUngroup.setOnClickListener(handlerOnMenuUngroup);
            this.linearLayoutZoomIn.setOnClickListener(handlerOnMenuZoomIn);
            this.linearLayoutZoomOut.setOnClickListener(handlerOnMenuZoomOut);
            this.linearLayoutZoomReset.setOnClickListener(handlerOnMenuZoomReset);
        }
        // Uses the value from the fabric block above, which is computed under the same 0x65 mask.
        if ((dirtyFlags & 0x65L) != 0) {
            this.linearLayoutActualFabric.setVisibility(actualFabricVisibility);
        }
        // Four selection entries share one visibility value, while the select-colour entry follows
        // its own rule of exactly one selected.
        if ((dirtyFlags & 0x61L) != 0) {
            this.linearLayoutColorSelected.setVisibility(selectionVisibility);
            this.linearLayoutInvertSelection.setVisibility(selectionVisibility);
            this.linearLayoutSelectColor.setVisibility(selectColorVisibility);
            this.linearLayoutSelectionOff.setVisibility(selectionVisibility);
            this.linearLayoutSelectionRemove.setVisibility(selectionVisibility);
        }
        // Play and save follow the piece count from the 0x62 block.
        if ((dirtyFlags & 0x62L) != 0) {
            this.linearLayoutPlay.setVisibility(playVisibility);
            this.linearLayoutSave.setVisibility(saveVisibility);
        }
        // The group entry is written whenever the selected count or the selected group may have
        // changed.
        if ((dirtyFlags & 0x69L) != 0) {
            this.linearLayoutSelectionGroup.setVisibility(groupVisibility);
        }
        // The ungroup entry depends only on the selected group, so a change in the selected count
        // alone leaves it unchanged.
        if ((dirtyFlags & 0x68L) != 0) {
            this.linearLayoutSelectionUngroup.setVisibility(ungroupVisibility);
        }
        // Reached only for a new model or a full rebind, so LiveData changes never reload these
        // drawables.
        if ((dirtyFlags & 0x60L) != 0) {
            ImageViewBindingAdapter.setImageDrawable(this.playImage, playDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.saveImage, saveDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rotateRightImage, rotateRightDrawable);
            ImageViewBindingAdapter.setImageDrawable(this.rotateLeftImage, rotateLeftDrawable);
        }
    }

    /**
     * Forwards taps on linearLayoutSelectionGroup to onMenuGroupSelected; that entry shows only
     * when more than one item is selected and there is no selected group.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        /**
         * value must be set before a click arrives; the tapped view is passed on unchanged.
         */
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuGroupSelected(arg0); 
        }

        /**
         * Returns null for a null handler so the caller can bind no listener at all;
         * executeBindings calls it only with a non-null handler.
         */
        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutAutoClose3 to onMenuAutoClose3; this entry's visibility is
     * never changed by the binding.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuAutoClose3(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl1 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutSelectionRemove to onMenuSelectionRemove; that entry is hidden
     * whenever the selected count is 0.
     */
    public static class OnClickListenerImpl10 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuSelectionRemove(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl10 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutRotateRight to onMenuRotateRight; the icon inside,
     * rotateRightImage, switches with the subscriber flag.
     */
    public static class OnClickListenerImpl11 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuRotateRight(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl11 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutZoomReset to onMenuZoomReset; the entry is always bound once a
     * handler exists.
     */
    public static class OnClickListenerImpl12 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuZoomReset(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl12 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutZoomOut to onMenuZoomOut, with the same lifetime as the other
     * listeners.
     */
    public static class OnClickListenerImpl13 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuZoomOut(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl13 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutAutoClose4 to onMenuAutoClose4, alongside the matching 3 and 5
     * entries.
     */
    public static class OnClickListenerImpl14 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuAutoClose4(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl14 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutActualColor to onMenuActualColor; the binding never hides this
     * entry.
     */
    public static class OnClickListenerImpl15 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuActualColor(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl15 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutPlay to onMenuPlay; that entry is shown only when the piece
     * list holds more than 2 pieces.
     */
    public static class OnClickListenerImpl16 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuPlay(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl16 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutSelectionOff to onMenuClearSelection; that entry shares the
     * selection visibility rule of count above 0.
     */
    public static class OnClickListenerImpl17 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuClearSelection(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl17 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutPreview to onMenuPreview; this entry's visibility is not bound.
     */
    public static class OnClickListenerImpl18 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuPreview(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl18 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutSelectColor to onMenuSelectColor; that entry shows only for a
     * selected count of exactly 1.
     */
    public static class OnClickListenerImpl19 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuSelectColor(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl19 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutSave to onMenuSave; that entry is shown once the piece list
     * holds at least one piece, and its icon follows the subscriber flag.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuSave(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl2 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutColorSelected to onMenuApplyColorToSelected; that entry is
     * hidden while the selected count is 0.
     */
    public static class OnClickListenerImpl20 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuApplyColorToSelected(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl20 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutZoomIn to onMenuZoomIn, bound and rebound together with the
     * other listeners.
     */
    public static class OnClickListenerImpl21 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuZoomIn(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl21 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutInvertSelection to onMenuInvertSelection; that entry shares the
     * count-above-0 visibility.
     */
    public static class OnClickListenerImpl3 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuInvertSelection(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl3 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutSelectionMode to onMenuSelectionMode; the binding never hides
     * this entry.
     */
    public static class OnClickListenerImpl4 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuSelectionMode(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl4 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutActualFabric to onMenuApplyFabricToSelectedColor; that entry
     * shows only when something is selected and the selected colour count is exactly 1.
     */
    public static class OnClickListenerImpl5 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuApplyFabricToSelectedColor(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl5 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutRotateLeft to onMenuRotateLeft; the icon inside,
     * rotateLeftImage, switches with the subscriber flag.
     */
    public static class OnClickListenerImpl6 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuRotateLeft(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl6 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutSelectionUngroup to onMenuUngroup; that entry shows whenever
     * the selected group value is non-null.
     */
    public static class OnClickListenerImpl7 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuUngroup(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl7 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutAutoClose5 to onMenuAutoClose5, alongside the matching 3 and 4
     * entries.
     */
    public static class OnClickListenerImpl8 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuAutoClose5(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl8 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Forwards taps on linearLayoutPalette to onMenuSelectPalette; this entry's visibility is not
     * bound.
     */
    public static class OnClickListenerImpl9 implements android.view.View.OnClickListener{
        public cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onMenuSelectPalette(arg0); 
        }

        public FragmentBlockEditorLayoutBindingImpl.OnClickListenerImpl9 setValue(cz.belremex.quiltcat.ui.patterneditor2.BlockEditorFragment.MyEventHandler value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}
