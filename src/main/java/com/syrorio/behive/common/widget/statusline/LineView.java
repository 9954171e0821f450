/*
 * Draws the straight connector between two status dots, in one colour when ACTIVE and another
 * otherwise, and setType triggers a redraw.
 */
package com.syrorio.behive.common.widget.statusline;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

public class LineView extends View {

    private Type type = Type.IN_ACTIVE;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);


    public LineView(Context context, Type type) {
        super(context);
        this.type = type;

    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }


    @Override
    protected void onDraw(Canvas canvas) {

        paint.setStyle(Paint.Style.FILL);
        // The stroke is as wide as the view and centred on y = 0. After clipping to the view's
        // bounds it fills the full height whenever that height is at most half the width.
        paint.setStrokeWidth(getWidth());

        if (type == Type.ACTIVE)
            paint.setColor(Color.parseColor("#d7e5f4"));
        else
            paint.setColor(Color.parseColor("#d8d8d8"));


        canvas.drawLine(0, 0, getWidth(), 0, paint);
    }

    public enum Type {
        ACTIVE, IN_ACTIVE
    }
}
