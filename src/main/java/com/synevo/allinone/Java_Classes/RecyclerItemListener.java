/*
 * Turns raw touch events on a RecyclerView into item click and long-click callbacks.
 * onInterceptTouchEvent feeds events to a GestureDetector, and when a tap completes the detector
 * returns true. That reports onItemClick for the child under the finger and consumes the event,
 * while a long press is reported from the detector's own callback.
 */
package com.synevo.allinone.Java_Classes;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemListener implements RecyclerView.OnItemTouchListener {
public interface OnItemClickListener {
    void onItemClick(View view, int position);
    void onLongItemClick(View view, int position);
}

    private OnItemClickListener mListener;
    private GestureDetector mGestureDetector;

    public RecyclerItemListener(Context context, final RecyclerView recyclerView, OnItemClickListener listener) {
        mListener = listener;
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {

            @Override
            public void onLongPress(MotionEvent e) {
                View childView = recyclerView.findChildViewUnder(e.getX(), e.getY());
                // A long press is reported only when findChildViewUnder yields a view at the press point and a
                // listener exists.
                if (childView != null && mListener != null) {
                    mListener.onLongItemClick(childView, recyclerView.getChildAdapterPosition(childView));
                }
            }
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // Returning true makes mGestureDetector.onTouchEvent return true on the finger-up
                // of a single tap, which is the signal onInterceptTouchEvent waits for.
                return true;
            }
        });
    }

    @Override
    public boolean onInterceptTouchEvent(RecyclerView view, MotionEvent e) {
        View childView = view.findChildViewUnder(e.getX(), e.getY());
        // The conditions short-circuit, so events with no child under them never reach the gesture
        // detector and fall through to return false.
        if (childView != null && mListener != null && mGestureDetector.onTouchEvent(e)) {
            mListener.onItemClick(childView, view.getChildAdapterPosition(childView));
            return true;
        }
        return false;
    }

    @Override public void onTouchEvent(RecyclerView view, MotionEvent motionEvent) { }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disableIntercept) { }
}
