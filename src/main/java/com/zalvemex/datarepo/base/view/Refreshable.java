/*
 * Lets callers read an item count and signal that items changed.
 */
package com.zalvemex.datarepo.base.view;

public interface Refreshable {
    int getCount();
    void notifyChanged();
}
