/*
 * Holds one purchase as a JSON string plus a signature string and reads fields back from a parsed
 * JSONObject. create builds that JSON from the given values and is the only caller of the private
 * constructor, so every instance carries just the keys create writes. createForPrivonor first
 * deflates a token and feeds it to create. The getters use opt* defaults and turn empty strings
 * into null where the result is nullable. Failures come back on the left side of Either instead of
 * as exceptions.
 */
package com.privonor.android.mobile;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;


public final class Purchase {
  /**
   * Source-only int constants marking the values getPurchaseState can return.
   */
  @Retention(RetentionPolicy.SOURCE)
  public @interface PurchaseState {
    int UNSPECIFIED_STATE = 0;
    int PURCHASED = 1;
    int PENDING = 2;
  }

  private static final String FIELD_PURCHASE_EVENT_ID = "purchaseEventId";

  private static final String FIELD_TRACKING_ID = "trackingId";

  private final String jsonPurchaseInfo;

  private final String signature;
  private final JSONObject json;

  @NonNull
  private ArrayList<String> asProductIds() {
    final ArrayList<String> productIds = new ArrayList<>();
    // A productIds array is preferred over a single productId, and a productIds key that is not an
    // array yields an empty list. Instances from create only carry productId, so the list has one
    // entry, or none when productId was empty.
    if (json.has("productIds")) {
      final JSONArray json = this.json.optJSONArray("productIds");
      if (json != null) {
        for (int i = 0; i < json.length(); ++i) {
          productIds.add(json.optString(i));
        }
      }
    } else if (json.has("productId")) {
      productIds.add(json.optString("productId"));
    }
    return productIds;
  }

  private Purchase(@NonNull String jsonPurchaseInfo, @NonNull String signature) throws JSONException {
    this.jsonPurchaseInfo = jsonPurchaseInfo;
    this.signature = signature;
    this.json = new JSONObject(jsonPurchaseInfo);
  }

  public static Either<Error, Purchase> create(
    @Nullable String productId,
    @NonNull UUID signature,
    @Nullable Long orderId,
    @Nullable Long originalOrderId,
    @Nullable String developerPayload,
    @Nullable String externalTransactionId,
    @Nullable String obfuscatedAccountId,
    @Nullable String obfuscatedProfileId,
    @Nullable String trackingId,
    @Nullable Integer purchaseEventId,
    @Nullable String incapsulatedPurchaseToken) {
    try {
      // acknowledged is always false. Every other key is added only when its value is non-null,
      // and non-empty for strings, so absent keys fall back to the getters' defaults.
      final JSONObject destination = new JSONObject();
      destination.put("acknowledged", false);
      if (!TextUtils.isEmpty(incapsulatedPurchaseToken)) {
        destination.put("purchaseToken", incapsulatedPurchaseToken);
      }
      if (!TextUtils.isEmpty(productId)) {
        destination.put("productId", productId);
      }
      if (orderId != null) {
        destination.put("orderId", orderId);
      }
      if (originalOrderId != null) {
        destination.put("originalOrderId", originalOrderId);
      }
      if (!TextUtils.isEmpty(developerPayload)) {
        destination.put("developerPayload", developerPayload);
      }
      if (!TextUtils.isEmpty(externalTransactionId)) {
        destination.put("externalTransactionId", externalTransactionId);
      }
      if (!TextUtils.isEmpty(obfuscatedAccountId)) {
        destination.put("obfuscatedAccountId", obfuscatedAccountId);
      }
      if (!TextUtils.isEmpty(obfuscatedProfileId)) {
        destination.put("obfuscatedProfileId", obfuscatedProfileId);
      }
      if (!TextUtils.isEmpty(trackingId)) {
        destination.put(FIELD_TRACKING_ID, trackingId);
      }
      if (purchaseEventId != null) {
        destination.put(FIELD_PURCHASE_EVENT_ID, purchaseEventId);
      }
      // The UUID is kept in string form as the signature. A JSONException from a put or from the
      // constructor's re-parse lands in the catch.
      return Either.right(new Purchase(destination.toString(), signature.toString()));
    } catch (final Exception e) {
      return Either.left(Error.of(e, "Failed to encode a purchase token"));
    }
  }

  @Nullable
  public AccountIdentifiers getAccountIdentifiers() {
    final String obfuscatedAccountId = this.json.optString("obfuscatedAccountId");
    final String obfuscatedProfileId = this.json.optString("obfuscatedProfileId");
    // Null only when both ids are missing or empty; otherwise each empty one becomes null. For
    // example, account "a1" with no profile gives AccountIdentifiers("a1", null).
    return (obfuscatedAccountId.isEmpty() && obfuscatedProfileId.isEmpty()) ?
      null :
      new AccountIdentifiers(
        obfuscatedAccountId.isEmpty() ?
          null :
          obfuscatedAccountId,
        obfuscatedProfileId.isEmpty() ?
          null :
          obfuscatedProfileId
      );
  }

  @NonNull
  public String getDeveloperPayload() {
    return json.optString("developerPayload");
  }

  @Nullable
  public String getExternalTransactionId() {
    // A missing or empty value gives null when NonEmptyString.of produces no value for it.
    return NonEmptyString.of(json.optString("externalTransactionId", ""))
      .map(NonEmptyString::getString)
      .orElse(null);
  }

