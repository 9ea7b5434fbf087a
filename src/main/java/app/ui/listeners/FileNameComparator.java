/*
 * Sorts files by plain name with String.compareTo, which is case-sensitive, so "B.wav" comes
 * before "a.wav"; the held activity plays no part in the comparison.
 */
package app.ui.listeners;

import com.ralbedex.apps.girl.voice.changer.ActivitySavedFiles;

import java.io.File;
import java.util.Comparator;

/**
 * Orders the saved files by name.
 */
public final class FileNameComparator implements Comparator<File> {
    public final ActivitySavedFiles activity;

    public FileNameComparator(ActivitySavedFiles activity) {
        this.activity = activity;
    }

    @Override
    public final int compare(File first, File second) {
        return first.getName().compareTo(second.getName());
    }
}
