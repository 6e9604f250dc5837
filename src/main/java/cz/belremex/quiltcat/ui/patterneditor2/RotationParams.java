/*
 * Holds a rotation angle in degrees in a final field, created through its Builder.
 */
package cz.belremex.quiltcat.ui.patterneditor2;

import androidx.annotation.NonNull;

public class RotationParams {
    public final float rotationDegrees;

    public RotationParams(Builder builder) {
        rotationDegrees = builder.rotationDegrees;
    }

    @NonNull
    public static Builder builder() {
        return new Builder();
    }

    public float getRotationDegrees() {
        return rotationDegrees;
    }

    public static class Builder {
        /**
         * Defaults to 0, so a builder used without rotationDegrees() yields no rotation.
         */
        public float rotationDegrees = 0f;

        public Builder() {
        }

        public Builder rotationDegrees(float val) {
            rotationDegrees = val;
            return this;
        }
    }
}
