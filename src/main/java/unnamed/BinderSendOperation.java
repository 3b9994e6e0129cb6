/*
 * Executes as an API operation by taking the GMS service from the client wrapper and getting a
 * parcel from its zaa. It writes the binder of a ResultCallback built around this operation into
 * that parcel and hands the parcel to zad with code 1.
 */
package unnamed;

import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import com.google.android.gms.common.api.Api;
import com.google.android.gms.common.api.GoogleApiClient;

public final class BinderSendOperation extends ApiOperation {

    /**
     * 内部实现的操作，向服务器发送消息
     */
    @Override
    public final void doExecute(Api.AnyClient client) throws RemoteException {
        GmsService service = ((ClientWrapper) client).getService();
        IInterface resultCallback = new ResultCallback(this);

        Parcel parcel = service.zaa();
        int code = ServiceCodes.CODE;
        // The strong binder of the callback is what crosses the process boundary, not the callback
        // object itself.
        parcel.writeStrongBinder(resultCallback.asBinder());
        service.zad(1, parcel);
    }

    public BinderSendOperation(Api api, GoogleApiClient client) {
        super(api, client);
    }
}
