/*
 * Maps between the database row FabricExtendedTable and the screen model FabricUI by copying each
 * field through the two builders. As a Guava Converter, INSTANCE.convert runs doForward (table to
 * UI) and reverse().convert runs doBackward. Both delegate to the static toFabricUi and toTable,
 * which can also be called directly. Guava's convert returns null for null input without calling
 * either do method.
 */
package cz.belremex.quiltcat.ui.fabric_detail;

import androidx.annotation.NonNull;

import com.google.common.base.Converter;

import cz.belremex.quiltcat.data.database.entity.FabricExtendedTable;

public final class FabricTableConverter extends Converter<FabricExtendedTable, FabricUI> {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final FabricTableConverter INSTANCE = new FabricTableConverter();

    @NonNull
    public static FabricExtendedTable toTable(@NonNull FabricUI fromFabric) {
        // Every field is copied by name. Boxed values, including nulls, pass through unchanged. A
        // field added to FabricUI must be added here and in toFabricUi, or it is dropped on a
        // round trip.
        return FabricExtendedTable.builder()
                .idFabric(fromFabric.getIdFabric())
                .source(fromFabric.getSource())
                .imagePath(fromFabric.getImagePath())
                .imagePreviewPath(fromFabric.getImagePreviewPath())
                .realWidth(fromFabric.getRealWidth())
                .realHeight(fromFabric.getRealHeight())
                .rotation(fromFabric.getRotation())
                .unit(fromFabric.getUnit())
                .hidden(fromFabric.getHidden())
                .limitIncluded(fromFabric.getLimitIncluded())
                .shopCode(fromFabric.getShopCode())
                .shopImageUrl(fromFabric.getShopImageUrl())
                .shopUrl(fromFabric.getShopUrl())
                .shopName(fromFabric.getShopName())
                .shopManufacturer(fromFabric.getShopManufacturer())
                .fabricType(fromFabric.getFabricType())
                .name(fromFabric.getName())
                .quantity(fromFabric.getQuantity())
                .fabricWidth(fromFabric.getFabricWidth())
                .idBrand(fromFabric.getIdBrand())
                .favorite(fromFabric.isFavorite())
                .note(fromFabric.getNote())
                .primaryColor(fromFabric.getPrimaryColor())
                .build();
    }

    @NonNull
    public static FabricUI toFabricUi(@NonNull FabricExtendedTable fromTable) {
        // The preview path is read from the table through getPreviewImagePath but written back
        // through the builder's imagePreviewPath. The result is a new FabricUI, so later setter
        // calls on it leave fromTable unchanged.
        return FabricUI.builder()
                .idFabric(fromTable.getIdFabric())
                .source(fromTable.getSource())
                .imagePath(fromTable.getImagePath())
                .imagePreviewPath(fromTable.getPreviewImagePath())
                .realWidth(fromTable.getRealWidth())
                .realHeight(fromTable.getRealHeight())
                .rotation(fromTable.getRotation())
                .unit(fromTable.getUnit())
                .hidden(fromTable.getHidden())
                .limitIncluded(fromTable.getLimitIncluded())
                .shopCode(fromTable.getShopCode())
                .shopImageUrl(fromTable.getShopImageUrl())
                .shopUrl(fromTable.getShopUrl())
                .shopName(fromTable.getShopName())
                .shopManufacturer(fromTable.getShopManufacturer())
                .fabricType(fromTable.getFabricType())
                .name(fromTable.getName())
                .quantity(fromTable.getQuantity())
                .fabricWidth(fromTable.getFabricWidth())
                .idBrand(fromTable.getIdBrand())
                .favorite(fromTable.isFavorite())
                .note(fromTable.getNote())
                .primaryColor(fromTable.getPrimaryColor())
                .build();
    }

    @Override
    @NonNull
    public final FabricExtendedTable doBackward(@NonNull FabricUI fromFabric) {
        return toTable(fromFabric);
    }

    @Override
    @NonNull
    public final FabricUI doForward(@NonNull FabricExtendedTable fromTable) {
        return toFabricUi(fromTable);
    }
}
