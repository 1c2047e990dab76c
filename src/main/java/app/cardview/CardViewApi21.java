/*
 * Installs a round-rect helper that draws straight through Canvas.drawRoundRect, using one corner
 * radius for both axes.
 */
package app.cardview;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

public class CardViewApi21 extends CardViewBaseImpl {
    @Override
    public void initStatic() {
        // sRoundRectHelper is static, so this helper is shared by all RoundRectDrawableWithShadow
        // instances.
        RoundRectDrawableWithShadow.sRoundRectHelper = new RoundRectDrawableWithShadow.RoundRectHelper() {
            @Override
            public void drawRoundRect(Canvas canvas, RectF bounds, float cornerRadius, Paint paint) {
                canvas.drawRoundRect(bounds, cornerRadius, cornerRadius, paint);
            }
        };
    }
}
