/*
 * Wraps a Uri and classifies it by scheme (content, file, http, https) or by authority (media
 * store and two named provider authorities), then groups those tests into local and remote.
 */
package cz.belremex.quiltcat.ui.fabric_stash;

import android.net.Uri;

public class ExternalImages {
    public final Uri uri;

    public ExternalImages(Uri uri) {
        this.uri = uri;
    }

    public boolean isContent() {
        return uri.getScheme().equals("content");
    }

    public boolean isFile() {
        return uri.getScheme().equals("file");
    }

    public boolean isHttps() {
        return uri.getScheme().equals("https");
    }

    public boolean isHttp() {
        return uri.getScheme().equals("http");
    }

    public boolean isGooglePhotos() {
        return uri.getAuthority().equals("com.google.android.apps.photos.contentprovider");
    }

    public boolean isGoogleDrive() {
        return uri.getAuthority().equals("com.google.android.apps.docs.storage");
    }

    public boolean isMediaStore(){
        return uri.getAuthority().equals("media");
    }

    /**
     * Local means a file-scheme URI or an authority of exactly "media"; a content URI from any
     * other provider counts as neither local nor remote.
     */
    public boolean isLocal() {
        return isFile() || isMediaStore();
    }

    public boolean isRemote() {
        return isGoogleDrive() || isGooglePhotos() || isHttp() || isHttps();
    }
}
