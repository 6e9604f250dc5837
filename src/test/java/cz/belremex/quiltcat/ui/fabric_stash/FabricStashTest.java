/*
 * Walks an unpaid user from the launcher through the fabric stash. The user grants the read-images
 * permission, imports two picked images as fabric rows and edits one in its two-tab detail. The
 * fabric is then saved, shown under its own colour tab and deleted, and the fabric allowance is
 * reached. Database reads and writes go through AppDriver.onWorker, and the UI is polled with
 * AppDriver.waitUntil until each expected state appears. openStash() must run first, because it
 * sets the activity field that picker(), awaitFragment() and currentFragment() read. Images are
 * real bitmap files served through the app's FileProvider authority, which then becomes each
 * imported row's source.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.slider.Slider;

import cz.belremex.quiltcat.AppDriver;
import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MyPreference;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.domain.models.Unit;
import cz.belremex.quiltcat.helpers.PermissionHelper;
import cz.belremex.quiltcat.ui.MainActivity;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabOneFragment;
import cz.belremex.quiltcat.ui.fabric_detail.FabricDetailTabTwoFragment;
import cz.belremex.quiltcat.ui.home.HomeFragment;
import cz.belremex.quiltcat.ui.intro.IntroActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Date;
import java.util.List;

/**
 * For an unpaid user, from the launcher: two images imported into the fabric stash,
 * one of them edited in its detail (its colour then has a tab) and deleted; the fabric allowance.
 */
@RunWith(RobolectricTestRunner.class)
public class FabricStashTest {

