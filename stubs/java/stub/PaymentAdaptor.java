// Stand-in for the billing service, which is not had here: every purchase is refused (unpaid).
package stub;

import com.h.a.z.u.u.PluginUtils;

public class PaymentAdaptor {

	public String getType() {
		return "stub";
	}

	public void doBilling(int billingType, int billingSubtype, String payload) {
		PluginUtils.println("billing refused, unpaid : " + billingType + ", " + billingSubtype + ", " + payload);
	}
}
