/*
 * Renders system chat messages whose first element is a custom element carrying JSON. For each
 * position, SysMsgProvider parses that JSON and picks view type 4 for rich-text content, or 112233
 * for any other content type; both types use the same row layout. convert then fills the row. Type
 * 4 turns the element's rich-text content into spans with tappable jump links. The other type
 * shows a fixed upgrade hint and hides the time unless the message is the first row or came more
 * than timeGapMillis after the previous message.
 */
package com.yy.tool.adapter;

import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseDelegateMultiAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.tinoskl.maptosf.R;
import com.yy.base.model.ChatUserRichText;
import com.yy.base.model.vo.SysMsg;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import com.chad.library.adapter.base.delegate.BaseMultiTypeDelegate;
import lib.common.core.action.SysMsgAction;
import app.common.util.JsonUtil;
import app.crypto.JumpLinkHelper;
import app.common.util.SessionUtil;
import lib.common.util.date.DateUtils;
import com.alibaba.android.arouter.launcher.ARouter;

public class SysMsgAdapter extends BaseDelegateMultiAdapter<TIMMessage, BaseViewHolder> {
    /**
     * Five minutes, which is 300000 ms. The code treats timestamp() as seconds, so timestamps are
     * multiplied by 1000 before the comparison.
     */
    public long timeGapMillis = 5 * 60 * 1000;

    public SysMsgAdapter() {
        super();
        // Installs the delegate that chooses each position's view type and layout.
        setMultiTypeDelegate(new SysMsgProvider());
    }

    @Override
    public void convert(@NonNull BaseViewHolder holder, TIMMessage msg) {
        // The value is whatever SysMsgProvider.getItemType returned for this message.
        int itemType = holder.getItemViewType();
        if (itemType == 4) {
            //自定义组合文本消息
            TIMCustomElem customElem = (TIMCustomElem) msg.getElement(0);
            // The element's bytes are decoded with the platform default charset and then parsed as
            // rich-text JSON.
            SpannableStringBuilder spannable = buildRichText(new String(customElem.getData()));
            TextView tvContent = holder.getView(R.id.sys_msg_text);
            tvContent.setText(spannable);
            // LinkMovementMethod routes taps on the ClickableSpans in this text to their onClick.
            tvContent.setMovementMethod(LinkMovementMethod.getInstance());

            holder.setText(R.id.sys_msg_time, DateUtils.format(msg.timestamp() * 1000));
        } else {
            // The first row always shows its time; a later one, when it comes more than the gap
            // after the row before it.
            boolean needShowTime = holder.getAdapterPosition() == 0
                    || (msg.timestamp() - getData().get(holder.getAdapterPosition() - 1).timestamp()) * 1000 > timeGapMillis;
            // Worked example with the 300000 ms gap: a message 301 s after the previous one gives
            // 301000 > 300000, so its time shows. At exactly 300 s apart the time stays hidden,
            // because the test is strict.
            holder.setGone(R.id.sys_msg_time, !needShowTime);
            holder.setText(R.id.sys_msg_text, "请升级新版本查看");
            holder.setText(R.id.sys_msg_time, DateUtils.format(msg.timestamp() * 1000));
        }
    }

    /**
     * Returns an empty builder when the JSON yields no object or its content is empty. Otherwise
     * it returns the content passed through buildSpannable with a fixed link colour.
     */
    public final SpannableStringBuilder buildRichText(String json) {
        SpannableStringBuilder spannable = new SpannableStringBuilder("");
        ChatUserRichText richText = JsonUtil.fromJson(json, ChatUserRichText.class);
        if (richText != null && !SessionUtil.isEmpty(richText.getContent())) {
            String content = richText.getContent();
            spannable = buildSpannable(content, "#7870CC");
        }
        return spannable;
    }

    /**
     * Returns an empty builder for empty text. Text with no jump markers comes back as plain,
     * unstyled text.
     */
    public static SpannableStringBuilder buildSpannable(String text, String colorTxt) {
        if (SessionUtil.isEmpty(text)) return new SpannableStringBuilder("");

        SpannableStringBuilder spanStr = new SpannableStringBuilder(text);
        //处理跳转
        if (JumpLinkHelper.containsJump(text)) {
            JumpLinkHelper.parseColorTypes(text);
            Map<Integer, String> jumpTagMap = JumpLinkHelper.parseJumpTags(text);
            Map<Integer, String> jumpTextMap = JumpLinkHelper.parseJumpTexts(text);

            // Each key of jumpTextMap is a type value that also keys jumpTagMap. The tag found
            // under that key is swapped for the display text found under the same key.
            Iterator<Integer> iterator = jumpTextMap.keySet().iterator();
            while (iterator.hasNext()) {
                Integer type = iterator.next();
                String jumpText = jumpTextMap.get(type);
                SpannableStringBuilder span = new SpannableStringBuilder(jumpText);
                // The search runs on the current spanStr rather than the original text, because
                // earlier replacements may have changed its length. Example: a 10-character tag at
                // index 5 covers 5 to 15; replacing it with 4-character text shifts all later text
                // left by 6. Only the first occurrence of each tag is replaced.
                int start = spanStr.toString().indexOf(jumpTagMap.get(type));
                int end = start + jumpTagMap.get(type).length();
                // The click span covers the whole display text. EXCLUSIVE_EXCLUSIVE keeps text
                // inserted at either edge out of the span.
                span.setSpan(createClickSpan(type, colorTxt, text), 0, span.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                spanStr = spanStr.replace(start, end, span);
            }
        }
        return spanStr;
    }

    /**
     * On tap, the span maps type to a SysMsgAction, and only INFO acts: it opens the
     * edit-user-info route through ARouter. Other actions do nothing, and so does a type for which
     * fromValue returns null.
     */
    public static ClickableSpan createClickSpan(final int type, final String colorTxt, final String text) {
        return new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                SysMsgAction sysAction = SysMsgAction.fromValue(type);
                if (sysAction != null) {
                    switch (sysAction) {
                        case INFO:
                            ARouter.getInstance().build("/app/edit_user_info_activity").navigation();
                            break;
                        default:
                            break;
                    }
                }
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // Color.parseColor throws IllegalArgumentException for a string it cannot parse,
                // so colorTxt must be a valid colour string, like the one buildRichText passes.
                ds.setColor(Color.parseColor(colorTxt));
                // The default link underline is dropped, leaving the colour as the only visual
                // cue.
                ds.setUnderlineText(false);
            }
        };
    }

    /**
     * Picks a view type by parsing the first element's JSON again on each getItemType call.
     */
    public static final class SysMsgProvider extends BaseMultiTypeDelegate<TIMMessage> {

        public SysMsgProvider() {
            // Type 4 is the rich-text case that convert renders with clickable spans.
            addItemType(4, R.layout.rcv_sys_msg_text);
            // any other content type shows the upgrade hint
            addItemType(112233, R.layout.rcv_sys_msg_text);
        }

        @Override
        public int getItemType(List<? extends TIMMessage> list, int position) {
            TIMMessage msg = list.get(position);
            // The cast throws ClassCastException unless element 0 is a TIMCustomElem.
            TIMCustomElem customElem = (TIMCustomElem) msg.getElement(0);
            SysMsg sysMsg = JsonUtil.fromJson(new String(customElem.getData()), SysMsg.class);
           if(sysMsg.getContentType() != 4){
               return  112233;
           }else{
               return  4;
           }
        }
    }
}
