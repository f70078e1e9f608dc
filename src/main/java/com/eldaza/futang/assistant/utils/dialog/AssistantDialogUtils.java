/*
 * Shows the app's standard prompts built on BchMaterialDialog, and opens the phone dialer. Every
 * dialog method follows the same order: getInstance for a fresh dialog, create with the context,
 * the title and button setup, and show last. show builds the real dialog from the builder, so
 * anything configured after it would not take effect. A positive callback runs before the dialog
 * dismisses itself, and a null callback makes that button do nothing.
 */
package com.eldaza.futang.assistant.utils.dialog;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.Gravity;

public class AssistantDialogUtils {

    /**
     * Only a positive button is shown, and the caller's callback decides what happens before the
     * dialog closes.
     */
    public static void showErrorDialog(Context context, String content, final BchMaterialDialog.BchSingleButtonCallback callback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(content);
        instance.positiveText("知道了");
        instance.onPositive(callback);
        instance.show();
    }

    public static void showErrorDialog(Context context, String title) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(title);
        instance.positiveText("确定");
        instance.setCanceledOnTouchOutside(false);
        instance.setCanceledOnTouchOutside(false);
        // The callback dismisses the dialog itself, and onPositive dismisses it again afterwards.
        instance.onPositive(dialog -> dialog.dismiss());
        instance.show();
    }

    //确认弹窗
    public static void showOkDialog(Context context, String title, final BchMaterialDialog.BchSingleButtonCallback callback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(title);
        instance.positiveText("确定");
        instance.onPositive(callback);
        instance.show();
    }

    /**
     * An empty or null cancelText leaves the negative button hidden. Otherwise that button only
     * closes the dialog.
     */
    public static void showOkAndCancelDialog(Context context, String cancelText, String okText, String title, final BchMaterialDialog.BchSingleButtonCallback callback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(title);
        if (!TextUtils.isEmpty(cancelText)) {
            instance.negativeText(cancelText);
            instance.onNegative((materialDialog) -> materialDialog.dismiss());
        }
        instance.positiveText(okText);
        instance.onPositive(callback);
        instance.show();
    }

    /**
     * okWord is placed in the title slot and okTv on the positive button. The content line and the
     * negative button are added only when contentTv is non-empty and dismissCallback is non-null.
     */
    public static void showAllWidgetDialog(String okWord, String contentTv, Context context, String cancelWord, String okTv,
                                           BchMaterialDialog.BchSingleButtonCallback dismissCallback, BchMaterialDialog.BchSingleButtonCallback sureCallback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(okWord);
        if (!TextUtils.isEmpty(contentTv)) {
            instance.content(contentTv);
        }
        if (dismissCallback != null) {
            instance.negativeText(cancelWord);
            instance.onNegative(dismissCallback);
        }
        instance.positiveText(okTv);
        instance.onPositive(sureCallback);
        instance.show();
    }

    /**
     * Unlike showOkAndCancelDialog, the negative button is always shown here, even for empty
     * cancelText.
     */
    public static void showOkCancelDialog(Context context, String cancelText, String okText, String title, final BchMaterialDialog.BchSingleButtonCallback callback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(title);
        instance.negativeText(cancelText);
        instance.positiveText(okText);
        instance.onNegative((materialDialog) -> materialDialog.dismiss());
        instance.onPositive(callback);
        instance.show();
    }

    public static void showOkCallDialog(Context context, final BchMaterialDialog.BchSingleButtonCallback callback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title("无法隐藏您的手机号码，请谨慎拨打");
        // No onNegative is set, so the cancel button keeps the listener that create installs,
        // which only dismisses the dialog.
        instance.negativeText("取消");
        instance.positiveText("拨打电话");
        instance.onPositive(callback);
        instance.show();
    }

    public static void showCallDialog(Context context) {
    }

    public static void call(Context context, String phone) {
        if (context == null) {
            return;
        }
        // ACTION_DIAL opens the dialer with the number filled in but does not place the call. A
        // phone value of "123" becomes the URI "tel:123".
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phone);
        intent.setData(data);
        context.startActivity(intent);
    }

    /**
     * Uses the separate vertical button pair, which does not touch the divider that the horizontal
     * buttons share. The content is always shown, and a null contentTv displays as empty text.
     */
    public static void showVerticalDialog(String okWord, String contentTv, Context context, String cancelWord, String okTv,
                                          BchMaterialDialog.BchSingleButtonCallback dismissCallback, BchMaterialDialog.BchSingleButtonCallback sureCallback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(okWord);
        instance.content(contentTv);
        if (dismissCallback != null) {
            instance.negativeVerticalText(cancelWord);
            instance.onVerticalNegative(dismissCallback);
        }
        instance.positiveVerticalText(okTv);
        instance.onVerticalPositive(sureCallback);
        instance.show();
    }

    public static void showDialog(Context context, String cancelText, String okText, String title, String content, BchMaterialDialog.BchSingleButtonCallback callback) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(title);
        instance.setContentGravity(Gravity.LEFT);

        instance.content(content);
        if (!TextUtils.isEmpty(cancelText)) {
            instance.negativeText(cancelText);
            instance.onNegative((materialDialog) -> materialDialog.dismiss());
        }
        instance.positiveText(okText);
        instance.onPositive(callback);
        instance.show();
    }

    /**
     * Neither the back key nor a touch outside closes this dialog, so the button is the only way
     * out.
     */
    public static void showTipsDialog(Context context, String content) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(content);
        instance.setCancelable(false);
        instance.setCanceledOnTouchOutside(false);
        instance.positiveText("知道了");
        instance.onPositive(dialog -> dialog.dismiss());
        instance.show();
    }

    /**
     * The caller's dismissCallBack runs on cancel and the dialog then dismisses itself. An empty
     * cancelText hides the cancel button, and then that callback is never used.
     */
    public static void showOkAndCancelDialog(Context context, String cancelText, String okText, String title, final BchMaterialDialog.BchSingleButtonCallback dismissCallBack, final BchMaterialDialog.BchSingleButtonCallback sureCallBack) {
        final BchMaterialDialog instance = BchMaterialDialog.getInstance();
        instance.create(context);
        instance.title(title);
        if (!TextUtils.isEmpty(cancelText)) {
            instance.negativeText(cancelText);
            instance.onNegative(dismissCallBack);
        }
        instance.positiveText(okText);
        instance.onPositive(sureCallBack);
        instance.show();
    }

}
