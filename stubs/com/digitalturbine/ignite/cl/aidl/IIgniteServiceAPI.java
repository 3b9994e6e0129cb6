// Stand-in for Digital Turbine Ignite's AIDL service interface (the bound service's binder
// interface); the holder here only keeps it.
package com.digitalturbine.ignite.cl.aidl;

import android.os.IInterface;

public interface IIgniteServiceAPI extends IInterface {
}
