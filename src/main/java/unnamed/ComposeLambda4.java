/*
 * Bundles thirty two-argument callbacks of different kinds into one Function2 type, with each
 * shared static instance fixing a branch index from 0 to 29 that invoke switches on. The branches
 * fall into groups: a layout offset from a size and a direction, a string fold over modifier
 * elements, three composable bodies that only decide whether to skip, setters that copy one value
 * onto a ComposeUiNode, URL builders that each set a fixed path, a path encoder, a render-node
 * matrix read, and two saver functions. Every branch casts both arguments to the types it expects,
 * so pairing an instance with the wrong argument types fails with ClassCastException.
 */
package unnamed;

import android.graphics.Matrix;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.platform.DeviceRenderNode;
import androidx.compose.ui.platform.ViewConfiguration;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function2;

public final class ComposeLambda4 extends ArityFunction implements Function2 {
    /**
     * Branch index read by invoke, not a parameter count; the count goes to the superclass
     * instead. Values 0 to 28 have their own case and anything else takes the default saver
     * branch.
     */
    public final int arity;
    /**
     * Every shared instance passes 2 to the superclass and a distinct index, so these singletons
     * are the way to reach a branch; a new instance built with an index already in use behaves the
     * same as the existing one.
     */
    public static final ComposeLambda4 layoutDirectionOffset = new ComposeLambda4(2, 0);
    public static final ComposeLambda4 appendElement = new ComposeLambda4(2, 1);
    /**
     * This instance and the next two run identical bodies, so any of the three can stand in for
     * the others.
     */
    public static final ComposeLambda4 composeBlockA = new ComposeLambda4(2, 2);
    public static final ComposeLambda4 composeBlockB = new ComposeLambda4(2, 3);
    public static final ComposeLambda4 composeBlockC = new ComposeLambda4(2, 4);
    public static final ComposeLambda4 setNodeDensity = new ComposeLambda4(2, 5);
    public static final ComposeLambda4 setNodeLayoutDirection = new ComposeLambda4(2, 6);
    public static final ComposeLambda4 setNodeMeasurePolicy = new ComposeLambda4(2, 7);
    public static final ComposeLambda4 setNodeModifier = new ComposeLambda4(2, 8);
    public static final ComposeLambda4 setNodeViewConfiguration = new ComposeLambda4(2, 9);
    /**
     * Index 10 only checks its two arguments and returns Unit, changing nothing.
     */
    public static final ComposeLambda4 emptyNodeBlock = new ComposeLambda4(2, 10);
    public static final ComposeLambda4 ageCheckUrl = new ComposeLambda4(2, 11);
    public static final ComposeLambda4 accountCodeUrl = new ComposeLambda4(2, 12);
    public static final ComposeLambda4 mePictureUrl = new ComposeLambda4(2, 13);
    public static final ComposeLambda4 meDevicesUrl = new ComposeLambda4(2, 14);
    public static final ComposeLambda4 meSocialProvidersUrl = new ComposeLambda4(2, 15);
    public static final ComposeLambda4 getAttributesUrl = new ComposeLambda4(2, 16);
    public static final ComposeLambda4 getReadOnlyAttributesUrl = new ComposeLambda4(2, 17);
    public static final ComposeLambda4 meUrl = new ComposeLambda4(2, 18);
    public static final ComposeLambda4 meEmailUrl = new ComposeLambda4(2, 19);
    public static final ComposeLambda4 mePhoneNumberUrl = new ComposeLambda4(2, 20);
    public static final ComposeLambda4 updateAttributesUrl= new ComposeLambda4(2, 21);
    public static final ComposeLambda4 meRelationshipsUrl = new ComposeLambda4(2, 22);
    /**
     * meRootUrl and meUrl both set users/me, mePhoneUrl and mePhoneNumberUrl both set
     * users/me/phone, and mePictureRootUrl and mePictureUrl both set users/me/picture; editing the
     * path of one instance in a pair leaves its twin unchanged.
     */
    public static final ComposeLambda4 meRootUrl = new ComposeLambda4(2, 23);
    public static final ComposeLambda4 mePhoneUrl = new ComposeLambda4(2, 24);
    public static final ComposeLambda4 mePictureRootUrl = new ComposeLambda4(2, 25);
    public static final ComposeLambda4 pathToEncodedUrl = new ComposeLambda4(2, 26);
    public static final ComposeLambda4 renderNodeMatrix = new ComposeLambda4(2, 27);
    public static final ComposeLambda4 identitySaver = new ComposeLambda4(2, 28);
    public static final ComposeLambda4 quadSaver = new ComposeLambda4(2, 29);

