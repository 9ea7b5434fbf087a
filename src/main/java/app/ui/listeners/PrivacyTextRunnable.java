/*
 * Puts collected text into a TextView as HTML with clickable links, after cutting whitespace and
 * control characters from both ends the way String.trim does. It touches the view, so it must run
 * on the main thread.
 */
package app.ui.listeners;

import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.widget.TextView;

public final class PrivacyTextRunnable implements Runnable {
    public final StringBuilder total;
    public final TextView textView;

    public PrivacyTextRunnable(final StringBuilder stringBuilder, final TextView textView) {
        this.total = stringBuilder;
        this.textView = textView;
    }

    @Override
    public final void run() {
        Log.i("lengthL", "run: asdaca" + total.length());
        String text = total.toString();
        // strip leading and trailing characters up to and including the space
        int end = text.length() - 1;
        int start = 0;
        boolean startFound = false;
        // Example: for "  <p>x</p>\n" start stops at 2 and end moves from 10 to 9, giving
        // "<p>x</p>"; empty or all-blank text yields an empty string.
        while (start <= end) {
            boolean isBlank;
            int index;
            if (!startFound) {
                index = start;
            } else {
                index = end;
            }
            if (text.charAt(index) <= ' ') {
                isBlank = true;
            } else {
                isBlank = false;
            }
            if (!startFound) {
                if (!isBlank) {
                    startFound = true;
                } else {
                    start++;
                }
            } else if (!isBlank) {
                break;
            } else {
                end--;
            }
        }
        String trimmed = text.subSequence(start, end + 1).toString();
        textView.setText(Html.fromHtml(trimmed));
        textView.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
