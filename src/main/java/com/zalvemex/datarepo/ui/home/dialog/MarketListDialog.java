/*
 * Shows a list of markets in a dialog pinned to the bottom of the screen and reports the user's
 * pick to a DialogListener. After ButterKnife binds the views, initViews creates the
 * CompositeDisposable and an adapter over the shared marketList, then loads markets for the
 * logged-in user's market id. They come from the session cache when it is fresh enough, or else
 * from the network. Network calls pass through withTokenRetry, which on a 401 body refreshes the
 * access token once and repeats the request. onDestroyView unbinds the views and disposes pending
 * requests.
 */
package com.zalvemex.datarepo.ui.home.dialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.api.ApiException;
import com.zalvemex.datarepo.api.ApiObserver;
import com.zalvemex.datarepo.util.DensityUtil;
import com.zalvemex.datarepo.util.SchedulerUtils;
import com.zalvemex.datarepo.base.presenter.RefreshTokenModel;
import com.zalvemex.datarepo.bean.BaseBean;
import com.zalvemex.datarepo.bean.LoginBean;
import com.zalvemex.datarepo.bean.MarketListBean;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.event.TokenExpiredEvent;
import com.zalvemex.datarepo.common.listener.DialogListener;
import com.zalvemex.datarepo.common.listener.OnItemClickListener;
import com.zalvemex.datarepo.ui.home.mvp.HomeModel;
import com.zalvemex.datarepo.ui.home.adapter.MarketListAdapter;

