/*
 * Downloads a shop's product CSV export, turns the rows whose code starts with "L" into
 * ShoptetProdukt objects, and syncs them into the fabric table under the source "bargello".
 * importFabrics drives the run: readCSVFromUrl fetches the raw records, convertCSV maps header
 * names to column positions and reads each row, and the first image URL of each product then
 * serves as that product's identity. Stored bargello fabrics whose URL no longer appears are
 * deleted along with their image file. New products get their image downloaded, saved as a full
 * and a preview JPEG, and inserted.
 */
package cz.belremex.quiltcat.domain.usecase;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import androidx.annotation.NonNull;
import androidx.annotation.VisibleForTesting;
import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.R;
import cz.belremex.quiltcat.app.MySharedPreferences;
import cz.belremex.quiltcat.app.di.DaggerInjector;
import cz.belremex.quiltcat.data.database.entity.BrandTable;
import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;
import cz.belremex.quiltcat.domain.models.fabric.FabricExtendedUtility;
import cz.belremex.quiltcat.domain.repositories.BrandRepository;
import cz.belremex.quiltcat.domain.repositories.fabric_extended.FabricExtendedRepository;
import cz.belremex.quiltcat.utility.BitmapUtility;
import cz.belremex.quiltcat.utility.ScreenUtility;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLConnection;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Optional;
import java.util.regex.Pattern;

import javax.inject.Inject;

import timber.log.Timber;

public class ImportBargello {

	@Inject
	public FabricExtendedRepository fabricExtendedRepository;

	@Inject
	public BrandRepository brandRepository;

	@Inject
	public MySharedPreferences mySharedPreferences;

	/**
	 * Used for the app files directory, screen size and resources during import, and for the
	 * injector lookup.
	 */
	@NonNull
	public final Context context;


	public ImportBargello(@NonNull final Context context) {
		this.context = context;

		DaggerInjector.get(context).inject(this);
	}

	/**
	 * Strips exactly one pair of surrounding double quotes, so "\"ab\"" becomes "ab"; inner quotes
	 * stay as they are, and a value without both quotes is returned unchanged.
	 */
	@NonNull
	public static String unquote(@NonNull String s) {
		if (s.startsWith("\"") && s.endsWith("\"")) {
			return s.substring(1, s.length() - 1);
		}
		return s;
	}

	/**
	 * Maps header names to their zero-based column positions, filled from the first CSV record.
	 */
	public static final class ColumnIndex extends HashMap<String, Integer> {

		/**
		 * Fails fast with a RuntimeException when the header lacks a column, which aborts the
		 * whole conversion rather than producing rows with shifted fields.
		 */
		public final int columnIndex(@NonNull final String name) {
			Integer columnIndex = this.get(name);
			if (columnIndex == null) {
				throw new RuntimeException("Column " + name + " not found");
			}
			return columnIndex;
		}

	}