    private Application context;
    /**
     * Set only by openStash(); null before it runs.
     */
    private MainActivity activity;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
    }

    @After
    public void tearDown() throws Exception {
        AppDriver.finishWork();
        AppDriver.reset();
    }

    @Test
    public void twoPickedImagesBecomeTwoFabricsThatAreEditedAndDeletedInTheDetail() throws Exception {
        FabricStashFragment2 stash = openStash();
        AppDriver.waitUntil(() -> stash.binding.textViewEmptyListMessage.getVisibility() == View.VISIBLE);
        // An empty stash has two tabs; a third appears once a fabric has a colour.
        assertEquals(2, stash.binding.tabLayout.getTabCount());

        // Add: the read-images permission is asked first; once granted the picker opens.
        ShadowActivity shadow = shadowOf(activity);
        // picker() drains the started-activities queue, so this call also discards anything
        // started earlier.
        assertNull(picker());
        findFab(stash.requireView()).performClick();
        AppDriver.idle();
        String[] permissions = PermissionHelper.getPermissionsForReadImages();
        ShadowActivity.PermissionsRequest request = shadow.getLastRequestedPermission();
        assertNotNull(request);
        // Only the first requested permission is compared with the helper's list.
        assertEquals(permissions[0], request.requestedPermissions[0]);
        assertNull(picker());
        shadowOf(context).grantPermissions(permissions);
        // The grant is given to the shadow application, then the result is delivered to the
        // activity by hand with the request's own code.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions,
                new int[]{PackageManager.PERMISSION_GRANTED});
        AppDriver.idle();
        ShadowActivity.IntentForResult picker = picker();
        assertNotNull(picker);
        assertEquals("image/*", picker.intent.getType());
        // The picker must ask for images and allow several to be picked at once.
        assertTrue(picker.intent.getBooleanExtra(Intent.EXTRA_ALLOW_MULTIPLE, false));

        // The user picks two images.
        Uri red = image("red.png", Color.RED);
        Uri blue = image("blue.png", Color.BLUE);
        ClipData clip = ClipData.newUri(context.getContentResolver(), "images", red);
        // A clip with two items is how a multi-select picker returns its images.
        clip.addItem(new ClipData.Item(blue));
        Intent result = new Intent();
        result.setClipData(clip);
        // The result is matched to the picker's intent, as the activity launched it for a result.
        shadow.receiveResult(picker.intent, Activity.RESULT_OK, result);

        // Two rows, each with its image file, and the grid shows both.
        AppDriver.waitUntil(() -> rows().size() == 2);
        List<FabricExtendedTable> rows = rows();
        assertNotEquals(rows.get(0).getName(), rows.get(1).getName());
        for (FabricExtendedTable row : rows) {
            // The source is the FileProvider authority the picked URIs came from in image().
            assertEquals("cz.belremex.quiltcat.provider", row.getSource());
            assertTrue(row.getImagePath(), new File(row.getImagePath()).isFile());
            // Imported fabrics count against the free allowance, which the second test relies on.
            assertTrue(row.getLimitIncluded());
        }
        AppDriver.waitUntil(() -> stash.adapter.getItemCount() == 2);
        assertEquals(View.VISIBLE, stash.binding.recyclerViewFabrics.getVisibility());
        assertEquals(View.GONE, stash.binding.textViewEmptyListMessage.getVisibility());

        // A tap opens the fabric's detail.
        RecyclerView grid = stash.binding.recyclerViewFabrics;
        AppDriver.waitUntil(() -> grid.findViewHolderForAdapterPosition(0) != null);
        // The id is taken before the detail opens, to check the detail and later the saved row.
        long id = stash.adapter.fabrics.get(0).getIdFabric();
        grid.findViewHolderForAdapterPosition(0).itemView.performClick();
        FabricDetailFragment detail = awaitFragment(FabricDetailFragment.class);
        assertEquals(id, detail.idFabric);

        // Tab one: a new name and a primary colour.
        FabricDetailTabOneFragment one = awaitChild(detail, FabricDetailTabOneFragment.class);
        // Waits until the fabric is loaded into the shared view model and the colour circles are
        // built.
        AppDriver.waitUntil(() -> one.sharedViewModel.fabric != null
                && one.binding.linearLayoutBasicColors.getChildCount() > 0);
        // The name is entered as typing would: focus, new text, then the focus leaves the field.
        one.binding.editTextFabricName.requestFocus();
        one.binding.editTextFabricName.setText("Red poppies");
        one.binding.editTextFabricName.clearFocus();
        View circle = one.binding.linearLayoutBasicColors.getChildAt(
                one.binding.linearLayoutBasicColors.getChildCount() - 1);
        // Each colour circle carries its colour as an Integer tag; the last circle is chosen.
        int color = (Integer) circle.getTag();
        circle.performClick();
        AppDriver.waitUntil(circle::isSelected);

        // Tab two: the real width slider moved to its 11th step.
        detail.binding.viewPager.setCurrentItem(1, false);
        FabricDetailTabTwoFragment two = awaitChild(detail, FabricDetailTabTwoFragment.class);
        Slider width = two.binding.sliderRealWidth;
        // The slider must be laid out, since drag() derives its touch point from the track width.
        AppDriver.waitUntil(() -> width.getWidth() > 0);
        // The unit shown is read before dragging, as the expected stored width depends on it.
        boolean metric = two.binding.toggleGroup.getCheckedButtonId() == R.id.button_centimeter;
        drag(width, 10);
        assertEquals(10f, width.getValue(), 0f);

        // The imported fabric has no unit: the width of fabric is shown in the settings' unit.
        String unit = MyPreference.getInstance(context).getUnit();
        assertEquals(MyPreference.UNIT_CM.equals(unit), metric);
        drag(two.binding.sliderFabricWidth, 2);
        // The fabric width slider's step 2 gives 152.4, which is 60 × 2.54, formatted in the
        // settings' unit.
        AppDriver.waitUntil(() -> two.binding.textViewFabricWidth.getText().toString()
                .equals(Unit.from(context).format(152.4, unit)));

        // The unit buttons switch both ways; the fabric is kept in centimetres.
        two.binding.buttonCentimeter.performClick();
        two.binding.buttonInch.performClick();
        assertEquals(List.of(R.id.button_inch), two.binding.toggleGroup.getCheckedButtonIds());
        two.binding.buttonCentimeter.performClick();
        // The clicks end on centimetres, so the unit stored at save is CM.
        assertEquals(List.of(R.id.button_centimeter), two.binding.toggleGroup.getCheckedButtonIds());
        AppDriver.idle();

        // Save: the row holds what was edited.
        assertTrue(shadow.clickMenuItem(R.id.item_save_fabric));
        // Polls the row until the save has written both the width and the chosen colour.
        AppDriver.waitUntil(() -> {
            FabricExtendedTable row = row(id);
            return row.getRealWidth() != null && row.getPrimaryColor() == color;
        });
        FabricExtendedTable saved = row(id);
        assertEquals("Red poppies", saved.getName());
        // The stored width depends on the unit the slider used: 350.0 for centimetres, otherwise
        // 355.6, which is 140 × 2.54.
        assertEquals(metric ? 350.0 : 355.6, saved.getRealWidth(), 0.01);
        assertEquals(152.4, saved.getFabricWidth(), 0.01);
        assertEquals(Unit.CM, saved.getUnit());

        // Back in the stash, the fabric's colour has a tab of its own, which lists just it.
        activity.getOnBackPressedDispatcher().onBackPressed();
        FabricStashFragment2 again = awaitFragment(FabricStashFragment2.class);
        AppDriver.waitUntil(() -> again.binding.tabLayout.getTabCount() == 3);
        // Tab index 2 is the new colour tab, which must list only this fabric.
        again.binding.tabLayout.getTabAt(2).select();
        AppDriver.waitUntil(() -> again.adapter.getItemCount() == 1);
        assertEquals(id, (long) again.adapter.fabrics.get(0).getIdFabric());

        // Delete: the row is gone and the stash is shown again, with the other fabric and no
        // colour tab.
        RecyclerView colourGrid = again.binding.recyclerViewFabrics;
        AppDriver.waitUntil(() -> colourGrid.findViewHolderForAdapterPosition(0) != null);
        colourGrid.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertEquals(id, awaitFragment(FabricDetailFragment.class).idFabric);
        // Deleting leaves the detail and returns to the stash, awaited on the next line.
        assertTrue(shadow.clickMenuItem(R.id.item_delete_fabric));
        FabricStashFragment2 back = awaitFragment(FabricStashFragment2.class);
        AppDriver.waitUntil(() -> rows().size() == 1);
        // row() returns null once the row is gone.
        assertNull(row(id));
        AppDriver.waitUntil(() -> back.binding.tabLayout.getTabCount() == 2);
        // Tab 0 must now list only the other imported fabric.
        back.binding.tabLayout.getTabAt(0).select();
        AppDriver.waitUntil(() -> back.adapter.getItemCount() == 1);
        assertTrue(back.adapter.fabrics.get(0).getIdFabric() != id);
    }

    @Test
    public void pastTheFabricAllowanceTheInfoShowsInsteadOfThePicker() throws Exception {
        // With the permission already granted, the add action goes straight to the allowance
        // check.
        shadowOf(context).grantPermissions(PermissionHelper.getPermissionsForReadImages());
        // Ten fabrics counted against the allowance block adding, while nine do not, as the second
        // half shows.
        for (int i = 0; i < 10; i++) {
            insertFabric("F" + i);
        }
        FabricStashFragment2 stash = openStash();
        AppDriver.waitUntil(() -> stash.fabricCount == 10);

        assertNull(picker());
        // Clears earlier dialogs so getLatestDialog() only sees the one this click opens.
        ShadowDialog.reset();
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_add_new_fabric));
        AppDriver.waitUntil(() -> ShadowDialog.getLatestDialog() != null);
        TextView message = ShadowDialog.getLatestDialog().findViewById(android.R.id.message);
        assertEquals(context.getString(R.string.max_fabric_reached_message), message.getText().toString());
        assertNull(picker());

        // One fewer, and the picker opens.
        AppDriver.onWorker(() -> {
            AppDatabase.getInstance(context).fabricExtendedDao().delete(
                    AppDatabase.getInstance(context).fabricExtendedDao().getAll().get(0));
            return null;
        });
        AppDriver.waitUntil(() -> stash.fabricCount == 9);
        assertTrue(shadowOf(activity).clickMenuItem(R.id.menu_item_add_new_fabric));
        AppDriver.idle();
        assertNotNull(picker());
    }

    // == steps ===================================================================================

    /** Starts the app from its launcher, goes past the intro and opens the stash from Home. */
    private FabricStashFragment2 openStash() {
        AppDriver.launch();
        // No intro flag is set here, so the launcher leads to IntroActivity, which is skipped.
        Activity intro = AppDriver.follow();
        assertTrue(intro instanceof IntroActivity);
        AppDriver.click(intro, "Skip");
        activity = (MainActivity) AppDriver.follow();
        HomeFragment home = awaitFragment(HomeFragment.class);
        home.binding.imageViewFabrics.performClick();
        return awaitFragment(FabricStashFragment2.class);
    }

    /** The image picker the stash has started since the last call, if any. */
    private ShadowActivity.IntentForResult picker() {
        ShadowActivity.IntentForResult found = null;
        ShadowActivity.IntentForResult next;
        // Reads the whole queue and keeps the last ACTION_GET_CONTENT intent, ignoring other
        // starts; a second call returns null until another picker starts.
        while ((next = shadowOf(activity).getNextStartedActivityForResult()) != null) {
            if (Intent.ACTION_GET_CONTENT.equals(next.intent.getAction())) {
                found = next;
            }
        }
        return found;
    }

    /** A small PNG in the app's cache, handed out by its FileProvider as a picker would. */
    private Uri image(String name, int color) throws Exception {
        File dir = new File(context.getCacheDir(), "images");
        dir.mkdirs();
        File file = new File(dir, name);
        // A 40 × 30 bitmap filled with one colour, so the two picked images differ.
        Bitmap bitmap = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The same authority is later expected as the imported rows' source.
        return FileProvider.getUriForFile(context, "cz.belremex.quiltcat.provider", file);
    }

    /** A fabric as an earlier import left it. */
    private void insertFabric(String name) throws Exception {
        File file = new File(context.getFilesDir(), name + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(20, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        FabricExtendedTable fabric = FabricExtendedTable.builder().name(name).source("test")
                .imagePath(file.getAbsolutePath()).imagePreviewPath(file.getAbsolutePath())
                .limitIncluded(true).hidden(false).dateCreated(new Date()).build();
        AppDriver.onWorker(() -> AppDatabase.getInstance(context).fabricExtendedDao().insert(fabric));
    }

    /** Presses the slider's thumb track at the given step and lets go. */
    private static void drag(Slider slider, int step) {
        // The touch point sits step/valueTo of the way along the track from its side padding; e.g.
        // padding 24, track 300, valueTo 30 and step 10 give x = 124. This assumes the slider
        // starts at 0.
        float x = slider.getTrackSidePadding() + slider.getTrackWidth() * step / slider.getValueTo();
        float y = slider.getHeight() / 2f;
        long now = SystemClock.uptimeMillis();
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_MOVE, x, y, 0));
        slider.dispatchTouchEvent(MotionEvent.obtain(now, now + 100, MotionEvent.ACTION_UP, x, y, 0));
        // Lets the slider's value change reach its listeners before the caller reads it.
        AppDriver.idle();
    }

    private List<FabricExtendedTable> rows() {
        // All rows, read on the worker.
        return AppDriver.onWorker(() -> AppDatabase.getInstance(context).fabricExtendedDao().getAll());
    }

    private FabricExtendedTable row(long id) {
        // Returns null when no row has this id.
        return AppDriver.onWorker(() -> AppDatabase.getInstance(context).fabricExtendedDao().get(id).orElse(null));
    }

    private static FloatingActionButton findFab(View view) {
        // Depth-first search that returns the first FloatingActionButton found, or null.
        if (view instanceof FloatingActionButton) {
            return (FloatingActionButton) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                FloatingActionButton found = findFab(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @SuppressWarnings("unchecked")
    private static <F extends Fragment> F awaitChild(Fragment parent, Class<F> type) {
        // A one-slot array lets the lambda hand back the child it found.
        Object[] found = new Object[1];
        AppDriver.waitUntil(() -> {
            for (Fragment child : parent.getChildFragmentManager().getFragments()) {
                // The child's view must exist, since callers read its binding right away.
                if (type.isInstance(child) && child.isResumed() && child.getView() != null) {
                    found[0] = child;
                    return true;
                }
            }
            return false;
        });
        return (F) found[0];
    }

    @SuppressWarnings("unchecked")
    private <F extends Fragment> F awaitFragment(Class<F> type) {
        AppDriver.waitUntil(() -> type.isInstance(currentFragment()) && currentFragment().isResumed());
        return (F) currentFragment();
    }

    private Fragment currentFragment() {
        Fragment host = activity.getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment);
        // The nav host's primary navigation fragment is the screen currently shown.
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
