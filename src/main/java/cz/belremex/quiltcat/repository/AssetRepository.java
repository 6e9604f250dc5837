/*
 * Reads files from the app's assets through the Context given at construction. assetsFileList
 * walks a folder whose subfolders are named by product numbers and pairs each file path with its
 * product. loadAssetToString reads a whole asset into a String. loadAssetToBufferedReader wraps
 * that String in a reader, so callers get parsed text and never hold an open asset stream.
 */
package cz.belremex.quiltcat.repository;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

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

import javax.inject.Singleton;

/**
 * Singleton access
 * ================
 */
@Singleton
public class AssetRepository {

/*********************************************************************************************************************************************************
 * Instance
 * ===============
 ****/
  public final String tag = AssetRepository.class.getSimpleName();
  /**
   * Used only to reach the AssetManager. It must be non-null, which the constructor checks.
   */
  public Context context;

/*********************************************************************************************************************************************************
 * Soubor v assets a cislo produktu, ke kteremu patri
 * ===============
 ****/
    public static class AssetProductFile {
        /**
         * Path relative to the assets root, including the folder and the product subfolder, as
         * assetsFileList builds it.
         */
        public final String fileName;
        /**
         * Product number parsed from the subfolder name the file was found in.
         */
        public final int product;

        public AssetProductFile(String filename, int product) {
            this.fileName = filename;
            this.product = product;
        }

        public String fileName() {
            return fileName;
        }

        public int product() {
            return product;
        }
    }

/*********************************************************************************************************************************************************
 * Konstruktor
 * ===============
 ****/
  public AssetRepository(@NonNull Context context) {
    Preconditions.checkNotNull(context);
    this.context = context;

  }

/*********************************************************************************************************************************************************
 * Vrati soubory z podadresaru produktu v zadanem adresari assets
 * ===============
 ****/
  public List<AssetProductFile> assetsFileList(@NonNull String folderName) throws IOException {
      List<AssetProductFile> list = new ArrayList<>();
    // vylistuju produkty [1,2,3]
    AssetManager assets = context.getAssets();
      // The first level under folderName must be the product subfolders. A null or empty listing
      // logs an error and returns the empty list instead of throwing.
      String[] productsStr = assets.list(folderName);
    if (productsStr==null || productsStr.length==0) {
        Log.e(tag, "assetsFileList: adresar " + folderName + " neobsahuje adresare produktu");
        return list;
    }

    for (String product : productsStr) {
        // Each subfolder name must be a decimal integer. A name such as "extra" throws
        // NumberFormatException and ends the whole listing.
        int numberProduct = Integer.parseInt(product);
        String folderAndProduct = folderName + "/" + product;
        String[] filesName = assets.list(folderAndProduct);
        // A subfolder with no files adds nothing. For example, folder "grids" with subfolder "2"
        // holding "a.json" gives one entry with fileName "grids/2/a.json" and product 2.
        if (filesName != null && filesName.length > 0) {
            for (String file : filesName) {
                String filenameWithPath = folderAndProduct + "/" + file;
                list.add(new AssetProductFile(filenameWithPath, numberProduct));
            }
        }
    }
      return list;
  }

/*********************************************************************************************************************************************************
 * Otevre soubor v assets jako BufferedReader
 * ===============
 ****/
  @Nullable
  public BufferedReader loadAssetToBufferedReader(@NonNull String filename) throws IOException {

    // The whole asset is read into memory first. An empty file gives null here, while a missing
    // file throws IOException from loadAssetToString.
    String stringJson = loadAssetToString(filename);
    if (stringJson==null) {
      return null;
    } 
    StringReader reader = new StringReader(stringJson);
    return new BufferedReader(reader);
  }

/*********************************************************************************************************************************************************
 * Nacte soubor z assets do retezce, prazdny soubor vrati jako null
 * ===============
 ****/
  @Nullable
  public String loadAssetToString(@NonNull String filename) throws IOException {
    Preconditions.checkNotNull(filename);
    // open throws IOException when no asset has this name.
    InputStream is = context.getAssets().open(filename);
    // The stream is read to its end.
    byte[] buffer = ByteStreams.toByteArray(is);
    int sizeRead = buffer.length;
    is.close();
    // A zero-length asset maps to null so callers can tell it apart from real content. Other bytes
    // are decoded with the platform default charset.
    if (sizeRead<=0) {
      return null;
    } else {
      return new String(buffer);
    }
  }

} // class
