/*
 * Holds one content-type drawer entry with an id, a text and a count. create fills a new instance
 * through the setters, and getType reports TYPE_CONTENT whatever the field values are.
 */
package unnamed;

import android.content.Context;

public class ContentItem implements DrawerItem {

    public int id;
    public String text;
    public int count;

    /**
     * The fields are public, so setters are not the only way they change; create is simply the one
     * place that sets all three together.
     */
    public static ContentItem create(int id, String text, int count,
                                     boolean sticky, Context context){
        ContentItem item = new ContentItem();
        item.setId(id);
        item.setText(text);
        item.setCount(count);
        item.setSticky(sticky);
        return item;
    }

    @Override
    public ItemType getType() {
        return ItemType.TYPE_CONTENT;
    }

    public int getCount() {
        return count;
    }

    public String getText() {
        return text;
    }

    public void setId(int id) {
        this.id = id;
    }

    @Override
    public int getId(){ return id;}

    public void setText(String text) {
        this.text = text;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setSticky(boolean sticky){}
}
