package app.common.util;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.ToNumberPolicy;
import com.google.gson.reflect.TypeToken;

import java.util.List;

/**
 * JSON through gson. Numbers inside untyped data keep their exact text, so a value read back from
 * the data object into a typed field is the value that was sent.
 */
public class JsonUtil {
    /**
     * Lazily parsed numbers keep long ids exact inside Object data; read as doubles they could
     * lose digits.
     */
    public static final Gson GSON = new GsonBuilder()
            .setObjectToNumberStrategy(ToNumberPolicy.LAZILY_PARSED_NUMBER)
            .create();

    /**
     * Returns null for a null, empty or malformed text.
     */
    public static <T> T fromJson(String json, Class<T> type) {
        try {
            // gson returns null for null or empty text; malformed text throws and is caught below.
            return GSON.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            Logger.e("fromJson: " + e.getMessage());
            return null;
        }
    }

    /**
     * The data object of a result: text is parsed, anything else is read through its tree.
     */
    public static <T> T fromJson(Object data, Class<T> type) {
        // String data is treated as JSON text, not as a string value.
        return data instanceof String ? fromJson((String) data, type) : fromObject(data, type);
    }

    public static <T> T fromObject(Object data, Class<T> type) {
        // Goes through a JSON tree, so maps and lists from untyped data fill typed fields.
        return data == null ? null : GSON.fromJson(GSON.toJsonTree(data), type);
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }

    public static <T> List<T> parseList(String json, Class<T> type) {
        try {
            // The element type is built at run time, so the list holds real T objects rather than
            // maps.
            return GSON.fromJson(json, TypeToken.getParameterized(List.class, type).getType());
        } catch (JsonSyntaxException e) {
            Logger.e("parseList: " + e.getMessage());
            return null;
        }
    }
}
