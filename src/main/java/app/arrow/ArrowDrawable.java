/*
 * Draws a downward-pointing arrow that fills the drawable's bounds, using the inherited paint. The
 * outline path is cached and rebuilt only when the width or height differs from the size it was
 * last built for.
 */
package app.arrow;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.Rect;

import app.drawable.PaintedDrawable;

public final class ArrowDrawable extends PaintedDrawable
{
    /**
     * Size the cached path was built for. The zero start means the first draw with non-empty
     * bounds builds the path.
     */
    public int lastWidth = 0;
    public int lastHeight = 0;
    public final Path path = new Path();

    @Override
    public void draw(Canvas canvas)
    {
        Rect bounds = getBounds();
        int width = bounds.width();
        int height = bounds.height();
        int lastWidth = this.lastWidth;
        Path path = this.path;
        // Rebuild the downward arrow outline only when the bounds change
        if (lastWidth != width || this.lastHeight != height)
        {
            // The shaft thickness scales with width at 30/225, so a 225-pixel-wide arrow gets a
            // 30-pixel shaft; integer division truncates the result.
            int thickness = width * 30 / 225;
            path.reset();
            float stroke = thickness;
            // 0.70710677 is sqrt(2)/2, so the wing edges run at 45 degrees. The shaft bottom below
            // divides by it so the shaft meets the inner wing edges.
            float diagonal = stroke * 0.70710677F;
            float right = width;
            float centerX = right / 2.0F;
            float bottom = height;
            path.moveTo(centerX, bottom);
            float middleY = bottom / 2.0F;
            path.lineTo(0.0F, middleY);
            float wingY = middleY - diagonal;
            path.lineTo(diagonal, wingY);
            float halfStroke = stroke / 2.0F;
            float shaftLeft = centerX - halfStroke;
            float shaftBottom = bottom - stroke / 0.70710677F - halfStroke;
            path.lineTo(shaftLeft, shaftBottom);
            path.lineTo(shaftLeft, 0.0F);
            float shaftRight = centerX + halfStroke;
            path.lineTo(shaftRight, 0.0F);
            path.lineTo(shaftRight, shaftBottom);
            path.lineTo(right - diagonal, wingY);
            path.lineTo(right, middleY);
            path.close();
            this.lastWidth = width;
            this.lastHeight = height;
        }
        canvas.drawPath(path, paint);
    }
}
