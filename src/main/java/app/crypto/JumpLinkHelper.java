package app.crypto;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Reads the jump links of a text: "[jump=7 ext=0 colorType=0]《用户协议》[/jump]" is a link of type
 * 7 shown as 《用户协议》. Each map is keyed by the jump type and keeps the first link of a type.
 */
public class JumpLinkHelper {
    /**
     * Group 1 is the type, 2 the other attributes and 3 the shown text. The lazy text stops at the
     * first [/jump], so two links on a line stay apart.
     */
    public static final Pattern JUMP = Pattern.compile("\\[jump=(\\d+)([^\\]]*)\\](.*?)\\[/jump\\]");
    private static final Pattern COLOR_TYPE = Pattern.compile("colorType=(\\d+)");

    public static boolean containsJump(String text) {
        return text != null && JUMP.matcher(text).find();
    }

    /**
     * The colour type each link asks for (0 when it names none).
     */
    public static Map<Integer, Integer> parseColorTypes(String text) {
        Map<Integer, Integer> colorTypes = new LinkedHashMap<>();
        Matcher jump = JUMP.matcher(text);
        while (jump.find()) {
            Matcher colorType = COLOR_TYPE.matcher(jump.group(2));
            // Looks only inside this tag's attributes. putIfAbsent keeps the first link of each
            // type.
            colorTypes.putIfAbsent(Integer.valueOf(jump.group(1)), colorType.find() ? Integer.parseInt(colorType.group(1)) : 0);
        }
        return colorTypes;
    }

    /**
     * Each link's whole tag, as it stands in the text.
     */
    public static Map<Integer, String> parseJumpTags(String text) {
        return parse(text, 0);
    }

    /**
     * Each link's shown text.
     */
    public static Map<Integer, String> parseJumpTexts(String text) {
        return parse(text, 3);
    }

    private static Map<Integer, String> parse(String text, int group) {
        Map<Integer, String> found = new LinkedHashMap<>();
        Matcher jump = JUMP.matcher(text);
        while (jump.find()) {
            // Group 0 is the whole tag. A later link of the same type is ignored.
            found.putIfAbsent(Integer.valueOf(jump.group(1)), jump.group(group));
        }
        return found;
    }
}
