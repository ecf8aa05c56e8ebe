// Stand-in for the ad SDK (a service, not rebuilt): the native ad loader builder: keeps the loaded-ad listener and the ad listener.
// Its calls declare RemoteException, as the SDK's calls across processes do; the stand-in never throws it.
package Ya;

import android.os.RemoteException;

public class Hba {
    public mb_2 loadedListener;
    public fba adListener;
    public X_2 options;

    public void a(mb_2 loadedListener) throws RemoteException {
        this.loadedListener = loadedListener;
    }

    public void a(X_2 options) throws RemoteException {
        this.options = options;
    }

    public void a(fba adListener) throws RemoteException {
        this.adListener = adListener;
    }

    public Hba Y() throws RemoteException {
        return this;
    }
}
