/*
 * Mutable state for one effect row: the shown title, the icon drawable id and whether the row is
 * playing.
 */
package app.ui;

public class EffectItem {

    public int iconRes;
    public boolean playing;
    public String title;

    public EffectItem(int id, String title, int icon, boolean playing) {
        this.iconRes = icon;
        this.playing = playing;
        this.title = title;
    }
}
