/*
 * Gesture listener that implements each callback of GestureDetector2.OnGestureListener with an
 * empty body. Every boolean callback returns false, so no event is reported as handled. A subclass
 * can override only the callbacks it needs and keep these defaults for the rest.
 */
package com.zalvemex.datarepo.common;

import android.view.MotionEvent;

public class NoOpGestureListener implements GestureDetector2.OnGestureListener {
    @Override
    public boolean onPointerDown(MotionEvent ev) {
        // Pointer down and up get the same unhandled default as the single-pointer down and up
        // callbacks below.
        return false;
    }

    @Override
    public boolean onPointerUp(MotionEvent ev) {
        return false;
    }

    @Override
    public boolean onDown(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onUp(MotionEvent ev) {
        return false;
    }

    @Override
    public void onShowPress(MotionEvent e) {

    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        return false;
    }

    @Override
    public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
        return false;
    }

    @Override
    public void onLongPress(MotionEvent e) {

    }

    @Override
    public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        return false;
    }
}
