/*
 * Draws a circular bubble level: an outer ring, a limit circle and a bubble whose offset from the
 * view's center is proportional to two tilt angles in radians. initialize reads colours, radii and
 * stroke widths from styled attributes and builds the four paints once. onMeasure places the
 * center. setAngles turns the angles into a bubble position, clamped so the bubble's fill stays
 * inside the limit circle. onDraw paints the ring, the limit circle and the bubble in that order,
 * switching the limit circle and bubble to horizontalColor when the bubble sits within one pixel
 * of the center on both axes.
 */
package com.lg.level.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.View;

import com.lg.level.R;

public class LevelView extends View {
    //水平仪的外环宽度
    public float ringStrokeWidth;
    //限制圆的线宽
    public float limitStrokeWidth;
    //水泡半径
    public float bubbleRadius;

    public int bubbleColor;

    public int bubbleEdgeColor = 0xffffffff;
    public int limitColor;
    public int horizontalColor;
    public int ringColor;
    //水泡所在园中的最大半径
    public float limitRadius = 0.0f;

    public Paint bubbleFillPaint;
    public Paint bubbleEdgePaint;
    public Paint limitPaint;
    public Paint ringPaint;

    /**
     * center is set in onMeasure; bubbleCenter stays null until the first setAngles, so until then
     * onDraw draws no bubble and keeps the limit circle in limitColor.
     */
    public PointF center = new PointF();
    public PointF bubbleCenter;

    /**
     * Both angles hold −90 until the first setAngles call; the getters return the last stored
     * values.
     */
    public double pitchAngle = -90;
    public double rollAngle = -90;
    public float ringRadius;
    public float bubbleCenterRadius;

    public double getPitchAngle() {
        return pitchAngle;
    }

    public double getRollAngle() {
        return rollAngle;
    }

    public LevelView(Context context) {
        super(context);
        initialize(null, 0);
    }

