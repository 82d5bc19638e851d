/*
 * Keeps at most mCapacity State entries keyed by Integer in insertion order, and drops the oldest
 * entry once a put pushes the size past that limit.
 */
package im.ene.lab.toro;

import java.util.LinkedHashMap;
import java.util.Map;

class LinkedStateList extends LinkedHashMap<Integer, State> {

  private int mCapacity;

  LinkedStateList(int capacity) {
    super(capacity);
    mCapacity = capacity;
  }

  @Override protected boolean removeEldestEntry(Map.Entry<Integer, State> eldest) {
    return size() > mCapacity;
  }
}
