// Stand-in for the VR dynamite client's IObjectWrapper binder interface (no member is called).
package com.google.vr.dynamite.client;

import android.os.IInterface;

public interface IObjectWrapper extends IInterface {
}
