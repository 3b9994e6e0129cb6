/*
 * Supplies one service from a ServicesRegistry as a no-argument function. The index fixed at
 * construction selects which ServiceProvider factory invoke calls, passing the registry on each
 * call. Indices 0 to 28 each map to their own factory, and every other value falls through to the
 * last one.
 */
package unnamed;

import com.unity3d.services.core.di.ServiceProvider;
import com.unity3d.services.core.di.ServicesRegistry;

import kotlin.jvm.functions.Function0;

public final class ServiceAccessor implements Function0 {
    /**
     * Set once in the constructor; invoke switches on it on every call, so a given instance always
     * reaches the same factory.
     */
    public final int index;
    public final ServicesRegistry registry;

    public ServiceAccessor(ServicesRegistry registry, int index) {
        this.index = index;
        this.registry = registry;
    }

    @Override
    public final Object invoke() {

        switch (this.index) {
            // Reads the registry field without this., which is the same field the other cases use.
            case 0: return ServiceProvider.B1(registry);
            case 1: return ServiceProvider.j2(this.registry);
            case 2: return ServiceProvider.w0(this.registry);
            case 3: return ServiceProvider.Y(this.registry);
            case 4: return ServiceProvider.Q1(this.registry);
            case 5: return ServiceProvider.O0(this.registry);
            case 6: return ServiceProvider.I(this.registry);
            case 7: return ServiceProvider.g3(this.registry);
            case 8: return ServiceProvider.Y1(this.registry);
            case 9: return ServiceProvider.K(this.registry);
            case 10: return ServiceProvider.a1(this.registry);
            case 11: return ServiceProvider.a2(this.registry);
            case 12: return ServiceProvider.v(this.registry);
            case 13: return ServiceProvider.K3(this.registry);
            case 14: return ServiceProvider.H(this.registry);
            case 15: return ServiceProvider.q3(this.registry);
            case 16: return ServiceProvider.x2(this.registry);
            case 17: return ServiceProvider.c(this.registry);
            case 18: return ServiceProvider.C(this.registry);
            case 19: return ServiceProvider.u1(this.registry);
            case 20: return ServiceProvider.i0(this.registry);
            case 21: return ServiceProvider.k1(this.registry);
            case 22: return ServiceProvider.v0(this.registry);
            case 23: return ServiceProvider.V0(this.registry);
            case 24: return ServiceProvider.S2(this.registry);
            case 25: return ServiceProvider.D2(this.registry);
            case 26: return ServiceProvider.j(this.registry);
            case 27: return ServiceProvider.L2(this.registry);
            case 28: return ServiceProvider.O(this.registry);
            // Any index outside 0 to 28, including negative ones such as -1 and larger ones such
            // as 29, reaches this factory.
            default: return ServiceProvider.y(this.registry);
        }
    }
}
