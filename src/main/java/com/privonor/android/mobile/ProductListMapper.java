/*
 * A Function that binds a list, a product and a flag, then passes them with an applied List to
 * createQueryProductsDetailsCombined.
 */
package com.privonor.android.mobile;

import java.util.List;
import java.util.function.Function;

public final class ProductListMapper implements Function {
    public final List items;
    public final QueryProductDetailsParams.Product product;
    public final boolean flag;

    @Override // java.util.function.Function
    public final Object apply(Object obj) {
        return BillingClientImplPrivonor.createQueryProductsDetailsCombined(this.items, this.product, this.flag, (List) obj);
    }

    /**
     * The constructor parameters run product, flag, list, which differs from the field order.
     */
    public ProductListMapper(QueryProductDetailsParams.Product product, boolean flag, List list) {
        this.items = list;
        this.product = product;
        this.flag = flag;
    }
}
