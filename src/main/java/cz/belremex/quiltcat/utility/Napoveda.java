/*
 * Shows in-app help bubbles for an activity. Callers queue plain entries with addShowCase and menu
 * entries with addFirst, then call show, which builds a BubbleShowCaseSequence. Every plain entry
 * is added as a show-once bubble. Each visible menu item gets a long-press handler that reopens
 * its help, and only the first menu entry not yet shown joins the sequence. Dismissal through
 * BubbleDismissListener calls reset, which drops the sequence and empties both lists, so entries
 * must be queued again before the next show.
 */
package cz.belremex.quiltcat.utility;

import android.app.Activity;
import android.util.Log;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import cz.belremex.quiltcat.android.widget.MenuBarItem;
import cz.belremex.quiltcat.core.develop.Robotest;
import cz.belremex.quiltcat.ext.firebase.Crashlytics;
import cz.belremex.quiltcat.kotlin.bubbleshowcase.BubbleShowCase;
import cz.belremex.quiltcat.kotlin.bubbleshowcase.BubbleShowCaseBuilder;
import cz.belremex.quiltcat.kotlin.bubbleshowcase.BubbleShowCaseListener;
import cz.belremex.quiltcat.kotlin.bubbleshowcase.BubbleShowCaseSequence;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * Napoveda, zobrazuje informace ke ui
 */
public final class Napoveda
{

    /**
     * Also used by BubbleDismissListener to clear its enclosing instance after a bubble is
     * dismissed.
     */
    public static void reset(Napoveda napoveda)
    {
        napoveda.sequence = null;
        if (napoveda.showCases != null)
        {
            napoveda.showCases.clear();
        }
        if (napoveda.menuShowCases != null)
        {
            napoveda.menuShowCases.clear();
        }
    }

    public BubbleShowCaseSequence sequence;
    public List<ShowCaseBuilder> showCases;
    public List<MenuShowCaseBuilder> menuShowCases;

    public Napoveda()
    {
        sequence = null;
        showCases=new ArrayList<>();
        menuShowCases = new ArrayList<>();
    }

    /**
     * Appends to the end of menuShowCases. show later adds only the first eligible menu entry in
     * that order.
     */
    public Napoveda addFirst(final MenuShowCaseBuilder builder)
    {
        menuShowCases.add(builder);
        return this;
    }

    public Napoveda addShowCase(@NonNull final ShowCaseBuilder showCase)
    {
        showCases.add(showCase);
        return this;
    }

    /**
     * Napoveda je pripravena k zobrazeni
     */
    public final boolean isPrepared()
    {
        // sequence is non-null only after show has queued at least one bubble, and until a
        // dismissal or reset clears it.
        return sequence != null;
    }

    public final void show(final Activity activity)
    {
        // Nothing is shown when Robotest.isRobotest() is true or the activity is missing or
        // finishing. The queued entries are kept in those cases.
        if (Robotest.isRobotest())
        {
            return;
        }
        if (activity == null || activity.isFinishing())
        {
            return;
        }
        // One listener serves every bubble, so dismissing any of them resets the whole Napoveda.
        final BubbleDismissListener bubbleDismissListener = new BubbleDismissListener();
        sequence = new BubbleShowCaseSequence();
        for (ShowCaseBuilder showCase : showCases)
        {
            BubbleShowCaseBuilder builder = new BubbleShowCaseBuilder(activity)
                    .title(showCase.title)
                    .description(showCase.description)
                    .showOnce(showCase.id)
                    .listener(bubbleDismissListener);
            // Plain entries pass no image, so their resourceId is unused here, and their target
            // view is optional.
            if (showCase.getTargetView() != null)
            {
                builder.targetView(showCase.getTargetView());
            }
            sequence.addShowCaseOnce(builder);
        }

        Activity currentActivity=activity;
        // Menu items are searched under the window's root view. menuId must refer to a
        // MenuBarItem, or the cast below throws ClassCastException.
        View root = currentActivity.findViewById(android.R.id.content).getRootView();
        if (root == null)
        {
            Log.e(Napoveda.class.getSimpleName(), "show: nenasel jsem rootView activity");
            return;
        }
        for (MenuShowCaseBuilder menuShowCase : menuShowCases)
        {
            MenuBarItem menuItem = (MenuBarItem) root.findViewById(menuShowCase.menuId);
            if (menuItem == null)
            {
                Log.e(Napoveda.class.getSimpleName(), new StringBuilder("show: nenalezen id menu").append(menuShowCase.menuId).toString());
                continue;
            }
            // Hidden items get neither a long-press handler nor a bubble.
            if (menuItem.getVisibility()!=View.VISIBLE)
            {
                continue;
            }
            // The long-press handler is attached before the shown-before check, so an item keeps
            // offering its help after its one-time bubble. The long-press bubble has no showOnce
            // id and appears on every press.
            menuItem.setLongClickable(true);
            // dlouhy stisk polozky menu zobrazi jeji napovedu znovu
            menuItem.setOnLongClickListener(view -> {
                BubbleShowCaseBuilder longClickBuilder = new BubbleShowCaseBuilder(activity)
                        .title(menuShowCase.getTitle())
                        .description(menuShowCase.getDescription());
                // A resourceId of 0 means the entry has no image.
                if (menuShowCase.getResourceId() != 0)
                {
                    longClickBuilder.imageResourceId(menuShowCase.getResourceId());
                }
                longClickBuilder
                        .listener(bubbleDismissListener)
                        .targetView(view)
                        .show();
                return true;
            });
            if (BubbleShowCase.Companion.isBubbleShowCaseHasBeenShowedPreviously(activity, menuShowCase.getId()))
            {
                continue;
            }
            BubbleShowCaseBuilder builder = new BubbleShowCaseBuilder(activity)
                    .title(menuShowCase.getTitle())
                    .description(menuShowCase.getDescription());
            if (menuShowCase.getResourceId() != 0)
            {
                builder.imageResourceId(menuShowCase.getResourceId());
            }
            builder
                    .listener(bubbleDismissListener)
                    .targetView(menuItem)
                    .showOnce(menuShowCase.getId());
            sequence.addShowCaseOnce(builder);
            // Only the first visible menu entry not yet shown is queued per show call, and the
            // rest wait for later calls.
            break;
        }

        // With nothing queued, the sequence is dropped and both lists are emptied, the same state
        // reset leaves.
        if (sequence.count() > 0)
        {
            sequence.show();
            return;
        }
        sequence = null;
        if (showCases != null)
        {
            showCases.clear();
        }
        if (menuShowCases != null)
        {
            menuShowCases.clear();
        }

    }