import dagger.android.support.DaggerAppCompatDialogFragment;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MarketListDialog extends DaggerAppCompatDialogFragment implements OnItemClickListener {

    /**
     * Package-private so MarketListDialogInjector can set it. Both fields must be set before
     * onViewCreated, since initViews and loadMarketList read them.
     */
    HomeModel marketListService;
    UserSession userPrefs;

    @BindView(R.id.recycler)
    RecyclerView recycler;

    private Unbinder unbinder;
    private MarketListAdapter adapter;

    private CompositeDisposable disposables;

    /**
     * The adapter holds this same list, so showMarketList changes it in place rather than
     * replacing it.
     */
    private List<MarketListBean.MarketListData> marketList = new ArrayList<>();
    private DialogListener selectListener;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // requestFeature must run before the dialog's content is set, which is why it runs here,
        // before the view is returned.
        getDialog().getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        getDialog().setCanceledOnTouchOutside(true);

        return inflater.inflate(R.layout.dialog_market_list, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.unbinder = ButterKnife.bind(this, view);
        initViews();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        Window window = getDialog().getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM;
        layoutParams.width = DensityUtil.getScreenWidth();
        // Full screen width and two thirds of the screen height; a 1920-pixel-tall screen gives
        // 1920 * 2 / 3 = 1280 with integer division.
        layoutParams.height = DensityUtil.getScreenHeight() * 2 / 3;
        layoutParams.windowAnimations = R.style.BottomShowUpDialogStyle;
    }

    private void initViews() {
        // Created before the first request so onSubscribed can track it; onDestroyView disposes it
        // and sets it to null.
        disposables = new CompositeDisposable();

        this.recycler.setLayoutManager(new LinearLayoutManager(getContext()));
        this.adapter = new MarketListAdapter(getContext(), this.marketList);
        this.adapter.setOnItemClickListener(this);
        this.recycler.setAdapter(adapter);

        // Requires userPrefs to be injected and getUserInfo to return a non-null value.
        this.loadMarketList(this.userPrefs.getUserInfo().getMarketId());
    }

    private void loadMarketList(String marketId) {
        MarketListBean marketListBean = this.userPrefs.getMarketList();
        long now = System.currentTimeMillis();
        // Requests from the network when there is no cached bean, its data is null, or the
        // server's timestamp on it is thirty minutes old or more. Otherwise the cached data is
        // shown with no request. 30 * 60 * 1000L is 1,800,000 ms, thirty minutes.
        if (marketListBean == null || marketListBean.data == null || now - marketListBean.timestamp >= 30 * 60 * 1000L) {

            Observable<MarketListBean> subObservable = marketListService.getMarketList(marketId);
            withTokenRetry(subObservable, this.marketListService)
                    .compose(SchedulerUtils.applySchedulers())
                    .subscribe(new ApiObserver<MarketListBean>() {
                        @Override
                        protected void onSubscribed(Disposable disposable) {
                            // disposables is null after onDestroyView, so a subscription arriving
                            // then is not tracked.
                            if (disposables != null) {
                                disposables.add(disposable);
                            }
                        }

                        @Override
                        protected void onSuccess(MarketListBean resultBean) {
                            if (resultBean == null) {
                                return;
                            }
                            // Only a 200 result is cached and shown. The next loadMarketList
                            // measures freshness from this bean's timestamp.
                            if (resultBean.status == 200) {
                                userPrefs.setMarketList(resultBean);
                                showMarketList(resultBean.data);
                            } else {
                                Toast.makeText(getContext(), resultBean.message, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        protected void onError(ApiException e) {
                            Toast.makeText(getContext(), e.message, Toast.LENGTH_SHORT).show();
                        }
                    });
        } else {
            showMarketList(marketListBean.data);
        }
    }

    /**
     * 带有集成 TokenRefresh流程 的 API 调用
     *
     * @param observable 原 API 调用导致的 {@link Observable}
     * @param <T>        Observable 中的数据类型
     * @param <X>        刷新 Token 所用服务的类型，X 为 {@link RefreshTokenModel} 的子类型
     */
    protected <T extends BaseBean, X extends RefreshTokenModel> Observable<T> withTokenRetry(Observable<T> observable, X service) {
        // checkStatus turns a 401 body into an ApiException so retryWhen sees it as an error. Each
        // such error refreshes the token and then resubscribes to the original request, once per call.
        return observable
                .doOnNext(MarketListDialog::checkStatus)
                .retryWhen(x -> retryWithRefresh(service, x));
    }

    /**
     * Throwing inside doOnNext ends the stream with that error, so a 401 body reaches retryWhen
     * instead of onSuccess.
     */
    private static void checkStatus(BaseBean resultBean) throws Exception {
        if (resultBean.status == 401) {
            throw new ApiException(resultBean.status, "token过期", "token过期");
        }
    }

    private ObservableSource retryWithRefresh(RefreshTokenModel service, Observable<Throwable> x) throws Exception {
        // The one-element array lets the lambda raise the count while the captured variable stays
        // effectively final. The post-increment compares the old value, so the first error gets a
        // refresh and later ones pass straight to the subscriber.
        final int[] refreshes = {0};
        return x.flatMap(e -> refreshes[0]++ == 0 ? refreshAndRetry(service, e) : Observable.error(e));
    }

    private ObservableSource refreshAndRetry(RefreshTokenModel service, Throwable throwable) throws Exception {
        // We only care about these kind of exceptions ...
        if (throwable instanceof ApiException && ((ApiException) throwable).code == 401) {
            // saveLogin runs on the refresh result before it is emitted. Only a 200 result is
            // emitted and triggers the retry; any other status ends the stream with the 401 error.
            return service
                    .refreshToken(refreshParams())//这个接口需要返回新的Token
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    // 保存下新的 Token
                    .doOnNext(this::saveLogin)
                    .doOnNext(r -> {
                        if (r.status != 200) {
                            throw (ApiException) throwable;
                        }
                    });
        }
        // re-throw this error because it's not recoverable from here
        return Observable.error(throwable);
    }

    /**
     * A 200 refresh stores the new access token and login data. Any other result posts
     * TokenExpiredEvent on the default EventBus for whichever subscriber handles it. This runs
     * before the status check in refreshAndRetry, so a failed refresh both posts the event and
     * ends the call with the 401 error.
     */
    private void saveLogin(LoginBean resultBean) throws Exception {
        if (resultBean != null && resultBean.status == 200) {
            userPrefs.setAccessToken(resultBean.data.getAccess_token());
            userPrefs.setLoginData(resultBean.data);
        } else {
            EventBus.getDefault().post(new TokenExpiredEvent());
        }
    }

    private Map<String, String> refreshParams() {
        // Form fields for the refresh call; getLoginData must be non-null here.
        Map<String, String> params = new HashMap<>();
        params.put("grant_type", "refresh_token");
        params.put("refresh_token", this.userPrefs.getLoginData().getRefresh_token());
        return params;
    }

    private void showMarketList(List<MarketListBean.MarketListData> data) {
        // A null or empty result returns early and leaves any list already shown unchanged.
        if (data == null || data.isEmpty()) {
            return;
        }
        this.marketList.clear();
        this.marketList.addAll(data);
        this.adapter.notifyDataSetChanged();
    }

    @OnClick(R.id.close_iv)
    public void onClose() {
        this.dismiss();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (this.selectListener != null) {
            this.selectListener.onDialogAction(dialog);
        }
    }

    @Override
    public void onItemClicked(Object itemData, int dataType) {
        // The adapter must pass a MarketListData here, or the cast throws ClassCastException.
        this.onMarketSelected((MarketListBean.MarketListData) itemData, dataType);
    }

    public void onMarketSelected(MarketListBean.MarketListData marketData, int dataType) {
        if (selectListener != null) {
            selectListener.onMarketDataSelected(marketData);
        }
        this.dismiss();
    }

    public void setSelectListener(DialogListener listener) {
        this.selectListener = listener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Both fields are set to null so a second call skips them. Disposing cancels any pending
        // request so its callbacks do not touch views after teardown.
        if (this.unbinder != null) {
            this.unbinder.unbind();
            this.unbinder = null;
        }
        if (this.disposables != null) {
            this.disposables.dispose();
            this.disposables = null;
        }
    }
}
