// Stand-in for the channel SDK's exit box callback (the sign-in and billing SDK is not rebuilt).
package com.rebate.agent.othersdk;

public interface ExitCallBack {
    void callback(boolean confirm);
}
