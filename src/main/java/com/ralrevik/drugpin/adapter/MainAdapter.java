/*
 * Binds activity rows in a list, switching parts of each row by the type given at construction.
 * Type 1 rows show a money range with a red-packet icon and box counts, type 2 rows hide the money
 * and show red-packet counts, and type 3 rows hide the total line. Each row also lists its tags,
 * may show a link to its first tab, and opens TurnWebActivity with the item's web link when
 * tapped. convertView is reused and rebound on every call, so view states here are set again for
 * the current item.
 */
package com.ralrevik.drugpin.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.bean.MainBean;
import com.ralrevik.drugpin.bean.TabBean;
import com.ralrevik.drugpin.databinding.ItemMainBinding;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;
import com.ralrevik.drugpin.view.TagView;

import java.util.ArrayList;

public class MainAdapter extends BaseAdapter {
    private ArrayList<MainBean> bean;
    private int type;
    private Context mContext;

    public MainAdapter(Context context, ArrayList<MainBean> bean, int type) {
        this.bean = bean;
        this.type = type;
        this.mContext = context;
    }

    @Override
    public int getCount() {
        return bean.size();
    }

    @Override
    public Object getItem(int position) {
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_main, parent, false);
        }
        ItemMainBinding binding = DataBindingUtil.bind(convertView);
        final MainBean dataListBean = bean.get(position);
        // The picture is center-cropped; a tenth-size thumbnail appears first, and the loading
        // image fills in while fetching or on failure.
        Glide.with(mContext).load(dataListBean.getPic()).placeholder(R.mipmap.loading).error(R.mipmap.loading).centerCrop().diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).into(binding.ivImage);
        if (type == 1) {
            binding.tvMoney.setVisibility(View.VISIBLE);
            // For minMoney 5 and maxMoney 20 the text reads ' ¥ 5~20'.
            binding.tvMoney.setText(" ¥ " + dataListBean.getMinMoney() + "~" + dataListBean.getMaxMoney());
            Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_hongbao);
            // Bounds must be set because setCompoundDrawables draws a drawable at its own bounds;
            // here the icon is drawn 30 by 30 pixels.
            drawable.setBounds(0, 0, 30, 30);
            binding.tvMoney.setCompoundDrawables(drawable, null, null, null);
        } else if (type == 2) {
            binding.tvMoney.setVisibility(View.GONE);
        }
        binding.tvTheme.setText(dataListBean.getTheme());
        // Start and end dates are joined with a hyphen and formatted into the activity_time_r
        // string.
        binding.tvHint.setText(mContext.getString(R.string.activity_time_r, dataListBean.getStartDate() + "-" + dataListBean.getEndDate()));
        binding.tvTagOne.setText(dataListBean.getStageName());

        // Old TagViews from a recycled row are removed first, then one TagView is added per tag;
        // null or empty tags leave the container empty.
        binding.container.removeAllViews();
        if(dataListBean.getTags()!= null && dataListBean.getTags().size()!=0 ) {
            for (int i = 0;i<dataListBean.getTags().size();i++) {
                TagView tagView = new TagView(mContext);
                tagView.setText(dataListBean.getTags().get(i));
                binding.container.addView(tagView);
            }
        }
        if (type == 3) {
            binding.tvTotal.setVisibility(View.GONE);
        } else {
            binding.tvTotal.setVisibility(View.VISIBLE);
            // Both branches pass the total and then the remaining count; type 1 uses the box
            // wording and every other type that reaches here uses the red-packet wording.
            if (type == 1) {
                binding.tvTotal.setText(mContext.getString(R.string.activity_boxes_num_r, dataListBean.getTotalCount(), dataListBean.getLeaveCount()));
            } else {
                binding.tvTotal.setText(mContext.getString(R.string.activity_red_pkt_num_r, dataListBean.getTotalCount(), dataListBean.getLeaveCount()));
            }
        }
        if (dataListBean.getTabs() != null && dataListBean.getTabs().size() > 0) {
            // Only the first tab is used; its link view is shown when that tab exists and hidden
            // otherwise, so recycled rows do not keep a stale link.
            final TabBean tabBean = dataListBean.getTabs().get(0);
            if (tabBean != null) {
                binding.tvUrl.setVisibility(View.VISIBLE);
                binding.tvUrl.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putBoolean("isdisplaybar", true);
                        bundle.putString("ClickUrl", tabBean.getClickUrl());
                        bundle.putString("titleName", tabBean.getTitle());
                        Intent intent = new Intent(mContext, TurnWebActivity.class);
                        intent.putExtras(bundle);
                        mContext.startActivity(intent);
                    }
                });
            }else{
                binding.tvUrl.setVisibility(View.GONE);
            }
        }else{
            binding.tvUrl.setVisibility(View.GONE);
        }
        binding.lay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // A tap on a row without a web object, or with an empty click URL, does nothing.
                if (dataListBean.getWeb() == null || TextUtils.isEmpty(dataListBean.getWeb().getClickUrl())) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putBoolean("isdisplaybar", true);
                bundle.putString("ClickUrl", dataListBean.getWeb().getClickUrl());
                bundle.putString("titleName", dataListBean.getWeb().getTitle());
                Intent intent = new Intent(mContext, TurnWebActivity.class);
                intent.putExtras(bundle);
                mContext.startActivity(intent);
            }
        });

        return convertView;
    }
}
