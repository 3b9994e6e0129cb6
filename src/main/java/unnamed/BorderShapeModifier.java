/*
 * Function3 that adds a cached border drawing step to a modifier, given a width, a shape and a
 * BorderBrush. On each invocation it reads back a CacheRef remembered in the composition and
 * bundles it with its three fields into a BorderCacheBuilder. It then hands that builder to
 * ComposeLambdaDispatcher case 4, which attaches the draw-cache modifier.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import kotlin.jvm.functions.Function3;

public final class BorderShapeModifier extends LambdaBase implements Function3 {
    public final BorderBrush inputCallback;
    public final Shape shape;
    public final float width;

    public BorderShapeModifier(float width, Shape shape, BorderBrush brush) {
        super(3);
        this.width = width;
        this.shape = shape;
        this.inputCallback = brush;
    }

    @Override
    public final Object invoke(Object arg0, Object arg1, Object arg2) {
        Modifier modifier = (Modifier) arg0;
        Composer composer = (Composer) arg1;
        ((Number) arg2).intValue();
        modifier.getClass();
        composer.startReplaceableGroup(-1498088849);
        composer.startReplaceableGroup(-492369756);
        Object object = composer.rememberedValue();
        // The CacheRef is created only on first composition, while the slot still holds the EMPTY
        // sentinel. Later invocations reuse it, so the cache survives recomposition even though
        // the builder around it is rebuilt each time.
        if (object == ComposerCompanion.EMPTY) {
            object = new CacheRef();
            composer.updateRememberedValue(object);
        }
        composer.endReplaceableGroup();
        CacheRef cacheRef = (CacheRef) object;
        final Shape shape = this.shape;
        final BorderBrush inputCallback = this.inputCallback;
        final float width = this.width;
        final BorderCacheBuilder cacheBuilder = new BorderCacheBuilder(width, shape, cacheRef, inputCallback);
        final ComposeLambdaDispatcher cacheDrawFactory = new ComposeLambdaDispatcher(cacheBuilder, 4);
        Modifier result = modifier.then(ModifierFactories.composed(ModifierRoot.INSTANCE, cacheDrawFactory));
        composer.endReplaceableGroup();
        return result;
    }
}
