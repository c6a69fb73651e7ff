/*
 * Replaces the Cordova system web view client's handling of URL loading, SSL errors, page finish
 * and URL interception with calls into a managed object registered in the static block. None of
 * the overrides call the superclass, so the inherited Cordova behaviour for these events runs only
 * if managed code invokes it. The constructor hands the engine to both the superclass and the
 * managed counterpart.
 */
package pelvanex;

// Java peer of a managed web view client; every callback is forwarded to managed code.
public class EngineWebViewClient
	extends org.apache.cordova.engine.SystemWebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// The two shouldOverrideUrlLoading entries share a native name and differ only in JNI
		// signature, which is how each Java overload reaches its own managed handler.
		__md_methods = 
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_onReceivedSslError:(Landroid/webkit/WebView;Landroid/webkit/SslErrorHandler;Landroid/net/http/SslError;)V:GetOnReceivedSslError_Landroid_webkit_WebView_Landroid_webkit_SslErrorHandler_Landroid_net_http_SslError_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Ljava/lang/String;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		mono.android.Runtime.register ("VL7KwNhCcKDRBEeL6x.BxLaTJVM3KsDtReLtL, AppLib", EngineWebViewClient.class, __md_methods);
	}


	public EngineWebViewClient (org.apache.cordova.engine.SystemWebViewEngine engine)
	{
		super (engine);
		if (getClass () == EngineWebViewClient.class) {
			// The second argument names the managed parameter types, one for each element of the
			// argument array, which here holds only the engine.
			mono.android.TypeManager.Activate ("VL7KwNhCcKDRBEeL6x.BxLaTJVM3KsDtReLtL, AppLib", "Org.Apache.Cordova.Engine.SystemWebViewEngine, ExplorerLib", this, new java.lang.Object[] { engine });
		}
	}


	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldOverrideUrlLoading (view, url);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, java.lang.String url);


	public boolean shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request)
	{
		return n_shouldOverrideUrlLoading (view, request);
	}

	private native boolean n_shouldOverrideUrlLoading (android.webkit.WebView view, android.webkit.WebResourceRequest request);


	/**
	 * The handler is passed through untouched, so whether the load proceeds or is cancelled after
	 * the SSL error rests entirely with the managed side.
	 */
	public void onReceivedSslError (android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error)
	{
		n_onReceivedSslError (view, handler, error);
	}

	private native void n_onReceivedSslError (android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error);


	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	/**
	 * A null result from the managed side lets the WebView fetch the URL itself, while a non-null
	 * response is served in its place.
	 */
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldInterceptRequest (view, url);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, java.lang.String url);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		if (refList == null)
			refList = new java.util.ArrayList ();
		refList.add (obj);
	}

	public void monodroidClearReferences ()
	{
		if (refList != null)
			refList.clear ();
	}
}
