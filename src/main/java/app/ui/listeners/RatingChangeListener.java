/*
 * Keeps the rating dialog's action label in step with the stars.
 */
package app.ui.listeners;

import android.widget.TextView;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RatingChangeListener implements MaterialRatingBar.OnRatingChangeListener {
    public final TextView textView;

    public RatingChangeListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public final void onRatingChanged(MaterialRatingBar ratingBar, float rating) {
        // Any rating above zero reads Submit; only zero reads No thanks, which RateUsClickListener
        // treats as declining.
        textView.setText(rating > 0 ? "Submit" : "No thanks");
    }
}
