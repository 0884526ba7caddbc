/*
 * Shows a splash screen that fetches a list of ad images, shows each cover for one second after a
 * short countdown, then opens MainActivity and finishes. initialize() requests the ad list and, if
 * any of five runtime permissions is missing, asks for them with request code 100. One Handler
 * drives the countdown with message 0. The ad-list callbacks and the permission callbacks can each
 * start it, and the ad-list and denial callbacks first check hasMessages(0) so that a second chain
 * of ticks is not started. The skip button cancels the chain and leaves at once, and onDestroy
 * drops any pending tick.
 */
package com.norroza.secret_chat.user.activity;

import android.Manifest;
import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.norroza.secret_chat.R;
import com.norroza.secret_chat.base.BaseMvpActivity;
import com.norroza.secret_chat.base.ResultDataList;
import com.norroza.secret_chat.di.DaggerActivityComponent;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.user.contract.SplashContract;
import com.norroza.secret_chat.user.presenter.SplashPresenter;
import com.norroza.secret_chat.user.values.SplashAdValues;
import com.norroza.secret_chat.utils.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.reflect.TypeToken;
import com.mob.MobSDK;
import com.mob.OperationCallback;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import pub.devrel.easypermissions.EasyPermissions;

public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashContract.View, EasyPermissions.PermissionCallbacks {
    @BindView(R.id.img_splash)
    ImageView imgSplash;
    @BindView(R.id.btn_step)
    TextView btnStep;

    /**
     * 是否具有权限
     */
    private boolean hasPermission = false;

    /**
     * 数据存储
     */
    private List<SplashAdValues> dataList = new ArrayList<>();
    /**
     * 间隔时间
     */
    private int delayTime = 1;
    /**
     * 判断是否超过数据集合大小
     */
    private int count = 0;

    @Override
    protected void initInject() {
        DaggerActivityComponent.builder()
                .appComponent(getAppComponent())
                .activityModule(new ActivityModule(this))
                .build().inject(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_splash;
    }

    @Override
    protected boolean isShowStatusBar() {
        return false;
    }

    @Override
    protected void initialize() {
        // The ad list is requested before the permission check, so its callback can arrive before
        // or after the permission answer; hasPermission decides whether the ad-list callbacks may
        // start the countdown.
        getSplashAdList();
        // hasPermissions is true only when all five are held, so a device that has granted some of
        // them earlier still gets the prompt below.
        hasPermission = EasyPermissions.hasPermissions(mContext, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        if (!hasPermission) {
            EasyPermissions.requestPermissions(this, "为了更好使用软件,我们需要您的定位权限和读写权限", 100, Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA);
        }
    }

    /**
     * 隐私协议授权结果提交
     *
     * @param isGrantPolicy true授权，false拒绝授权
     */
    private void submitPrivacyGrantResult(boolean isGrantPolicy) {
        // Passes the privacy-policy decision to MobSDK; the outcome is only logged under tag "TAG"
        // and has no other effect here.
        MobSDK.submitPolicyGrantResult(isGrantPolicy, new OperationCallback<Void>() {
            @Override
            public void onComplete(Void aVoid) {
                Log.d("TAG", "隐私协议授权结果提交：成功");
            }

            @Override
            public void onFailure(Throwable throwable) {
                Log.d("TAG", "隐私协议授权结果提交：失败");
            }
        });
    }

    private void getSplashAdList() {
        // The ad request carries an empty parameter map.
        HashMap<String, Object> map = new HashMap<>();
        mPresenter.getSplashAdList(map);
    }

    @Override
    public void getSplashAdListSuccess(ResultDataList resultDataList) {
        if (resultDataList != null && resultDataList.getList() != null && resultDataList.getList().size() > 0) {
            // The raw list items are serialized to JSON and parsed back as SplashAdValues; the
            // TypeToken supplies the generic List type, which a plain Class cannot express.
            Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
            List<SplashAdValues> splashAdList = gson.fromJson(gson.toJson(resultDataList.getList()).toString(), new TypeToken<List<SplashAdValues>>() {
            }.getType());
            // dataList now holds the ads in server order. Index 0 is shown now, and the Handler
            // walks the rest using count.
            dataList.addAll(splashAdList);

            //加载图片
            Glide.with(SplashActivity.this).asBitmap().load(dataList.get(0).getCover()).placeholder(R.mipmap.img_splash).error(R.mipmap.img_splash).into(imgSplash);
            // delayTime starts at 1, so the skip button first reads "跳过 1".
            btnStep.setText("跳过 " + delayTime);
        }
        // The countdown starts here only if permission was already held at initialize() or was
        // refused before the list arrived, and no countdown is running yet.
        if (hasPermission && !mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }

    @Override
    public void getSplashAdListFail(String message) {
        // After a failed request dataList stays empty, so once the countdown runs out the Handler
        // goes straight to MainActivity. The toast shows whatever the permission state is.
        if (hasPermission && !mHandler.hasMessages(0)) {
            btnStep.setText("跳过 " + delayTime);
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
        ToastUtils.toastText(message);
    }

    @OnClick({R.id.btn_step, R.id.img_splash})
    public void onViewClicked(View view) {
        // Both the image and the button are bound to this method, but only the button leaves; a
        // click on the image passes this check and does nothing.
        if (view.getId() == R.id.btn_step) {

            // The pending tick is removed first so the Handler cannot call startActivity a second
            // time before finish takes effect.
            mHandler.removeMessages(0);
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }
    
    //<editor-fold defaultstate="collapsed" desc="权限配置">
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Hands the result to EasyPermissions, which reports granted and denied permissions
        // through the two callbacks below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this);
    }

    @Override
    public void onPermissionsGranted(int requestCode, List<String> perms) {
        // Starts the countdown without checking hasMessages(0) and does not set hasPermission, so
        // the ad-list callbacks will not start another one unless a denial also arrives.
        mHandler.sendEmptyMessageDelayed(0, 1000);
    }

    @Override
    public void onPermissionsDenied(int requestCode, List<String> perms) {
        // After a denial, hasPermission is set to true. The countdown that a partial grant or the
        // ad list already started goes on alone.
        hasPermission = true;
        if (!mHandler.hasMessages(0)) {
            mHandler.sendEmptyMessageDelayed(0, 1000);
        }
    }
    //</editor-fold>

    @Override
    protected void onDestroy() {
        // Clearing every pending message stops a queued tick from opening MainActivity or touching
        // views after the activity is gone.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Worked case with delayTime 1 and three ads: the tick at 1 s sets the button to 0; at
            // 2 s count becomes 1 and ad 1 shows; at 3 s ad 2 shows; at 4 s count is 3, equal to
            // the size, so MainActivity opens. With one ad or none, MainActivity opens at the 2 s
            // tick.
            if (delayTime > 0) {
                delayTime--;
                btnStep.setText("跳过 " + delayTime);
                mHandler.sendEmptyMessageDelayed(0, 1000);
            } else {
                // count is raised before the checks, so it names the next ad to show;
                // getSplashAdListSuccess already showed index 0.
                count++;
                if (dataList == null || dataList.size() == 0) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else if (count >= dataList.size()) {
                    startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    finish();
                } else {
                    //加载图片
                    Glide.with(SplashActivity.this).asBitmap().load(dataList.get(count).getCover()).placeholder(R.mipmap.img_splash).error(R.mipmap.img_splash).into(imgSplash);
                    // delayTime stays 0 from here on, so each later ad gets exactly one tick and
                    // the button keeps reading 0.
                    btnStep.setText("跳过 " + delayTime);
                    mHandler.sendEmptyMessageDelayed(0, 1000);
                }
            }
        }
    };

}
