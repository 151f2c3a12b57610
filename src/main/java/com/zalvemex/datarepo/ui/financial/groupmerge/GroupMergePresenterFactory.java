/*
 * Dependency-injection factory for group merge presenters. It holds providers for the model, the
 * user session, the profit list, the assets adapter and the amount formatter. get() and
 * createPresenter construct the presenter with the model, then inject the session into the base
 * presenter and the remaining values into the presenter's own fields. newPresenter returns a
 * presenter with only the model set.
 */
package com.zalvemex.datarepo.ui.financial.groupmerge;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.financial.adapter.GroupMergeAssetsAdapter;

import java.util.List;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class GroupMergePresenterFactory implements Factory<GroupMergePresenter> {

    /**
     * Each provider is queried once for every presenter built, except the session provider, which
     * is queried twice.
     */
    private final Provider<GroupMergeModel> modelProvider;
    private final Provider<UserSession> filterProvider;
    private final Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitListProvider;
    private final Provider<GroupMergeAssetsAdapter> assetsAdapterProvider;
    private final Provider<AmountFormatter> managerProvider;

    public GroupMergePresenterFactory(Provider<GroupMergeModel> modelProvider, Provider<UserSession> filterProvider, Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitListProvider, Provider<GroupMergeAssetsAdapter> assetsAdapterProvider, Provider<AmountFormatter> managerProvider) {
        this.modelProvider = modelProvider;
        this.filterProvider = filterProvider;
        this.profitListProvider = profitListProvider;
        this.assetsAdapterProvider = assetsAdapterProvider;
        this.managerProvider = managerProvider;
    }

    @Override
    public GroupMergePresenter get() {
        // Delegates to the static builder with this factory's providers.
        return createPresenter(modelProvider, filterProvider, profitListProvider, assetsAdapterProvider, managerProvider);
    }

    public static GroupMergePresenterFactory create(Provider<GroupMergeModel> modelProvider, Provider<UserSession> filterProvider, Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitListProvider, Provider<GroupMergeAssetsAdapter> assetsAdapterProvider, Provider<AmountFormatter> managerProvider) {
        return new GroupMergePresenterFactory(modelProvider, filterProvider, profitListProvider, assetsAdapterProvider, managerProvider);
    }

    /**
     * Skips all field injection; the caller must fill the list, session, adapter and formatter
     * before buildRefreshParams.
     */
    public static GroupMergePresenter newPresenter(GroupMergeModel groupMergeModel) {
        return new GroupMergePresenter(groupMergeModel);
    }

    public static GroupMergePresenter createPresenter(Provider<GroupMergeModel> modelProvider, Provider<UserSession> filterProvider, Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitListProvider, Provider<GroupMergeAssetsAdapter> assetsAdapterProvider, Provider<AmountFormatter> managerProvider) {
        // The model goes through the constructor, and everything else is assigned afterwards, so
        // the constructor cannot use the injected fields.
        GroupMergePresenter presenter = new GroupMergePresenter(modelProvider.get());
        // Fills the base presenter's session store. The call at 370 asks the same provider again
        // for the presenter's own filter field.
        PresenterMembersInjector.injectUserStore(presenter, filterProvider.get());
        // Whether this list is the one the adapter displays depends on the provider bindings.
        GroupMergePresenterMembersInjector.injectProfitList(presenter, profitListProvider.get());
        GroupMergePresenterMembersInjector.injectFilter(presenter, filterProvider.get());
        GroupMergePresenterMembersInjector.injectAssetsAdapter(presenter, assetsAdapterProvider.get());
        GroupMergePresenterMembersInjector.injectManager(presenter, managerProvider.get());
        return presenter;
    }
}