	/**
	 * Treats the first record as the header and every later record as one product, reading fields
	 * by header name rather than by fixed position. Example: header code;name; gives {code=0,
	 * name=1}, and the row "L1";"Red"; yields code L1 and name Red. Rows with non-L codes are
	 * dropped, and a missing header column throws.
	 */
	@NonNull
	public List<ShoptetProdukt> convertCSV(@NonNull List<String> records) {

		final ColumnIndex columnIndex = new ColumnIndex();
		boolean firstLine = true;
		ArrayList<ShoptetProdukt> items = new ArrayList<>();
		// splits on semicolons that are not inside quotes
		final Pattern comma = Pattern.compile(";(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)");
		Iterator<String> iterator = records.iterator();
		String record;
		while (iterator.hasNext()) {
			record = iterator.next();
			// The header is split on every semicolon and its names are stored as they appear, so
			// the names looked up below must match the header text exactly.
			if (firstLine) {
				firstLine = false;
				final String[] parts = record.split(";");
				int i = 0;
				for (final String part : parts) {
					columnIndex.put(part, i++);
				}
				continue;
			}
			// The -1 limit keeps trailing empty fields; a record ending in ';' yields a final
			// empty string, so empty cells still keep their column positions. The pattern only
			// splits on a semicolon that is followed by an even number of quotes up to the end of
			// the line, so in "a;b";c only the second semicolon splits.
			final String[] values = comma.split(record, -1);

			final String catnum = unquote(values[columnIndex.columnIndex("code")]);
			// Only codes starting with "L" are kept; since this check comes first, a missing
			// column other than code only throws once some row passes it.
			if (!catnum.startsWith("L")) {
				continue;
			}

			final String productname = unquote(values[columnIndex.columnIndex("name")]);
			final String producer = unquote(values[columnIndex.columnIndex("manufacturer")]);
			final String mainImage = unquote(values[columnIndex.columnIndex("defaultImage")]);
			final String image1 = unquote(values[columnIndex.columnIndex("image")]);
			final String image1desc = unquote(values[columnIndex.columnIndex("imageDesc")]);
			final String image2 = unquote(values[columnIndex.columnIndex("image2")]);
			final String image2desc = unquote(values[columnIndex.columnIndex("imageDesc2")]);
			final String image3 = unquote(values[columnIndex.columnIndex("image3")]);
			final String image3desc = unquote(values[columnIndex.columnIndex("imageDesc3")]);
			final String image4 = unquote(values[columnIndex.columnIndex("image4")]);
			final String image4desc = unquote(values[columnIndex.columnIndex("imageDesc4")]);
			final String image5 = unquote(values[columnIndex.columnIndex("image5")]);
			final String image5desc = unquote(values[columnIndex.columnIndex("imageDesc5")]);
			final String image6 = unquote(values[columnIndex.columnIndex("image6")]);
			final String image6desc = unquote(values[columnIndex.columnIndex("imageDesc6")]);
			final String image7 = unquote(values[columnIndex.columnIndex("image7")]);
			final String image7desc = unquote(values[columnIndex.columnIndex("imageDesc7")]);
			final String image8 = unquote(values[columnIndex.columnIndex("image8")]);
			final String image8desc = unquote(values[columnIndex.columnIndex("imageDesc8")]);
			final String image9 = unquote(values[columnIndex.columnIndex("image9")]);
			final String image9desc = unquote(values[columnIndex.columnIndex("imageDesc9")]);
			final String image10 = unquote(values[columnIndex.columnIndex("image10")]);
			final String image10desc = unquote(values[columnIndex.columnIndex("imageDesc10")]);
			final String image11 = unquote(values[columnIndex.columnIndex("image11")]);
			final String image11desc = unquote(values[columnIndex.columnIndex("imageDesc11")]);
			final String image12 = unquote(values[columnIndex.columnIndex("image12")]);
			final String image12desc = unquote(values[columnIndex.columnIndex("imageDesc12")]);
			final String image13 = unquote(values[columnIndex.columnIndex("image13")]);
			final String image13desc = unquote(values[columnIndex.columnIndex("imageDesc13")]);
			final String internalNote = unquote(values[columnIndex.columnIndex("internalNote")]);
			final String note1 = unquote(values[columnIndex.columnIndex("textProperty")]);
			final String note2 = unquote(values[columnIndex.columnIndex("textProperty2")]);
			final String note3 = unquote(values[columnIndex.columnIndex("textProperty3")]);
			final String note4 = unquote(values[columnIndex.columnIndex("textProperty4")]);

			ShoptetProdukt.Builder builder = ShoptetProdukt.builder();
			builder.code(catnum)
							.name(productname)
							.manufacturer(producer);

			// Slots are added in order and empty ones are skipped, so getImages()[0] is the first
			// non-empty slot, which importFabrics uses as the product's key.
			if (!image1.isEmpty()) {
				builder.addImage(image1, image1desc);
			}
			if (!image2.isEmpty()) {
				builder.addImage(image2, image2desc);
			}
			if (!image3.isEmpty()) {
				builder.addImage(image3, image3desc);
			}
			if (!image4.isEmpty()) {
				builder.addImage(image4, image4desc);
			}
			if (!image5.isEmpty()) {
				builder.addImage(image5, image5desc);
			}
			if (!image6.isEmpty()) {
				builder.addImage(image6, image6desc);
			}
			if (!image7.isEmpty()) {
				builder.addImage(image7, image7desc);
			}
			if (!image8.isEmpty()) {
				builder.addImage(image8, image8desc);
			}
			if (!image9.isEmpty()) {
				builder.addImage(image9, image9desc);
			}
			if (!image10.isEmpty()) {
				builder.addImage(image10, image10desc);
			}
			if (!image11.isEmpty()) {
				builder.addImage(image11, image11desc);
			}
			if (!image12.isEmpty()) {
				builder.addImage(image12, image12desc);
			}
			if (!image13.isEmpty()) {
				builder.addImage(image13, image13desc);
			}

			// Up to four text properties, kept in column order with blanks left out.
			if (!note1.isEmpty()) {
				builder.addTextProperty(note1);
			}
			if (!note2.isEmpty()) {
				builder.addTextProperty(note2);
			}
			if (!note3.isEmpty()) {
				builder.addTextProperty(note3);
			}
			if (!note4.isEmpty()) {
				builder.addTextProperty(note4);
			}

			ShoptetProdukt produkt = builder.build();

			items.add(produkt);
		}

		return items;
	}

