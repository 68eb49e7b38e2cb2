// Stand-in for the private Stark image-edit kit's StickerView.
package com.stark.imgedit.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.LinkedHashMap;

import sticker.EditItem;

/**
 * A layer of stickers: each added bitmap is placed in the middle and can be dragged; a help frame
 * marks each sticker until it is switched off. This stand-in neither scales nor rotates them.
 */
public class StickerView extends View {
    /** The stickers in the order they were added, by number. */
    public LinkedHashMap<Integer, EditItem> stickerMap = new LinkedHashMap<>();
    private final Paint helpPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean showHelpTool = true;
    private int count;
    private EditItem dragged;
    private float lastX;
    private float lastY;

    public StickerView(Context context) {
        this(context, null);
    }

    public StickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        helpPaint.setStyle(Paint.Style.STROKE);
        helpPaint.setStrokeWidth(3f);
        helpPaint.setColor(Color.WHITE);
    }

    public void addSticker(Bitmap bitmap) {
        float left = (getWidth() - bitmap.getWidth()) / 2f;
        float top = (getHeight() - bitmap.getHeight()) / 2f;
        RectF rect = new RectF(left, top, left + bitmap.getWidth(), top + bitmap.getHeight());
        stickerMap.put(++count, new EditItem(bitmap, rect));
        invalidate();
    }

    public void setShowHelpToolFlag(boolean show) {
        showHelpTool = show;
        invalidate();
    }

    public LinkedHashMap<Integer, EditItem> getBank() {
        return stickerMap;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        for (EditItem item : stickerMap.values()) {
            canvas.save();
            canvas.rotate(item.rotateAngle, item.rect.centerX(), item.rect.centerY());
            canvas.drawBitmap(item.bitmap, null, item.rect, null);
            if (showHelpTool) {
                canvas.drawRect(item.rect, helpPaint);
            }
            canvas.restore();
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                dragged = null;
                for (EditItem item : stickerMap.values()) {
                    if (item.rect.contains(event.getX(), event.getY())) {
                        dragged = item;
                    }
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragged != null) {
                    dragged.rect.offset(event.getX() - lastX, event.getY() - lastY);
                    invalidate();
                }
                break;
            default:
                break;
        }
        lastX = event.getX();
        lastY = event.getY();
        return dragged != null;
    }
}
