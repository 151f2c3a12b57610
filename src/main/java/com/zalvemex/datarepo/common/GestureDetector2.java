/*
 * Turns a stream of MotionEvents into gesture callbacks on an OnGestureListener: down, up, tap,
 * scroll, fling, show-press, long-press and extra pointers going down or up. onTouchEvent tracks
 * velocity and the focus, the mean position of the pointers still down, and picks callbacks per
 * action. A down posts delayed messages to GestureHandler for show-press and long-press. These are
 * removed by an up, a move past the touch slop, a cancel or a second pointer.
 */
package com.zalvemex.datarepo.common;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.ViewConfiguration;

/**
 * 手势检测
 */
public class GestureDetector2 {
    private final Handler handler;
    private final OnGestureListener listener;
    private boolean isLongpressEnabled;

    /**
     * Stored squared so moves compare as dx² + dy² without a square root; a slop of 8 px gives 64.
     */
    private int touchSlopSquare;
    private int maximumFlingVelocity;
    private int minimumFlingVelocity;

    private VelocityTracker velocityTracker;
    private boolean stillDown;
    private boolean inTapRegion;
    private boolean longPressFired;

    private MotionEvent currentDownEvent;
    /**
     * True from a down until the focus moves past the slop or a second pointer arrives. While
     * true, an up counts as a single tap.
     */
    private boolean alwaysInTapRegion;

    private boolean alwaysInBiggerRegion;

    private MotionEvent previousUpEvent;
    /**
     * lastFocus is the focus at the last reported scroll and gives scroll deltas. downFocus is the
     * focus at the last down or pointer change and anchors the slop test.
     */
    private float lastFocusX;
    private float lastFocusY;
    private float downFocusX;
    private float downFocusY;
    private boolean pendingCancel;
    private boolean ignoreUp;
    private static final int tapTimeout = ViewConfiguration.getTapTimeout();

    private static final int longPressTimeout = ViewConfiguration.getLongPressTimeout();

    public GestureDetector2(Context contex, OnGestureListener listener) {
        this(contex, listener, (Handler) null);
    }

    /**
     * With a Handler given, delayed messages run on its Looper. Otherwise GestureHandler binds to
     * the calling thread's Looper, which must exist.
     */
    public GestureDetector2(Context context, OnGestureListener listener, Handler handler) {

        if (handler != null) {
            this.handler = new GestureHandler(handler);
        } else {
            this.handler = new GestureHandler();
        }

        this.listener = listener;
        this.configure(context);
    }

    /**
     * 配置GestureDetector
     */
    private void configure(Context context) {
        if (this.listener == null) {
            throw new NullPointerException("OnGestureListener must not be null");
        }

        this.isLongpressEnabled = true;
        int touchSlop;
        int doubleTapSlop;
        // Without a context the unscaled static defaults apply; with one, values scaled to the
        // display are used.
        if (context == null) {
            touchSlop = ViewConfiguration.getTouchSlop();
            this.minimumFlingVelocity = ViewConfiguration.getMinimumFlingVelocity();
            this.maximumFlingVelocity = ViewConfiguration.getMaximumFlingVelocity();
        } else {
            ViewConfiguration configuration = ViewConfiguration.get(context);
            touchSlop = configuration.getScaledTouchSlop();
            doubleTapSlop = configuration.getScaledDoubleTapSlop();
            this.minimumFlingVelocity = configuration.getScaledMinimumFlingVelocity();
            this.maximumFlingVelocity = configuration.getScaledMaximumFlingVelocity();
        }

        this.touchSlopSquare = touchSlop * touchSlop;
    }

    /**
     * 该方法取代自View的onTouchEvent方法，所有触摸事件都由此分发处理
     */
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getAction();

        if (this.velocityTracker == null) {
            this.velocityTracker = VelocityTracker.obtain();
        }
        // Every event feeds the tracker, which is created lazily and released on up or cancel, so
        // fling velocity covers only the current gesture.
        this.velocityTracker.addMovement(event);
        boolean handled = false;

        // action & 255 strips the pointer index packed into the higher bits, leaving the
        // MotionEvent code. 0 to 3 are down, up, move and cancel; 5 and 6 are a further pointer
        // going down or up.
        boolean pointerUp = (action & (255)) == 6;
        // The focus averages only pointers that stay down: on a pointer-up the lifting pointer is
        // skipped and the divisor drops by one. Example: pointers at x 100 and 300 with the second
        // lifting give focusX 100, not 200.
        int skipIndex = pointerUp ? event.getActionIndex() : -1;

