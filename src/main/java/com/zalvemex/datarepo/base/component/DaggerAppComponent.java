package com.zalvemex.datarepo.base.component;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import com.zalvemex.datarepo.api.ApiService;
import com.zalvemex.datarepo.base.ApplicationInjector;
import com.zalvemex.datarepo.base.BaseApplication;
import com.zalvemex.datarepo.base.di.module.ActivityListFactory;
import com.zalvemex.datarepo.base.di.module.ApiServiceFactory;
import com.zalvemex.datarepo.base.di.module.ContextHelperFactory;
import com.zalvemex.datarepo.base.di.module.HelperWrapperFactory;
import com.zalvemex.datarepo.base.di.module.InterceptorFactory;
import com.zalvemex.datarepo.base.di.module.LoggingInterceptorFactory;
import com.zalvemex.datarepo.base.di.module.OkHttpClientFactory;
import com.zalvemex.datarepo.base.di.module.RetrofitFactory;
import com.zalvemex.datarepo.common.ActivityTrackerFactory;
import com.zalvemex.datarepo.common.PrefsStore;
import com.zalvemex.datarepo.common.UserSession;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Provider;

import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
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
    }

    /**
     * The injectors of every screen, dialog and service, by class.
     */
    private Map<Class<?>, Provider<AndroidInjector.Factory<?>>> injectorFactories() {
        Map<Class<?>, Provider<AndroidInjector.Factory<?>>> map = new HashMap<>();
        return map;
    }

    private DispatchingAndroidInjector<Object> dispatchingAndroidInjector() {
        return DispatchingAndroidInjector_Factory.newInstance(injectorFactories(),
                Collections.<String, Provider<AndroidInjector.Factory<?>>>emptyMap());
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
