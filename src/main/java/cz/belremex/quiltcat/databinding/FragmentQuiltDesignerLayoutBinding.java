/*
 * Holds typed references to every view of the fragment_quilt_designer_layout screen: an ad view,
 * two frame layouts, the bottom scroll view, two zoom buttons, a status bar, a MenuBar with its
 * MenuBarItem entries, a selection toggle and a ZoomLayout. Both inflate overloads funnel into
 * bind. bind looks up each child by id in a fixed order, and the first absent one aborts with an
 * exception naming it. The root ConstraintLayout is not looked up but cast, and that single object
 * fills both the root and linearLayout fields.
 */
package cz.belremex.quiltcat.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.ads.AdView;
import com.otaliastudios.zoom.ZoomLayout;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.android.widget.MenuBar;
import cz.belremex.quiltcat.android.widget.MenuBarItem;

public final class FragmentQuiltDesignerLayoutBinding implements ViewBinding {
    /**
     * Same object as linearLayout, because bind passes the cast root view for both constructor
     * parameters.
     */
    @NonNull
    public final ConstraintLayout root;

    /**
     * Typed from the AdView class of the Google Mobile Ads library, so that library must be on the
     * classpath for this binding to load.
     */
    @NonNull
    public final AdView adViewQuiltDesigner;

    @NonNull
    public final FrameLayout frameLayoutDialog;

    @NonNull
    public final FrameLayout frameLayoutQuilt;

    @NonNull
    public final HorizontalScrollView horizontalScrollViewMenuDole;

    @NonNull
    public final ImageButton imageButtonZoomIn;

    @NonNull
    public final ImageButton imageButtonZoomOut;

    /**
     * Despite the name, this is a ConstraintLayout and is the root view itself, identical to root.
     */
    @NonNull
    public final ConstraintLayout linearLayout;

    @NonNull
    public final LinearLayout linearLayoutStatus;

    /**
     * Only the bar view is bound here. Each MenuBarItem field below is found independently from
     * the root, and bind does not check that it sits inside this bar.
     */
    @NonNull
    public final MenuBar menuBar;

    @NonNull
    public final MenuBarItem menuBarItemBlocks;

    @NonNull
    public final MenuBarItem menuBarItemBorder;

    @NonNull
    public final MenuBarItem menuBarItemColor;

    @NonNull
    public final MenuBarItem menuBarItemDeletePattern;

    @NonNull
    public final MenuBarItem menuBarItemFabric;

    @NonNull
    public final MenuBarItem menuBarItemFlipHorizontal;

    @NonNull
    public final MenuBarItem menuBarItemFlipVertical;

    @NonNull
    public final MenuBarItem menuBarItemPattern;

    @NonNull
    public final MenuBarItem menuBarItemPatternDetail;

    @NonNull
    public final MenuBarItem menuBarItemPatternSize;

    @NonNull
    public final MenuBarItem menuBarItemPlacement;

    @NonNull
    public final MenuBarItem menuBarItemRotate;

    @NonNull
    public final MenuBarItem menuBarItemRotateReset;

    @NonNull
    public final MenuBarItem menuBarItemSash;

    @NonNull
    public final MenuBarItem menuBarItemUnselect;

    @NonNull
    public final ToggleButton toggleButtonModeSelection;

    /**
     * Typed from the zoom library's ZoomLayout; bind fails with ClassCastException if the view
     * with this id is of another class.
     */
    @NonNull
    public final ZoomLayout zoomLayout;

