package app.ui.listeners;

import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

/**
 * Holds the label that rating changes act on.
 */
public final class RatingChangeListener implements MaterialRatingBar.b_2 {
    public final TextView textView;

    public RatingChangeListener(TextView textView) {
        this.textView = textView;
    }
}
