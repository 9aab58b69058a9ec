/*
 * An EditText that paints its own PIN field. It draws a rounded background and border, guides for
 * each cell in one of four styles, and then either the typed characters (text mode) or filled
 * dots. The number of cells comes from the field's length filter, read once in the constructor.
 * onTextChanged records whether the text grew or shrank and restarts a DotsAnimation built around
 * this view. onDraw scales the newest or just-removed dot by dotScale.
 */
package com.seltatra.hider.vault.calculator;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.text.InputFilter;
import android.util.AttributeSet;
import android.widget.EditText;

import java.lang.reflect.Field;

public class PassWordInputView extends EditText {

    /**
     * Corner radius in pixels for background and border; -1 makes onDraw fill a square border in
     * fillColor instead of stroking it.
     */
    private int cornerRadius;
    private int fillColor;
    private int outlineColor;
    private int lineColor;
    private int filledColor;
    /**
     * When true, onDraw paints each typed character, or the bitmapRes image, instead of dots.
     */
    private boolean textMode;
    /**
     * Drawable resource drawn per character in text mode; -1 means draw the characters as text.
     */
    private int bitmapRes;
    private int textSizePx;
    /**
     * True when the last text change added characters or kept the length, false when it removed
     * some; chooses which dot onDraw scales.
     */
    private boolean appending;
    private float dotRadius;
    private int digitColor;
    private int strokeInset;
    private int animDuration;
    /**
     * Text length at the last onTextChanged; dot mode and text mode count cells from this, not
     * from getText.
     */
    private int charCount;
    /**
     * Upper bound in pixels for the side of a BOX cell.
     */
    private int maxDotSize;
    /**
     * Number of cells drawn; read only in the constructor, so filters set later do not change it.
     */
    private int maxLength;
    private int style;

    private DotsAnimation animation;

    private Paint strokePaint;
    private Paint fillPaint;
    private Paint textPaint;

    private RectF backgroundRect;
    private RectF borderRect;
    private RectF boxRect;

    /**
     * Not assigned in this class; onDraw multiplies the animated dot's radius by it, so at 0 a
     * newly added dot is hidden and a removed one still shows at full size.
     */
    float dotScale;

    public PassWordInputView(final Context context) {
        this(context, null);
    }

    public PassWordInputView(final Context context, final AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PassWordInputView(final Context context, final AttributeSet attrs, final int defStyle) {
        super(context, attrs, defStyle);

        strokeInset = 1;
        animDuration = 200;
        appending = true;
        textMode = false;
        bitmapRes = -1;
        maxDotSize = 120;
        style = InputStyle.GRID;
        fillColor = Color.WHITE;
        lineColor = Color.GRAY;
        outlineColor = Color.GRAY;
        filledColor = Color.WHITE;
        digitColor = Color.argb(155, 0, 0, 0);
        // Runs after super, so a length filter from XML attributes is already installed; with none
        // the field has 4 cells.
        maxLength = getMaxLength();

        animation = new DotsAnimation(this);
        animation.setDuration(animDuration);

        // Values in dp become pixels through dpToPx, e.g. 4 dp at density 2.0 gives 8 px.
        cornerRadius = dpToPx(4);
        dotRadius = dpToPx(6);
        textSizePx = dpToPx(15);
        charCount = 0;

        strokePaint = new Paint();
        strokePaint.setAntiAlias(true);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);

        fillPaint = new Paint();
        fillPaint.setAntiAlias(true);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setColor(Color.WHITE);

        textPaint = new Paint();
        textPaint.setAntiAlias(true);
        textPaint.setStyle(Paint.Style.FILL);

        backgroundRect = new RectF();
        borderRect = new RectF();
        boxRect = new RectF();

        // Consumes long clicks so the text field's default long-press handling does not run.
        setOnLongClickListener(new ConsumeLongClickListener());
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        // Background and border share one rectangle, inset by strokeInset on each side.
        backgroundRect.set(strokeInset, strokeInset, getMeasuredWidth() - strokeInset, getMeasuredHeight() - strokeInset);
        canvas.drawRoundRect(backgroundRect, cornerRadius, cornerRadius, fillPaint);

        borderRect.set(strokeInset, strokeInset, getMeasuredWidth() - strokeInset, getMeasuredHeight() - strokeInset);
        // With a radius the border is a thin gray outline; after clearCornerRadius the border
        // rectangle is filled with fillColor, square-cornered.
        if (cornerRadius != -1) {
            strokePaint.setStrokeWidth(0.8f);
            canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, strokePaint);
        } else {
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(fillColor);
            canvas.drawRoundRect(borderRect, 0, 0, strokePaint);
        }

