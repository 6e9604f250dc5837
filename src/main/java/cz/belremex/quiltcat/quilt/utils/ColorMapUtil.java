/*
 * Builds a ColorMap for one pattern from the fabric mapping rows in the database. The constructor
 * fills its two DAO fields through the application's component, so an instance can be used as soon
 * as it is built. getPatternColorMap then reads the rows for the pattern through fabricDao and
 * adds them to the map one at a time. It must run off the main thread.
 */
package cz.belremex.quiltcat.quilt.utils;

import androidx.annotation.NonNull;
import androidx.annotation.WorkerThread;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.app.MyApp;
import cz.belremex.quiltcat.core.develop.DeveloperHelper;
import cz.belremex.quiltcat.data.database.pojo.ColorMappingToFabricItem;
import cz.belremex.quiltcat.repository.database.dao.ColorMappingDao;
import cz.belremex.quiltcat.repository.database.dao.FabricDao;

import java.util.List;

import javax.inject.Inject;

/*********************************************************************************************************************************************************
 * ColorMapUtil
 * ===============
 ****/
public class ColorMapUtil {

/*********************************************************************************************************************************************************
 * Instance
 * ===============
 ****/
  @Inject public ColorMappingDao colorMappingDao;
  @Inject public FabricDao fabricDao;

/*********************************************************************************************************************************************************
 * Konstruktor
 * ===============
 ****/
  @Inject
  public ColorMapUtil(MyApp app) {
    // Fills the injected DAO fields. Without this call both fields stay null and
    // getPatternColorMap fails on fabricDao.
    app.getAppComponent().inject(this);
  }

/*********************************************************************************************************************************************************
 * Vrati ColorMap s mapovanim barev patternu na latky
 * ===============
 ****/
  @WorkerThread
  public ColorMap getPatternColorMap(@NonNull String idPattern) {
    DeveloperHelper.checkNotMain();
    Preconditions.checkNotNull(idPattern);

    ColorMap colorMap = new ColorMap();

    // Each row is passed to ColorMap.put in the order the DAO returns the rows. A pattern with no
    // rows gives an empty ColorMap, not null.
    List<ColorMappingToFabricItem> colorMapping = fabricDao.getMappingByIdPattern(idPattern);
    colorMapping.size();
    for (ColorMappingToFabricItem mapItem : colorMapping) {
      colorMap.put(mapItem);
    }

    return colorMap;
  }

  public void importAndCheck() {

  }

}// class
