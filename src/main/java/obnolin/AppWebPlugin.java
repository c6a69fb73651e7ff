/*
 * Bridges a Cordova plugin to a managed object: the static block binds four native methods to that
 * managed type, and each constructor creates the managed counterpart. Every public Cordova
 * callback passes its arguments unchanged to the matching native method and returns its result.
 * The reference list keeps Java objects reachable for the managed side until it clears them.
 */
package obnolin;

// Java peer of a managed Cordova plugin; every callback is forwarded to managed code.
public class AppWebPlugin
	extends org.apache.cordova.CordovaPlugin
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		// Each newline-ended entry holds the native method name, its JNI signature and the managed
		// handler getter, separated by colons; the final empty string only closes the
		// concatenation.
		__md_methods = 
			"n_execute:(Ljava/lang/String;Lorg/json/JSONArray;Lorg/apache/cordova/CallbackContext;)Z:GetExecute_Ljava_lang_String_Lorg_json_JSONArray_Lorg_apache_cordova_CallbackContext_Handler\n" +
			"n_shouldAllowNavigation:(Ljava/lang/String;)Ljava/lang/Boolean;:GetShouldAllowNavigation_Ljava_lang_String_Handler\n" +
			"n_shouldAllowRequest:(Ljava/lang/String;)Ljava/lang/Boolean;:GetShouldAllowRequest_Ljava_lang_String_Handler\n" +
			"n_shouldOpenExternalUrl:(Ljava/lang/String;)Ljava/lang/Boolean;:GetShouldOpenExternalUrl_Ljava_lang_String_Handler\n" +
			"";
		// This runs once, when the class loads and before any instance exists, so the native
		// methods are already bound when Cordova first calls one.
		mono.android.Runtime.register ("nHVRgfyn1rnw7aO5Hv.NkpG31rZPeYSFbAS4Z, AppLib", AppWebPlugin.class, __md_methods);
	}


	public AppWebPlugin ()
	{
		super ();
		// Only an instance of exactly this class activates its managed peer here, which leaves a
		// subclass's own constructor to create its counterpart.
		if (getClass () == AppWebPlugin.class) {
			mono.android.TypeManager.Activate ("nHVRgfyn1rnw7aO5Hv.NkpG31rZPeYSFbAS4Z, AppLib", "", this, new java.lang.Object[] {  });
		}
	}


	public AppWebPlugin (crc64eb04b082bc78eed2.AppWebFragment fragment)
	{
		super ();
		if (getClass () == AppWebPlugin.class) {
			mono.android.TypeManager.Activate ("nHVRgfyn1rnw7aO5Hv.NkpG31rZPeYSFbAS4Z, AppLib", "AppLib.AppWebFragment, AppLib", this, new java.lang.Object[] { fragment });
		}
	}


	public boolean execute (java.lang.String action, org.json.JSONArray args, org.apache.cordova.CallbackContext callbackContext)
	{
		return n_execute (action, args, callbackContext);
	}

	private native boolean n_execute (java.lang.String action, org.json.JSONArray args, org.apache.cordova.CallbackContext callbackContext);


	public java.lang.Boolean shouldAllowNavigation (java.lang.String url)
	{
		return n_shouldAllowNavigation (url);
	}

	private native java.lang.Boolean n_shouldAllowNavigation (java.lang.String url);


	public java.lang.Boolean shouldAllowRequest (java.lang.String url)
	{
		return n_shouldAllowRequest (url);
	}

	private native java.lang.Boolean n_shouldAllowRequest (java.lang.String url);


	public java.lang.Boolean shouldOpenExternalUrl (java.lang.String url)
	{
		return n_shouldOpenExternalUrl (url);
	}

	private native java.lang.Boolean n_shouldOpenExternalUrl (java.lang.String url);

	private java.util.ArrayList refList;
	public void monodroidAddReference (java.lang.Object obj)
	{
		// The list is created lazily, so a peer that never receives a reference never allocates
		// one.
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
