/*
 * Shows a picture through drawMatrix, which is baseMatrix (fitting and centring the picture in the
 * padded area) followed by userMatrix (the user's zoom, drag and twist). Touch events go to a
 * scale detector, optionally to twist tracking, and to a gesture detector for drags and double
 * taps. Every change ends in applyMatrix, which pushes the picture back against the edges and sets
 * the result on the view. The base matrix is rebuilt when the size changes or a bitmap is set, and
 * setting a bitmap also clears the user transform.
 */
package com.zalvemex.datarepo.view.photoview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An image view whose picture fits the view and can then be zoomed with two fingers (up to four
 * times) or a double tap, and dragged while zoomed. With rotatable set, a two-finger twist turns
 * the picture as well.
 */
public class PhotoView extends AppCompatImageView {

    private static final float MAX_SCALE = 4f;
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fixed at construction, so twist support cannot be switched later.
     */
    private final boolean rotatable;
    private final Matrix baseMatrix = new Matrix();
    private final Matrix userMatrix = new Matrix();
    private final Matrix drawMatrix = new Matrix();
    /**
     * Scratch buffer reused by getScale, so reading the scale allocates nothing.
     */
    private final float[] values = new float[9];
    private final ScaleGestureDetector scaleDetector;
    private final GestureDetector gestureDetector;
    /**
     * NaN means no twist is being tracked, so the first two-finger event only records an angle.
     */
    private float lastAngle = Float.NaN;

    public PhotoView(boolean rotatable, Context context) {
        super(context);
        this.rotatable = rotatable;
        // The MATRIX scale type is what makes setImageMatrix take effect.
        setScaleType(ScaleType.MATRIX);
        scaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                // Returning true on down lets the detector go on to report scrolls and double
                // taps.
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // Drags move the picture only while zoomed; at scale 1 the fitted picture stays
                // put.
                if (getScale() > 1f) {
                    userMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // A double tap toggles between the fitted view and a zoom of twice the current
                // scale around the tap point.
                if (getScale() > 1f) {
                    userMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    @Override
    public void setImageBitmap(Bitmap bm) {
        super.setImageBitmap(bm);
        // A new bitmap starts unzoomed and unrotated.
        userMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the fit is recomputed here; the user's zoom, drag and twist are kept.
        updateBaseMatrix();
    }

    /**
     * The current zoom relative to the fitted picture.
     */
    public float getScale() {
        // The length of the first column stays right after rotation. A scale of 2 turned 90° has
        // scaleX 0 and skewY 2, which still gives 2.
        userMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        float skewY = values[Matrix.MSKEW_Y];
        return (float) Math.sqrt(scaleX * scaleX + skewY * skewY);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getDrawable() == null) {
            return super.onTouchEvent(event);
        }
        // The scale detector sees every event. The gesture detector is skipped during a pinch, so
        // the moving pinch focus is not also taken as a drag.
        scaleDetector.onTouchEvent(event);
        if (rotatable) {
            rotate(event);
        }
        if (!scaleDetector.isInProgress()) {
            gestureDetector.onTouchEvent(event);
        }
        // while zoomed, keep scrolling parents from taking the drag
        if (getParent() != null) {
            // Parents may intercept again only once the picture is back at scale 1 and a single
            // finger is down.
            getParent().requestDisallowInterceptTouchEvent(getScale() > 1f || event.getPointerCount() > 1);
        }
        // Always consumes the event once a drawable is present, so the detectors receive the whole
        // gesture.
        return true;
    }

    private void rotate(MotionEvent event) {
        // Releasing a finger resets tracking, so a finger put down again does not make the picture
        // jump to a new angle.
        if (event.getPointerCount() < 2 || event.getActionMasked() == MotionEvent.ACTION_POINTER_UP) {
            lastAngle = Float.NaN;
            return;
        }
        float dx = event.getX(1) - event.getX(0);
        float dy = event.getY(1) - event.getY(0);
        float angle = (float) Math.toDegrees(Math.atan2(dy, dx));
        if (!Float.isNaN(lastAngle)) {
            // Turns by the change in angle since the last event, around the midpoint of the two
            // fingers.
            userMatrix.postRotate(angle - lastAngle, (event.getX(0) + event.getX(1)) / 2,
                    (event.getY(0) + event.getY(1)) / 2);
            applyMatrix();
        }
        lastAngle = angle;
    }

    private void zoomBy(float factor, float focusX, float focusY) {
        float scale = getScale();
        // The target scale is clamped to the range 1 to MAX_SCALE and reached by scaling by target
        // over current. From 3 with a factor of 2, the target is 4 and the post-scale is 4/3.
        float target = Math.max(1f, Math.min(MAX_SCALE, scale * factor));
        userMatrix.postScale(target / scale, target / scale, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the picture inside the view, centred.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        // Resetting first leaves the identity matrix when there is no drawable or no size yet.
        baseMatrix.reset();
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF source = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF target = new RectF(0, 0, viewWidth, viewHeight);
            // CENTER keeps the aspect ratio and fits the whole picture inside the view.
            baseMatrix.setRectToRect(source, target, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps a zoomed picture covering the view where it can, and centres it where it is smaller.
     */
    private void applyMatrix() {
        // drawMatrix applies the fit first and the user's transform after it.
        drawMatrix.set(baseMatrix);
        drawMatrix.postConcat(userMatrix);
        Drawable drawable = getDrawable();
        if (drawable != null && getWidth() > 0 && getHeight() > 0) {
            RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawMatrix.mapRect(rect);
            float width = getWidth() - getPaddingLeft() - getPaddingRight();
            float height = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = 0;
            float dy = 0;
            // On each axis, a picture that fits is centred, and a larger one is moved to close any
            // gap at an edge. With a width of 100 and the picture spanning 10 to 210, dx is -10.
            if (rect.width() <= width) {
                dx = (width - rect.width()) / 2 - rect.left;
            } else if (rect.left > 0) {
                dx = -rect.left;
            } else if (rect.right < width) {
                dx = width - rect.right;
            }
            if (rect.height() <= height) {
                dy = (height - rect.height()) / 2 - rect.top;
            } else if (rect.top > 0) {
                dy = -rect.top;
            } else if (rect.bottom < height) {
                dy = height - rect.bottom;
            }
            if (dx != 0 || dy != 0) {
                // The correction is also stored in userMatrix, so it persists into the next
                // gesture.
                userMatrix.postTranslate(dx, dy);
                drawMatrix.postTranslate(dx, dy);
            }
        }
        setImageMatrix(drawMatrix);
    }
}
