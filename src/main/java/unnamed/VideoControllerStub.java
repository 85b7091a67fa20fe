/*
 * Server-side binder stub for a video controller interface: incoming transactions are decoded by
 * code number, routed to the abstract controller methods, and their results written to the reply
 * parcel. asInterface is the client-side entry, returning the local object when the binder lives
 * in this process or wrapping a remote one in VideoControllerProxy. Every handled code writes the
 * no-exception header before any return value, and unknown codes return false.
 */
package unnamed;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;

public abstract class VideoControllerStub extends BinderBase implements VideoController {
    /**
     * A null binder yields null rather than a proxy.
     */
    public static VideoController asInterface(IBinder iBinder) {
        if (iBinder == null) {
            return null;
        }
        // Uses the same descriptor the constructor passes to the base class; queryLocalInterface
        // only returns an object registered under that descriptor.
        IInterface queryLocalInterface = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoController");
        return queryLocalInterface instanceof VideoController ? (VideoController) queryLocalInterface : new VideoControllerProxy(iBinder);
    }

    public VideoControllerStub() {
        super("com.google.android.gms.ads.internal.client.IVideoController");
    }

    @Override
    public final boolean dispatchTransaction(int i, Parcel data, Parcel reply, int i2) {
        boolean muted = false;
        switch(i) {
            case 1: {
                this.play();
                reply.writeNoException();
                return true;
            }
            case 2: {
                this.pause();
                reply.writeNoException();
                return true;
            }
            case 3: {
                ClassLoader loader = ParcelUtils.classLoader;
                // Booleans cross the parcel as ints: any nonzero value mutes, so 1 or -1 both mean
                // true and 0 means false.
                if (data.readInt() != 0) {
                    muted = true;
                }

                this.mute(muted);
                reply.writeNoException();
                return true;
            }
            case 4: {
                boolean isMuted = this.isMuted();
                reply.writeNoException();
                ClassLoader loader = ParcelUtils.classLoader;
                // Written as 1 for true and 0 for false, the same encoding code 3 reads.
                reply.writeInt(isMuted ? 1 : 0);
                return true;
            }
            case 5: {
                int playbackState = this.getPlaybackState();
                reply.writeNoException();
                // The value follows the no-exception header, so a reader must consume the header
                // first.
                reply.writeInt(playbackState);
                return true;
            }
            case 6: {
                float duration = this.getDuration();
                reply.writeNoException();
                reply.writeFloat(duration);
                return true;
            }
            case 7: {
                float currentTime = this.getCurrentTime();
                reply.writeNoException();
                reply.writeFloat(currentTime);
                return true;
            }
            case 8: {
                // A null binder clears the callbacks; a same-process binder is used directly and a
                // remote one is wrapped in VideoLifecycleCallbacksProxy, mirroring asInterface.
                IBinder binder = data.readStrongBinder();
                VideoLifecycleCallbacks callbacks;
                if(binder == null) {
                    callbacks = null;
                }
                else {
                    IInterface localInterface = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
                    if(localInterface instanceof VideoLifecycleCallbacks) {
                        callbacks = (VideoLifecycleCallbacks) localInterface;
                    }
                    else {
                        callbacks = new VideoLifecycleCallbacksProxy(binder);
                    }
                }

                this.setVideoLifecycleCallbacks(callbacks);
                reply.writeNoException();
                return true;
            }
            case 9: {
                float aspectRatio = this.getAspectRatio();
                reply.writeNoException();
                reply.writeFloat(aspectRatio);
                return true;
            }
            case 10: {
                boolean customControlsEnabled = this.isCustomControlsEnabled();
                reply.writeNoException();
                ClassLoader loader = ParcelUtils.classLoader;
                reply.writeInt(customControlsEnabled ? 1 : 0);
                return true;
            }
            case 11: {
                VideoLifecycleCallbacks callbacks = this.getVideoLifecycleCallbacks();
                reply.writeNoException();
                // Sends the callbacks back as a binder reference through ParcelUtils.
                ParcelUtils.writeStrongInterface(reply, callbacks);
                return true;
            }
            case 12: {
                boolean clickToExpandEnabled = this.isClickToExpandEnabled();
                reply.writeNoException();
                ClassLoader loader = ParcelUtils.classLoader;
                reply.writeInt(clickToExpandEnabled ? 1 : 0);
                return true;
            }
            case 13: {
                this.stop();
                reply.writeNoException();
                return true;
            }
        }

        // Codes outside 1 to 13 are not handled and report false.
        return false;
    }
}
