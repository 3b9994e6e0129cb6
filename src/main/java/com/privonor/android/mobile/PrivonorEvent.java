/*
 * Turns notification JSON objects into typed events: parse reads notification_type and hands
 * order_paid, payment and refund objects to their parsers, wrapping any other type as Custom. An
 * order_paid object is first rewritten into the payment shape by adding purchase and transaction
 * keys to the same JSONObject. It is then parsed by parseEventPayment through p, f and o, after
 * which a cleanup Runnable removes the added keys. Each event keeps the caller's id and the
 * JSONObject it was read from. A Payment or OrderPaid can then be turned into a Purchase through
 * toPurchase.
 */
package com.privonor.android.mobile;

import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Optional;
import java.util.UUID;
import java.util.function.Function;
import java.util.stream.Collectors;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base of every parsed event; for order_paid the stored JSON is the very object the parser edited
 * and then cleaned up.
 */
public abstract class PrivonorEvent {
    // A `payment` event whose purchase has no order
    public static final class PaymentMangled extends PrivonorEvent {
        /**
         * Holds only the raw JSON; parse still reports it as a success, while the order_paid path
         * turns it into an error through o.
         */
        public PaymentMangled(int id, @NonNull JSONObject json) {
            super(id, json);
        }
    }

    public static final class Payment extends PrivonorEvent {
        /**
         * An SKU with a quantity; parseEventPayment rejects empty SKUs and quantities of zero or
         * less before building one, but the constructor itself checks neither.
         */
        public static final class Item {
            /**
             * Package-visible so toPurchase can pass the NonEmptyString itself to
             * Purchase.createForPrivonor rather than its plain string.
             */
            @NonNull
            final NonEmptyString skuNe;
            private final int quantity;

            public Item(@NonNull NonEmptyString skuNe, int quantity) {
                this.skuNe = skuNe;
                this.quantity = quantity;
            }

            public int getQuantity() {
                return quantity;
            }

            @NonNull
            public String getSku() {
                return skuNe.getString();
            }
        }

        @NonNull
        private final Item item;
        @NonNull
        private final List<Item> additionalItems;
        private final long orderId;
        /**
         * Null when the transaction had no id, or an id of -1, which the parse log reports as
         * free=true.
         */
        @Nullable
        private final Long invoiceId;
        @NonNull
        private final Map<String, String> customParams;

        private Payment(
            int id,
            @NonNull JSONObject json,
            @NonNull Item item,
            @NonNull List<Item> additionalItems,
            long orderId,
            @Nullable Long invoiceId,
            @NonNull Map<String, String> customParams
        ) {
            super(id, json);

            this.item = item;
            this.additionalItems = additionalItems;
            this.orderId = orderId;
            this.invoiceId = invoiceId;
            this.customParams = customParams;
        }

        @Nullable
        private String customParam(@NonNull String name) {
            // Null means the key was absent from custom_parameters or its value was empty, since
            // empty values were never stored.
            return customParams.getOrDefault(name, null);
        }

        /**
         * Joins "sku=<sku>,quantity=<n>" for the first item and then the additional ones with no
         * separator, and widens the String hash to long; items A×2 then B×1 give
         * "sku=A,quantity=2sku=B,quantity=1". The result stays in int range and changes if the
         * item order changes.
         */
        private Long allItemsHash() {
            String itemsHashed = getAllItems()
                .stream()
                .map(it -> "sku=" + it.getSku() + ",quantity=" + it.getQuantity())
                .collect(Collectors.joining());
            return (long) itemsHashed.hashCode();
        }

        /**
         * Keeps only the debug message of the BillingResult that a failed
         * Purchase.createForPrivonor returns.
         */
        private static Error billingError(BillingResult billingResult) {
            return Error.forMessage(billingResult.getDebugMessage());
        }

        @NonNull
        public List<Item> getAdditionalItems() {
            return additionalItems;
        }

        /**
         * Includes `getItem` and `getAdditionalItems` as a single list
         */
        @NonNull
        public List<Item> getAllItems() {
            // Builds a new list on each call, so callers may change it without touching the event;
            // element 0 is always getItem.
            List<Item> items = new ArrayList<>(additionalItems.size() + 1);
            items.add(item);
            items.addAll(additionalItems);
            return items;
        }