        float sumX = 0.0F;
        float sumY = 0.0F;
        int count = event.getPointerCount();

        for (int index = 0; index < count; ++index) {
            if (skipIndex != index) {
                sumX += event.getX(index);
                sumY += event.getY(index);
            }
        }

        float divider = (float) (pointerUp ? count - 1 : count);
        float focusX = sumX / divider;
        float focusY = sumY / divider;
        float scrollX;
        float scrollY;

        int movedDistance;
        int dy;
        switch (action & (255)) {
            case 0:
                this.lastFocusX = focusX;
                this.downFocusX = focusX;
                this.lastFocusY = focusY;
                this.downFocusY = focusY;
                if (this.currentDownEvent != null) {
                    this.currentDownEvent.recycle();
                }

                this.currentDownEvent = MotionEvent.obtain(event);
                this.alwaysInTapRegion = true;
                this.alwaysInBiggerRegion = true;
                this.stillDown = true;
                this.longPressFired = false;
                this.inTapRegion = false;
                if (this.isLongpressEnabled) {
                    // Removing first keeps a single pending long-press. It fires at down time plus
                    // tap timeout plus long-press timeout, for example 600 ms after the down with
                    // 100 ms and 500 ms, unless removed earlier.
                    this.handler.removeMessages(2);
                    this.handler.sendEmptyMessageAtTime(2, this.currentDownEvent.getDownTime() + (long) tapTimeout + (long) longPressTimeout);
                }

                this.handler.sendEmptyMessageAtTime(1, this.currentDownEvent.getDownTime() + (long) tapTimeout);
                handled |= this.listener.onDown(event);
                break;
            case 1:
                this.listener.onUp(event);
                this.stillDown = false;
                MotionEvent currentUpEvent = MotionEvent.obtain(event);
                // An up after a long press produces neither a tap nor a fling; only the flag is
                // cleared.
                if (this.longPressFired) {
                    this.handler.removeMessages(3);
                    this.longPressFired = false;
                } else if (this.alwaysInTapRegion && !this.ignoreUp) {
                    handled = this.listener.onSingleTapUp(event);
                } else if (!this.ignoreUp) {
                    VelocityTracker velocityTracker = this.velocityTracker;
                    int pointerId = event.getPointerId(0);
                    // Velocity is in pixels per second (units of 1000), capped at the maximum,
                    // read for pointer index 0. A fling needs either axis above the minimum;
                    // otherwise the up reports only onUp.
                    velocityTracker.computeCurrentVelocity(1000, (float) this.maximumFlingVelocity);
                    float velocityY = velocityTracker.getYVelocity(pointerId);
                    float velocityX = velocityTracker.getXVelocity(pointerId);
                    if (Math.abs(velocityY) > this.minimumFlingVelocity || Math.abs(velocityX) > this.minimumFlingVelocity) {
                        handled = this.listener.onFling(this.currentDownEvent, event, velocityX, velocityY);
                    }
                }

                if (this.previousUpEvent != null) {
                    this.previousUpEvent.recycle();
                }

                this.previousUpEvent = currentUpEvent;
                if (this.velocityTracker != null) {
                    this.velocityTracker.recycle();
                    this.velocityTracker = null;
                }

                this.inTapRegion = false;
                this.ignoreUp = false;
                this.handler.removeMessages(1);
                this.handler.removeMessages(2);
                break;
            case 2:
                // Deltas are last focus minus current focus, so moving right or down gives
                // negative values. Example: focus moving from x 200 to 230 gives scrollX -30.
                scrollX = this.lastFocusX - focusX;
                scrollY = this.lastFocusY - focusY;

                if (this.alwaysInTapRegion) {
                    movedDistance = (int) (focusX - this.downFocusX);
                    dy = (int) (focusY - this.downFocusY);

                    // Offsets are truncated to int before squaring. A move of 6 and 7 px gives 85,
                    // which exceeds a slop square of 64 and starts scrolling.
                    int distance = movedDistance * movedDistance + dy * dy;
                    if (distance > this.touchSlopSquare) {
                        // Crossing the slop reports the first scroll, leaves tap mode for the rest
                        // of the gesture and removes the timed show-press and long-press.
                        handled = this.listener.onScroll(this.currentDownEvent, event, scrollX, scrollY);
                        this.lastFocusX = focusX;
                        this.lastFocusY = focusY;
                        this.alwaysInTapRegion = false;
                        this.handler.removeMessages(3);
                        this.handler.removeMessages(1);
                        this.handler.removeMessages(2);
                    }
                } else if (Math.abs(scrollX) >= 1.0F || Math.abs(scrollY) >= 1.0F) {
                    // Moves under one pixel on both axes are skipped without updating lastFocus,
                    // so small moves add up until they reach a pixel.
                    handled = this.listener.onScroll(this.currentDownEvent, event, scrollX, scrollY);
                    this.lastFocusX = focusX;
                    this.lastFocusY = focusY;
                }
                break;
            case 3:
                this.cancel();
                break;
            case 4:
            default:
                break;
            case 5:
                // A new pointer re-bases both focus points on the new mean so scroll deltas don't
                // jump. It also drops tap state, so this gesture can no longer become a tap or
                // long-press.
                this.lastFocusX = focusX;
                this.downFocusX = focusX;
                this.lastFocusY = focusY;
                this.downFocusY = focusY;
                this.listener.onPointerDown(event);
                this.resetTapState();
                break;
            case 6:
                this.listener.onPointerUp(event);
                this.lastFocusX = focusX;
                this.downFocusX = focusX;
                this.lastFocusY = focusY;
                this.downFocusY = focusY;
                // If any remaining pointer moves against the lifted one, the velocity history is
                // cleared so a later fling doesn't mix opposing motion. Opposing means a negative
                // dot product of their velocities. Example: lifted (500, 0) and remaining (-300,
                // 0) give -150000, which clears it.
                this.velocityTracker.computeCurrentVelocity(1000, (float) this.maximumFlingVelocity);
                int actionIndex = event.getActionIndex();
                int upId = event.getPointerId(actionIndex);
                float maxVelocitySquareUp = this.velocityTracker.getXVelocity(upId);
                float maxVelocityYUp = this.velocityTracker.getYVelocity(upId);

                for (int i = 0; i < count; ++i) {
                    if (i != actionIndex) {
                        int id = event.getPointerId(i);
                        float x = this.velocityTracker.getXVelocity(id) * maxVelocitySquareUp + this.velocityTracker.getYVelocity(id) * maxVelocityYUp;
                        if (x < 0.0F) {
                            this.velocityTracker.clear();
                            break;
                        }
                    }
                }
        }

