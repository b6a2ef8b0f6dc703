/*
 * Wraps an array of aliases as a string Enumeration, copying the elements into a list and walking
 * them once in array order.
 */
package com.gallatix.isis.keystore;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;

public class AliasEnumeration implements Enumeration<String> {

    private final List<String> aliases = new LinkedList<String>();
    private final Iterator<String> iterator;

    public AliasEnumeration(String[] aliases) {
        for (String alias : aliases) {
            this.aliases.add(alias);
        }
        // The iterator is made once, so the enumeration cannot restart; a null array throws
        // NullPointerException in the loop.
        iterator = this.aliases.iterator();
    }

    @Override
    public boolean hasMoreElements() {
        return iterator.hasNext();
    }

    @Override
    public String nextElement() {
        return iterator.next();

    }
}
