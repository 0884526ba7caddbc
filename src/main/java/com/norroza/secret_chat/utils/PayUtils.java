/*
 * Starts an Alipay or WeChat payment and reports the outcome through a PayCallBack. pay() stores
 * the callback in the static payCallBack, resets payResult, then branches on payType. The Alipay
 * path runs the SDK's blocking payV2 on a worker thread and posts the result map to mHandler. The
 * WeChat path fetches signed prepay fields through userPay, sends a PayReq, then polls the shared
 * payResult every second and hands its value to mWXHandler. Both handlers answer through the
 * static payCallBack, not a per-call callback.
 */
package com.norroza.secret_chat.utils;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.norroza.secret_chat.base.BaseApplication;
import com.norroza.secret_chat.base.BaseSubscriber;
import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.log.WLog;
import com.norroza.secret_chat.mine.values.WXValues;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

public class PayUtils {

	/**
	 * Read by both handlers and overwritten by each pay() call, so handler results go to the
	 * callback of the most recent pay() call.
	 */
	public static PayCallBack payCallBack;

	public static final int ALI_PAY_RESULT = 111;
	public static final int WX_PAY_RESULT = 222;
	/**
	 * Created lazily by wechatPay from the first context it receives, then reused.
	 */
	public static IWXAPI msgApi;
	/**
	 * -1 means no WeChat result yet. The polling thread in wechatPay waits until it holds any
	 * other value and passes that value to mWXHandler; pay() resets it before each payment.
	 */
	public static int payResult = -1;

