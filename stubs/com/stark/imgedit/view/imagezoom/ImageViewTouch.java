// Stand-in for the private Stark image-edit kit's zoomable ImageViewTouch.
package com.stark.imgedit.view.imagezoom;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import imagezoom.ImageScaleType;

/**
 * The picture editor's image view; this stand-in shows the picture without zooming.
 */
public class ImageViewTouch extends ImageView {

    public ImageViewTouch(Context context) {
        super(context);
    }

    public ImageViewTouch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** FIT_TO_SCREEN, the only type, shows the whole picture centred. */
    public void setDisplayType(ImageScaleType type) {
        setScaleType(ScaleType.FIT_CENTER);
    }
}