        // Restores the paint that the else branch changed, so each style case starts from a gray
        // stroke.
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(Color.GRAY);

        // Integer division, e.g. a height of 101 gives 50; dots, digits and boxes are centred on
        // this line.
        float lineY = getMeasuredHeight() / 2;
        // half of one cell's width (integer division, as measured)
        float gap = getMeasuredWidth() / maxLength / 2;

        // Worked layout for width 400 and maxLength 4: cells are 100 px wide, gap is 50, and cell
        // centres fall at x = 50, 150, 250 and 350.
        switch (style) {
            case InputStyle.GRID:
                strokePaint.setStrokeWidth(0.5f);
                // GRID draws maxLength - 1 full-height dividers, e.g. at 100, 200 and 300 for
                // width 400.
                for (int i = 1; i < maxLength; i++) {
                    float xStart = getMeasuredWidth() * i / maxLength;

                    canvas.drawLine(xStart, 0, xStart, getMeasuredHeight(), strokePaint);
                }
                break;

            case InputStyle.UNDERLINE:
                strokePaint.setStrokeWidth(4);
                strokePaint.setColor(lineColor);

                // UNDERLINE marks only the empty cells, starting at the current text length.
                for (int j = getText().toString().length(); j < maxLength; j++) {
                    float xStart = getMeasuredWidth() * j / maxLength + gap;
                    // Each underline spans 2 × gap / 3, a third of the cell width, centred on the
                    // cell at three quarters of the height.
                    float halfLength = gap / 3;

                    canvas.drawLine(xStart - halfLength, getMeasuredHeight() - getMeasuredHeight() / 4,
                            xStart + halfLength, getMeasuredHeight() - getMeasuredHeight() / 4, strokePaint);
                }
                break;

            case InputStyle.BOX:
                for (int j = 0; j < maxLength; j++) {
                    float xStart = getMeasuredWidth() * j / maxLength + gap;
                    float yStart = lineY;

                    // The box side is the smallest of cell width minus 6, height minus 6 and
                    // maxDotSize, e.g. 94 for a 400 × 120 view with 4 cells.
                    float needLen = Math.min(Math.min(getMeasuredWidth() / maxLength - 6, getMeasuredHeight() - 6), maxDotSize);

                    boxRect.set(xStart - needLen / 2, yStart - needLen / 2, xStart + needLen / 2, yStart + needLen / 2);

                    // Filled cells first get a filledColor square, then every cell gets its
                    // outline drawn on top.
                    if (j < getText().toString().length()) {
                        strokePaint.setStyle(Paint.Style.FILL);
                        strokePaint.setColor(filledColor);
                        canvas.drawRoundRect(boxRect, 0, 0, strokePaint);
                    }

                    strokePaint.setStyle(Paint.Style.STROKE);
                    strokePaint.setStrokeWidth(3);
                    strokePaint.setColor(outlineColor);
                    canvas.drawRoundRect(boxRect, 0, 0, strokePaint);
                }
                break;

            case InputStyle.PARALLELLINE:
                strokePaint.setStrokeWidth(3);

                // Like UNDERLINE, only empty cells get a mark.
                for (int j = getText().toString().length(); j < maxLength; j++) {
                    float xStart = getMeasuredWidth() * j / maxLength + gap;

                    // Draws a short slash per cell, gap / 4 wide and gap / 2 tall, around the cell
                    // centre.
                    canvas.drawLine(xStart + gap / 8, lineY - gap / 4, xStart - gap / 8, lineY + gap / 4, strokePaint);
                }
                break;

            default:
                break;

        }

        textPaint.setColor(digitColor);