        @NonNull
        public Map<String, String> getCustomParams() {
            return customParams;
        }

        @NonNull
        public Optional<Long> getInvoiceId() {
            return Optional.ofNullable(invoiceId);
        }

        @NonNull
        public Item getItem() {
            return item;
        }

        public long getOrderId() {
            return orderId;
        }

        /**
         * Converts this event into a {@link Purchase}, signed from the invoice id (or, without one,
         * a hash of all items) and the order id.
         */
        @NonNull
        public Either<Error, Purchase> toPurchase() {
            final String customPayload;
            final String customEtid;
            final String customOaid;
            final String customOpid;
            final String customTid;
            // With no custom params all five values stay null; with some, missing keys also yield
            // null, so this branch only skips the lookups.
            if (!getCustomParams().isEmpty()) {
                customPayload = customParam("custom_payload");
                customEtid = customParam("custom_etid");
                customOaid = customParam("custom_oaid");
                customOpid = customParam("custom_opid");
                customTid = customParam("custom_tid");
            } else {
                customPayload = null;
                customEtid = null;
                customOaid = null;
                customOpid = null;
                customTid = null;
            }

            // The seed is the invoice id when present, otherwise allItemsHash; invoice 42 with
            // order 7 signs (42, 7), while a payment without an invoice id signs (hash of its
            // items, 7), so equal items and order id give an equal seed.
            final UUID purchaseSignature = Purchase.generateSignature(
                getInvoiceId().orElseGet(this::allItemsHash),
                getOrderId()
            );
            // generateSignature can yield null; that case becomes a Left with the event's details
            // instead of a purchase.
            if (purchaseSignature != null) {
                // Only the first item's SKU goes into the purchase; the other items count only
                // through the hash when there is no invoice id.
                var createPurchase = Purchase.createForPrivonor(
                    getItem().skuNe, purchaseSignature, getInvoiceId().orElse(null), getOrderId(),
                    customPayload, customEtid, customOaid, customOpid, customTid, getId()
                );
                Logger.debug(String.format(Locale.getDefault(),
                    "Generated purchase event signature (event_id=%d): %s", getId(), purchaseSignature)
                );
                // The debug line above is written before it is known whether creation succeeded; a
                // failure is turned from BillingResult into Error here.
                return createPurchase
                    .mapLeft(Payment::billingError);
            } else {
                return Either.left(Error.of(
                    "Failed to generate a signature for purchase event (id=%d sku=%s invoice_id=%d order_id=%d)",
                    getId(), getItem().getSku(), getInvoiceId().map(value -> (Object) value).orElse("n/a"), getOrderId()
                ));
            }
        }
    }

    /**
     * Unlike {@link Payment}, the invoice id is always present.
     */
    public static final class Refund extends PrivonorEvent {
        /**
         * Same shape and rules as Payment.Item, filled by parseEventRefund.
         */
        public static final class Item {
            @NonNull
            final NonEmptyString skuNe;
            private final int quantity;

            public Item(@NonNull NonEmptyString skuNe, int quantity) {
                this.skuNe = skuNe;
                this.quantity = quantity;
            }

            public int getQuantity() {
                return quantity;
            }

            @NonNull
            public String getSku() {
                return skuNe.getString();
            }
        }

        @NonNull
        private final Item item;
        @NonNull
        private final List<Item> additionalItems;
        private final long orderId;
        /**
         * parseEventRefund requires transaction.id, so every value, -1 included, is stored as it
         * is.
         */
        private final long invoiceId;
        @NonNull
        private final Map<String, String> customParams;

        private Refund(
            int id,
            @NonNull JSONObject json,
            @NonNull Item item,
            @NonNull List<Item> additionalItems,
            long orderId,
            long invoiceId,
            @NonNull Map<String, String> customParams
        ) {
            super(id, json);
            this.item = item;
            this.additionalItems = additionalItems;
            this.orderId = orderId;
            this.invoiceId = invoiceId;
            this.customParams = customParams;
        }

        @NonNull
        public List<Item> getAdditionalItems() {
            return additionalItems;
        }

        @NonNull
        public Map<String, String> getCustomParams() {
            return customParams;
        }

