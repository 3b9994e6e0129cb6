/*
 * Routes one Function1 callback to one of many actions chosen by a fixed integer. The actions are:
 * pushing consent flags to the Adjust SDK as third-party sharing options, forwarding focus,
 * cancellation, toggle and click events to their receivers, building an OkHttp client with
 * per-call timeouts, expanding and scrolling to a titled card in a paged list, opening a URL, and
 * showing themed link or details dialogs. invoke casts both its argument and the inherited
 * receiver to the types the selected branch expects, so a mismatched pair fails with a
 * ClassCastException.
 */
package unnamed;

import android.content.Context;
import android.view.Window;

import androidx.compose.ui.focus.FocusEventModifier;
import androidx.compose.ui.focus.FocusState;
import androidx.recyclerview.widget.RecyclerView;

import com.adjust.sdk.Adjust;
import com.adjust.sdk.AdjustThirdPartySharing;
import com.usercentrics.sdk.log.UsercentricsLogger;
import com.usercentrics.sdk.ui.firstLayer.UCFirstLayerViewModel;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeader;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeaderViewModel;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;

public final class CallbackDispatcher2 extends tw1 implements Function1 {
    /**
     * Fixed at construction. Values 0 to 13 select their own branch in invoke, and any other value
     * falls to the default branch, which shows the details dialog.
     */
    public final int switching_field;

