/*
 * Public-field holder tying an order id to patient, doctor and assistant contact strings.
 */
package com.eldaza.futang.assistant.feature.stringutils.bean;

public class CheckCallPhoneNumberBean {

    public String assistantPhone;
    public String orderId;
    public String patName;
    public String patPhone;
    public String doctorPhone;

}
