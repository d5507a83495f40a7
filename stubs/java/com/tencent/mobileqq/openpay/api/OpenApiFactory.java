// Stand-in for the QQ Wallet open pay SDK (com.tencent.mobileqq.openpay), which is not served.
// Billing is not rebuilt: QQ is never there to take a payment (execApi answers false), and every
// result handed back answers "cancelled" (retCode -1); only a test may set another retCode.
package com.tencent.mobileqq.openpay.api;

import android.content.Context;
import android.content.Intent;

import com.tencent.mobileqq.openpay.data.base.BaseApi;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class OpenApiFactory {
    private static int retCodeForTest = -1;

    /** Test hook: the retCode the next handled results carry (0 = paid). */
    public static void setRetCodeForTest(int retCode) {
        retCodeForTest = retCode;
    }

    public static IOpenApi getInstance(Context context, String appId) {
        return new IOpenApi() {
            @Override
            public boolean execApi(BaseApi api) {
                return false;
            }

            @Override
            public boolean handleIntent(Intent intent, IOpenApiListener listener) {
                // The intent's extras are never read here, so any non-null intent gives a
                // response, while the SDK reads the result from them.
                if (intent == null || listener == null) return false;
                PayResponse response = new PayResponse();
                response.retCode = retCodeForTest;
                listener.onOpenResponse(response);
                return true;
            }
        };
    }
}
