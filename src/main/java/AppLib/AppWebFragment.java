/*
 * Builds the fragment's Cordova web view from the parsed config.xml and picks
 * pelvevo.ErrorAwareWebViewClient when an ErrorUrl preference is set, pelvanex.EngineWebViewClient
 * otherwise. It records the launch URL's folder and adds an AppWebPlugin made with the peer
 * fragment before loading that URL. isInStartFolder and handleAction serve that plugin, and
 * startFolder is null until onCreateView has run.
 */
package AppLib;

import android.app.Activity;
import android.os.Bundle;
import android.view.*;
import java.util.List;
import org.apache.cordova.*;
import org.apache.cordova.engine.*;
import org.json.*;

// Managed half of crc64eb04b082bc78eed2.AppWebFragment: shows the app's Cordova web view.
public class AppWebFragment
{
	String startFolder;

	crc64eb04b082bc78eed2.AppWebFragment peer ()
	{
		return (crc64eb04b082bc78eed2.AppWebFragment) mono.android.TypeManager.Counterpart (this);
	}

	public View onCreateView (LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		Activity activity = peer ().getActivity ();
		ConfigXmlParser config = new ConfigXmlParser ();
		config.parse (activity);
		CordovaPreferences preferences = config.getPreferences ();
		SystemWebView view = new SystemWebView (activity);
		SystemWebViewEngine engine = new SystemWebViewEngine (view, preferences);
		view.setWebViewClient (preferences.getString ("ErrorUrl", null) != null ? new pelvevo.ErrorAwareWebViewClient (engine) : new pelvanex.EngineWebViewClient (engine));
		String url = config.getLaunchUrl ();
		startFolder = url.substring (0, url.lastIndexOf ('/') + 1);
		List<PluginEntry> plugins = config.getPluginEntries ();
		// The plugin is added to the parsed entries before init, so the plugin manager starts with
		// it alongside the configured plugins.
		plugins.add (new PluginEntry ("AppWebPlugin", new obnolin.AppWebPlugin (peer ())));
		CordovaWebViewImpl webView = new CordovaWebViewImpl (engine);
		webView.init (new CordovaInterfaceImpl (activity), plugins, preferences);
		webView.loadUrl (url);
		return webView.getView ();
	}

	public boolean isInStartFolder (String url)
	{
		return url.startsWith (startFolder);
	}

	public String handleAction (String action, JSONArray args) throws JSONException
	{
		Activity activity = peer ().getActivity ();
		// A null answer means the action is unhandled, either because the activity declines it or
		// because it does not implement AppWebHandler.
		return activity instanceof AppWebHandler ? ((AppWebHandler) activity).onAction (action, args) : null;
	}
}
