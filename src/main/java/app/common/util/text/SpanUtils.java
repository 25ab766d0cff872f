/*
 * Builds a spannable copy of the text in which every tag matched by JumpLinkHelper.JUMP is
 * replaced by its shown text. That text is coloured LINK_COLOR and made clickable.
 */
package app.common.util.text;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.alibaba.android.arouter.launcher.ARouter;

import java.util.regex.Matcher;

import app.crypto.JumpLinkHelper;

/**
 * Turns the jump links of a text into clickable text; a tap opens the pact article of the link's
 * jump type.
 */
public class SpanUtils {
    public static final int LINK_COLOR = Color.parseColor("#3F7FE8");

    public static CharSequence parseLinks(Context context, String text, boolean underline) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        Matcher jump = JumpLinkHelper.JUMP.matcher(text);
        int last = 0;
        while (jump.find()) {
            // Text between tags is copied unchanged, and the text after the last tag is appended
            // after the loop, so text with no tags comes back as it was.
            builder.append(text, last, jump.start());
            int start = builder.length();
            builder.append(jump.group(3));
            // Group 1 is the digits after jump=. So [jump=7 ...]X[/jump] becomes X, and a tap
            // opens the article route with jumpType 7.
            int jumpType = Integer.parseInt(jump.group(1));
            builder.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View widget) {
                    ARouter.getInstance().build("/login_register/article").withInt("jumpType", jumpType).navigation(context);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    // The super call is not made, so the look comes only from LINK_COLOR and the
                    // underline argument.
                    ds.setColor(LINK_COLOR);
                    ds.setUnderlineText(underline);
                }
            }, start, builder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            last = jump.end();
        }
        builder.append(text, last, text.length());
        return builder;
    }
}
