package json;

import com.quarenex.bebase.moreapps.App;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the apps list: a JSON array of {"name", "subtitle", "packageName"} objects, each with the
 * optional addresses of its images, "icon" and "banner".
 */
public final class AppsParser {

    /** Throws on text that is not such an array, or an entry without a package name. */
    public App[] parse(String json) throws JSONException {
        JSONArray array = new JSONArray(json);
        App[] apps = new App[array.length()];
        for (int i = 0; i < apps.length; i++) {
            JSONObject object = array.getJSONObject(i);
            apps[i] = new App(object.optString("name"), object.optString("subtitle"),
                    object.getString("packageName"));
            apps[i].icon = object.optString("icon", null);
            apps[i].banner = object.optString("banner", null);
        }
        return apps;
    }
}
