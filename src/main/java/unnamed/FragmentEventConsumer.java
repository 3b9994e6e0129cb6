/*
 * Routes one Consumer callback to one of five handlers picked by kind. Kinds 0 to 3 forward a
 * Configuration, an Integer, a multi-window change or a picture-in-picture change to the held u
 * object, each only when its J() returns true and always with false as the extra argument. Any
 * other kind passes the value on to a_2.e1 with the held object.
 */
package unnamed;

import android.content.res.Configuration;

import androidx.core.util.Consumer;

public final class FragmentEventConsumer implements Consumer {
    public final int kind;
    public final Object target;

    public FragmentEventConsumer(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    @Override
    public final void accept(Object obj) {
        int i = this.kind;
        Object obj2 = this.target;
        switch (i) {
            case 0:
                androidx.fragment.app.u uVar = (androidx.fragment.app.u) obj2;
                Configuration configuration = (Configuration) obj;
                if (uVar.J()) {
                    uVar.h(false, configuration);
                    return;
                }
                return;
            case 1:
                androidx.fragment.app.u uVar2 = (androidx.fragment.app.u) obj2;
                Integer num = (Integer) obj;
                // Only the value 80 is forwarded; any other Integer is ignored, as is every value
                // while J() returns false.
                if (uVar2.J() && num.intValue() == 80) {
                    uVar2.l(false);
                    return;
                }
                return;
            case 2:
                androidx.fragment.app.u uVar3 = (androidx.fragment.app.u) obj2;
                MultiWindowModeChange modeChange = (MultiWindowModeChange) obj;
                if (uVar3.J()) {
                    uVar3.m(modeChange.enabled, false);
                    return;
                }
                return;
            case 3:
                androidx.fragment.app.u uVar4 = (androidx.fragment.app.u) obj2;
                PictureInPictureModeChange pipChange = (PictureInPictureModeChange) obj;
                if (uVar4.J()) {
                    uVar4.r(pipChange.enabled, false);
                    return;
                }
                return;
            default:
                com.applovin.impl.sdk.ad.a_2.e1((com.applovin.impl.sdk.ad.a_2) obj2, (com.applovin.impl.m5) obj);
                return;
        }
    }
}
