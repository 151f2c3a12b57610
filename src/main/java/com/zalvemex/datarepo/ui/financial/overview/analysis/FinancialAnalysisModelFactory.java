/*
 * Builds FinancialAnalysisModel instances for Dagger: each get call constructs a new model from
 * the ApiService the provider returns at that moment.
 */
package com.zalvemex.datarepo.ui.financial.overview.analysis;

import com.zalvemex.datarepo.api.ApiService;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FinancialAnalysisModelFactory implements Factory<FinancialAnalysisModel>
{

	private final Provider<ApiService> apiServiceProvider;

	public FinancialAnalysisModelFactory(Provider<ApiService> apiServiceProvider)
	{
		this.apiServiceProvider = apiServiceProvider;
	}

	@Override
	public FinancialAnalysisModel get()
	{
		return createModel();
	}

	public FinancialAnalysisModel createModel()
	{
		return newModel(apiServiceProvider);
	}

	public static FinancialAnalysisModel newModel(Provider<ApiService> apiServiceProvider)
	{
		// Nothing is cached here, so every call produces a separate model instance, though several
		// models may share one ApiService if the provider returns the same one.
		return new FinancialAnalysisModel(apiServiceProvider.get());
	}

	public static FinancialAnalysisModelFactory create(Provider<ApiService> apiServiceProvider)
	{
		return new FinancialAnalysisModelFactory(apiServiceProvider);
	}

}
