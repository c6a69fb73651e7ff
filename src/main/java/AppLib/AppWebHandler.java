package AppLib;

// What an activity implements to answer page script's actions; null leaves an action unhandled.
public interface AppWebHandler
{
	String onAction (String action, org.json.JSONArray args) throws org.json.JSONException;
}
