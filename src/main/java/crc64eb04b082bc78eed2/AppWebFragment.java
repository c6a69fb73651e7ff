/*
 * Java side of a fragment whose onCreateView is declared native and forwarded to
 * AppLib.AppWebFragment, the managed type it registers under in the static initializer. The
 * no-argument constructor creates that managed object, and refList holds whatever the runtime asks
 * the peer to keep alive.
 */
package crc64eb04b082bc78eed2;

// Java peer of a managed fragment that shows a Cordova web view; every callback is forwarded to managed code.
public class AppWebFragment
	extends android.app.Fragment
	implements
		mono.android.IGCUserPeer
{
/** @hide */
	public static final String __md_methods;
	static {
		__md_methods = 
			"n_onCreateView:(Landroid/view/LayoutInflater;Landroid/view/ViewGroup;Landroid/os/Bundle;)Landroid/view/View;:GetOnCreateView_Landroid_view_LayoutInflater_Landroid_view_ViewGroup_Landroid_os_Bundle_Handler\n" +
			"";
		mono.android.Runtime.register ("AppLib.AppWebFragment, AppLib", AppWebFragment.class, __md_methods);
	}


	public AppWebFragment ()
	{
		super ();
		// A subclass skips this, so constructing one creates no AppLib.AppWebFragment here.
		if (getClass () == AppWebFragment.class) {
			mono.android.TypeManager.Activate ("AppLib.AppWebFragment, AppLib", "", this, new java.lang.Object[] {  });
		}
	}


	public android.view.View onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState)
	{
		return n_onCreateView (inflater, container, savedInstanceState);
	}

	private native android.view.View n_onCreateView (android.view.LayoutInflater inflater, android.view.ViewGroup container, android.os.Bundle savedInstanceState);

	private java.util.ArrayList refList;
	/**
	 * The list is the peer's strong hold on its managed object; until monodroidClearReferences
	 * empties it, that object cannot be collected, as AppWebTest checks.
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
