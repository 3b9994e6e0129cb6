/*
 * Exercises the billing client end to end against PrivonorStandInServer, whose base URL reaches
 * the client through the "privonor.server" system property. Each test gets a fresh server,
 * activity and connected-ready client from setUp, and tearDown ends the connection, closes the
 * server and clears the property. Callbacks are delivered through the main looper, so await and
 * awaitTrue run that looper and sleep until an answer appears. Asynchronous answers are captured
 * in AtomicReferences, usually as Object arrays holding the BillingResult and the payload.
 */
package com.privonor.android.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.privonor.mobile.unity.PrivonorStoreClientNativeAndroid;
import com.privonor.standin.PrivonorStandInServer;
import com.privonor.standin.PrivonorStandInServer.Obj;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.Consumer;

/** The billing engine's jobs, through the billing client against the stand-in server. */
@RunWith(RobolectricTestRunner.class)
public class BillingEngineTest {
    private PrivonorStandInServer server;
    private Activity activity;
    private BillingClient client;
    /**
     * The last result and purchases given to the purchases listener; it stays null until then,
     * which await relies on.
     */
    private final AtomicReference<Object[]> purchasesUpdated = new AtomicReference<>();

    @Before
    public void setUp() throws Exception {
        server = new PrivonorStandInServer();
        System.setProperty("privonor.server", server.baseUrl());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        // No extra integration JSON for the default client.
        client = build("");
    }

    /** A billing client for the Privonor integration; extra goes into the integration JSON. */
    private BillingClient build(String extra) throws Exception {
        // Only the pending-order-status retry profile is replaced with this uniform one; the other
        // retry defaults stay.
        RetryProfile quick = RetryProfile.uniform(PositiveInteger.create(2).getRightOrThrow(),
                PositiveInteger.create(20).getRightOrThrow());
        // extra is inserted right after the type field, so it must begin with a comma, as in
        // ",\"events\":{}".
        Config config = PrivonorStoreClientNativeAndroid.JsonHelper.parseSettingsJson(new JSONObject(
                "{\"common\":{\"sandbox\":true},\"integration\":{\"type\":\"privonor\"" + extra + ",\"authentication\":"
                        + "{\"projectId\":1001,\"loginUuid\":\"0b6a6c6e-3f0e-4b55-9d34-5c1e4a3f9a10\",\"oauth2ClientId\":77}}}"))
                .getRightOrThrow()
                .withCommon(common -> common.withDeferredAuthenticationEnabled(false)
                        .withRetryPolicies(RetryPolicies.getDefault().withPendingOrderStatusQueryRetryProfileOverride(quick)));
        // build reports through the listener rather than returning the client, so the result is
        // captured here and awaited.
        AtomicReference<BillingClient> built = new AtomicReference<>();
        BillingClient.newBuilder(activity.getApplicationContext())
                .setConfig(config)
                .setListener((result, purchases) -> purchasesUpdated.set(new Object[] {result, purchases}))
                .build(new IBillingClientCreateListener() {
                    @Override
                    public void onBillingClientCreated(BillingClient created) {
                        built.set(created);
                    }

                    @Override
                    public void onBillingClientCreateFailed(BillingResult result) {
                        // Any creation failure ends the test with the result's text.
                        throw new AssertionError(result.toString());
                    }
                });
        return await(built);
    }

    @After
    public void tearDown() {
        // Tests that already ended the connection have it ended again here.
        client.endConnection();
        server.close();
        System.clearProperty("privonor.server");
    }

    /**
     * Starts the connection and blocks until setup reports, so later calls run on a set-up
     * connection.
     */
    private BillingResult connect() throws Exception {
        AtomicReference<BillingResult> setup = new AtomicReference<>();
        client.startConnection(setup::set);
        return await(setup);
    }

    @Test
    public void connectAuthenticatesAndEndConnectionCloses() throws Exception {
        assertEquals(0, connect().getResponseCode());
        // Authentication can finish after the setup callback, so the state is polled rather than
        // read once.
        awaitTrue(() -> ((IBillingConnectionStatePrivonor) client.getBillingConnectionState()).isAuthenticated());
        client.endConnection();
        // Closed is visible at once, with no waiting.
        assertTrue(((IBillingConnectionStatePrivonor) client.getBillingConnectionState()).isClosed());
    }

    @Test
    public void productDetailsComeFromTheCatalogueWithFormattedPricesAndDiscount() throws Exception {
        // crystals_100 has no discount; sword_gold costs 5.00 of a 10.00 full price.
        server.addVirtualItem(item("crystals_100", "4.99", "4.99"));
        server.addVirtualItem(item("sword_gold", "5.00", "10.00"));
        connect();
        List<ProductDetails> details = awaitList(listener -> client.queryProductDetailsAsync(products("crystals_100", "sword_gold"),
                (result, list) -> listener.accept(new Object[] {result, list})));
        // Details come back in the order the products were asked for.
        assertEquals(Arrays.asList("crystals_100", "sword_gold"), Arrays.asList(details.get(0).getProductId(), details.get(1).getProductId()));
        assertEquals("$4.99", details.get(0).getOneTimePurchaseOfferDetails().getFormattedPrice());
        ProductDetails.OneTimePurchaseOfferDetails discounted = details.get(1).getOneTimePurchaseOfferDetails();
        assertEquals("$5.00", discounted.getFormattedPrice());
        // The full price 10.00 in micros is 10 × 1,000,000.
        assertEquals(10_000_000L, discounted.getFullPriceAmountMicros());
        // (10.00 − 5.00) / 10.00 is 50 percent.
        assertEquals(50, discounted.getDiscountDisplayInfo().getPercentageDiscount());
    }

