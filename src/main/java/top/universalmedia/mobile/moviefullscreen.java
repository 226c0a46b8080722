/*
 * Full-screen movie playback screen built on the B4A activity lifecycle. The Android callbacks in
 * the first half create a BA context, wait for the first layout, then raise events such as
 * activity_create, activity_resume and activity_pause, which are named like the static underscore
 * methods below. Those methods take the player, scale factors and current collection from the main
 * page. They move the player's output onto this screen's view and back on pause, and draw an
 * episode picker. Three timers share the work after creation: one refreshes position, progress and
 * clock, one hides the controls, and one polls until a newly chosen episode is ready.
 */
package top.universalmedia.mobile;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.media3.ui.CaptionStyleCompat;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.agraham.encryption.CipherWrapper;
import anywheresoftware.b4a.agraham.reflection.Reflection;
import anywheresoftware.b4a.keywords.Bit;
import anywheresoftware.b4a.keywords.Common;
import anywheresoftware.b4a.keywords.DateTime;
import anywheresoftware.b4a.keywords.LayoutValues;
import anywheresoftware.b4a.keywords.constants.Colors;
import anywheresoftware.b4a.keywords.constants.Gravity;
import anywheresoftware.b4a.keywords.constants.KeyCodes;
import anywheresoftware.b4a.keywords.constants.TypefaceWrapper;
import anywheresoftware.b4a.objects.ActivityWrapper;
import anywheresoftware.b4a.objects.B4XViewWrapper;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.PanelWrapper;
import anywheresoftware.b4a.objects.ServiceHelper;
import anywheresoftware.b4a.objects.SimpleExoPlayerViewWrapper;
import anywheresoftware.b4a.objects.SimpleExoPlayerWrapper;
import anywheresoftware.b4a.objects.StringUtils;
import anywheresoftware.b4a.objects.Timer;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.drawable.ColorDrawable;
import anywheresoftware.b4a.phone.Phone;
import anywheresoftware.b4j.object.JavaObject;

import b4a.example.dateutils;
import b4a.example3.customlistview;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Only one instance is meant to stay live: mostCurrent points at the newest, and onCreate finishes
 * an older instance still held in previousOne.
 */
