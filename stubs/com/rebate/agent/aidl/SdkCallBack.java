// Stand-in for the channel SDK's answer callback (the sign-in and billing SDK is not rebuilt).
package com.rebate.agent.aidl;

public interface SdkCallBack {
    void queryback(String code, String obj, String content, String payId);

    void payback(String code, String gameid, String paytype, String money, String serial, String result);

    void loginback(String sessionid, String accountid, String status, String customstring);

    void initback(String code);
}
