/*
 * Runs once the facade reports completion. It toasts any extra data the facade holds, then sets up
 * the "testNotif1" notification schedule again.
 */
package unnamed;

import android.app.AlarmManager;

import com.h.a.z.u.Facade;
import com.h.a.z.u.u.CommonUtil;
import com.ivy.demo.MainActivity;

public class ScheduleNotifListener implements Facade.ICompleteListener {
    final MainActivity activity;

    public ScheduleNotifListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void success() {
        String xData = MainActivity.getFacade(activity).getXData();
        if (xData != null && xData.length() > 0) {
            CommonUtil.Toast("Get extra data : " + xData);
        }

        // The schedule under this id is cancelled before it is set again. The repeat interval,
        // AlarmManager.INTERVAL_DAY, is one day.
        MainActivity.getFacade(activity).cancelSchedule("testNotif1");
        MainActivity.getFacade(activity).scheduleNotifDelay("testNotif1", 10000, AlarmManager.INTERVAL_DAY, "自定义消息标题", "这是自定义消息内容。", "自定义消息来了");
    }
}
