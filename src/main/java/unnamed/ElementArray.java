package unnamed;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * A class representing an array type in Json. An array is a list of
 * {@link JsonElement}s each of which can be of a different type.
 */
public final class ElementArray extends JsonElement
    implements Iterable<JsonElement> {
  public final List<JsonElement> elements = new ArrayList<>();

  /** Creates an empty ElementArray. */
  public ElementArray() { }

  /**
   * Adds the specified element to self.
   * @param element the data element to add
   */
  public void add(JsonElement element) {
    // Null is stored as the shared null element, so the list never holds Java null.
    if (element == null) {
      element = JsonNullElement.INSTANCE;
    }
    elements.add(element);
  }

  /** Only an array holding exactly one element can be read as a string. */
  @Override
  public String getAsString() {
    if (elements.size() == 1) {
      return elements.get(0).getAsString();
    }
    throw new IllegalStateException();
  }

  @Override
  public boolean equals(Object obj) {
    // Two arrays are equal when they hold equal elements in the same order, which matches hashCode
    // below.
    return (obj == this)
        || (obj instanceof ElementArray
            && ((ElementArray) obj).elements.equals(elements));
  }

  @Override
  public int hashCode() {
    return elements.hashCode();
  }

  @Override
  public Iterator<JsonElement> iterator() {
    return elements.iterator();
  }
}