        public long getInvoiceId() {
            return invoiceId;
        }

        @NonNull
        public Item getItem() {
            return item;
        }

        public long getOrderId() {
            return orderId;
        }
    }

    /*
     * An `order_paid` event, wrapping the payment parsed from it.
     */
    public static final class OrderPaid extends PrivonorEvent {
        /**
         * The Payment parsed from the rewritten JSON; this wrapper shares its id and JSONObject.
         */
        @NonNull
        private final Payment event;

        public OrderPaid(@NonNull Payment event) {
            // Id and JSON come from the wrapped payment, whose JSON is the same object that was
            // passed to parseEventOrderPaid.
            super(event.getId(), event.getJson());
            this.event = event;
        }

        @NonNull
        public List<Payment.Item> getAdditionalItems() {
            return event.getAdditionalItems();
        }

        @NonNull
        public Map<String, String> getCustomParams() {
            return event.getCustomParams();
        }

        @NonNull
        public Payment getEvent() {
            return event;
        }

        @NonNull
        public Optional<Long> getInvoiceId() {
            return event.getInvoiceId();
        }

        @NonNull
        public Payment.Item getItem() {
            return event.getItem();
        }

        public long getOrderId() {
            return event.getOrderId();
        }

        @NonNull
        public Either<Error, Purchase> toPurchase() {
            // Delegates, so an order_paid signs exactly like a payment with the same items, order
            // id and invoice id.
            return event.toPurchase();
        }
    }

    /*
     * Any other notification type.
     */
    public static final class Custom extends PrivonorEvent {
        /**
         * Unknown notification types become successes carrying the raw JSON rather than errors.
         */
        public Custom(int id, @NonNull JSONObject json) {
            super(id, json);
        }
    }

    private final int id;
    @NonNull
    private final JSONObject json;

    public PrivonorEvent(int id, @NonNull JSONObject json) {
        this.id = id;
        this.json = json;
    }

    public int getId() {
        return id;
    }

    @NonNull
    public JSONObject getJson() {
        return json;
    }

    @NonNull
    public static Either<Error, PrivonorEvent> parse(int jsonId, @NonNull JSONObject json) {
        try {
            // getString throws JSONException when notification_type is missing or null; the catch
            // below turns that into a Left, while each type parser catches its own failures.
            final String type = json.getString("notification_type");
            Logger.debug(String.format(Locale.getDefault(),
                "Parsing event (id=%d type=%s): %s",
                jsonId, type, json
            ));

            switch (type) {
                case "order_paid" -> {
                    // mapRight only widens the result type to PrivonorEvent.
                    return parseEventOrderPaid(jsonId, json)
                        .mapRight(paid -> paid);
                }
                case "payment" -> {
                    // The payment parser succeeds with either a Payment or a PaymentMangled; fold
                    // widens both to PrivonorEvent, so a payment without an order is still a
                    // success here, unlike on the order_paid path.
                    return parseEventPayment(jsonId, json).mapRight(either -> either.fold(
                        mangled -> (PrivonorEvent) mangled,
                        payment -> (PrivonorEvent) payment
                    ));
                }
                case "refund" -> {
                    return parseEventRefund(jsonId, json)
                        .mapRight(refund -> refund);
                }
                default -> {
                    return Either.right(new Custom(jsonId, json));
                }
            }
        } catch (JSONException e) {
            // The error carries the full JSON text so the failing event can be identified from the
            // log.
            return Either.left(Error.of(e,
                "Failed to parse an event (id=%d):\n%s", jsonId, json.toString()));
        }
    }

