// Stand-in for the private Stark framework's SPUtil.
package stark.common.basic.utils;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;

import java.lang.reflect.Type;

/**
 * Keeps objects as Gson JSON in the app's shared preferences, one entry per Type (keyed by the
 * Type's name).
 */
public class SPUtil {
    private static final String NAME = "stk_sp";
    private static final Gson GSON = new Gson();

    /** Returns the object stored for the type, or null when there is none. */
    public static <T> T getObject(Context context, Type type) {
        String json = prefs(context).getString(type.toString(), null);
        return json == null ? null : GSON.fromJson(json, type);
    }

    public static void putObject(Context context, Object value, Type type) {
        prefs(context).edit().putString(type.toString(), GSON.toJson(value, type)).apply();
    }

    private static SharedPreferences prefs(Context context) {
        return context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }
}
