/*
 * Android service that starts first in the process. It creates the process-wide BA, runs main's
 * process globals through reflection and raises service_create and service_start. Its broadcast
 * receiver forwards intents into the service, and start commands that arrive before layouts are
 * ready are queued until they are. Its service_create handler sets up the file provider and
 * computes a layout scale. It then copies an image from assets to the cache and starts an F5Steg
 * extraction, whose callback replaces _extractedvalue with the number parsed from the extracted
 * bytes.
 */
package top.universalmedia.mobile;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.objects.Accessibility;
import anywheresoftware.b4a.objects.B4AException;
import anywheresoftware.b4a.objects.IntentWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.streams.File;

import b4a.example.dateutils;
import b4a.flm.cpufeatures.CpuFeatures;
import b4a.flm.f5steg.F5Steg;

import java.lang.reflect.Method;

public class starter extends  Service{
	/**
	 * Wraps the received intent under "b4a_internal_intent" and starts the service, so broadcasts
	 * reach the same start path as direct starts.
	 */
	public static class starter_BR extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            BA.LogInfo("** Receiver (starter) OnReceive **");
            Intent in = new Intent(context, starter.class);
            if (intent != null)
                in.putExtra("b4a_internal_intent", intent);
            ServiceHelper.StarterHelper.startServiceFromReceiver
                (context, in, true, BA.class);
        }
    }
    /**
     * Static reference to the live instance, which the static event subs such as _service_start
     * use to reach the ServiceHelper.
     */
    static starter mostCurrent;
	public static BA processBA;
    private ServiceHelper _service;
    public Common __c = null;
    public static long _extractedvalue;
    public static CpuFeatures _cpufeatures;
    public static F5Steg _f5steg;
    public dateutils _dateutils = null;
    public top.universalmedia.mobile.main _main = null;
    public top.universalmedia.mobile.activator _activator = null;
    public static top.universalmedia.mobile.fileprovider _fileprovider;
    public top.universalmedia.mobile.fullscreen _fullscreen = null;
    public top.universalmedia.mobile.moviefullscreen _moviefullscreen = null;
    public top.universalmedia.mobile.musicplayer _musicplayer = null;
    public top.universalmedia.mobile.b4xcollections _b4xcollections = null;
    public top.universalmedia.mobile.b4xpages _b4xpages = null;
    public top.universalmedia.mobile.httputils2service _httputils2service = null;
    public top.universalmedia.mobile.xuiviewsutils _xuiviewsutils = null;
    public static float _layoutscale;

    public static Class<?> getObject() {
        return starter.class;
    }
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	@Override
	public void onCreate() {
        super.onCreate();
        mostCurrent = this;
        // The process-wide setup runs only on the first creation in a process; a failure to run
        // main.initializeProcessGlobals is rethrown and aborts creation.
        if (processBA == null) {
            processBA = new BA(this, null, null, "top.universalmedia.mobile", "top.universalmedia.mobile.starter");
            if (BA.isShellModeRuntimeCheck(processBA)) {
                processBA.raiseEvent2(null, true, "SHELL", false);
            }
            try {
                Class<?> c = Class.forName(BA.applicationContext.getPackageName() + ".main");
                c.getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
                throw new RuntimeException(e);
            }

            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
        }
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
            processBA.raiseEvent2(null, true, "CREATE", true, "top.universalmedia.mobile.starter", processBA, _service, Common.Density);
        }
        processBA.setActivityPaused(false);
        BA.LogInfo("*** Service (starter) Create ***");
        processBA.raiseEvent(null, "service_create");
        processBA.runHook("oncreate", this, null);
        // A service the system created without a pending start is stopped here instead of being
        // kept alive.
        if (!ServiceHelper.StarterHelper.runWaitForLayouts()) {
            BA.LogInfo("stopping spontaneous created service");
            stopSelf();
        }
    }
		@Override
	public void onStart(Intent intent, int startId) {
        onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	if (!ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }})) {
            // process not ready yet: run create and start once the layouts are available
            ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
                @Override
                public void run() {
                    processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (starter) Create **");
                    processBA.raiseEvent(null, "service_create");
                    handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
                }
            });
        }
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
        // START_NOT_STICKY tells Android not to recreate the service after the process is killed.
        return android.app.Service.START_NOT_STICKY;
    }
	@Override
	public void onTaskRemoved(Intent rootIntent) {
		super.onTaskRemoved(rootIntent);
		processBA.raiseEvent(null, "service_taskremoved");
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (starter) Start **");
    	Method startEvent = processBA.htSubs.get("service_start");
    	if (startEvent != null) {
        	// The start event's declared parameters decide whether the starting intent is wrapped
        	// and passed, so both forms of the sub are supported.
        	if (startEvent.getParameterTypes().length > 0) {
        		IntentWrapper iw = ServiceHelper.StarterHelper.handleStartIntent(intent, _service, processBA);
        		processBA.raiseEvent(null, "service_start", iw);
			} else {
		    	processBA.raiseEvent(null, "service_start");
			}
		}
    }

	@Override
	public void onDestroy() {
        super.onDestroy();
        // Only logs; service_destroy is not raised from here.
        BA.LogInfo("** Service (starter) Destroy (ignored)**");
    }