    /**
     * The first argument goes to the superclass and the second selects the branch; every shared
     * instance passes 2 first.
     */
    public ComposeLambda4(int i, int index) {
        super(i);
        this.arity = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.arity) {
            case 0: {
                int intValue = ((Number) obj).intValue();
                LayoutDirection layoutDirection = (LayoutDirection) obj2;
                Intrinsics.checkNotNullParameter(layoutDirection, "layoutDirection");
                // The factor before the multiplication is 0 for Ltr and 2 for any other direction,
                // since -1.0f * (-1) is 1.0f. With 10 that gives 0 * 5.0 = 0 for Ltr and 2 * 5.0 =
                // 10.0 otherwise, and an odd value such as 7 still yields 7.0 because halving and
                // doubling cancel.
                return Rounding.roundToInt((1 + (layoutDirection != LayoutDirection.Ltr ? -1.0f * (-1) : -1.0f)) * (intValue / 2.0f));
            }
            case 1: {
                String str = (String) obj;
                Modifier.Element element = (Modifier.Element) obj2;
                Intrinsics.checkNotNullParameter(str, "acc");
                Intrinsics.checkNotNullParameter(element, "element");
                // Acts as a fold step: an empty accumulator yields the element's own string, and
                // otherwise the element is appended after a comma and a space, so elements A then
                // B produce "A" and then "A, B".
                return str.length() == 0 ? element.toString() : str + ", " + element;
            }
            case 2: {
                Composer composer = (Composer) obj;
                // Only ints whose bits 0, 1 and 3 read 0, 1, 0 pass the mask 11, so 2 and 6 pass
                // while 3 and 10 do not. The rest of the group is skipped only when the composer
                // also reports skipping, and in every other case nothing is emitted either.
                if ((((Number) obj2).intValue() & 11) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Composer composer2 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Composer composer3 = (Composer) obj;
                if ((((Number) obj2).intValue() & 11) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                ComposeUiNode composeUiNode = (ComposeUiNode) obj;
                Density density = (Density) obj2;
                // The receiver node comes first and the new value second; the value is written to
                // the node as given and Unit is returned, a pattern the next four branches repeat
                // for layout direction, measure policy, modifier and view configuration.
                Intrinsics.checkNotNullParameter(composeUiNode, "$this$null");
                Intrinsics.checkNotNullParameter(density, "it");
                composeUiNode.setDensity(density);
                return Unit.INSTANCE;
            }
            case 6: {
                ComposeUiNode composeUiNode2 = (ComposeUiNode) obj;
                LayoutDirection layoutDirection2 = (LayoutDirection) obj2;
                Intrinsics.checkNotNullParameter(composeUiNode2, "$this$null");
                Intrinsics.checkNotNullParameter(layoutDirection2, "it");
                composeUiNode2.setLayoutDirection(layoutDirection2);
                return Unit.INSTANCE;
            }
            case 7: {
                ComposeUiNode composeUiNode3 = (ComposeUiNode) obj;
                MeasurePolicy measurePolicy = (MeasurePolicy) obj2;
                Intrinsics.checkNotNullParameter(composeUiNode3, "$this$null");
                Intrinsics.checkNotNullParameter(measurePolicy, "it");
                composeUiNode3.setMeasurePolicy(measurePolicy);
                return Unit.INSTANCE;
            }
            case 8: {
                ComposeUiNode composeUiNode4 = (ComposeUiNode) obj;
                Modifier modifier = (Modifier) obj2;
                Intrinsics.checkNotNullParameter(composeUiNode4, "$this$null");
                Intrinsics.checkNotNullParameter(modifier, "it");
                composeUiNode4.setModifier(modifier);
                return Unit.INSTANCE;
            }
            case 9: {
                ComposeUiNode composeUiNode5 = (ComposeUiNode) obj;
                ViewConfiguration viewConfiguration = (ViewConfiguration) obj2;
                Intrinsics.checkNotNullParameter(composeUiNode5, "$this$null");
                Intrinsics.checkNotNullParameter(viewConfiguration, "it");
                composeUiNode5.setViewConfiguration(viewConfiguration);
                return Unit.INSTANCE;
            }
            case 10: {
                PropertyScope propertyScope = (PropertyScope) obj;
                PropertyValue propertyValue = (PropertyValue) obj2;
                Intrinsics.checkNotNullParameter(propertyScope, "$this$null");
                Intrinsics.checkNotNullParameter(propertyValue, "it");
                return Unit.INSTANCE;
            }
            case 11: {
                UrlBuilder urlBuilder = (UrlBuilder) obj;
                UrlBuilder urlBuilder2 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder2, "it");
                // Only the first builder is changed; the second argument is checked but otherwise
                // ignored, as in every URL branch up to index 25.
                PointerUtils.setUrlPath(urlBuilder, "users/age/check");
                return Unit.INSTANCE;
            }
            case 12: {
                UrlBuilder urlBuilder3 = (UrlBuilder) obj;
                UrlBuilder urlBuilder4 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder3, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder4, "it");
                PointerUtils.setUrlPath(urlBuilder3, "users/account/code");
                return Unit.INSTANCE;
            }
            case 13: {
                UrlBuilder urlBuilder5 = (UrlBuilder) obj;
                UrlBuilder urlBuilder6 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder5, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder6, "it");
                PointerUtils.setUrlPath(urlBuilder5, "users/me/picture");
                return Unit.INSTANCE;
            }
            case 14: {
                UrlBuilder urlBuilder7 = (UrlBuilder) obj;
                UrlBuilder urlBuilder8 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder7, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder8, "it");
                PointerUtils.setUrlPath(urlBuilder7, "users/me/devices");
                return Unit.INSTANCE;
            }
            case 15: {
                UrlBuilder urlBuilder9 = (UrlBuilder) obj;
                UrlBuilder urlBuilder10 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder9, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder10, "it");
                PointerUtils.setUrlPath(urlBuilder9, "users/me/social_providers");
                return Unit.INSTANCE;
            }
            case 16: {
                UrlBuilder urlBuilder11 = (UrlBuilder) obj;
                UrlBuilder urlBuilder12 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder11, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder12, "it");
                // Attribute paths start with attributes/ rather than users/, so this branch and
                // the read-only and update branches set paths under a different prefix.
                PointerUtils.setUrlPath(urlBuilder11, "attributes/users/me/get");
                return Unit.INSTANCE;
            }
            case 17: {
                UrlBuilder urlBuilder13 = (UrlBuilder) obj;
                UrlBuilder urlBuilder14 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder13, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder14, "it");
                PointerUtils.setUrlPath(urlBuilder13, "attributes/users/me/get_read_only");
                return Unit.INSTANCE;
            }
            case 18: {
                UrlBuilder urlBuilder15 = (UrlBuilder) obj;
                UrlBuilder urlBuilder16 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder15, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder16, "it");
                PointerUtils.setUrlPath(urlBuilder15, "users/me");
                return Unit.INSTANCE;
            }
            case 19: {
                UrlBuilder urlBuilder17 = (UrlBuilder) obj;
                UrlBuilder urlBuilder18 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder17, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder18, "it");
                PointerUtils.setUrlPath(urlBuilder17, "users/me/email");
                return Unit.INSTANCE;
            }
            case 20: {
                UrlBuilder urlBuilder19 = (UrlBuilder) obj;
                UrlBuilder urlBuilder20 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder19, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder20, "it");
                PointerUtils.setUrlPath(urlBuilder19, "users/me/phone");
                return Unit.INSTANCE;
            }
            case 21: {
                UrlBuilder urlBuilder21 = (UrlBuilder) obj;
                UrlBuilder urlBuilder22 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder21, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder22, "it");
                PointerUtils.setUrlPath(urlBuilder21, "attributes/users/me/update");
                return Unit.INSTANCE;
            }
            case 22: {
                UrlBuilder urlBuilder23 = (UrlBuilder) obj;
                UrlBuilder urlBuilder24 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder23, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder24, "it");
                PointerUtils.setUrlPath(urlBuilder23, "users/me/relationships");
                return Unit.INSTANCE;
            }
            case 23: {
                UrlBuilder urlBuilder25 = (UrlBuilder) obj;
                UrlBuilder urlBuilder26 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder25, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder26, "it");
                PointerUtils.setUrlPath(urlBuilder25, "users/me");
                return Unit.INSTANCE;
            }
            case 24: {
                UrlBuilder urlBuilder27 = (UrlBuilder) obj;
                UrlBuilder urlBuilder28 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder27, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder28, "it");
                PointerUtils.setUrlPath(urlBuilder27, "users/me/phone");
                return Unit.INSTANCE;
            }
            case 25: {
                UrlBuilder urlBuilder29 = (UrlBuilder) obj;
                UrlBuilder urlBuilder30 = (UrlBuilder) obj2;
                Intrinsics.checkNotNullParameter(urlBuilder29, "$this$url");
                Intrinsics.checkNotNullParameter(urlBuilder30, "it");
                PointerUtils.setUrlPath(urlBuilder29, "users/me/picture");
                return Unit.INSTANCE;
            }
            case 26: {
                Path path = (Path) obj;
                Unused unused = (Unused) obj2;
                Intrinsics.checkNotNullParameter(path, "path");
                Intrinsics.checkNotNullParameter(unused, "<anonymous parameter 1>");
                // The path's bytes are read as UTF-8, encoded with the flag set to true, and the
                // encoder's bytes are read back as UTF-8 into the EncodedPath; the second argument
                // is never used beyond its check.
                return new EncodedPath(UrlEncoder.encode(path.bytes.utf8(), true).bytes.utf8());
            }
            case 27: {
                DeviceRenderNode deviceRenderNode = (DeviceRenderNode) obj;
                Matrix matrix = (Matrix) obj2;
                Intrinsics.checkNotNullParameter(deviceRenderNode, "rn");
                Intrinsics.checkNotNullParameter(matrix, "matrix");
                // The result comes back through the caller's Matrix, which the node fills in; the
                // return value is only Unit, so the caller must read the matrix after the call.
                deviceRenderNode.getMatrix(matrix);
                return Unit.INSTANCE;
            }
            case 28: {
                Intrinsics.checkNotNullParameter((SaverScope) obj, "$this$Saver");
                // Returns the value unchanged, after checking only the scope.
                return obj2;
            }
            default: {
                // Reached for index 29 and for any index outside 0 to 28.
                Object[] values = new Object[4];
                SaverScope saverScope = (SaverScope) obj;
                Quad quad = (Quad) obj2;
                Intrinsics.checkNotNullParameter(saverScope, "$this$Saver");
                Intrinsics.checkNotNullParameter(quad, "it");
                // The second, third and fourth parts are each passed through listSaver with the
                // same scope, while the first part is stored as it is.
                Object second = SaverUtils.save(quad.second, SaverUtils.listSaver, saverScope);
                Object third = SaverUtils.save(quad.third, SaverUtils.listSaver, saverScope);
                Object fourth = SaverUtils.save(quad.fourth, SaverUtils.listSaver, saverScope);
                // The slots keep a fixed order, first at 0 through fourth at 3, so whatever
                // restores this list must read the same positions.
                values[0] = quad.first;
                values[1] = second;
                values[2] = third;
                values[3] = fourth;
                // The four-element array is turned into a List, so the saved form is always a list
                // of length four.
                return ArrayUtilsKt.asList(values);
            }
        }
    }
}
