package sticker;

import android.graphics.Bitmap;
import android.graphics.RectF;

/**
 * One sticker placed on a StickerView: its bitmap, where it stands in the view and its rotation
 * in degrees.
 */
public class EditItem {
    public Bitmap bitmap;
    public RectF rect;
    public float rotateAngle;

    public EditItem(Bitmap bitmap, RectF rect) {
        this.bitmap = bitmap;
        this.rect = rect;
    }
}
