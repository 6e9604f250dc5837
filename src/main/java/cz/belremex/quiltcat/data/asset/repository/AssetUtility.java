package cz.belremex.quiltcat.data.asset.repository;

import android.content.Context;
import android.content.res.AssetManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.base.Preconditions;
import com.google.common.io.ByteStreams;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import timber.log.Timber;

/**
 * Pomocné metody pro práci s daty uloženými v Assets
 */
@Singleton
public class AssetUtility {

    /**
     * Reprezentuje soubor v assets v adresáři produktu
     */
    public static class AssetProductFile {

        /**
         * Cesta (včetně adresáře produktu)
         */
        public final String filePath;

        /**
         * ID produktu
         */
        public final int productId;

        /**
         * Konstruktor
         *
         * @param filePath cesta (včetně adresáře produktu)
         * @param productId ID produktu
         */
        public AssetProductFile(String filePath, int productId) {
            // filePath already includes the parent and product directories, e.g.
            // "patterns/12/a.json" with productId 12.
            this.filePath = filePath;
            this.productId = productId;
        }

        /**
         * Vrátí cestu (včetně adresáře produktu)
         *
         * @return cesta
         */
        public String fileName() {
            return filePath;
        }

        /**
         * Vrátí ID produktu
         *
         * @return ID produktu
         */
        public int product() {
            return productId;
        }
    }

    /**
     * Kontext aplikace
     */
    public final Context context;

    /**
     * Konstruktor
     */
    @Inject
    public AssetUtility(@NonNull Context context) {
        // Fails at construction, not at the first access to an asset.
        Preconditions.checkNotNull(context);
        this.context = context;
    }

    /**
     * Vrátí seznam souborů v daném adresáři assets. Soubory musí být dále v adresáři která odpovídá ID produktu
     *
     * @param filepath adresář obsahující přímo adresáře produktů
     * @return seznam produktů
     * @throws IOException chyba při zpracování
     */
    @NonNull
    public List<AssetProductFile> assetsFileList(@NonNull String filepath) throws IOException {
        //výsledek
        List<AssetProductFile> result = new ArrayList<>();

        //načteme seznam adresářů produktů (tzn. číselná ID)
        AssetManager assets = context.getAssets();
        // list() returns only the names of direct entries, not full paths.
        String[] productDirs = assets.list(filepath);
        if (productDirs != null && productDirs.length != 0) {
            //v každém adresáři produktu hledáme soubory
            for (String productDirName: productDirs) {
                // Every entry under filepath must be a numeric name. A name like "readme.txt"
                // throws NumberFormatException and aborts the whole listing.
                int id = Integer.parseInt(productDirName);
                String productDirPath = filepath + "/" + productDirName;
                String[] files = assets.list(productDirPath);
                // Product directories with no entries add nothing to the result.
                if (files != null && files.length > 0) {
                    //máme soubory
                    for (String filename: files) {
                        String path = productDirPath + "/" + filename;
                        // Entries are not checked for being files, so a nested directory is added
                        // as if it were a file.
                        result.add(new AssetProductFile(path, id));
                    }
                }
            }
        } else {
            //adresář je prázdný
            Timber.e("assetsFileList: adresar %s neobsahuje adresare produktu", filepath);
        }

        // Empty when filepath has no entries. It is never null.
        return result;
    }

    /**
     * Načte soubor z assets jako BufferedReader
     *
     * @param filename název souboru
     * @return BufferedReader nebo null
     * @throws IOException neplatná cesta k souboru
     */
    @Nullable
    public BufferedReader loadAssetToBufferedReader(@NonNull String filename) throws IOException {
        String string = loadAssetToString(filename);
        // Null from an empty asset is passed on as null rather than as an empty reader.
        if (string == null) {
            return null;
        }

        StringReader stringReader = new StringReader(string);
        return new BufferedReader(stringReader);
    }

    /**
     * Načte soubor z assets jako String
     *
     * @param filename název souboru
     * @return String nebo null (prázdný soubor)
     * @throws IOException neplatná cesta k souboru
     */
    @Nullable
    public String loadAssetToString(@NonNull String filename) throws IOException {
        Preconditions.checkNotNull(filename);

        InputStream pausesInput = context.getAssets().open(filename);

        // The stream is read to its end. An empty asset reads no bytes, so null is returned
        // instead of "". Decoding uses the platform default charset.
        //načteme do bufferu
        byte[] buffer = ByteStreams.toByteArray(pausesInput);
        int countRead = buffer.length;
        pausesInput.close();

        //načtená data
        return countRead > 0 ? new String(buffer) : null;
    }
}
