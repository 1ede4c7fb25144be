/*
 * Turns raw touches on a RecyclerView into item click and long-press callbacks, each carrying the
 * touched child view and its adapter position. onInterceptTouchEvent feeds events to a
 * GestureDetector and reports a click when the detector confirms a single tap. Long presses come
 * from the detector's onLongPress. It never intercepts, so scrolling and the children's own touch
 * handling go on as usual.
 */
package welvirex.weightloss;

import android.content.Context;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class RecyclerItemClickListener implements RecyclerView.OnItemTouchListener {

    public interface ItemTouchCallback {
        public void onItemClick(View view, int position);
        public void onItemLongClick(View view, int position);
    }

    private GestureDetector gestureDetector;
    private ItemTouchCallback listener;

    public RecyclerItemClickListener(Context context, final RecyclerView recyclerView,
                                     ItemTouchCallback itemTouchCallback) {
        this.listener = itemTouchCallback;
        // onSingleTapUp returns true, which makes gestureDetector.onTouchEvent return true for the
        // ACTION_UP of a tap. That true result is what fires onItemClick below.
        gestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                return true;
            }

            @Override
            public void onLongPress(MotionEvent e) {
                View child = recyclerView.findChildViewUnder(e.getX(), e.getY());
                if (child != null && listener != null) {
                    listener.onItemLongClick(child, recyclerView.getChildAdapterPosition(child));
                }
            }
        });
    }

    @Override public boolean onInterceptTouchEvent(RecyclerView rv, MotionEvent e) {
        View child = rv.findChildViewUnder(e.getX(), e.getY());
        // The short-circuit order matters: the detector only sees events that land on a child
        // while a listener is set. A gesture that starts between rows, or arrives before a
        // listener exists, never reaches it.
        if (child != null && listener != null && gestureDetector.onTouchEvent(e)) {
            listener.onItemClick(child, rv.getChildAdapterPosition(child));
        }
        // Returning false leaves every event to RecyclerView and its children, so the list still
        // scrolls and rows still receive their touches.
        return false;
    }

    @Override
    public void onTouchEvent(RecyclerView rv, MotionEvent e) {
    }

    @Override
    public void onRequestDisallowInterceptTouchEvent(boolean disallowIntercept) {

    }
}
