package cz.belremex.quiltcat.ui.splash;

/**
 * Objekt zodpovedny za migraci na danou verzi aplikace
 */
public abstract class InicializaceVerze {

    /**
     * Fixed at construction; initVersion receives the builder's map key, which may differ.
     */
    public final int verze;

    public InicializaceVerze(int verze) {
        this.verze = verze;
    }

    /**
     * Zavola se pri migraci na danou verzi.
     * @param verze cislo verze 10101 atd
     */
    public abstract void initVersion(int verze);


}
