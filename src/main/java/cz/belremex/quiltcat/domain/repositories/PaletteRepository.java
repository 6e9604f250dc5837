/*
 * Forwards palette lookups and validity updates to the injected PaletteDao. The update path also
 * writes a debug line through Timber before it calls the DAO.
 */
package cz.belremex.quiltcat.domain.repositories;

import androidx.annotation.WorkerThread;

import cz.belremex.quiltcat.data.database.dao.PaletteDao;
import cz.belremex.quiltcat.data.database.entity.PaletteTable;

import java.util.Optional;

import javax.inject.Inject;

import timber.log.Timber;

public class PaletteRepository {

    public final PaletteDao paletteDao;

    @Inject
    public PaletteRepository(final PaletteDao paletteDao) {
        this.paletteDao = paletteDao;
    }

    @WorkerThread
    public Optional<PaletteTable> getOptional(final String idPalette) {
        return paletteDao.getByIdPaletteOptional(idPalette);
    }

    @WorkerThread
    public int setValidByIdProdukt(final int idProdukt, boolean valid) {
        // Logs both arguments at debug level before the update, so the entry appears even if the
        // DAO call then throws.
        Timber.d("setValidByIdProdukt: %s, %s", idProdukt, valid);
        return paletteDao.setValidByIdProdukt(idProdukt, valid);
    }
}
