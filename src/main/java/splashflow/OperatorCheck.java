package splashflow;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.google.gson.Gson;
import com.selrabex.jimbo2023.R;
import com.selrabex.jimbo2023.app.App;
import com.selrabex.jimbo2023.app.ui.smartsplash.OperatorsTypeToken;
import com.selrabex.jimbo2023.app.ui.splash.SplashViewModel;

import java.util.ArrayList;

/**
 * Decides whether the device is on an Iranian mobile operator: the network operator's name is
 * looked up in the operator list (a JSON array of names). The answer goes to SplashViewModel's
 * isIpIran: 1 on such an operator, 2 otherwise.
 */
public final class OperatorCheck {
    public static void check() {
        Context context = App.ContextProvider.get();
        ArrayList<String> operators = new Gson().fromJson(context.getString(R.string.iran_operators),
                new OperatorsTypeToken().getType());
        TelephonyManager telephony = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
        String operatorName = telephony == null ? null : telephony.getNetworkOperatorName();
        boolean iranian = false;
        for (String name : operators) {
            if (name.equalsIgnoreCase(operatorName)) {
                iranian = true;
            }
        }
        SplashViewModel.setIpIran(iranian ? 1 : 2);
    }
}
