/*
 * Exports pattern rows whose id starts with "2020" as JSON files and PNG renderings into an
 * "export" folder. That folder sits in the app's files directory or in external storage, depending
 * on exportInternal. A caller configures the instance through the chained imageSize and
 * setExportInternal setters and then calls export. export wipes the previous export folder on the
 * calling thread and runs ExportTask, an AsyncTask that loads every row from the injected
 * patternDao and passes the rows to exportPatterns. checkOutput then walks the written images and
 * logs each one without a matching JSON under the product folders.
 */
package cz.belremex.quiltcat.core.develop;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.util.Log;
import android.util.Size;
import android.widget.Toast;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.data.firebase.QxFirebaseCrashlytics;
import cz.belremex.quiltcat.quilt.parts.PatternBitmapBuilder;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.util.List;
import java.util.regex.Pattern;

import javax.inject.Inject;

public class ExportArtefact {
    @Inject
    public PatternDao patternDao;

    public final Context context;
    /**
     * Null keeps the bitmap builder's own size; set through imageSize.
     */
    public Size size;
    /**
     * True writes under getFilesDir, false under Environment.getExternalStorageDirectory.
     * exportPatterns and checkOutput each read it again, so it must keep the same value for
     * checkOutput to look where export wrote.
     */
    public boolean exportInternal = true;

    /**
     * The context's application must be MyApp for the cast below, and patternDao stays null until
     * that injection runs.
     */
    public ExportArtefact(@NonNull Context context) {
        Preconditions.checkNotNull(context);
        this.context = context;
        ((MyApp) context.getApplicationContext()).getAppComponent().inject(this);
    }

    public ExportArtefact imageSize(@NonNull Size size) {
        Preconditions.checkNotNull(size);
        this.size = size;
        return this;
    }

    public ExportArtefact setExportInternal(boolean exportInternal) {
        this.exportInternal = exportInternal;
        return this;
    }

    public void export() {
        Log.w("ExportArtefact", "export: ");
        File vystupniAdresar;
        if (exportInternal) {
            vystupniAdresar = context.getFilesDir();
        } else {
            vystupniAdresar = Environment.getExternalStorageDirectory();
        }

        File export = new File(vystupniAdresar.getAbsolutePath(), "export");

        // The old folder is removed before the task starts, so a new export never mixes with files
        // from an earlier run.
        deleteRecursive(export);
        new ExportTask().execute();
    }

    public final class ExportTask extends AsyncTask<Void, Integer, Void> {

        @Override
        public final Void doInBackground(Void... voids) {
            try {
                exportPatterns(ExportArtefact.this, patternDao.getAll());
            } catch (Exception e) {
                e.printStackTrace();
                Log.e("ExportArtefact", "doInBackground: ", e);
            }
            return null;
        }

        @Override
        public final void onPostExecute(Void aVoid) {
            Toast.makeText(context, "Hotovo", Toast.LENGTH_LONG).show();
        }
    }


    public static void deleteRecursive(@NonNull File fileOrDirectory) {
        // Children are deleted first because File.delete does not remove a non-empty directory;
        // listFiles returns null for a non-directory or on an I/O error.
        if (fileOrDirectory.isDirectory() && fileOrDirectory.listFiles() != null) {
            for (File child : fileOrDirectory.listFiles()) {
                deleteRecursive(child);
            }
        }

        // A missing file only makes delete return false, so calling this on an absent export
        // folder does nothing.
        fileOrDirectory.delete();
    }

