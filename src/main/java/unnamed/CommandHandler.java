/*
 * Base for command handlers: keeps a list of command lookup results and leaves executeCommand for
 * subclasses to implement.
 */
package unnamed;

import com.google.android.gms.internal.measurement.zzap;

import java.util.ArrayList;

public abstract class CommandHandler {
    public final ArrayList commands = new ArrayList();

    /**
     * Never returns normally. A name whose lookup result is in commands throws
     * UnsupportedOperationException, and any other name throws IllegalArgumentException.
     */
    public final void handleCommand(String str) {
        if (this.commands.contains(CommandLookup.forName(str))) {
            throw new UnsupportedOperationException("Command not implemented: ".concat(String.valueOf(str)));
        }
        throw new IllegalArgumentException("Command not supported");
    }

    public abstract zzap executeCommand(String str, SharedStateHolder2 sharedStateHolder, ArrayList arrayList);
}
