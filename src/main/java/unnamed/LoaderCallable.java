/*
 * Calls DataLoader.load with the stored name, context, config and int argument, for use with an
 * executor. Mode 0 lets any exception from load reach the caller. Any other mode catches every
 * Throwable and returns a LoadResult with code -3 instead.
 */
package unnamed;

import android.content.Context;

import java.util.concurrent.Callable;

public final class LoaderCallable implements Callable {
    public final String arg;
    public final int argument;
    public final Context context;
    public final ConfigHolder2 config;
    public final int mode;

    public LoaderCallable(String arg, Context context, ConfigHolder2 config, int argument, int mode) {
        this.mode = mode;
        this.arg = arg;
        this.context = context;
        this.config = config;
        this.argument = argument;
    }

    @Override // java.util.concurrent.Callable
    public final Object call() {
        switch(this.mode) {
            case 0: {
                // An exception thrown here propagates, so a Future running this callable completes
                // exceptionally.
                return DataLoader.load(this.arg, this.context, this.config, this.argument);
            }
            default: {
                LoadResult result;
                try {
                    // This is the same call as mode 0, and only the failure handling differs.
                    result = DataLoader.load(this.arg, this.context, this.config, this.argument);
                }
                catch(Throwable ignored) {
                    // Any failure is reported as result code -3
                    result = new LoadResult(-3);
                }
                return result;
            }
        }
    }
}
