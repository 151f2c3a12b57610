/*
 * Drives the home dashboard. Attaching a view creates the trade and settlement adapters over lists
 * the presenter owns, then starts two requests in a row. The first fetches the market list for the
 * user's market id and selects its first entry. The second fetches the home data for that market
 * and pushes each section to the view and into the adapter lists. Both requests go through token
 * refresh and SchedulerUtils and register their subscriptions with addSubscription. context and
 * userDataStore are set after construction and must be present before attachView, which reads them
 * at once.
 */
package com.zalvemex.datarepo.ui.home.mvp;

import io.reactivex.Notification;
import io.reactivex.disposables.Disposable;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.api.ResultObserver;
import com.zalvemex.datarepo.base.presenter.BasePresenter;
import com.zalvemex.datarepo.bean.HomeDataBean;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.home.adapter.SettlementListAdapter;
import com.zalvemex.datarepo.ui.home.adapter.TradePagerAdapter;
import com.zalvemex.datarepo.ui.main.MainActivity;
import com.zalvemex.datarepo.ui.market.MarketOperationActivity;
import com.zalvemex.datarepo.util.SchedulerUtils;

import java.util.ArrayList;
import java.util.List;

public class HomePresenter extends BasePresenter<HomeContract.HomeViewContract, HomeModel> {

    /**
     * The adapters wrap tradeList and settlementList directly, so a refresh clears and refills
     * those lists rather than replacing them.
     */
    private TradePagerAdapter tradeAdapter;
    private SettlementListAdapter settlementAdapter;
    /**
     * Set by onMarketSelected and sent to the market operation screen; null until a market list
     * has loaded.
     */
    private MarketListBean.MarketListData selectedMarket;
    private List<HomeDataBean.HomeData.MarketTransactionsInfo.TodayList> tradeList = new ArrayList<>();
    private List<HomeDataBean.ListData> settlementList = new ArrayList<>();

    /**
     * Package-visible so that HomePresenterInjector can set them.
     */
    Context context;
    UserSession userDataStore;

    public HomePresenter(HomeModel model) {
        super(model);
    }

    @Override
    public void attachView(HomeContract.HomeViewContract view) {
        // The base attach runs before initAdapters, which calls the view right away.
        super.attachView(view);
        initAdapters();
    }

    private void initAdapters() {
        settlementAdapter = new SettlementListAdapter(context, settlementList);
        view.setSettlementAdapter(settlementAdapter);
        tradeAdapter = new TradePagerAdapter(context, tradeList);
        view.setTradeAdapter(tradeAdapter);
        buildRefreshParams();
    }

    public void buildRefreshParams() {
        // The market id comes from the stored user info, not from selectedMarket.
        String marketId = userDataStore.getUserInfo().getMarketId();
        requestMarketList(marketId);
    }

