/*
 * Stand-in for a host part that Robolectric lacks: Android's ImageDecoder made from a file
 * descriptor (ImageDecoder.nCreate(FileDescriptor, long, boolean, Source), the form of API 35).
 * Robolectric's ImageDecoder shadow covers streams, byte arrays and assets but not this form, so
 * the real native method returns no decoder and ImageView.setImageURI of a file:// URI fails. The
 * app's image viewer (ui/image/ImageViewActivity) shows a fabric's picture that way. This shadow
 * reads the descriptor's bytes and hands them to Robolectric's own byte-array decoder (its stream
 * decoder reads the size from the stream and then has no pixels left to decode).
 * Registered for all tests in src/test/resources/robolectric.properties.
 */
package cz.belremex.quiltcat.shadows;

import android.graphics.ImageDecoder;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowImageDecoder;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.IOException;

@Implements(value = ImageDecoder.class, minSdk = 35)
public class ShadowFileImageDecoder extends ShadowImageDecoder {

    @Implementation
    protected static ImageDecoder nCreate(FileDescriptor fd, long length, boolean preferAnimation,
                                          ImageDecoder.Source source) throws IOException {
        // Reads from the descriptor's current position to its end; the length and preferAnimation
        // arguments are ignored.
        byte[] bytes = new FileInputStream(fd).readAllBytes();
        return ShadowImageDecoder.nCreate(bytes, 0, bytes.length, source);
    }
}