        if (textMode) {
            textPaint.setTextSize(textSizePx);
            Bitmap bitmap = null;

            // Text mode draws only the first charCount cells.
            for (int i = 0; i < charCount; i++) {
                float xStart = getMeasuredWidth() * i / maxLength + gap;

                if (bitmapRes != -1) {
                    float ratio = 1;

                    // The image is decoded and scaled on the first cell of each draw, to gap px
                    // wide, and reused for the remaining cells.
                    if (bitmap == null) {
                        Bitmap dotBitmap = BitmapFactory.decodeResource(getContext().getResources(), bitmapRes);
                        ratio = dotBitmap.getHeight() / dotBitmap.getWidth();
                        bitmap = Bitmap.createScaledBitmap(dotBitmap, (int) gap, (int) (gap * ratio), true);
                    }

                    canvas.drawBitmap(bitmap, xStart - gap / 2, lineY - ratio * gap / 2, textPaint);

                } else {
                    // Each character is centred horizontally on its cell and vertically on lineY
                    // using its measured text bounds.
                    String digit = String.valueOf(getText().toString().charAt(i));

                    Rect widthBounds = new Rect();
                    textPaint.getTextBounds(digit, 0, digit.length(), widthBounds);
                    float xMargin = xStart - widthBounds.width() / 2f;

                    Rect heightBounds = new Rect();
                    textPaint.getTextBounds(digit, 0, digit.length(), heightBounds);
                    float base = heightBounds.height() / 2f + lineY;

                    canvas.drawText(digit, xMargin, base, textPaint);

                }
            }
        } else {
            // In dot mode while appending, the newest dot (index charCount - 1) is scaled by
            // dotScale. While deleting, the freed cell (index charCount) shows radius dotRadius ×
            // (1 - dotScale). E.g. for charCount 3 and dotScale 0.5, appending draws two full dots
            // and a half-size third.
            for (int i = 0; i < maxLength; i++) {
                float xStart = getMeasuredWidth() * i / maxLength + gap;

                if (appending) {
                    if (i < charCount - 1) {
                        canvas.drawCircle(xStart, lineY, dotRadius, textPaint);
                    } else if (i == charCount - 1) {
                        canvas.drawCircle(xStart, lineY, dotRadius * dotScale, textPaint);
                    }
                } else {
                    if (i < charCount) {
                        canvas.drawCircle(xStart, lineY, dotRadius, textPaint);
                    } else if (i == charCount) {
                        canvas.drawCircle(xStart, lineY, dotRadius - dotRadius * dotScale, textPaint);
                    }
                }
            }
        }
    }

    @Override
    protected void onTextChanged(final CharSequence text, final int start, final int before, final int count) {
        super.onTextChanged(text, start, before, count);

        // An unchanged length counts as appending, e.g. 3 to 3; 3 to 2 is deleting.
        if (text.toString().length() - charCount >= 0) {
            appending = true;
        } else {
            appending = false;
        }

        charCount = text.toString().length();

        // Nothing is animated or invalidated here once the text is longer than the filter limit.
        if (charCount <= getMaxLength()) {
            // animation is still null when TextView's constructor sets the initial text, before
            // this class's constructor body runs, so a plain invalidate redraws instead.
            if (animation != null) {
                // Clearing first restarts the animation on every keystroke rather than letting an
                // earlier one finish.
                clearAnimation();
                startAnimation(animation);
            } else {
                invalidate();
            }
        }
    }

    // reads the limit of an InputFilter.LengthFilter through reflection, 4 if there is none
    private int getMaxLength() {
        int maxLength = 4;
        try {
            InputFilter[] filters = getFilters();
            for (InputFilter filter : filters) {
                Class<?> filterClass = filter.getClass();
                // The class and the private field are matched by name, so a filter subclass, or a
                // field with another name, leaves the default in place.
                if (filterClass.getName().equals("android.text.InputFilter$LengthFilter")) {
                    for (Field f : filterClass.getDeclaredFields()) {
                        if (f.getName().equals("mMax")) {
                            f.setAccessible(true);
                            maxLength = (Integer) f.get(filter);
                        }
                    }
                }
            }
        } catch (Exception e) {
            // Any reflection failure is logged, and the default of 4 or the last value read is
            // returned.
            e.printStackTrace();
        }
        return maxLength;
    }

    private int dpToPx(final float dp) {
        // Rounds to the nearest pixel, e.g. 6 dp at density 1.5 gives 9.0 + 0.5, truncated to 9.
        return (int) (dp * getContext().getResources().getDisplayMetrics().density + 0.5f);
    }

    public final void enableTextMode() {
        this.textMode = true;
        this.bitmapRes = -1;
        // postInvalidate schedules a redraw and may be called off the UI thread; the other setters
        // request no redraw themselves.
        postInvalidate();
    }

    public final void setStyle(int style) {
        this.style = style;
    }

    public final void clearCornerRadius() {
        // -1 is the value onDraw checks to switch the border to a square fill.
        this.cornerRadius = -1;
    }

    public final void setFillColor(int color) {
        this.fillColor = color;
    }

    public final void setLargeTextSize() {
        // A fixed pixel size, not converted from dp like the default of 15 dp.
        this.textSizePx = 126;
    }

    public final void setLineColor(int color) {
        this.lineColor = color;
    }

    public final void setOutlineColor(int color) {
        this.outlineColor = color;
    }

    public final void setFilledColor(int color) {
        this.filledColor = color;
    }

    public final void enlargeDots() {
        // Raises the BOX size cap from 120 to 198 px.
        this.maxDotSize = 198;
    }

    public final void setDigitColor(int digitColor) {
        this.digitColor = digitColor;
    }
}
