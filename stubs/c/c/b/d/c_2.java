package c.c.b.d;

import android.app.Activity;

/**
 * Stand-in for the consent SDK's consent information. No consent form is needed here, so ads may
 * always be requested, and an update request reports back at once.
 */
public class c_2 {

    public interface b_2 {
        void a();
    }

    public boolean a() {
        return true;
    }

    public void requestUpdate(Activity activity, b_2 listener) {
        listener.a();
    }
}
