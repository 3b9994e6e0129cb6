/*
 * Presents the keys of a NavigableMap as a NavigableSet and answers each navigation query with the
 * matching key method of the backing map. The descending, sub, head and tail views wrap the
 * matching map views under the same holder, so they share entries with the original map.
 */
package unnamed;

import java.util.Iterator;
import java.util.NavigableMap;
import java.util.NavigableSet;
import java.util.SortedSet;

public final class MapNavigableSet extends AbstractMapView implements NavigableSet {
    public final MapHolder map;

    public MapNavigableSet(MapHolder map, NavigableMap backingMap) {
        super(map, backingMap);
        this.map = map;
    }

    @Override
    public Object ceiling(Object e) {
        // With keys {1, 3, 5}, ceiling(2) and higher(1) both give 3, while floor(2) and lower(3)
        // both give 1.
        return backingMap().ceilingKey(e);
    }

    @Override
    public NavigableMap backingMap() {
        return (NavigableMap) sortedMap;
    }

    @Override
    public Iterator descendingIterator() {
        return descendingSet().iterator();
    }

    @Override
    public NavigableSet descendingSet() {
        // Each call builds a new wrapper over the map's descending view, and that view is itself
        // backed by the map.
        return new MapNavigableSet(map, backingMap().descendingMap());
    }

    @Override
    public Object floor(Object e) {
        return backingMap().floorKey(e);
    }

    @Override
    public Object higher(Object e) {
        return backingMap().higherKey(e);
    }

    @Override
    public Object lower(Object e) {
        return backingMap().lowerKey(e);
    }

    @Override
    public Object pollFirst() {
        // Returns null when the set is empty. Otherwise it takes the first key and removes it
        // through the iterator's remove.
        Iterator iterator = iterator();
        if (iterator.hasNext()) {
            Object next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public Object pollLast() {
        // Works like pollFirst but walks the descending view, so it takes the last key.
        Iterator iterator = descendingIterator();
        if (iterator.hasNext()) {
            Object next = iterator.next();
            iterator.remove();
            return next;
        }
        return null;
    }

    @Override
    public SortedSet subSet(Object fromElement, Object toElement) {
        // The lower bound is inclusive and the upper bound exclusive, as SortedSet requires.
        // headSet below excludes its bound and tailSet includes its bound.
        return subSet(fromElement, true, toElement, false);
    }

    @Override
    public SortedSet headSet(Object fromElement) {
        return headSet(fromElement, false);
    }

    @Override
    public SortedSet tailSet(Object fromElement) {
        return tailSet(fromElement, true);
    }

    @Override
    public NavigableSet subSet(Object fromElement, boolean inclusive, Object toElement, boolean inclusive2) {
        return new MapNavigableSet(map, backingMap().subMap(fromElement, inclusive, toElement, inclusive2));
    }

    @Override
    public NavigableSet headSet(Object toElement, boolean inclusive) {
        return new MapNavigableSet(map, backingMap().headMap(toElement, inclusive));
    }

    @Override
    public NavigableSet tailSet(Object fromElement, boolean inclusive) {
        return new MapNavigableSet(map, backingMap().tailMap(fromElement, inclusive));
    }
}
