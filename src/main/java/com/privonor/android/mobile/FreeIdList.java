package com.privonor.android.mobile;

/**
 * Hands out ids from 1 to a maximum, each at most once until it is freed; 0 when all are taken.
 */
public final class FreeIdList {
    private final boolean[] taken;

    public FreeIdList(int maxIds) {
        this.taken = new boolean[maxIds];
    }

    public synchronized int alloc() {
        for (int i = 0; i < taken.length; i++) {
            if (!taken[i]) {
                taken[i] = true;
                return i + 1;
            }
        }
        return 0;
    }

    public synchronized void free(int id) {
        if (id >= 1 && id <= taken.length) {
            taken[id - 1] = false;
        }
    }
}