    /**
     * Exportuje JSON a obrazek kazdeho bloku, jehoz id zacina na "2020".
     */
    public static void exportPatterns(ExportArtefact artefact, List<PatternTable> seznamBloku) throws IOException, OutOfMemoryException, QuiltcatException {
        Pattern idPattern = Pattern.compile("2020.*");

        for (PatternTable patternTable : seznamBloku) {
            // matches requires the whole id to fit the regex, so the id must begin with 2020:
            // "2020_a1" passes and "x2020" does not.
            if (idPattern.matcher(patternTable.getIdPattern()).matches()) {
                Preconditions.checkNotNull(patternTable);
                QuiltBlock block = new QuiltBlock.Builder(patternTable).build();
                PatternBitmapBuilder patternBitmapBuilder = new PatternBitmapBuilder(block);
                if (artefact.size != null) {
                    patternBitmapBuilder.size(artefact.size.getWidth(), artefact.size.getHeight());
                }

                int idProduktu = patternTable.getIdProdukt();
                Context context = artefact.context;

                final File vystupniAdresar;
                if (artefact.exportInternal) {
                    vystupniAdresar = context.getFilesDir();
                } else {
                    vystupniAdresar = Environment.getExternalStorageDirectory();
                }
                File kamusi = new File(vystupniAdresar.getAbsolutePath(), "export");

                File vzorky = new File(kamusi, "patterns");
                File adresareImages = new File(vzorky, "images");

                // JSON goes to export/patterns/produkty/{idProdukt}, while every PNG shares
                // export/patterns/images regardless of product.
                File produkty =
                        getProductDir(vystupniAdresar, idProduktu);

                String pngFilename = patternTable.getIdPattern() + ".png";

                String jsonFilename = QuiltBlock.getJsonFileName(patternTable.getIdPattern());

                produkty.mkdirs();
                File json = new File(produkty, jsonFilename);
                PrintWriter pw = new PrintWriter(new FileOutputStream(json, false));
                pw.write(patternTable.getJson());
                pw.close();

                // Only bitmap failures are caught per row, so the next row is still exported; a
                // failure in block building or the JSON write above propagates and stops the loop.
                try {
                    Bitmap bitmap = patternBitmapBuilder.build(context);


                    adresareImages.mkdirs();
                    File png = new File(adresareImages, pngFilename);
                    FileOutputStream out = new FileOutputStream(png, false);
                    // PNG is lossless, so the quality value 100 does not change the output.
                    boolean compress = bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
                    out.close();
                    bitmap.recycle();

                } catch (OutOfMemoryException | IOException e) {
                    QxFirebaseCrashlytics.recordException(e);
                }
            }
        }
    }

    public void checkOutput() {
        File vystupniAdresar;
        if (exportInternal) {
            vystupniAdresar = context.getFilesDir();
        } else {
            vystupniAdresar = Environment.getExternalStorageDirectory();
        }

        File kamusi = new File(vystupniAdresar.getAbsolutePath(), "export");

        File vzorky = new File(kamusi, "patterns");
        File adresareImages = new File(vzorky, "images");

        File produkty =
                getProductDir(vystupniAdresar, 0);


        // This must run after an export has created the images folder, because listFiles returns
        // null for a missing directory.
        for (File obrazek : adresareImages.listFiles()) {
            // getProductDir with id 0 gives .../produkty/0, so its parent is the produkty folder
            // that holds every product subfolder.
            File produkt = produkty.getParentFile();

            if (!existujeSodpovidajicimJson(obrazek, produkt)) {
                Log.e("ExportArtefact", "checkOutput: nemam json " + obrazek.getName());
            }
        }
    }

    /**
     * Searches subfolders depth-first for the block JSON named after the image's id. The image name
     * must contain a dot.
     */
    public static boolean existujeSodpovidajicimJson(File obrazek, File produkt) {
        String name = obrazek.getName();
        // Only the last extension is stripped: "2020_a.png" gives "2020_a", and "a.b.png" gives
        // "a.b".
        String stripFilename = name.substring(0, name.lastIndexOf("."));

        // soubory is null when produkt is not a directory, which ends that branch of the search
        // with false.
        File[] soubory = produkt.listFiles();
        if (soubory != null) {
            for (File soubor : soubory) {
                if (soubor.isDirectory()) {
                    if (existujeSodpovidajicimJson(obrazek, soubor)) {
                        return true;
                    }
                } else {
                    if (soubor.getName().equals(QuiltBlock.getJsonFileName(stripFilename))) {
                        //takze JSON existuje, vsechno je OK
                        return true;
                    }
                }
            }
        }
        return false;
    }

    /**
     * For a root dir and product 7, the result is dir/export/patterns/produkty/7; nothing is
     * created on disk.
     */
    public static File getProductDir(File vystupniAdresar, int idProduktu) {
        File kamusi = new File(vystupniAdresar.getAbsolutePath(), "export");
        File vzorky = new File(kamusi, "patterns");
        File produkty = new File(vzorky, "produkty");
        return new File(produkty, Integer.toString(idProduktu));
    }
}
