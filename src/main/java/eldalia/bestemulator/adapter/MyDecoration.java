/*
 * Draws a divider from the theme's listDivider drawable after each visible RecyclerView child and
 * reserves matching space for it. The constructor reads the drawable and checks the orientation.
 * onDraw then picks the vertical or horizontal pass. getItemOffsets adds a gap of the divider's
 * intrinsic height or width after each item, so the divider is drawn in that gap instead of over
 * the next item.
 */
package eldalia.bestemulator.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.View;

public class MyDecoration extends RecyclerView.ItemDecoration{

    private static final int HORIZONTAL = 0;
    private static final int VERTICAL = 1;

    public static final int[] ATTRS = new int[] {android.R.attr.listDivider};

    private Drawable divider;
    private int orientation;

    public MyDecoration(Context context, int orientation) {
        final TypedArray ta = context.obtainStyledAttributes(ATTRS);
        divider = ta.getDrawable(0);
        ta.recycle();
        setOrientation(orientation);
    }

    /**
     * Only 0 and 1 are accepted, and any other value throws before the field changes, so
     * orientation always holds one of the two private constants.
     */
    public void setOrientation(int orientation) {
        if (orientation != HORIZONTAL && orientation != VERTICAL)
            throw new IllegalArgumentException("invalid orientation");

        this.orientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL)
            drawHorizontal(c, parent, state);
        else
            drawVertical(c, parent, state);
    }

    /**
     * Each divider spans the parent's width inside its left and right padding and starts just
     * below the child's bottom margin; e.g. a 400px parent with 16px padding, a child bottom of
     * 100, margin 8 and a 2px divider gives bounds (16, 108, 384, 110).
     */
    public void drawVertical(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth()-parent.getPaddingRight();
        final int count = parent.getChildCount();

        for (int index=0; index < count; ++index) {
            final View child = parent.getChildAt(index);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int top = child.getBottom()+params.bottomMargin;
            final int bottom = top+divider.getIntrinsicHeight();

            divider.setBounds(left,top, right,bottom);
            divider.draw(c);
        }
    }

    /**
     * Mirrors drawVertical with the axes swapped: each divider spans the parent's height inside
     * its top and bottom padding and starts right of the child's right margin, one intrinsic width
     * wide.
     */
    public void drawHorizontal(Canvas c, RecyclerView parent, RecyclerView.State state) {
        final int top = parent.getPaddingTop();
        final int bottom = parent.getHeight()-parent.getPaddingBottom();
        final int count = parent.getChildCount();

        for (int index=0; index < count; ++index) {
            final View child = parent.getChildAt(index);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
            final int left = child.getRight()+params.rightMargin;
            final int right = left+divider.getIntrinsicWidth();

            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (orientation == HORIZONTAL)
            outRect.set(0,0, divider.getIntrinsicWidth(),0);
        else
            outRect.set(0,0,0, divider.getIntrinsicHeight());
    }
}