    /**
     * Puts the order data under "purchase" and "transaction" and parses the event as a `payment` event.
     * The added fields are removed again once the payment has been parsed.
     */
    @NonNull
    public static Either<Error, OrderPaid> parseEventOrderPaid(
        int jsonId, @NonNull JSONObject json
    ) {
        try {
            final Either<Error, Pair<JSONObject, Runnable>> either;
            // optJSONObject yields null when billing is absent or not an object, which selects the
            // second branch.
            if (json.optJSONObject("billing") != null) {
                // "purchase" and "transaction" come from "billing", the items are moved into the order
                var billing = json.getJSONObject("billing");
                // billing must hold purchase and transaction objects; otherwise getJSONObject
                // throws and the catch returns a Left.
                var purchase = billing.getJSONObject("purchase");
                var transaction = billing.getJSONObject("transaction");

                var items = json.getJSONArray("items");
                var order = json.getJSONObject("order");
                // The same order object is put into the purchase, so adding lineitems here also
                // changes json.order; that is why the cleanup removes lineitems from order as well
                // as purchase and transaction from json.
                order.put("lineitems", items);
                purchase.put("order", order);
                json.put("purchase", purchase);
                json.put("transaction", transaction);

                either = Either.<Error, Pair<JSONObject, Runnable>>right(Pair.create(json, () -> removePaidOrderFields(json, order)));
            } else {
                // "purchase" and "transaction" are built from "order" and the items
                var order = json.getJSONObject("order");
                // Read with getInt, so an order id outside int range throws here and the event
                // fails with a Left.
                int orderId = order.getInt("id");
                // A missing invoice_id gives -1 and the transaction then has no id, so the payment
                // gets a null invoice id; an explicit -1 is treated the same way.
                long invoiceId = order.optLong("invoice_id", -1);

                var items = json.getJSONArray("items");
                // New objects are built here, so json.order itself is left as it was and only the
                // two added top-level keys need removing later.
                var fakeOrder = new JSONObject();
                fakeOrder.put("id", orderId);
                fakeOrder.put("lineitems", items);
                var fakePurchase = new JSONObject();
                fakePurchase.put("order", fakeOrder);
                var fakeTransaction = new JSONObject();
                if (invoiceId != -1) {
                    fakeTransaction.put("id", invoiceId);
                }
                json.put("purchase", fakePurchase);
                json.put("transaction", fakeTransaction);

                either = Either.<Error, Pair<JSONObject, Runnable>>right(Pair.create(json, () -> removePaidFields(json)));
            }
            // Both branches produce a Right, so parsing always goes on to p, with the matching
            // cleanup paired to the rewritten JSON.
            return either.flatMapRight(paidJson -> p(jsonId, json, paidJson));
        } catch (Exception e) {
            return Either.left(Error.of(e,
                "Failed to parse an `order_paid` event (id=%d):\n%s", jsonId, json
            ));
        }
    }

    /**
     * Parses the rewritten JSON as a payment, turns a mangled result into an error through f, and
     * on success runs the cleanup before wrapping; on a Left the Runnable is not called.
     */
    public static Either<Error, OrderPaid> p(int jsonId, JSONObject json, Pair<JSONObject, Runnable> paidJson) {
        return parseEventPayment(jsonId, paidJson.first)
            .flatMapRight(paymentOrMangled -> f(jsonId, json, paymentOrMangled))
            .mapRight(payment -> {
                // Cleanup runs before wrapping, and the Payment holds the same JSONObject, so its
                // getJson no longer has purchase and transaction afterwards.
                paidJson.second.run();
                return new OrderPaid(payment);
            });
    }

    /**
     * A PaymentMangled becomes a Left error built by o; a Payment passes through unchanged, which
     * flattens the nested result into Either<Error, Payment>.
     */
    public static Either<Error, Payment> f(int jsonId, JSONObject json, Either<PaymentMangled, Payment> paymentOrMangled) {
        return paymentOrMangled.mapLeft(mangled -> o(jsonId, json, mangled));
    }

    /**
     * The message is built from the id and the JSON; the mangled event itself does not appear in
     * it.
     */
    public static Error o(int jsonId, JSONObject json, PaymentMangled mangled) {
        return Error.of("Failed to convert 'order_paid' event into 'payment' (id=%d):\n%s", jsonId, json);
    }