    @Test
    public void productsTheCatalogueLacksFailTheQuery() throws Exception {
        server.addVirtualItem(item("crystals_100", "4.99", "4.99"));
        connect();
        AtomicReference<Object[]> answer = new AtomicReference<>();
        client.queryProductDetailsAsync(products("no_such_item"), (result, list) -> answer.set(new Object[] {result, list}));
        // One unknown product fails the whole query with code 4, rather than dropping that
        // product.
        assertEquals(4, ((BillingResult) await(answer)[0]).getResponseCode());
    }

    @Test
    public void acknowledgeHistoryAndBillingConfigAnswerNotSupported() throws Exception {
        // These three calls run without connect, and each still answers NOT_SUPPORTED.
        AtomicReference<BillingResult> acknowledged = new AtomicReference<>();
        AtomicReference<BillingResult> history = new AtomicReference<>();
        AtomicReference<BillingResult> billingConfig = new AtomicReference<>();
        client.acknowledgePurchase(AcknowledgePurchaseParams.newBuilder().setPurchaseToken("token").build(), acknowledged::set);
        client.queryPurchaseHistoryAsync(new QueryPurchaseHistoryParams(), (result, list) -> history.set(result));
        client.getBillingConfigAsync(new GetBillingConfigParams(), (result, config) -> billingConfig.set(result));
        int notSupported = BillingResultHelper.NOT_SUPPORTED.getResponseCode();
        assertEquals(notSupported, await(acknowledged).getResponseCode());
        assertEquals(notSupported, await(history).getResponseCode());
        assertEquals(notSupported, await(billingConfig).getResponseCode());
    }

    @Test
    public void anUnpaidPurchaseDeliversNoPurchase() throws Exception {
        server.addVirtualItem(item("sword_gold", "5.00", "10.00"));
        connect();
        List<ProductDetails> details = awaitList(listener -> client.queryProductDetailsAsync(products("sword_gold"),
                (result, list) -> listener.accept(new Object[] {result, list})));
        BillingResult launched = client.launchBillingFlow(activity, BillingFlowParams.newBuilder()
                .setProductDetailsParamsList(Arrays.asList(BillingFlowParams.ProductDetailsParams.newBuilder()
                        .setProductDetails(details.get(0)).build()))
                .build());
        // Launching only starts the flow; its outcome arrives through the purchases listener.
        assertEquals(0, launched.getResponseCode());
        com.privonor.mobile.unity.BillingHost.payAtPayStation(activity);
        Object[] update = await(purchasesUpdated);
        // After the pay-station step the listener gets a non-zero code and a null purchase list,
        // so nothing is delivered.
        assertNotEquals(0, ((BillingResult) update[0]).getResponseCode());
        assertNull(update[1]);
    }

