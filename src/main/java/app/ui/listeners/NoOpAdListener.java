package app.ui.listeners;

/**
 * Shared listener that ignores the completion callback.
 */
public final class NoOpAdListener implements c.c.b.b.a.a0.c_2 {
    public static final NoOpAdListener INSTANCE = new NoOpAdListener();

    @Override
    public final void a(c.c.b.b.a.a0.b_2 it) {
        // nothing to do on completion
    }
}
