// Stand-in for the unserved wheel-picker library, written from the app's callers (PickerDialogs).
package com.contrarywind.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

/**
 * A list of items with a current index. The current item is drawn in the middle between two
 * divider lines; dragging up or down moves the index one item per row.
 */
public class WheelView extends View {

    public enum DividerType { FILL, WRAP }

    public interface OnItemSelectedListener {
        void onItemSelected(int index);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private List<String> items = new ArrayList<>();
    private int current;
    private OnItemSelectedListener listener;
    private int centerColor = Color.BLACK;
    private int outColor = Color.GRAY;
    private int dividerColor = Color.LTGRAY;
    private DividerType dividerType = DividerType.FILL;
    private int itemsVisible = 5;
    private float lineSpacing = 2f;
    private boolean alphaGradient;
    private float downY;
    private int downItem;

    public WheelView(Context context) {
        super(context);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 16,
                context.getResources().getDisplayMetrics()));
    }

    public void setStyle(float textSizePx, int centerColor, int outColor, int dividerColor,
                         DividerType dividerType, int itemsVisible, float lineSpacing, Typeface typeface,
                         boolean alphaGradient) {
        paint.setTextSize(textSizePx);
        paint.setTypeface(typeface);
        this.centerColor = centerColor;
        this.outColor = outColor;
        this.dividerColor = dividerColor;
        this.dividerType = dividerType;
        this.itemsVisible = Math.max(1, itemsVisible);
        this.lineSpacing = Math.max(1f, lineSpacing);
        this.alphaGradient = alphaGradient;
        requestLayout();
        invalidate();
    }

    /** Replaces the items; the index is clamped into the new list without notifying. */
    public void setItems(List<String> items) {
        this.items = new ArrayList<>(items);
        current = clamp(current);
        requestLayout();
        invalidate();
    }

    public int getCurrentItem() {
        return current;
    }

    /** Moves to index (clamped into the list); notifies the listener when the index changes. */
    public void setCurrentItem(int index) {
        // Unlike the library's wheel, whose setCurrentItem only moves the selection, this stub
        // calls the listener whenever the index changes.
        int i = clamp(index);
        if (i == current) return;
        current = i;
        invalidate();
        if (listener != null) listener.onItemSelected(i);
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        this.listener = listener;
    }

    private int clamp(int index) {
        return Math.max(0, Math.min(index, items.size() - 1));
    }

    private float rowHeight() {
        return paint.getTextSize() * lineSpacing;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) Math.ceil(rowHeight() * itemsVisible);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float row = rowHeight();
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        Paint.FontMetrics fm = paint.getFontMetrics();
        float baseline = -(fm.ascent + fm.descent) / 2;
        float widest = 0;
        for (int i = 0; i < items.size(); i++) {
            float y = cy + (i - current) * row;
            if (y < -row || y > getHeight() + row) continue;
            paint.setColor(i == current ? centerColor : outColor);
            // With the gradient, items fade out towards the top and bottom edges.
            if (alphaGradient) paint.setAlpha(Math.max(0, 255 - 510 * Math.abs(i - current) / (itemsVisible + 1)));
            canvas.drawText(items.get(i), cx, y + baseline, paint);
            widest = Math.max(widest, paint.measureText(items.get(i)));
        }
        float half = dividerType == DividerType.FILL ? cx : widest / 2 + paint.getTextSize() / 2;
        paint.setColor(dividerColor);
        canvas.drawLine(cx - half, cy - row / 2, cx + half, cy - row / 2, paint);
        canvas.drawLine(cx - half, cy + row / 2, cx + half, cy + row / 2, paint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN) {
            downY = event.getY();
            downItem = current;
        } else if (action == MotionEvent.ACTION_MOVE) {
            // Here a drag steps the index straight from the finger's offset and calls the listener
            // at each row crossed, with no fling, smooth scrolling or snapping, while the
            // library's wheel scrolls with inertia and reports the item once the wheel settles.
            setCurrentItem(downItem - Math.round((event.getY() - downY) / rowHeight()));
        } else if (action == MotionEvent.ACTION_UP) {
            performClick();
        }
        return true;
    }
}
