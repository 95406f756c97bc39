/*
 * Defines a Binder interface with one call that sends a Bundle to a remote service and receives a
 * Bundle back, plus a client-side proxy that makes the call by marshalling parcels. The proxy
 * writes the interface token, a presence flag of 1 and the request bundle, then runs transaction
 * code 1 and rethrows any exception the service reported. It finally reads the reply's presence
 * flag to choose between null and an unparcelled Bundle.
 */
package app.installreferrer;

import android.os.Bundle;
import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

import binder.RemoteBinder;
import binder.RemoteBinderProxy;
import binder.ServiceConstants;

/**
 * Binder for the IGetInstallReferrerService that exposes the basic entry point to fetching install
 * referrer details
 */
public interface InstallReferrerService extends IInterface {
  Bundle getInstallReferrer(Bundle bundle) throws RemoteException;

  /**
   * The stub for the IGetInstallReferrerService
   */
  public abstract class Stub extends RemoteBinder implements InstallReferrerService {

    public final static int version = 0;

    public static final class Proxy2 extends RemoteBinderProxy implements InstallReferrerService {
      public Proxy2(IBinder iBinder) {
        super(iBinder);
      }

      @Override
      public final Bundle getInstallReferrer(Bundle bundle) throws RemoteException {
        Parcel obtain = Parcel.obtain();
        obtain.writeInterfaceToken("com.google.android.finsky.externalreferrer.IGetInstallReferrerService");
        int i = ServiceConstants.INIT_MARKER;
        // The 1 marks the argument as present; bundle must not be null because writeToParcel is
        // called on it.
        obtain.writeInt(1);
        bundle.writeToParcel(obtain, 0);
        Parcel obtain2 = Parcel.obtain();
        try {
          // Flags 0 make this a blocking two-way call, so the reply is filled before readException
          // inspects it.
          this.remote.transact(1, obtain, obtain2, 0);
          obtain2.readException();
        } catch (RuntimeException e) {
          // The reply parcel is recycled here only on failure; on success it stays live until the
          // bundle is read from it below.
          obtain2.recycle();
          throw e;
        } finally {
          obtain.recycle();
        }
        // A 0 presence flag in the reply means the service returned no bundle, so null is
        // returned.
        Bundle bundle2 = (Bundle) (obtain2.readInt() == 0 ? null : Bundle.CREATOR.createFromParcel(obtain2));
        obtain2.recycle();
        return bundle2;
      }
    }
  }
}
