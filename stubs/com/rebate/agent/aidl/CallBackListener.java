// Stand-in for the channel SDK's launch callback (the sign-in and billing SDK is not rebuilt).
package com.rebate.agent.aidl;

public interface CallBackListener {
    void callback(int code, boolean hasExitBox);
}
