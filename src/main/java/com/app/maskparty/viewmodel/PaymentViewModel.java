/*
 * Creates an order through the API and then pays for it with Alipay (channel "4") or WeChat
 * (channel "1"). A loading dialog stays up until the stream ends. Successful payment is announced
 * by a local broadcast. The WeChat app id is kept in a static field and in the SysConfig table,
 * and init uses it to create and register the shared IWXAPI. WeChat payment only launches the
 * WeChat app, so that path always emits false.
 */
package com.app.maskparty.viewmodel;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.lifecycle.ViewModel;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alipay.sdk.app.PayTask;
import com.app.maskparty.MaskPartyApplication;
import com.app.maskparty.api.ApiServiceProvider;
import com.app.maskparty.entity.OrderEntity;
import com.app.maskparty.entity.SysConfig;
import com.app.maskparty.entity.WePayReq;
import com.app.maskparty.exception.BusinessException;
import com.app.maskparty.prefs.SdkInitializer;
import com.app.maskparty.ui.dialog.Loading;
import com.app.maskparty.utils.ToastUtils;
import com.google.gson.Gson;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.Map;

public final class PaymentViewModel extends ViewModel {
    /**
     * Static, so every instance and the Companion share one API object and one app id.
     */
    private static IWXAPI wxApi;
    private static String wxAppId = "YOUR_WECHAT_APP_ID";
    public static final Companion Companion = new Companion();

    /**
     * Each new instance runs init again with the application context, which creates and registers
     * a new API object whenever an app id is set.
     */
    public PaymentViewModel() {
        Companion.init(MaskPartyApplication.Companion.getInstance());
    }

    private final Observable<Boolean> payByAlipay(Activity context, OrderEntity order) {
        // payV2 blocks until the user finishes in Alipay, so this runs on the io thread chosen by
        // subscribeOn in createOrderAndPay.
        return Observable.just(1).map(it ->
            new PayTask(context).payV2(order.getPay_info(), true)
        ).map(it -> {
            Map<String, String> result = it;
            // A resultStatus of "9000" is Alipay's success code.
            if (result.containsKey("resultStatus") && "9000".equals(result.get("resultStatus"))) {
                //支付宝支付成功
                return true;
            } else if (result.containsKey("memo")) {
                LocalBroadcastManager.getInstance(context)
                    .sendBroadcast(new Intent("com.app.maskparty.CLOSE_PAY"));
                throw new BusinessException(0, String.valueOf(result.get("memo")));
            }

            return false;
        });
    }

    private final void payByWechat(Context context, OrderEntity order) {
        // pay_info is JSON signed by the server. The app id it carries replaces the static value
        // and is saved, so later calls to init load it.
        WePayReq wePaySign = new Gson().fromJson(order.getPay_info(), WePayReq.class);
        wxAppId = wePaySign.getAppid();
        //存入数据库
        SdkInitializer.getInstance().getSysConfigDao().insertOrReplace(new SysConfig("WX_APP_ID", wxAppId));
        // Looper.prepare lets the toast be shown from this io thread. Looper.loop then processes
        // that thread's queue, so the return below runs only if the loop quits.
        if (wxApi != null && !wxApi.isWXAppInstalled()) {
            Looper.prepare();
            ToastUtils.INSTANCE.show("安装了微信App才能使用微信支付");
            LocalBroadcastManager.getInstance(context).sendBroadcast(new Intent("com.app.maskparty.CLOSE_PAY"));
            Loading.Companion.dismiss();
            Looper.loop();
            return;
        }
        PayReq request = new PayReq();
        request.appId = wePaySign.getAppid();
        request.partnerId = wePaySign.getPartnerid();
        request.prepayId = wePaySign.getPrepayid();
        request.packageValue = wePaySign.getPack();
        request.nonceStr = wePaySign.getNoncestr();
        request.timeStamp = wePaySign.getTimestamp();
        request.sign = wePaySign.getSign();
        wxApi.sendReq(request);
        //调用起微信后,结果的回调在WXPayEntryActivity
    }

    public static final class Companion {
        private Companion() {}

        public final IWXAPI getWxApi() {
            return wxApi;
        }

        public final String getWxAppId() {
            return wxAppId;
        }

        /**
         * The database is read only when the current id is empty; the initial field value is not
         * empty, so it is used as is. The API is created only for a non-empty id.
         */
        public final void init(Context context) {
            if (getWxAppId().isEmpty()) {
                SysConfig config =
                    SdkInitializer.getInstance().getSysConfigDao().load("WX_APP_ID");
                if (config != null) {
                    setWxAppId(config.getValue());
                }

            }
            if (!getWxAppId().isEmpty()) {
                setWxApi(WXAPIFactory.createWXAPI(context, getWxAppId(), false));
                getWxApi().registerApp(getWxAppId());
            }
        }

        public final void setWxApi(IWXAPI api) {
            wxApi = api;
        }

        public final void setWxAppId(String appId) {
            wxAppId = appId;
        }
    }

    /**
     * @param context 请使用上下文为 Activity 的Context 否则支付宝支付无法使用
     *
     */
    public final Observable<Boolean> createOrderAndPay(
        Context context,
        String productId,
        String productType,
        String payChannel
    ) {
        // The order request runs on io. The result is branched by channel, handled on the main
        // thread, and the loading dialog is dismissed at the end.
        return ApiServiceProvider.Companion.getInstance()
            .orderCreate(productId, productType, payChannel)
            .subscribeOn(Schedulers.io()).doOnSubscribe(disposable ->
                Loading.Companion.show(context)
            ).flatMap(it -> {
                if ("4".equals(payChannel)) {
                    // The cast throws ClassCastException when the context is not an Activity.
                    return payByAlipay((Activity) context, it.getData().getOrder());
                } else if ("1".equals(payChannel)) {
                    // Any channel other than "4" and "1" also falls through to false without
                    // paying.
                    payByWechat(context, it.getData().getOrder());
                }
                //微信支付的回调不在这 先卡一下
                return Observable.just(false);
            }).observeOn(AndroidSchedulers.mainThread())
            .doFinally(() ->
                Loading.Companion.dismiss()
            ).doOnNext(it -> {
                // true comes only from an Alipay "9000" result, yet the broadcast action is the
                // one named for WeChat pay.
                if (it) {
                    //发广播通知已经成功支付
                    LocalBroadcastManager.getInstance(context)
                        .sendBroadcast(new Intent("com.app.maskparty.wepay"));
                } else {
                    //支付宝失败 在这里弹提示 微信的回调在WXPayEntryActivity中
                    if ("4".equals(payChannel)) {
                        // A false result from WeChat shows nothing here.
                        ToastUtils.INSTANCE.show("支付失败");
                    }
                }
            });
    }
}
