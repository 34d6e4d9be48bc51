/*
 * Contract for a bounded history with list access, add and remove, a size limit, and a cursor
 * index moved by next and previous.
 */
package history;

import java.util.List;

public interface History<E> {

    List<E> getAll();

    void add(E entry);

    int size();

    boolean remove(E item);

    boolean removeAt(int pos);

    E get(int index);

    void clear();

    int getIndex();

    int getLimit();

    void reset();

    E next();

    E previous();

}
