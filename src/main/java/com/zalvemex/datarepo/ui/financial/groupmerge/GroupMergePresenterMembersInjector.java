/*
 * Assigns the group merge presenter's package-private fields directly, one static method per
 * field. The presenter factory uses these after construction.
 */
package com.zalvemex.datarepo.ui.financial.groupmerge;

import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.financial.adapter.GroupMergeAssetsAdapter;

import java.util.List;

public final class GroupMergePresenterMembersInjector  {
    public static void injectAssetsAdapter(GroupMergePresenter presenter, GroupMergeAssetsAdapter assetsAdapter) {
        // Plain assignment with no checks, so a null argument leaves the field null.
        presenter.assetsAdapter = assetsAdapter;
    }

    public static void injectProfitList(GroupMergePresenter presenter, List<GroupMergeBean.GroupMergeData.ProfitData> profitList) {
        presenter.profitList = profitList;
    }

    public static void injectFilter(GroupMergePresenter presenter, UserSession filter) {
        presenter.filter = filter;
    }

    public static void injectManager(GroupMergePresenter presenter, AmountFormatter manager) {
        presenter.manager = manager;
    }
}