    /**
     * All parameters are positional, and fifteen of them share the MenuBarItem type. Swapping two
     * of those arguments still compiles but silently binds the wrong items, so any reordering here
     * must be mirrored in bind.
     */
    public FragmentQuiltDesignerLayoutBinding(@NonNull ConstraintLayout root,
            @NonNull AdView adViewQuiltDesigner, @NonNull FrameLayout frameLayoutDialog,
            @NonNull FrameLayout frameLayoutQuilt,
            @NonNull HorizontalScrollView horizontalScrollViewMenuDole,
            @NonNull ImageButton imageButtonZoomIn, @NonNull ImageButton imageButtonZoomOut,
            @NonNull ConstraintLayout linearLayout, @NonNull LinearLayout linearLayoutStatus,
            @NonNull MenuBar menuBar, @NonNull MenuBarItem menuBarItemBlocks,
            @NonNull MenuBarItem menuBarItemBorder, @NonNull MenuBarItem menuBarItemColor,
            @NonNull MenuBarItem menuBarItemDeletePattern, @NonNull MenuBarItem menuBarItemFabric,
            @NonNull MenuBarItem menuBarItemFlipHorizontal,
            @NonNull MenuBarItem menuBarItemFlipVertical, @NonNull MenuBarItem menuBarItemPattern,
            @NonNull MenuBarItem menuBarItemPatternDetail,
            @NonNull MenuBarItem menuBarItemPatternSize,
            @NonNull MenuBarItem menuBarItemPlacement, @NonNull MenuBarItem menuBarItemRotate,
            @NonNull MenuBarItem menuBarItemRotateReset, @NonNull MenuBarItem menuBarItemSash,
            @NonNull MenuBarItem menuBarItemUnselect,
            @NonNull ToggleButton toggleButtonModeSelection, @NonNull ZoomLayout zoomLayout) {
        this.root = root;
        this.adViewQuiltDesigner = adViewQuiltDesigner;
        this.frameLayoutDialog = frameLayoutDialog;
        this.frameLayoutQuilt = frameLayoutQuilt;
        this.horizontalScrollViewMenuDole = horizontalScrollViewMenuDole;
        this.imageButtonZoomIn = imageButtonZoomIn;
        this.imageButtonZoomOut = imageButtonZoomOut;
        this.linearLayout = linearLayout;
        this.linearLayoutStatus = linearLayoutStatus;
        this.menuBar = menuBar;
        this.menuBarItemBlocks = menuBarItemBlocks;
        this.menuBarItemBorder = menuBarItemBorder;
        this.menuBarItemColor = menuBarItemColor;
        this.menuBarItemDeletePattern = menuBarItemDeletePattern;
        this.menuBarItemFabric = menuBarItemFabric;
        this.menuBarItemFlipHorizontal = menuBarItemFlipHorizontal;
        this.menuBarItemFlipVertical = menuBarItemFlipVertical;
        this.menuBarItemPattern = menuBarItemPattern;
        this.menuBarItemPatternDetail = menuBarItemPatternDetail;
        this.menuBarItemPatternSize = menuBarItemPatternSize;
        this.menuBarItemPlacement = menuBarItemPlacement;
        this.menuBarItemRotate = menuBarItemRotate;
        this.menuBarItemRotateReset = menuBarItemRotateReset;
        this.menuBarItemSash = menuBarItemSash;
        this.menuBarItemUnselect = menuBarItemUnselect;
        this.toggleButtonModeSelection = toggleButtonModeSelection;
        this.zoomLayout = zoomLayout;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the ConstraintLayout that a fragment would hand back as its content view; it is
        // the same reference as linearLayout.
        return root;
    }

    @NonNull
    public static FragmentQuiltDesignerLayoutBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates without a parent, so the root's layout_* attributes are dropped until the view
        // is placed in a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentQuiltDesignerLayoutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so the inflater returns the layout root rather than parent, while
        // parent still supplies layout params. When attachToParent is true, parent must be
        // non-null or addView throws a NullPointerException.
        View root = inflater.inflate(R.layout.fragment_quilt_designer_layout, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentQuiltDesignerLayoutBinding bind(@NonNull View rootView) {
        int id;
        // Each lookup stores its id before searching, so a break leaves id naming the view that
        // was missing. Lookups stop at the first absence. For example, if image_button_zoom_in is
        // missing, the exception names it and nothing from image_button_zoom_out onward is
        // searched.
        missingId: {
            id = R.id.ad_view_quilt_designer;
            // findChildViewById returns a generic type, so the real type check happens on this
            // assignment. A view with this id that is not an AdView throws ClassCastException, not
            // the missing-view exception.
            AdView adViewQuiltDesigner = ViewBindings.findChildViewById(rootView, id);
            if (adViewQuiltDesigner == null) {
                break missingId;
            }

            id = R.id.frame_layout_dialog;
            FrameLayout frameLayoutDialog = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutDialog == null) {
                break missingId;
            }

            id = R.id.frame_layout_quilt;
            FrameLayout frameLayoutQuilt = ViewBindings.findChildViewById(rootView, id);
            if (frameLayoutQuilt == null) {
                break missingId;
            }

            // Must match the android:id in the layout exactly; a renamed id breaks the R.id
            // reference at build time rather than at run time.
            id = R.id.horizontal_scroll_view_menu_dole;
            HorizontalScrollView horizontalScrollViewMenuDole = ViewBindings.findChildViewById(rootView, id);
            if (horizontalScrollViewMenuDole == null) {
                break missingId;
            }

            id = R.id.image_button_zoom_in;
            ImageButton imageButtonZoomIn = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonZoomIn == null) {
                break missingId;
            }

            id = R.id.image_button_zoom_out;
            ImageButton imageButtonZoomOut = ViewBindings.findChildViewById(rootView, id);
            if (imageButtonZoomOut == null) {
                break missingId;
            }

            // The root view itself carries the linear_layout id
            ConstraintLayout linearLayout = (ConstraintLayout) rootView;

            // The lookup helper searches only the root's children and their descendants, never the
            // root itself. That is why the root was cast instead of looked up. A wrong root type
            // throws ClassCastException from that cast before any of the remaining lookups run.
            id = R.id.linear_layout_status;
            LinearLayout linearLayoutStatus = ViewBindings.findChildViewById(rootView, id);
            if (linearLayoutStatus == null) {
                break missingId;
            }

            id = R.id.menu_bar;
            // The MenuBar must be present even though its items are located separately; its
            // absence stops binding here, before any item is checked.
            MenuBar menuBar = ViewBindings.findChildViewById(rootView, id);
            if (menuBar == null) {
                break missingId;
            }

            // The MenuBarItem lookups are all found from rootView, not from menuBar. They
            // therefore succeed wherever the items sit in the hierarchy, provided their ids are
            // unique there.
            id = R.id.menu_bar_item_blocks;
            MenuBarItem menuBarItemBlocks = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemBlocks == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_border;
            MenuBarItem menuBarItemBorder = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemBorder == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_color;
            MenuBarItem menuBarItemColor = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemColor == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_delete_pattern;
            MenuBarItem menuBarItemDeletePattern = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemDeletePattern == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_fabric;
            MenuBarItem menuBarItemFabric = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemFabric == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_flip_horizontal;
            MenuBarItem menuBarItemFlipHorizontal = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemFlipHorizontal == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_flip_vertical;
            MenuBarItem menuBarItemFlipVertical = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemFlipVertical == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_pattern;
            MenuBarItem menuBarItemPattern = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemPattern == null) {
                break missingId;
            }

