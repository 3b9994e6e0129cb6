/*
 * Computes a value from one captured list only when get is called: kind 0 returns
 * ListUtils.snapshot of the list and any other kind returns PagedFetcher.collectPages of it.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Supplier;

public final class ListSupplier implements Supplier {
    public final List list;
    // selects which list supplier runs
    public final int kind;

    public ListSupplier(List list, int kind) {
        this.list = list;
        this.kind = kind;
    }

    @Override
    public final Object get() {
        switch (kind) {
            case 0:
                return ListUtils.snapshot(list);
            default:
                return PagedFetcher.collectPages(list);
        }
    }
}
