/*
 * Immutable reference count attached to one shared future of product-details results. Each change
 * returns a new instance holding the same future. Incrementing adds one, and decrementing gives
 * the count minus one, or empty when this was the last reference, so 2 becomes 1 and 1 becomes
 * empty.
 */
package com.privonor.android.mobile;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Optional;
import java.util.concurrent.CompletableFuture;

final class QueryProductsDetailsRequest {

  public final CompletableFuture<Either<BillingResult, List<ProductDetails>>> future;
  public final int refCount;

  @NonNull
  public QueryProductsDetailsRequest withIncRefCount() {
    return new QueryProductsDetailsRequest(future, refCount + 1);
  }

  @NonNull
  public Optional<QueryProductsDetailsRequest> withDecRefCount() {
    return (refCount > 1) ?
      Optional.of(new QueryProductsDetailsRequest(future, refCount - 1)) :
      Optional.empty();
  }

  private QueryProductsDetailsRequest(
      @NonNull CompletableFuture<Either<BillingResult, List<ProductDetails>>> future,
      int refCount) {
    this.future = future;
    this.refCount = refCount;
  }

  public QueryProductsDetailsRequest(
    @NonNull CompletableFuture<Either<BillingResult, List<ProductDetails>>> future) {
    this(future, 1);
  }
}
