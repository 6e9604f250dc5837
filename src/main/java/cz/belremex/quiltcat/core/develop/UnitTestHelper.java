package cz.belremex.quiltcat.core.develop;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.utility_old.UtilityTextFile;

import java.io.IOException;
import java.io.InputStream;
import java.util.Objects;

import org.jetbrains.annotations.TestOnly;

@TestOnly
public class UnitTestHelper {

	/**
	 * Načte textový resource soubor pro Unit testování (nebo něco podobného) jako text
	 *
	 * @param clazz třída vzorového testu (může to být cokoli)
	 * @param filepath cesta k souboru v adresáři 'resources' (např 'gsonHelper/transformationPurchaseList.json')
	 * @return převedený resource (nebo prázdný string při chybě)
	 */
	public static String readResource(Class<?> clazz, @NonNull String filepath) {
		ClassLoader classLoader = clazz.getClassLoader();
		// A class with no class loader throws here instead of trying to read the resource.
		Objects.requireNonNull(classLoader);

		//otevřeme soubor
		InputStream stream = classLoader.getResourceAsStream(filepath);

		String uri;
		try {
			uri = UtilityTextFile.readTextStream(stream);
		} catch (IOException e) {
			e.printStackTrace();
			// A read failure becomes an empty string, so the test sees "" rather than an
			// exception.
			uri = "";
		}

		return uri;
	}
}