    /**
     * Pattern pro moznost komplexniho predefinovani okna napovedy
     * metoda fluent pro jednodussi formulaci
     */
    public static class ShowCaseBuilder<T extends ShowCaseBuilder<T>>
    {
        /**
         * Drawable shown in the bubble. 0 means none, and show applies it only for menu entries.
         */
        @DrawableRes
        public int resourceId;
        /**
         * Passed to showOnce and to the shown-before check.
         */
        public final String id;
        public String description;
        public String title;
        public View targetView;

        public ShowCaseBuilder(@NonNull String id)
        {
            this.id = id;
        }

        /**
         * Each setter returns this cast to T, which holds when T is the subclass's own type, as in
         * MenuShowCaseBuilder.
         */
        @SuppressWarnings("unchecked")
        public T description(String description)
        {
            this.description = description;
            return (T) this;
        }

        public String getDescription()
        {
            return description;
        }

        public String getId()
        {
            return id;
        }

        public int getResourceId()
        {
            return resourceId;
        }

        public View getTargetView()
        {
            return targetView;
        }

        public String getTitle()
        {
            return title;
        }

        @SuppressWarnings("unchecked")
        public T image(@DrawableRes int resourceId)
        {
            this.resourceId = resourceId;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T targetView(View targetView)
        {
            this.targetView = targetView;
            return (T) this;
        }

        @SuppressWarnings("unchecked")
        public T title(String title)
        {
            this.title = title;
            return (T) this;
        }

    }

    public static class MenuShowCaseBuilder extends ShowCaseBuilder<MenuShowCaseBuilder>
    {
        /**
         * View id of a MenuBarItem, looked up under the activity's root view in show.
         */
        public int menuId;

        public MenuShowCaseBuilder(String id)
        {
            super(id);
        }

        public MenuShowCaseBuilder menu(int menuId)
        {
            this.menuId = menuId;
            return this;
        }
    }

    /**
     * Inner class bound to its Napoveda. Each callback dismisses the clicked bubble and resets
     * that Napoveda, and records any exception to Crashlytics. The private constructor limits
     * creation to Napoveda.
     */
    public class BubbleDismissListener implements BubbleShowCaseListener
    {

        private BubbleDismissListener()
        {

        }

        @Override
        public void onBackgroundDimClick(@NotNull BubbleShowCase bubbleShowCase)
        {
            try
            {
                bubbleShowCase.dismiss();
                reset(Napoveda.this);
            }
            catch (Exception ex)
            {
                Crashlytics.recordException(ex);
            }
        }

        @Override
        public void onBubbleClick(@NotNull BubbleShowCase bubbleShowCase)
        {
            try
            {
                bubbleShowCase.dismiss();
                reset(Napoveda.this);
            }
            catch (Exception ex)
            {
                Crashlytics.recordException(ex);
            }
        }

        @Override
        public void onCloseActionImageClick(@NotNull BubbleShowCase bubbleShowCase)
        {
            try
            {
                bubbleShowCase.dismiss();
                reset(Napoveda.this);
            }
            catch (Exception ex)
            {
                Crashlytics.recordException(ex);
            }
        }

        @Override
        public void onTargetClick(@NotNull BubbleShowCase bubbleShowCase)
        {
            try
            {
                bubbleShowCase.dismiss();
                reset(Napoveda.this);
            }
            catch (Exception ex)
            {
                Crashlytics.recordException(ex);
            }
        }
    }

}
