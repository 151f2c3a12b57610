package com.zalvemex.datarepo.base.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.ActivityInjector;
import com.zalvemex.datarepo.base.ApplicationInjector;
import com.zalvemex.datarepo.base.BaseActivity;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.di.module.AboutActivityModule;
import com.zalvemex.datarepo.base.di.module.ChangePasswordModule;
import com.zalvemex.datarepo.base.di.module.DownloadServiceModule;
import com.zalvemex.datarepo.base.di.module.LauncherModule;
import com.zalvemex.datarepo.base.di.module.LoadingDialogModule;
import com.zalvemex.datarepo.base.di.module.LoginModule;
import com.zalvemex.datarepo.base.di.module.PersonalCentreModule;
import com.zalvemex.datarepo.base.presenter.Presenter;
import com.zalvemex.datarepo.base.di.module.ActivityListFactory;
import com.zalvemex.datarepo.base.di.module.ApiServiceFactory;
import com.zalvemex.datarepo.base.di.module.ContextHelperFactory;
import com.zalvemex.datarepo.base.di.module.HelperWrapperFactory;
import com.zalvemex.datarepo.base.di.module.InterceptorFactory;
import com.zalvemex.datarepo.base.di.module.LoggingInterceptorFactory;
import com.zalvemex.datarepo.base.di.module.OkHttpClientFactory;
import com.zalvemex.datarepo.base.di.module.RetrofitFactory;
import com.zalvemex.datarepo.common.ActivityTrackerFactory;
import com.zalvemex.datarepo.common.ApkDownloaderFactory;
import com.zalvemex.datarepo.common.DownloadService;
import com.zalvemex.datarepo.common.DownloadServiceInjector;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;
import com.zalvemex.datarepo.common.dialog.LoadingDialog;
import com.zalvemex.datarepo.common.dialog.LoadingDialogFactory;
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
import com.zalvemex.datarepo.ui.setting.inject.SettingPresenterFactory;
import com.zalvemex.datarepo.ui.setting.inject.SettingPresenterFactory2;
import com.zalvemex.datarepo.ui.setting.inject.UpdateModelFactory;
import com.zalvemex.datarepo.ui.setting.inject.UpdatePresenterFactory;
import com.zalvemex.datarepo.ui.setting.module.PermissionModuleProvideFactory;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerAppCompatDialogFragment_MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import dagger.internal.Preconditions;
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

    private Provider<Context> contextProvider;
    private Provider<PrefsStore> prefsStoreProvider;
    private Provider<UserSession> userSessionProvider;
    private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
    private Provider<Interceptor> interceptorProvider;
    private Provider<OkHttpClient> okHttpClientProvider;
    private Provider<Retrofit> retrofitProvider;
    private Provider<ApiService> apiServiceProvider;
    private Provider<List<Activity>> activityListProvider;
    private Provider<DispatchingAndroidInjector<Object>> dispatchingAndroidInjectorProvider;

    private DaggerAppComponent(Application application) {
        initialize(application);
    }

    public static AppComponent.Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(Application application) {
        this.contextProvider = (Provider) InstanceFactory.create(application);
        this.prefsStoreProvider = DoubleCheck.provider(ContextHelperFactory.create(contextProvider));
        this.userSessionProvider = DoubleCheck.provider(HelperWrapperFactory.create(prefsStoreProvider));
        this.loggingInterceptorProvider = DoubleCheck.provider(LoggingInterceptorFactory.create());
        this.interceptorProvider = DoubleCheck.provider(InterceptorFactory.create(userSessionProvider));
        this.okHttpClientProvider = DoubleCheck.provider(
                OkHttpClientFactory.create(loggingInterceptorProvider, interceptorProvider));
        this.retrofitProvider = DoubleCheck.provider(RetrofitFactory.create(okHttpClientProvider));
        this.apiServiceProvider = DoubleCheck.provider(ApiServiceFactory.create(retrofitProvider));
        this.activityListProvider = DoubleCheck.provider(ActivityListFactory.create());
        this.dispatchingAndroidInjectorProvider = DoubleCheck.provider(() -> DispatchingAndroidInjector_Factory
                .newInstance(injectorFactories(), Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap()));
    }

    /**
     * The injectors of every screen, dialog and service, by class.
     */
    @SuppressWarnings({"unchecked", "rawtypes"})
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        map.put(LauncherActivity.class, (Provider) () -> new LauncherActivitySubcomponentBuilder());
        map.put(LoginActivity.class, (Provider) () -> new LoginActivitySubcomponentBuilder());
        map.put(ChangePasswordActivity.class, (Provider) () -> new ChangePasswordSubcomponentBuilder());
        map.put(PersonalCentreActivity.class, (Provider) () -> new PersonalCentreActivitySubcomponentBuilder());
        map.put(AboutActivity.class, (Provider) () -> new AboutActivitySubcomponentBuilder());
        map.put(LoadingDialog.class, (Provider) () -> new LoadingDialogSubcomponentBuilder());
        map.put(DownloadService.class, (Provider) () -> new DownloadServiceSubcomponentBuilder());
        return map;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return dispatchingAndroidInjectorProvider.get();
    }

    /**
     * What every screen gets: the dispatching injector and its own lazily built loading dialog.
     */
    private <P extends Presenter> void injectBaseActivity(BaseActivity<P> instance) {
        DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ActivityInjector.setLoadingDialogProvider(instance,
                DoubleCheck.lazy(LoadingDialogFactory.create(dispatchingAndroidInjectorProvider)));
    }

    private final class LauncherActivitySubcomponentBuilder
            extends LauncherModule.LauncherActivitySubcomponent.LauncherActivitySubcomponentBuilder {
        private LauncherActivity seedInstance;

        @Override
        public void seedInstance(LauncherActivity instance) {
            this.seedInstance = Preconditions.checkNotNull(instance);
        }

        @Override
        public LauncherModule.LauncherActivitySubcomponent build() {
            Provider<LauncherActivity> activityProvider = InstanceFactory.create(seedInstance);
            return instance -> {
                injectBaseActivity(instance);
                ActivityInjector.setPresenter(instance, UpdatePresenterFactory.newInstance(
                        UpdateModelFactory.create(apiServiceProvider), userSessionProvider, contextProvider,
                        PermissionModuleProvideFactory.create(activityProvider), prefsStoreProvider));
            };
        }
    }

    private final class LoginActivitySubcomponentBuilder
            extends LoginModule.LoginActivitySubcomponent.LoginActivitySubcomponentBuilder {
        @Override
        public void seedInstance(LoginActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoginModule.LoginActivitySubcomponent build() {
            return instance -> {
                injectBaseActivity(instance);
                ActivityInjector.setPresenter(instance, SettingPresenterFactory.injectPresenter(
                        LoginModelFactory.create(apiServiceProvider), userSessionProvider, contextProvider,
                        prefsStoreProvider));
            };
        }
    }

    private final class ChangePasswordSubcomponentBuilder
            extends ChangePasswordModule.ChangePasswordSubcomponent.ChangePasswordSubcomponentBuilder {
        @Override
        public void seedInstance(ChangePasswordActivity instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public ChangePasswordModule.ChangePasswordSubcomponent build() {
            return instance -> {
                injectBaseActivity(instance);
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
            Preconditions.checkNotNull(instance);
        }

        @Override
        @SuppressWarnings({"unchecked", "rawtypes"})
        public PersonalCentreModule.PersonalCentreActivitySubcomponent build() {
            // AccountModel is what AccountContract.Model is bound to
            Provider<AccountContract.Model> modelProvider = (Provider) AccountModelFactory.create(apiServiceProvider);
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
                ActivityInjector.setPresenter(instance, SettingPresenterFactory2.newInstance(userSessionProvider));
            };
        }
    }

    private final class LoadingDialogSubcomponentBuilder
            extends LoadingDialogModule.LoadingDialogSubcomponent.LoadingDialogSubcomponentBuilder {
        @Override
        public void seedInstance(LoadingDialog instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public LoadingDialogModule.LoadingDialogSubcomponent build() {
            return instance -> DaggerAppCompatDialogFragment_MembersInjector.injectAndroidInjector(instance,
                    dispatchingAndroidInjector());
        }
    }

    private final class DownloadServiceSubcomponentBuilder
            extends DownloadServiceModule.DownloadServiceSubcomponent.DownloadServiceSubcomponentBuilder {
        @Override
        public void seedInstance(DownloadService instance) {
            Preconditions.checkNotNull(instance);
        }

        @Override
        public DownloadServiceModule.DownloadServiceSubcomponent build() {
            return instance -> DownloadServiceInjector.injectDownloader(instance,
                    ApkDownloaderFactory.newInstance(contextProvider));
        }
    }

    @Override
    public void inject(BaseApplication instance) {
        DaggerApplication_MembersInjector.injectAndroidInjector(instance, dispatchingAndroidInjector());
        ApplicationInjector.setLifecycleCallbacks(instance, ActivityTrackerFactory.newTracker(activityListProvider));
        ApplicationInjector.setActivities(instance, activityListProvider.get());
    }

    private static final class Builder implements AppComponent.Builder {
        private Application application;

        @Override
        public Builder application(Application application) {
            this.application = Preconditions.checkNotNull(application);
            return this;
        }

        @Override
        public AppComponent build() {
            Preconditions.checkBuilderRequirement(application, Application.class);
            return new DaggerAppComponent(application);
        }
    }
}
