package app.tabs.service;

/**
 * Binder interface of the callback a session is opened with; CustomTabsService writes its stub as
 * the binder.
 */
public interface CustomTabsCallback extends android.os.IInterface {
    /**
     * Declares no methods, so any incoming call gets Binder's default handling.
     */
    abstract class CustomTabsCallbackStub extends android.os.Binder implements CustomTabsCallback {
    }
}
