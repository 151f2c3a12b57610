/*
 * Sets OverviewPresenter's package-private fields from outside the class, one static setter per
 * field, so the factory can fill a presenter after plain construction. Each setter only assigns
 * the given value, null included.
 */
package com.zalvemex.datarepo.ui.financial.overview;

import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.financial.fragment.DataReportFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialAnalysisFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialWarningFragment;
import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragment;

public final class OverviewPresenterInjector
{

	public static void setGroupMergeFragment(OverviewPresenter instance, GroupMergeFragment groupMergeFragment)
	{
		// Direct field access works because the injector shares the presenter's package; moving
		// either class into another package breaks these assignments.
		instance.groupMergeFragment = groupMergeFragment;
	}

	public static void setFinancialAnalysisFragment(OverviewPresenter instance, FinancialAnalysisFragment financialAnalysisFragment)
	{
		instance.financialAnalysisFragment = financialAnalysisFragment;
	}

	public static void setFinancialWarningFragment(OverviewPresenter instance, FinancialWarningFragment financialWarningFragment)
	{
		instance.financialWarningFragment = financialWarningFragment;
	}

	public static void setDataReportFragment(OverviewPresenter instance, DataReportFragment dataReportFragment)
	{
		instance.dataReportFragment = dataReportFragment;
	}

	public static void setSession(OverviewPresenter instance, UserSession session)
	{
		instance.session = session;
	}
}
