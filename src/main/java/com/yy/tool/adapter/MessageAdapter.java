/*
 * Binds instant-messaging conversations into rows showing an avatar and nickname, an unread badge,
 * the last message time and a one-line preview. Each row decodes the first element of the last
 * message as a custom element whose bytes are JSON for MyMessage. The sender flag picks which
 * embedded user is shown, and the content type picks the preview text. The plain convert does a
 * full bind through bindUser, while the payload overload can refresh just the nickname without
 * reloading the avatar.
 */
package com.yy.tool.adapter;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.tencent.imsdk.TIMConversation;
import com.tencent.imsdk.TIMCustomElem;
import com.tinoskl.maptosf.R;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.TextTipChat;
import com.yy.editinformation.utils.GG_RoundIMGTool;

import java.util.List;

import app.common.util.JsonUtil;
import lib.common.util.date.DateUtils;

public class MessageAdapter extends BaseQuickAdapter<TIMConversation, BaseViewHolder> {
    /**
     * This is the same list reference handed to the base adapter, so changing it changes the
     * displayed data.
     */
    public List<TIMConversation> conversations;
    /**
     * Used only for Glide requests and the GG_RoundIMGTool transformation.
     */
    public Context context;


    public MessageAdapter(int layoutResId, @Nullable List<TIMConversation> data, Context c) {
        super(layoutResId, data);
        conversations = data;
        context= c;
    }

    @Override
    public void convert(@NonNull BaseViewHolder helper, TIMConversation item) {
        // Precondition: the conversation has a last message whose element 0 is a TIMCustomElem,
        // otherwise the cast throws; the bytes are decoded with the platform default charset,
        // which is UTF-8 on Android.
        TIMCustomElem elem = (TIMCustomElem) item.getLastMsg().getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        // When either embedded user is missing nothing is bound, so the row keeps whatever its
        // views already show.
        if (myMessage.getToUser() == null || myMessage.getChatUser() == null) {


        } else {
            // isSelf is true when the latest message was sent by the logged-in account, in which
            // case toUser is shown; otherwise chatUser is shown.
            if (item.getLastMsg().isSelf()) {
                bindUser(helper, myMessage.getToUser().getFace(), myMessage.getToUser().getNick());
            } else {
                bindUser(helper, myMessage.getChatUser().getFace(), myMessage.getChatUser().getNick());
            }
            // The badge is hidden for zero or negative counts, but its text is still set: 3 unread
            // shows a visible 3, and 0 hides it.
            helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() <= 0);
            helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
            // The timestamp is scaled by 1000 before formatting, so 90 becomes 90000; the long
            // literal keeps the product in long arithmetic.
            helper.setText(R.id.time, DateUtils.format(item.getLastMsg().timestamp()*1000L));
            // Types 0 and 5 carry a plain string, 2 and 3 show fixed image and voice labels, 6
            // holds a TextTipChat whose text is shown, and any other type shows a prompt to
            // upgrade.
            switch (myMessage.getContentType()) {
                case 0:
                case 5:
                    helper.setText(R.id.content, (String) myMessage.getContent());

                    break;
                case 2:
                    helper.setText(R.id.content, "[图片]");

                    break;
                case 3:
                    helper.setText(R.id.content, "[语音]");

                    break;
                case 6:
                    helper.setText(R.id.content, JsonUtil.fromObject(myMessage.getContent(), TextTipChat.class).getContent());

                    break;
                default:
                    helper.setText(R.id.content, "请升级新版本查看");

                    break;
            }


        }

    }

    @Override
    public void convert(BaseViewHolder helper, TIMConversation item, List<?> payloads) {
        // The base payload handling runs first, before this adapter binds anything.
        super.convert(helper, item, payloads);
        TIMCustomElem elem = (TIMCustomElem) item.getLastMsg().getElement(0);
        MyMessage myMessage = JsonUtil.fromJson(new String(elem.getData()), MyMessage.class);
        if (myMessage.getToUser() == null || myMessage.getChatUser() == null) {
        } else {

            if (item.getLastMsg().isSelf()) {
                // An empty payload list means a full bind, so the avatar is reloaded; a non-empty
                // one only rewrites the nickname and leaves the current image in place.
                if (payloads.isEmpty()) {
                    Glide.with(context).load(myMessage.getToUser().getFace()).skipMemoryCache(false).
                            apply(RequestOptions.bitmapTransform(new GG_RoundIMGTool(context, 10)))
                            .into((ImageView) helper.getView(R.id.head_photo));
                    helper.setText(R.id.nick, myMessage.getToUser().getNick());
                } else {
                    helper.setText(R.id.nick, myMessage.getToUser().getNick());

                }

            } else {
                if (payloads.isEmpty()) {
                    Glide.with(context).load(myMessage.getChatUser().getFace()).skipMemoryCache(false).
                            apply(RequestOptions.bitmapTransform(new GG_RoundIMGTool(context, 10)))
                            .into((ImageView) helper.getView(R.id.head_photo));
                    helper.setText(R.id.nick, myMessage.getChatUser().getNick());

                } else {
                    helper.setText(R.id.nick, myMessage.getChatUser().getNick());

                }
            }
            // From here on the binding matches the plain convert, so the badge, time and preview
            // are refreshed even on payload-only updates.
            helper.setGone(R.id.new_msg_num, item.getUnreadMessageNum() <= 0);
            helper.setText(R.id.new_msg_num, String.valueOf(item.getUnreadMessageNum()));
            helper.setText(R.id.time, DateUtils.format(item.getLastMsg().timestamp()*1000L));
            switch (myMessage.getContentType()) {
                case 0:
                case 5:
                    helper.setText(R.id.content, (String) myMessage.getContent());

                    break;
                case 2:
                    helper.setText(R.id.content, "[图片]");

                    break;
                case 3:
                    helper.setText(R.id.content, "[语音]");

                    break;
                case 6:
                    helper.setText(R.id.content, JsonUtil.fromObject(myMessage.getContent(), TextTipChat.class).getContent());

                    break;
                default:
                    helper.setText(R.id.content, "请升级新版本查看");

                    break;
            }


        }
    }

    /**
     * Used by the full bind: loads face into head_photo through GG_RoundIMGTool with argument 10
     * and sets nick, with skipMemoryCache(false) keeping Glide's memory cache in use; final stops
     * subclasses from changing it.
     */
    public final void bindUser(BaseViewHolder helper, String face, String nick) {
        Glide.with(context).load(face).skipMemoryCache(false).
                apply(RequestOptions.bitmapTransform(new GG_RoundIMGTool(context, 10)))
                .into((ImageView) helper.getView(R.id.head_photo));
        helper.setText(R.id.nick, nick);
    }
}