	/**
	 * Must run off the main thread because it does network, file and database work in one pass. An
	 * IOException from the CSV download propagates before any row is touched, so a failed fetch
	 * leaves stored fabrics and the last-import time as they were.
	 */
	@WorkerThread
	public void importFabrics() throws IOException {
		List<String> records = readCSVFromUrl("https://eshop.example/export/products.csv?patternId=99&visibilityId=1&partnerId=6&hash=EXPORT_HASH_PLACEHOLDER&stockState=1&categoryId=922&onlyVisible=1");
		List<ShoptetProdukt> list = convertCSV(records);

		// Collects the first image URL of every product that has one; this set decides which
		// stored bargello fabrics survive.
		HashSet<String> urls = new HashSet<>();
		for (ShoptetProdukt produkt : list) {
			if (produkt.hasImage()) {
				urls.add(produkt.getImages()[0].getUrl());
			}
			else {
				Timber.d("Produkt %s nema obrazek", produkt.getCode());
			}
		}
		// remove fabrics that are no longer offered by the shop
		for (final FabricExtendedTable table : fabricExtendedRepository.getAllBySource("bargello")) {
			// A stored fabric is kept only if its shop image URL still appears as some product's
			// first image, so a product whose first image changed is removed here and reinserted
			// below.
			if(!urls.contains(table.getShopImageUrl())) {
				Timber.d("Removing fabric %s", table.getName());
				File file = new File(context.getFilesDir(), table.getImagePath());
				if(file.exists()) {
					file.delete();
				}
				fabricExtendedRepository.delete(table.getIdFabric());
			}
		}

		// The fabric directory is created before any image file is written into it.
		FabricExtendedUtility.createFabricDirectory(context);

		ScreenUtility screen = new ScreenUtility(context);

		for (ShoptetProdukt produkt : list) {
			if (produkt.hasImage()) {

				// The full image is sized to the device screen; the same values are divided by the
				// grid column count for the preview.
				int width = screen.getScreenWidthInPx();
				int height = screen.getScreenHeightInPx();

				final ShoptetProdukt.Image[] images = produkt.getImages();
				if (images.length <= 0)
					throw new RuntimeException("No images");
				final URL url;
				try {
					url = new URL(images[0].getUrl());
				} catch (MalformedURLException e) {
					Timber.e(e, "Invalid URL %s", images[0].getUrl());
					throw new RuntimeException("Invalid URL", e);
				}

				// The image URL is the duplicate check: a product whose first image is already
				// stored is skipped without any download.
				if(fabricExtendedRepository.existsByShopImageUrl(url)) {
					Timber.d("Fabric %s already exists", produkt.getCode());
					continue;
				}

				// The same code with a different image URL means the product was re-imaged, so the
				// older row is deleted before the new one is built.
				if(fabricExtendedRepository.existsByShopCode(produkt.getCode())) {
					Timber.d("Fabric %s already exists", produkt.getCode());
					fabricExtendedRepository.deleteByShopCode(produkt.getCode());
				}

				final FabricExtendedTable.Builder fabricBuilder = FabricExtendedTable.builder();

				final File imagePath = new File(FabricExtendedUtility.getFabricPath(context, produkt.getCode()));
				final File imagePreviewPath = new File(FabricExtendedUtility.getFabricPreviewPath(context, produkt.getCode()));

				// Both file paths are derived from the product code, and shopImageUrl stores the
				// same first-image URL that the removal step and the duplicate check compare
				// against.
				fabricBuilder.source("bargello")
								.name(produkt.getName())
								.hidden(false)
								.limitIncluded(false)
								.quantity(0.0)
								.shopCode(produkt.getCode())
								.imagePath(imagePath.getPath())
								.imagePreviewPath(imagePreviewPath.getPath())
								.shopImageUrl(produkt.getImages()[0].getUrl());

				final String brand = produkt.getManufacturer();
				// The manufacturer text is matched against brands by their bargello name; with no
				// match, idBrand is left unset and the fabric is still inserted.
				Optional<BrandTable> brandTableOptional = brandRepository.getByBargello(brand);
				Optional<String> optionalBrandId = Optional.empty();
				if(brandTableOptional.isPresent()) {
					optionalBrandId = Optional.of(brandTableOptional.get().getId());
				}
				if (optionalBrandId.isPresent()) {
					fabricBuilder.idBrand(optionalBrandId.get());
				}
				else {
					Timber.d("Brand %s not found", produkt.getManufacturer());
				}

				// Any download or write failure skips only this product, and the row is inserted
				// only after both image files have been written.
				try {
					URLConnection cn = url.openConnection();
					InputStream in = cn.getInputStream();

					// decodeStream returns null for data it cannot decode, and such a product is
					// skipped without a row.
					final Bitmap bitmap = BitmapFactory.decodeStream(in);
					in.close();

					if (bitmap == null) {
						Timber.e("Bitmap is null %s", url.getPath());
						continue;
					}

					// The full image is saved at JPEG quality 100.
					Bitmap resized = BitmapUtility.resize(bitmap, width, height);

					FileOutputStream fos;

					fos = new FileOutputStream(imagePath);
					resized.compress(Bitmap.CompressFormat.JPEG, 100, fos);
					fos.close();

					fos = new FileOutputStream(imagePreviewPath);
					// The preview is resized from the original bitmap, not the screen-sized one;
					// with a 1080x1920 screen and 3 columns it is 360x640, saved at quality 60.
					final int columns = context.getResources().getInteger(R.integer.fabric_stash_grid_columns);
					int previewWidth = width / columns;
					int previewHeight = height / columns;
					resized = BitmapUtility.resize(bitmap, previewWidth, previewHeight);
					resized.compress(Bitmap.CompressFormat.JPEG, 60, fos);
					fos.close();
				} catch (IOException e) {
					Timber.e(e, "Error downloading image %s", url.getPath());
					continue;
				}
				final FabricExtendedTable fabricExtendedTable = fabricBuilder.build();

				fabricExtendedRepository.insert(fabricExtendedTable);
			}
		}

		// Recorded only when the loop finishes; a RuntimeException from an invalid URL above
		// leaves the previous timestamp.
		mySharedPreferences.setLastImportBargello(System.currentTimeMillis());

	}

