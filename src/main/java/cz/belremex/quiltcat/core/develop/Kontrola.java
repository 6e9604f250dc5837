/*
 * Development checks on pattern rows. The constructor has the application's Dagger component
 * inject patternDao. kontrolaBloky starts a DispatchRunnable built from this instance on a new
 * thread. checkBlockContent builds a block from one row and logs a warning with the row's id and
 * name when the summed patch areas differ from 1.
 */
package cz.belremex.quiltcat.core.develop;

import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.utility_old.UtilityMath;

import javax.inject.Inject;

import unnamed.DispatchRunnable;
import unnamed.PatchAreaFunction;

public class Kontrola {
    @Inject
    public PatternDao patternDao;

    public Kontrola(@NonNull MyApp application) {
        Preconditions.checkNotNull(application);
        application.getAppComponent().inject(this);
    }

    /**
     * Soucet obsahu vsech dilu bloku ma byt 1, jinak se vypise varovani.
     */
    @RequiresApi(api = Build.VERSION_CODES.N)
    public static void checkBlockContent(PatternTable patternTable) throws QuiltcatException {
        QuiltBlock block;
        double obsah;
        // Throws QuiltcatException when the row cannot be built, before anything is summed or
        // logged.
        block = new QuiltBlock.Builder(patternTable).build();

        // Streams need API level 24, which the RequiresApi annotation declares.
        obsah = block.getPatchList().stream().mapToDouble(new PatchAreaFunction()).sum();
        if (!UtilityMath.equals(1.0, obsah, 0.0001)) {
            Log.w("Kontrola", "kontrolaBlok: " + patternTable.getIdPattern() + "/" + patternTable.getName() + ": obsah:" + obsah);
        }
    }

    public void kontrolaBloky() {
        new Thread(new DispatchRunnable(this, 1)).start();
    }
}
