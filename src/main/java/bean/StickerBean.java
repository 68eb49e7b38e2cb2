package bean;

/**
 * One sticker in the editors' sticker lists: the bitmap resource it adds.
 */
public class StickerBean {
    public int resId;

    public StickerBean(int resId) {
        this.resId = resId;
    }
}