    /**
     * Reads the items (sku, quantity) from purchase.order.lineitems, the order id from
     * purchase.order.id and the optional invoice id from transaction.id.
     * Without purchase.order the event is returned as {@link PaymentMangled}.
     */
    @NonNull
    public static Either<Error, Either<PaymentMangled, Payment>> parseEventPayment(
        int jsonId, @NonNull JSONObject json
    ) {
        try {
            // purchase is required; if it is missing, getJSONObject throws and the catch returns a
            // Left.
            var purchase = json.getJSONObject("purchase");

            final JSONObject order = purchase.optJSONObject("order");
            // Only a missing or non-object order makes the event mangled; transaction is read
            // after this check, so a mangled payment needs no transaction.
            if (order == null) {
                return Either.right(Either.left(new PaymentMangled(jsonId, json)));
            }
            var transaction = json.getJSONObject("transaction");
            final JSONArray items = order.getJSONArray("lineitems");
            final long orderId = order.getLong("id");
            final long optInvoiceId = transaction.optLong("id", -1L);
            // -1 marks an absent id: transaction {"id": 42} gives 42, while {} or {"id": -1} gives
            // null.
            final Long invoiceId = optInvoiceId != -1L ? optInvoiceId : null;
            final List<Payment.Item> allItems = new ArrayList<>(items.length());
            // Each lineitem must be an object with a non-empty sku and a quantity of at least 1;
            // the first bad item aborts the parse and names its 1-based position, for example
            // "(2/3)".
            for (int i = 0; i < items.length(); ++i) {
                var item = items.getJSONObject(i);
                Optional<NonEmptyString> skuNe = NonEmptyString.of(item.getString("sku"));
                if (!skuNe.isPresent()) {
                    throw new Exception(String.format(Locale.getDefault(),
                        "Item has an invalid SKU (%d/%d)", i + 1, items.length()
                    ));
                }
                int quantity = item.getInt("quantity");
                if (quantity <= 0) {
                    throw new Exception(String.format(Locale.getDefault(),
                        "Item has an invalid quantity (%d/%d; sku=%s)",
                        i + 1, items.length(), skuNe
                    ));
                }
                allItems.add(new Payment.Item(skuNe.get(), quantity));
            }
            // An empty lineitems array fails here, which guarantees that allItems.get(0) below
            // exists.
            if (allItems.isEmpty()) {
                throw new Exception("No items found");
            }

            final Map<String, String> customParams = new HashMap<>();
            var customParamsJson = json.optJSONObject("custom_parameters");
            if (customParamsJson != null) {
                var stringByKey = createStringByKey(customParamsJson);
                // Keys are walked on the JSON object and values fetched through stringByKey;
                // optString renders non-string values as text and missing or empty values are
                // dropped.
                customParamsJson.keys().forEachRemaining(key -> putPaymentValue(stringByKey, customParams, key));
            }

            var restItems = allItems.stream().skip(1).collect(Collectors.toList());
            Logger.debug(String.format(Locale.getDefault(),
                "Payment event (id=%d order_id=%d invoice_id=%s sku=%s quantity=%d free=%b)\n%s",
                jsonId, orderId,
                invoiceId != null ? invoiceId : "n/a",
                allItems.get(0).getSku(), allItems.get(0).getQuantity(),
                invoiceId == null,
                customParams.entrySet().stream()
                    .map(PrivonorEvent::paymentParamLine)
                    .collect(Collectors.joining())
            ));
            // The outer Right marks a successful parse and the inner Right a complete Payment,
            // with the first item split off from the rest.
            return Either.right(Either.right(new Payment(
                jsonId, json, allItems.get(0), restItems, orderId, invoiceId, customParams
            )));
        } catch (Exception e) {
            // The catch covers JSONException from the getters as well as the validation exceptions
            // thrown above.
            return Either.left(Error.of(e,
                "Failed to parse a `payment` event (id=%d):\n%s", jsonId, json
            ));
        }
    }

