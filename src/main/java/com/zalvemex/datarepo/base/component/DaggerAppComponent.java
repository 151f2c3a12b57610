/*
 * Builds the app's object graph from the Application. initialize creates the app-wide providers
 * for preferences, session, the OkHttp and Retrofit chain and the activity list, and memoizes each
 * one. A dispatching injector maps thirty Android classes to builders, and each builder produces a
 * subcomponent that fills in that class's injector, presenter and loading dialog. Screen builders
 * make their presenters from the shared ApiService and UserSession providers. Lists and adapters
 * that a presenter and its view must share are memoized inside each builder's build, so every
 * injection gets its own shared pair. The Builder must receive the Application before build is
 * called.
 */
package com.zalvemex.datarepo.base.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.ActivityInjector;
import com.zalvemex.datarepo.base.ApplicationInjector;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.FragmentInjector;
import com.zalvemex.datarepo.base.PresenterFragment;
import com.zalvemex.datarepo.base.di.module.AboutActivityModule;
import com.zalvemex.datarepo.base.di.module.ActivityListFactory;
import com.zalvemex.datarepo.base.di.module.ApiServiceFactory;
import com.zalvemex.datarepo.base.di.module.ArrivalGoodsRankingModule;
import com.zalvemex.datarepo.base.di.module.ChangePasswordModule;
import com.zalvemex.datarepo.base.di.module.ContextHelperFactory;
import com.zalvemex.datarepo.base.di.module.DataTableModule;
import com.zalvemex.datarepo.base.di.module.DownloadServiceModule;
import com.zalvemex.datarepo.base.di.module.DuPontAnalysisModule;
import com.zalvemex.datarepo.base.di.module.GearChargeModule;
import com.zalvemex.datarepo.base.di.module.H5WebViewModule;
import com.zalvemex.datarepo.base.di.module.HelperWrapperFactory;
import com.zalvemex.datarepo.base.di.module.InterceptorFactory;
import com.zalvemex.datarepo.base.di.module.LauncherModule;
import com.zalvemex.datarepo.base.di.module.LoadingDialogModule;
import com.zalvemex.datarepo.base.di.module.LoggingInterceptorFactory;
import com.zalvemex.datarepo.base.di.module.LoginModule;
import com.zalvemex.datarepo.base.di.module.MarketOperationModule;
import com.zalvemex.datarepo.base.di.module.MerchantRankingModule;
import com.zalvemex.datarepo.base.di.module.OkHttpClientFactory;
import com.zalvemex.datarepo.base.di.module.ParkingChargeModule;
import com.zalvemex.datarepo.base.di.module.PersonalCentreModule;
import com.zalvemex.datarepo.base.di.module.RetrofitFactory;
import com.zalvemex.datarepo.base.presenter.Presenter;
import com.zalvemex.datarepo.bean.GroupMergeBean;
import com.zalvemex.datarepo.bean.MarketRankingBean;
import com.zalvemex.datarepo.bean.TypeRateData;
import com.zalvemex.datarepo.common.ActivityTrackerFactory;
import com.zalvemex.datarepo.common.AmountFormatter;
import com.zalvemex.datarepo.common.AmountFormatterFactory;
import com.zalvemex.datarepo.common.ApkDownloaderFactory;
import com.zalvemex.datarepo.common.DownloadService;
import com.zalvemex.datarepo.common.DownloadServiceInjector;
import com.zalvemex.datarepo.common.FragmentListPagerAdapter;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.common.dialog.LoadingDialogFactory;
import com.zalvemex.datarepo.ui.dupontanalysis.DuPontanAlysisActivity;
import com.zalvemex.datarepo.ui.dupontanalysis.mvp.DuPontModel_Factory;
import com.zalvemex.datarepo.ui.dupontanalysis.mvp.DuPontPresenter_Factory;
import com.zalvemex.datarepo.ui.financial.FinancialFragment;
import com.zalvemex.datarepo.ui.financial.FinancialFragment_Factory;
import com.zalvemex.datarepo.ui.financial.FinancialFragment_MembersInjector;
import com.zalvemex.datarepo.ui.financial.adapter.GroupMergeAssetsAdapterFactory;
import com.zalvemex.datarepo.ui.financial.datareport.DataReportPresenter;
import com.zalvemex.datarepo.ui.financial.datareport.DataReportPresenterFactory;
import com.zalvemex.datarepo.ui.financial.fragment.DataReportFragment;
import com.zalvemex.datarepo.ui.financial.fragment.DataReportFragmentFactory;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialAnalysisFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialAnalysisFragmentFactory;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialWarningFragment;
import com.zalvemex.datarepo.ui.financial.fragment.FinancialWarningFragmentFactory;
import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragment;
import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragmentFactory;
import com.zalvemex.datarepo.ui.financial.fragment.GroupMergeFragmentInjector;
import com.zalvemex.datarepo.ui.financial.groupmerge.GroupMergeModelFactory;
import com.zalvemex.datarepo.ui.financial.groupmerge.GroupMergePresenter;
import com.zalvemex.datarepo.ui.financial.groupmerge.GroupMergePresenterFactory;
import com.zalvemex.datarepo.ui.financial.overview.OverviewPresenter;
import com.zalvemex.datarepo.ui.financial.overview.OverviewPresenterFactory;
import com.zalvemex.datarepo.ui.financial.overview.analysis.AnalysisPresenter;
import com.zalvemex.datarepo.ui.financial.overview.analysis.AnalysisPresenterFactory;
import com.zalvemex.datarepo.ui.financial.overview.analysis.FinancialAnalysisModelFactory;
import com.zalvemex.datarepo.ui.financial.warning.FinancialWarningModelFactory;
import com.zalvemex.datarepo.ui.financial.warning.FinancialWarningPresenter;
import com.zalvemex.datarepo.ui.financial.warning.FinancialWarningPresenterFactory;
import com.zalvemex.datarepo.ui.h5.H5WebViewActivity;
import com.zalvemex.datarepo.ui.h5.webview.H5Presenter_Factory;
import com.zalvemex.datarepo.ui.home.HomeFragment;
import com.zalvemex.datarepo.ui.home.HomeFragmentFactory;
import com.zalvemex.datarepo.ui.home.HomeFragmentInjector;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialog;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialogFactory;
import com.zalvemex.datarepo.ui.home.dialog.MarketListDialogInjector;
import com.zalvemex.datarepo.ui.home.mvp.HomeModelFactory;
import com.zalvemex.datarepo.ui.home.mvp.HomePresenter;
import com.zalvemex.datarepo.ui.home.mvp.HomePresenterFactory;
import com.zalvemex.datarepo.ui.main.MainActivity;
import com.zalvemex.datarepo.ui.main.di.DataReportFragmentModule;
import com.zalvemex.datarepo.ui.main.di.DialogModule;
import com.zalvemex.datarepo.ui.main.di.FinancialAnalysisFragmentModule;
import com.zalvemex.datarepo.ui.main.di.FinancialFragmentModule;
import com.zalvemex.datarepo.ui.main.di.FinancialWarningFragmentModule;
import com.zalvemex.datarepo.ui.main.di.GroupMergeFragmentModule;
import com.zalvemex.datarepo.ui.main.di.HomeFragmentModule;
import com.zalvemex.datarepo.ui.main.di.MarketListDialogModule;
import com.zalvemex.datarepo.ui.main.di.ProfitDataListFactory;
import com.zalvemex.datarepo.ui.main.di.ViewPagerAdapterFactory;
import com.zalvemex.datarepo.ui.main.presenter.MainModel_Factory;
import com.zalvemex.datarepo.ui.main.presenter.MainPresenter_Factory;
import com.zalvemex.datarepo.ui.market.MarketDialogInjector;
import com.zalvemex.datarepo.ui.market.MarketOperationActivity;
import com.zalvemex.datarepo.ui.market.activity.ArrivalGoodsRankingActivity;
import com.zalvemex.datarepo.ui.market.activity.GearChargeActivity;
import com.zalvemex.datarepo.ui.market.activity.MerchantRankingActivity;
import com.zalvemex.datarepo.ui.market.activity.ParkingChargeActivity;
import com.zalvemex.datarepo.ui.market.adapter.ChargedListAdapter;
import com.zalvemex.datarepo.ui.market.adapter.ClassifyTitleAdapter;
import com.zalvemex.datarepo.ui.market.adapter.GearRankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.RankingAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TextSelectAdapter;
import com.zalvemex.datarepo.ui.market.adapter.TypeRateAdapterBackup;
import com.zalvemex.datarepo.ui.market.contract.ChargeModelImpl;
import com.zalvemex.datarepo.ui.market.contract.ChargePresenterFactory;
import com.zalvemex.datarepo.ui.market.factory.AdapterCFactory;
import com.zalvemex.datarepo.ui.market.factory.AdapterDFactory;
import com.zalvemex.datarepo.ui.market.factory.AltAdapterDFactory;
import com.zalvemex.datarepo.ui.market.factory.AltRankingListFactory;
import com.zalvemex.datarepo.ui.market.factory.AltTitleListFactory;
import com.zalvemex.datarepo.ui.market.factory.AmountTitlesFactory;
import com.zalvemex.datarepo.ui.market.factory.ArrivalFragmentListFactory;
import com.zalvemex.datarepo.ui.market.factory.ArrivalFragmentManagerFactory;
import com.zalvemex.datarepo.ui.market.factory.ArrivalGoodsFragmentModule;
import com.zalvemex.datarepo.ui.market.factory.ArrivalPagerAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.ArrivalTabTitleFactory;
import com.zalvemex.datarepo.ui.market.factory.ChargedListAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.ClassifyAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.CommonAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.CommonRankingAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.FragmentListFactory;
import com.zalvemex.datarepo.ui.market.factory.FragmentManagerFactory;
import com.zalvemex.datarepo.ui.market.factory.FragmentPagerFactory;
import com.zalvemex.datarepo.ui.market.factory.GearFragmentModule;
import com.zalvemex.datarepo.ui.market.factory.GearRankingAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.MarketPagerAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.MeatFragmentModule;
import com.zalvemex.datarepo.ui.market.factory.MerchantFragmentListFactory;
import com.zalvemex.datarepo.ui.market.factory.MerchantFragmentManagerFactory;
import com.zalvemex.datarepo.ui.market.factory.RankingAdapterFactory2;
import com.zalvemex.datarepo.ui.market.factory.RankingAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.RankingDataFactory;
import com.zalvemex.datarepo.ui.market.factory.RankingFragmentModule;
import com.zalvemex.datarepo.ui.market.factory.RankingListFactory2;
import com.zalvemex.datarepo.ui.market.factory.RankingListFactory;
import com.zalvemex.datarepo.ui.market.factory.RankingTitleListFactory;
import com.zalvemex.datarepo.ui.market.factory.RentAdapterCFactory;
import com.zalvemex.datarepo.ui.market.factory.RentRankingListFactory;
import com.zalvemex.datarepo.ui.market.factory.RentTitleListFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementAdapterBFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementAdapterDFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementFragmentModule;
import com.zalvemex.datarepo.ui.market.factory.SettlementRankingAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementRankingListFactory2;
import com.zalvemex.datarepo.ui.market.factory.SettlementRankingListFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementStringAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementStringListFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementTitleListFactory;
import com.zalvemex.datarepo.ui.market.factory.SettlementTitlesFactory;
import com.zalvemex.datarepo.ui.market.factory.StringListFactory;
import com.zalvemex.datarepo.ui.market.factory.TitleListFactory;
import com.zalvemex.datarepo.ui.market.factory.TradeAdapterFactory2;
import com.zalvemex.datarepo.ui.market.factory.TradeAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.TradeTitlesFactory;
import com.zalvemex.datarepo.ui.market.factory.TrendAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.TypeRateAdapterFactory2;
import com.zalvemex.datarepo.ui.market.factory.TypeRateAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.TypeRateAdapterProviderFactory;
import com.zalvemex.datarepo.ui.market.factory.TypeRateDataListFactory;
import com.zalvemex.datarepo.ui.market.factory.TypeRateListFactory2;
import com.zalvemex.datarepo.ui.market.factory.TypeRateListFactory;
import com.zalvemex.datarepo.ui.market.factory.VehicleAdapterFactory;
import com.zalvemex.datarepo.ui.market.factory.VehicleFragmentModule;
import com.zalvemex.datarepo.ui.market.factory.VehicleStringListFactory;
import com.zalvemex.datarepo.ui.market.fragment.ArrivalGoodsFragment;
import com.zalvemex.datarepo.ui.market.fragment.GearFragment;
import com.zalvemex.datarepo.ui.market.fragment.MeatFragment;
import com.zalvemex.datarepo.ui.market.fragment.RankingFragment;
import com.zalvemex.datarepo.ui.market.fragment.SettlementFragment;
import com.zalvemex.datarepo.ui.market.fragment.VehicleFragment;
import com.zalvemex.datarepo.ui.market.gear.GearModel;
import com.zalvemex.datarepo.ui.market.gear.GearPresenterFactory;
import com.zalvemex.datarepo.ui.market.mvp.trend.TrendModelImpl;
import com.zalvemex.datarepo.ui.market.mvp.trend2.MarketTrendModel;
import com.zalvemex.datarepo.ui.market.mvp.trend2.MarketTrendPresenterFactory;
import com.zalvemex.datarepo.ui.market.presenter.MarketPresenter_Factory;
import com.zalvemex.datarepo.ui.market.ranking.RankingModelImpl;
import com.zalvemex.datarepo.ui.market.ranking.RankingPresenterFactory;
import com.zalvemex.datarepo.ui.market.ranking2.PickerPresenterFactory;
import com.zalvemex.datarepo.ui.market.ranking2.RankingModel;
import com.zalvemex.datarepo.ui.market.settlement.SettlementPresenterFactory;
import com.zalvemex.datarepo.ui.market.trend.presenter.TrendModel;
import com.zalvemex.datarepo.ui.setting.AboutActivity;
import com.zalvemex.datarepo.ui.setting.ChangePasswordActivity;
import com.zalvemex.datarepo.ui.setting.LauncherActivity;
import com.zalvemex.datarepo.ui.setting.LoginActivity;
import com.zalvemex.datarepo.ui.setting.PersonalCentreActivity;
import com.zalvemex.datarepo.ui.setting.inject.AccountContract;
import com.zalvemex.datarepo.ui.setting.inject.AccountModelFactory;
import com.zalvemex.datarepo.ui.setting.inject.AccountPresenterFactory;
import com.zalvemex.datarepo.ui.setting.inject.ChangePasswordModelFactory;
import com.zalvemex.datarepo.ui.setting.inject.ChangePasswordPresenterFactory;
import com.zalvemex.datarepo.ui.setting.inject.LoginModelFactory;
import com.zalvemex.datarepo.ui.setting.inject.AboutPresenterFactory;
import com.zalvemex.datarepo.ui.setting.inject.LoginPresenterFactory;
import com.zalvemex.datarepo.ui.setting.inject.UpdateModelFactory;
import com.zalvemex.datarepo.ui.setting.inject.UpdatePresenterFactory;
import com.zalvemex.datarepo.ui.setting.module.PermissionModuleProvideFactory;
import com.zalvemex.datarepo.ui.table.DataTableActivity;
import com.zalvemex.datarepo.ui.table.inject.DataTableModelFactory;
import com.zalvemex.datarepo.ui.table.inject.TablePresenterFactory;
import com.zalvemex.datarepo.ui.video.VideoFragment;
import com.zalvemex.datarepo.ui.video.mvp.VideoPresenter_Factory;
import com.zalvemex.datarepo.view.selection.SelectYearDialog_Factory;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * The application's object graph, written by hand in the style of Dagger's generated code from the
 * factories, injectors and subcomponent interfaces of the project: one PrefsStore, UserSession,
 * network chain and activity list for the whole app, and an injector per screen, dialog and
 * service.
 */