    @Override
    public final Object invoke(Object obj) {
        switch (this.switching_field) {
            case 0:
                ConsentSettings consentSettings = (ConsentSettings) obj;
                // Kotlin's null check rejects a null settings object before any Adjust call is
                // made.
                Intrinsics.checkNotNullParameter(consentSettings, "p0");
                ServiceLocatorHelper serviceLocatorHelper = (ServiceLocatorHelper) this.receiver;
                serviceLocatorHelper.getClass();
                UsercentricsLogger usercentricsLogger = serviceLocatorHelper.logger;
                try {
                    // One sharing object carries all three options, so they reach Adjust in a
                    // single trackThirdPartySharing call. Each boolean is encoded as "1" or "0":
                    // eea=true, adPersonalization=false and adUserData=true give 1, 0, 1 under the
                    // google_dma key.
                    AdjustThirdPartySharing adjustThirdPartySharing = new AdjustThirdPartySharing(null);
                    boolean z = consentSettings.eea;
                    String str = z ? "1" : "0";
                    adjustThirdPartySharing.addGranularOption("google_dma", "eea", str);
                    boolean z2 = consentSettings.adPersonalization;
                    String str2 = z2 ? "1" : "0";
                    adjustThirdPartySharing.addGranularOption("google_dma", "ad_personalization", str2);
                    boolean z3 = consentSettings.adUserData;
                    String str3 = z3 ? "1" : "0";
                    adjustThirdPartySharing.addGranularOption("google_dma", "ad_user_data", str3);
                    Adjust.trackThirdPartySharing(adjustThirdPartySharing);
                    usercentricsLogger.b("[Google Consent Signal] Signaled Google DMA to Adjust: eea=" + z + ", ad_personalization=" + z2 + ", ad_user_data=" + z3, null);
                    return Boolean.TRUE;
                } catch (Throwable th) {
                    usercentricsLogger.b("Failed to apply consent to Adjust", th);
                    return Boolean.FALSE;
                }
            // Same scheme as case 0 but under the amazon_dma key, sending ad_user_data and
            // ad_storage and leaving out eea and ad_personalization.
            case 1:
                ConsentSettings consentSettings2 = (ConsentSettings) obj;
                Intrinsics.checkNotNullParameter(consentSettings2, "p0");
                ServiceLocatorHelper serviceLocatorHelper2 = (ServiceLocatorHelper) this.receiver;
                serviceLocatorHelper2.getClass();
                UsercentricsLogger usercentricsLogger2 = serviceLocatorHelper2.logger;
                try {
                    AdjustThirdPartySharing adjustThirdPartySharing2 = new AdjustThirdPartySharing(null);
                    boolean z4 = consentSettings2.adUserData;
                    String str4 = z4 ? "1" : "0";
                    adjustThirdPartySharing2.addGranularOption("amazon_dma", "ad_user_data", str4);
                    boolean z5 = consentSettings2.adStorage;
                    String str5 = z5 ? "1" : "0";
                    adjustThirdPartySharing2.addGranularOption("amazon_dma", "ad_storage", str5);
                    Adjust.trackThirdPartySharing(adjustThirdPartySharing2);
                    usercentricsLogger2.b("[Amazon Consent Signal] Signaled Amazon DMA (amazon_dma) to Adjust: ad_user_data=" + z4 + ", ad_storage=" + z5, null);
                    return Boolean.TRUE;
                } catch (Throwable th2) {
                    usercentricsLogger2.b("Failed to apply consent to Adjust", th2);
                    return Boolean.FALSE;
                }
            case 2:
                // The focus state is only null-checked; the receiver's Z() runs on every call
                // without reading it.
                FocusState focusState = (FocusState) obj;
                Intrinsics.checkNotNullParameter(focusState, "p0");
                ((FocusEventModifier) this.receiver).Z();
                return Unit.INSTANCE;
            case 3:
                ((FailureHandler) this.receiver).onCancellation((Throwable) obj);
                return Unit.INSTANCE;
            case 4:
                TimeoutSettings timeoutSettings = (TimeoutSettings) obj;
                ((ClientHolder) this.receiver).dependency.getClass();
                // builder copied from the shared client, then adjusted with the given timeouts
                okhttp3.a_2 newBuilder = ((okhttp3.b) ClientHolder.client.getValue()).b();
                // These four builder settings are replaced on every call regardless of the
                // argument; only the timeouts below depend on timeoutSettings.
                newBuilder.a = new SharedStateHolder2(6);
                newBuilder.h = false;
                newBuilder.i = false;
                newBuilder.f = true;
                // A null settings object, or a null timeout inside it, leaves the timeout copied
                // from the shared client unchanged.
                if (timeoutSettings != null) {
                    Number l = timeoutSettings.connectTimeout;
                    if (l != null) {
                        long longValue = l.longValue();
                        Logger logger = TimeoutHandler.logger;
                        // Long.MAX_VALUE is turned into 0 before conversion, so passing it gives
                        // the same result as passing 0. Any other millisecond value, such as
                        // 15000, is passed through as is.
                        if (longValue == Long.MAX_VALUE) {
                            longValue = 0;
                        }
                        TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                        Intrinsics.checkNotNullParameter(timeUnit, "unit");
                        newBuilder.w = Util.toDuration(longValue);
                    }
                    Number l2 = timeoutSettings.readTimeout;
                    if (l2 != null) {
                        long longValue2 = l2.longValue();
                        Logger logger2 = TimeoutHandler.logger;
                        if (longValue2 == Long.MAX_VALUE) {
                            longValue2 = 0;
                        }
                        TimeUnit timeUnit2 = TimeUnit.MILLISECONDS;
                        Intrinsics.checkNotNullParameter(timeUnit2, "unit");
                        newBuilder.x = Util.toDuration(longValue2);
                        // The read timeout is applied twice, to fields x and y, each time with the
                        // same MAX_VALUE-to-0 rule. A readTimeout of 5000 therefore sets both
                        // fields to toDuration(5000).
                        long longValue3 = l2.longValue();
                        if (longValue3 == Long.MAX_VALUE) {
                            longValue3 = 0;
                        }
                        TimeUnit timeUnit3 = TimeUnit.MILLISECONDS;
                        Intrinsics.checkNotNullParameter(timeUnit3, "unit");
                        newBuilder.y = Util.toDuration(longValue3);
                    }
                }
                // A new client object is built from the adjusted builder on each call.
                return new okhttp3.b(newBuilder);
            case 5:
                Boolean state = (Boolean) obj;
                // Unboxing makes a null Boolean throw a NullPointerException here, before either
                // the state or the callback is touched.
                boolean booleanValue = state;
                ToggleHolder toggleHolder = (ToggleHolder) this.receiver;
                // The holder's state is set before the callback runs, and the callback receives
                // the same boxed Boolean.
                toggleHolder.setCurrentState(booleanValue);
                toggleHolder.callback.invoke(state);
                return Unit.INSTANCE;
            // Cases 6 and 7 run identical code; both forward the event to the first-layer view
            // model's a().
            case 6:
                ActionEvent actionEvent = (ActionEvent) obj;
                Intrinsics.checkNotNullParameter(actionEvent, "p0");
                ((UCFirstLayerViewModel) this.receiver).a(actionEvent);
                return Unit.INSTANCE;
            case 7:
                ActionEvent actionEvent2 = (ActionEvent) obj;
                Intrinsics.checkNotNullParameter(actionEvent2, "p0");
                ((UCFirstLayerViewModel) this.receiver).a(actionEvent2);
                return Unit.INSTANCE;
            case 8:
                ActionEvent actionEvent3 = (ActionEvent) obj;
                Intrinsics.checkNotNullParameter(actionEvent3, "p0");
                ((UCSecondLayerHeaderViewModel) this.receiver).d(actionEvent3);
                return Unit.INSTANCE;
            case 9:
                String str6 = (String) obj;
                Intrinsics.checkNotNullParameter(str6, "p0");
                UCSecondLayerHeader.q((UCSecondLayerHeader) this.receiver, str6);
                return Unit.INSTANCE;
            case 10:
                String str7 = (String) obj;
                Intrinsics.checkNotNullParameter(str7, "p0");
                ThemedPagerAdapter themedPagerAdapter = (ThemedPagerAdapter) this.receiver;
                // found stays null and i stays -1 when no page matches or there are no pages, so
                // nothing below runs.
                Object found = null;
                int i = -1;
                // find the page whose list holds a card with the given title, and its position
                for (Object next : themedPagerAdapter.itemsByView.entrySet()) {
                    PurposeListAdapter value = (PurposeListAdapter) ((Map.Entry) next).getValue();
                    value.getClass();
                    Iterator it2 = ((List) value.items).iterator();
                    // i is reset for each page and counts every list item, not only cards, so it
                    // ends as the card's adapter position. For example, items [header, card "A",
                    // card "B"] searched for "B" stop with i = 2.
                    i = 0;
                    while (true) {
                        if (!it2.hasNext()) {
                            // Reaching the end of a page's list without a match marks that page
                            // with -1, so the outer loop moves on.
                            i = -1;
                            break;
                        }
                        ListItem listItem = (ListItem) it2.next();
                        CardItem cardItem;
                        if (listItem instanceof CardItem) {
                            cardItem = (CardItem) listItem;
                        } else {
                            cardItem = null;
                        }
                        // Non-card items compare as null and never match, since the title argument
                        // is non-null after the check.
                        if (Intrinsics.areEqual(cardItem != null ? cardItem.title : null, str7)) {
                            break;
                        }
                        i++;
                    }
                    // The first page holding the title wins; later pages with the same title are
                    // not searched.
                    if (i > -1) {
                        found = next;
                        break;
                    }
                }
                Map.Entry entry2 = (Map.Entry) found;
                if (entry2 != null) {
                    RecyclerView key = (RecyclerView) entry2.getKey();
                    PurposeListAdapter value2 = (PurposeListAdapter) entry2.getValue();
                    Integer num = (Integer) themedPagerAdapter.viewsByItem.get(value2);
                    // If the adapter has no page index recorded for this list, the match is
                    // dropped and nothing is expanded or scrolled.
                    if (num != null) {
                        // The page index is given to viewFactory and itemCallback runs before the
                        // list itself is changed.
                        themedPagerAdapter.viewFactory.invoke(num);
                        themedPagerAdapter.itemCallback.invoke();
                        // Expansion is exclusive: every earlier expanded position is removed
                        // before the matched position is added, leaving one expanded card.
                        Set set = value2.expandedPositions;
                        SetUtils.clearAll(set);
                        set.clear();
                        Set set2 = value2.expandedPositions;
                        Integer valueOf = i;
                        Intrinsics.checkNotNullParameter(set2, "<this>");
                        set2.add(valueOf);
                        value2.notifyDataSetChanged();
                        // The list first jumps to its last item. A ScrollRunnable carrying the
                        // matched position i and the value 5 is then posted to the RecyclerView's
                        // queue, so it runs later on the UI thread rather than inside this call.
                        key.scrollToPosition(((List) value2.items).size() - 1);
                        key.post(new ScrollRunnable(i, 5, key));
                    }
                }
                return Unit.INSTANCE;
            case 11:
                // The Number is narrowed with intValue, so a Long such as 4294967297 becomes 1.
                SelectionHolder.setSelection((SelectionHolder) this.receiver, ((Number) obj).intValue());
                return Unit.INSTANCE;
            case 12:
                String str8 = (String) obj;
                Intrinsics.checkNotNullParameter(str8, "p0");
                // The receiver must be a Context; the URL string is passed unchanged to
                // UrlLauncher.launch.
                UrlLauncher.launch((Context) this.receiver, str8);
                return Unit.INSTANCE;
            case 13:
                LinkDialogRequest linkDialogRequest = (LinkDialogRequest) obj;
                Intrinsics.checkNotNullParameter(linkDialogRequest, "p0");
                ShapeState shapeState = (ShapeState) this.receiver;
                Theme theme = shapeState.theme;
                // The holder starts empty so the dismiss callback can be bound to its
                // dismissDialog before the dialog exists. Its dialog field is filled only after
                // show has returned.
                SheetDialogHolder sheetDialogHolder = new SheetDialogHolder();
                Context context = shapeState.context;
                // The request and the dismiss callback are wrapped together and handed to the
                // content view, which can close the dialog through the holder.
                SdkFacade sdkFacade = new SdkFacade(linkDialogRequest, new ItemCallback(0, sheetDialogHolder, SheetDialogHolder.class, "dismissDialog", "dismissDialog()V", 0, 7));
                // style resource ids for the view and the dialog
                ThemedContext themedContext = new ThemedContext(context, 2131951887);
                DisclosureProcessor disclosureProcessor = new DisclosureProcessor(themedContext, theme, sdkFacade);
                DialogBuilder dialogBuilder = new DialogBuilder(context, 2131951892);
                dialogBuilder.a.j = true;
                dialogBuilder.setView(disclosureProcessor);
                dialogBuilder.create();
                AppDialog create = dialogBuilder.create();
                // The dialog is shown before its window is sized, and the layout is applied only
                // when a window exists.
                create.show();
                Window window = create.getWindow();
                if (window != null) {
                    // -1 and -2 are MATCH_PARENT and WRAP_CONTENT, so the dialog spans the full
                    // width and takes its content's height.
                    window.setLayout(-1, -2);
                }
                sheetDialogHolder.dialog = create;
                return Unit.INSTANCE;
            // Mirrors case 13 for a details request, with ConsentDialogView as the content and a
            // separate ConsentDialogHolder for dismissal.
            default:
                DetailsDialogRequest detailsDialogRequest = (DetailsDialogRequest) obj;
                Intrinsics.checkNotNullParameter(detailsDialogRequest, "p0");
                ShapeState shapeState2 = (ShapeState) this.receiver;
                Theme theme2 = shapeState2.theme;
                ConsentDialogHolder consentDialogHolder = new ConsentDialogHolder();
                Context context2 = shapeState2.context;
                SharedStateHolder2 sharedStateHolder2 = new SharedStateHolder2(detailsDialogRequest, new ItemCallback(0, consentDialogHolder, ConsentDialogHolder.class, "dismissDialog", "dismissDialog()V", 0, 8));
                ThemedContext themedContext2 = new ThemedContext(context2, 2131951887);
                ConsentDialogView consentDialogView = new ConsentDialogView(themedContext2, theme2, sharedStateHolder2);
                DialogBuilder dialogBuilder2 = new DialogBuilder(context2, 2131951892);
                dialogBuilder2.a.j = true;
                dialogBuilder2.setView(consentDialogView);
                dialogBuilder2.create();
                AppDialog create2 = dialogBuilder2.create();
                create2.show();
                Window window2 = create2.getWindow();
                if (window2 != null) {
                    window2.setLayout(-1, -2);
                }
                consentDialogHolder.dialog = create2;
                return Unit.INSTANCE;
        }
    }

    /**
     * The first six arguments go to tw1 unchanged; i3 alone becomes the branch index.
     */
    public CallbackDispatcher2(int i, Object obj, Class cls, String str, String str2, int i2, int i3) {
        super(i, obj, cls, str, str2, i2);
        this.switching_field = i3;
    }
}
