/*
 * Handles the submit button of the rating dialog: it records that the user responded, routes them
 * by star rating, and always closes the dialog. High ratings open the app's store page, lower ones
 * open a prefilled feedback email, and a "no thanks" label skips both.
 */
package app.ui.listeners;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatDialog;

import com.ralbedex.apps.girl.voice.changer.MainActivity;

import me.zhanghai.android.materialratingbar.MaterialRatingBar;

public final class RateUsClickListener implements View.OnClickListener {
    public final MainActivity activity;
    public final TextView actionText;
    public final MaterialRatingBar rateStars;

    public RateUsClickListener(final MainActivity activity, final TextView textView, final MaterialRatingBar rateStars) {
        this.activity = activity;
        this.actionText = textView;
        this.rateStars = rateStars;
    }

    @Override
    public final void onClick(final View view) {
        // The rateUsClicked flag is written before any routing, so it is set even for "no thanks"
        // or when no app can handle the link.
        SharedPreferences sharedPreferences = activity.ratePreferences;
        if (sharedPreferences != null) {
            SharedPreferences.Editor edit = sharedPreferences.edit();
            if (edit != null) {
                SharedPreferences.Editor putBoolean = edit.putBoolean("rateUsClicked", true);
                if (putBoolean != null) {
                    putBoolean.apply();
                }
            }
        }
        // Compared case-insensitively, so the "No thanks" text that RatingChangeListener writes
        // for a zero rating matches here.
        if (!actionText.getText().toString().equalsIgnoreCase("no thanks")) {
            // Strictly above 4, so only ratings such as 4.5 or 5 reach the store; a rating of
            // exactly 4.0 goes to the feedback mail.
            if (rateStars.getRating() > 4.0f) {
                // Opening the store page is wrapped so a missing handler for the link is printed
                // rather than thrown, as is the mail below.
                try {
                    StringBuilder stringBuilder = new StringBuilder();
                    stringBuilder.append("https://play.google.com/store/apps/details?id=");
                    stringBuilder.append(activity.getPackageName());
                    Uri parse = Uri.parse(stringBuilder.toString());
                    activity.startActivity(new Intent("android.intent.action.VIEW", parse));
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } else {
                StringBuilder stringBuilder2 = new StringBuilder();
                stringBuilder2.append("mailto:feedback@mail.example?&subject=");
                // Subject and body are URI-encoded so their spaces survive inside the mailto link.
                stringBuilder2.append(Uri.encode("Voice Changer App"));
                stringBuilder2.append("&body=");
                stringBuilder2.append(Uri.encode("Enter here"));
                String mailUri = stringBuilder2.toString();
                try {
                    activity.startActivity(new Intent("android.intent.action.SENDTO", Uri.parse(mailUri)));
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs on every path, including "no thanks", so the dialog always closes after a click.
        AppCompatDialog dialog = activity.rateDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }
}