public final class DaggerAppComponent implements AppComponent {

    /**
     * The Application, handed out as a Context. InstanceFactory always returns that one instance,
     * so this provider needs no memoizing.
     */
    private Provider<Context> contextProvider;
    /**
     * Wrapped in DoubleCheck like every provider below it, so each returns the same object on
     * every get for the life of the component.
     */
    private Provider<PrefsStore> prefsStoreProvider;
    /**
     * Built from the single PrefsStore, so the session and every screen that takes
     * prefsStoreProvider work on one store.
     */
    private Provider<UserSession> userSessionProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    /**
     * Built from the session provider. The token interceptor therefore depends on the session,
     * while the logging interceptor takes no inputs.
     */
    private Provider<Interceptor> interceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    /**
     * The single Retrofit instance over the single client; ApiService is created from it once.
     */
    private Provider<Retrofit> retrofitProvider;
    /**
     * Every model built in the screen builders reads this one ApiService through get.
     */
    private Provider<ApiService> apiServiceProvider;
    /**
     * One list that inject(BaseApplication) hands both to the lifecycle callbacks and to the
     * application itself.
     */
    private Provider<List<Activity>> activityListProvider;
    /**
     * Memoized, so the map of screen builders is assembled on the first get and then reused by
     * every injection site.
     */
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    /**
     * Private: only Builder.build creates the component, after checking that an Application was
     * supplied.
     */
    private DaggerAppComponent(Application application) {
        initialize(application);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Application application) {
        // Application is a Context, so the raw cast only widens the provider's type.
        this.contextProvider = (Provider) InstanceFactory.create(application);
        // Order matters: each factory takes providers assigned on the lines above, and moving a
        // line above its inputs would hand that factory a field that is still null.
        this.prefsStoreProvider = DoubleCheck.provider(ContextHelperFactory.create(contextProvider));
        this.userSessionProvider = DoubleCheck.provider(HelperWrapperFactory.create(prefsStoreProvider));
        this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create());
        // Receives the session provider, not the session, so whatever token the session holds is
        // read when the interceptor asks for it.
        this.interceptorProvider = DoubleCheck.provider(InterceptorFactory.create(userSessionProvider));
        // The client gets both interceptors; HttpClientFactory shows the order they run in.
        this.okHttpClientProvider = DoubleCheck.provider(
                OkHttpClientFactory.create(loggingInterceptorProvider, interceptorProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
        // Takes no inputs; DoubleCheck makes it one list for the whole app.
        this.activityListProvider = DoubleCheck.provider(ActivityListFactory.create());
        // injectorFactories runs inside the lambda, so the map is built on the first get rather
        // than during initialize. The empty map is the string-keyed variant, which nothing here
        // uses.
        this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory
                .newInstance(injectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
    }

    /**
     * The injectors of every screen, dialog and service, by class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        // Each value is a provider that returns a new builder on every get. The seedInstance kept
        // by one injection is therefore never seen by another.
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(LauncherActivity.class, (Provider) () -> new LauncherActivitySubcomponentBuilder());
        map.put(LoginActivity.class, (Provider) () -> new LoginActivitySubcomponentBuilder());
        map.put(ChangePasswordActivity.class, (Provider) () -> new ChangePasswordSubcomponentBuilder());
        map.put(PersonalCentreActivity.class, (Provider) () -> new PersonalCentreActivitySubcomponentBuilder());
        map.put(AboutActivity.class, (Provider) () -> new AboutActivitySubcomponentBuilder());
        map.put(LoadingDialog.class, (Provider) () -> new LoadingDialogSubcomponentBuilder());
        map.put(DownloadService.class, (Provider) () -> new DownloadServiceSubcomponentBuilder());
        map.put(MainActivity.class, (Provider) () -> new MainActivitySubcomponentBuilder());
        map.put(H5WebViewActivity.class, (Provider) () -> new H5WebViewActivitySubcomponentBuilder());
        map.put(DataTableActivity.class, (Provider) () -> new DataTableActivitySubcomponentBuilder());
        map.put(DuPontanAlysisActivity.class, (Provider) () -> new DuPontAnalysisActivitySubcomponentBuilder());
        map.put(HomeFragment.class, (Provider) () -> new HomeFragmentSubcomponentBuilder());
        map.put(MarketListDialog.class, (Provider) () -> new MarketListDialogSubcomponentBuilder());
        map.put(VideoFragment.class, (Provider) () -> new VideoFragmentSubcomponentBuilder());
        map.put(FinancialFragment.class, (Provider) () -> new FinancialFragmentSubcomponentBuilder());
        map.put(GroupMergeFragment.class, (Provider) () -> new GroupMergeFragmentSubcomponentBuilder());
        map.put(FinancialAnalysisFragment.class, (Provider) () -> new FinancialAnalysisFragmentSubcomponentBuilder());
        map.put(FinancialWarningFragment.class, (Provider) () -> new FinancialWarningFragmentSubcomponentBuilder());
        map.put(DataReportFragment.class, (Provider) () -> new DataReportFragmentSubcomponentBuilder());
        map.put(MarketOperationActivity.class, (Provider) () -> new MarketOperationActivitySubcomponentBuilder());
        map.put(GearChargeActivity.class, (Provider) () -> new GearChargeActivitySubcomponentBuilder());
        map.put(ParkingChargeActivity.class, (Provider) () -> new ParkingChargeActivitySubcomponentBuilder());
        map.put(MerchantRankingActivity.class, (Provider) () -> new MerchantRankingActivitySubcomponentBuilder());
        map.put(ArrivalGoodsRankingActivity.class, (Provider) () -> new ArrivalGoodsRankingActivitySubcomponentBuilder());
        map.put(SettlementFragment.class, (Provider) () -> new SettlementFragmentSubcomponentBuilder());
        map.put(GearFragment.class, (Provider) () -> new GearFragmentSubcomponentBuilder());
        map.put(VehicleFragment.class, (Provider) () -> new VehicleFragmentSubcomponentBuilder());
        map.put(MeatFragment.class, (Provider) () -> new MeatFragmentSubcomponentBuilder());
        map.put(ArrivalGoodsFragment.class, (Provider) () -> new ArrivalGoodsFragmentSubcomponentBuilder());
        map.put(RankingFragment.class, (Provider) () -> new RankingFragmentSubcomponentBuilder());
        return map;
    }

    /**
     * Every injection site shares this one dispatching injector, so children of any screen are
     * looked up in the same thirty-entry map.
     */
    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return dispatchingAndroidInjectorProvider.get();
    }

    /**
     * What every screen gets: the dispatching injector and its own lazily built loading dialog.
     */
    private <P extends Presenter> void injectBaseActivity(BaseActivity<P> instance) {
        // The activity's own injector is the shared dispatching one, which is how its fragments
        // and dialogs find their builders.
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // Each call makes a new Lazy, so every activity gets its own dialog, built on its first
        // get only.
        ActivityInjector.setLoadingDialogProvider(instance,
                DoubleCheck.lazy(LoadingDialogFactory.create(dispatchingAndroidInjectorProvider)));
    }

    /**
     * Keeps the activity because the permission module needs a provider of it; the other account
     * builders have nothing to keep.
     */
    private final class LauncherActivitySubcomponentBuilder
            extends LauncherModule.LauncherActivitySubcomponent.LauncherActivitySubcomponentBuilder {
        private LauncherActivity seedInstance;

        @Override
        public void seedInstance(LauncherActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LauncherModule.LauncherActivitySubcomponent build() {
            // Wraps the seeded activity in a fixed provider; every get of
            // PermissionModuleProvideFactory's provider sees this same activity.
            Provider<LauncherActivity> activityProvider = InstanceFactory.create(seedInstance);
            // The subcomponent is a lambda over its single inject method: base members first, then
            // the presenter.
            return instance -> {
                injectBaseActivity(instance);
                // The presenter gets providers rather than built objects, so its model is made
                // from ApiService only when the presenter asks for it.
                ActivityInjector.setPresenter(instance, UpdatePresenterFactory.newInstance(
                        UpdateModelFactory.create(apiServiceProvider), userSessionProvider, contextProvider,
                        PermissionModuleProvideFactory.create(activityProvider), prefsStoreProvider));
            };
        }
    }

    private final class LoginActivitySubcomponentBuilder
            extends LoginModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
        /**
         * Only checks for null: the lambda below receives the activity as its own argument, so
         * build needs nothing kept here.
         */
        @Override
        public void seedInstance(LoginActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoginModule.LoginActivitySubcomponent build() {
            return instance -> {
                injectBaseActivity(instance);
                // Same four inputs as the change-password presenter: a model provider, session,
                // context and preferences.
                ActivityInjector.setPresenter(instance, LoginPresenterFactory.injectPresenter(
                        LoginModelFactory.create(apiServiceProvider), userSessionProvider, contextProvider,
                        prefsStoreProvider));
            };
        }
    }

    private final class ChangePasswordSubcomponentBuilder
            extends ChangePasswordModule.ChangePasswordSubcomponent.ChangePasswordSubcomponentBuilder {
        @Override
        public void seedInstance(ChangePasswordActivity instance) {
            // As in the login builder, the instance is checked and dropped.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChangePasswordModule.ChangePasswordSubcomponent build() {
            return instance -> {
                injectBaseActivity(instance);
                // The model provider wraps the shared ApiService; each get creates the model
                // through the factory.
                ActivityInjector.setPresenter(instance, ChangePasswordPresenterFactory.newInstance(
                        ChangePasswordModelFactory.create(apiServiceProvider), userSessionProvider, contextProvider,
                        prefsStoreProvider));
            };
        }
    }

    private final class PersonalCentreActivitySubcomponentBuilder
            extends PersonalCentreModule.PersonalCentreActivitySubcomponent.PersonalCentreActivitySubcomponentBuilder {
        @Override
        public void seedInstance(PersonalCentreActivity instance) {
            // Checked and dropped; the presenter needs nothing from the activity.
            Preconditions.checkNotNull(instance);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public PersonalCentreModule.PersonalCentreActivitySubcomponent build() {
            // AccountModel is what AccountContract.Model is bound to
            Provider<AccountContract.Model> modelProvider = (Provider) AccountModelFactory.create(apiServiceProvider);
            // The model provider is created once per build and captured by the lambda, so every
            // injection through this subcomponent uses the same provider.
            return instance -> {
                injectBaseActivity(instance);
                ActivityInjector.setPresenter(instance, AccountPresenterFactory.injectPresenter(
                        modelProvider, userSessionProvider, contextProvider, prefsStoreProvider));
            };
        }
    }

    private final class AboutActivitySubcomponentBuilder
            extends AboutActivityModule.AboutActivitySubcomponent.AboutActivitySubcomponentBuilder {
        @Override
        public void seedInstance(AboutActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public AboutActivityModule.AboutActivitySubcomponent build() {
            return instance -> {
                injectBaseActivity(instance);
                // The about screen's presenter needs only the session; no model or ApiService is
                // involved.
                ActivityInjector.setPresenter(instance, AboutPresenterFactory.newInstance(userSessionProvider));
            };
        }
    }

    /**
     * The dialog is injected here only with the dispatching injector; it gets no presenter.
     */
    private final class LoadingDialogSubcomponentBuilder
            extends LoadingDialogModule.LoadingDialogSubcomponent.LoadingDialogSubcomponentBuilder {
        @Override
        public void seedInstance(LoadingDialog instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoadingDialogModule.LoadingDialogSubcomponent build() {
            // Lets fragments or dialogs nested in the loading dialog be injected through the same
            // map.
            return instance -> DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance,
                    dispatchingAndroidInjector());
        }
    }

    /**
     * The only service entry in the map; it gets a downloader and nothing else.
     */
    private final class DownloadServiceSubcomponentBuilder
            extends DownloadServiceModule.DownloadServiceSubcomponent.DownloadServiceSubcomponentBuilder {
        @Override
        public void seedInstance(DownloadService instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public DownloadServiceModule.DownloadServiceSubcomponent build() {
            // ApkDownloaderFactory.newInstance is called on each injection and given the app
            // context provider.
            return instance -> DownloadServiceInjector.injectDownloader(instance,
                    ApkDownloaderFactory.newInstance(contextProvider));
        }
    }

    /**
     * Called once with the application. It is the first place that needs the dispatching injector,
     * and it sets the application up with that injector and the shared activity list.
     */
    @Override
    public void inject(BaseApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        // The lifecycle callbacks are built over the memoized list provider, and the next line
        // passes the same list, so both refer to one list.
        ApplicationInjector.setLifecycleCallbacks(instance, ActivityTrackerFactory.newTracker(activityListProvider));
        ApplicationInjector.setActivities(instance, activityListProvider.get());
    }

    // ==== home screens

    private HomePresenter newHomePresenter() {
        // Builds a new presenter with its own model provider on each call; homeFragmentProvider
        // and the HomeFragment injector both call it.
        return HomePresenterFactory.newPresenter(HomeModelFactory.create(apiServiceProvider), userSessionProvider,
                contextProvider);
    }

    private MarketListDialog newMarketListDialog() {
        // Each call builds a new dialog from the home model and the session;
        // MarketOperationActivity builds its dialog from the same three inputs.
        return MarketListDialogFactory.newInstance(dispatchingAndroidInjectorProvider,
                HomeModelFactory.create(apiServiceProvider), userSessionProvider);
    }

    /** What MainPresenter_Factory needs for its homeFragmentProvider. */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Provider<HomeFragment> homeFragmentProvider() {
        // The method references act as providers, so each get of the home fragment builds a fresh
        // presenter and dialog. The double cast converts the factory's provider type to
        // Provider<AmountFormatter>.
        return HomeFragmentFactory.create(dispatchingAndroidInjectorProvider, this::newHomePresenter,
                LoadingDialogFactory.create(dispatchingAndroidInjectorProvider), this::newMarketListDialog,
                (Provider<AmountFormatter>) (Provider) AmountFormatterFactory.create());
    }

    // ---- MainActivity

    private final class MainActivitySubcomponentBuilder
            extends com.zalvemex.datarepo.base.di.module.MainModule.MainActivitySubcomponent.MainActivitySubcomponentBuilder {
        /**
         * Kept so that MainActivitySubcomponentImpl can reach the activity's FragmentManager.
         */
        private MainActivity seedInstance;

        @Override
        public void seedInstance(MainActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public com.zalvemex.datarepo.base.di.module.MainModule.MainActivitySubcomponent build() {
            // Unlike the account builders, MainActivity gets a full subcomponent object whose
            // memoized fields live as long as that object.
            return new MainActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class MainActivitySubcomponentImpl
            implements com.zalvemex.datarepo.base.di.module.MainModule.MainActivitySubcomponent {
        /**
         * Fixed provider of the seeded activity, used only to obtain its FragmentManager.
         */
        private final Provider<MainActivity> activityProvider;
        private final Provider<List<Fragment>> fragmentListProvider;
        /**
         * Not memoized: each get asks the factory again for the activity's manager.
         */
        private final Provider<FragmentManager> fragmentManagerProvider;
        /**
         * Memoized and built over the same list the presenter receives, so pages the presenter
         * adds show up in this adapter.
         */
        private final Provider<FragmentListPagerAdapter> pagerAdapterProvider;

        @SuppressWarnings({"unchecked", "rawtypes"})
        MainActivitySubcomponentImpl(MainActivity activity) {
            this.activityProvider = InstanceFactory.create(activity);
            // one list for the presenter and the adapter: the presenter fills it, the pager shows it
            this.fragmentListProvider = DoubleCheck.provider(
                    (Provider<List<Fragment>>) (Provider) com.zalvemex.datarepo.ui.main.di.FragmentListFactory.getInstance());
            // The double cast narrows the factory's provider type to Provider<FragmentManager>.
            this.fragmentManagerProvider = (Provider<FragmentManager>) (Provider)
                    com.zalvemex.datarepo.ui.main.di.FragmentManagerFactory.create(activityProvider);
            this.pagerAdapterProvider = DoubleCheck.provider((Provider<FragmentListPagerAdapter>) (Provider)
                    ViewPagerAdapterFactory.create(fragmentManagerProvider, fragmentListProvider));
        }

        @Override
        public void inject(MainActivity instance) {
            injectBaseActivity(instance);
            // homeFragmentProvider and financialFragmentProvider are called on each inject and
            // give fresh providers, while the fragment list and pager adapter are this
            // subcomponent's memoized pair.
            ActivityInjector.setPresenter(instance, MainPresenter_Factory.newInstance(
                    MainModel_Factory.create(apiServiceProvider), userSessionProvider, contextProvider,
                    homeFragmentProvider(), financialFragmentProvider(), fragmentListProvider, pagerAdapterProvider));
        }
    }

    // ---- H5WebViewActivity

    private final class H5WebViewActivitySubcomponentBuilder
            extends H5WebViewModule.H5WebViewActivitySubcomponent.H5WebViewActivitySubcomponentBuilder {
        private H5WebViewActivity seedInstance;

        @Override
        public void seedInstance(H5WebViewActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public H5WebViewModule.H5WebViewActivitySubcomponent build() {
            // The activity is passed to the impl, but the impl's constructor does not keep it.
            return new H5WebViewActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class H5WebViewActivitySubcomponentImpl implements H5WebViewModule.H5WebViewActivitySubcomponent {
        H5WebViewActivitySubcomponentImpl(H5WebViewActivity activity) {
        }

        @Override
        public void inject(H5WebViewActivity instance) {
            injectBaseActivity(instance);
            // The web view presenter takes only the session and the context; it has no model and
            // makes no ApiService call of its own.
            ActivityInjector.setPresenter(instance,
                    H5Presenter_Factory.createPresenterInstance(userSessionProvider, contextProvider));
        }
    }

    // ---- DataTableActivity

    private final class DataTableActivitySubcomponentBuilder
            extends DataTableModule.DataTableActivitySubcomponent.DataTableActivitySubcomponentBuilder {
        private DataTableActivity seedInstance;

        @Override
        public void seedInstance(DataTableActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public DataTableModule.DataTableActivitySubcomponent build() {
            return new DataTableActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class DataTableActivitySubcomponentImpl implements DataTableModule.DataTableActivitySubcomponent {
        DataTableActivitySubcomponentImpl(DataTableActivity activity) {
        }

        @Override
        public void inject(DataTableActivity instance) {
            injectBaseActivity(instance);
            // The table presenter takes the preferences store but no context, unlike most screens.
            ActivityInjector.setPresenter(instance, TablePresenterFactory.newPresenter(
                    DataTableModelFactory.create(apiServiceProvider), userSessionProvider, prefsStoreProvider));
        }
    }

    // ---- DuPontanAlysisActivity

    private final class DuPontAnalysisActivitySubcomponentBuilder
            extends DuPontAnalysisModule.DuPontAnalysisActivitySubcomponent.DuPontAnalysisActivitySubcomponentBuilder {
        private DuPontanAlysisActivity seedInstance;

        @Override
        public void seedInstance(DuPontanAlysisActivity arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public DuPontAnalysisModule.DuPontAnalysisActivitySubcomponent build() {
            return new DuPontAnalysisActivitySubcomponentImpl(seedInstance);
        }
    }

    private final class DuPontAnalysisActivitySubcomponentImpl
            implements DuPontAnalysisModule.DuPontAnalysisActivitySubcomponent {
        DuPontAnalysisActivitySubcomponentImpl(DuPontanAlysisActivity activity) {
        }

        @Override
        public void inject(DuPontanAlysisActivity instance) {
            injectBaseActivity(instance);
            // The DuPont presenter takes a model from the shared ApiService, the session and the
            // context.
            ActivityInjector.setPresenter(instance, DuPontPresenter_Factory.newInstance(
                    DuPontModel_Factory.create(apiServiceProvider), userSessionProvider, contextProvider));
        }
    }

    // ---- HomeFragment (again in onAttach, after HomeFragmentFactory built it)

    private final class HomeFragmentSubcomponentBuilder extends HomeFragmentModule.Subcomponent.Builder {
        private HomeFragment seedInstance;

        @Override
        public void seedInstance(HomeFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public HomeFragmentModule.Subcomponent build() {
            return new HomeFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class HomeFragmentSubcomponentImpl implements HomeFragmentModule.Subcomponent {
        HomeFragmentSubcomponentImpl(HomeFragment fragment) {
        }

        @Override
        public void inject(HomeFragment instance) {
            // Fragments get the same dispatching injector as activities, so dialogs they open are
            // found in the same map.
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // newHomePresenter builds a fresh presenter here as well, separate from any one made
            // through homeFragmentProvider.
            FragmentInjector.setPresenter(instance, newHomePresenter());
            // Its own Lazy, so this fragment's loading dialog is distinct from its activity's and
            // is built only on first use.
            FragmentInjector.setLoadingDialogProvider(instance,
                    DoubleCheck.lazy(LoadingDialogFactory.create(dispatchingAndroidInjectorProvider)));
            HomeFragmentInjector.injectMarketListDialog(instance, newMarketListDialog());
            // newInstance builds a formatter object now, while homeFragmentProvider passes only a
            // provider of one.
            HomeFragmentInjector.injectMessageHelper(instance, AmountFormatterFactory.newInstance());
        }
    }

    // ---- MarketListDialog (in onAttach, after MarketListDialogFactory built it)

    private final class MarketListDialogSubcomponentBuilder
            extends com.zalvemex.datarepo.ui.main.di.MarketListDialogModule.Subcomponent.Builder {
        private MarketListDialog seedInstance;

        @Override
        public void seedInstance(MarketListDialog arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public com.zalvemex.datarepo.ui.main.di.MarketListDialogModule.Subcomponent build() {
            return new MarketListDialogSubcomponentImpl(seedInstance);
        }
    }

    private final class MarketListDialogSubcomponentImpl
            implements com.zalvemex.datarepo.ui.main.di.MarketListDialogModule.Subcomponent {
        MarketListDialogSubcomponentImpl(MarketListDialog dialog) {
        }

        @Override
        public void inject(MarketListDialog instance) {
            DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // provideModel hands over a model object directly rather than a provider, and the next
            // line does the same with the session.
            MarketListDialogInjector.injectMarketListService(instance, HomeModelFactory.provideModel(apiServiceProvider));
            // get returns the single memoized session, the same object every other screen reads.
            MarketListDialogInjector.injectUserPrefs(instance, userSessionProvider.get());
        }
    }

    // ---- VideoFragment (ui.main.di.DialogModule is its module, despite the name)

    private final class VideoFragmentSubcomponentBuilder extends DialogModule.Subcomponent.Builder {
        private VideoFragment seedInstance;

        @Override
        public void seedInstance(VideoFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public DialogModule.Subcomponent build() {
            return new VideoFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class VideoFragmentSubcomponentImpl implements DialogModule.Subcomponent {
        VideoFragmentSubcomponentImpl(VideoFragment fragment) {
        }

        @Override
        public void inject(VideoFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // Like the about screen, the video presenter depends on the session alone.
            FragmentInjector.setPresenter(instance, VideoPresenter_Factory.newInstance(userSessionProvider));
            FragmentInjector.setLoadingDialogProvider(instance,
                    DoubleCheck.lazy(LoadingDialogFactory.create(dispatchingAndroidInjectorProvider)));
        }
    }
// ===== end home =====

    // ==== financial screens

    @SuppressWarnings("unchecked")
    private Provider<AmountFormatter> financialAmountFormatterProvider() {
        // Not memoized: each call returns a new provider, and whether formatters are shared is
        // left to AmountFormatterFactory.
        return (Provider<AmountFormatter>) (Provider) AmountFormatterFactory.create();
    }

    private Provider<LoadingDialog> financialLoadingDialogProvider() {
        // Returns a plain provider; fragment injectors wrap it in DoubleCheck.lazy to get one
        // dialog per fragment.
        return LoadingDialogFactory.create(dispatchingAndroidInjectorProvider);
    }

    /**
     * The profit list and the adapter built over it are one instance per presenter: the presenter
     * refills the list in place and notifies the adapter.
     */
    @SuppressWarnings("unchecked")
    private GroupMergePresenter newGroupMergePresenter() {
        // DoubleCheck makes the list one instance within this call only; another call makes
        // another list, so two GroupMerge presenters never share rows.
        Provider<List<GroupMergeBean.GroupMergeData.ProfitData>> profitListProvider =
                DoubleCheck.provider((Provider<List<GroupMergeBean.GroupMergeData.ProfitData>>) (Provider) ProfitDataListFactory.getInstance());
        // One formatter provider goes to both the adapter and the presenter, so both format
        // amounts through the same source.
        Provider<AmountFormatter> formatterProvider = financialAmountFormatterProvider();
        return GroupMergePresenterFactory.createPresenter(GroupMergeModelFactory.create(apiServiceProvider), userSessionProvider,
                profitListProvider, GroupMergeAssetsAdapterFactory.create(contextProvider, profitListProvider, formatterProvider),
                formatterProvider);
    }

    /**
     * Each call builds a new presenter over a new model provider from the shared ApiService.
     */
    private AnalysisPresenter newAnalysisPresenter() {
        return AnalysisPresenterFactory.newPresenter(FinancialAnalysisModelFactory.create(apiServiceProvider), userSessionProvider,
                contextProvider);
    }

    private FinancialWarningPresenter newFinancialWarningPresenter() {
        // The warning presenter takes the preferences store in addition to the session.
        return FinancialWarningPresenterFactory.createPresenter(FinancialWarningModelFactory.create(apiServiceProvider),
                userSessionProvider, prefsStoreProvider);
    }

    private DataReportPresenter newDataReportPresenter() {
        // The data report presenter needs only the session.
        return DataReportPresenterFactory.createPresenter(userSessionProvider);
    }

    private OverviewPresenter newOverviewPresenter() {
        // Each of the four fragment providers gets its own presenter method reference, so every
        // fragment built through them receives a freshly built presenter.
        return OverviewPresenterFactory.newPresenter(userSessionProvider,
                GroupMergeFragmentFactory.create(dispatchingAndroidInjectorProvider, this::newGroupMergePresenter,
                        financialLoadingDialogProvider(), financialAmountFormatterProvider()),
                FinancialAnalysisFragmentFactory.create(dispatchingAndroidInjectorProvider, this::newAnalysisPresenter,
                        financialLoadingDialogProvider()),
                FinancialWarningFragmentFactory.create(dispatchingAndroidInjectorProvider, this::newFinancialWarningPresenter,
                        financialLoadingDialogProvider()),
                DataReportFragmentFactory.create(dispatchingAndroidInjectorProvider, this::newDataReportPresenter,
                        financialLoadingDialogProvider()));
    }

    /** What MainPresenter_Factory needs for its financialFragmentProvider. */
    private Provider<FinancialFragment> financialFragmentProvider() {
        // Passes a provider of the year dialog here, while the FinancialFragment injector below
        // builds one directly with createInstance.
        return FinancialFragment_Factory.create(dispatchingAndroidInjectorProvider, this::newOverviewPresenter,
                financialLoadingDialogProvider(), SelectYearDialog_Factory.create());
    }

    // ---- FinancialFragment

    private final class FinancialFragmentSubcomponentBuilder extends FinancialFragmentModule.Subcomponent.Builder {
        private FinancialFragment seedInstance;

        @Override
        public void seedInstance(FinancialFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FinancialFragmentModule.Subcomponent build() {
            return new FinancialFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class FinancialFragmentSubcomponentImpl implements FinancialFragmentModule.Subcomponent {
        FinancialFragmentSubcomponentImpl(FinancialFragment fragment) {
        }

        @Override
        public void inject(FinancialFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // newOverviewPresenter runs again, so this presenter comes with its own four fragment
            // providers.
            FragmentInjector.setPresenter(instance, newOverviewPresenter());
            FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(financialLoadingDialogProvider()));
            // createInstance builds a new year dialog for each injection.
            FinancialFragment_MembersInjector.injectYearDialog(instance, SelectYearDialog_Factory.createInstance());
        }
    }

    // ---- GroupMergeFragment

    private final class GroupMergeFragmentSubcomponentBuilder extends GroupMergeFragmentModule.Subcomponent.Builder {
        private GroupMergeFragment seedInstance;

        @Override
        public void seedInstance(GroupMergeFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public GroupMergeFragmentModule.Subcomponent build() {
            return new GroupMergeFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class GroupMergeFragmentSubcomponentImpl implements GroupMergeFragmentModule.Subcomponent {
        GroupMergeFragmentSubcomponentImpl(GroupMergeFragment fragment) {
        }

        @Override
        public void inject(GroupMergeFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // A new GroupMerge presenter, with its own profit list and adapter, for each
            // injection.
            FragmentInjector.setPresenter(instance, newGroupMergePresenter());
            FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(financialLoadingDialogProvider()));
            // A new formatter object for each injection; the presenter built above was given a
            // provider of its own.
            GroupMergeFragmentInjector.injectHelper(instance, AmountFormatterFactory.newInstance());
        }
    }

    // ---- FinancialAnalysisFragment

    private final class FinancialAnalysisFragmentSubcomponentBuilder extends FinancialAnalysisFragmentModule.Subcomponent.Builder {
        private FinancialAnalysisFragment seedInstance;

        @Override
        public void seedInstance(FinancialAnalysisFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FinancialAnalysisFragmentModule.Subcomponent build() {
            return new FinancialAnalysisFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class FinancialAnalysisFragmentSubcomponentImpl implements FinancialAnalysisFragmentModule.Subcomponent {
        FinancialAnalysisFragmentSubcomponentImpl(FinancialAnalysisFragment fragment) {
        }

        @Override
        public void inject(FinancialAnalysisFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // The analysis fragment gets a presenter and a loading dialog and nothing else.
            FragmentInjector.setPresenter(instance, newAnalysisPresenter());
            FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(financialLoadingDialogProvider()));
        }
    }

    // ---- FinancialWarningFragment

    private final class FinancialWarningFragmentSubcomponentBuilder extends FinancialWarningFragmentModule.Subcomponent.Builder {
        private FinancialWarningFragment seedInstance;

        @Override
        public void seedInstance(FinancialWarningFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public FinancialWarningFragmentModule.Subcomponent build() {
            return new FinancialWarningFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class FinancialWarningFragmentSubcomponentImpl implements FinancialWarningFragmentModule.Subcomponent {
        FinancialWarningFragmentSubcomponentImpl(FinancialWarningFragment fragment) {
        }

        @Override
        public void inject(FinancialWarningFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // Same pattern as the analysis fragment, with the warning presenter.
            FragmentInjector.setPresenter(instance, newFinancialWarningPresenter());
            FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(financialLoadingDialogProvider()));
        }
    }

    // ---- DataReportFragment

    private final class DataReportFragmentSubcomponentBuilder extends DataReportFragmentModule.Subcomponent.Builder {
        private DataReportFragment seedInstance;

        @Override
        public void seedInstance(DataReportFragment arg0) {
            this.seedInstance = Preconditions.checkNotNull(arg0);
        }

        @Override
        public DataReportFragmentModule.Subcomponent build() {
            return new DataReportFragmentSubcomponentImpl(seedInstance);
        }
    }

    private final class DataReportFragmentSubcomponentImpl implements DataReportFragmentModule.Subcomponent {
        DataReportFragmentSubcomponentImpl(DataReportFragment fragment) {
        }

        @Override
        public void inject(DataReportFragment instance) {
            DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
            // Same pattern, with the data report presenter, which needs only the session.
            FragmentInjector.setPresenter(instance, newDataReportPresenter());
            FragmentInjector.setLoadingDialogProvider(instance, DoubleCheck.lazy(financialLoadingDialogProvider()));
        }
    }
// ===== end financial =====

    // ==== market screens

    /**
     * What every presenter fragment gets: the dispatching injector, its presenter and its own lazily
     * built loading dialog.
     */
    private <P extends Presenter> void injectPresenterFragment(PresenterFragment<P> instance, P presenter) {
        // Same dispatching injector as every other fragment and activity.
        DaggerFragment_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        FragmentInjector.setPresenter(instance, presenter);
        // A new Lazy for each fragment, so no two fragments share a loading dialog.
        FragmentInjector.setLoadingDialogProvider(instance,
                DoubleCheck.lazy(LoadingDialogFactory.create(dispatchingAndroidInjectorProvider)));
    }

    private final class MarketOperationActivitySubcomponentBuilder
            extends MarketOperationModule.MarketOperationActivitySubcomponent.MarketOperationActivitySubcomponentBuilder {
        private MarketOperationActivity seedInstance;

        @Override
        public void seedInstance(MarketOperationActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MarketOperationModule.MarketOperationActivitySubcomponent build() {
            // Needed only to obtain the activity's FragmentManager.
            Provider<MarketOperationActivity> activityProvider = InstanceFactory.create(seedInstance);
            // the presenter fills this list, the pager adapter shows it: one instance
            Provider<List<Fragment>> fragmentsProvider = DoubleCheck.provider(FragmentListFactory.create());
            // Not memoized: each get asks the factory for the activity's manager again.
            Provider<FragmentManager> fragmentManagerProvider = FragmentManagerFactory.create(activityProvider);
            // Memoized and built over the same list the presenter fills, so they stay in step.
            Provider<FragmentListPagerAdapter> pagerAdapterProvider = DoubleCheck.provider(
                    MarketPagerAdapterFactory.create(fragmentManagerProvider, fragmentsProvider));
            return instance -> {
                injectBaseActivity(instance);
                ActivityInjector.setPresenter(instance, MarketPresenter_Factory.newInstance(
                        userSessionProvider, contextProvider, fragmentsProvider, pagerAdapterProvider));
                // A new market dialog for each injection, built from the same inputs as
                // newMarketListDialog.
                MarketDialogInjector.injectMarketDialog(instance, MarketListDialogFactory.newInstance(
                        dispatchingAndroidInjectorProvider, HomeModelFactory.create(apiServiceProvider),
                        userSessionProvider));
            };
        }
    }

    private final class GearChargeActivitySubcomponentBuilder
            extends GearChargeModule.GearChargeActivitySubcomponent.GearChargeActivitySubcomponentBuilder {
        /**
         * Checked and dropped; none of the providers below need the activity.
         */
        @Override
        public void seedInstance(GearChargeActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public GearChargeModule.GearChargeActivitySubcomponent build() {
            // Each list here is memoized and handed both to its adapter and to the presenter, so
            // changes the presenter makes to a list are what its adapter shows.
            Provider<List<String>> titlesProvider = DoubleCheck.provider(
                    SettlementTitleListFactory.create(contextProvider));
            Provider<ClassifyTitleAdapter> titleAdapterProvider = DoubleCheck.provider(
                    SettlementAdapterDFactory.create(contextProvider, titlesProvider));
            Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider = DoubleCheck.provider(
                    SettlementRankingListFactory2.getInstance());
            Provider<RankingAdapter> rankingAdapterProvider = DoubleCheck.provider(
                    SettlementAdapterBFactory.create(contextProvider, rankingListProvider));
            return instance -> {
                injectBaseActivity(instance);
                // The model lambda builds a new TrendModelImpl on each get from the shared
                // ApiService. The factory is fully qualified because a second
                // TrendPresenterFactory, in another package, serves ArrivalGoodsFragment.
                ActivityInjector.setPresenter(instance,
                        com.zalvemex.datarepo.ui.market.mvp.trend.TrendPresenterFactory.createInstance(
                                () -> new TrendModelImpl(apiServiceProvider.get()), userSessionProvider,
                                contextProvider, titlesProvider, titleAdapterProvider, rankingListProvider,
                                rankingAdapterProvider));
            };
        }
    }

    private final class ParkingChargeActivitySubcomponentBuilder
            extends ParkingChargeModule.ParkingChargeActivitySubcomponent.ParkingChargeActivitySubcomponentBuilder {
        @Override
        public void seedInstance(ParkingChargeActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ParkingChargeModule.ParkingChargeActivitySubcomponent build() {
            // Same shape as the gear charge builder: titles with their classify adapter, and type
            // rates with their adapter, each pair over one memoized list.
            Provider<List<String>> titlesProvider = DoubleCheck.provider(
                    VehicleStringListFactory.create(contextProvider));
            Provider<ClassifyTitleAdapter> classifyAdapterProvider = DoubleCheck.provider(
                    VehicleAdapterFactory.create(contextProvider, titlesProvider));
            Provider<List<TypeRateData>> typeRatesProvider = DoubleCheck.provider(TypeRateListFactory.create());
            Provider<TypeRateAdapterBackup> typeRateAdapterProvider = DoubleCheck.provider(
                    TypeRateAdapterFactory.create(contextProvider, typeRatesProvider));
            return instance -> {
                injectBaseActivity(instance);
                // The model is created lazily through the lambda, one ChargeModelImpl per get.
                ActivityInjector.setPresenter(instance, ChargePresenterFactory.provideInstance(
                        () -> new ChargeModelImpl(apiServiceProvider.get()), userSessionProvider, contextProvider,
                        titlesProvider, classifyAdapterProvider, typeRatesProvider, typeRateAdapterProvider));
            };
        }
    }

    private final class MerchantRankingActivitySubcomponentBuilder
            extends MerchantRankingModule.MerchantRankingActivitySubcomponent.MerchantRankingActivitySubcomponentBuilder {
        /**
         * Kept because the pager adapter needs the activity's FragmentManager.
         */
        private MerchantRankingActivity seedInstance;

        @Override
        public void seedInstance(MerchantRankingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public MerchantRankingModule.MerchantRankingActivitySubcomponent build() {
            Provider<MerchantRankingActivity> activityProvider = InstanceFactory.create(seedInstance);
            // Only the pager adapter is memoized; the fragment manager and fragment list providers
            // it is built from are plain factories.
            Provider<FragmentListPagerAdapter> pagerAdapterProvider = DoubleCheck.provider(FragmentPagerFactory.create(
                    MerchantFragmentManagerFactory.create(activityProvider), MerchantFragmentListFactory.create()));
            return instance -> {
                injectBaseActivity(instance);
                // The tab titles go in as a plain provider, not memoized, unlike the pager
                // adapter.
                ActivityInjector.setPresenter(instance, PickerPresenterFactory.newInstance(
                        userSessionProvider, StringListFactory.create(contextProvider), pagerAdapterProvider));
            };
        }
    }

    /**
     * Same shape as the merchant ranking builder, with arrival factories for the manager, fragment
     * list and tab titles.
     */
    private final class ArrivalGoodsRankingActivitySubcomponentBuilder
            extends ArrivalGoodsRankingModule.ArrivalGoodsRankingActivitySubcomponent.ArrivalGoodsRankingActivitySubcomponentBuilder {
        private ArrivalGoodsRankingActivity seedInstance;

        @Override
        public void seedInstance(ArrivalGoodsRankingActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public ArrivalGoodsRankingModule.ArrivalGoodsRankingActivitySubcomponent build() {
            Provider<ArrivalGoodsRankingActivity> activityProvider = InstanceFactory.create(seedInstance);
            Provider<FragmentListPagerAdapter> pagerAdapterProvider = DoubleCheck.provider(
                    ArrivalPagerAdapterFactory.create(ArrivalFragmentManagerFactory.create(activityProvider),
                            ArrivalFragmentListFactory.getInstance()));
            return instance -> {
                injectBaseActivity(instance);
                // Merchant and arrival ranking screens share PickerPresenterFactory and differ
                // only in tab titles and pager adapter.
                ActivityInjector.setPresenter(instance, PickerPresenterFactory.newInstance(
                        userSessionProvider, ArrivalTabTitleFactory.create(contextProvider), pagerAdapterProvider));
            };
        }
    }

    private final class SettlementFragmentSubcomponentBuilder
            extends SettlementFragmentModule.SettlementFragmentSubcomponent.SettlementFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(SettlementFragment instance) {
            // Checked and dropped; the fragment is passed to the lambda below.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public SettlementFragmentModule.SettlementFragmentSubcomponent build() {
            // refilled with the trend titles of each reply
            Provider<List<String>> legendTitlesProvider = DoubleCheck.provider(
                    SettlementStringListFactory.create(contextProvider));
            // Built over the refilled legend list, so new trend titles show up in this adapter.
            Provider<ClassifyTitleAdapter> trendAdapterProvider = DoubleCheck.provider(
                    SettlementAdapterFactory.create(contextProvider, legendTitlesProvider));
            // Ranking rows for the charged list; a separate list from the display list below,
            // though both have the same type.
            Provider<List<MarketRankingBean.MarketRankingData>> rankingDataProvider = DoubleCheck.provider(
                    SettlementRankingListFactory.create());
            Provider<ChargedListAdapter> chargedAdapterProvider = DoubleCheck.provider(
                    ChargedListAdapterFactory.create(contextProvider, rankingDataProvider));
            // the page tabs of the market "1" ranking: a second instance, never refilled
            Provider<List<String>> pageTitlesProvider = DoubleCheck.provider(
                    SettlementStringListFactory.create(contextProvider));
            // Built over the second, never-refilled title list, not over the legend list.
            Provider<TextSelectAdapter> tabAdapterProvider = DoubleCheck.provider(
                    SettlementStringAdapterFactory.create(contextProvider, pageTitlesProvider));
            // The rows the ranking adapter shows; distinct from the charged-list rows above.
            Provider<List<MarketRankingBean.MarketRankingData>> displayListProvider = DoubleCheck.provider(
                    RankingListFactory.create());
            Provider<RankingAdapter> rankingAdapterProvider = DoubleCheck.provider(
                    SettlementRankingAdapterFactory.create(contextProvider, displayListProvider));
            // The presenter takes ten arguments, several of the same type, so the order must match
            // the factory's parameters; swapping the two ranking-list providers would still
            // compile.
            return instance -> injectPresenterFragment(instance, SettlementPresenterFactory.newInstance(
                    () -> new com.zalvemex.datarepo.ui.market.settlement.TrendModel(apiServiceProvider.get()),
                    userSessionProvider, contextProvider, legendTitlesProvider, trendAdapterProvider,
                    rankingDataProvider, chargedAdapterProvider, tabAdapterProvider, displayListProvider,
                    rankingAdapterProvider));
        }
    }

    private final class GearFragmentSubcomponentBuilder
            extends GearFragmentModule.GearFragmentSubcomponent.GearFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(GearFragment instance) {
            // Checked and dropped, as in every market fragment builder.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public GearFragmentModule.GearFragmentSubcomponent build() {
            // rent-efficiency trend titles, refilled from each reply
            Provider<List<String>> titlesProvider = DoubleCheck.provider(SettlementTitlesFactory.create(contextProvider));
            // Shares the memoized trend title list with the presenter, which receives
            // titlesProvider directly.
            Provider<ClassifyTitleAdapter> trendAdapterProvider = DoubleCheck.provider(
                    TrendAdapterFactory.create(contextProvider, titlesProvider));
            // lease tabs
            Provider<List<String>> rateTitlesProvider = DoubleCheck.provider(
                    RankingTitleListFactory.create(contextProvider));
            // Built over the lease title list, which the presenter also receives later as
            // rateTitlesProvider.
            Provider<ClassifyTitleAdapter> leaseAdapterProvider = DoubleCheck.provider(
                    ClassifyAdapterFactory.create(contextProvider, rateTitlesProvider));
            // market "1" ranking tabs: 坪效, 出租率, 租金均价, 档位数, 经营面积
            Provider<List<String>> tabTitlesProvider = DoubleCheck.provider(RentTitleListFactory.create(contextProvider));
            // Built over the ranking tab titles above.
            Provider<TextSelectAdapter> tabAdapterProvider = DoubleCheck.provider(
                    RentAdapterCFactory.create(contextProvider, tabTitlesProvider));
            // Ranking rows shared by the gear ranking adapter and the presenter.
            Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider = DoubleCheck.provider(
                    RentRankingListFactory.getInstance());
            Provider<GearRankingAdapter> rankingAdapterProvider = DoubleCheck.provider(
                    GearRankingAdapterFactory.create(contextProvider, rankingListProvider));
            // Type-rate rows shared by their adapter and the presenter.
            Provider<List<TypeRateData>> typeRateListProvider = DoubleCheck.provider(TypeRateListFactory2.getInstance());
            Provider<TypeRateAdapterBackup> typeRateAdapterProvider = DoubleCheck.provider(
                    TypeRateAdapterFactory2.create(contextProvider, typeRateListProvider));
            // rateTitlesProvider comes after the ranking adapter in the argument list, away from
            // the lease adapter built over the same list; the order must match the factory's
            // parameters.
            return instance -> injectPresenterFragment(instance, GearPresenterFactory.newInstance(
                    () -> new GearModel(apiServiceProvider.get()), userSessionProvider, contextProvider,
                    titlesProvider, trendAdapterProvider, leaseAdapterProvider, tabAdapterProvider,
                    rankingListProvider, rankingAdapterProvider, rateTitlesProvider, typeRateListProvider,
                    typeRateAdapterProvider));
        }
    }

    private final class VehicleFragmentSubcomponentBuilder
            extends VehicleFragmentModule.VehicleFragmentSubcomponent.VehicleFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(VehicleFragment instance) {
            // Checked and dropped; nothing below needs the fragment.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public VehicleFragmentModule.VehicleFragmentSubcomponent build() {
            // entry trend titles, refilled from each reply
            Provider<List<String>> titlesProvider = DoubleCheck.provider(TitleListFactory.create(contextProvider));
            // Shares the memoized entry trend title list with the presenter.
            Provider<ClassifyTitleAdapter> classifyAdapterProvider = DoubleCheck.provider(
                    AdapterDFactory.create(contextProvider, titlesProvider));
            // 全部, 来货车, 采购车: the peak monitor tabs and the market "1" ranking pages; never refilled
            Provider<List<String>> tabTitlesProvider = DoubleCheck.provider(TitleListFactory.create(contextProvider));
            // Built over the tab list and given to the presenter as the last argument.
            Provider<ClassifyTitleAdapter> secondClassifyAdapterProvider = DoubleCheck.provider(
                    CommonAdapterFactory.create(contextProvider, tabTitlesProvider));
            // A second adapter over the same tab list, so both adapters show the same titles.
            Provider<TextSelectAdapter> textSelectAdapterProvider = DoubleCheck.provider(
                    AdapterCFactory.create(contextProvider, tabTitlesProvider));
            // Ranking rows shared by their adapter and the presenter.
            Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider = DoubleCheck.provider(
                    RankingListFactory2.getInstance());
            Provider<RankingAdapter> rankingAdapterProvider = DoubleCheck.provider(
                    CommonRankingAdapterFactory.create(contextProvider, rankingListProvider));
            // Type-rate rows shared by their adapter and the presenter.
            Provider<List<TypeRateData>> typeRateListProvider = DoubleCheck.provider(TypeRateDataListFactory.create());
            Provider<TypeRateAdapterBackup> typeRateAdapterProvider = DoubleCheck.provider(
                    TypeRateAdapterProviderFactory.create(contextProvider, typeRateListProvider));
            // Eleven arguments: the tab list itself is not passed, only the two adapters built
            // over it.
            return instance -> injectPresenterFragment(instance, MarketTrendPresenterFactory.create(
                    () -> new MarketTrendModel(apiServiceProvider.get()), userSessionProvider, contextProvider,
                    titlesProvider, classifyAdapterProvider, textSelectAdapterProvider, rankingListProvider,
                    rankingAdapterProvider, typeRateListProvider, typeRateAdapterProvider,
                    secondClassifyAdapterProvider));
        }
    }

    private final class MeatFragmentSubcomponentBuilder
            extends MeatFragmentModule.MeatFragmentSubcomponent.MeatFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(MeatFragment instance) {
            // Checked and dropped; the fragment reaches the lambda as its argument.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public MeatFragmentModule.MeatFragmentSubcomponent build() {
            // trade trend titles, refilled from each reply
            Provider<List<String>> titlesProvider = DoubleCheck.provider(TradeTitlesFactory.create(contextProvider));
            // Shares the memoized trade trend title list with the presenter.
            Provider<ClassifyTitleAdapter> titleAdapterProvider = DoubleCheck.provider(
                    TradeAdapterFactory2.create(contextProvider, titlesProvider));
            // ranking tabs: 交易额, 交易量, 均价
            Provider<List<String>> amountTitlesProvider = DoubleCheck.provider(AmountTitlesFactory.create(contextProvider));
            // Built over the amount tab titles; the presenter gets only this adapter, not the
            // list.
            Provider<TextSelectAdapter> tabAdapterProvider = DoubleCheck.provider(
                    TradeAdapterFactory.create(contextProvider, amountTitlesProvider));
            // Ranking rows shared by their adapter and the presenter.
            Provider<List<MarketRankingBean.MarketRankingData>> rankingListProvider = DoubleCheck.provider(
                    RankingDataFactory.create());
            Provider<RankingAdapter> rankingAdapterProvider = DoubleCheck.provider(
                    RankingAdapterFactory.create(contextProvider, rankingListProvider));
            // The model lambda builds a new RankingModelImpl on each get.
            return instance -> injectPresenterFragment(instance, RankingPresenterFactory.provideInstance(
                    () -> new RankingModelImpl(apiServiceProvider.get()), userSessionProvider, contextProvider,
                    titlesProvider, titleAdapterProvider, tabAdapterProvider, rankingListProvider,
                    rankingAdapterProvider));
        }
    }

    private final class ArrivalGoodsFragmentSubcomponentBuilder
            extends ArrivalGoodsFragmentModule.ArrivalGoodsFragmentSubcomponent.ArrivalGoodsFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(ArrivalGoodsFragment instance) {
            // Checked and dropped; the lambda below receives the fragment.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ArrivalGoodsFragmentModule.ArrivalGoodsFragmentSubcomponent build() {
            // Title list and its classify adapter, memoized so the presenter and the adapter see
            // one list.
            Provider<List<String>> titlesProvider = DoubleCheck.provider(AltTitleListFactory.create(contextProvider));
            Provider<ClassifyTitleAdapter> titleAdapterProvider = DoubleCheck.provider(
                    AltAdapterDFactory.create(contextProvider, titlesProvider));
            // Ranking rows shared by their adapter and the presenter.
            Provider<List<MarketRankingBean.MarketRankingData>> rankingsProvider = DoubleCheck.provider(
                    AltRankingListFactory.getInstance());
            Provider<RankingAdapter> rankingAdapterProvider = DoubleCheck.provider(
                    RankingAdapterFactory2.create(contextProvider, rankingsProvider));
            // Uses the trend-package TrendPresenterFactory, not the one used for
            // GearChargeActivity.
            return instance -> injectPresenterFragment(instance,
                    com.zalvemex.datarepo.ui.market.trend.presenter.TrendPresenterFactory.create(
                            () -> new TrendModel(apiServiceProvider.get()), userSessionProvider, contextProvider,
                            titlesProvider, titleAdapterProvider, rankingsProvider, rankingAdapterProvider));
        }
    }

    private final class RankingFragmentSubcomponentBuilder
            extends RankingFragmentModule.RankingFragmentSubcomponent.RankingFragmentSubcomponentBuilder {
        @Override
        public void seedInstance(RankingFragment instance) {
            // Checked and dropped like the other fragment builders.
            Preconditions.checkNotNull(instance);
        }

        @Override
        public RankingFragmentModule.RankingFragmentSubcomponent build() {
            // The simplest market screen: a model from the shared ApiService, the session and the
            // context, with no lists or adapters.
            return instance -> injectPresenterFragment(instance,
                    com.zalvemex.datarepo.ui.market.ranking2.RankingPresenterFactory.newInstance(
                            () -> new RankingModel(apiServiceProvider.get()), userSessionProvider, contextProvider));
        }
    }

    /**
     * Collects the one required input before creating the component.
     */
    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            // Rejects null at once with a NullPointerException rather than at build.
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            // Throws IllegalStateException when application was never called.
            Preconditions.checkBuilderRequirement(application, Application.class);
            // Every app-wide provider is created inside this constructor call.
            return new DaggerAppComponent(application);
        }
    }
}
