/*
 * Shows a list of MallOrderVo orders as RecyclerView rows inflated from inflater_order_list.
 * onCreateViewHolder inflates a row and wraps it in an OrderViewHolder, which looks up each child
 * view once. onBindViewHolder then fills those views from the order at the bound position. The
 * adapter holds the list reference it was given, so changes to that list appear only after the
 * RecyclerView is notified.
 */
package com.lj.module_shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.lj.module_shop.R;
import com.yy.base.model.vo.MallOrderVo;

import java.util.ArrayList;

import app.common.util.AppSession;

public class OrderListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public ArrayList<MallOrderVo> orders;

    public OrderListAdapter(Context context, ArrayList<MallOrderVo> orders, OrderActionListener orderActionListener) {
        this.context = context;
        this.orders = orders;
    }

    @Override
    public int getItemCount() {
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder creates an OrderViewHolder for every viewType.
        OrderViewHolder viewHolder= (OrderViewHolder) holder;
        // Adding the id to "" makes a CharSequence, so TextView does not read an int id as a
        // string resource id.
        viewHolder.orderNumberView.setText(""+orders.get(position).getOrderId());

        // Only the first of the item's image URLs is loaded, with corners rounded by 6 pixels; an
        // empty URL list throws here.
        Glide.with(context).load(orders.get(position).getMallItemVo().getComUrls().get(0))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(6)))
                .into(viewHolder.image);

        viewHolder.titleView.setText(orders.get(position).getMallItemVo().getTitle());
        viewHolder.specificationView.setText(orders.get(position).getMallNormVo().getNormTitle());
        // The unit price is shown as a bare number, while the row total below gets a currency
        // sign.
        viewHolder.unitPriceView.setText(""+orders.get(position).getPrice());
        viewHolder.numView.setText("X" + orders.get(position).getItemNum());

        // The summary count repeats getItemNum(), the same value as the "X" count above.
        viewHolder.totalNumView.setText("共 " + orders.get(position).getItemNum() + " 件商品");
        // The total comes from getOrderPrice as stored on the order; it is not computed here from
        // unit price times count.
        viewHolder.priceView.setText("￥" + orders.get(position).getOrderPrice());

        // The contact text is read from the AppSession config singleton on every bind, so a config
        // change shows on rows that are bound after it.
        viewHolder.connectView.setText("您的商品已受理，有问题可以联系客服" +
                AppSession.getInstance().getConfigVo().getMallContent()
                + "，感谢您的支持！");
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent still
        // supplies layout params.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.inflater_order_list, parent, false);
        return new OrderViewHolder(view);
    }

    /**
     * As a non-static inner class, each holder keeps a reference to its adapter.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder{

        public TextView orderNumberView;
        public ImageView image;
        public TextView titleView;
        public TextView specificationView;
        public TextView unitPriceView;
        public TextView numView;
        public TextView totalNumView;
        public TextView priceView;
        public TextView connectView;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            orderNumberView=itemView.findViewById(R.id.tv_order);
            image=itemView.findViewById(R.id.img_content);
            titleView=itemView.findViewById(R.id.tv_title);
            specificationView=itemView.findViewById(R.id.tv_specifications);
            unitPriceView=itemView.findViewById(R.id.tv_unit_price);
            numView=itemView.findViewById(R.id.tv_num);
            totalNumView=itemView.findViewById(R.id.tv_total_num);
            priceView=itemView.findViewById(R.id.tv_price);
            connectView=itemView.findViewById(R.id.tv_connect);
        }
    }

    /**
     * This is the callback type that the constructor accepts; it declares no methods.
     */
    public interface OrderActionListener{

    }
}
