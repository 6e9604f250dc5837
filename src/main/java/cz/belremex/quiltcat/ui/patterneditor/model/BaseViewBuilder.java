/*
 * Abstract base for builders that turn a ViewControler into a view implementing HasViewControler;
 * it keeps the application object, which subclasses use, for example, to resolve colors.
 */
package cz.belremex.quiltcat.ui.patterneditor.model;

import androidx.annotation.NonNull;

import cz.belremex.quiltcat.app.MyApp;

public abstract class BaseViewBuilder {

    public final MyApp application;

    public BaseViewBuilder(@NonNull MyApp application) {
        this.application = application;
    }

    public MyApp getApplication() {
        return application;
    }

    public abstract HasViewControler build(@NonNull  ViewControler controler);

}
