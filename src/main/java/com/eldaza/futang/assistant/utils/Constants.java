/*
 * Groups fixed keys and integer codes into nested classes, so callers write names such as
 * Constants.OrderStatus.STATUS_WAIT_PAY instead of bare numbers. The order-status codes are the
 * ones DbDataTransformer.getOrderStatus turns into display text.
 */
package com.eldaza.futang.assistant.utils;

public class Constants {

    public static class AppKey {
        public static final String BUGLY_APP_ID = "YOUR_BUGLY_APP_ID";
    }

    public static class IntentKeys {
        /**
         * Intent extra key; any screen reading this extra must use the same literal.
         */
        public static final String KEY_IMAGE_POSITION = "position";
    }

    public static class OrderStatus {
        public static final int STATUS_ALL = 0;
        public static final int STATUS_COMMITTED = 1; //提交
        public static final int STATUS_WAIT_PAY = 2;   //等待交费
        public static final int STATUS_USER_CANCELED = 3; //用户主动取消
        public static final int STATUS_PAY_TIME_OUT = 4; //未支付到时
        public static final int STATUS_WAIT_DOCTOR = 5;   //等待医生应答
        public static final int STATUS_ANSWERING = 6;   //正在问诊
        public static final int STATUS_REFUSED = 7;   //医生拒绝
        public static final int STATUS_FINISHED = 8;   //问诊结束
        /**
         * 9 and 11 have no case in DbDataTransformer.getOrderStatus, so they display as an empty
         * string.
         */
        public static final int STATUS_ACCEPT_TIME_OUT = 9;   //接单到时

        /**
         * 问诊单处理超时
         */
        public final static int HANDLE_TIME_OUT = 11;
        /**
         * Declared after 11 but valued 10, so the order-status codes cover 0 to 11 with no gaps.
         */
        public final static int STATUS_QUIT = 10;   //退诊
    }

    public static class RongControlType {
        public static final int STATUS_FINISH_INQUIRY = 1;  //结束问诊
        public static final int STATUS_WILL_FINISH = 2;
        public static final int STATUS_DOCTOR_ANSWERED = 3;  //医生应答问诊
        public static final int STATUS_DOCTOR_JOIN = 4;
        public static final int STATUS_DOCTOR_LEAVE = 5;
        public static final int STATUS_INQ_REFERRAL = 6;
        public static final int STATUS_INQ_DEFALT = 7;
    }

    public static class Service {
        /**
         * ALL (0) and SERVICE_ALL (2000) are separate values, so a switch on service type must
         * handle each.
         */
        public static final int ALL = 0;
        public static final int INQUIRY = 1;
        public static final int VIDEO = 2;
        public static final int SURVEY = 3;
        public static final int REGISTRATION = 4;
        public static final int REPORT = 5;
        /**
         * The codes are not contiguous: 9, 10, 16, 17, 22 and 2000 follow 0 to 5.
         */
        public static final int PHONE = 9;   // 电话问诊
        public static final int MDM_PRESCRIPTION = 16;  // 处方
        public static final int REMOTE_INQ = 17;  // 远程会诊
        public static final int VISIT_ID = 22;
        public static final int SERVICE_ALL = 2000; //全部问诊
        public static final int PRIVATE_DOCTOR = 10; // 私人医生
    }


    public static class ServiceStatus {
        public static final int NO_OPENED_SERVICE = 0;   //未开通该服务
        public static final int NORMAL_SERVICE = 1;   //开通该服务
        public static final int SUSPEND_SERVICE = 2;   //服务暂停
    }

    public static class RefuseReasonType {
        /**
         * From 1 to 10, refusals take the odd codes and quits the even codes, one pair per
         * service.
         */
        public static final int ALL = 0;
        public static final int INQUIRY_REFUSE = 1;   //图文拒绝
        public static final int INQUIRY_QUIT = 2;   //图文退诊
        public static final int SURVEY_REFUSE = 3;   //量表拒绝
        public static final int SURVEY_QUIT = 4;   //量表退诊
        public static final int VIDEO_REFUSE = 5;   //视频拒绝
        public static final int VIDEO_QUIT = 6;   //视频退诊
        public static final int PHONE_REFUSE = 7;  //电话拒绝
        public static final int PHONE_QUIT = 8;  //电话退诊

        public static final int REMOTE_REFUSE = 9;  //远程拒绝
        public static final int REMOTE_QUIT = 10;  //远程退诊

    }
    public static class HospId{
        public static final int Default = 0;
        public static final int BeiEr = 1;
        public static final int QiLuId = 2;
    }

    public static class Constant {
        /**
         * 隐私和用户协议
         */
        public static final String PRIVACY_AND_SERVICE = "https://web.example/article/31018";
    }

    /**
     * The yuan sign kept as a reusable string.
     */
    public static final String RMB = "¥";
}
