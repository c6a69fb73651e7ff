/*
 * Forwards seven web view client callbacks of the Cordova system engine to a managed object bound
 * in the static block: URL override in both forms, load and SSL errors, page start and finish, and
 * URL interception. Each Java override returns the native result directly without calling the
 * superclass. Cordova's own handling of these events is therefore skipped unless managed code
 * calls it.
 */
package pelvevo;

// Java peer of a managed web view client; every callback is forwarded to managed code.
public class ErrorAwareWebViewClient
	extends org.apache.cordova.engine.SystemWebViewClient
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Ljava/lang/String;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldOverrideUrlLoading:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;)Z:GetShouldOverrideUrlLoading_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Handler\n" +
			"n_onReceivedError:(Landroid/webkit/WebView;Landroid/webkit/WebResourceRequest;Landroid/webkit/WebResourceError;)V:GetOnReceivedError_Landroid_webkit_WebView_Landroid_webkit_WebResourceRequest_Landroid_webkit_WebResourceError_Handler\n" +
			"n_onReceivedSslError:(Landroid/webkit/WebView;Landroid/webkit/SslErrorHandler;Landroid/net/http/SslError;)V:GetOnReceivedSslError_Landroid_webkit_WebView_Landroid_webkit_SslErrorHandler_Landroid_net_http_SslError_Handler\n" +
			"n_onPageStarted:(Landroid/webkit/WebView;Ljava/lang/String;Landroid/graphics/Bitmap;)V:GetOnPageStarted_Landroid_webkit_WebView_Ljava_lang_String_Landroid_graphics_Bitmap_Handler\n" +
			"n_onPageFinished:(Landroid/webkit/WebView;Ljava/lang/String;)V:GetOnPageFinished_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"n_shouldInterceptRequest:(Landroid/webkit/WebView;Ljava/lang/String;)Landroid/webkit/WebResourceResponse;:GetShouldInterceptRequest_Landroid_webkit_WebView_Ljava_lang_String_Handler\n" +
			"";
		// Any exception thrown during this registration surfaces as a class initialization error,
		// after which the class cannot be instantiated.
		mono.android.Runtime.register ("gSxTXfF6muaSfqLLus.bnNNENu8XqCiKo5YnB, AppLib", ErrorAwareWebViewClient.class, __md_methods);
	}


	public ErrorAwareWebViewClient (org.apache.cordova.engine.SystemWebViewEngine engine)
	{
		super (engine);
		// The exact-class check means a subclass does not get this managed type activated for it
		// and must activate its own.
		if (getClass () == ErrorAwareWebViewClient.class) {
			mono.android.TypeManager.Activate ("gSxTXfF6muaSfqLLus.bnNNENu8XqCiKo5YnB, AppLib", "Org.Apache.Cordova.Engine.SystemWebViewEngine, ExplorerLib", this, new java.lang.Object[] { engine });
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
	 * This overload carries the failing request, so the managed side can tell a main-frame failure
	 * from a subresource failure, because the WebView reports both here.
	 */
	public void onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error)
	{
		n_onReceivedError (view, request, error);
	}

	private native void n_onReceivedError (android.webkit.WebView view, android.webkit.WebResourceRequest request, android.webkit.WebResourceError error);


	public void onReceivedSslError (android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error)
	{
		n_onReceivedSslError (view, handler, error);
	}

	private native void n_onReceivedSslError (android.webkit.WebView view, android.webkit.SslErrorHandler handler, android.net.http.SslError error);


	/**
	 * The favicon may be null when none is available, and it is forwarded as is.
	 */
	public void onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon)
	{
		n_onPageStarted (view, url, favicon);
	}

	private native void n_onPageStarted (android.webkit.WebView view, java.lang.String url, android.graphics.Bitmap favicon);


	public void onPageFinished (android.webkit.WebView view, java.lang.String url)
	{
		n_onPageFinished (view, url);
	}

	private native void n_onPageFinished (android.webkit.WebView view, java.lang.String url);


	/**
	 * Only the string-URL form of interception is overridden; the WebResourceRequest form keeps
	 * the superclass behaviour.
	 */
	public android.webkit.WebResourceResponse shouldInterceptRequest (android.webkit.WebView view, java.lang.String url)
	{
		return n_shouldInterceptRequest (view, url);
	}

	private native android.webkit.WebResourceResponse n_shouldInterceptRequest (android.webkit.WebView view, java.lang.String url);

	private java.util.ArrayList refList;
	/**
	 * Each call appends, so an object added twice is held twice until monodroidClearReferences
	 * empties the list, which keeps the list object itself for reuse.
	 */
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
