package zaldelor;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Scrolls a result list back to its first item; kind 0 is used by the garsator result screen,
 * any other kind by the search result screen.
 */
public final class ScrollToTopRunnable implements Runnable {

    public final int kind;
    public final RecyclerView recyclerView;

    public ScrollToTopRunnable(RecyclerView recyclerView, int kind) {
        this.kind = kind;
        this.recyclerView = recyclerView;
    }

    @Override
    public final void run() {
        // Both branches do the same thing. The kind only records which screen created the
        // runnable; any value other than 0 takes the default branch.
        switch (kind) {
            case 0:
                {
                    RecyclerView $this$run = recyclerView;
                    $this$run.scrollToPosition(0);
                    return;
                }
            default:
                {
                    RecyclerView $this$run = recyclerView;
                    $this$run.scrollToPosition(0);
                    return;
                }
        }
    }
}