    @NonNull
    public static Either<Error, Refund> parseEventRefund(int jsonId, @NonNull JSONObject json) {
        try {
            var purchase = json.getJSONObject("purchase");
            var transaction = json.getJSONObject("transaction");

            final JSONObject order = purchase.getJSONObject("order");
            final JSONArray items = order.getJSONArray("lineitems");
            final long orderId = order.getLong("id");
            final long invoiceId = transaction.getLong("id");
            final List<Refund.Item> allItems = new ArrayList<>(items.length());
            for (int i = 0; i < items.length(); ++i) {
                var item = items.getJSONObject(i);
                Optional<NonEmptyString> skuNe = NonEmptyString.of(item.getString("sku"));
                if (!skuNe.isPresent()) {
                    throw new Exception(String.format(Locale.getDefault(),
                        "Item has an invalid SKU (%d/%d)", i + 1, items.length()
                    ));
                }
                int quantity = item.getInt("quantity");
                if (quantity <= 0) {
                    throw new Exception(String.format(Locale.getDefault(),
                        "Item has an invalid quantity (%d/%d; sku=%s)",
                        i + 1, items.length(), skuNe
                    ));
                }
                allItems.add(new Refund.Item(skuNe.get(), quantity));
            }
            if (allItems.isEmpty()) {
                throw new Exception("No items found");
            }

            final Map<String, String> customParams = new HashMap<>();
            var customParamsJson = json.optJSONObject("custom_parameters");
            if (customParamsJson != null) {
                // Same filtering as for payments: only non-empty string values are kept.
                var stringByKey = createRefundStringByKey(customParamsJson);
                customParamsJson.keys().forEachRemaining(key -> putRefundValue(stringByKey, customParams, key));
            }

            var restItems = allItems.stream().skip(1).collect(Collectors.toList());
            Logger.debug(String.format(Locale.getDefault(),
                "Refund event (id=%d order_id=%d invoice_id=%d sku=%s quantity=%d)\n%s",
                jsonId, orderId, invoiceId, allItems.get(0).getSku(), allItems.get(0).getQuantity(),
                customParams.entrySet().stream()
                    .map(PrivonorEvent::refundParamLine)
                    .collect(Collectors.joining())
            ));
            return Either.right(new Refund(
                jsonId, json, allItems.get(0), restItems, orderId, invoiceId, customParams
            ));
        } catch (Exception e) {
            return Either.left(Error.of(e,
                "Failed to parse a `refund` event (id=%d):\n%s", jsonId, json
            ));
        }
    }

    /**
     * Undoes the edits of the billing branch: drops purchase and transaction from json and
     * lineitems from the shared order object. Errors are logged, not returned, so cleanup never
     * fails a parse that already succeeded.
     */
    private static void removePaidOrderFields(JSONObject json, JSONObject order) {
        try {
            json.remove("purchase");
            json.remove("transaction");
            order.remove("lineitems");
        } catch (Exception e) {
            Logger.errorD(Error.of(e, "Failed to remove transient JSON fields"));
        }
    }

    /**
     * The branch that builds its own order only added these two keys to json, so nothing else
     * needs removing.
     */
    private static void removePaidFields(JSONObject json) {
        try {
            json.remove("purchase");
            json.remove("transaction");
        } catch (Exception e) {
            Logger.errorD(Error.of(e, "Failed to remove transient JSON fields"));
        }
    }

    /**
     * optString returns an empty string for a missing key, which NonEmptyString.of then turns into
     * null like any other empty value.
     */
    @NonNull
    private static Function<String, String> createStringByKey(@NonNull JSONObject object) {
        // Empty values map to null
        return key -> NonEmptyString.of(object.optString(key))
            .map(NonEmptyString::getString)
            .orElse(null);
    }

    @SuppressWarnings("DataFlowIssue")
    private static void putPaymentValue(Function<String, String> stringByKey, Map<String, String> map, String key) {
        String value = stringByKey.apply(key);
        if (value != null) {
            map.put(key, value);
        }
    }

    @NonNull
    private static String paymentParamLine(@NonNull Map.Entry<String, String> entry) {
        // A leading tab but no newline, so the joined entries run together on the single line
        // after the log header.
        return "\t" + entry.getKey() + "=" + entry.getValue();
    }

    @NonNull
    private static Function<String, String> createRefundStringByKey(@NonNull JSONObject object) {
        return key -> NonEmptyString.of(object.optString(key))
            .map(NonEmptyString::getString)
            .orElse(null);
    }

    @SuppressWarnings("DataFlowIssue")
    private static void putRefundValue(Function<String, String> stringByKey, Map<String, String> map, String key) {
        String value = stringByKey.apply(key);
        if (value != null) {
            map.put(key, value);
        }
    }

    @NonNull
    private static String refundParamLine(@NonNull Map.Entry<String, String> entry) {
        return "\t" + entry.getKey() + "=" + entry.getValue();
    }
}
