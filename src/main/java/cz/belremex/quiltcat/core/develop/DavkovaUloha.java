/*
 * Batch maintenance jobs over every pattern row in the app database, each run on a newly started
 * thread so that database and asset reads stay off the caller's thread. Both jobs build a
 * QuiltBlock the same way: from the JSON asset named by the row when it has one, otherwise from
 * the row itself. flipVertical flips each block vertically, rebuilds its bitmap and saves it.
 * stripPolygons only counts the blocks for which polygon stripping returns a result. Each job logs
 * its count at warning level when it finishes, and the caller gets no other completion signal.
 */
package cz.belremex.quiltcat.core.develop;

import android.util.Log;

import com.google.android.gms.common.util.Strings;
import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.parts.UtilityQuiltBlock;
import cz.belremex.quiltcat.utility_old.UtilityTextFile;

import java.io.IOException;

public class DavkovaUloha {
    /**
     * Svisle prevrati vsechny bloky, prekresli jejich obrazky a ulozi je.
     */
    public static void flipVertical(MyApp application) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int pocet = 0;
                for (PatternTable bloky : AppDatabase.getInstance(application).patternDao().getAll()) {
                    String jsonFilename = bloky.getJsonFilename();
                    QuiltBlock blok = null;
                    if (!Strings.isEmptyOrWhitespace(jsonFilename)) {
                        bloky.getIdPattern();
                        try {
                            String json = UtilityTextFile.readTextStream(application.getResources().getAssets().open(jsonFilename));
                            blok = new QuiltBlock.Builder(json).build();
                        } catch (IOException | QuiltcatException e) {
                            // A failed asset load skips this pattern and moves on to the next one.
                            e.printStackTrace();
                            continue;
                        }
                    } else {
                        try {
                            blok = new QuiltBlock.Builder(bloky).build();
                        } catch (QuiltcatException e) {
                            // A row that cannot be built ends the whole job: the exception escapes
                            // run, the thread stops and the count is never logged.
                            throw new RuntimeException(e);
                        }

                    }
                    Preconditions.checkNotNull(blok);
                    UtilityQuiltBlock.flipVertical(blok);
                    try {
                        // The built bitmap is not kept here, and an out-of-memory failure only
                        // prints the trace, so the block is still saved.
                        new PatternBitmapBuilder(blok).border(false).build(application);
                    } catch (OutOfMemoryException e) {
                        e.printStackTrace();
                    }
                    UtilityQuiltBlock.savePattern(application, blok);
                    blok.getIdPattern();

                    // Counts blocks that reached the save step, including those whose bitmap build
                    // ran out of memory.
                    pocet++;
                }

                Log.w("DavkovaUloha", "flipVertical: prevraceno " + pocet + " bloku");
            }
        }).start();
    }

    /**
     * Zjednodusi polygony vsech bloku a vypise pocet zjednodusenych bloku.
     */
    public static void stripPolygons(MyApp application) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                int pocet = 0;
                for (PatternTable bloky : AppDatabase.getInstance(application).patternDao().getAll()) {
                    String jsonFilename = bloky.getJsonFilename();
                    QuiltBlock blok = null;
                    if (!Strings.isEmptyOrWhitespace(jsonFilename)) {
                        bloky.getIdPattern();
                        try {
                            String json = UtilityTextFile.readTextStream(application.getResources().getAssets().open(jsonFilename));
                            blok = new QuiltBlock.Builder(json).build();
                        } catch (IOException | QuiltcatException e) {
                            // Unlike flipVertical, a failed asset load is recorded with
                            // Crashlytics and then handled by the null check below instead of an
                            // immediate continue.
                            QxFirebaseCrashlytics.recordException(e);
                        }
                    } else {
                        try {
                            blok = new QuiltBlock.Builder(bloky).build();
                        } catch (QuiltcatException e) {
                            // The failure is recorded, blok stays null and the pattern is
                            // skipped below.
                            QxFirebaseCrashlytics.recordException(e);
                        }
                    }
                    if (blok == null) {
                        continue;
                    }
                    Preconditions.checkNotNull(blok);
                    // Only the count is kept; the returned block is not used further in this
                    // method.
                    QuiltBlock stripPolygons = UtilityQuiltBlock.stripPolygons(blok);
                    if (stripPolygons != null) {
                        pocet++;
                    }
                }

                Log.w("DavkovaUloha", "stripPolygons: zjednoduseno " + pocet + " bloku");
            }
        }).start();
    }

}