        return handled;
    }

    private void cancel() {
        this.handler.removeMessages(1);
        this.handler.removeMessages(2);
        this.handler.removeMessages(3);
        this.velocityTracker.recycle();
        this.velocityTracker = null;
        this.stillDown = false;
        this.inTapRegion = false;
        this.longPressFired = false;
        this.alwaysInTapRegion = false;
        this.alwaysInBiggerRegion = false;
        this.pendingCancel = false;
        this.ignoreUp = false;
    }

    /**
     * Unlike cancel, this keeps the velocity tracker and stillDown, since the gesture goes on with
     * the remaining pointers.
     */
    private void resetTapState() {
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        alwaysInTapRegion = false;
        alwaysInBiggerRegion = false;
        inTapRegion = false;
        longPressFired = false;
        pendingCancel = false;
        ignoreUp = false;
    }

    private void dispatchLongPress() {
        handler.removeMessages(3);
        this.inTapRegion = false;
        this.longPressFired = true;
        this.listener.onLongPress(this.currentDownEvent);
    }

    private class GestureHandler extends Handler {

        GestureHandler() {
        }

        GestureHandler(Handler handler) {
            super(handler.getLooper());
        }

        @Override
        public void handleMessage(Message msg) {
            // Message 1 reports show-press and message 2 the long-press. Message 3 is accepted and
            // ignored, and any other code throws.
            switch (msg.what) {
                case 1:
                    GestureDetector2.this.listener.onShowPress(GestureDetector2.this.currentDownEvent);
                    break;
                case 2:
                    GestureDetector2.this.dispatchLongPress();
                    break;
                case 3:
                    break;
                default:
                    throw new RuntimeException("Unknown message " + msg);
            }
        }
    }

    public interface OnGestureListener {
        boolean onPointerDown(MotionEvent event);

        boolean onScroll(MotionEvent currentDownEvent, MotionEvent event, float scrollX, float scrollY);

        boolean onPointerUp(MotionEvent event);

        boolean onFling(MotionEvent currentDownEvent, MotionEvent event, float velocityX, float velocityY);

        boolean onUp(MotionEvent event);

        boolean onDown(MotionEvent event);

        void onShowPress(MotionEvent currentDownEvent);

        boolean onSingleTapUp(MotionEvent event);

        void onLongPress(MotionEvent currentDownEvent);
    }

}
