package unnamed;

/**
 * Zpristupnuje tve komponente zakladni operace ve view
 */
public interface ShapeViewHandle {
    void show();
    void hide();
    void invalidate();
}
