package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

import app.task.SwitchTask;

/**
 * Stand-in for the contrarywind wheel-picker view (in the obfuscated shape the app uses): a column
 * of items with the selected one in the middle between two lines. A tap on another row, or a drag,
 * selects another item; the item-selected listener {@code e} then hears of it through
 * {@code SwitchTask} kind 5, posted as the library posts its own runnable.
 */
public class WheelView extends View {

    /** The library's item-selected listener; {@code a} is its onItemSelected. */
    public interface OnItemSelectedListener {
        void a(int index);
    }

    public int currentItem;
    public OnItemSelectedListener e;
    private List<String> items = new ArrayList<>();
    private int visibleCount = 7;
    private final float itemHeight;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private float downY;

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        itemHeight = 40 * density;
        paint.setTextSize(18 * density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setStrokeWidth(density);
    }

    public void setItems(List<String> items) {
        this.items = items;
        setCurrentItem(currentItem);
    }

    public void setVisibleCount(int visibleCount) {
        this.visibleCount = visibleCount;
        requestLayout();
    }

    public void setCurrentItem(int index) {
        currentItem = Math.max(0, Math.min(index, items.size() - 1));
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize((int) (itemHeight * visibleCount), heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float center = getHeight() / 2f;
        paint.setColor(Color.parseColor("#CCCCCC"));
        canvas.drawLine(0, center - itemHeight / 2, getWidth(), center - itemHeight / 2, paint);
        canvas.drawLine(0, center + itemHeight / 2, getWidth(), center + itemHeight / 2, paint);
        float baseline = center - (paint.ascent() + paint.descent()) / 2;
        for (int row = -visibleCount / 2; row <= visibleCount / 2; row++) {
            int index = currentItem + row;
            if (index >= 0 && index < items.size()) {
                paint.setColor(row == 0 ? Color.parseColor("#222222") : Color.parseColor("#999999"));
                canvas.drawText(items.get(index), getWidth() / 2f, baseline + row * itemHeight, paint);
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
            // A drag moves by the rows dragged over; a tap selects the row tapped.
            int steps = Math.round((downY - event.getY()) / itemHeight);
            if (steps == 0) {
                steps = Math.round((event.getY() - getHeight() / 2f) / itemHeight);
            }
            if (steps != 0 && !items.isEmpty()) {
                setCurrentItem(currentItem + steps);
                if (e != null) {
                    post(new SwitchTask(this, 5));
                }
            }
        }
        return true;
    }
}
