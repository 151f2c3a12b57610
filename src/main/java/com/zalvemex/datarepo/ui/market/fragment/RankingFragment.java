/*
 * Shows one market ranking list in a RecyclerView, driven by a RankingPresenter through the
 * RankingContract.RankingView callbacks. onCreate reads the ranking and sort types from the
 * arguments bundle. notifyChanged then attaches the view, gives the list a layout manager and
 * hands both types to the presenter. The presenter supplies the adapter through setAdapter and
 * reports loading, empty and error states, which a StatusView targeting the list displays.
 */
package com.zalvemex.datarepo.ui.market.fragment;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.zalvemex.datarepo.R;
import com.zalvemex.datarepo.base.LazyFragment;
import com.zalvemex.datarepo.common.StatusView;
import com.zalvemex.datarepo.ui.market.adapter.MarketRankingAdapter;
import com.zalvemex.datarepo.ui.market.ranking2.RankingContract;
import com.zalvemex.datarepo.ui.market.ranking2.RankingPresenter;

/**
 * 市场排行榜页
 */

public class RankingFragment extends LazyFragment<RankingPresenter> implements RankingContract.RankingView {

  private StatusView statusView;
  @BindView(R.id.recycler)
  RecyclerView recycler;
  /**
   * These defaults survive only when there is no arguments bundle at all. If a bundle exists but
   * lacks a key, getInt returns 0 for that field instead.
   */
  private int sortType = 1;
  private int rankingType = 0;

  /**
   * Both values travel in the arguments bundle, so they are restored when the system re-creates
   * the fragment. The keys must match the ones read in onCreate().
   */
  public static RankingFragment newInstance(int rankingType, int sortType) {
    Bundle bundle = new Bundle();
    bundle.putInt("ranking_type", rankingType);
    bundle.putInt("sort_type", sortType);
    RankingFragment rankingFragment = new RankingFragment();
    rankingFragment.setArguments(bundle);
    return rankingFragment;
  }

  @Override
  public int getCount() {
    // Despite the name, this returns the layout resource id used for this page, not a count.
    return R.layout.fragment_ranking;
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    Bundle bundle = getArguments();
    if (bundle != null) {
      rankingType = bundle.getInt("ranking_type");
      sortType = bundle.getInt("sort_type");
    }
  }

  @Override
  public void notifyChanged() {
    // The status view is built first because showLoading, showErrorCode and showEmpty all
    // dereference statusView. Its retry action routes to onRetry.
    statusView = new StatusView.Builder(getContext()).setTarget(recycler)
        .setOnRetryListener(this::onRetry).build();
    presenter.attachView(this);

    recycler.setLayoutManager(new LinearLayoutManager(getContext()));
    // This runs last, so the presenter receives the types only after the view is attached and the
    // list has its layout manager.
    presenter.setup(rankingType, sortType);
  }


  private void onRetry() {
    presenter.buildRefreshParams();
  }

  @Override
  public void lazyLoad() {
    presenter.loadRankingData();
  }

  @Override
  public void showLoading() {
    statusView.showContent();
  }

  @Override
  public void showErrorCode(int code) {
    // Code 0 selects the network-error state; any other value, for example 500, selects the
    // server-error state.
    if (code == 0) {
      statusView.showNetworkError();
    } else {
      statusView.showServerError();
    }
  }

  @Override
  public void showEmpty() {
    statusView.showEmpty();
  }

  @Override
  public RecyclerView getRecyclerView() {
    return recycler;
  }

  @Override
  public void setAdapter(MarketRankingAdapter adapter) {
    recycler.setAdapter(adapter);
  }
}
