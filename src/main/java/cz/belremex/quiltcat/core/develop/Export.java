/*
 * Deprecated exporter that copies one pattern row's JSON and its image file into a folder tree
 * under the app's files directory. The constructor stores the application and lets its Dagger
 * component fill patternDao, so the app component must be ready before construction. exportBloky
 * hands this instance to a ClearSelectionTask on a new thread.
 */
package cz.belremex.quiltcat.core.develop;

import android.content.Context;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.exceptions.OutOfMemoryException;
import cz.belremex.quiltcat.core.exceptions.QuiltcatException;
import cz.belremex.quiltcat.data.database.dao.PatternDao;
import cz.belremex.quiltcat.data.database.entity.PatternTable;
import cz.belremex.quiltcat.quilt.parts.QuiltBlock;
import cz.belremex.quiltcat.quilt.parts.QuiltBlockImagePath;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.PrintWriter;
import java.nio.channels.FileChannel;

import javax.inject.Inject;

import unnamed.ClearSelectionTask;

@Deprecated
public class Export {

    public final MyApp app;

    @Inject
    public PatternDao patternDao;

    public Export(@NonNull MyApp application) {
        Preconditions.checkNotNull(application);
        this.app = application;

        app.getAppComponent().inject(this);
    }

    public final void exportTable(@NonNull PatternTable table) throws OutOfMemoryException, IOException, QuiltcatException {
        int idProdukt = table.getIdProdukt();
        boolean system = table.getSystem();
        boolean change = table.isChange();

        Context context = app;

        // The target folder is filesDir/XXX/{system|user}/{changed|orig}/{idProdukt}; for example,
        // a system, unchanged row of product 5 goes to XXX/system/orig/5.
        File vystupniAdresare = context.getFilesDir();
        String sett = system ? "system" : "user";
        String tset = change ? "changed" : "orig";
        File xxx = new File(vystupniAdresare.getAbsolutePath(), "XXX");
        File abl = new File(xxx, sett);
        File zbozi = new File(abl, tset);
        File produkt = new File(zbozi, Integer.toString(idProdukt));
        String jsonFilename2 = QuiltBlock.getJsonFileName(table.getIdPattern());

        produkt.mkdirs();
        File json = new File(produkt, jsonFilename2);
        json.createNewFile();
        // createNewFile leaves an existing file in place, but a stream opened with append set to
        // false truncates it, so a re-export overwrites the JSON.
        PrintWriter pw = new PrintWriter(new FileOutputStream(json, false));
        pw.write(table.getJson());
        pw.close();



        QuiltBlockImagePath quiltBlockImagePath = new QuiltBlockImagePath(table.getIdPattern());
        String pngFilename2 = table.getIdPattern() + ".png";
        File png2 = new File(produkt, pngFilename2);

        File fromFile = quiltBlockImagePath.getFile(context);
        File toFile = png2;

        FileInputStream inStream = new FileInputStream(fromFile);
        FileOutputStream outStream = new FileOutputStream(toFile);
        FileChannel inChannel = inStream.getChannel();
        FileChannel outChannel = outStream.getChannel();
        // The image is copied channel to channel from offset 0 for the source's size; a missing
        // source file already fails at the FileInputStream above, after the JSON was written.
        inChannel.transferTo(0, inChannel.size(), outChannel);
        inStream.close();
        outStream.close();
    }

    public void exportBloky() {

        new Thread(new ClearSelectionTask(this, 1)).start();
    }
}
