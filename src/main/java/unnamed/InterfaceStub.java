/*
 * Base for Binder service stubs: the constructor registers the stub under a descriptor, and
 * incoming transactions are screened and then handed to the subclass's dispatchRequest.
 */
package unnamed;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public abstract class InterfaceStub
        extends Binder
        implements IInterface
{
	public InterfaceStub(String descriptor)
	{
		attachInterface(this, descriptor);
	}

	@Override
	public IBinder asBinder()
	{
		return this;
	}

	@Override
	public boolean onTransact(int code,Parcel data,Parcel reply,int flags)
			throws RemoteException
	{
		// Codes above 0x00ffffff go to Binder's own handler first, and only fall through if it
		// declines; lower codes must carry this interface's token.
		if(code>0x00ffffff)
		{
			if(super.onTransact(code,data,reply,flags))
			{
				return true;
			}
		}
		else
		{
			data.enforceInterface(getInterfaceDescriptor());
		}
		return dispatchRequest(code,data,reply);
	}

	public abstract boolean dispatchRequest(int code,Parcel data,Parcel reply);
}
