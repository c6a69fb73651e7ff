/*
 * Robolectric tests that drive the fragment, its plugin and both WebView clients through a Cordova
 * web view hosted by Example.Host. They also check that a peer keeps its managed object alive only
 * until its references are cleared.
 */
package AppLib;

import static example.Example.exec;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.net.Uri;
import android.webkit.*;
import crc64eb04b082bc78eed2.AppWebFragment;
import example.Example;
import java.lang.ref.WeakReference;
import java.lang.reflect.Proxy;
import java.util.*;
import obnolin.AppWebPlugin;
import org.apache.cordova.*;
import org.apache.cordova.engine.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import pelvanex.EngineWebViewClient;
import pelvevo.ErrorAwareWebViewClient;

@RunWith (RobolectricTestRunner.class)
public class AppWebTest
{
	// The launch URL's folder, which the fragment records as its start folder.
	static final String FOLDER = "file:///android_asset/www/";
	static final String OTHER_SITE = "https://example.org/";
	// The reply exec gets whenever the plugin's execute returns false, whether the action is
	// unknown or no activity handles it.
	static final String INVALID = "22 F07 cb sInvalid action";

	static SystemWebView show ()
	{
		// setupActivity takes Host through onCreate, whose commitNow has already built the
		// fragment's view.
		return (SystemWebView) Robolectric.setupActivity (Example.Host.class).fragment.getView ();
	}

	static WebResourceRequest request (String url, boolean mainFrame)
	{
		// getUrl gives the parsed URL and every other method, isForMainFrame included, answers the
		// mainFrame flag, so only boolean methods may be called on this proxy.
		return (WebResourceRequest) Proxy.newProxyInstance (WebResourceRequest.class.getClassLoader (), new Class<?>[] { WebResourceRequest.class },
			(proxy, method, args) -> method.getName ().equals ("getUrl") ? Uri.parse (url) : mainFrame);
	}

	@Test
	public void fragmentLoadsTheLaunchUrlWithTheEngineClient ()
	{
		SystemWebView view = show ();
		assertEquals (FOLDER + "index.html", view.getUrl ());
		// No ErrorUrl preference is set here, so the fragment chose the engine client.
		assertEquals (EngineWebViewClient.class, shadowOf (view).getWebViewClient ().getClass ());
	}

	@Test
	public void scriptCallsGetTheActivitysAnswerOrInvalidAction ()
	{
		assertEquals ("18 S01 cb sHello, Ann", exec (show (), "greet", "[\"Ann\"]"));
		// Host returns null for anything but greet, so shout goes unhandled.
		assertEquals (INVALID, exec (show (), "shout", "[]"));
		AppWebFragment fragment = new AppWebFragment ();
		Robolectric.setupActivity (Activity.class).getFragmentManager ().beginTransaction ().add (android.R.id.content, fragment).commitNow ();
		// A plain Activity does not implement AppWebHandler, so even greet gets the invalid-action
		// reply.
		assertEquals (INVALID, exec ((SystemWebView) fragment.getView (), "greet", "[\"Ann\"]"));
	}

	@Test
	public void pluginAllowsTheStartFolderAndOpensOtherSitesOutside ()
	{
		CordovaPlugin plugin = show ().getCordovaWebView ().getPluginManager ().getPlugin ("AppWebPlugin");
		// next.html lies under the start folder, so navigation and requests are allowed, and it is
		// not opened externally.
		assertEquals (true, plugin.shouldAllowNavigation (FOLDER + "next.html"));
		assertEquals (true, plugin.shouldAllowRequest (FOLDER + "app.js"));
		assertNull (plugin.shouldOpenExternalUrl (FOLDER + "next.html"));
		assertEquals (true, plugin.shouldOpenExternalUrl (OTHER_SITE));
		assertNull (plugin.shouldAllowNavigation (OTHER_SITE));
		// other.js sits in android_asset but outside www/, so the plugin has no opinion.
		assertNull (plugin.shouldAllowRequest ("file:///android_asset/other.js"));
		// Outside the folder but not http or https, so it is not opened externally either.
		assertNull (plugin.shouldOpenExternalUrl ("file:///android_asset/other.html"));
	}

