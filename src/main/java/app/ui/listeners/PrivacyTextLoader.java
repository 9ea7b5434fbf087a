/*
 * Reads the privacy.txt asset line by line into the given StringBuilder on the calling thread. It
 * then posts a PrivacyTextRunnable to the main looper, which shows the text in the TextView. Text
 * is appended after whatever total already holds.
 */
package app.ui.listeners;

import android.content.Context;
import android.os.Handler;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

public final class PrivacyTextLoader implements Runnable {
    public final Context context;
    public final StringBuilder total;
    public final TextView textView;

    public PrivacyTextLoader(Context context, StringBuilder total, TextView textView) {
        this.context = context;
        this.total = total;
        this.textView = textView;
    }

    @Override
    public final void run() {
        try {
            BufferedReader reader = new BufferedReader(new InputStreamReader(context.getAssets().open("privacy.txt")));
            while (true) {
                String line = reader.readLine();
                if (line == null) {
                    break;
                }
                // readLine strips line breaks and none are added back, so lines are joined end to
                // end: "a" and "b" become "ab".
                total.append(line);
            }
            reader.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
        // show the loaded text on the main thread
        new Handler(context.getMainLooper()).post(new PrivacyTextRunnable(total, textView));
    }
}