public static String _process_globals() throws Exception{
_fileprovider = new top.universalmedia.mobile.fileprovider();
// Preset value that stays in use until _vvvvv_arrayextracted replaces it.
_extractedvalue = (long) (Double.parseDouble("2023081800"));
_cpufeatures = new CpuFeatures();
_f5steg = new F5Steg();
_layoutscale = 0f;
return "";
}
public static String  _service_start(IntentWrapper _startingintent) throws Exception{
mostCurrent._service.StopAutomaticForeground();
return "";
}
public static String  _service_create() throws Exception{
List _pre = null;
int _i = 0;
Accessibility.Accessibility2 _a2 = null;
_fileprovider._initialize(processBA);
if (_cpufeatures.IsX86() || _cpufeatures.IsX8664()) { 
_pre = new List();
_pre.Initialize();
{
final int step8 = +2;
final int limit8 = _pre.getSize();
_i = (int) (0) ;
for (;_i <= limit8 ;_i = _i + step8  ) {
 }
};
 };
_a2 = new Accessibility.Accessibility2();
// Scales against a 720-unit reference width, corrected for density and the user's font scale; e.g.
// width 1080, scale 3 and font scale 1 give 1080/720/3 = 0.5.
_layoutscale = (float) ((double)Common.GetDeviceLayoutValues(processBA).Width/720d/(double)Common.GetDeviceLayoutValues(processBA).Scale/(double)_a2.GetUserFontScale());
// Copies the image out of assets only when the cache has no copy yet, because the extractor below
// reads it by a file path in the cache.
if (Common.Not(Common.File.Exists(Common.File.getDirInternalCache(),"globalav.jpg"))) { 
File.Copy(File.getDirAssets(),"globalav.jpg",File.getDirInternalCache(),"globalav.jpg");
 };
// the extracted bytes are delivered to vvvvv_ArrayExtracted
_f5steg.ExtractToArray(processBA,Common.File.getDirInternalCache()+"/globalav.jpg","vvvvv");
return "";
}
public static String  _service_destroy() throws Exception{
return "";
}
public static String  _service_taskremoved() throws Exception{
return "";
}
public static String  _vvvvv_arrayextracted(byte[] _bytes) throws Exception{
// The bytes are decoded as UTF-8 text and parsed as a double before the cast, so "12345" becomes
// 12345; text that is not numeric throws NumberFormatException.
_extractedvalue = (long) (Double.parseDouble(Common.BytesToString(_bytes,(int) (0),_bytes.length,"UTF-8")));
return "";
}
public static boolean  _application_error(B4AException _error,String _stacktrace) throws Exception{
// Returns True for every error, leaving default error handling in place.
return Common.True;
}
}
