package cz.belremex.quiltcat.data.asset.repository;

import android.content.Context;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.data.asset.entity.Brands;

import java.io.IOException;

/**
 * AssetBrandsRepository
 */
public class AssetBrandsRepository extends AssetJson {

    /**
     * Konstruktor
     */
    public AssetBrandsRepository(@NonNull Context context) {
        super(context);
    }

    /**
     * Vrátí seznam značek
     *
     * @return seznam
     * @throws IOException chyba při čtení JSON
     */
    public Brands getBrands() throws IOException {
        // An empty asset makes fromJson return null, so this method can return null. A missing
        // file throws IOException from open.
        return Brands.fromJson(loadJSONFromAsset("db/brands.json"));
    }
}
