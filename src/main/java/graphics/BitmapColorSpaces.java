/*
 * Sets the preferred decode color space, mutating the passed BitmapFactory options object in
 * place.
 */
package graphics;

import android.graphics.BitmapFactory;
import android.graphics.ColorSpace;

public abstract class BitmapColorSpaces {
    
    public static void setPreferredColorSpace(
        BitmapFactory.Options options,
        ColorSpace colorSpace
    ) {
        options.inPreferredColorSpace = colorSpace;
    }
}
