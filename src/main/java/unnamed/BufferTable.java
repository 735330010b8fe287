/*
 * Reads a table rooted in a little-endian ByteBuffer through the inherited g9 helpers, so
 * fromBuffer or initRoot must run before any getter.
 */
package unnamed;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;

/**
 * Root table holding a version field and a vector of {@link e9} tables.
 */
public final class BufferTable extends g9 {
  public static BufferTable fromBuffer(ByteBuffer _bb) {
    BufferTable obj = new BufferTable();
    initRoot(_bb, obj);
    return obj;
  }
  public BufferTable initAt(int _i, ByteBuffer _bb) {
      initAtOffset(_i, _bb);
      return this;
  }

  public void initAtOffset(int _i, ByteBuffer _bb) {
      a(_i, _bb);
  }
  public static BufferTable initRoot(ByteBuffer _bb, BufferTable obj) {
    _bb.order(ByteOrder.LITTLE_ENDIAN);
    // The int at the current position is a relative offset, so the table starts at that value plus
    // the position; position 0 holding 12 puts the table at 12.
    obj.initAt(_bb.getInt(_bb.position()) + _bb.position(), _bb);
    return obj;
  }

  public int getVersion () {
      int result = b(4);
      return result != 0 ? this.b.getInt(result + a) : 0;
  }
  public e9 getItem(e9 obj, int j) {
      int result = b(6);
      if (result != 0) {
          int result2 = c(result);
          // Entries are 4 bytes apart, so j = 2 reads 8 bytes past c(result); the caller's obj is
          // filled and returned, not a new one.
          obj.b(a(result2 + j * 4), this.b);
          return obj;
      }

      return null;
  }
  public int getLength() {
      int result = b(6);
      return result != 0 ? d(result) : 0;
  }
}
