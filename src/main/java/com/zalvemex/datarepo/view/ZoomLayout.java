/*
 * ViewGroup that pans and pinch-zooms its children by drawing them through a Matrix. Each touch
 * event restores matrix from savedMatrix. The gesture detector then adds a clamped translation,
 * and with two or more pointers the scale detector supplies a factor that is applied around the
 * focus point if the result stays within bounds. The result is stored back into savedMatrix and
 * the view is redrawn. dispatchDraw copies the translation and scale entries onto the canvas, and
 * onLayout records the size that clampScroll measures against.
 */
package com.zalvemex.datarepo.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewGroup;

import androidx.core.view.GestureDetectorCompat;

public class ZoomLayout extends ViewGroup {

    /**
     * Factor for the current event only, not the total zoom; it is reset to 1 before each
     * multi-pointer event.
     */
    private float scale = 1.0f;
    private PointF startPoint = new PointF();
    private PointF focusPoint = new PointF();
    private float span = 1.0f;
    /**
     * Step computed by clampScroll and then applied by onScroll.
     */
    private float deltaX = 0.0f;
    private float deltaY = 0.0f;
    private float[] mapPoints = new float[2];
    private float[] invertPoints = new float[2];
    private RectF contentRect;

    private Matrix matrix = new Matrix();
    private Matrix inverseMatrix = new Matrix();
    private Matrix savedMatrix = new Matrix();

    private ScaleGestureDetector scaleDetector;
    private GestureDetectorCompat gestureDetector;

    private final ScaleGestureDetector.OnScaleGestureListener scaleListener = new ScaleGestureDetector.SimpleOnScaleGestureListener() {

        @Override
        public boolean onScaleBegin(ScaleGestureDetector detector) {
            span = detector.getCurrentSpan();
            // Only pinches wider than 10px take a new snapshot and focus point; narrower ones keep
            // the previous focus.
            if (span > 10) {
                savedMatrix.set(matrix);
                focusPoint.set(detector.getFocusX(), detector.getFocusY());
            }
            return true;
        }

        @Override
        public boolean onScale(ScaleGestureDetector detector) {
            // Ratio of the current span to the span at the previous event, so 1.05 means the
            // fingers moved 5% further apart since then.
            scale = detector.getScaleFactor();
            return true;
        }

        @Override
        public void onScaleEnd(ScaleGestureDetector detector) {

        }
    };

    private final GestureDetector.SimpleOnGestureListener gestureListener = new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onDown(MotionEvent e) {
            savedMatrix.set(matrix);
            startPoint.set(e.getX(), e.getY());

            return true;
        }

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // clampScroll must run first, because it writes deltaX and deltaY, which are read on
            // the next line.
            clampScroll(distanceX, distanceY);
            matrix.postTranslate(deltaX, deltaY);

            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            return true;
        }
    };

    public ZoomLayout(Context context, AttributeSet attrs) {
        super(context, attrs);

        initDetectors(context);
    }

    public ZoomLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        initDetectors(context);
    }

    private void initDetectors(Context context) {
        scaleDetector = new ScaleGestureDetector(context, scaleListener);
        gestureDetector = new GestureDetectorCompat(context, gestureListener);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Size in this view's own coordinates; for example l=0, r=1080 gives a width of 1080.
        contentRect = new RectF(0, 0, r - l, b - t);
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Row-major 3x3 values: [0] scaleX, [2] transX, [4] scaleY, [5] transY; skew and
        // perspective entries are not applied.
        float[] values = new float[9];
        matrix.getValues(values);

        canvas.save();
        // Translating before scaling maps a child point p to scale*p + trans, matching the matrix
        // when it has no skew.
        canvas.translate(values[2], values[5]);
        canvas.scale(values[0], values[4]);
        super.dispatchDraw(canvas);
        canvas.restore();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        boolean handled;

        // Restoring the saved state first means each event builds on the state the previous event
        // left.
        matrix.set(savedMatrix);

        handled = gestureDetector.onTouchEvent(event);

        // Reset to 1 so that, if the detector does not call onScale for this event, postScale is
        // an identity.
        if (event.getPointerCount() > 1) {
            scale = 1.0f;
            handled |= scaleDetector.onTouchEvent(event);
            if (isScaleAllowed()) {
                matrix.postScale(scale, scale, focusPoint.x, focusPoint.y);
            }
        }

        matrix.invert(inverseMatrix);

        // Stored so the next event starts from this state.
        savedMatrix.set(matrix);
        invalidate();

        return handled;
    }

    /**
     * Both axes must stay strictly between 1 and 4; for example, a current scale of 3.9 times a
     * factor of 1.05 gives 4.095, which is rejected.
     */
    private boolean isScaleAllowed() {
        float[] matrixVals = new float[9];
        matrix.getValues(matrixVals);

        float targetScaleX = matrixVals[Matrix.MSCALE_X] * scale;
        float targetScaleY = matrixVals[Matrix.MSCALE_Y] * scale;

        return targetScaleX > 1.0f && targetScaleX < 4.0f
                && targetScaleY > 1.0f && targetScaleY < 4.0f;
    }

    // Drops the translation on an axis once it would move past the content edges
    private void clampScroll(float dx, float dy) {
        // By default the step is the reversed scroll distance, and it is not limited before the
        // first layout sets contentRect.
        deltaX = dx * -1;
        deltaY = dy * -1;

        if (null == contentRect) {
            return;
        }

        float[] matrixVals = new float[9];
        matrix.getValues(matrixVals);

        float offsetX = matrixVals[Matrix.MTRANS_X];
        float offsetY = matrixVals[Matrix.MTRANS_Y];
        float scaleX = matrixVals[Matrix.MSCALE_X];

        float targetX = offsetX + deltaX;
        float targetY = offsetY + deltaY;

        Rect rect = new Rect();
        getDrawingRect(rect);
        float frameWidth = (rect.right - rect.left);
        float frameHeight = (rect.bottom - rect.top);

        float contentWidth = contentRect.width();
        float contentHeight = contentRect.height();
        float scaledWidth = contentRect.width() / scaleX;
        float scaledHeight = contentRect.height() / scaleX;
        // For example, with content and frame both 1000 wide and scaleX 2: scaledWidth is 500, so
        // maxXScroll = 0 + 500*2 = 1000, and the translation may range from 0 to -1000.
        float maxXScroll = (contentWidth - frameWidth) + (contentWidth - scaledWidth) * scaleX;
        float maxYScroll = (contentHeight - frameHeight) + (contentHeight - scaledHeight) * scaleX;

        // Blocks a rightward step that would push the translation above 0, which would leave a gap
        // at the left edge.
        if (targetX > 0 && deltaX > 0) {
            deltaX = 0.0f;
        }
        if (targetY > 0 && deltaY > 0) {
            deltaY = 0.0f;
        }
        // Blocks a leftward step once the translation would pass -maxXScroll; each axis is checked
        // on its own.
        if (targetX * -1 > maxXScroll && deltaX < 0) {
            deltaX = 0.0f;
        }
        if (targetY * -1 > maxYScroll && deltaY < 0) {
            deltaY = 0.0f;
        }
    }
}
