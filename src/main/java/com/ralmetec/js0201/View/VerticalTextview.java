/*
 * TextSwitcher whose two TextView children come from makeView. A main-thread Handler runs the next
 * Runnable, which advances currentIndex, writes that line into the hidden child and calls
 * showNext, then reposts itself after the still time. The slide-up animations come from
 * setAnimTime. startAutoScroll and stopAutoScroll turn the loop on and off and record the choice
 * in autoScroll, which onAttachedToWindow reads to restart the loop. A click reports currentIndex,
 * the line on screen, to the listener.
 */
package com.ralmetec.js0201.View;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.TextSwitcher;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import java.util.ArrayList;

// Vertical ticker: shows one line of the list at a time and scrolls up to the next every still time.
public class VerticalTextview extends TextSwitcher implements ViewSwitcher.ViewFactory {

    public interface OnItemClickListener {
        void onItemClick(int position);
    }

    private final ArrayList<String> textList = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Milliseconds between changes. It is read on every repost, so setTextStillTime takes effect
     * from the next wait.
     */
    private long stillTime = 3000;
    private long animTime = 300;
    private int currentIndex = 0;
    /**
     * The requested state, kept apart from whether next is posted, so a detach followed by an
     * attach can resume scrolling.
     */
    private boolean autoScroll = false;
    private OnItemClickListener itemClickListener;

    private final Runnable next = new Runnable() {
        @Override
        public void run() {
            // An empty list still reposts, so lines supplied later by setTextList start cycling
            // without another start call.
            if (!textList.isEmpty()) {
                // Wraps around, so with three lines the index runs 0, 1, 2, 0.
                currentIndex = (currentIndex + 1) % textList.size();
                // The line goes into the hidden child, which then slides in.
                ((TextView) getChildAt(getDisplayedChild() == 0 ? 1 : 0)).setText(textList.get(currentIndex));
                showNext();
            }
            handler.postDelayed(this, stillTime);
        }
    };

    public VerticalTextview(Context context) {
        this(context, null);
    }

    public VerticalTextview(Context context, AttributeSet attrs) {
        super(context, attrs);
        // setFactory calls makeView for both children, which setTextList and next then write into.
        setFactory(this);
        setAnimTime(animTime);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The bound check covers an empty list, where index 0 has no line.
                if (itemClickListener != null && currentIndex < textList.size()) {
                    itemClickListener.onItemClick(currentIndex);
                }
            }
        });
    }

    @Override
    public View makeView() {
        TextView t = new TextView(getContext());
        t.setGravity(Gravity.CENTER_VERTICAL | Gravity.START);
        t.setSingleLine(true);
        t.setEllipsize(TextUtils.TruncateAt.END);
        t.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        t.setTextColor(Color.parseColor("#333333"));
        // Each child fills the switcher, so a slide of one own height moves a line fully in or
        // out.
        t.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        return t;
    }

    public void setTextStillTime(long time) {
        stillTime = time;
    }

    public void setAnimTime(long time) {
        animTime = time;
        // The incoming line starts one height below and rises into place, while the outgoing line
        // rises one height out, so the ticker scrolls upward.
        Animation in = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
        in.setDuration(time);
        Animation out = new TranslateAnimation(Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
                Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, -1);
        out.setDuration(time);
        setInAnimation(in);
        setOutAnimation(out);
    }

    // The list is copied; the first line shows at once.
    public void setTextList(ArrayList<String> list) {
        textList.clear();
        if (list != null) {
            textList.addAll(list);
        }
        currentIndex = 0;
        ((TextView) getCurrentView()).setText(textList.isEmpty() ? "" : textList.get(0));
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        itemClickListener = listener;
    }

    public void startAutoScroll() {
        autoScroll = true;
        // Removing first leaves at most one pending run, so calling start twice does not double
        // the speed.
        handler.removeCallbacks(next);
        handler.postDelayed(next, stillTime);
    }

    public void stopAutoScroll() {
        autoScroll = false;
        handler.removeCallbacks(next);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (autoScroll) {
            // Restarts with a full still time, whatever remained before the detach.
            handler.removeCallbacks(next);
            handler.postDelayed(next, stillTime);
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the timer while off screen; it resumes when the view is attached again.
        handler.removeCallbacks(next);
        super.onDetachedFromWindow();
    }
}
