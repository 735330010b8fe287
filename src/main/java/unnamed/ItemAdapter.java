package unnamed;

import android.content.Context;
import android.widget.ArrayAdapter;

import hr.ixbedor.mbox.model.Selectable;

import java.util.List;

/**
 * Adapter type of BaseListFragment.adapter: the rows of a paged list. The list adapters extend it
 * and draw their rows in getView. complete is set once an empty page has arrived, and stops
 * paging on scroll.
 */
public class ItemAdapter<T extends Selectable> extends ArrayAdapter<T> {

    public boolean complete;

    public ItemAdapter(Context context, List<T> items) {
        super(context, 0, items);
    }

    public boolean isComplete() {
        return complete;
    }

    public void setComplete(boolean complete) {
        this.complete = complete;
    }

    /**
     * A cleared list is loaded again from the first page, so paging starts over.
     */
    @Override
    public void clear() {
        super.clear();
        complete = false;
    }
}
