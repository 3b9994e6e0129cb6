/*
 * A Supplier that reads one property of a UiProjectSetting when it is called, not when it is
 * built: kind 0 returns the size.
 */
package unnamed;

import com.privonor.android.store.entity.request.payment.UiProjectSetting;

import java.util.function.Supplier;

public final class UiProjectSettingSupplier implements Supplier {
    public final int kind;
    public final UiProjectSetting setting;

    public UiProjectSettingSupplier(UiProjectSetting uiProjectSetting, int kind) {
        this.kind = kind;
        this.setting = uiProjectSetting;
    }

    @Override
    public final Object get() {
        switch (this.kind) {
            case 0:
                return this.setting.getSize();
            // Any kind other than 0 returns the desktop value.
            default:
                return this.setting.getDesktop();
        }
    }
}
