package cz.belremex.quiltcat.quilt.utils;

import androidx.annotation.NonNull;

import com.google.common.base.Preconditions;

import cz.belremex.quiltcat.quilt.Unit;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Contract;

/**
 * Velikost tvaru v cm
 *
 */
public final class PatchSize {
    public final List<Double> rozmery;

    public PatchSize(ArrayList<Double> rozmery) {
        // List is stored by reference, not copied, so later additions through the same builder
        // show up here.
        this.rozmery = rozmery;
    }

    /**
     * Velikost pro každou hranu.
     * Při změnách nezapomenout změnit metoda {@link PatchSize#asString(String)}
     *
     * @return velikosti hran v cm
     */
    public List<Double> getRozmery() {
        return rozmery;
    }

    /**
     * Konstruktor daného builder
     *
     * @return Builder
     */
    @NonNull
    @Contract(" -> new")
    public static Builder builder() {
        return new Builder();
    }

    /**
     * Builder k této classe. Při změnách nezapomenout změnit metoda {@link PatchSize#asString(String)}
     *
     */
    public static final class Builder {
        public final ArrayList<Double> rozmery = new ArrayList<>();

        /**
         * Edges must be positive, while sirka and vyska accept any value.
         */
        public Builder hrany(final double a, final double b, final double c) {
            Preconditions.checkArgument(a > 0);
            Preconditions.checkArgument(b > 0);
            Preconditions.checkArgument(c > 0);
            rozmery.add(a);
            rozmery.add(b);
            rozmery.add(c);
            return this;
        }

        public Builder hrany(final double a, final double b, final double c, final double d) {
            Preconditions.checkArgument(a > 0);
            Preconditions.checkArgument(b > 0);
            Preconditions.checkArgument(c > 0);
            Preconditions.checkArgument(d > 0);

            rozmery.add(a);
            rozmery.add(b);
            rozmery.add(c);
            rozmery.add(d);
            return this;
        }

        /**
         * U trojuhelníku musí být zadáno nejprve šířka pak výška
         *
         * @param sirka šířka
         * @return reference na builder
         */
        public Builder sirka(final double sirka) {
            rozmery.add(sirka);
            return this;
        }

        public Builder vyska(final double vyska) {
            rozmery.add(vyska);
            return this;
        }

        @NonNull
        public PatchSize build() {
            return new PatchSize(rozmery);
        }
    }

    /**
     * Velikost tvaru v <b>palcích</b> nebo <b>cm</b>
     *
     * @param unit jednotka výstupu ("cm" nebo "in")
     */
    public String asString(@NonNull final String unit) {
        // Unit must be exactly "in" or "cm". With an empty list the switch never runs, so any unit
        // returns an empty string.
        Preconditions.checkNotNull(unit);

        final StringBuilder sb = new StringBuilder();
        final List<Double> rozmery = getRozmery();
        for (int i = 0; i < rozmery.size(); i++) {
            String valueAsString;
            switch (unit) {
                case "in":
                    valueAsString = "%s\"";
                    valueAsString = String.format(valueAsString, Unit.toInchAsString(rozmery.get(i)));
                    break;
                case "cm":
                    valueAsString = "%s cm";
                    valueAsString = String.format(valueAsString, Unit.toCm(rozmery.get(i)));
                    break;
                default:
                    throw new IllegalArgumentException("neznama jednotka " + unit);
            }
            sb.append(valueAsString);
            // Separator only between values, e.g. "10 cm x 5 cm".
            if (i != rozmery.size() - 1) {
                sb.append(" x ");
            }
        }
        return sb.toString();
    }

    /**
     * Vrací nový objekt obsahující velikost vynásobenou daným koeficientem
     *
     * @param coeff koeficient zvětšení
     * @return nový objekt
     */
    @NonNull
    @Contract("_ -> new")
    public PatchSize scaled(final double coeff) {
        Preconditions.checkArgument(coeff > 0);

        // Works on a copy, so this object is unchanged. [10, 5] with coeff 2 gives [20, 10].
        final ArrayList<Double> scaledValues = new ArrayList<>(getRozmery());
        for (int i = 0; i < scaledValues.size(); i++) {
            scaledValues.set(i, scaledValues.get(i) * coeff);
        }
        return new PatchSize(scaledValues);
    }
}
