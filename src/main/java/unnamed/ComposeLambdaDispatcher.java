/*
 * Single Function3 class whose invoke acts as one of eleven unrelated lambdas, chosen by the
 * caseId fixed at construction, with captured holding that case's one captured value. Cases 0, 4,
 * 5, 6 and 7 are composable modifier factories that open replaceable groups and remember objects
 * in the composition. Cases 1, 2 and 3 are change operations run against an Applier,
 * SlotTableWriter and RememberManager. Case 8 applies a materialized modifier to a node, case 9
 * binds a SecondLayerView, and the default case issues a request. Case 5 builds a case 6
 * dispatcher, and BorderShapeModifier builds case 4.
 */
package unnamed;

import android.view.View;

import androidx.compose.foundation.relocation.BringIntoViewRequester;
import androidx.compose.runtime.Applier;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RememberManager;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.node.ComposeUiNode;

import com.usercentrics.sdk.ui.secondLayer.component.footer.UCSecondLayerFooterViewModel;
import com.usercentrics.sdk.ui.secondLayer.component.header.UCSecondLayerHeaderViewModel;

import java.util.Locale;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;

public final class ComposeLambdaDispatcher extends LambdaBase implements Function3 {
    public final int caseId;
    /**
     * Each case casts this to its own expected type, so caseId and the captured value must be
     * created as a matching pair, or invoke throws ClassCastException.
     */
    public final Object captured;

