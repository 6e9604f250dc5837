package cz.belremex.quiltcat.ui;

import android.content.Context;
import android.content.Intent;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.MenuItem;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.core.content.ContextCompat;
import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.NavHostFragment;
import androidx.navigation.ui.NavigationUI;

import com.google.android.material.navigation.NavigationView;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.databinding.ActivityMainBinding;
import cz.belremex.quiltcat.ui.base.BaseFragment;

import dagger.hilt.android.AndroidEntryPoint;

import timber.log.Timber;

import unnamed.HiltActivityBase;
import unnamed.ToolbarNavigationClickListener;

/**
 * Aplikace je navrhnuta jako jednostranna aplikace (Single page apps (SPAs)).
 */
@AndroidEntryPoint
public class MainActivity extends HiltActivityBase implements NavigationView.OnNavigationItemSelectedListener {

    public static final int DEFAULT_VALUE = 0;

    public ActivityMainBinding binding;
    public ActionBarDrawerToggle drawerToggle;

    public static void openActivity(@Nullable final Context context) {

        final Intent intent = new Intent(context, MainActivity.class);
        context.startActivity(intent);
    }

    public void displayActionBarBackArrowIcon() {

        // No toolbar changes are made while the activity is finishing.
        if (isFinishing()) {
            return;
        }

        // Both depend on onCreate having run; before that the call only logs and does nothing.
        if (getSupportActionBar() != null && drawerToggle != null) {
            try {
                // Remove hamburger
                drawerToggle.setDrawerIndicatorEnabled(false);
                // Show back button
                getSupportActionBar().setDisplayHomeAsUpEnabled(true);
                // State aby se zobrazila sipka
                drawerToggle.syncState();
            } catch (Exception e) {
                // Failures are recorded rather than rethrown, so switching the icon never crashes
                // the caller.
                QxFirebaseCrashlytics.recordException(e);
            }

        } else {
            Timber.e("displayActionBarBackArrowIcon: chybi inicializace");
        }
    }

    public void displayActionBarHamburgerIcon() {

        if (getSupportActionBar() != null && drawerToggle != null) {
            try {
                // show hamburger
                drawerToggle.setDrawerIndicatorEnabled(true);
                // remove back button
                getSupportActionBar().setDisplayHomeAsUpEnabled(false);
                // State aby se zobrazil hamburger
                drawerToggle.syncState();

            } catch (Exception e) {
                QxFirebaseCrashlytics.recordException(e);
            }
        } else {
            Timber.i("displayActionBarHamburgerIcon: chybi inicializace");
        }
    }

    /**
     * Zajisti reakci fragmentu na stisknuti zpet a pokud to fragment nezpracuje tak zavola metodudo aktivity
     * Pouziva rekurzi
     *
     * @param fragment
     * @return vraci true ve strunce udalost byla zpracovana
     */
    public static boolean handleBackPress(Fragment fragment) {

        boolean ret = false;

        // Only a BaseFragment can consume the press itself, but the children of any other fragment
        // are still asked.
        if (fragment instanceof BaseFragment) {
            ret = ((BaseFragment) fragment).onBackPressed();
        }

        // Depth-first: each child subtree is searched completely before the next sibling, stopping
        // at the first true.
        if (!ret) {
            // Back event had not been handled so try again with ChildFragmentManager
            // Try to notify any child Fragments of the back press
            for (Fragment childFragment : fragment.getChildFragmentManager().getFragments()) {
                ret = MainActivity.handleBackPress(childFragment);
                if (ret) {
                    break;
                }
            }
        }

        return ret;
    }

    /**
     * Metoda hendluje co udelat po stisknuti tlačítka Back
     * Bud se zavre Drawer nebo se chova podle nastaveni nektereho z fragmentu
     * <p>
     * Poziadavek je poslan v nasledujicim poradi:
     * By default all back presses are passed to the fragment manager of the currently active tab.
     * Then all child fragment managers are iterated in a depth-first manner and all back presses
     * are passed to them until some others handle it.
     */
    @Override
    public void onBackPressed() {

        // An open drawer takes precedence: back only closes it, and no fragment sees the press.
        if (this.binding.drawerLayout.isDrawerOpen(GravityCompat.START)) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return;
        }