public class moviefullscreen extends Activity implements B4AActivity{
	/**
	 * Static pointer to the active instance, set in onCreate and onResume and cleared in onPause
	 * unless dontPause is set. The static handlers below read every view through it, so they
	 * assume it is non-null.
	 */
	public static moviefullscreen mostCurrent;
	/**
	 * Set once WaitForLayout sees a non-zero width, and reset in each onCreate so the wait runs
	 * again for the new instance.
	 */
	static boolean afterFirstLayout;
	/**
	 * True until the first activity_create of the process has been raised, and passed to it as the
	 * first-time flag.
	 */
	static boolean isFirst = true;
	private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * Process-wide context created by the first onCreate and kept across instances; the static
	 * event handlers run on it.
	 */
	public static BA processBA;
	/**
	 * Per-instance context bound to layout, null until afterFirstLayout runs, which onResume
	 * checks before posting a resume.
	 */
	BA activityBA;
	ActivityWrapper _activity;
	ArrayList<B4AMenuItem> menuItems;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;
    /**
     * Weak reference to an instance that paused without finishing, so a later onCreate can finish
     * it without keeping it alive.
     */
    public static WeakReference<Activity> previousOne;
    /**
     * When true, onPause still raises activity_pause but leaves mostCurrent and the paused flag
     * unchanged.
     */
    public static boolean dontPause;
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
    	// A hook returning true consumes the key before any event is raised.
    	if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
    		return true;
        // Whether activity_keypress exists is looked up once and cached in onKeySubExist.
        if (onKeySubExist == null)
    	    onKeySubExist = processBA.subExists("activity_keypress");
    	if (onKeySubExist) {
    		// Back on API 18 and above is handled on a later turn of the message loop; the key is
    		// reported as consumed now, and HandleKeyDelayed may finish the activity afterwards.
    		if (keyCode == KeyEvent.KEYCODE_BACK && Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
    			HandleKeyDelayed hk = new HandleKeyDelayed();
    			hk.kc = keyCode;
    			BA.handler.post(hk);
    			return true;
    		}
    		else {
    			// Other keys run the event synchronously, so its result decides whether the
    			// default key handling runs.
    			boolean b = new HandleKeyDelayed().runDirectly(keyCode);
    			if (b)
    			    return true;
    		}
    	}
    	return super.onKeyDown(keyCode, event);
    }
    @Override
  	public boolean onKeyUp(int keyCode, KeyEvent event) {
    	if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
    		return true;
    	if (onKeyUpSubExist == null)
    		onKeyUpSubExist = processBA.subExists("activity_keyup");
    	if (onKeyUpSubExist) {
    		// A null or true result from activity_keyup consumes the key; only an explicit false
    		// lets the default run.
    		Boolean res =(Boolean) processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
    		if (res == null || res == true)
    		    return true;
    	}
    	return super.onKeyUp(keyCode, event);
      }
    /**
     * Raises activity_keypress either posted (run with kc) or directly; a false answer for Back
     * finishes the activity, so Back closes this screen unless _activity_keypress consumes it.
     */
    private class HandleKeyDelayed implements Runnable {
    	int kc;
    	@Override
    	public void run() {
    		runDirectly(kc);
    	}
		/**
		 * Returns true when the key counts as handled: the event said so, gave no answer, or it
		 * was Back and the activity was finished.
		 */
		public boolean runDirectly(int keyCode) {
			Boolean res = (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
	    	if (res == null || res == true) {
	    		return true;
	    	}
	    	else if (keyCode == KeyEvent.KEYCODE_BACK) {
	    		finish();
	    		return true;
	    	}
			return false;
		}
    	
    }
    /**
     * A null value means the lookup has not happened yet, which is why these are Boolean rather
     * than boolean.
     */
    private Boolean onKeySubExist = null;
    private Boolean onKeyUpSubExist = null;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Set first so WaitForLayout and afterFirstLayout can tell whether this instance is still
		// the current one.
		mostCurrent = this;
        // The first creation in the process builds the shared context, loads the event methods of
        // this class and records the density used for layout scaling.
        if (processBA == null) {
			processBA = new BA(this.getApplicationContext(), null, null, "top.universalmedia.mobile", "top.universalmedia.mobile.moviefullscreen");
			processBA.loadHtSubs(this.getClass());
	        float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
	        BALayout.setDeviceScale(deviceScale);

		}
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (moviefullscreen).");
				p.finish();
			}
		}
        // Events count as paused until afterFirstLayout resumes them.
        processBA.setActivityPaused(true);
        processBA.runHook("oncreate", this, null);
		// Removing the title has to be requested before setContentView below, or Android throws.
		if (!includeTitle) {
        	this.getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,   
        			WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }   
		
		// Clears the shared reference to the old activity context until afterFirstLayout stores
		// the new one.
		processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        // The layout wait is posted after 5 ms only when startFromActivity returns true; otherwise
        // wl is handed to that helper.
        if (ServiceHelper.StarterHelper.startFromActivity(this, processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls every 5 ms until the layout has a width, then pins the layout params to the measured
	 * size and runs afterFirstLayout once; it stops quietly if that already happened or no
	 * instance is current.
	 */
	static class WaitForLayout implements Runnable {
		@Override
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
            
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Copying the measured height and width into the layout params turns them into fixed
			// values for the views created next.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        // A newer instance may have replaced this one during the wait; then nothing is created
        // here.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "top.universalmedia.mobile", "top.universalmedia.mobile.moviefullscreen");
		
        // Other code reaches the activity context through this weak reference, which does not keep
        // the activity alive.
        processBA.sharedProcessBA.activityBA = new WeakReference<BA>(activityBA);
        // View ids restart at zero for the views this instance creates.
        ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        Msgbox.isDismissing = false;
        // In shell mode the CREATE event receives the contexts and this instance before the
        // globals run, and the wrapper is then re-initialised.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "top.universalmedia.mobile.moviefullscreen", processBA, activityBA, _activity, Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
        }
        // Process globals are initialised through the main class, then the globals event resets
        // this activity's fields, and only after that does activity_create read them.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (moviefullscreen) Create " + (isFirst ? "(first time)" : "") + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// If another instance became current during activity_create, this one skips the resume.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (moviefullscreen) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu is called reflectively so the menu is rebuilt; any failure is only
        // printed.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			try {
				Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			} 
		}
    }
	@Override
	public void addMenuItem(B4AMenuItem item) {
		// The list is created on first use; items keep insertion order and become menu entries in
		// onCreateOptionsMenu.
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action bar home button is enabled only when an activity_actionbarhomeclick
            // handler exists; reflection errors are printed and ignored.
            if (processBA.subExists("activity_actionbarhomeclick")) {
			    Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
					getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
			e.printStackTrace();
		}
		// A hook returning true supplies the whole menu and skips the items below.
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
            return true;
		// With no items added, returning false shows no menu.
		if (menuItems == null)
			return false;
		for (B4AMenuItem bmi : menuItems) {
			MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // Items flagged addToBar are placed in the action bar when there is room.
                    if (bmi.addToBar) {
				        MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }

				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Each click raises an event named after the item's lower-cased event name plus
			// _click.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
        
		return true;
	}	 
 @Override
 public boolean onOptionsItemSelected(MenuItem item) {
    // The home button raises its own event; any other item goes to the default handling.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item); 
}
@Override
 public boolean onPrepareOptionsMenu(Menu menu) {
    super.onPrepareOptionsMenu(menu);
    // The hook's result is ignored and true is returned, so the menu is shown.
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 @Override
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
@Override
protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
@Override
public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       // Raised only when a handler exists; the handler below applies the system UI flags after
       // gaining focus.
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
}
	private class B4AMenuItemsClickListener implements MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		@Override
		public boolean onMenuItemClick(MenuItem item) {
			// The item's title is passed as the sender of the event.
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Identifies this activity to callers, such as the delayed clv_JumpTo call below.
     */
    public static Class<?> getObject() {
		return moviefullscreen.class;
	}
	@Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
		// Storing the new intent lets later getIntent calls see the newest one.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
    }
    @Override 
	public void onPause() {
		super.onPause();
        // A pause that comes before afterFirstLayout created _activity raises no event.
        if (_activity == null)
            return;
		if (this != mostCurrent)
			return;
		// Open message boxes are dismissed before the pause event.
		Msgbox.dismiss(true);
        if (!dontPause)
            BA.LogInfo("** Activity (moviefullscreen) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        else
            BA.LogInfo("** Activity (moviefullscreen) Pause event (activity is not paused). **");
        // activity_pause receives whether the activity is finishing as its user-closed flag.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        // Only a real pause marks events as paused and drops mostCurrent, on which the static
        // handlers depend.
        if (!dontPause) {
            processBA.setActivityPaused(true);
            mostCurrent = null;
        }

        // An instance that is not finishing is remembered so the next onCreate can finish it.
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}

	@Override
	public void onDestroy() {
        super.onDestroy();
		// Dropping the reference means a later onCreate will not try to finish this destroyed
		// instance.
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override 
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// The resume is posted so it runs after onResume returns, and only if this instance is
        	// still current then.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Holds the instance weakly; run does nothing if another instance became current or this one
     * was collected, and checks again after clearing the paused flag.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		@Override
		public void run() {
			moviefullscreen current = mostCurrent;
			if (current == null || current != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (moviefullscreen) Resume **");
		    if (current != mostCurrent)
		        return;
	        processBA.raiseEvent(current._activity, "activity_resume", (Object[]) null);
		}
    }
	  @Override
	protected void onActivityResult(int requestCode, int resultCode,
	      Intent data) {
		// Results go to the shared context first, then to the hook with only the request and
		// result codes.
		processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	private static void initializeGlobals() {
		// Raises the globals event, which runs _globals and replaces the view and helper fields
		// with fresh wrappers.
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		for (int i = 0;i < permissions.length;i++) {
			// One event is raised for each permission, so both arrays must be the same length.
			Object[] o = new Object[] {permissions[i], grantResults[i] == PackageManager.PERMISSION_GRANTED};
			// Each result is queued as activity_permissionresult with the permission name and a
			// granted flag.
			processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
		}
			
	}
	/**
	 * Runs the main class's process globals by reflection, found by the app's package name; any
	 * failure is rethrown as a RuntimeException, which stops the creation.
	 */
	public static void initializeProcessGlobals() {
		try {
			Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

public Common __c = null;
/**
 * Copied from the main page in activity_create and used to multiply sizes and text sizes below;
 * zero until then.
 */
public static float _layoutscale = 0f;
public static float _fontscale = 0f;
public ByteConverter _byteconverter = null;
public CipherWrapper.MessageDigestWrapper _messagedigest = null;
public StringUtils _stringutils = null;
/**
 * Replaced in activity_create by the main page's movie player, so both screens drive one player.
 */
public SimpleExoPlayerWrapper _player = null;
/**
 * Refreshes position, progress and clock every 500 ms through tmrMoviePos.
 */
public static Timer _movieposformattimer = null;
public callsubutils _callsub = null;
public b4xmainpage _mainpage = null;
public SimpleExoPlayerViewWrapper _movplayerview = null;
public Phone.PhoneOrientation _orientation = null;
public PanelWrapper _pnlfullscreen = null;
public PanelWrapper _pnlplayerctrl = null;
public LabelWrapper _lblplayerbtn = null;
public b4xseekbarnew _movprogress = null;
/**
 * Hides the controls 6 s after they are shown, through tmrPlayerCtrl.
 */
public static Timer _playerctrltimer = null;
public LabelWrapper _lblplayerstart = null;
public LabelWrapper _lblplayerend = null;
public LabelWrapper _lblplayerchname = null;
public LabelWrapper _lblplayerclock = null;
/**
 * The same object the main page holds, so CurEpisode and CurPos changes made here are seen there.
 */
public b4xmainpage._onecollection _currentcollection = null;
/**
 * The episode this screen last displayed; a difference from CurEpisode tells _tmrmoviepos_tick
 * that another episode has started loading.
 */
public static int _selectedepisode = 0;
public LabelWrapper _lblepisodelist = null;
public LabelWrapper _lbltotalepisode = null;
public customlistview _clvepisodelist = null;
public PanelWrapper _pnlepisodelist = null;
public PanelWrapper _pnlplayermask = null;
public b4xloadingindicator _indiplayerloading = null;
public LabelWrapper _lblgoingplay = null;
/**
 * Polls every 100 ms through tmrCheckPlayer while a new episode loads.
 */
public static Timer _checkplayertimer = null;
public dateutils _dateutils = null;
public main _main = null;
public activator _activator = null;
public starter _starter = null;
public fullscreen _fullscreen = null;
public musicplayer _musicplayer = null;
public b4xcollections _b4xcollections = null;
public b4xpages _b4xpages = null;
public httputils2service _httputils2service = null;
public xuiviewsutils _xuiviewsutils = null;
/**
 * Handles activity_create. It sizes the window to the real screen, loads the FullMovie layout,
 * stretches the controls to its width, moves the player output here, fills the episode list and
 * initialises the timers.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
JavaObject _jo = null;
LayoutValues _lv = null;
ColorDrawable _gd = null;
ColorDrawable _gd1 = null;
PanelWrapper _p1 = null;
LabelWrapper _lbl = null;
int _i = 0;
// Without ready pages there is no main page to borrow the player and collection from, so main is
// started and this screen finished.
if (!b4xpages._ispagesready(mostCurrent.activityBA)) { 
Common.StartActivity(processBA,main.getObject());
mostCurrent._activity.Finish();
return "";
 };
mostCurrent._mainpage = b4xpages._getmainpage(mostCurrent.activityBA);
_layoutscale = mostCurrent._mainpage._scale;
_fontscale = mostCurrent._mainpage._fontscale;
mostCurrent._player = mostCurrent._mainpage._movieplayer;
// The cutout mode field exists only on API 28 and above.
if (Phone.getSdkVersion()>=Build.VERSION_CODES.P) { 
_jo = new JavaObject();
_jo.InitializeContext(processBA);
// In the short-edges cutout mode, video may extend into a display cutout on the short edges.
_jo.RunMethodJO("getWindow",(Object[])(Common.Null)).RunMethodJO("getAttributes",(Object[])(Common.Null)).SetField("layoutInDisplayCutoutMode",(Object)(WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES));
 };
_getrealscreenvalues();
// Called with true so the system UI flags are applied about 300 ms after creation, without waiting
// for a focus change.
_activity_windowfocuschanged(true);
// The real display size includes areas covered by system bars, so the activity view is stretched
// over the whole display.
_lv = _getrealscreenvalues();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.getObject());
// setBottom and setRight resize the view's frame at once, and setHeight and setWidth set its
// layout size as well.
_jo.RunMethod("setBottom",new Object[]{(Object)(_lv.Height)});
_jo.RunMethod("setRight",new Object[]{(Object)(_lv.Width)});
mostCurrent._activity.setHeight(_lv.Height);
mostCurrent._activity.setWidth(_lv.Width);
// callsub has to be initialised before _lblepisodelist_click uses it for the delayed jump.
mostCurrent._callsub._initialize(processBA);
// Loading FullMovie fills the view fields named in the layout, such as the panels and labels read
// below.
mostCurrent._activity.LoadLayout("FullMovie",mostCurrent.activityBA);
mostCurrent._movplayerview.setWidth(mostCurrent._pnlfullscreen.getWidth());
mostCurrent._movplayerview.setHeight(mostCurrent._pnlfullscreen.getHeight());
// FIT keeps the whole frame visible; the built-in controller is off because the control panel here
// provides the controls.
mostCurrent._movplayerview.setResizeMode("FIT");
mostCurrent._movplayerview.setUseController(false);
_configuresubtitlestyle();
mostCurrent._pnlplayerctrl.setWidth(mostCurrent._pnlfullscreen.getWidth());
mostCurrent._pnlepisodelist.setWidth(mostCurrent._pnlplayerctrl.getWidth());
// The list's base moves to x 0 at full panel width, keeping its top and height, and the resize
// lays its items out for the new width.
mostCurrent._clvepisodelist._getbase().SetLayoutAnimated((int) (0),(int) (0),mostCurrent._clvepisodelist._getbase().getTop(),mostCurrent._pnlepisodelist.getWidth(),mostCurrent._clvepisodelist._getbase().getHeight());
mostCurrent._clvepisodelist._base_resize(mostCurrent._pnlepisodelist.getWidth(),mostCurrent._clvepisodelist._getbase().getHeight());
// Equal margins on both sides: width = panel width - 2 × left, e.g. a 1920 panel with left 40
// gives 1840.
mostCurrent._lbltotalepisode.setWidth((int) (mostCurrent._pnlplayerctrl.getWidth()-mostCurrent._lbltotalepisode.getLeft()*2));
// These right-align labels with the same margin as their left-side partner: left = panel width -
// own width - partner's left, e.g. 1920 - 200 - 40 = 1680.
mostCurrent._lblepisodelist.setLeft((int) (mostCurrent._pnlplayerctrl.getWidth()-mostCurrent._lblepisodelist.getWidth()-mostCurrent._lblplayerbtn.getLeft()));
mostCurrent._lblplayerend.setLeft((int) (mostCurrent._pnlplayerctrl.getWidth()-mostCurrent._lblplayerend.getWidth()-mostCurrent._lblplayerstart.getLeft()));
mostCurrent._lblplayerclock.setLeft((int) (mostCurrent._pnlplayerctrl.getWidth()-mostCurrent._lblplayerclock.getWidth()-mostCurrent._lblplayerstart.getLeft()));
// The seek track gets equal margins: panel width minus twice the seek panel's left.
mostCurrent._movprogress._setseekwidth((int) (mostCurrent._pnlplayerctrl.getWidth()-mostCurrent._movprogress._seekpanel.getLeft()*2));
// The player output moves from the main page's view to this view; activity_pause moves it back.
_switchplayerview(true);
mostCurrent._currentcollection = mostCurrent._mainpage._currentcollection;
// Records the episode now shown so _tmrmoviepos_tick can detect a later change.
_selectedepisode = mostCurrent._currentcollection.CurEpisode;
// The episode picker is built only for more than one episode; shown numbers are index + 1, so
// index 0 appears as 1.
if (mostCurrent._currentcollection.Episodes.getSize()>1) { 
mostCurrent._lblplayerchname.setText(BA.ObjectToCharSequence(mostCurrent._currentcollection.Name+" 第"+BA.NumberToString(mostCurrent._currentcollection.CurEpisode+1)+"集"));
mostCurrent._lbltotalepisode.setText(BA.ObjectToCharSequence("选集 (共"+BA.NumberToString(mostCurrent._currentcollection.Episodes.getSize())+"集)"));
mostCurrent._clvepisodelist._clear();
_gd = new ColorDrawable();
_gd1 = new ColorDrawable();
// Rounded backgrounds whose corner radius is 5 times the layout scale.
_gd.Initialize((int) (0x80ffffff),(int) (_layoutscale*5.0f));
_gd1.Initialize((int) (0x80ffffff),(int) (_layoutscale*5.0f));
{
final int step27 = 1;
final int limit27 = (int) (mostCurrent._currentcollection.Episodes.getSize()-1);
_i = (int) (0) ;
// One square cell per episode, indexes 0 to size - 1; each side equals the list's height, and the
// value stored with a cell is its index, which _clvepisodelist_itemclick reads.
for (;(step27 > 0 && _i <= limit27) || (step27 < 0 && _i >= limit27) ;_i = ((int)(0 + _i + step27))  ) {
_p1 = new PanelWrapper();
_p1.Initialize(mostCurrent.activityBA,"");
_p1.setWidth(mostCurrent._clvepisodelist._asview().getHeight());
_p1.setColor(Colors.Transparent);
_lbl = new LabelWrapper();
_lbl.Initialize(mostCurrent.activityBA,"");
_lbl.setTextSize((float) (32*_fontscale));
// The current episode gets a different text colour from the rest.
if (_i==mostCurrent._currentcollection.CurEpisode) { 
_lbl.setBackground(_gd.getObject());
_lbl.setTextColor((int) (0xffd2691e));
 }else {
_lbl.setBackground(_gd1.getObject());
_lbl.setTextColor((int) (0xff202020));
 };
_lbl.setGravity(Bit.Or(Gravity.CENTER_HORIZONTAL,Gravity.CENTER_VERTICAL));
_lbl.setText(BA.ObjectToCharSequence(_i+1));
// The label fills the whole square cell.
_p1.AddView((android.view.View)(_lbl.getObject()),(int) (0),(int) (0),_p1.getWidth(),_p1.getWidth());
mostCurrent._clvepisodelist._add((B4XViewWrapper) AbsObjectWrapper.ConvertToWrapper(new B4XViewWrapper(), _p1.getObject()),_i);
 }
};
 }else {
mostCurrent._lblplayerchname.setText(BA.ObjectToCharSequence(mostCurrent._currentcollection.Name));
 };
// Start shows the position and end shows the duration, both formatted by the main page's
// _formatduration, which also receives the duration.
mostCurrent._lblplayerstart.setText(BA.ObjectToCharSequence(mostCurrent._mainpage._formatduration(mostCurrent._player.getPosition(),mostCurrent._player.getDuration())));
mostCurrent._lblplayerend.setText(BA.ObjectToCharSequence(mostCurrent._mainpage._formatduration(mostCurrent._player.getDuration(),mostCurrent._player.getDuration())));
// The timers are only initialised here, not enabled; activity_resume enables them. The event names
// lead to _tmrplayerctrl_tick, _tmrmoviepos_tick and _tmrcheckplayer_tick.
_playerctrltimer.Initialize(processBA,"tmrPlayerCtrl",(long) (6000));
_movieposformattimer.Initialize(processBA,"tmrMoviePos",(long) (500));
_checkplayertimer.Initialize(processBA,"tmrCheckPlayer",(long) (100));
return "";
}
/**
 * Back closes an open episode list and consumes the key; any other case returns false, which lets
 * Back finish the activity through HandleKeyDelayed.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==KeyCodes.KEYCODE_BACK) { 
if (mostCurrent._pnlepisodelist.getVisible()) { 
mostCurrent._pnlepisodelist.setVisible(false);
return true;
 };
 };
return false;
}
/**
 * Stops the timers and orientation listening, mirrors the button glyph and control visibility onto
 * the main page, and hands the player output back to the main page's view.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_movieposformattimer.setEnabled(false);
if (mostCurrent._mainpage._orientationenabled) { 
mostCurrent._orientation.StopListening(processBA);};
_movieposformattimer.setEnabled(false);
_playerctrltimer.setEnabled(false);
_checkplayertimer.setEnabled(false);
// The main page's button gets the same glyph, so it shows the same play or pause state.
mostCurrent._mainpage._lblmoviebtn.setText(BA.ObjectToCharSequence(mostCurrent._lblplayerbtn.getText()));
if (mostCurrent._pnlplayerctrl.getVisible()) { 
mostCurrent._mainpage._pnlmoviectrl.setVisible(true);
mostCurrent._mainpage._playerctrltimeralt.setEnabled(true);
 };
_switchplayerview(false);
return "";
}
/**
 * Keeps the screen on, listens to orientation under the emad2 prefix, mirrors the main page's
 * control visibility and refreshes the position at once instead of after 500 ms.
 */
public static String  _activity_resume() throws Exception{
_setkeepscreenon(true);
if (mostCurrent._mainpage._orientationenabled) { 
mostCurrent._orientation.StartListening(processBA,"emad2");};
if (mostCurrent._mainpage._pnlmoviectrl.getVisible()) { 
mostCurrent._pnlplayerctrl.setVisible(true);
_playerctrltimer.setEnabled(true);
 }else {
mostCurrent._pnlplayerctrl.setVisible(false);
 };
_movieposformattimer.setEnabled(true);
_tmrmoviepos_tick();
return "";
}
/**
 * Starts the resumable sub, which returns at its first Sleep and finishes on a later message.
 */
public static void  _activity_windowfocuschanged(boolean _hasfocus) throws Exception{
ResumableSub_Activity_WindowFocusChanged rsub = new ResumableSub_Activity_WindowFocusChanged(null,_hasfocus);
rsub.resume(processBA, null);
}
/**
 * State 1 branches on the focus flag; state 6 wraps the activity view and sleeps 300 ms; state 11
 * then sets the system UI flags. An exception in states 6 to 11 goes to state 8, which logs and
 * ends; losing focus goes straight to state 10 and does nothing.
 */
public static class ResumableSub_Activity_WindowFocusChanged extends BA.ResumableSub {
public ResumableSub_Activity_WindowFocusChanged(moviefullscreen parent,boolean _hasfocus) {
this.parent = parent;
this._hasfocus = _hasfocus;
}
moviefullscreen parent;
boolean _hasfocus;
JavaObject _jo = null;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    // Runs states until one returns; a catchState of 0 lets exceptions propagate.
    while (true) {
        try {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
break;

case 1:
this.state = 10;
if (_hasfocus) { 
this.state = 3;
}
break;

case 3:
this.state = 4;
break;

case 4:
this.state = 9;
this.catchState = 8;
this.state = 6;
break;

case 6:
this.state = 9;
this.catchState = 8;
_jo = new JavaObject();
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._activity.getObject());
// Sleep resumes the sub in state 11 after 300 ms; returning here gives the UI thread back.
Common.Sleep(processBA,this,(int) (300));
this.state = 11;
return;
case 11:
this.state = 9;
_jo.RunMethod("setSystemUiVisibility",new Object[]{(Object)(5894)});
break;

case 8:
this.state = 9;
this.catchState = 0;
Common.LogImpl("317760263","error",0);
break;

case 9:
this.state = 10;
this.catchState = 0;
break;

case 10:
this.state = -1;
break;

            }
        } catch (Exception e) {
            if (this.catchState == 0)
                throw e;
            // A caught exception jumps to the catch state and is stored as the last exception.
            this.state = this.catchState;
            processBA.setLastException(e);
        }
    }
}
}
public static String  _tmrcheckplayer_tick() throws Exception{
// This tick polls every 100 ms until the main page sets _playerready. It then stops itself, removes the
// mask and restores the controls.
if (!mostCurrent._mainpage._playerready) { 
return "";};
_checkplayertimer.setEnabled(false);
mostCurrent._pnlplayermask.setColor(Colors.Transparent);
mostCurrent._lblgoingplay.setVisible(false);
mostCurrent._indiplayerloading._hide();
// The controls are refreshed for the new episode and the button set to the playing glyph before
// they are shown.
mostCurrent._lblplayerchname.setText(BA.ObjectToCharSequence(mostCurrent._currentcollection.Name+" 第"+BA.NumberToString(mostCurrent._currentcollection.CurEpisode+1)+"集"));
mostCurrent._lblplayerstart.setText(BA.ObjectToCharSequence(mostCurrent._mainpage._formatduration(mostCurrent._player.getPosition(),mostCurrent._player.getDuration())));
mostCurrent._lblplayerend.setText(BA.ObjectToCharSequence(mostCurrent._mainpage._formatduration(mostCurrent._player.getDuration(),mostCurrent._player.getDuration())));
mostCurrent._lblplayerbtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe034))));
mostCurrent._pnlplayerctrl.setVisible(true);
_playerctrltimer.setEnabled(true);
_movieposformattimer.setEnabled(true);
return "";
}
/**
 * Runs every 500 ms, and is also called directly from activity_resume and from taps on the mask.
 */
