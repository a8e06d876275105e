/*
 * RecyclerView adapter for home-screen buttons, each showing an icon loaded with Glide and a
 * module name. Callers push the button list with fillData and register a RecycleItemClickListener
 * with setItemClick. A tap on a row's root view hands the bound HomeButtonBean and its position to
 * that listener. The adapter holds its own list, so the caller's list can change afterwards
 * without affecting the rows.
 */
package com.ralrevik.drugpin.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.bean.HomeButtonBean;
import com.ralrevik.drugpin.callback.RecycleItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class HomeBtnAdapter extends RecyclerView.Adapter<HomeBtnAdapter.ButtonHolder> {

    private List<HomeButtonBean> btnList = new ArrayList<>();
    private final Context mContext;
    //点击事件的对象
    private RecycleItemClickListener<HomeButtonBean> itemClickListener;


    public HomeBtnAdapter(Context context) {
        this.mContext = context;
    }

    //首页按钮集合的数据
    public void fillData(List<HomeButtonBean> btnList) {
        // Null or empty input is ignored, so the buttons already shown stay in place rather than
        // being cleared.
        if (btnList == null || btnList.isEmpty()) {
            return;
        }
        // Contents are copied into the adapter's own list instead of keeping the caller's
        // reference.
        this.btnList.clear();
        this.btnList.addAll(btnList);
        this.notifyDataSetChanged();
    }

    public HomeButtonBean getItem(int pos) {
        // Throws IndexOutOfBoundsException for positions outside the current list.
        return this.btnList.get(pos);
    }


    public void setItemClick(RecycleItemClickListener<HomeButtonBean> listener) {
        this.itemClickListener = listener;
    }


    class ButtonHolder extends RecyclerView.ViewHolder {

        ImageView ivImg;
        TextView tvText;
        View root;

        public ButtonHolder(View view) {
            super(view);

            root = view;
            ivImg = view.findViewById(R.id.iv_image);
            tvText = view.findViewById(R.id.tv_text);
        }
    }

    @Override
    public ButtonHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.item_home_btn, parent, false);
        return new ButtonHolder(view);
    }

    @Override
    public void onBindViewHolder(ButtonHolder holder, final int pos) {
        // The bean and position are captured as finals so the click listener created below reports
        // the item bound at this moment.
        final HomeButtonBean buttonBean = this.btnList.get(pos);

        Glide.with(this.mContext)
                .load(buttonBean.getIconOn())
                .fitCenter()
                .into(holder.ivImg);

        holder.tvText.setText(buttonBean.getModuleName());
        holder.root.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps before setItemClick is called, or after it is set to null, do nothing.
                if (HomeBtnAdapter.this.itemClickListener != null) {
                    HomeBtnAdapter.this.itemClickListener.onRecycleItemClick(buttonBean, pos);
                }
            }
        });
    }


    @Override
    public int getItemCount() {
        return this.btnList.size();
    }

}
