// Stand-in for the runtime's ServiceHelper: starts the starter service first and lets activities
// go on once its create ran.
package anywheresoftware.b4a.objects;

import android.app.Activity;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.Parcelable;

import anywheresoftware.b4a.BA;

import java.util.ArrayList;

public class ServiceHelper {
    private final Service service;

    public ServiceHelper(Service service) {
        this.service = service;
    }

    public static void init() {
    }

    public void StopAutomaticForeground() {
        service.stopForeground(Service.STOP_FOREGROUND_REMOVE);
    }

    public static class StarterHelper {
        /** Activities waiting for starter's create. */
        static final ArrayList<Runnable> waitForStarter = new ArrayList<Runnable>();
        static boolean startedByApp;
        static boolean starterCreated;
        static Runnable waitForLayout;

        private static Intent starterIntent(Context context) throws ClassNotFoundException {
            return new Intent(context, Class.forName(context.getPackageName() + ".starter"));
        }

        public static void startServiceFromReceiver(Context context, Intent intent, boolean starter, Class<?> cls) {
            startedByApp = true;
            context.startService(intent);
        }

        /** True when starter was created already, so the activity goes on by itself. */
        public static boolean startFromActivity(Activity activity, BA processBA, Runnable waitForLayout, boolean isService) {
            if (starterCreated)
                return true;
            waitForStarter.add(waitForLayout);
            if (!startedByApp) {
                startedByApp = true;
                try {
                    activity.startService(starterIntent(activity));
                } catch (ClassNotFoundException e) {
                    throw new RuntimeException(e);
                }
            }
            return false;
        }

        /** Called at the end of starter's create: lets the waiting activities go on. */
        public static boolean runWaitForLayouts() {
            starterCreated = true;
            for (Runnable r : waitForStarter)
                BA.handler.post(r);
            waitForStarter.clear();
            return startedByApp;
        }

        public static boolean onStartCommand(BA processBA, Runnable handleStart) {
            if (!starterCreated)
                return false;
            handleStart.run();
            return true;
        }

        public static void addWaitForLayout(Runnable r) {
            waitForLayout = r;
            BA.handler.post(r);
        }

        public static void removeWaitForLayout() {
            waitForLayout = null;
        }

        /** The intent that started the service: the receiver's original one where it was wrapped. */
        public static IntentWrapper handleStartIntent(Intent intent, ServiceHelper helper, BA ba) {
            IntentWrapper iw = new IntentWrapper();
            Parcelable inner = intent == null ? null : intent.getParcelableExtra("b4a_internal_intent");
            iw.setObject(inner instanceof Intent ? (Intent) inner : intent);
            return iw;
        }
    }
}
