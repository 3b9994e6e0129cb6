/*
 * Coroutine body that moves the TCF use case's consent state to status 5 if needed, then encodes
 * and persists it. The steps run in a fixed order: readiness check, status change, encoding, TC
 * string update, storage save, then rebuilding the TCF data. Because of this order, both storage
 * and updateTcString receive the string encoded after the status change.
 */
package unnamed;

import com.usercentrics.sdk.services.deviceStorage.models.StorageTCF;

import java.util.LinkedHashMap;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

public final class TcfStorageSaver extends cq4 implements Function2 {
    public final TcfUseCaseImpl owner;

    public TcfStorageSaver(TcfUseCaseImpl tcfUseCaseImpl, Continuation continuation) {
        // Arity 2 matches Function2: the receiver argument and the continuation.
        super(2, continuation);
        this.owner = tcfUseCaseImpl;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new TcfStorageSaver(this.owner, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // invoke creates a fresh instance, runs the body directly and returns the unit value,
        // discarding the body's own result.
        TcfStorageSaver tcfStorageSaver = (TcfStorageSaver) create(obj, (Continuation) obj2);
        ta5 unit = ta5.a;
        tcfStorageSaver.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        zr0 coroutineSingletons = zr0.COROUTINE_SUSPENDED;
        wi6.x(obj);
        TcfUseCaseImpl tcfUseCaseImpl = this.owner;
        tcfUseCaseImpl.lock.ensureReady();
        ConsentState consentState = tcfUseCaseImpl.tcModel;
        // The event is applied only when the status code is not already 5, so a second run does
        // not apply it again.
        if (consentState.status.code != 5) {
            ConsentState consentState2 = tcfUseCaseImpl.tcModel;
            consentState2.apply(new ConsentActionEvent(5));
        }
        ConsentState consentState3 = tcfUseCaseImpl.tcModel;
        // Encoding follows the status change, so the encoded string reflects it.
        String encoded = ConsentStateEncoder.encode(consentState3);
        tcfUseCaseImpl.updateTcString(encoded);
        LinkedHashMap linkedHashMap = tcfUseCaseImpl.disclosedVendors;
        String value = tcfUseCaseImpl.consentModeService.getValue();
        // The stored record pairs the encoded string with the disclosed vendors map and the
        // consent mode value read at this moment.
        StorageTCF storageTcf = new StorageTCF(encoded, linkedHashMap, value);
        tcfUseCaseImpl.storage.saveTcf(storageTcf);
        tcfUseCaseImpl.buildTcfData();
        return ta5.a;
    }
}