public static String  _tmrmoviepos_tick() throws Exception{
// Finishes the screen when playback reached the end and either auto-advance is off or this is the
// last episode. For example, with 5 episodes and CurEpisode 4, 4 >= 4, so the screen closes at the
// end.
if ((mostCurrent._mainpage._autoplaynextep==false || mostCurrent._currentcollection.CurEpisode>=mostCurrent._currentcollection.Episodes.getSize()-1) && mostCurrent._player.getPosition()>=mostCurrent._player.getDuration()) { 
mostCurrent._activity.Finish();
 };
// CurEpisode can be advanced elsewhere while this screen is open, for example by auto-advance. A
// mismatch with _selectedepisode while _playerready is false means a new episode is loading. The mask
// and loading text are then shown, and the 100 ms check timer takes over until playback starts.
if (mostCurrent._currentcollection.CurEpisode!=_selectedepisode && mostCurrent._mainpage._playerready==false) { 
_selectedepisode = mostCurrent._currentcollection.CurEpisode;
mostCurrent._pnlplayerctrl.setVisible(false);
mostCurrent._pnlepisodelist.setVisible(false);
mostCurrent._pnlplayermask.setColor(Colors.Black);
mostCurrent._lblgoingplay.setText(BA.ObjectToCharSequence("即将播放"+"  "+mostCurrent._currentcollection.Name+" 第"+BA.NumberToString(mostCurrent._currentcollection.CurEpisode+1)+"集"));
mostCurrent._lblgoingplay.setVisible(true);
mostCurrent._indiplayerloading._show();
_checkplayertimer.setEnabled(true);
 }else {
mostCurrent._lblplayerstart.setText(BA.ObjectToCharSequence(mostCurrent._mainpage._formatduration(mostCurrent._player.getPosition(),mostCurrent._player.getDuration())));
// The progress bar runs from 0 to 500: position ÷ duration × 500, e.g. 30 min of 120 gives 125.
mostCurrent._movprogress._setseekvalue((int) ((mostCurrent._player.getPosition()/(double)mostCurrent._player.getDuration())*500));
// The clock shows the current hour and minute, each padded to two digits, e.g. 09:05.
mostCurrent._lblplayerclock.setText(BA.ObjectToCharSequence(Common.SmartStringFormatter("2.0",(Object)(DateTime.GetHour(DateTime.getNow())))+":"+Common.SmartStringFormatter("2.0",(Object)(DateTime.GetMinute(DateTime.getNow())))));
 };
return "";
}
/**
 * While the episode list is open it returns and keeps the timer running; otherwise it hides the
 * controls and stops itself.
 */
