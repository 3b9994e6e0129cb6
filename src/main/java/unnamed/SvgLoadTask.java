/*
 * Coroutine block that parses an SVG string with Sharp and loads the result into the given image
 * view. create copies the view and string into a fresh instance for each continuation. invoke
 * builds that instance and calls invokeSuspend directly, then returns Unit. invokeSuspend never
 * suspends.
 */
package unnamed;

import com.pixplicity.sharp.Sharp;
import com.usercentrics.sdk.ui.components.UCImageView;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

public final class SvgLoadTask extends SuspendBlock implements Function2 {
    public final UCImageView imageView;
    public final String svgContent;

    public SvgLoadTask(UCImageView imageView, String svgContent, Continuation continuation) {
        super(2, continuation);
        this.svgContent = svgContent;
        this.imageView = imageView;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        String svgContent = this.svgContent;
        UCImageView imageView = this.imageView;
        return new SvgLoadTask(imageView, svgContent, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // The first argument is cast to CoroutineScope; a different type fails the cast here.
        SvgLoadTask svgLoadTask = (SvgLoadTask) create((CoroutineScope) obj, (Continuation) obj2);
        UnitValue unit = UnitValue.INSTANCE;
        svgLoadTask.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons2 coroutineSingletons = CoroutineSingletons2.COROUTINE_SUSPENDED;
        // A failure passed in as the resume value is thrown here, before any parsing.
        ResultChecks.throwOnFailure(obj);
        // Parsing runs on whatever dispatcher launched the coroutine; nothing here switches
        // threads.
        Sharp.loadString(this.svgContent).into(this.imageView);
        return UnitValue.INSTANCE;
    }
}
