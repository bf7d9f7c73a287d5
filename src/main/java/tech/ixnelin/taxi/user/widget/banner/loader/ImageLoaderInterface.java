package tech.ixnelin.taxi.user.widget.banner.loader;

import android.content.Context;
import android.view.View;

import java.io.Serializable;

/**
 * The custom image loader, you can use any image loading framework, like Fresco, Glide,Picasso ,Imageloader
 */

public interface ImageLoaderInterface<T extends View> extends Serializable {

    /**
     * path is an Object, so any source the chosen loader accepts can be passed.
     */
    void displayImage(Context context, Object path, T imageView);

    /**
     * Implementations must be Serializable, so their fields must be serializable too.
     */
    T createImageView(Context context);
}