public static String  _tmrplayerctrl_tick() throws Exception{
if (mostCurrent._pnlepisodelist.getVisible()) { 
return "";};
_playerctrltimer.setEnabled(false);
mostCurrent._pnlplayerctrl.setVisible(false);
return "";
}
/**
 * Called later through _callsubdelayed with the list and an index, which is converted from Object
 * before the jump.
 */
public static String  _clv_jumpto(Object[] _parametersclv) throws Exception{
customlistview _clv = null;
_clv = (customlistview)(_parametersclv[(int) (0)]);
_clv._jumptoitem((int) (BA.ObjectToNumber(_parametersclv[(int) (1)])));
return "";
}
/**
 * Switches to the episode stored as the cell's value: pauses, sets that episode with position 0,
 * masks the view and starts the main page's and this screen's playback.
 */
public static String  _clvepisodelist_itemclick(int _index,Object _value) throws Exception{
mostCurrent._player.Pause();
_selectedepisode = (int) (BA.ObjectToNumber(_value));
mostCurrent._currentcollection.CurEpisode = (int) (BA.ObjectToNumber(_value));
mostCurrent._currentcollection.CurPos = 0;
mostCurrent._pnlplayerctrl.setVisible(false);
mostCurrent._pnlepisodelist.setVisible(false);
mostCurrent._pnlplayermask.setColor(Colors.Black);
mostCurrent._lblgoingplay.setText(BA.ObjectToCharSequence("即将播放"+"  "+mostCurrent._currentcollection.Name+" 第"+BA.NumberToString(mostCurrent._currentcollection.CurEpisode+1)+"集"));
mostCurrent._lblgoingplay.setVisible(true);
mostCurrent._indiplayerloading._show();
// _playerready is cleared before playback starts so the check timer keeps the mask up until the main
// page reports that the new episode is playing.
mostCurrent._mainpage._playerready = false;
mostCurrent._mainpage._playmovie();
// _startplaymovie returns at its first wait and goes on later, so the check timer is enabled right
// after it.
_startplaymovie();
_checkplayertimer.setEnabled(true);
return "";
}
public static void  _complete(String _clrm3u8) throws Exception{
}
/**
 * Orientation handler under the emad2 prefix: with |z| below 25 and |y| between 50 and 120 it
 * closes the screen like the return button. For example y 90, z 10 closes, while y 30 does not.
 */
