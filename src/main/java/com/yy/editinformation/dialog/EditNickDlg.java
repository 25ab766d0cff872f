/*
 * Dialog for editing the user's nickname, prefilled from the session user. onCreate inflates the
 * layout, sizes the window and finds the views before calling initView, so initView depends on
 * those lookups. A text watcher caps input at 8 characters and keeps a length counter current.
 * Confirm passes the trimmed text to a ConfirmListener, which must be set beforehand, then hides
 * the keyboard and dismisses. A touch outside the window also hides the keyboard.
 */
package com.yy.editinformation.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import butterknife.ButterKnife;

import com.yy.base.BaseApplication;
import com.yy.editinformation.R;

import app.common.util.Logger;
import app.common.util.AppSession;

/**
 * <p>功能：个人资料的昵称编辑<p>
 */

public class EditNickDlg extends Dialog {

    public EditText editText;//昵称
    public ImageView closeView;//关闭按钮
    public TextView confirmView;//确定按钮
    public TextView numView;//字数
    public ConfirmListener confirmListener;
    /**
     * Assigned only by the one-argument constructor, after it delegates. The hideKeyboard calls
     * pass this field rather than getContext().
     */
    public Context  context;
    public EditNickDlg(@NonNull Context context) {
        this(context,R.style.Dialog);
        this.context = context;
    }

    public EditNickDlg(@NonNull Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_edit_nick);
        ButterKnife.bind(this);
        initWindowSize();
        setCancelable(true);
        closeView = findViewById(R.id.close);
        editText = findViewById(R.id.edit);
        confirmView = findViewById(R.id.confirm);
        numView = findViewById(R.id.edit_num);
        initView();
    }
    @Override
    public void onStart() {
        super.onStart();
        //dialog弹出时始终显示软键盘
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
    }
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // This only hides the keyboard; the event still goes to the base Dialog.
        if(isShowing() && shouldDismissOnTouch(getContext(), event)){
            hideKeyboard(context,editText);
        }
        return super.onTouchEvent(event);
    }
    public void setOnConFirmClickListener(ConfirmListener listener) {
        confirmListener = listener;
    }
    /**
     * 初始化窗口大小
     */
    private void initWindowSize() {
        Window window = this.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.CENTER;
            window.setAttributes(params);
        }
    }


    public interface ConfirmListener {
        void onConfirm(String value);
    }

    /**
     * 判断是否点击到外部
     */
    public final boolean isTouchOutside(Context context , MotionEvent event){
        // Coordinates are relative to the dialog window, and the decor view's bounds are widened
        // by the touch slop on each side. For example, with a slop of 16 and a 1080-wide decor
        // view, x = 1090 counts as inside, while x = 1100 or x = -20 counts as outside.
        int x = (int)event.getX();
        int y = (int)event.getY();
        int slop = ViewConfiguration.get(context).getScaledWindowTouchSlop();
        View decorView = getWindow().getDecorView();
        return ((x< -slop) || (y< -slop) || (x > (decorView.getWidth()+slop)) || (y >(decorView.getHeight()+slop)));
    }
    /***
     *  判断按下事件是否发生在Dialog外部
     */

    public boolean shouldDismissOnTouch(Context context, MotionEvent event) {
        if(event.getAction() == MotionEvent.ACTION_DOWN) {
            if (isTouchOutside(context, event)) {//判断点击事件是否发生在了Dialog的外面
                // The decor view must also exist already, because peekDecorView does not create
                // one.
                if(getWindow().peekDecorView() != null){
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 隐藏键盘
     */
    public static void hideKeyboard(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        Logger.log("hideKeyboard   imm.isActive() = "+imm.isActive() + "       et.getWindowToken() = "+editText.getWindowToken() );
        if (imm.isActive()) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }

    }

    public final void initView() {
        // Assumes the session holds a user object. The counter starts at the untrimmed nickname
        // length, while later updates count the trimmed text.
        String nick = AppSession.getInstance().getUserVo().getNick();
        if (!TextUtils.isEmpty(nick)){
            editText.setText(nick);
            editText.setSelection(editText.getText().toString().trim().length());
            numView.setText(getContext().getResources().getString(R.string.edit_nick_num,""+nick.length()));
        }
        //设置edittext变化监听
        editText.addTextChangedListener(new TextWatcher() {

            public CharSequence text;


            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                text=s;
                editText.setSelection(editText.getText().toString().trim().length());

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                //当输入的字符大于8时提示
                if (text.length() > 8){
                    Toast.makeText(BaseApplication.getContext(), String.format("昵称最多只能输入%d个字哦。", 8), Toast.LENGTH_SHORT).show();
                    editText.setText(text.subSequence(0, 8));
                    editText.setSelection(8);
                }
                // The counter shows the trimmed length, so leading and trailing spaces are not
                // counted.
                numView.setText(getContext().getResources().getString(R.string.edit_nick_num,""+editText.getText().toString().trim().length()));
            }
        });
        closeView.setOnClickListener(view -> onCloseClick(view));
        confirmView.setOnClickListener(view -> onConfirmClick(view));
    }

    private void onConfirmClick(View view) {
        // Whitespace-only input trims to empty, shows a hint and leaves the dialog open.
        String value = editText.getText().toString().trim();
        if (TextUtils.isEmpty(value)){
            Toast.makeText(getContext(), "还没有输入要修改的昵称哦", Toast.LENGTH_SHORT).show();
            return;
        }
        // The listener receives the value before the dialog closes. The listener is used without a
        // check, so setOnConFirmClickListener must be called first.
        confirmListener.onConfirm(value);
        hideKeyboard(context,editText);
        dismiss();
    }

    private void onCloseClick(View view) {
        hideKeyboard(context,editText);
        dismiss();
    }
}
