/*
 * Forwards rewarded-video ad listener callbacks across a binder to a remote object identified by
 * the interface descriptor passed to the base class. Each method obtains a parcel from the base,
 * writes its arguments in a fixed order, and sends the parcel under a transaction code unique to
 * that callback. The codes and the argument order must therefore match what the remote side reads.
 */
package unnamed;

import android.os.Bundle;
import android.os.IBinder;
import android.os.Parcel;

import com.google.android.gms.internal.ads.zzava;

public final class RewardedVideoListenerProxy extends RemoteProxyBase implements MediationRewardedVideoListener {
	public RewardedVideoListenerProxy(IBinder remote) {
		super(remote, "com.google.android.gms.ads.internal.reward.mediation.client.IMediationRewardedVideoAdListener");
	}

	@Override
  public final void onAdLoadedEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		// Writes the adapter as a binder interface, which is the layout shared by every
		// adapter-carrying callback below.
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(11, data);
	}

	@Override
  public final void onAdOpenedEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(1, data);
	}

	@Override
  public final void onAdMetadataEvent(Bundle bundle) {
		Parcel data = obtainParcel();
		// Unlike the other callbacks, metadata carries only a bundle and no adapter interface.
		ParcelUtils.writeParcelable(data, bundle);
		sendTransaction(12, data);
	}

	@Override
  public final void onAdClosedEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(5, data);
	}

	@Override
  public final void onAdFailedEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(3, data);
	}

	@Override
  public final void onVideoStartedEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(4, data);
	}

	@Override
  public final void onAdLeftAppEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(8, data);
	}

	@Override
  public final void onVideoCompletedEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(10, data);
	}

	@Override
  public final void onAdFailedWithCodeEvent(AdapterWrapper mediationRewardedVideoAdAdapter, int errorCode) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		// The error code is written after the adapter, so the remote side must read them in that
		// order.
		data.writeInt(errorCode);
		sendTransaction(9, data);
	}

	@Override
  public final void onRewardedEvent(AdapterWrapper mediationRewardedVideoAdAdapter, zzava rewardItem) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		// The reward item is written after the adapter, as a parcelable.
		ParcelUtils.writeParcelable(data, rewardItem);
		sendTransaction(7, data);
	}

	@Override
  public final void onAdImpressionEvent(AdapterWrapper mediationRewardedVideoAdAdapter) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		sendTransaction(6, data);
	}

	@Override
  public final void onAdErrorWithCodeEvent(AdapterWrapper mediationRewardedVideoAdAdapter, int errorCode) {
		Parcel data = obtainParcel();
		ParcelUtils.writeInterface(data, mediationRewardedVideoAdAdapter);
		// Uses the same layout as onAdFailedWithCodeEvent but is sent under code 2 instead of 9,
		// so the remote side tells the two events apart by code.
		data.writeInt(errorCode);
		sendTransaction(2, data);
	}
}
