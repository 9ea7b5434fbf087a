package app.ui.listeners.util;

/**
 * Switch for the premium gate in front of the saved files.
 */
public final class PremiumConfig {
    /**
     * Static and mutable: a change applies to the whole process until it restarts.
     */
    public static boolean premiumEnabled = true;
}
