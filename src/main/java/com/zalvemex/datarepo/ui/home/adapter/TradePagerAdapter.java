/*
 * Feeds a ViewPager one page per TodayList entry: instantiateItem inflates a page, shows the
 * entry's title and fills a vertical RecyclerView with a MarketTradeListAdapter over the entry's
 * list. The page view itself is the key the pager keeps, so isViewFromObject compares by identity
 * and destroyItem casts the key back to a View to remove it.
 */
package com.zalvemex.datarepo.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.PagerAdapter;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.bean.HomeDataBean;

import java.util.List;

public class TradePagerAdapter extends PagerAdapter {

    private Context context;
    private List<HomeDataBean.HomeData.MarketTransactionsInfo.TodayList> items;
    private LayoutInflater inflater;

    public TradePagerAdapter(Context context, List<HomeDataBean.HomeData.MarketTransactionsInfo.TodayList> items) {
        super();
        this.context = context;
        this.items = items;
        inflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // items must be non-null; it is read by reference, so its current size sets the page
        // count.
        return this.items.size();
    }

    /**
     * With POSITION_NONE for every key, notifyDataSetChanged destroys and re-inflates all pages
     * instead of keeping the old views.
     */
    @Override
    public int getItemPosition(Object object) {
        // 数据变化时重新创建页面
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        // Inflated with a null parent, so the root's layout_ attributes are not applied. The view
        // is added to the container before it is returned.
        View childView = inflater.inflate(R.layout.item_market_trade, null);
        TextView title = childView.findViewById(R.id.title_tv);
        HomeDataBean.HomeData.MarketTransactionsInfo.TodayList todayItem = items.get(position);
        title.setText(todayItem.title);

        RecyclerView recycler = childView.findViewById(R.id.recycler);
        recycler.setLayoutManager(new LinearLayoutManager(context));
        MarketTradeListAdapter adapter = new MarketTradeListAdapter(context, todayItem.list);
        recycler.setAdapter(adapter);

        container.addView(childView);
        return childView;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * container：container即为初始化时得到的ViewPger<br>
     * position：当前需销毁的item的position<br>
     * object：当前需销毁的item<br>
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

}
