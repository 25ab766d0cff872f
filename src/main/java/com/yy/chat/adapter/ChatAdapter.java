/*
 * Turns each IM message into a chat row by parsing the JSON in its first custom element into a
 * MyMessage, which getItemViewType and onBindViewHolder each do anew on every call. The content
 * type picks either the centred tip layout or the bubble layout. A bubble row mirrors its head
 * photo and gravity according to whether the message is the user's own. Taps on head photos and
 * voice bubbles go to listeners that are read only when the tap happens, so setting them after
 * binding still takes effect. The constructor keeps the caller's list itself, so changes made to
 * it elsewhere need a notify call.
 */
package com.yy.chat.adapter;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.tencent.imsdk.TIMCustomElem;
import com.tencent.imsdk.TIMMessage;
import com.yy.chat.R;
import com.yy.chat.model.MyMessage;
import com.yy.chat.model.chat.ImageChat;
import com.yy.chat.model.chat.TextTipChat;
import com.yy.chat.model.chat.VoiceChat;

import java.util.List;

import app.common.util.JsonUtil;

/**
 * The messages of a chat, oldest first: text (content types 0 and 5), image (2) and voice (3)
 * rows with the sender's head photo, the user's own on the right, and text tips (6) in the middle.
 * Tapping a voice row plays it, tapping a head photo opens its user.
 */
public class ChatAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public interface OnChildVoiceViewClickListener {
        /**
         * Gets the voice URL, the row view, its voice icon and the length in seconds, cut from
         * long to int.
         */
        void onClick(String url, View itemView, ImageView imgAudioIcon, int length);
    }

    public interface OnChildToHeadViewClickListener {
        /**
         * The position is read at tap time with getAdapterPosition, so it follows later inserts,
         * and it is RecyclerView.NO_POSITION (-1) while the row is being removed.
         */
        void onClick(long userId, int pos);
    }

    public static final int TYPE_MESSAGE = 0;
    public static final int TYPE_TIP = 1;

    public Context context;
    public List<TIMMessage> messageList;
    public OnChildVoiceViewClickListener voiceListener;
    public OnChildToHeadViewClickListener headListener;

    public ChatAdapter(Context context, List<TIMMessage> messageList) {
        this.context = context;
        this.messageList = messageList;
    }

    public void setOnChildVoiceViewClickListener(OnChildVoiceViewClickListener listener) {
        this.voiceListener = listener;
    }

    public void setOnChildToHeadViewClickListener(OnChildToHeadViewClickListener listener) {
        this.headListener = listener;
    }

    public List<TIMMessage> getMessageList() {
        return messageList;
    }

    public void addMessage(TIMMessage message) {
        // The message is always appended at the end, and only that last row is announced, so
        // earlier rows are not rebound.
        messageList.add(message);
        notifyItemInserted(messageList.size() - 1);
    }

    public static MyMessage messageOf(TIMMessage message) {
        // Element 0 must be a custom element, or the cast throws ClassCastException. Its bytes are
        // decoded with the platform default charset.
        return JsonUtil.fromJson(new String(((TIMCustomElem) message.getElement(0)).getData()), MyMessage.class);
    }

    @Override
    public int getItemViewType(int position) {
        // Only content type 6 gets the tip layout; every other type, known or not, gets the bubble
        // layout.
        return messageOf(messageList.get(position)).getContentType() == 6 ? TYPE_TIP : TYPE_MESSAGE;
    }

    @Override
    public int getItemCount() {
        return messageList.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        int layout = viewType == TYPE_TIP ? R.layout.chat_item_tip : R.layout.chat_item_message;
        // ViewHolder is abstract, hence the empty anonymous subclass. No views are cached in it,
        // so each bind looks them up again with findViewById.
        return new RecyclerView.ViewHolder(LayoutInflater.from(context).inflate(layout, parent, false)) {
        };
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        View item = holder.itemView;
        TIMMessage message = messageList.get(position);
        MyMessage myMessage = messageOf(message);
        if (getItemViewType(position) == TYPE_TIP) {
            ((TextView) item.findViewById(R.id.chat_tip)).setText(JsonUtil.fromObject(myMessage.getContent(), TextTipChat.class).getContent());
            return;
        }
        boolean self = message.isSelf();
        ImageView head = item.findViewById(self ? R.id.head_right : R.id.head_left);
        // Both heads are set on every bind because a recycled row may last have shown the other
        // side. INVISIBLE, unlike GONE, keeps the hidden head's space in the layout.
        item.findViewById(R.id.head_left).setVisibility(self ? View.INVISIBLE : View.VISIBLE);
        item.findViewById(R.id.head_right).setVisibility(self ? View.VISIBLE : View.INVISIBLE);
        ((LinearLayout) item.findViewById(R.id.chat_bubble_row)).setGravity(self ? Gravity.END : Gravity.START);
        if (myMessage.getChatUser() != null) {
            Glide.with(context).load(myMessage.getChatUser().getFace()).circleCrop().into(head);
            // The user id is captured at bind time, while the position is looked up only when the
            // head is tapped.
            long userId = myMessage.getChatUser().getUserId();
            head.setOnClickListener(v -> {
                if (headListener != null) {
                    headListener.onClick(userId, holder.getAdapterPosition());
                }
            });
        }
        TextView text = item.findViewById(R.id.chat_text);
        ImageView image = item.findViewById(R.id.chat_image);
        View voice = item.findViewById(R.id.chat_voice);
        int type = myMessage.getContentType();
        // Text shows for every type except image (2) and voice (3), so unknown types still show
        // the fallback text below. For example, type 3 gives text GONE, image GONE and voice
        // VISIBLE.
        text.setVisibility(type == 2 || type == 3 ? View.GONE : View.VISIBLE);
        image.setVisibility(type == 2 ? View.VISIBLE : View.GONE);
        voice.setVisibility(type == 3 ? View.VISIBLE : View.GONE);
        if (type == 0 || type == 5) {
            // For text types the content is cast straight to String.
            text.setText((String) myMessage.getContent());
        } else if (type == 2) {
            // fromObject turns the untyped content object into an ImageChat to get its URL.
            Glide.with(context).load(JsonUtil.fromObject(myMessage.getContent(), ImageChat.class).getImgUrl()).into(image);
        } else if (type == 3) {
            VoiceChat voiceChat = JsonUtil.fromObject(myMessage.getContent(), VoiceChat.class);
            ((TextView) item.findViewById(R.id.chat_voice_length)).setText(voiceChat.getDuration() + "\"");
            ImageView icon = item.findViewById(R.id.chat_voice_icon);
            voice.setOnClickListener(v -> {
                if (voiceListener != null) {
                    voiceListener.onClick(voiceChat.getUrl(), item, icon, (int) voiceChat.getDuration());
                }
            });
        } else {
            // Any content type not handled above, such as 4, shows a prompt to update the app.
            text.setText("请升级新版本查看");
        }
    }
}
