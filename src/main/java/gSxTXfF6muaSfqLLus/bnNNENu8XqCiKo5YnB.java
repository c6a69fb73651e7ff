package gSxTXfF6muaSfqLLus;

import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import org.apache.cordova.CordovaWebView;
import org.apache.cordova.engine.SystemWebViewEngine;

// Managed half of pelvevo.ErrorAwareWebViewClient: as the engine client, and a main frame that
// fails to load gives way to the ErrorUrl page.
public class bnNNENu8XqCiKo5YnB
	extends VL7KwNhCcKDRBEeL6x.BxLaTJVM3KsDtReLtL
{
	final SystemWebViewEngine engine;

	public bnNNENu8XqCiKo5YnB (SystemWebViewEngine engine)
	{
		super (engine);
		this.engine = engine;
	}

	public void onReceivedError (WebView view, WebResourceRequest request, WebResourceError error)
	{
		CordovaWebView webView = engine.getCordovaWebView ();
		String errorUrl = webView.getPreferences ().getString ("ErrorUrl", null);
		if (request.isForMainFrame () && !request.getUrl ().toString ().equals (errorUrl))
			webView.showWebPage (errorUrl, false, true, null);
	}
}
