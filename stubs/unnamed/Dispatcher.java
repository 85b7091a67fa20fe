package unnamed;

/** Stand-in for an AdMob internal (not served): hands a request to the dispatcher that handles it. */
public abstract class Dispatcher {
    public static void dispatch(Dispatcher target, DispatchRequest request) {
        target.onDispatch(request);
    }

    protected abstract void onDispatch(DispatchRequest request);
}
