/*
 * Coroutine block that builds vendor consent data for one settings id from a TcfSession. It reads
 * the vendor list and declarations from the TCF service, the disclosure for the id from the
 * settings service, and the session context, then passes them to VendorConsentBuilder. create
 * copies the session and id into a fresh instance for each continuation, and invoke runs that
 * copy's invokeSuspend.
 */
package unnamed;

import com.usercentrics.sdk.v2.settings.data.ConsentDisclosureObject;
import com.usercentrics.sdk.v2.tcf.service.ITCFService;
import com.usercentrics.tcf.core.model.gvl.Declarations;
import com.usercentrics.tcf.core.model.gvl.VendorList;

import java.util.Map;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TcfVendorDataSuspend extends SuspendBlock implements Function2 {
    public final TcfSession source;
    public final String settingsId;

    public TcfVendorDataSuspend(TcfSession tcfSession, String settingsId, Continuation continuation) {
        super(2, continuation);
        this.source = tcfSession;
        this.settingsId = settingsId;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TcfVendorDataSuspend(this.source, this.settingsId, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((TcfVendorDataSuspend) create((CoroutineScope2) obj, (Continuation) obj2)).invokeSuspend(UnitValue.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        SuspendMarker suspendMarker = SuspendMarker.COROUTINE_SUSPENDED;
        // Any failure carried in the resume value is raised before work starts; the result is then
        // returned directly, never the suspend marker.
        ResultUtils.throwOnFailure(obj);
        TcfSession tcfSession = this.source;
        ITCFService tcfService = tcfSession.tcfService;
        VendorList vendorList = tcfService.c();
        NullChecks.checkNotNull(vendorList);
        Declarations declarations = tcfService.d();
        // The declarations' map a takes precedence. The vendor list's f map is used only when d()
        // returns null, and a null map from either source falls back to EmptyMapHolder.EMPTY
        // below.
        Map map = declarations != null ? declarations.a : vendorList.f;
        ConsentDisclosureObject disclosure = tcfSession.settingsService.C(this.settingsId);
        TcfContext context = tcfSession.getContext();
        NullChecks.checkNotNull(context);
        if (map == null) {
            map = EmptyMapHolder.EMPTY;
        }
        return new VendorConsentBuilder(disclosure, context, map).build();
    }
}