    public LevelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initialize(attrs, 0);
    }

    public LevelView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initialize(attrs, defStyle);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        boolean horizontal = isBubbleCentered(bubbleCenter);
        int displayLimitColor = horizontal ? horizontalColor : limitColor;
        int displayBubbleColor = horizontal ? horizontalColor : bubbleColor;

        bubbleFillPaint.setColor(displayBubbleColor);
        limitPaint.setColor(displayLimitColor);


        canvas.drawCircle(center.x, center.y, ringRadius, ringPaint);

        // 绘制水平尺
        canvas.drawCircle(center.x, center.y, limitRadius, limitPaint);
        drawBubble(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        computeCenter(widthMeasureSpec, heightMeasureSpec);

    }

    public final void initialize(AttributeSet attrs, int defStyle) {
        // Each read falls back to the field's current value, which is 0 for every field but
        // bubbleEdgeColor (opaque white), so a missing attribute, or a null attrs from the
        // one-argument constructor, leaves that default.
        final TypedArray a = getContext().obtainStyledAttributes(attrs,
                R.styleable.LevelView, defStyle, 0);

        ringColor = a.getColor(R.styleable.LevelView_bubbleRuleColor, ringColor);
        bubbleColor = a.getColor(R.styleable.LevelView_bubbleColor, bubbleColor);
        bubbleEdgeColor = a.getColor(R.styleable.LevelView_bubbleColor, bubbleEdgeColor);
        limitColor = a.getColor(R.styleable.LevelView_limitColor, limitColor);
        horizontalColor = a.getColor(R.styleable.LevelView_horizontalColor, horizontalColor);
        limitRadius = a.getDimension(R.styleable.LevelView_limitRadius, limitRadius);
        // Both bubble radii read the same attribute, so the filled circle and its outlined edge
        // share one radius.
        bubbleCenterRadius = a.getDimension(R.styleable.LevelView_bubbleRadius, bubbleCenterRadius);
        bubbleRadius = a.getDimension(R.styleable.LevelView_bubbleRadius, bubbleRadius);
        limitStrokeWidth = a.getDimension(R.styleable.LevelView_limitCircleWidth, limitStrokeWidth);
        ringStrokeWidth = a.getDimension(R.styleable.LevelView_bubbleRuleWidth, ringStrokeWidth);
        ringRadius = a.getDimension(R.styleable.LevelView_bubbleRuleRadius, ringRadius);


        a.recycle();
        // 设置水泡填充部分的外观
        // 设置画笔完全填充绘制区域
        bubbleFillPaint = new Paint();
        bubbleFillPaint.setColor(bubbleColor);
        bubbleFillPaint.setStyle(Paint.Style.FILL);

        // 设置边缘抗锯齿
        bubbleFillPaint.setAntiAlias(true);
        bubbleEdgePaint = new Paint();
        bubbleEdgePaint.setColor(bubbleEdgeColor);
        // The edge is only outlined, so the fill inside it shows the level colour.
        bubbleEdgePaint.setStyle(Paint.Style.STROKE);

        // 设置边缘抗锯齿
        bubbleEdgePaint.setAntiAlias(true);

        // 限制圆: STROKE 只绘制边缘, 并设置线宽、颜色和边缘抗锯齿
        limitPaint = new Paint();
        limitPaint.setStyle(Paint.Style.STROKE);
        limitPaint.setColor(limitColor);
        limitPaint.setStrokeWidth(limitStrokeWidth);
        limitPaint.setAntiAlias(true);

        ringPaint = new Paint();
        ringPaint.setColor(ringColor);
        ringPaint.setStyle(Paint.Style.STROKE);
        ringPaint.setStrokeWidth(ringStrokeWidth);
        ringPaint.setAntiAlias(true);
    }

    // 画水泡
    public final void drawBubble(Canvas canvas) {
        // 画中间的圆
        if (bubbleCenter != null) {
            canvas.drawCircle(bubbleCenter.x, bubbleCenter.y, bubbleCenterRadius,
                    bubbleFillPaint);

            // 画圆边
            canvas.drawCircle(bubbleCenter.x, bubbleCenter.y, bubbleRadius,
                    bubbleEdgePaint);
        }
    }

    // 目前水平仪处于水平位置，修改状态颜色
    public final boolean isBubbleCentered(PointF bubbleCenter) {
        if (null == bubbleCenter)
            return false;
        float dx = bubbleCenter.x - center.x;
        float dy = bubbleCenter.y - center.y;
        // The test is strict on each axis: a bubble offset by 0.99 px counts as centered, one
        // offset by 1.0 px does not.
        if (Math.abs(dx) < 1.0f && Math.abs(dy) < 1.0f) {
            return true;
        }
        return false;
    }

    public final void computeCenter(int wms, int hms) {
        int wms2 = MeasureSpec.makeMeasureSpec(wms, MeasureSpec.UNSPECIFIED);
        int hms2 = MeasureSpec.makeMeasureSpec(hms, MeasureSpec.UNSPECIFIED);
        // Both coordinates get the same value, half the smaller of the two ints built here, with
        // integer division before the float conversion: 301 gives 150, not 150.5.
        int minSize = Math.min(wms2, hms2);
        float centerOfWindow = minSize / 2;
        this.center.set(centerOfWindow, centerOfWindow);
    }

    // 偏移 = 角度(弧度) / (PI / 2) * max
    public final PointF calcBubblePoint(double wValue, double hValue, double max) {
        // rate maps π/2 rad (90°) to max pixels: with max 100, rate ≈ 63.66, so a 0.1 rad tilt
        // moves the bubble about 6.4 px. The double negation adds the value, so positive angles
        // move it right and down.
        double rate = max / Math.toRadians(90);
        double x = center.x - -wValue * rate;
        double y = center.y - -hValue * rate;
        return new PointF((float) x, (float) y);
    }

    /**
     * 更换圆点位置
     */
    public void setAngles(double rollAngle, double pitchAngle) {
        this.pitchAngle = pitchAngle;
        this.rollAngle = rollAngle;
        PointF point = calcBubblePoint(rollAngle, pitchAngle, limitRadius);
        // Subtracting the fill radius keeps the whole filled circle inside the limit circle once
        // clamped: limitRadius 100 and bubbleCenterRadius 20 allow a distance of 80.
        float maxDistance = limitRadius - bubbleCenterRadius;
        bubbleCenter = point;
        if (isOutsideLimit(bubbleCenter, maxDistance)) {
            bubbleCenter = clampToLimit(bubbleCenter, maxDistance);
        }
        // invalidate schedules onDraw, which reads the new bubbleCenter.
        invalidate();
    }

    public final boolean isOutsideLimit(PointF bubbleCenter, float max) {
        // Squared distances avoid a square root: center (150,150), bubble (250,150) and max 80
        // give 10000 − 6400 > 0, so the bubble is outside; a point exactly on the circle is not.
        return (bubbleCenter.x - center.x)
                * (bubbleCenter.x - center.x)
                + (center.y - bubbleCenter.y)
                * (center.y - bubbleCenter.y)
                - max * max > 0;
    }

    public final PointF clampToLimit(PointF bubbleCenter, double max) {
        // Keeps the direction from the center and sets the distance to max, changing and returning
        // the same PointF; the 2π shift leaves cos and sin unchanged. The point (250,150) above
        // becomes (230,150).
        double rad = Math.atan2(bubbleCenter.y - center.y, bubbleCenter.x
                - center.x);
        if (rad < 0)
            rad += 2 * Math.PI;
        float x = (float) (this.center.x + max * Math.cos(rad));
        float y = (float) (this.center.y + max * Math.sin(rad));

        bubbleCenter.set(x, y);
        return bubbleCenter;
    }
}
