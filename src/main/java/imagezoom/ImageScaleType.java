package imagezoom;

/**
 * How ImageViewTouch fits its picture: FIT_TO_SCREEN shows the whole picture, centred.
 */
public enum ImageScaleType {
    FIT_TO_SCREEN
}
