package top.universalmedia.mobile;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

/** The host's part under Robolectric: starts main as the launcher does, and creates what was started. */
public class Host {
    public final HashMap<ComponentName, Service> services = new HashMap<>();
    /** The activity stack, the front one last. */
    public final ArrayList<ActivityController<? extends Activity>> activities = new ArrayList<>();

    /** A new process: the modules' static state is cleared as if the app had never run. */
    public Host() throws Exception {
        for (Class<?> c : new Class<?>[] {BA.class, main.class, starter.class, moviefullscreen.class, b4xpages.class, ServiceHelper.StarterHelper.class}) {
            for (Field f : c.getDeclaredFields()) {
                if (!Modifier.isStatic(f.getModifiers()) || f.isSynthetic())
                    continue;
                f.setAccessible(true);
                if (f.get(null) instanceof Collection)
                    ((Collection<?>) f.get(null)).clear();
                else if (!Modifier.isFinal(f.getModifiers()))
                    f.set(null, f.getType() == boolean.class ? false : f.getType().isPrimitive() ? f.get(null).getClass().getMethod("valueOf", String.class).invoke(null, "0") : null);
            }
        }
        main.isFirst = moviefullscreen.isFirst = true;
    }

    public Host launch() {
        Intent i = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(RuntimeEnvironment.getApplication(), main.class);
        activities.add(Robolectric.buildActivity(main.class, i).setup());
        return this;
    }

    /** Starts the app and returns the main page once main created it. */
    public b4xmainpage startMain() throws Exception {
        launch().idleUntil(() -> b4xpages._ispagesready(null), 10000);
        return b4xpages._getmainpage(null);
    }

    public Activity front() {
        return activities.get(activities.size() - 1).get();
    }

    /** Creates the services and activities that were started and closes finished ones, as Android would. */
    @SuppressWarnings("unchecked")
    public void startPending() throws Exception {
        Intent i;
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            Service s = services.get(i.getComponent());
            if (s == null) {
                s = Robolectric.buildService((Class<Service>) Class.forName(i.getComponent().getClassName()), i).get();
                s.onCreate(); // as Android does: create, then start, before the looper goes on
                services.put(i.getComponent(), s);
            }
            s.onStartCommand(i, 0, services.size());
        }
        while ((i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null) {
            if (!activities.isEmpty())
                activities.get(activities.size() - 1).pause();
            activities.add(Robolectric.buildActivity((Class<Activity>) Class.forName(i.getComponent().getClassName()), i).setup());
        }
        for (int k = activities.size() - 1; k >= 0; k--) {
            ActivityController<? extends Activity> c = activities.get(k);
            if (c.get().isFinishing()) {
                activities.remove(k);
                if (k == activities.size()) {
                    c.pause();
                    if (k > 0)
                        activities.get(k - 1).resume();
                }
                c.stop().destroy();
            }
        }
    }

    /** Runs the main looper (and what it starts) until done holds, for at most ms of real time. */
    public boolean idleUntil(BooleanSupplier done, long ms) throws Exception {
        long end = System.currentTimeMillis() + ms;
        while (true) {
            startPending();
            ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
            if (done.getAsBoolean())
                return true;
            if (System.currentTimeMillis() > end)
                return false;
            Thread.sleep(5);
        }
    }
}