  @Nullable
  public String getOrderId() {
    // create stores orderId as a number and optString turns it into text, so 1234 becomes "1234".
    // A missing key gives "" and so null.
    final String json = this.json.optString("orderId");
    return TextUtils.isEmpty(json) ? null : json;
  }

  @NonNull
  public String getOriginalJson() {
    return jsonPurchaseInfo;
  }

  @Nullable
  public String getOriginalOrderId() {
    final String json = this.json.optString("originalOrderId");
    return TextUtils.isEmpty(json) ? null : json;
  }

  @NonNull
  public String getPackageName() {
    // create never writes packageName, purchaseTime, quantity or autoRenewing, so for its
    // instances these getters return "", 0, 1 and false.
    return json.optString("packageName");
  }

  @NonNull
  public List<String> getProducts() {
    return asProductIds();
  }

  @NonNull
  public Optional<Integer> getPurchaseEventId() {
    try {
      // getInt throws when the key is missing or not numeric, which becomes an empty Optional.
      return Optional.of(json.getInt(FIELD_PURCHASE_EVENT_ID));
    } catch (Exception e) {
      return Optional.empty();
    }
  }

  @PurchaseState
  public int getPurchaseState() {
    // A missing purchaseState defaults to PURCHASED, and only the stored value 4 maps to PENDING.
    // create never writes this key, so its purchases read as PURCHASED.
    switch (json.optInt("purchaseState", PurchaseState.PURCHASED)) {
      case 4: return PurchaseState.PENDING;
      default: return PurchaseState.PURCHASED;
    }
  }

  public long getPurchaseTime() {
    return json.optLong("purchaseTime");
  }

  @NonNull
  public String getPurchaseToken() {
    return json.optString("purchaseToken");
  }

  public int getQuantity() {
    return json.optInt("quantity", 1);
  }

  @NonNull
  public String getSignature() {
    return signature;
  }

  @Nullable
  public String getTrackingId() {
    final String trackingId = json.optString(FIELD_TRACKING_ID);
    return TextUtils.isEmpty(trackingId) ? null : trackingId;
  }

  public boolean isAcknowledged() {
    return json.optBoolean("acknowledged", false);
  }

  public boolean isAutoRenewing() {
    return json.optBoolean("autoRenewing", false);
  }

  public boolean isFree() {
    // Free means no orderId was stored, which holds whenever create got a null orderId.
    return getOrderId() == null;
  }

  public static Either<BillingResult, Purchase> createForPrivonor(
    @NonNull NonEmptyString userId,
    @NonNull UUID signature,
    @Nullable Long orderId,
    @Nullable Long originalOrderId,
    @Nullable String productSku,
    @Nullable String externalTransactionId,
    @Nullable String obfuscatedAccountId,
    @Nullable String obfuscatedProfileId,
    @Nullable String trackingId,
    @Nullable Integer purchaseEventId) {
    // The deflated token becomes the purchase token. A failure from either step stays on the left
    // and becomes its BillingResult.
    return DecodedPurchaseToken.forPrivonor(userId, orderId, originalOrderId).deflate()
      .flatMapRight((token) -> create(
        userId.getString(),
        signature,
        orderId,
        originalOrderId,
        productSku,
        externalTransactionId,
        obfuscatedAccountId,
        obfuscatedProfileId,
        trackingId,
        purchaseEventId,
        token
      ))
      .mapLeft(Error::toBillingResult);
  }

  @Nullable
  public static UUID generateSignature(final long partA, final long partB) {
    try {
      // Builds a name-based, MD5 version 3 UUID from the UTF-8 text "partA:partB", so the same
      // pair always gives the same UUID; for example, 7 and 42 hash "7:42". Any exception is
      // logged and null is returned.
      return UUID.nameUUIDFromBytes((partA + ":" + partB).getBytes(StandardCharsets.UTF_8));
    } catch (final Exception e) {
      Logger.errorD(
        Error.of(e, "Failed to generate a signature (partA=%d partB=%d)", partA, partB)
      );
    }
    return null;
  }

  @NonNull
  @Override
  public String toString() {
    return "Purchase. Json: " + jsonPurchaseInfo;
  }

  @Override
  public boolean equals(@Nullable final Object that) {
    if (this == that) {
      return true;
    } else if (that instanceof Purchase) {
      final Purchase a = this;
      final Purchase b = (Purchase) that;
      // Equality needs the same JSON text and signature. hashCode uses only the JSON, which equal
      // instances share, so the two stay consistent.
      return TextUtils.equals(a.getOriginalJson(), b.getOriginalJson()) &&
        TextUtils.equals(a.getSignature(), b.getSignature());
    } else {
      return false;
    }
  }

  @Override
  public int hashCode() {
    return jsonPurchaseInfo.hashCode();
  }

  /** The obfuscated account and profile ids the purchase was made with; either may be null. */
  public static final class AccountIdentifiers {
    @Nullable private final String obfuscatedAccountId;
    @Nullable private final String obfuscatedProfileId;

    AccountIdentifiers(@Nullable String obfuscatedAccountId, @Nullable String obfuscatedProfileId) {
      this.obfuscatedAccountId = obfuscatedAccountId;
      this.obfuscatedProfileId = obfuscatedProfileId;
    }

    @Nullable
    public String getObfuscatedAccountId() {
      return obfuscatedAccountId;
    }

    @Nullable
    public String getObfuscatedProfileId() {
      return obfuscatedProfileId;
    }
  }
}
