package unnamed;

import android.os.IBinder;
import android.os.Parcel;

/**
 * Stand-in for an AdMob internal (not served): only the members the residue calls.
 * Client side of a remote IVideoController: each call is one transaction with the code
 * VideoControllerStub answers.
 */
public final class VideoControllerProxy extends BinderBase implements VideoController {
    public VideoControllerProxy(IBinder remote) {
        super(remote, "com.google.android.gms.ads.internal.client.IVideoController");
    }

    private void call(int code) {
        transact(code, obtainParcel()).recycle();
    }

    @Override
    public void play() {
        call(1);
    }

    @Override
    public void pause() {
        call(2);
    }

    @Override
    public void mute(boolean muted) {
        Parcel data = obtainParcel();
        data.writeInt(muted ? 1 : 0);
        transact(3, data).recycle();
    }

    @Override
    public boolean isMuted() {
        Parcel reply = transact(4, obtainParcel());
        boolean muted = reply.readInt() != 0;
        reply.recycle();
        return muted;
    }

    @Override
    public int getPlaybackState() {
        Parcel reply = transact(5, obtainParcel());
        int state = reply.readInt();
        reply.recycle();
        return state;
    }

    @Override
    public float getDuration() {
        Parcel reply = transact(6, obtainParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public float getCurrentTime() {
        Parcel reply = transact(7, obtainParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public void setVideoLifecycleCallbacks(VideoLifecycleCallbacks callbacks) {
        Parcel data = obtainParcel();
        ParcelUtils.writeStrongInterface(data, callbacks);
        transact(8, data).recycle();
    }

    @Override
    public float getAspectRatio() {
        Parcel reply = transact(9, obtainParcel());
        float value = reply.readFloat();
        reply.recycle();
        return value;
    }

    @Override
    public boolean isCustomControlsEnabled() {
        Parcel reply = transact(10, obtainParcel());
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override
    public VideoLifecycleCallbacks getVideoLifecycleCallbacks() {
        Parcel reply = transact(11, obtainParcel());
        IBinder binder = reply.readStrongBinder();
        reply.recycle();
        if (binder == null) {
            return null;
        }
        android.os.IInterface local = binder.queryLocalInterface("com.google.android.gms.ads.internal.client.IVideoLifecycleCallbacks");
        return local instanceof VideoLifecycleCallbacks ? (VideoLifecycleCallbacks) local : new VideoLifecycleCallbacksProxy(binder);
    }

    @Override
    public boolean isClickToExpandEnabled() {
        Parcel reply = transact(12, obtainParcel());
        boolean enabled = reply.readInt() != 0;
        reply.recycle();
        return enabled;
    }

    @Override
    public void stop() {
        call(13);
    }
}