    public ComposeLambdaDispatcher(Object captured, int caseId) {
        super(3);
        this.caseId = caseId;
        this.captured = captured;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        switch (this.caseId) {
            case 0: {
                final Modifier modifier = (Modifier) arg0;
                final Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                final EmptyMarker empty = ComposerCompanion.EMPTY;
                modifier.getClass();
                // Every startReplaceableGroup in these cases is closed by a matching
                // endReplaceableGroup before returning. Compose depends on this nesting and on
                // slots being read in the same order on each composition.
                composer.startReplaceableGroup(-992853993);
                composer.startReplaceableGroup(-1031410916);

                final View view = (View) composer.consume(AndroidLocals.LOCAL_VIEW);
                composer.startReplaceableGroup(1157296644);
                // The responder is rebuilt when the consumed View differs from the one seen last
                // time, or when the slot still holds the EMPTY sentinel; otherwise the remembered
                // one is reused.
                final boolean changed = composer.changed(view);
                Object remembered = composer.rememberedValue();
                if (changed || (remembered == empty)) {
                    remembered = new ViewParentResponder(view);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                final ViewParentResponder parentResponder = (ViewParentResponder) remembered;
                composer.endReplaceableGroup();
                composer.startReplaceableGroup(1157296644);
                // Keyed on the responder, so a new RequesterModifier follows only a new responder.
                final boolean changed2 = composer.changed(parentResponder);
                remembered = composer.rememberedValue();
                if (changed2 || (remembered == empty)) {
                    remembered = new RequesterModifier(parentResponder);
                    composer.updateRememberedValue(remembered);
                }
                composer.endReplaceableGroup();
                final RequesterModifier requesterModifier = (RequesterModifier) remembered;
                final BringIntoViewRequester requester = (BringIntoViewRequester) this.captured;
                // Only a DefaultRequester gets the disposable effect that pairs it with the
                // remembered RequesterModifier; any other requester just gets the modifier
                // returned without that link.
                if (requester instanceof DefaultRequester) {
                    final PairLambda effect = new PairLambda(8, requester, requesterModifier);
                    Effects.disposableEffect(requester, effect, composer);
                }
                composer.endReplaceableGroup();
                return requesterModifier;
            }
            case 1: {
                Applier applier = (Applier) arg0;
                ArgChecks.checkAll(applier, (SlotTableWriter) arg1, (RememberManager) arg2);
                Object obj = this.captured;
                Object[] nodes = (Object[]) obj;
                int e = 0;
                // Calls down once per captured node, in array order; an empty array makes no
                // calls.
                for (e = 0; e < nodes.length; e += 1) {
                    applier.down(nodes[e]);
                }
                return UnitResult.INSTANCE;
            }
            case 2:
                ArgChecks.checkAll((Applier) arg0, (SlotTableWriter) arg1, (RememberManager) arg2);
                ((RememberManager) arg2).sideEffect((Function0) this.captured);
                return UnitResult.INSTANCE;
            case 3:
                ArgChecks.checkAll((Applier) arg0, (SlotTableWriter) arg1, (RememberManager) arg2);
                ((SlotTableWriter) arg1).moveTo(((SlotTableWriter) arg1).anchorIndex((SlotAnchor) this.captured));
                return UnitResult.INSTANCE;
            case 4: {
                Modifier modifier = (Modifier) arg0;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                modifier.getClass();
                composer.startReplaceableGroup(-1689569019);
                composer.startReplaceableGroup(-492369756);
                Object obj = composer.rememberedValue();
                // First composition creates the DrawCacheScope and seeds cacheParams with
                // EmptyDrawParams.INSTANCE. Later compositions reuse the same scope for every
                // CacheDrawModifier built here.
                if (obj == ComposerCompanion.EMPTY) {
                    obj = new DrawCacheScope();
                    ((DrawCacheScope) obj).cacheParams = EmptyDrawParams.INSTANCE;
                    composer.updateRememberedValue(obj);
                }
                composer.endReplaceableGroup();
                final BorderCacheBuilder cacheBuilder = (BorderCacheBuilder) this.captured;
                // Pairs the remembered scope with the BorderCacheBuilder captured from
                // BorderShapeModifier and appends the result to the incoming modifier.
                final Modifier result = modifier.then(new CacheDrawModifier((DrawCacheScope) obj, cacheBuilder));
                composer.endReplaceableGroup();
                return result;
            }
            case 5: {
                Modifier modifier = (Modifier) arg0;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                modifier.getClass();
                composer.startReplaceableGroup(-1741761824);
                composer.startReplaceableGroup(-492369756);
                Object obj = composer.rememberedValue();
                if (obj == ComposerCompanion.EMPTY) {
                    // A mutable state that starts at null is remembered once and shared with the
                    // focus handler built below.
                    obj = StateFactory.mutableStateOf(null, MutationPolicies.DEFAULT);
                    composer.updateRememberedValue(obj);
                }
                composer.endReplaceableGroup();
                final MutableState mutableState = (MutableState) obj;
                final ModifierRoot root = ModifierRoot.INSTANCE;
                final PairLambda focusHandler = new PairLambda(18, mutableState, (FocusChangedHandler) this.captured);
                InspectorData inspectorInfo = FocusEventDefaults.DEFAULT_INFO;
                // The pair of state and captured FocusChangedHandler becomes the captured value of
                // a case 6 dispatcher, whose composed modifier is returned.
                final ComposeLambdaDispatcher composeLambdaDispatcher = new ComposeLambdaDispatcher(focusHandler, 6);
                final Modifier modifier2 = ModifierFactories.composed(root, composeLambdaDispatcher);
                composer.endReplaceableGroup();
                return modifier2;
            }
            case 6: {
                Modifier modifier = (Modifier) arg0;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                modifier.getClass();
                composer.startReplaceableGroup(607036704);
                PairLambda focusHandler = (PairLambda) this.captured;
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(focusHandler);
                Object obj = composer.rememberedValue();
                // Keyed on the handler pair from case 5, so an unchanged pair keeps the same
                // FocusEventNode.
                if (changed || (obj == ComposerCompanion.EMPTY)) {
                    obj = new FocusEventNode(focusHandler);
                    composer.updateRememberedValue(obj);
                }
                composer.endReplaceableGroup();
                FocusEventNode eventNode = (FocusEventNode) obj;
                // The node goes to Effects.sideEffect wrapped in a SideEffectTask with code 1,
                // then is returned.
                Effects.sideEffect(new SideEffectTask(eventNode, 1), composer);
                composer.endReplaceableGroup();
                return eventNode;
            }
            case 7: {
                Modifier modifier = (Modifier) arg0;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                modifier.getClass();
                composer.startReplaceableGroup(-307396750);
                FocusPropertiesSetter propertiesSetter = (FocusPropertiesSetter) this.captured;
                composer.startReplaceableGroup(1157296644);
                boolean changed = composer.changed(propertiesSetter);
                Object obj = composer.rememberedValue();
                // Same keyed-remember pattern as case 6: a new FocusPropertiesNode is made only
                // for a changed setter or on first composition.
                if (changed || (obj == ComposerCompanion.EMPTY)) {
                    obj = new FocusPropertiesNode(propertiesSetter);
                    composer.updateRememberedValue(obj);
                }
                composer.endReplaceableGroup();
                FocusPropertiesNode propertiesNode = (FocusPropertiesNode) obj;
                composer.endReplaceableGroup();
                return propertiesNode;
            }
            case 8: {
                Composer updaterComposer = ((ComposerWrapper) arg0).composer;
                Composer composer = (Composer) arg1;
                ((Number) arg2).intValue();
                updaterComposer.getClass();
                // The captured modifier is materialized with the caller's composer, but the group
                // and the update run on the composer unwrapped from the ComposerWrapper argument.
                Modifier materialized = ModifierFactories.materialize(composer, (Modifier) this.captured);
                updaterComposer.startReplaceableGroup(509942095);
                ComposeUiNode.Companion.getClass();
                // NodeSetters.SET_MODIFIER is the setter that update uses to store the
                // materialized modifier on the node.
                ModifierFactories.update(updaterComposer, materialized, NodeSetters.SET_MODIFIER);
                updaterComposer.endReplaceableGroup();
                return UnitResult.INSTANCE;
            }
            case 9: {
                SecondLayerContent content = (SecondLayerContent) arg0;
                UCSecondLayerHeaderViewModel headerModel = (UCSecondLayerHeaderViewModel) arg1;
                UCSecondLayerFooterViewModel footerModel = (UCSecondLayerFooterViewModel) arg2;
                content.getClass();
                headerModel.getClass();
                footerModel.getClass();
                LanguageState language = headerModel.getLanguage();
                // The locale changes only when a language is present and its selected ISO code is
                // non-null; otherwise the previous LocaleHolder.currentLocale stays. Either way it
                // is settled before any of the binding calls below run.
                if (language != null) {
                    String isoCode = language.selected.isoCode;
                    if (isoCode != null) {
                        LocaleHolder.currentLocale = Locale.forLanguageTag(isoCode);
                    }
                }
                // Binding runs in this order: header with the view's settings, then footer, then
                // content. The final task is posted to the view and runs later on the UI thread,
                // after these bindings.
                SecondLayerView.headerOf((SecondLayerView) this.captured).bindHeader(((SecondLayerView) this.captured).settings, headerModel);
                SecondLayerView.footerOf((SecondLayerView) this.captured).bindFooter(footerModel);
                SecondLayerView.applyContent((SecondLayerView) this.captured, content);
                SecondLayerView secondLayerView = (SecondLayerView) this.captured;
                secondLayerView.post(new SecondLayerViewTask(secondLayerView, 1));
                return UnitResult.INSTANCE;
            }
            default: {
                String key = (String) arg0;
                Function1 function1 = (Function1) arg1;
                Function1 function12 = (Function1) arg2;
                // Each argument is null-checked through getClass(), which throws
                // NullPointerException before any request is made.
                key.getClass();
                function1.getClass();
                function12.getClass();
                RequestContext requestContext = (RequestContext) this.captured;
                // function12 is wrapped as the second handler and function1 as the first, each
                // together with the request context, and both go to the client's request under the
                // given key.
                final CapturingHandler secondHandler = new CapturingHandler(9, requestContext, function12);
                final CapturingCallback firstHandler = new CapturingCallback(22, requestContext, function1);
                ((RequestClient) requestContext.client).request(key, firstHandler, secondHandler);
                return UnitResult.INSTANCE;
            }
        }
    }
}
