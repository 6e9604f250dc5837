package cz.belremex.quiltcat.ui.pattern_info.cutting;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.function.Supplier;

import cz.belremex.quiltcat.data.database.AppDatabase;
import cz.belremex.quiltcat.data.database.AppDatabaseCallback;
import cz.belremex.quiltcat.data.database.AppDatabaseCallbackManager;
import cz.belremex.quiltcat.data.database.AppDatabaseManager;

/**
 * The cutting tab of a seeded block: its pieces, the colour image PDF and a piece's template PDF,
 * made by the app's own PDF code.
 */
@RunWith(RobolectricTestRunner.class)
public class PatternCutPdfTest {

    @After
    public void tearDown() {
        if (AppDatabase.instance != null) {
            AppDatabase.instance.close();
        }
        AppDatabase.instance = null;
        AppDatabaseCallbackManager.instance = null;
    }

    private static <T> T await(Supplier<T> value) throws InterruptedException {
        for (int i = 0; i < 600 && value.get() == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return value.get();
    }

    private static void assertPdf(String path, int pages) throws Exception {
        File file = new File(path);
        assertTrue(file.exists());
        byte[] bytes = Files.readAllBytes(file.toPath());
        assertEquals("%PDF", new String(bytes, 0, 4, "ISO-8859-1"));
        try (PDDocument document = PDDocument.load(bytes)) {
            assertEquals(pages, document.getNumberOfPages());
        }
    }

    @Test
    public void piecesAndBothPdfsOfASeededBlock() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        AppDatabaseCallback callback = AppDatabaseCallbackManager.getInstance(context);
        AppDatabaseManager.initializeDatabase(context);
        assertNotNull(await(() -> Boolean.TRUE.equals(callback.getInitDone().getValue()) ? Boolean.TRUE : null));

        PatternCutViewModel model = new PatternCutViewModel.Factory(context, "20240105100002", 254f)
                .create(PatternCutViewModel.class);
        LiveData<java.util.List<PieceUI>> pieces = model.live.getPieces();
        assertNotNull(await(pieces::getValue));
        assertFalse(pieces.getValue().isEmpty());

        model.createColorImagePDF();
        String colourPdf = await(model.live.getPDFName()::getValue);
        assertNotNull(colourPdf);
        assertPdf(colourPdf, 1);

        model.pdfName.setValue(null);
        model.createTemplatePdf(pieces.getValue().get(0));
        String templatePdf = await(model.live.getPDFName()::getValue);
        assertNotNull(templatePdf);
        assertTrue(new File(templatePdf).length() > 0);
    }
}