        /*
         * Zde je implementovana reakce na zpetne tlacitko na aktualnim fragmentu.
         */
        boolean ret = false;
        // Top-level fragments are asked in manager order, and the first one that handles the press
        // ends the search.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            ret = MainActivity.handleBackPress(fragment);
            // Handle the back event and don't let the activity handle it
            if (ret) {
                break;
            }
        }

        if (!ret) {
            // Back event had not been handled so let's try with aktivity
            final FragmentManager fragmentManager = getSupportFragmentManager();
            // Nothing consumed the press, so pop the back stack if it has entries; otherwise the
            // default activity behaviour applies.
            if (fragmentManager.getBackStackEntryCount() > 0) {

                // pop the top fragment from the back stack
                fragmentManager.popBackStack();
            } else {

                // nothing to pop from the back stack so let
                // the activity handle the back event instead
                super.onBackPressed();
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        this.binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(this.binding.getRoot());

        // SRC_ATOP keeps the overflow icon's shape and replaces its colour with R.color.bila.
        final Drawable drawable = binding.toolbar.getOverflowIcon();
        drawable.setColorFilter(ContextCompat.getColor(this, R.color.bila), PorterDuff.Mode.SRC_ATOP);

        // The action bar must be set before the toggle is built, because the icon-switching
        // methods check getSupportActionBar().
        setSupportActionBar(this.binding.toolbar);

        // Tvorba hamburgeru
        drawerToggle = new ActionBarDrawerToggle(this, binding.drawerLayout, binding.toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);

        // Zobrazeni hamburgeru
        drawerToggle.setDrawerIndicatorEnabled(true);
        // ActionBarDrawerToggle calls this listener only while the drawer indicator is disabled,
        // that is while the back arrow is shown.
        drawerToggle.setToolbarNavigationClickListener(new ToolbarNavigationClickListener(this, 1));

        //Dulezite je nastaveni drawerToggle na patricne mene drawerLayout
        //addDrawerListener umozni provest synchronizaci po volani syncState
        this.binding.drawerLayout.addDrawerListener(drawerToggle);

        // Z vraci sipku nebo hamburger
        drawerToggle.syncState();

        final NavigationView navigationView = this.findViewById(R.id.navigation_view);
        // Defaultne prihlasi tento Activity jako listener
        navigationView.setNavigationItemSelectedListener(this);

        // The first creation reads the launch intent; a recreation reads the saved state, so the
        // shop navigation repeats only if that bundle holds the same "CIL" value.
        Bundle extras = null;
        if (savedInstanceState == null) {
            extras = getIntent().getExtras();
        } else {
            extras = savedInstanceState;
        }
        if (extras != null) {
            String action = extras.getString("CIL");
            if (action != null && action.equals("SHOP")) {
                try {
                    // A navigation failure is only recorded, so the activity still starts on its
                    // default screen.
                    // The NavHostFragment has no view yet in onCreate, so its controller is asked
                    // for directly.
                    NavController navController = ((NavHostFragment) getSupportFragmentManager().findFragmentById(R.id.my_nav_host_fragment)).getNavController();
                    navController.navigate(R.id.shopFragment);
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
            }
        }
    }

    /*
        Reakce na kliknuti na Drawer Navigation listener aby se zavrel po kliknuti na item
    */
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem menuItem) {

        final NavController navController = Navigation.findNavController(this, R.id.my_nav_host_fragment);

        // Menu items whose ids match navigation destinations are handled here and close the
        // drawer.
        boolean handled = NavigationUI.onNavDestinationSelected(menuItem, navController);
        if (handled) {
            binding.drawerLayout.closeDrawer(GravityCompat.START);
            return true;
        }

        // Settings is reached through an action id, so it is handled outside NavigationUI.
        switch (menuItem.getItemId()) {
            case R.id.nav_setting: {
                try {
                    navController.navigate(R.id.open_settings_fragment);
                } catch (Exception e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
                binding.drawerLayout.closeDrawer(GravityCompat.START);
                return true;
            }
        }

        // Returning false leaves the item unselected in the NavigationView.
        Timber.e("onNavigationItemSelected: Neznama polozka navigace %s", menuItem.getTitle());
        return false;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

}
