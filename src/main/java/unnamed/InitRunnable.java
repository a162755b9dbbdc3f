/*
 * Runs the facade's start-up work in a fixed order. It first starts the cloud, timer and
 * push-messaging services, then obtains and initialises a cloud service. Finally it passes the
 * activity's reflected callBack result to the caller's listener.
 */
package unnamed;

import android.content.Context;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ICloudService;
import com.h.a.z.u.IvyCloud;
import com.h.a.z.u.ReflectUtil;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.ss.FcmMessagingService;
import com.h.a.z.u.u.TimerManager;

public class InitRunnable implements Runnable {
    final Facade.ICallbackListener callback;
    final Facade facade;

    public InitRunnable(Facade facade, Facade.ICallbackListener callback) {
        this.facade = facade;
        this.callback = callback;
    }

    @Override
    public void run() {
        IvyCloud.Instance().onCreate(Facade.getActivity());
        TimerManager.Init(Facade.getActivity());
        FcmMessagingService.createService(Facade.getActivity());
        // Errors while getting or initialising the cloud service are only printed, so the callback
        // step below still runs.
        try {
            // Load the Google cloud service by reflection when none is set yet
            if (Facade.getCloudService(facade) == null && PluginConfig.HAS_GOOGLE_SERVICE) {
                Facade.setCloudService(facade, (ICloudService) ReflectUtil.invoke(Facade.getActivity(), "getGooglService", new Class<?>[]{}, new Object[]{}));
            }
            if (Facade.getCloudService(facade) != null) {
                Facade.getCloudService(facade).init(Facade.getActivity());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (callback != null) {
            String result = (String) ReflectUtil.invoke(Facade.getActivity(), "callBack", new Class<?>[]{Context.class}, new Object[]{Facade.getContext()});
            // An empty result counts as nothing to report, so the listener is not called.
            if (result.length() > 0) {
                callback.callback(result);
            }
        }
    }
}
