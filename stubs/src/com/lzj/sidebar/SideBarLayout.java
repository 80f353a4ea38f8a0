// Stand-in for the SideBar library's com.lzj.sidebar.SideBarLayout (no registry serves it): a letter index A-Z and # down the
// right edge; touching it reports the letter under the finger and shows it large in the middle.
package com.lzj.sidebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

public class SideBarLayout extends FrameLayout {
    public interface OnSideBarLayoutListener {
        void onSideBarScrollUpdateItem(String word);
    }

    private static final String[] LETTERS = "A B C D E F G H I J K L M N O P Q R S T U V W X Y Z #".split(" ");
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final TextView bigText;
    private final View bar;
    private OnSideBarLayoutListener listener;
    private int selected = -1;
    private boolean hideTextOnEnd;

    public SideBarLayout(Context context) {
        this(context, null);
    }

    public SideBarLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        float dp = getResources().getDisplayMetrics().density;
        paint.setTextSize(11 * dp);
        paint.setTextAlign(Paint.Align.CENTER);
        bigText = new TextView(context);
        bigText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 36);
        bigText.setTextColor(Color.WHITE);
        bigText.setBackgroundColor(0x99000000);
        bigText.setGravity(Gravity.CENTER);
        bigText.setVisibility(GONE);
        addView(bigText, new LayoutParams((int) (72 * dp), (int) (72 * dp), Gravity.CENTER));
        bar = new View(context) {
            @Override
            protected void onDraw(Canvas canvas) {
                float h = getHeight() / (float) LETTERS.length;
                for (int i = 0; i < LETTERS.length; i++) {
                    paint.setColor(i == selected ? 0xFF2F80ED : 0xFF666666);
                    canvas.drawText(LETTERS[i], getWidth() / 2f, h * i + h * 0.7f, paint);
                }
            }

            @Override
            public boolean onTouchEvent(MotionEvent e) {
                int i = Math.max(0, Math.min(LETTERS.length - 1, (int) (e.getY() / getHeight() * LETTERS.length)));
                if (e.getAction() == MotionEvent.ACTION_UP || e.getAction() == MotionEvent.ACTION_CANCEL) {
                    if (hideTextOnEnd) bigText.setVisibility(GONE);
                    return true;
                }
                if (i != selected || e.getAction() == MotionEvent.ACTION_DOWN) {
                    select(i);
                    bigText.setText(LETTERS[i]);
                    bigText.setVisibility(VISIBLE);
                    if (listener != null) listener.onSideBarScrollUpdateItem(LETTERS[i]);
                }
                return true;
            }
        };
        addView(bar, new LayoutParams((int) (24 * dp), LayoutParams.MATCH_PARENT, Gravity.END));
    }

    public void setSideBarLayout(OnSideBarLayoutListener listener) {
        this.listener = listener;
    }

    /** The big letter is hidden when the finger lifts. */
    public void onSideBarScrollEndHideText() {
        hideTextOnEnd = true;
    }

    /** Marks the letter of the item now at the top of the list. */
    public void OnItemScrollUpdateText(String word) {
        for (int i = 0; i < LETTERS.length; i++) if (LETTERS[i].equals(word)) select(i);
    }

    private void select(int i) {
        selected = i;
        bar.invalidate();
    }
}