public static String  _emad2_orientationchanged(float _x,float _y,float _z) throws Exception{
if (Common.Abs(_z)<25 && Common.Abs(_y)>50 && Common.Abs(_y)<120) { 
_lblplayerret_click();
 };
return "";
}
/**
 * Asks the default display for its real size through reflection into a Point, so the values
 * include areas covered by system bars.
 */
public static LayoutValues  _getrealscreenvalues() throws Exception{
LayoutValues _v = null;
JavaObject _jo = null;
JavaObject _wm = null;
JavaObject _display = null;
JavaObject _jp = null;
_v = new LayoutValues();
_jo = new JavaObject();
_jo.InitializeContext(processBA);
_wm = _jo.RunMethodJO("getSystemService",new Object[]{(Object)("window")});
_display = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _wm.RunMethod("getDefaultDisplay",(Object[])(Common.Null)));
_jp = new JavaObject();
_jp.InitializeNewInstance("android.graphics.Point",(Object[])(Common.Null));
_display.RunMethod("getRealSize",new Object[]{(Object)(_jp.getObject())});
_v.Width = (int) (BA.ObjectToNumber(_jp.GetField("x")));
_v.Height = (int) (BA.ObjectToNumber(_jp.GetField("y")));
// Scale is the pixels for 100 dip divided by 100, e.g. on a density 3 screen 300 / 100 = 3.0.
_v.Scale = (float) (Common.DipToCurrent(100)/100.0);
return _v;
}
/**
 * Runs on the globals event before activity_create, giving each per-instance field a fresh
 * wrapper; LoadLayout and activity_create then replace most of them.
 */