	@Test
	public void pluginMadeByClassNameHasNoOpinion () throws Exception
	{
		CordovaWebView webView = show ().getCordovaWebView ();
		// Made by class name, the plugin comes from the no-argument constructor and so has no
		// fragment.
		webView.getPluginManager ().addService ("ByName", AppWebPlugin.class.getName ());
		CordovaPlugin plugin = webView.getPluginManager ().getPlugin ("ByName");
		assertNull (plugin.shouldAllowNavigation (FOLDER + "next.html"));
		assertNull (plugin.shouldAllowRequest (FOLDER + "next.html"));
		assertNull (plugin.shouldOpenExternalUrl (OTHER_SITE));
		assertFalse (plugin.execute ("greet", "[\"Ann\"]", new CallbackContext ("cb", webView)));
	}

	@Test
	public void engineClientRunsCordovasHandlingAndCancelsSslErrors ()
	{
		SystemWebView view = show ();
		List<Object> messages = new ArrayList<> ();
		view.getCordovaWebView ().getPluginManager ().addService (new PluginEntry ("Probe", new CordovaPlugin () {
			// onMessage records each message id with its data, letting the test see that Cordova's
			// page-finished handling still runs.
			public Object onMessage (String id, Object data) { return messages.add (id + " " + data); }
		}));
		WebViewClient client = shadowOf (view).getWebViewClient ();
		assertFalse (client.shouldOverrideUrlLoading (view, FOLDER + "next.html"));
		// Navigation to the other site is refused here and handed to an outside activity, whose
		// intent carries that URL.
		assertTrue (client.shouldOverrideUrlLoading (view, request (OTHER_SITE, true)));
		assertEquals (OTHER_SITE, shadowOf ((Activity) view.getContext ()).getNextStartedActivity ().getDataString ());
		assertNull (client.shouldInterceptRequest (view, FOLDER + "app.js"));
		// Cordova answers a request the plugin does not allow with a response of its own, so
		// non-null means blocked.
		assertNotNull (client.shouldInterceptRequest (view, OTHER_SITE + "app.js"));
		client.onPageStarted (view, FOLDER + "next.html", null);
		client.onPageFinished (view, FOLDER + "next.html");
		assertTrue (messages.contains ("onPageFinished " + FOLDER + "next.html"));
		SslErrorHandler handler = new SslErrorHandler ();
		client.onReceivedSslError (view, handler, null);
		assertTrue (shadowOf (handler).wasCancelCalled ());
	}

	@Test
	public void errorAwareClientShowsTheErrorPageWhenTheMainFrameFails ()
	{
		SystemWebView view = show ();
		view.getCordovaWebView ().getPreferences ().set ("ErrorUrl", FOLDER + "error.html");
		// The client is made directly because the preference is set only after the view was built.
		ErrorAwareWebViewClient client = new ErrorAwareWebViewClient ((SystemWebViewEngine) view.getCordovaWebView ().getEngine ());
		client.onReceivedError (view, request (FOLDER + "missing.js", false), null);
		// Neither a subframe failure nor a failing error page itself replaces the page, which
		// keeps the error page from reloading itself.
		client.onReceivedError (view, request (FOLDER + "error.html", true), null);
		assertEquals (FOLDER + "index.html", view.getUrl ());
		client.onReceivedError (view, request (FOLDER + "missing.html", true), null);
		// A failed main-frame page is replaced by the ErrorUrl page.
		assertEquals (FOLDER + "error.html", view.getUrl ());
	}

	@Test
	public void referencesKeepTheManagedObjectUntilCleared ()
	{
		AppWebPlugin peer = new AppWebPlugin ();
		// The peer's constructor creates the managed object; the weak reference watches it without
		// keeping it alive.
		WeakReference<Object> managed = new WeakReference<> (mono.android.TypeManager.Counterpart (peer));
		System.gc ();
		// The peer's reference list is what holds the managed object here.
		assertNotNull (managed.get ());
		peer.monodroidClearReferences ();
		System.gc ();
		assertNull (managed.get ());
	}
}
