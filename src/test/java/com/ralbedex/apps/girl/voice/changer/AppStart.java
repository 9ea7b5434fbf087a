/*
 * Runs the first-launch path the way a user would and prints each screen's visible views,
 * asserting nothing. Consent is accepted by ticking through the privacy text and pressing the
 * button. Each next screen is then built from the intent the previous one started, and the splash
 * clock is advanced until it hands off to MainActivity.
 */
package com.ralbedex.apps.girl.voice.changer;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/**
 * Starts the app as a user would (consent, splash, main screen) and prints what each screen shows.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ActivityUserConsent consent = Robolectric.setupActivity(ActivityUserConsent.class);
        print(consent);
        // Tapping the privacy text ticks the consent box; without this the button only shows a
        // toast and starts nothing.
        consent.binding.privacyTextview.performClick();
        consent.binding.consentCircleButton.performClick();

        ActivitySplash splash = Robolectric.buildActivity(ActivitySplash.class, next(consent)).setup().get();
        print(splash);
        // 4800 ms is enough for the splash to start MainActivity; the splash test shows that 4700
        // ms after the timer starts is not.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(4800));

        MainActivity main = Robolectric.buildActivity(MainActivity.class, next(splash)).setup().get();
        print(main);
    }

    /**
     * Consumes the next started intent; if none was started the getComponent call throws, which
     * shows up as a failed hand-off.
     */
    private static Intent next(Activity activity) {
        Intent intent = shadowOf(activity).getNextStartedActivity();
        System.out.println("-> " + intent.getComponent().getShortClassName());
        return intent;
    }

    private static void print(Activity activity) {
        System.out.println("== " + activity.getClass().getSimpleName());
        print(activity.getWindow().getDecorView(), "  ");
    }

    /**
     * Walks the tree depth-first with a constant indent, so the output is flat; a hidden view is
     * skipped together with all of its children.
     */
    private static void print(View view, String indent) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Views with no id print an empty id rather than making getResourceEntryName throw.
        String id = view.getId() == View.NO_ID ? "" : view.getResources().getResourceEntryName(view.getId());
        if (view instanceof TextView) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id + ": " + ((TextView) view).getText());
        } else if (!id.isEmpty() && !(view instanceof ViewGroup)) {
            System.out.println(indent + view.getClass().getSimpleName() + " " + id);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