public static String  _globals() throws Exception{
mostCurrent._byteconverter = new ByteConverter();
mostCurrent._messagedigest = new CipherWrapper.MessageDigestWrapper();
mostCurrent._stringutils = new StringUtils();
mostCurrent._player = new SimpleExoPlayerWrapper();
_layoutscale = 0f;
_fontscale = 0f;
mostCurrent._callsub = new callsubutils();
mostCurrent._mainpage = new b4xmainpage();
mostCurrent._movplayerview = new SimpleExoPlayerViewWrapper();
mostCurrent._orientation = new Phone.PhoneOrientation();
mostCurrent._pnlfullscreen = new PanelWrapper();
mostCurrent._pnlplayerctrl = new PanelWrapper();
mostCurrent._lblplayerbtn = new LabelWrapper();
mostCurrent._movprogress = new b4xseekbarnew();
mostCurrent._lblplayerstart = new LabelWrapper();
mostCurrent._lblplayerend = new LabelWrapper();
mostCurrent._lblplayerchname = new LabelWrapper();
mostCurrent._lblplayerclock = new LabelWrapper();
mostCurrent._currentcollection = new b4xmainpage._onecollection();
_selectedepisode = 0;
mostCurrent._lblepisodelist = new LabelWrapper();
mostCurrent._lbltotalepisode = new LabelWrapper();
mostCurrent._clvepisodelist = new customlistview();
mostCurrent._pnlepisodelist = new PanelWrapper();
mostCurrent._pnlplayermask = new PanelWrapper();
mostCurrent._indiplayerloading = new b4xloadingindicator();
mostCurrent._lblgoingplay = new LabelWrapper();
return "";
}
/**
 * Opens the episode list and re-colours each cell so only the current episode is highlighted, then
 * scrolls after 250 ms; a collection of one episode shows a toast instead.
 */
