package com.privonor.android.mobile;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.privonor.android.store.entity.response.items.VirtualItemsResponse;
import java.util.Locale;
import java.util.Optional;

/**
 * One item of the store's paged virtual-items answer, with the locale its prices are to be
 * formatted in (the store's geo locale, else the requested one; either may be missing).
 */
final class FetchedVirtualItem {
    @NonNull
    private final VirtualItemsResponse.Item virtualItem;
    @Nullable
    private final Locale locale;

    FetchedVirtualItem(@NonNull VirtualItemsResponse.Item virtualItem, @Nullable Locale locale) {
        this.virtualItem = virtualItem;
        this.locale = locale;
    }

    @NonNull
    public VirtualItemsResponse.Item getVirtualItem() {
        return virtualItem;
    }

    @NonNull
    public Optional<Locale> getLocale() {
        return Optional.ofNullable(locale);
    }

    public String getSku() {
        return virtualItem.getSku();
    }
}
