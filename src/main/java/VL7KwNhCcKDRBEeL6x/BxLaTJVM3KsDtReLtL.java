package VL7KwNhCcKDRBEeL6x;

import android.net.http.SslError;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import org.apache.cordova.engine.SystemWebViewEngine;

// Managed half of pelvanex.EngineWebViewClient: cancels on SSL errors; the rest is Cordova's own handling.
public class BxLaTJVM3KsDtReLtL
{
	public BxLaTJVM3KsDtReLtL (SystemWebViewEngine engine)
	{
	}

	public void onReceivedSslError (WebView view, SslErrorHandler handler, SslError error)
	{
		handler.cancel ();
	}
}
