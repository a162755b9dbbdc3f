/*
 * Holds a purchase until the facade reports completion. Its success callback then passes the
 * stored type, subtype and payload to the facade's own doBilling.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class BillingTask implements Facade.ICompleteListener {
    final int billingType;
    final int billingSubtype;
    final String payload;
    final Facade facade;
    public BillingTask(Facade facade, int billingType, int billingSubtype, String payload){
        this.facade = facade;
        this.billingType = billingType;
        this.billingSubtype = billingSubtype;
        this.payload = payload;
    }
    @Override
    public void success() {
        facade.doBilling(billingType, billingSubtype, payload);
    }
}
