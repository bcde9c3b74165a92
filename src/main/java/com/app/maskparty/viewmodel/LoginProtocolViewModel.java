/*
 * Decides whether the user has accepted the user agreement and privacy policy, as an Observable of
 * Boolean. A stored acceptance passes straight through as true. Otherwise a protocol dialog is
 * shown, and declining leads to a second dialog. On that second dialog, continuing emits true and
 * exiting finishes every activity. This class does not save the acceptance.
 */
package com.app.maskparty.viewmodel;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import com.app.maskparty.MaskPartyApplication;
import com.app.maskparty.R;
import com.app.maskparty.prefs.PreferenceStore;
import com.app.maskparty.utils.DialogUtils;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.ObservableEmitter;

public final class LoginProtocolViewModel extends ViewModel {

    public final Observable<Boolean> checkAgreements(Context context) {
        // Observable.just reads the preference when checkAgreements is called, not when the
        // Observable is subscribed.
        return Observable.just(PreferenceStore.Companion.getInstance().isAllowProtocol()).flatMap(it -> {
            if (it) {
                return Observable.just(it);
            }
            // The emitter is fed only by the dialog callbacks and is never completed, so the
            // stream stays open after emitting.
            return Observable.<Boolean>create(emitter ->
                showProtocolDialog(context, emitter)
            );
        }).flatMap(it -> {
            // Only a decline in the first dialog reaches this point with false.
            if (it) {
                return Observable.just(it);
            }
            return Observable.<Boolean>create(emitter ->
                showExitDialog(context, emitter)
            );
        });
    }

    /**
     * The first callback emits false, which leads to the exit dialog, and the second emits true.
     */
    private static void showProtocolDialog(
        Context context,
        ObservableEmitter<Boolean> emitter
    ) {
        String tip = context.getString(R.string.login_tip);
        DialogUtils.INSTANCE.showDialog(
            context,
            "用户协议和隐私政策",
            tip,
            "暂不同意",
            "同意并接受",
            false,
            (dialog, which) ->
                emitter.onNext(false),
            (dialog, which) ->
                emitter.onNext(true)
        );
    }

    /**
     * The exit callback emits nothing. The app's activities are finished instead, so no value
     * reaches the subscriber.
     */
    private static void showExitDialog(Context context, ObservableEmitter<Boolean> emitter) {
        String tip = context.getString(R.string.login_tip2);
        DialogUtils.INSTANCE.showDialog(
            context,
            "确认提示",
            tip,
            "退出应用",
            "同意并继续",
            false,
            (dialog, which) ->
                MaskPartyApplication.Companion.finishAllActivities(),
            (dialog, which) ->
                emitter.onNext(true)
        );
    }
}
