/*
 * Bottom dialog for choosing up to five options, as interests or personal labels, from a
 * four-column grid. The constructor stores context, mode and options. onCreate binds views, docks
 * the window at the bottom and calls initList, which builds a ChoseConfigDataAdapter and toggles
 * entries in its selectedDetails list on each tap while the title shows the count. Finish hands
 * the mode and that list to the OnSelectFinishListener, which must be set before finish is tapped.
 */
package com.yy.editinformation.dialog;

import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.yy.base.model.SelectModel;
import com.yy.editinformation.R;
import com.yy.editinformation.R2;
import com.yy.editinformation.activity.GG_EditInformationActivity;
import com.yy.editinformation.adapter.ChoseConfigDataAdapter;

import java.util.List;

import com.chad.library.adapter.base.listener.OnItemClickListener;

public class GG_SelectConfigDataDlg extends GG_BaseDlg {

    @BindView(R2.id.title)
    public TextView title;
    @BindView(R2.id.config_select_rcv)
    public RecyclerView configSelectRcv;
    public Context context;
    public ChoseConfigDataAdapter adapter;
    public int mode;
    public List<SelectModel> models;
    public OnSelectFinishListener finishListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_config_data);
        ButterKnife.bind(this);
        // Changes the attribute object kept by GG_BaseDlg, replacing its full-height setting with
        // full width, content height and bottom gravity.
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        layoutParams.gravity = Gravity.BOTTOM;

        initList();
    }


    @OnClick({R2.id.tv_cancel, R2.id.tv_finish})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_cancel) {
            dismiss();
        } else if (id == R.id.tv_finish) {
            // An empty selection shows a hint and keeps the dialog open.
            if (adapter.getSelectedDetails().size() == 0){
                Toast.makeText(context,"您还没有进行选择哦",Toast.LENGTH_SHORT).show();
                return;
            }
            // Passes the adapter's own list object, so the listener sees the same list the dialog
            // changed.
            finishListener.onSelectFinish(mode,adapter.getSelectedDetails());
            dismiss();
        }
    }

    public void setOnSelectFinishListener(OnSelectFinishListener listener) {
        finishListener = listener;
    }

    public interface OnSelectFinishListener{
        void onSelectFinish(int type, List<String> data);
    }

    public final void updateTitle(int mode, int count) {
        String name = "";
        // Any mode other than MODE_INTEREST gets the personal-label title.
        if (mode == GG_EditInformationActivity.MODE_INTEREST) {
            name = "兴趣";
        } else {
            name = "个人标签";
        }
        title.setText(context.getResources().getString(R.string.config_select_dialog_title, name, count));
    }

    public final void initList() {
        // Runs from onCreate, so the constructor must have set mode and models first. The title
        // starts with a count of 0.
        updateTitle(mode, 0);
        adapter = new ChoseConfigDataAdapter(R.layout.rcv_select_config_item, models);
        configSelectRcv.setLayoutManager(new GridLayoutManager(context, 4));
        configSelectRcv.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Cap of five: with five chosen, tapping an unchosen option shows a hint and
                // changes nothing, while tapping a chosen one still removes it, so 5 becomes 4.
                // Matching is by detail text, so options with equal detail toggle together.
                if (GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().size() >= 5 && !GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().contains(models.get(position).getDetail())) {
                    Toast.makeText(context, "最多选择五个哦", Toast.LENGTH_SHORT).show();
                    return;
                }
                if (GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().contains(models.get(position).getDetail())) {
                    GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().remove(models.get(position).getDetail());
                    updateTitle(mode, GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().size());
                    // The whole grid is redrawn so every row checks membership again.
                    adapter.notifyDataSetChanged();
                } else {
                    GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().add(models.get(position).getDetail());
                    updateTitle(mode, GG_SelectConfigDataDlg.this.adapter.getSelectedDetails().size());
                    adapter.notifyDataSetChanged();
                }
            }
        });
    }

    public GG_SelectConfigDataDlg(Context context, int mode, List<SelectModel> models) {
        super(context);
        this.context = context;
        this.mode = mode;
        this.models = models;
    }
}
