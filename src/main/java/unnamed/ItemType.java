/*
 * DEFINES FIVE ITEM KINDS, WHOSE ORDINALS RUN FROM 0 TO 4 IN THE ORDER DECLARED.
 */
package unnamed;

public enum ItemType {
    TYPE_CONTENT,
    TYPE_CONTENT_NO_ICON,
    TYPE_CART,
    TYPE_SEPARATOR,
    TYPE_USER_INFO
}
