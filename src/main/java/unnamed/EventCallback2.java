/*
 * Callback interface with a single method that receives a CallbackEvent.
 */
package unnamed;

public interface EventCallback2 {
    public void onEvent(CallbackEvent event);

}
