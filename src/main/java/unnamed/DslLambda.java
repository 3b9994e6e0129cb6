/*
 * Wraps a one-argument block and picks what invoke does by the fixed kind value: kind 0 runs the
 * block on a ScopeBuilder, kind 1 builds a ViewRenderer with a fresh id, and any other kind runs
 * the block on ViewData.
 */
package unnamed;

import kotlin.jvm.functions.Function1;

public final class DslLambda extends ArityFunction implements Function1{

    // fields
    public final int kind;
    public final Function1 block;

    // constructors
    public DslLambda(int kind, Function1 block) {
        super(1);
        this.kind = kind;
        this.block = block;
    }

    // methods
    @Override
    public final Object invoke(Object obj) {
        // Any kind other than 0 or 1 takes the ViewData branch, so a wrong kind surfaces as a
        // failed cast.
        switch(kind) {
            case 0:
                ScopeBuilder module = (ScopeBuilder) obj;
                Intrinsics.checkNotNullParameter(module, "$this$install");
                block.invoke(module);
                return Unit.INSTANCE;

            case 1:
                ViewInvalidation dataSourceChanges = (ViewInvalidation) obj;
                Intrinsics.checkNotNullParameter(dataSourceChanges, "invalid");
                int id;
                // ids are handed out under a shared lock
                synchronized (IdGenerator.lock) {
                    // Post-increment: a counter at 5 gives this renderer id 5 and leaves 6 for the
                    // next call.
                    id = IdGenerator.nextId++;
                }
                return new ViewRenderer(id, dataSourceChanges, block);

            default:
                ViewData viewData = (ViewData) obj;
                Intrinsics.checkNotNullParameter(viewData, "viewData");
                block.invoke(viewData);
                return Unit.INSTANCE;
        }
    }
}