public static String  _lblepisodelist_click() throws Exception{
ColorDrawable _gd = null;
ColorDrawable _gd1 = null;
PanelWrapper _p1 = null;
LabelWrapper _lbl = null;
int _i = 0;
if (mostCurrent._currentcollection.Episodes.getSize()<=1) { 
Common.ToastMessageShow(BA.ObjectToCharSequence("本片只有一集"),false);
return "";
 };
mostCurrent._pnlepisodelist.setVisible(true);
_gd = new ColorDrawable();
_gd1 = new ColorDrawable();
_gd.Initialize((int) (0x80ffffff),(int) (_layoutscale*5.0f));
_gd1.Initialize((int) (0x80ffffff),(int) (_layoutscale*5.0f));
{
final int step9 = 1;
final int limit9 = (int) (mostCurrent._clvepisodelist._getsize()-1);
_i = (int) (0) ;
for (;(step9 > 0 && _i <= limit9) || (step9 < 0 && _i >= limit9) ;_i = ((int)(0 + _i + step9))  ) {
_p1 = (PanelWrapper) AbsObjectWrapper.ConvertToWrapper(new PanelWrapper(), (ViewGroup)(mostCurrent._clvepisodelist._getpanel(_i).getObject()));
// Each cell panel holds its label as child 0, as built in activity_create.
_lbl = (LabelWrapper) AbsObjectWrapper.ConvertToWrapper(new LabelWrapper(), (TextView)(_p1.GetView((int) (0)).getObject()));
if (_i==mostCurrent._currentcollection.CurEpisode) { 
_lbl.setBackground(_gd.getObject());
_lbl.setTextColor((int) (0xffd2691e));
 }else {
_lbl.setBackground(_gd1.getObject());
_lbl.setTextColor((int) (0xff202020));
 };
 }
};
// Jumps to two items before the current one; for indexes 0 and 1 it jumps to the current item. For
// example, CurEpisode 7 jumps to 5.
if (mostCurrent._currentcollection.CurEpisode>=2) { 
mostCurrent._callsub._callsubdelayed(getObject(),"clv_JumpTo",(int) (250),new Object[]{(Object)(mostCurrent._clvepisodelist),(Object)(mostCurrent._currentcollection.CurEpisode-2)});
 }else {
mostCurrent._callsub._callsubdelayed(getObject(),"clv_JumpTo",(int) (250),new Object[]{(Object)(mostCurrent._clvepisodelist),(Object)(mostCurrent._currentcollection.CurEpisode)});
 };
return "";
}
/**
 * Toggles playback; while paused the auto-hide timer stops so the controls stay visible, and it
 * restarts on play.
 */
public static String  _lblplayerbtn_click() throws Exception{
if (mostCurrent._player.getIsPlaying()) { 
mostCurrent._player.Pause();
mostCurrent._lblplayerbtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe037))));
_playerctrltimer.setEnabled(false);
 }else {
mostCurrent._player.Play();
mostCurrent._lblplayerbtn.setText(BA.ObjectToCharSequence(Character.valueOf(Common.Chr(0xe034))));
_playerctrltimer.setEnabled(true);
 };
return "";
}
public static String  _lblplayerret_click() throws Exception{
mostCurrent._activity.Finish();
return "";
}
/**
 * The 0 to 500 seek value maps back to a position: duration × value ÷ 500, e.g. 250 of a 120 min
 * film seeks to 60 min. Auto-hide is stopped during the seek and then restarted.
 */
public static String  _movprogress_valuechanged(int _value) throws Exception{
_playerctrltimer.setEnabled(false);
mostCurrent._player.setPosition((int) (mostCurrent._player.getDuration()*(_value/(double)500)));
mostCurrent._lblplayerstart.setText(BA.ObjectToCharSequence(mostCurrent._mainpage._formatduration(mostCurrent._player.getPosition(),mostCurrent._player.getDuration())));
mostCurrent._player.Play();
_playerctrltimer.setEnabled(true);
return "";
}
/**
 * Starts the stream selection sub, which returns at its first wait.
 */
public static void  _startplaymovie() throws Exception{
ResumableSub_StartPlayMovie rsub = new ResumableSub_StartPlayMovie(null);
rsub.resume(processBA, null);
}
/**
 * Picks a stream for CurEpisode: the first stream's URL, replaced by the first line coded hmr.
 * Non-hmr lines are prepared and played directly. hmr lines go through the main page's alternative
 * cleaner, then its regular one if the first result is empty, and play from localhost.
 */
public static class ResumableSub_StartPlayMovie extends BA.ResumableSub {
public ResumableSub_StartPlayMovie(moviefullscreen parent) {
this.parent = parent;
}
moviefullscreen parent;
/**
 * Loop bounds over the streams, kept as fields because the loop spans several states.
 */
int limit4;
int step4;
String _url = "";
String _lc = "";
b4xmainpage._oneepisode _oe = null;
int _i = 0;
b4xmainpage._onestream _os = null;
String _clrm3u8 = "";

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
_url = "";
_lc = "";
// Reads the episode at CurEpisode, which the caller set beforehand.
_oe = (b4xmainpage._oneepisode)(mostCurrent._currentcollection.Episodes.Get(mostCurrent._currentcollection.CurEpisode));
break;

case 1:
this.state = 11;
this.step4 = 1;
this.limit4 = (int) (_oe.Streams.getSize()-1);
_i = (int) (0) ;
this.state = 31;
break;

case 3:
this.state = 4;
_os = (b4xmainpage._onestream)(_oe.Streams.Get(_i));
break;

case 4:
this.state = 7;
// Only the first stream fills _url, as a fallback if no hmr line is found.
if ((_url).equals("")) { 
this.state = 6;
}
break;

case 6:
this.state = 7;
_lc = _os.LineCode;
_url = _os.Url;
break;

case 7:
this.state = 10;
if ((_os.LineCode).equals("hmr")) { 
this.state = 9;
}
break;

case 9:
this.state = 10;
_lc = _os.LineCode;
_url = _os.Url;
// leave the stream loop
this.state = 11;
break;

case 10:
this.state = 32;
break;

case 11:
this.state = 14;
// With no stream URL found, a toast is shown and the sub ends.
if ((_url).equals("")) { 
this.state = 13;
}
break;

case 13:
this.state = 14;
Common.ToastMessageShow(BA.ObjectToCharSequence("没有可播放线路，请选择其他视频。"),false);
return;

case 14:
this.state = 23;
if (!(_lc).equals("hmr")) { 
this.state = 16;
}
break;

case 16:
this.state = 17;
// Direct lines show a long toast, reset the progress bar to 0 and stop auto-hide before preparing.
Common.ToastMessageShow(BA.ObjectToCharSequence("视频中广告与本应用无关，请勿相信，以免受骗。"),true);
mostCurrent._movprogress._setseekvalue((int) (0));
_playerctrltimer.setEnabled(false);
break;

case 17:
this.state = 22;
// URLs containing .m3u8 are prepared as HLS, any other as a plain URI source.
if (_url.contains(".m3u8")) { 
this.state = 19;
}else {
this.state = 21;
}
break;

case 19:
this.state = 22;
mostCurrent._player.Prepare(mostCurrent._player.CreateHLSSource(_url));
break;

case 21:
this.state = 22;
mostCurrent._player.Prepare(mostCurrent._player.CreateUriSource(_url));
break;

case 22:
this.state = 23;
mostCurrent._player.Play();
// Direct lines end here after Play; the cleaning states below run only for hmr lines.
return;

case 23:
this.state = 24;
// Waits for the alternative cleaner's complete event; state 33 stores its first result in
// _clrm3u8.
Common.WaitFor("complete", processBA, this, mostCurrent._mainpage._startadcleaneralt(_url));
this.state = 33;
return;

case 24:
this.state = 27;
// An empty result from the alternative cleaner falls back to the regular cleaner.
if ((_clrm3u8).equals("")) { 
this.state = 26;
}
break;

case 26:
this.state = 27;
Common.WaitFor("complete", processBA, this, mostCurrent._mainpage._startadcleaner(_url));
this.state = 34;
return;

case 27:
this.state = 30;
// If both cleaners return empty, a message box is shown and nothing is played.
if ((_clrm3u8).equals("")) { 
this.state = 29;
}
break;

case 29:
this.state = 30;
Common.MsgboxAsync(BA.ObjectToCharSequence("当前视频线路暂不可用，请稍后再试。"),BA.ObjectToCharSequence(""),processBA);
return;

case 30:
this.state = -1;
// The cleaned result is stored on the main page before the local address is prepared.
mostCurrent._mainpage._currentm3u8 = _clrm3u8;
_playerctrltimer.setEnabled(false);
// The cleaned playlist is played from a local address built from the main page's _serverport,
// not from the stream's own URL.
_url = "http://localhost:"+BA.NumberToString(mostCurrent._mainpage._serverport)+"/movie/asdf1234.m3u8";
mostCurrent._player.Prepare(mostCurrent._player.CreateHLSSource(_url));
mostCurrent._player.Play();
break;

case 31:
this.state = 11;
// Loop test: state 3 handles stream _i while _i ≤ size - 1, otherwise selection goes on in state
// 11.
if ((this.step4 > 0 && _i <= this.limit4) || (this.step4 < 0 && _i >= this.limit4)) {
this.state = 3;
}
break;

case 32:
this.state = 31;
_i = ((int)(0 + _i + this.step4));
break;

case 33:
this.state = 24;
// WaitFor resumes with the event's arguments; the first one is the cleaner's result.
_clrm3u8 = (String) result[0];
break;

case 34:
this.state = 27;
_clrm3u8 = (String) result[0];
break;

            }
        }
    }
}
/**
 * A tap on the controls closes an open episode list, otherwise hides the controls at once through
 * the auto-hide tick.
 */