            // findViewById returns the first match in traversal order, so a duplicated id
            // elsewhere in the layout would bind whichever view is found first.
            id = R.id.menu_bar_item_pattern_detail;
            MenuBarItem menuBarItemPatternDetail = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemPatternDetail == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_pattern_size;
            MenuBarItem menuBarItemPatternSize = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemPatternSize == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_placement;
            MenuBarItem menuBarItemPlacement = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemPlacement == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_rotate;
            MenuBarItem menuBarItemRotate = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemRotate == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_rotate_reset;
            MenuBarItem menuBarItemRotateReset = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemRotateReset == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_sash;
            MenuBarItem menuBarItemSash = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemSash == null) {
                break missingId;
            }

            id = R.id.menu_bar_item_unselect;
            MenuBarItem menuBarItemUnselect = ViewBindings.findChildViewById(rootView, id);
            if (menuBarItemUnselect == null) {
                break missingId;
            }

            // A ToggleButton is required here; a plain Button with this id would pass the null
            // check in findChildViewById but fail the cast on assignment.
            id = R.id.toggle_button_mode_selection;
            ToggleButton toggleButtonModeSelection = ViewBindings.findChildViewById(rootView, id);
            if (toggleButtonModeSelection == null) {
                break missingId;
            }

            // This is the last required lookup; only when it succeeds does control reach the
            // constructor call.
            id = R.id.zoom_layout;
            ZoomLayout zoomLayout = ViewBindings.findChildViewById(rootView, id);
            if (zoomLayout == null) {
                break missingId;
            }

            // linearLayout appears twice, as root and as the linearLayout field. The argument
            // order must match the constructor position by position, because most neighbours share
            // the MenuBarItem type and a mismatch would not be caught.
            return new FragmentQuiltDesignerLayoutBinding(linearLayout,
                    adViewQuiltDesigner, frameLayoutDialog, frameLayoutQuilt,
                    horizontalScrollViewMenuDole, imageButtonZoomIn, imageButtonZoomOut,
                    linearLayout, linearLayoutStatus, menuBar, menuBarItemBlocks,
                    menuBarItemBorder, menuBarItemColor, menuBarItemDeletePattern, menuBarItemFabric,
                    menuBarItemFlipHorizontal, menuBarItemFlipVertical, menuBarItemPattern,
                    menuBarItemPatternDetail, menuBarItemPatternSize, menuBarItemPlacement,
                    menuBarItemRotate, menuBarItemRotateReset, menuBarItemSash, menuBarItemUnselect,
                    toggleButtonModeSelection, zoomLayout);
        }
        // Reached only through a break, so id always holds the id whose lookup returned null.
        // getResourceName converts it to its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
