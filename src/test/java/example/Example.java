/*
 * Shows how the library is used: Host adds the fragment in onCreate and answers greet through
 * AppWebHandler, while run drives the WebView client and page script. exec plays the script side
 * of Cordova's prompt bridge and is shared with AppWebTest.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.*;
import crc64eb04b082bc78eed2.AppWebFragment;
import org.apache.cordova.engine.SystemWebView;
import org.json.*;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

// The library's start: a host activity shows the web screen; run () plays WebView and page script.
@RunWith (RobolectricTestRunner.class)
public class Example
{
	public static class Host extends Activity implements AppLib.AppWebHandler
	{
		public final AppWebFragment fragment = new AppWebFragment ();

		protected void onCreate (Bundle savedInstanceState)
		{
			super.onCreate (savedInstanceState);
			// commitNow adds the fragment at once, so its view exists when onCreate returns.
			getFragmentManager ().beginTransaction ().add (android.R.id.content, fragment).commitNow ();
		}

		public String onAction (String action, JSONArray args) throws JSONException
		{
			// greet needs at least one argument; an empty array makes getString throw
			// JSONException.
			return action.equals ("greet") ? "Hello, " + args.getString (0) : null;
		}
	}

	// Page script's exec (): opens the bridge, calls the plugin, returns the messages that come back.
	public static String exec (SystemWebView view, String action, String args)
	{
		JsPromptResult secret = new JsPromptResult (r -> {}), messages = new JsPromptResult (r -> {});
		// gap_init asks Cordova's bridge for the secret that every later prompt call must carry.
		view.getWebChromeClient ().onJsPrompt (view, view.getUrl (), "", "gap_init:0", secret);
		// The prompt message carries the JSON arguments, and the default text names secret,
		// service, action and callback id; the result holds the messages queued for page script.
		view.getWebChromeClient ().onJsPrompt (view, view.getUrl (), args, "gap:[" + secret.getStringResult () + ",\"AppWebPlugin\",\"" + action + "\",\"cb\"]", messages);
		return messages.getStringResult ();
	}

	@Test
	public void run ()
	{
		SystemWebView view = (SystemWebView) Robolectric.setupActivity (Host.class).fragment.getView ();
		WebViewClient client = shadowOf (view).getWebViewClient ();
		String url = view.getUrl ();
		// These two calls stand in for the page loading, which Robolectric's WebView does not do.
		client.onPageStarted (view, url, null);
		client.onPageFinished (view, url);
		System.out.println ("loaded " + url + " with " + client.getClass ().getName ());
		for (String next : new String[] { url.replace ("index", "next"), "https://example.org/" })
			System.out.println ("navigate to " + next + ": " + (client.shouldOverrideUrlLoading (view, next) ? "handed to another app" : "loads here"));
		System.out.println ("exec greet [\"Ann\"]: " + exec (view, "greet", "[\"Ann\"]"));
		System.out.println ("exec shout []: " + exec (view, "shout", "[]"));
	}
}
