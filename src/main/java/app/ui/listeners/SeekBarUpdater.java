package app.ui.listeners;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

/**
 * Posted once a second while a saved file plays, to move the seek bar along.
 */
public final class SeekBarUpdater implements Runnable {
    public final ActivitySavedFiles activity;

    public SeekBarUpdater(ActivitySavedFiles activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        // There is no state of its own, so reposting this same instance each second is enough.
        ActivitySavedFiles.updateSeekBar(activity);
    }
}