    private void requestMarketList(String marketId) {
        view.showLoadingDialog();
        // The raw response goes through token refresh and then extractMarketData inside map. A bad
        // body therefore reaches the observer's error path just like a failed call, and the
        // schedulers are applied after that.
        withTokenRefresh(model.getMarketList(marketId), model)
                .map(this::extractMarketData)
                .compose(SchedulerUtils.applySchedulers())
                .subscribe(new ResultObserver<MarketListBean.MarketListData>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(MarketListBean.MarketListData data) {
                        HomePresenter.this.onMarketSelected(data);
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showEmpty();
                        Toast.makeText(context, e.displayMessage, Toast.LENGTH_SHORT).show();
                        // Code -1 selects the no-network state; any other code selects the general
                        // error state. A toast with the message is shown in both cases.
                        if (e.code == -1) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                    }
                });
    }

    private MarketListBean.MarketListData extractMarketData(MarketListBean body) throws ApiException {
        // A null body becomes code -4, with the empty-data string used as both messages.
        if (body == null) {
            throw new ApiException(-4,
                    context.getString(R.string.text_empty_data),
                    context.getString(R.string.text_empty_data));
        }
        // A status other than 200, a null data list or an empty one all become code -3 with the
        // server's message. This means a 200 response with zero markets still counts as an error.
        if (body.status != 200 || body.data == null || body.data.isEmpty()) {
            throw new ApiException(-3, body.message, body.message);
        }
        // The whole response is saved to the session, and only the first market is selected.
        userDataStore.setMarketList(body);
        return body.data.get(0);
    }

    /**
     * Called with the first market once the list loads. It casts the view's activity to
     * MainActivity and calls loadData, so the view must be hosted by a MainActivity. Then it
     * records the market, enables the header, saves the market to the session, shows it and
     * requests its home data.
     */
    public void onMarketSelected(MarketListBean.MarketListData marketData) {
        ((MainActivity) view.getActivity()).loadData();
        selectedMarket = marketData;
        // 显示header
        view.setHeaderEnabled(true);
        // 保存市场数据
        userDataStore.setMarketListData(marketData);
        view.showMarketInfo(marketData);
        // 立即获取首页数据
        requestHomeData();
    }

    private void requestHomeData() {
        view.showLoadingDialog();
        // The market id is read back from userDataStore, which onMarketSelected has just set.
        // doOnEach calls onHomeRequestCompleted for every notification (next, error and complete),
        // so showEmpty runs after both success and failure.
        withTokenRefresh(model.getHomeData(userDataStore.getMarketListData().getMarketId()), model)
                .compose(SchedulerUtils.applySchedulers())
                .doOnEach(this::onHomeRequestCompleted)
                .subscribe(new ApiObserver<HomeDataBean>() {
                    @Override
                    protected void onSubscribed(Disposable d) {
                        addSubscription(d);
                    }

                    @Override
                    protected void onSuccess(HomeDataBean body) {
                        // A null body is ignored; a status other than 200 shows the server's
                        // message instead of data.
                        if (body == null) return;
                        if (body.status == 200) {
                            showHomeData(body.data);
                        } else {
                            view.showMessage2(body.message);
                        }
                    }

                    @Override
                    protected void onError(ApiException e) {
                        view.showMessage2(e.displayMessage);
                        // Same split as the market-list request: -1 means no network, and anything
                        // else is a general error.
                        if (e.code == -1) {
                            view.showNoNetwork();
                        } else {
                            view.showError();
                        }
                    }
                });
    }

    /**
     * Ignores which kind of notification arrived. A success that delivers one item and then
     * completes calls showEmpty twice.
     */
    private void onHomeRequestCompleted(Notification<?> notification) throws Exception {
        view.showEmpty();
    }

    private void showHomeData(HomeDataBean.HomeData data) {
        // showLoading runs only when data is present, just before the sections are filled.
        if (data == null) return;
        view.showLoading();
        // settlement
        showSettlements(data.settlementRevenue);
        // storefront
        view.showStorefrontLease(data.storefrontLeaseInfo);
        // parking
        view.showIntelligentParking(data.intelligentParking);
        // meat
        view.showMeatVendeeSettInfo(data.meatVendeesettInfo);
        // trades
        showMarketTrades(data.marketTransactionsInfo);
        // food safety
        view.showFoodAndFireSafety(data.foodAndFireSafety);
    }

    private void showMarketTrades(HomeDataBean.HomeData.MarketTransactionsInfo marketTransactions) {
        // The view receives the section before the null checks, even when it is null. If the
        // section or its todayList is missing, the trade list keeps its previous rows.
        view.showMarketTransactions(marketTransactions);
        if (marketTransactions == null || marketTransactions.todayList == null) return;
        tradeList.clear();
        tradeList.addAll(marketTransactions.todayList);
        tradeAdapter.notifyDataSetChanged();
    }

    private void showSettlements(HomeDataBean.HomeData.SettlementRevenue settlementRevenue) {
        // Unlike trades, a null settlement section is never passed to the view. A null inner list
        // shows the summary but keeps the old rows.
        if (settlementRevenue == null) return;
        view.showSettlementRevenue(settlementRevenue);
        if (settlementRevenue.list == null) return;
        settlementList.clear();
        settlementList.addAll(settlementRevenue.list);
        settlementAdapter.notifyDataSetChanged();
    }

    /**
     * 打开市场运营页面
     */
    public void openMarketOperation() {
        // selectedMarket is sent under the key market_data and is null if no market list has
        // loaded yet.
        Intent intent = new Intent(view.getActivity(), MarketOperationActivity.class);
        intent.putExtra("market_data", selectedMarket);
        view.startActivity2(intent);
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
