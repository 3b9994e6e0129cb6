/*
 * Creates a loader-backed object inside a privileged action: a WorkerPool for type 0, or a
 * SecureLoader otherwise. Both use the system class loader and the given owner.
 */
package unnamed;

import java.security.AccessControlContext;
import java.security.PrivilegedAction;

public final class PrivilegedLoaderAction implements PrivilegedAction {
    public final int type;
    public final TaskOwner loader;

    public PrivilegedLoaderAction(TaskOwner loader, int type) {
        this.type = type;
        this.loader = loader;
    }

    @Override
    public final Object run() {
        switch (this.type) {
            case 0:
                TaskOwner owner = this.loader;
                // Type 0 pairs the owner with the system class loader.
                ClassLoader systemClassLoader = ClassLoader.getSystemClassLoader();
                return new WorkerPool(owner, systemClassLoader);
            default:
                // Other types also pass SecureLoader's shared thread group and access-control
                // context to the new loader.
                Object obj = SecureLoader.threadGroup;
                ClassLoader classLoader = ClassLoader.getSystemClassLoader();
                ThreadGroup threadGroup = SecureLoader.threadGroup;
                AccessControlContext accessControlContext = SecureLoader.accessContext;
                TaskOwner taskOwner = this.loader;
                return new SecureLoader(taskOwner, classLoader, threadGroup, accessControlContext);
        }
    }
}
