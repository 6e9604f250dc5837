package cz.belremex.quiltcat.app.limits;

import androidx.annotation.NonNull;

/**
 * Nastala udalost, ktera uzivateli povolila vstoupit do side efektu vypočteno pomoci
 * nastavenych limitu
 */
public interface OnPlatbaVykupnehoListener {
    void onFailure(@NonNull LimitResult result);

    void onSuceess(@NonNull LimitResult result);
}
