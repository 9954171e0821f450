package com.syrorio.behive.common.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.syrorio.behive.R;

/**
 * An EditText for a fixed-length code (such as a hive join code): each character is drawn
 * centred over its own underline slot, and the cursor always stays at the end.
 * <p>
 * The number of slots is android:maxLength, or 6 when none is set. The listener set with
 * setOnPinEnteredListener hears when the code becomes complete (true) or stops being complete
 * (false).
 */
public class PinEditText extends AppCompatEditText {

    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private static final int DEFAULT_PIN_LENGTH = 6;
    private static final int SLOT_SPACING_DP = 8;
    private static final int LINE_HEIGHT_DP = 2;

    /**
     * Hears whether every slot holds a character.
     */
    public interface OnPinEnteredListener {
        void onPinEntered(boolean entered);
    }

    private int pinLength;
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private OnPinEnteredListener onPinEnteredListener;
    private boolean entered;

    public PinEditText(Context context) {
        super(context);
        init(null);
    }

    public PinEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(attrs);
    }

    public PinEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    private void init(AttributeSet attrs) {
        pinLength = attrs == null ? DEFAULT_PIN_LENGTH
                : attrs.getAttributeIntValue(ANDROID_NS, "maxLength", DEFAULT_PIN_LENGTH);
        if (pinLength <= 0) pinLength = DEFAULT_PIN_LENGTH;
        setFilters(new InputFilter[]{new InputFilter.LengthFilter(pinLength)});
        setCursorVisible(false);
        setLongClickable(false);
        setBackground(null);
        linePaint.setStrokeWidth(dp(LINE_HEIGHT_DP));
    }

    public void setOnPinEnteredListener(OnPinEnteredListener listener) {
        this.onPinEnteredListener = listener;
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        // Called from the super constructor too, before the fields are set.
        if (pinLength <= 0) return;
        boolean nowEntered = text != null && text.length() == pinLength;
        if (nowEntered != entered) {
            entered = nowEntered;
            if (onPinEnteredListener != null) {
                onPinEnteredListener.onPinEntered(nowEntered);
            }
        }
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        Editable text = getText();
        int end = text == null ? 0 : text.length();
        if (selStart != end || selEnd != end) {
            setSelection(end);
            return;
        }
        super.onSelectionChanged(selStart, selEnd);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int bottom = getHeight() - getPaddingBottom();
        float spacing = dp(SLOT_SPACING_DP);
        float slotWidth = (right - left - spacing * (pinLength - 1)) / pinLength;
        if (slotWidth <= 0) return;

        Paint textPaint = getPaint();
        textPaint.setColor(getCurrentTextColor());
        textPaint.setTextAlign(Paint.Align.CENTER);
        Paint.FontMetrics metrics = textPaint.getFontMetrics();
        float lineY = bottom - linePaint.getStrokeWidth() / 2f;
        float textBaseline = lineY - dp(LINE_HEIGHT_DP) * 3 - metrics.descent;

        Editable text = getText();
        int length = text == null ? 0 : text.length();
        for (int i = 0; i < pinLength; i++) {
            float slotLeft = left + i * (slotWidth + spacing);
            // The slot the next character goes into is drawn in the highlight colour while
            // focused; the others in the hint colour, or the text colour once filled.
            if (isFocused() && i == length) {
                linePaint.setColor(getHighlightLineColor());
            } else if (i < length) {
                linePaint.setColor(getCurrentTextColor());
            } else {
                linePaint.setColor(getCurrentHintTextColor());
            }
            canvas.drawLine(slotLeft, lineY, slotLeft + slotWidth, lineY, linePaint);
            if (i < length) {
                canvas.drawText(text, i, i + 1, slotLeft + slotWidth / 2f, textBaseline, textPaint);
            }
        }
    }

    private int getHighlightLineColor() {
        TypedValue value = new TypedValue();
        if (getContext().getTheme().resolveAttribute(
                R.attr.colorAccent, value, true)) {
            return value.data;
        }
        return getCurrentTextColor();
    }

    private float dp(int value) {
        return value * getResources().getDisplayMetrics().density;
    }
}