public static String  _pnlplayerctrl_click() throws Exception{
if (mostCurrent._pnlepisodelist.getVisible()) { 
mostCurrent._pnlepisodelist.setVisible(false);
 }else {
_tmrplayerctrl_tick();
 };
return "";
}
public static String  _pnlplayermask_click() throws Exception{
// Taps on the mask are ignored while an episode is loading, that is while _playerready is false.
if (!mostCurrent._mainpage._playerready) { 
return "";};
// A tap on the video shows the controls, restarts the 6 s auto-hide and refreshes the position at
// once.
mostCurrent._pnlplayerctrl.setVisible(true);
_playerctrltimer.setEnabled(true);
_tmrmoviepos_tick();
return "";
}
/**
 * Creates the three timers; activity_create later gives them their events and intervals.
 */
public static String  _process_globals() throws Exception{
_movieposformattimer = new Timer();
_playerctrltimer = new Timer();
_checkplayertimer = new Timer();
return "";
}
/**
 * Reaches the player view's subtitle view by reflection and sets its text size, position and
 * caption style.
 */
public static String  _configuresubtitlestyle() throws Exception{
JavaObject _jo = null;
JavaObject _subtitleview = null;
JavaObject _captionstyle = null;
_jo = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._movplayerview.getObject());
_subtitleview = (JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), _jo.RunMethod("getSubtitleView",(Object[])(Common.Null)));
// A bottom padding fraction of 0.5 places captions halfway up the view.
_subtitleview.RunMethod("setFixedTextSize",new Object[]{(Object)(TypedValue.COMPLEX_UNIT_SP),(Object)(48*_fontscale)});
_subtitleview.RunMethod("setBottomPaddingFraction",new Object[]{(Object)(0.5f)});
_captionstyle = new JavaObject();
// White text on transparent background and window, with an outline drawn in black.
_captionstyle.InitializeNewInstance("androidx.media3.ui.CaptionStyleCompat",new Object[]{(Object)(Colors.White),(Object)(Colors.Transparent),(Object)(Colors.Transparent),(Object)(CaptionStyleCompat.EDGE_TYPE_OUTLINE),(Object)(Colors.Black),(Object)(TypefaceWrapper.DEFAULT)});
_subtitleview.RunMethod("setStyle",new Object[]{(Object)(_captionstyle.getObject())});
return "";
}
/**
 * Moves the one shared player between the main page's view and this screen's view with the static
 * PlayerView.switchTargetView, passing the player, the old view and the new view. The player is
 * read from the wrapper's player field.
 */
public static String  _switchplayerview(boolean _tofullscreen) throws Exception{
JavaObject _jo = null;
Object _player1 = null;
_jo = new JavaObject();
_player1 = ((JavaObject) AbsObjectWrapper.ConvertToWrapper(new JavaObject(), mostCurrent._mainpage._movieplayer)).GetField("player");
_jo.InitializeStatic("androidx.media3.ui.PlayerView");
if (_tofullscreen) { 
_jo.RunMethod("switchTargetView",new Object[]{_player1,(mostCurrent._mainpage._movplayerview.getObject()),(mostCurrent._movplayerview.getObject())});
 }else {
_jo.RunMethod("switchTargetView",new Object[]{_player1,(mostCurrent._movplayerview.getObject()),(mostCurrent._mainpage._movplayerview.getObject())});
 };
return "";
}
/**
 * Sets or clears FLAG_KEEP_SCREEN_ON on this activity's window through reflection; activity_resume
 * calls it with true.
 */
public static String  _setkeepscreenon(boolean _on) throws Exception{
Reflection _ref = null;
_ref = new Reflection();
_ref.Target = _ref.GetActivity(processBA);
_ref.Target = _ref.RunMethod("getWindow");
if (_on) { 
_ref.RunMethod2("addFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 }else {
_ref.RunMethod2("clearFlags",BA.NumberToString(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON),"java.lang.int");
 };
return "";
}
}