    @Test
    public void consumeWithAWrongTokenFails() throws Exception {
        connect();
        AtomicReference<Object[]> consumed = new AtomicReference<>();
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken("not-a-purchase-token").build(),
                (result, token) -> consumed.set(new Object[] {result, token}));
        Object[] answer = await(consumed);
        // A token that names no purchase gives a non-zero code and no consumed token.
        assertNotEquals(0, ((BillingResult) answer[0]).getResponseCode());
        assertNull(answer[1]);
    }

    @Test
    public void consumeAnOwnedPurchaseTakesItFromTheInventory() throws Exception {
        // One consumable unit in the inventory, so the query lists exactly one purchase to
        // consume.
        server.addInventoryItem(new Obj().put("sku", "crystals_100").put("type", "virtual_good")
                .put("virtual_item_type", "consumable").put("quantity", 1));
        connect();
        List<Purchase> purchases = awaitList(listener -> client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, list) -> listener.accept(new Object[] {result, list})));
        String token = purchases.get(0).getPurchaseToken();
        AtomicReference<Object[]> consumed = new AtomicReference<>();
        client.consumeAsync(ConsumeParams.newBuilder().setPurchaseToken(token).build(),
                (result, consumedToken) -> consumed.set(new Object[] {result, consumedToken}));
        Object[] answer = await(consumed);
        assertEquals(0, ((BillingResult) answer[0]).getResponseCode());
        // The callback echoes the consumed token on success.
        assertEquals(token, answer[1]);
    }

    @Test
    public void queryPurchasesListsTheInventory() throws Exception {
        server.addInventoryItem(new Obj().put("sku", "crystals_100").put("type", "virtual_good")
                .put("virtual_item_type", "consumable").put("quantity", 2));
        connect();
        List<Purchase> purchases = awaitList(listener -> client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, list) -> listener.accept(new Object[] {result, list})));
        // Quantity 2 gives two purchases, each for crystals_100.
        assertEquals(2, purchases.size());
        assertEquals(Arrays.asList("crystals_100"), purchases.get(0).getProducts());
    }

    @Test
    public void queryPurchasesListsPaidEventsWhenEventsAreOn() throws Exception {
        // The setUp client is ended before it is replaced, so tearDown ends the new one.
        client.endConnection();
        client = build(",\"events\":{}");
        // A payment event for order 702 with one sword_gold line item, which the query lists as
        // the single purchase.
        server.addEvent(new Obj().put("id", 5).put("data", new Obj().put("notification_type", "payment")
                .put("purchase", new Obj().put("order", new Obj().put("id", 702)
                        .put("lineitems", new org.json.JSONArray().put(new Obj().put("sku", "sword_gold").put("quantity", 1)))))
                .put("transaction", new Obj().put("id", 9001))));
        connect();
        List<Purchase> purchases = awaitList(listener -> client.queryPurchasesAsync(
                QueryPurchasesParams.newBuilder().setProductType("inapp").build(),
                (result, list) -> listener.accept(new Object[] {result, list})));
        assertEquals(1, purchases.size());
        assertEquals(Arrays.asList("sword_gold"), purchases.get(0).getProducts());
    }

    @Test
    public void validateRefusesAPurchaseWhoseOrderIsNotPaid() throws Exception {
        // The server holds order 701 for sword_gold, and the token below is built from the same
        // ids; validation refuses it with code 8.
        server.putOrder(701, Arrays.asList("sword_gold"));
        Purchase purchase = Purchase.createForPrivonor(NonEmptyString.of("sword_gold").get(), Purchase.generateSignature(701, 701),
                701L, 701L, null, null, null, null, null, null).getRightOrThrow();
        connect();
        AtomicReference<Object[]> validated = new AtomicReference<>();
        client.validateAsync(ValidateParams.newBuilder().setPurchaseToken(purchase.getPurchaseToken()).build(),
                (result, token) -> validated.set(new Object[] {result, token}));
        assertEquals(8, ((BillingResult) await(validated)[0]).getResponseCode());
    }

    @Test
    public void exponentialRetriesWithoutACapStillWait() {
        // A profile with no maximum interval: the first retry waits the base interval.
        AsyncRetryScheduler.IRetryAttempt retry = AsyncRetryScheduler.RetryPolicy.fromProfile(RetryProfile.exponentialBackout(
                PositiveInteger.create(3).getRightOrThrow(), PositiveInteger.create(500).getRightOrThrow())).tryAgain().get();
        // An exponential profile of 3 and 500: the first attempt waits 500 ms, read back as 0.5
        // seconds.
        assertEquals(0.5f, retry.getTimeoutInSecs(), 0.0f);
    }

    private static JSONObject item(String sku, String amount, String amountWithoutDiscount) {
        return new Obj().put("sku", sku).put("name", sku).put("description", sku).put("type", "virtual_good")
                .put("virtual_item_type", "consumable")
                .put("price", new Obj().put("amount", amount).put("amount_without_discount", amountWithoutDiscount)
                        .put("currency", "USD"));
    }

    /**
     * Every product is asked for with type "inapp".
     */
    private static QueryProductDetailsParams products(String... skus) {
        java.util.List<QueryProductDetailsParams.Product> list = new java.util.ArrayList<>();
        for (String sku : skus) {
            list.add(QueryProductDetailsParams.Product.newBuilder().setProductId(sku).setProductType("inapp").build());
        }
        return QueryProductDetailsParams.newBuilder().setProductList(list).build();
    }

    /** Starts the query; the answer must be OK, and its list is returned. */
    @SuppressWarnings("unchecked")
    private static <T> List<T> awaitList(Consumer<Consumer<Object[]>> query) throws Exception {
        AtomicReference<Object[]> answer = new AtomicReference<>();
        query.accept(answer::set);
        Object[] got = await(answer);
        // The assertion message is the result's text, so a failed query shows why.
        assertEquals(String.valueOf(got[0]), 0, ((BillingResult) got[0]).getResponseCode());
        // Unchecked cast: the caller's type parameter must match what the callback put in the
        // list.
        return (List<T>) got[1];
    }

    /** Runs the main looper until the reference is set. */
    static <T> T await(AtomicReference<T> ref) throws InterruptedException {
        // At most 400 rounds of 25 ms, 10 seconds in all. Each round first runs the queued
        // main-looper tasks so posted callbacks fire. An answer of null counts as no answer.
        for (int i = 0; i < 400 && ref.get() == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        if (ref.get() == null) {
            throw new AssertionError("No answer within 10 s");
        }
        return ref.get();
    }

    private static void awaitTrue(java.util.function.BooleanSupplier condition) throws InterruptedException {
        // Same bound as await; the final assertion fails if the condition never held.
        for (int i = 0; i < 400 && !condition.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(25);
        }
        assertTrue(condition.getAsBoolean());
    }
}
