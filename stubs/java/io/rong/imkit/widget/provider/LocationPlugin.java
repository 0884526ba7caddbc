/* Stand-in for the unserved RongCloud IM SDK (io.rong.imkit.widget.provider.LocationPlugin): only the members the app calls. */
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;

import io.rong.imkit.RongExtension;
import io.rong.imkit.RongIM;
import io.rong.imkit.plugin.IPluginModule;
import io.rong.imlib.IRongCallback;
import io.rong.imlib.model.Message;
import io.rong.message.LocationMessage;

/**
 * "位置": the SDK's map picker is a renderer that is not here, so the current location (Amap's
 * location client) is sent as a LocationMessage with the nearest place's name.
 */
public class LocationPlugin implements IPluginModule {

    public LocationPlugin() {
    }

    @Override
    public Drawable obtainDrawable(Context context) {
        return context.getResources().getDrawable(android.R.drawable.ic_menu_mylocation, null);
    }

    @Override
    public String obtainTitle(Context context) {
        return "位置";
    }

    @Override
    public void onClick(Fragment currentFragment, final RongExtension extension) {
        final AMapLocationClient client = new AMapLocationClient(extension.getContext());
        client.setLocationOption(new AMapLocationClientOption().setNeedAddress(true));
        client.setLocationListener(location -> {
            client.onDestroy();
            if (location.getErrorCode() != 0) {
                Toast.makeText(extension.getContext(), "定位失败", Toast.LENGTH_SHORT).show();
                return;
            }
            LocationMessage m = LocationMessage.obtain(location.getLatitude(), location.getLongitude(), location.getPoiName());
            RongIM.getInstance().sendMessage(Message.obtain(extension.getTargetId(), extension.getConversationType(), m),
                    null, null, (IRongCallback.ISendMessageCallback) null);
        });
        client.startLocation();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
