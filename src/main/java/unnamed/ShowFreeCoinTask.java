/*
 * Holds the free-coin offer until the facade reports completion, then asks the facade to show it.
 */
package unnamed;

import com.h.a.z.u.Facade;

public class ShowFreeCoinTask implements Facade.ICompleteListener {
    final Facade facade;
    public ShowFreeCoinTask(Facade facade){
        this.facade = facade;
    }
    @Override
    public void success() {
        facade.showFreeCoin();
    }
}