	/**
	 * Reads the response as windows-1250 text and joins physical lines into records, which
	 * convertCSV then parses. Lines are appended without their line breaks, so the two lines
	 * "L1";"a and b"; become the single record "L1";"ab";. Text after the last line ending in ';'
	 * is not returned.
	 */
	@VisibleForTesting
	@NonNull
	public List<String> readCSVFromUrl(@NonNull String url) throws IOException {
		ArrayList<String> lines;
		String line;
		lines = new ArrayList<>();
		BufferedReader reader = null;
		StringBuilder record = new StringBuilder();
		try {
			URL website = new URL(url);
			reader = new BufferedReader(
							new InputStreamReader((InputStream) website.openStream(), "windows-1250"));
			// a record may span several lines; it is complete when a line ends with ';'
			while ((line = reader.readLine()) != null) {
				record.append(line);
				if (line.endsWith(";")) {
					lines.add(record.toString());
					record = new StringBuilder();
				}
			}

			return lines;
		} catch (MalformedURLException e) {
			Timber.e(e, "Invalid URL: %s", url);
			throw new IOException("Invalid URL: " + url, e);
		} catch (IOException e) {
			Timber.e(e, "Error reading URL: %s", url);
			throw new IOException("Error reading URL: " + url, e);
		} finally {
			// The reader is closed in the finally block on success and on error; it stays null if
			// the URL or stream could not be opened.
			if (reader != null)
				reader.close();
		}
	}

}
