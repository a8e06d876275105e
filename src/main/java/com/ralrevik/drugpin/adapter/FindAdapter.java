/*
 * Fills news rows in a list: each row shows the item's picture, title, creation date text and one
 * class-name tag, and tapping the row opens TurnWebActivity with the item's web link. Rows reuse
 * convertView and rebind it through data binding on every call, so each view state set here is set
 * again for the current item.
 */
package com.ralrevik.drugpin.adapter;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.ralrevik.drugpin.R;
import com.ralrevik.drugpin.bean.NewsBean;
import com.ralrevik.drugpin.databinding.ItemFindBinding;
import com.ralrevik.drugpin.ui.activity.TurnWebActivity;

import java.util.ArrayList;

public class FindAdapter extends BaseAdapter {
    private ArrayList<NewsBean> bean;
    private int type;
    private Context mContext;

    public FindAdapter(Context context, ArrayList<NewsBean> bean, int type) {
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
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_find, parent, false);
        }
        ItemFindBinding binding = DataBindingUtil.bind(convertView);
        // Tags are cleared first because a recycled row still holds the previous item's tag;
        // without this, tags would pile up.
        binding.tag.removeAllTags();
        final NewsBean dataListBean = bean.get(position);
        // A tenth-size thumbnail shows first, the loading image stands in while fetching and on
        // error, and both original and transformed images go to the disk cache.
        Glide.with(mContext).load(dataListBean.getPic()).placeholder(R.mipmap.loading).error(R.mipmap.loading).diskCacheStrategy(DiskCacheStrategy.ALL).thumbnail(0.1f).into(binding.ivImage);
        binding.tvTheme.setText(dataListBean.getTitle());
        binding.tvHint.setText(dataListBean.getCreateDateStr());
        binding.tag.addTag(dataListBean.getArticleClassName());
        binding.lay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Rows with no web object or an empty click URL ignore the tap.
                if (dataListBean.getWeb() == null || TextUtils.isEmpty(dataListBean.getWeb().getClickUrl())) {
                    return;
                }
                Bundle bundle = new Bundle();
                // These are the same keys and values MainAdapter uses for its links: a true bar
                // flag, the click URL and the web title.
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
