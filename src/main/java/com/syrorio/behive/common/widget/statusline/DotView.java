/*
 * Draws one step marker of a status line as filled circles whose colours and sizes depend on its
 * Type, with a check bitmap on top for the last-step types. The constructor decodes the bitmap and
 * registers a one-shot layout listener. Once the view has a size, that listener records the centre
 * and scales and centres the bitmap, and onDraw reads those fields. setType changes the look and
 * calls invalidate so that onDraw runs again.
 */
package com.syrorio.behive.common.widget.statusline;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Build;
import android.view.View;
import android.view.ViewTreeObserver;

import com.syrorio.behive.R;
import com.syrorio.behive.util.Dimens;

public class DotView extends View {

    private Type type = Type.IN_ACTIVE;
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Serves as the centre x, the centre y and the outer radius, so drawing assumes a square view.
     * It stays 0 until the first layout, so nothing visible is drawn before then.
     */
    private float halfWidth;
    private Bitmap bm;
    private float imgX;
    private float imgY;

    public DotView(Context context, Type type) {
        super(context);
        this.type = type;
        paint.setStyle(Paint.Style.FILL);

        bm = BitmapFactory.decodeResource(getResources(), R.drawable.check);

        getViewTreeObserver().
                addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @SuppressWarnings("deprecation")
                    @Override
                    public void onGlobalLayout() {
                        // The listener removes itself so the resize runs only once, which means
                        // later size changes are never rescaled. removeOnGlobalLayoutListener
                        // exists only from API 16, so older versions use the deprecated name.
                        if (Build.VERSION.SDK_INT >= 16)
                            getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        else
                            getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        halfWidth = (float) getWidth() / 2;


                        // Fits the bitmap inside the view less the margin while keeping its aspect
                        // ratio. For example, a 40×40 px view with an 8 px margin and a 64×48
                        // source gives a 32×24 bitmap, so imgX = 4 and imgY = 8. The integer
                        // division drops a half pixel when the difference is odd.
                        int margin = Dimens.dpToPx(4);
                        bm = getResizedBitmap(bm, getWidth() - margin,   getHeight() - margin);

                        imgX = (getWidth() - bm.getWidth()) / 2;
                        imgY = (getHeight() - bm.getHeight()) / 2;

                    }


                });
    }

    public void setType(Type type) {
        this.type = type;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // ACTIVE and FIRST paint a full-size outer disc and then a smaller inner disc over it to
        // make a ring. IN_ACTIVE, NORMAL and FIRST_IN_ACTIVE paint only the inner disc, and the
        // LAST types paint a full disc under the bitmap. The FIRST variants inset by dpToPx(3)
        // instead of 4.
        switch (type) {
            case IN_ACTIVE:
                paint.setColor(Color.parseColor("#d8d8d8"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth - Dimens.dpToPx(4), paint);
                break;


            case ACTIVE:
                paint.setColor(Color.parseColor("#d7e5f4"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth, paint);

                paint.setColor(Color.parseColor("#317cbd"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth - Dimens.dpToPx(4), paint);
                break;


            case FIRST_IN_ACTIVE:
                paint.setColor(Color.parseColor("#317cbd"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth - Dimens.dpToPx(3), paint);
                break;

            case FIRST:

                paint.setColor(Color.parseColor("#d7e5f4"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth, paint);

                paint.setColor(Color.parseColor("#317cbd"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth - Dimens.dpToPx(3), paint);

                break;


            case NORMAL:

                paint.setColor(Color.parseColor("#317cbd"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth - Dimens.dpToPx(4), paint);
                break;


            case LAST_ACTIVE:
                paint.setColor(Color.parseColor("#c3e678"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth, paint);

                canvas.drawBitmap(bm, imgX, imgY, null);


                break;

            case LAST_IN_ACTIVE:
                paint.setColor(Color.parseColor("#d8d8d8"));
                canvas.drawCircle(halfWidth, halfWidth, halfWidth, paint);

                canvas.drawBitmap(bm, imgX, imgY, null);


                break;


        }
    }

    public Type getType() {
        return type;
    }

    /**
     * Maps the source bounds into newWidth×newHeight with ScaleToFit.CENTER, so one scale, the
     * smaller of the two ratios, applies to both axes. createBitmap then returns a filtered bitmap
     * sized to that scaled rectangle.
     */
    private Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {

        Matrix matrix = new Matrix();
        matrix.setRectToRect(new RectF(0, 0, bm.getWidth(), bm.getHeight()), new RectF(0, 0,
                newWidth, newHeight), Matrix.ScaleToFit.CENTER);

        // RECREATE THE NEW BITMAP
        return Bitmap.createBitmap(bm, 0, 0, bm.getWidth(),
                bm.getHeight(), matrix, true);
    }


    enum Type {
        IN_ACTIVE, ACTIVE, FIRST_IN_ACTIVE, FIRST, LAST_IN_ACTIVE, LAST_ACTIVE, NORMAL
    }

}