	/**
	 * Both handlers use the no-argument constructor, so they bind to the Looper of the thread that
	 * first loads PayUtils, and that thread must have one. Here 0 calls paySuccess, 2 calls
	 * payFailed with a cancel message, and any other code calls payFailed with a generic failure
	 * message.
	 */
	@SuppressLint("HandlerLeak")
	private static Handler mWXHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			int result = (int) msg.obj;
			if(result==0) {
				payCallBack.paySuccess(HttpApi.pay_type_wechat);
			}else if(result==2){
				payCallBack.payFailed(HttpApi.pay_type_wechat,"支付已取消");
			}else{
				payCallBack.payFailed(HttpApi.pay_type_wechat,"支付失败");
			}
		}
	};

	private static Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			// msg.obj is the Map returned by payV2, and only its resultStatus entry is read.
			// "6001" calls payCanceled, "9000" calls paySuccess, and any other value, including a
			// missing entry (null), calls payFailed; the raw status string is passed on as
			// statusCode.
			Map<String, String> result = (Map<String, String>) msg.obj;
			String statusCode = result.get("resultStatus");
			if (TextUtils.equals(statusCode, "6001")) {
				payCallBack.payCanceled(statusCode);
			} else if (TextUtils.equals(statusCode, "9000")) {
				payCallBack.paySuccess(statusCode);
			} else {
				payCallBack.payFailed(statusCode, "支付失败");
			}
		}
	};

	public interface PayCallBack {

		/**
		 * 支付失败
		 * @param statusCode 失败代码
		 * @param errMsg 失败信息
		 */
		void payFailed(String statusCode, String errMsg);

		/**
		 * 支付成功
		 * @param statusCode 成功代码
		 */
		void paySuccess(String statusCode);

		/**
		 * 已取消支付
		 * @param statusCode 取消代码
		 */
		void payCanceled(String statusCode);
	}


	/**
	 * For Alipay, orderNo is handed to aliPayNoOrderId as the ready-made order string for payV2;
	 * payWay is used only by WeChat. A payType matching neither constant starts nothing and calls
	 * no callback.
	 */
	public static void pay(Context context, String orderNo, String payType, String payWay, PayCallBack mPayCallBack) {
		payCallBack = mPayCallBack;
		payResult = -1;
		if (TextUtils.equals(payType, HttpApi.pay_type_alipay)){
			aliPayNoOrderId(context, orderNo, payCallBack);
		} else if (payType.equals(HttpApi.pay_type_wechat)){
			wechatPay(context, orderNo, payWay, payCallBack);
		}
	}


	/**
	 * 微信支付
	 *
	 * @param context 上下文
	 * @param orderNo 订单id
	 * @param payWay 支付方式
	 */
	public static void wechatPay(final Context context, String orderNo, String payWay, final PayCallBack payCallBack) {
		if (msgApi == null) {
			msgApi = WXAPIFactory.createWXAPI(context, null);
		}
		// Fails early through the parameter callback, before any request is made.
		if (!msgApi.isWXAppInstalled()) {
			payCallBack.payFailed(HttpApi.pay_type_wechat, "没有安装微信");
			return;
		}

		CompositeDisposable mCompositeDisposable = new CompositeDisposable();

		Map<String, Object> params = new HashMap<>();
		params.put("orderno", orderNo);
		params.put("payway", payWay);
		mCompositeDisposable.add(BaseApplication.getInstance().getAppComponent().getHttpApi()
				.userPay(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new BaseSubscriber<ResultData>() {

					@Override
					public void onSuccess(ResultData response) {
						// Codes 0 and 200 both count as success. Any other code reports the server
						// message as the failure text.
						if (response.getCode() == 0 || response.getCode() == 200) {
							// Round-trips response.getData() through JSON so the generic data
							// object becomes typed WXValues fields.
							Gson gson = new GsonBuilder().enableComplexMapKeySerialization().create();
							String json = gson.toJson(response.getData());
							WXValues data = new Gson().fromJson(json, WXValues.class);

							PayReq request = new PayReq();
							// The app is registered with the appid from the response before
							// sendReq is called.
							msgApi.registerApp(data.getAppid());
							request.appId = data.getAppid();
							request.partnerId = data.getPartnerid();
							request.prepayId = data.getPrepayid();
							request.packageValue = data.getPackagevalue();
							request.nonceStr = data.getNoncestr();
							// PayReq takes the timestamp as a string, so the numeric value is
							// converted.
							request.timeStamp = String.valueOf(data.getTimestamp());
							request.sign = data.getSign();
							msgApi.sendReq(request);

							// The worker checks payResult once per second. When the value is no
							// longer -1, it posts it to mWXHandler on the UI thread and exits. An
							// interrupt is caught and the loop continues. context must be an
							// Activity for runOnUiThread.
							new Thread(() -> {  //这里使用子线程循环检测支付状态
								while (true) {
									try {
										Thread.sleep(1000L);
										WLog.i("===>"+payResult);
										if(payResult!=-1){
											((Activity)context).runOnUiThread(() -> {
												Message msg = new Message();
												msg.what = WX_PAY_RESULT;
												msg.obj = payResult;
												mWXHandler.sendMessage(msg);
											});
											break;
										}
									} catch (InterruptedException e) {
										e.printStackTrace();
									}
								}
							}).start();
						} else {
							payCallBack.payFailed(HttpApi.pay_type_wechat, response.getMessage());
						}
					}

					@Override
					public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
						// Network or server errors report errorMessage under the WeChat type.
						payCallBack.payFailed(HttpApi.pay_type_wechat, errorMessage);
					}

				}));
	}

	/**
	 * 支付宝支付
	 *
	 * @param context
	 * @param orderNo
	 * @param rechargeType
	 * @param payCallBack
	 */
	public static void aliPayForOrderId(final Context context, String orderNo, String rechargeType, final PayCallBack payCallBack) {
		CompositeDisposable mCompositeDisposable = new CompositeDisposable();

		Map<String, Object> params = new HashMap<>();
		params.put("order_id", orderNo);
		params.put("recharge_type", rechargeType);
		mCompositeDisposable.add(BaseApplication.getInstance().getAppComponent().getHttpApi()
				.userRecharge(params)
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribeWith(new BaseSubscriber<ResultData>() {

					@Override
					public void onSuccess(ResultData response) {
						// On code 0 or 200, the toString of the response data becomes the order
						// string for payV2. That call runs on a new thread and its result map goes
						// to mHandler, as in aliPayNoOrderId.
						if (response.getCode() == 0 || response.getCode() == 200) {
							Runnable payRunnable = ()->{
								PayTask alipay = new PayTask((Activity)context);
								Map<String, String> result = alipay.payV2(response.getData().toString(), true);
								Message msg = new Message();
								msg.what = ALI_PAY_RESULT;
								msg.obj = result;
								mHandler.sendMessage(msg);
							};
							Thread payThread = new Thread(payRunnable);
							payThread.start();
						} else {
							payCallBack.payFailed(HttpApi.pay_type_alipay, response.getMessage());
						}
					}

					@Override
					public void onFailure(Throwable throwable, String message, int code, String errorMessage) {
						payCallBack.payFailed(HttpApi.pay_type_alipay, errorMessage);
					}

				}));
	}

	/**
	 * 支付宝支付
	 *
	 * @param context
	 * @param payInfo
	 * @param payCallBack
	 */
	public static void aliPayNoOrderId(Context context, String payInfo, final PayCallBack payCallBack) {
		// payInfo goes straight to payV2 with no server call. The result is reported by mHandler
		// through the static payCallBack, not this method's parameter, and context must be an
		// Activity.
		final Runnable payRunnable = () ->{
        PayTask alipay = new PayTask((Activity)context);
        Map<String, String> result = alipay.payV2(payInfo, true);
        Message msg = new Message();
        msg.what = ALI_PAY_RESULT;
        msg.obj = result;
        mHandler.sendMessage(msg);
		};
		// 必须异步调用
		Thread payThread = new Thread(payRunnable);
		payThread.start();
	}

}
