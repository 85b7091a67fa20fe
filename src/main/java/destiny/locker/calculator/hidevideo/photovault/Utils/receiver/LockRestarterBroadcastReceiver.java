/*
 * Acts only on intents whose "type" extra is "startlockserviceFromAM"; other broadcasts return at
 * once. The lock list is the JSON string array under "lock_list" in the "uvs_vidpix" preferences,
 * the same list LockService reads.
 */
package destiny.locker.calculator.hidevideo.photovault.Utils.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.google.gson.Gson;

import java.util.ArrayList;

import destiny.locker.calculator.hidevideo.photovault.Utils.activity.AppLockActivity.StringListTypeToken;
import destiny.locker.calculator.hidevideo.photovault.Utils.services.LockService;

import unnamed.LockServiceController;

/**
 * Receives the alarm that LockServiceController.scheduleRestart sets when the lock service is
 * destroyed, and starts the service again while any app is locked.
 */
public class LockRestarterBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (!"startlockserviceFromAM".equals(intent.getStringExtra("type"))) {
            return;
        }
        String json = context.getSharedPreferences("uvs_vidpix", Context.MODE_PRIVATE).getString("lock_list", "");
        // A missing key yields an empty string, which Gson parses to null, hence the null check
        // before isEmpty.
        ArrayList<String> lockList = new Gson().fromJson(json, new StringListTypeToken().getType());
        if (lockList != null && !lockList.isEmpty()) {
            LockServiceController controller = LockServiceController.getInstance();
            // The controller gets the application context, since the receiver's context is valid
            // only during onReceive.
            controller.context = context.getApplicationContext();
            if (!controller.isServiceRunning(LockService.class)) {
                controller.startServiceCompat(LockService.class);
            }
        }
    }
}
