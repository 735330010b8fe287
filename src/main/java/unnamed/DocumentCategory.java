package unnamed;

import hr.ixbedor.hpmbox.R;

/**
 * The document list categories, one DocumentListFragment tab each. The value is the list's
 * groupId; documents are not deleted from the ALL category.
 */
public enum DocumentCategory {
    ALL(0, R.string.document_tab_all), RECEIVED(1, R.string.document_tab_received), DELETED(2, R.string.document_tab_deleted);

    public final int value;
    public final int titleResource;

    DocumentCategory(int value, int titleResource) {
        this.value = value;
        this.titleResource = titleResource;
    }

    public static Integer getAllCategoryId() {
        return ALL.value;
    }
}
