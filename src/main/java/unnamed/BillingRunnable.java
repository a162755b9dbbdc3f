/*
 * Runs one purchase on whatever thread executes it. It records a DO_BILLING event tagged with the
 * billing type, logs the payment adaptor's type, then hands the type, subtype and payload to that
 * adaptor.
 */
package unnamed;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.PluginUtils;

public class BillingRunnable implements Runnable {

    final int billingType;
    final int billingSubtype;
    final String payload;
    final Facade facade;
    public BillingRunnable(Facade facade, int billingType, int billingSubtype, String payload){
        this.facade = facade;
        this.billingType = billingType;
        this.billingSubtype = billingSubtype;
        this.payload = payload;
    }
    @Override
    public void run() {
        // The event label is the billing type as text (type 3 gives "3"), and the value is fixed
        // at zero.
        facade.trackEvent("DO_BILLING", billingType + "", 0L);
        PluginUtils.println("PaymentAdaptor : " + Facade.getPaymentAdaptor(facade).getType() + ", dobilling : " + billingType);
        Facade.getPaymentAdaptor(facade).doBilling(billingType, billingSubtype, payload);
    }
}
