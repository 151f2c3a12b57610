/*
 * Builds OverviewPresenter instances for Dagger: each get call creates a new presenter and fills
 * its fields from five providers, asking each provider at that moment, so what is shared between
 * presenters depends on how those providers are bound. The session is handed over twice, once
 * through the base presenter's member injector and once into the presenter's own session field.
 */
package com.zalvemex.datarepo.ui.financial.overview;

import com.zalvemex.datarepo.base.presenter.PresenterMembersInjector;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.ui.financial.fragment.DataReportFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialAnalysisFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialWarningFragment;
import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class OverviewPresenterFactory implements Factory<OverviewPresenter>
{

	private final Provider<UserSession> sessionProvider;
	private final Provider<GroupMergeFragment> groupMergeFragmentProvider;
	private final Provider<FinancialAnalysisFragment> financialAnalysisProvider;
	private final Provider<FinancialWarningFragment> financialWarningProvider;
	private final Provider<DataReportFragment> dataReportProvider;

	public OverviewPresenterFactory(Provider<UserSession> sessionProvider,
									Provider<GroupMergeFragment> groupMergeFragmentProvider,
									Provider<FinancialAnalysisFragment> financialAnalysisProvider,
									Provider<FinancialWarningFragment> financialWarningProvider,
									Provider<DataReportFragment> dataReportProvider)
	{

		this.sessionProvider = sessionProvider;
		this.groupMergeFragmentProvider = groupMergeFragmentProvider;
		this.financialAnalysisProvider = financialAnalysisProvider;
		this.financialWarningProvider = financialWarningProvider;
		this.dataReportProvider = dataReportProvider;
	}

	@Override
	public OverviewPresenter get()
	{
		// Delegates to createPresenter, which passes the stored providers to the static builder.
		return createPresenter();
	}


	public OverviewPresenter createPresenter()
	{
		return newPresenter(
				sessionProvider, groupMergeFragmentProvider, financialAnalysisProvider, financialWarningProvider, dataReportProvider);
	}


	public static OverviewPresenter newPresenter(Provider<UserSession> sessionProvider,
												 Provider<GroupMergeFragment> groupMergeFragmentProvider,
												 Provider<FinancialAnalysisFragment> financialAnalysisProvider,
												 Provider<FinancialWarningFragment> financialWarningProvider,
												 Provider<DataReportFragment> dataReportProvider )
	{
		// Field injection can only happen after construction, and the fragments must be in place
		// before the view calls buildRefreshParams, which reads them.
		OverviewPresenter instance = new OverviewPresenter();
		// sessionProvider is queried here and again below; the two results are the same object
		// only if the provider's binding makes them so.
		PresenterMembersInjector.injectUserStore(instance, sessionProvider.get());
		OverviewPresenterInjector.setGroupMergeFragment(instance, groupMergeFragmentProvider.get());
		OverviewPresenterInjector.setFinancialAnalysisFragment(instance, financialAnalysisProvider.get());
		OverviewPresenterInjector.setFinancialWarningFragment(instance, financialWarningProvider.get());
		OverviewPresenterInjector.setDataReportFragment(instance, dataReportProvider.get());
		OverviewPresenterInjector.setSession(instance, sessionProvider.get());
		return instance;
	}

	/**
	 * Static entry point that only wraps the five providers in a new factory; no provider is
	 * queried until get runs.
	 */
	public static OverviewPresenterFactory create(Provider<UserSession> sessionProvider,
												  Provider<GroupMergeFragment> groupMergeFragmentProvider,
												  Provider<FinancialAnalysisFragment> financialAnalysisProvider,
												  Provider<FinancialWarningFragment> financialWarningProvider,
												  Provider<DataReportFragment> dataReportProvider )
	{
		return new OverviewPresenterFactory(sessionProvider, groupMergeFragmentProvider, financialAnalysisProvider, financialWarningProvider, dataReportProvider);
	}

}
