/*
 * Answers script actions and URL policy for the plugin: actions go to the fragment's handleAction,
 * and URLs are judged against its start folder. Without a fragment, as after the no-argument
 * constructor, execute gives false and every policy method gives null, leaving the decision to
 * Cordova.
 */
package nHVRgfyn1rnw7aO5Hv;

import AppLib.AppWebFragment;
import org.apache.cordova.CallbackContext;
import org.json.JSONArray;
import org.json.JSONException;

// Managed half of obnolin.AppWebPlugin: page script's actions and its fragment's URL policy.
public class NkpG31rZPeYSFbAS4Z
{
	final AppWebFragment fragment;

	public NkpG31rZPeYSFbAS4Z ()
	{
		this (null);
	}

	public NkpG31rZPeYSFbAS4Z (AppWebFragment fragment)
	{
		this.fragment = fragment;
	}

	public boolean execute (String action, JSONArray args, CallbackContext callbackContext) throws JSONException
	{
		String answer = fragment == null ? null : fragment.handleAction (action, args);
		if (answer == null)
			return false;
		callbackContext.success (answer);
		return true;
	}

	public Boolean shouldAllowNavigation (String url)
	{
		return fragment != null && fragment.isInStartFolder (url) ? Boolean.TRUE : null;
	}

	public Boolean shouldAllowRequest (String url)
	{
		return shouldAllowNavigation (url);
	}

	public Boolean shouldOpenExternalUrl (String url)
	{
		// Only http or https URLs outside the folder open externally; a file URL elsewhere still
		// gives null.
		return fragment != null && !fragment.isInStartFolder (url) && url.matches ("https?://.*") ? Boolean.TRUE : null;
	}
}
