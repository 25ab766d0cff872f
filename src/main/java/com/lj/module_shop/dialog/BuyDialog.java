/*
 * Shows a bottom-sheet purchase dialog in which the user picks one of a product's norms and a
 * quantity, then hands the choice back through ConfirmListener. The constructor sets the content
 * and the window layout; show() then calls initViews(), which binds the image, the norm labels and
 * the buttons. selectedIndex and buyNum are shared by the label listener and clickListener, and
 * every change recomputes the price as the selected norm's price times buyNum. Confirm dismisses
 * the dialog, then reports detail, quantity and index.
 */
package com.lj.module_shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.donkingliang.labels.LabelsView;
import com.lj.module_shop.R;
import com.yy.base.model.MallDetailResponse;
import com.yy.base.model.vo.MallNormVo;

import java.math.BigDecimal;

import app.common.utils.display.DisplayUtil;

public class BuyDialog extends Dialog {
    public String imageUrl;
    public ConfirmListener confirmListener;
    public MallDetailResponse detail;
    /**
     * This is an index into detail.getMallNormVos(), starting at the first norm.
     */
    public int selectedIndex = 0;
    /**
     * The quantity starts at 1 and cannot go below 1 through the reduce button.
     */
    public int buyNum = 1;
    public TextView buyNumView;
    public TextView priceView;
    public ImageView reduceImage;

    public BuyDialog(@NonNull Context context, String imageUrl, ConfirmListener confirmListener, MallDetailResponse detail) {
        super(context);
        setContentView(R.layout.dialog_pay);
        this.imageUrl = imageUrl;
        this.confirmListener = confirmListener;
        this.detail = detail;
        setCancelable(true);
        setCanceledOnTouchOutside(true);
        // A transparent background with full width, wrapped height and bottom gravity makes the
        // dialog sit as a sheet at the screen bottom.
        Window window = getWindow();
        window.setBackgroundDrawableResource(R.color.trans);
        WindowManager.LayoutParams windowParams = window.getAttributes();
        windowParams.alpha = 1.0f;
        windowParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        windowParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        windowParams.gravity = Gravity.BOTTOM;
        window.setAttributes(windowParams);
    }

    @Override
    public void show() {
        super.show();
        // initViews runs on every show, so listeners are rebound and the price and explain texts
        // are recomputed from the kept selectedIndex and buyNum.
        initViews();
    }

    public final void initViews() {
        reduceImage =findViewById(R.id.img_reduce);
        priceView=findViewById(R.id.tv_price);
        TextView explainView = findViewById(R.id.tv_explain);
        buyNumView=findViewById(R.id.tv_buy_num);
        ImageView contentView = findViewById(R.id.img_content);
        // The 5 dp corner radius is converted to pixels before rounding.
        Glide.with(getContext()).load(imageUrl).apply(RequestOptions.bitmapTransform(new RoundedCorners(DisplayUtil.dp2px(getContext(),5)))).into(contentView);

        LabelsView tabsView = findViewById(R.id.lab_specification);
        // Label positions follow the list order, so the position from the select callback can
        // index getMallNormVos() directly.
        tabsView.setLabels(detail.getMallNormVos(), new LabelsView.LabelTextProvider<MallNormVo>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, MallNormVo data) {
                return data.getNormTitle();
            }
        });
        tabsView.setOnLabelSelectChangeListener(new LabelsView.OnLabelSelectChangeListener() {
            @Override
            public void onLabelSelectChange(TextView label, Object data, boolean isSelect, int position) {
                // Deselect callbacks are ignored, so selectedIndex keeps the most recent
                // selection.
                if(isSelect){
                    selectedIndex=position;
                    // BigDecimal keeps the price's scale; for example, price 19.90 with buyNum 3
                    // shows ￥59.70.
                    priceView.setText("￥"+detail.getMallNormVos().get(selectedIndex).getPrice().multiply(BigDecimal.valueOf(buyNum)));
                    explainView.setText("已选择“"+detail.getMallNormVos().get(selectedIndex).getNormTitle()+"”");
                }
            }
        });


        findViewById(R.id.fl_reduce).setOnClickListener(clickListener);
        findViewById(R.id.fl_plus).setOnClickListener(clickListener);
        findViewById(R.id.tv_confirm).setOnClickListener(clickListener);

        // The text shows the kept quantity's price for the kept norm. An empty norm list throws here.
        priceView.setText("￥"+detail.getMallNormVos().get(selectedIndex).getPrice().multiply(BigDecimal.valueOf(buyNum)));
        explainView.setText("已选择“"+detail.getMallNormVos().get(selectedIndex).getNormTitle()+"”");
    }

    public View.OnClickListener clickListener=new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if(v.getId()==R.id.fl_reduce){
                // At 1 the reduce click returns early, which keeps the quantity at least 1.
                if(buyNum==1){
                    return;
                }
                buyNum--;
                buyNumView.setText(""+buyNum);
                priceView.setText("￥"+detail.getMallNormVos().get(selectedIndex).getPrice().multiply(BigDecimal.valueOf(buyNum)));
                // The reduce icon switches to icon_reduce once the count reaches 1, for example
                // going from 2 to 1, and otherwise shows icon_reduce_enable.
                if(buyNum==1){
                    reduceImage.setImageResource(R.mipmap.icon_reduce);
                }else {
                    reduceImage.setImageResource(R.mipmap.icon_reduce_enable);
                }
            }else if(v.getId()==R.id.fl_plus){
                // The plus button has no upper limit in this code; each click adds one and
                // reprices.
                buyNum++;
                buyNumView.setText(""+buyNum);
                priceView.setText("￥"+detail.getMallNormVos().get(selectedIndex).getPrice().multiply(BigDecimal.valueOf(buyNum)));
                if(buyNum==1){
                    reduceImage.setImageResource(R.mipmap.icon_reduce);
                }else {
                    reduceImage.setImageResource(R.mipmap.icon_reduce_enable);
                }
            }else if(v.getId()==R.id.tv_confirm){
                // The dialog is dismissed before the callback, so the listener runs with the sheet
                // already closed.
                dismiss();
                confirmListener.onConfirm(detail,buyNum,selectedIndex);
            }
        }
    };

    public interface ConfirmListener{
        void onConfirm(MallDetailResponse detail,int num,int selectedIndex);

    }
}
