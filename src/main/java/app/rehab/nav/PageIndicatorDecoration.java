/*
 * RecyclerView decoration that draws a row of page dots in a strip below the items, plus a larger
 * dot for the first visible item. getItemOffsets reserves the bottom strip, and onDrawOver centers
 * the dots horizontally in it and draws the active dot on top. The lastPosition field carries the
 * active index across draws, so a missing position falls back to the last known one. In landscape
 * both the dot count and the active index are reduced by one.
 */
package app.rehab.nav;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

public class PageIndicatorDecoration extends RecyclerView.ItemDecoration {
    public final int dotSize;
    public final int dotSpacing;
    public final int bottomMargin;

    public final Paint dotPaint = new Paint();
    public final Paint selectedDotPaint = new Paint();
    public Context context;
    /**
     * Last active index drawn; it starts at 0 and is reused whenever the computed position is -1.
     */
    public int lastPosition;

    public PageIndicatorDecoration(int dotSize, int dotSpacing, int bottomMargin,
                                   int dotColor, int selectedDotColor, Context context) {
        // The stroke width is one density-independent pixel, taken from the system display metrics
        // rather than the passed context; dotSize, dotSpacing and bottomMargin are used as raw
        // pixels.
        final float density = Resources.getSystem().getDisplayMetrics().density;
        final float strokeWidth = (1 * density);

        this.dotSize = dotSize;

        dotPaint.setStrokeCap(Paint.Cap.ROUND);
        dotPaint.setStrokeWidth(strokeWidth);
        dotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        dotPaint.setAntiAlias(true);
        dotPaint.setColor(dotColor);

        selectedDotPaint.setStrokeCap(Paint.Cap.ROUND);
        selectedDotPaint.setStrokeWidth(strokeWidth);
        selectedDotPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        selectedDotPaint.setAntiAlias(true);
        selectedDotPaint.setColor(selectedDotColor);

        this.dotSpacing = dotSpacing;
        this.bottomMargin = bottomMargin;

        this.context = context;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        ((RecyclerView.LayoutParams) view.getLayoutParams()).getViewAdapterPosition();
        // Every item gets only a bottom offset of bottomMargin, which leaves the strip where the
        // dots are drawn.
        outRect.set(0, 0, 0, 0);
        outRect.bottom = bottomMargin;
    }

    @Override
    public void onDrawOver(Canvas canvas, RecyclerView parent, RecyclerView.State state) {
        final RecyclerView.Adapter adapter = parent.getAdapter();
        if (adapter == null) {
            return;
        }

        int itemCount = adapter.getItemCount();

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            itemCount = itemCount - 1;
        }

        // Each dot slot is dotSize*2 wide, with spacing between slots. For example, dotSize 8,
        // spacing 4 and 3 items give 48 + 8 = 56, so on a 200-pixel-wide parent the row starts at
        // x 72.
        final float totalLength = (dotSize * 2 * itemCount) + dotSpacing * Math.max(0, itemCount - 1);
        final float indicatorStartX = (parent.getWidth() - totalLength) / 2F;
        // Places the dots vertically in the middle of the bottom strip.
        final float indicatorPosY = parent.getHeight() - bottomMargin / 2F;

        float centerX = indicatorStartX + (dotSize);
        final float step = dotSize * 2 + dotSpacing;

        for (int i = 0; i < itemCount; i++) {
            // Inactive dots use radius dotSize/2 with integer division, so dotSize 8 gives radius
            // 4; in the example above they are centered at x 80, 100 and 120.
            canvas.drawCircle(centerX, indicatorPosY, dotSize / 2, dotPaint);
            centerX += step;
        }

        int position = ((LinearLayoutManager) parent.getLayoutManager()).findFirstVisibleItemPosition();

        if (context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            position = position - 1;
        }

        // findFirstVisibleItemPosition returns -1 when nothing is visible, and the landscape shift
        // also gives -1 when the first item is visible; in both cases the last stored index is
        // drawn instead.
        if (position == -1) {
            position = lastPosition;
        } else {
            lastPosition = position;
        }

        // No active dot is drawn when the view for that position is not laid out.
        final View activeChild = parent.getLayoutManager().findViewByPosition(position);

        if (activeChild == null) {
            return;
        }

        final float activeDotLeft = indicatorStartX + (step * position);
        // The active dot uses radius dotSize, twice that of an inactive dot, and is centered in
        // its slot; position 1 in the example gives a center of 72 + 20 + 8 = 100.
        canvas.drawCircle(activeDotLeft + dotSize, indicatorPosY, dotSize, selectedDotPaint);
    }
}
