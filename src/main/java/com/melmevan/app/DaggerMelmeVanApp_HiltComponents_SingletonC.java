/*
 * Builds and wires the app's dependency graph. One application-wide component creates the HTTP
 * stack, the Retrofit service interfaces and the repositories, while nested components for
 * retained activities, activities, fragments, views, services and view models hand out builders
 * for one another. Each binding is a SwitchingProvider that picks a constructor by integer id only
 * when get() runs, and application-wide bindings are wrapped in DoubleCheck so all callers share
 * one instance. Child components hold references to their parents and read parent providers
 * directly, so every view model receives the same repository objects. The root component must be
 * built with an ApplicationContextModule before anything else is used.
 */
package com.melmevan.app;

import android.app.Activity;
import android.app.Service;
import android.view.View;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import coil3.ImageLoader;

import com.melmevan.app.core.appstatus.AppGateInterceptor;
import com.melmevan.app.core.appstatus.AppGateState;
import com.melmevan.app.core.appstatus.AppGateViewModel;
import com.melmevan.app.core.appstatus.AppGateViewModel_HiltModules;
import com.melmevan.app.core.appstatus.AppGateViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.core.appstatus.AppGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.core.appstatus.AppStatusApi;
import com.melmevan.app.core.appstatus.AppStatusStore;
import com.melmevan.app.core.data.AppLockStore;
import com.melmevan.app.core.data.SecureTokenStore;
import com.melmevan.app.core.di.NetworkModule_ProvideAppStatusApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideAssetApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideAuthApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideBankApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideBillApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideChittiApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideCreditCardApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideDashboardApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideExpenseApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideExpenseTrackerApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideImageLoaderFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideIncomeApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideJsonFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideLoanApiFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideOkHttpClientFactory;
import com.melmevan.app.core.di.NetworkModule_ProvideRetrofitFactory;
import com.melmevan.app.core.network.AuthApi;
import com.melmevan.app.core.network.AuthInterceptor;
import com.melmevan.app.core.network.DeviceHeaderInterceptor;
import com.melmevan.app.core.network.FriendlyErrorInterceptor;
import com.melmevan.app.core.network.TokenAuthenticator;
import com.melmevan.app.feature.assets.AddAssetViewModel;
import com.melmevan.app.feature.assets.AddAssetViewModel_HiltModules;
import com.melmevan.app.feature.assets.AddAssetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.assets.AddAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.assets.AssetApi;
import com.melmevan.app.feature.assets.AssetRepository;
import com.melmevan.app.feature.assets.AssetViewModel;
import com.melmevan.app.feature.assets.AssetViewModel_HiltModules;
import com.melmevan.app.feature.assets.AssetViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.assets.AssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.AppLockViewModel;
import com.melmevan.app.feature.auth.AppLockViewModel_HiltModules;
import com.melmevan.app.feature.auth.AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.AuthRepository;
import com.melmevan.app.feature.auth.LoginViewModel;
import com.melmevan.app.feature.auth.LoginViewModel_HiltModules;
import com.melmevan.app.feature.auth.LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.OnboardingViewModel;
import com.melmevan.app.feature.auth.OnboardingViewModel_HiltModules;
import com.melmevan.app.feature.auth.OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.PasscodeViewModel;
import com.melmevan.app.feature.auth.PasscodeViewModel_HiltModules;
import com.melmevan.app.feature.auth.PasscodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.PasscodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.RegisterViewModel;
import com.melmevan.app.feature.auth.RegisterViewModel_HiltModules;
import com.melmevan.app.feature.auth.RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.SessionCheckViewModel;
import com.melmevan.app.feature.auth.SessionCheckViewModel_HiltModules;
import com.melmevan.app.feature.auth.SessionCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.SessionCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.auth.UserSessionViewModel;
import com.melmevan.app.feature.auth.UserSessionViewModel_HiltModules;
import com.melmevan.app.feature.auth.UserSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.auth.UserSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.banks.AddBankViewModel;
import com.melmevan.app.feature.banks.AddBankViewModel_HiltModules;
import com.melmevan.app.feature.banks.AddBankViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.banks.AddBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.banks.BankApi;
import com.melmevan.app.feature.banks.BankDetailViewModel;
import com.melmevan.app.feature.banks.BankDetailViewModel_HiltModules;
import com.melmevan.app.feature.banks.BankDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.banks.BankDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.banks.BankListViewModel;
import com.melmevan.app.feature.banks.BankListViewModel_HiltModules;
import com.melmevan.app.feature.banks.BankListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.banks.BankListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.banks.BankRepository;
import com.melmevan.app.feature.bills.AddBillViewModel;
import com.melmevan.app.feature.bills.AddBillViewModel_HiltModules;
import com.melmevan.app.feature.bills.AddBillViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.bills.AddBillViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.bills.BillApi;
import com.melmevan.app.feature.bills.BillDetailViewModel;
import com.melmevan.app.feature.bills.BillDetailViewModel_HiltModules;
import com.melmevan.app.feature.bills.BillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.bills.BillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.bills.BillListViewModel;
import com.melmevan.app.feature.bills.BillListViewModel_HiltModules;
import com.melmevan.app.feature.bills.BillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.bills.BillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.bills.BillRepository;
import com.melmevan.app.feature.chittis.AddChittiViewModel;
import com.melmevan.app.feature.chittis.AddChittiViewModel_HiltModules;
import com.melmevan.app.feature.chittis.AddChittiViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.chittis.AddChittiViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.chittis.ChittiApi;
import com.melmevan.app.feature.chittis.ChittiDetailViewModel;
import com.melmevan.app.feature.chittis.ChittiDetailViewModel_HiltModules;
import com.melmevan.app.feature.chittis.ChittiDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.chittis.ChittiDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.chittis.ChittiListViewModel;
import com.melmevan.app.feature.chittis.ChittiListViewModel_HiltModules;
import com.melmevan.app.feature.chittis.ChittiListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.chittis.ChittiListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.chittis.ChittiRepository;
import com.melmevan.app.feature.creditcards.AddCreditCardViewModel;
import com.melmevan.app.feature.creditcards.AddCreditCardViewModel_HiltModules;
import com.melmevan.app.feature.creditcards.AddCreditCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.creditcards.AddCreditCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.creditcards.CreditCardApi;
import com.melmevan.app.feature.creditcards.CreditCardDetailViewModel;
import com.melmevan.app.feature.creditcards.CreditCardDetailViewModel_HiltModules;
import com.melmevan.app.feature.creditcards.CreditCardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.creditcards.CreditCardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.creditcards.CreditCardListViewModel;
import com.melmevan.app.feature.creditcards.CreditCardListViewModel_HiltModules;
import com.melmevan.app.feature.creditcards.CreditCardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.creditcards.CreditCardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.creditcards.CreditCardRepository;
import com.melmevan.app.feature.dashboard.DashboardApi;
import com.melmevan.app.feature.dashboard.DashboardRepository;
import com.melmevan.app.feature.dashboard.DashboardViewModel;
import com.melmevan.app.feature.dashboard.DashboardViewModel_HiltModules;
import com.melmevan.app.feature.dashboard.DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.dashboard.DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.expense.AddExpenseViewModel;
import com.melmevan.app.feature.expense.AddExpenseViewModel_HiltModules;
import com.melmevan.app.feature.expense.AddExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.expense.AddExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.expense.ExpenseApi;
import com.melmevan.app.feature.expense.ExpenseDetailViewModel;
import com.melmevan.app.feature.expense.ExpenseDetailViewModel_HiltModules;
import com.melmevan.app.feature.expense.ExpenseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.expense.ExpenseDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.expense.ExpenseListViewModel;
import com.melmevan.app.feature.expense.ExpenseListViewModel_HiltModules;
import com.melmevan.app.feature.expense.ExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.expense.ExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.expense.ExpenseRepository;
import com.melmevan.app.feature.expensetracker.ExpenseTrackerApi;
import com.melmevan.app.feature.expensetracker.ExpenseTrackerRepository;
import com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel;
import com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel_HiltModules;
import com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.income.AddIncomeViewModel;
import com.melmevan.app.feature.income.AddIncomeViewModel_HiltModules;
import com.melmevan.app.feature.income.AddIncomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.income.AddIncomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.income.IncomeApi;
import com.melmevan.app.feature.income.IncomeDetailViewModel;
import com.melmevan.app.feature.income.IncomeDetailViewModel_HiltModules;
import com.melmevan.app.feature.income.IncomeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.income.IncomeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.income.IncomeListViewModel;
import com.melmevan.app.feature.income.IncomeListViewModel_HiltModules;
import com.melmevan.app.feature.income.IncomeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.income.IncomeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.income.IncomeRepository;
import com.melmevan.app.feature.loans.AddLoanViewModel;
import com.melmevan.app.feature.loans.AddLoanViewModel_HiltModules;
import com.melmevan.app.feature.loans.AddLoanViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.loans.AddLoanViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.loans.LoanApi;
import com.melmevan.app.feature.loans.LoanDetailViewModel;
import com.melmevan.app.feature.loans.LoanDetailViewModel_HiltModules;
import com.melmevan.app.feature.loans.LoanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.loans.LoanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.loans.LoanListViewModel;
import com.melmevan.app.feature.loans.LoanListViewModel_HiltModules;
import com.melmevan.app.feature.loans.LoanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.loans.LoanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey;
import com.melmevan.app.feature.loans.LoanRepository;
import com.melmevan.app.feature.profile.SecuritySettingsViewModel;
import com.melmevan.app.feature.profile.SecuritySettingsViewModel_HiltModules;
import com.melmevan.app.feature.profile.SecuritySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey;
import com.melmevan.app.feature.profile.SecuritySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey;

import dagger.hilt.android.ActivityRetainedLifecycle;
import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories_InternalFactoryFactory_Factory;
import dagger.hilt.android.internal.managers.ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory;
import dagger.hilt.android.internal.managers.SavedStateHandleHolder;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.ApplicationContextModule_ProvideContextFactory;
import dagger.internal.DoubleCheck;
import dagger.internal.LazyClassKeyMap;
import dagger.internal.MapBuilder;
import dagger.internal.Preconditions;
import dagger.internal.Provider;

import java.util.Collections;
import java.util.Map;
import java.util.Set;

import kotlinx.serialization.json.Json;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Entry point for creating the root component: the class cannot be instantiated, and the only
 * public route in is builder(), which yields a SingletonC whose implementation is the private
 * SingletonCImpl below.
 */
public final class DaggerMelmeVanApp_HiltComponents_SingletonC {
  /**
   * Private so the root can only be created through builder(), which enforces that the application
   * context module is supplied.
   */
  private DaggerMelmeVanApp_HiltComponents_SingletonC() {
  }

  /**
   * Returns a fresh Builder on each call, so two calls followed by build() produce two independent
   * graphs with their own OkHttpClient, token store and repositories; the application is expected
   * to build just one.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Collects the single required module for the root component and checks it at build time rather
   * than when set.
   */
  public static final class Builder {
    /**
     * Stays null until applicationContextModule(...) is called; build() rejects a Builder in that
     * state.
     */
    private ApplicationContextModule applicationContextModule;

    private Builder() {
    }

    /**
     * Dagger's Preconditions.checkNotNull throws NullPointerException on a null argument, so a
     * null module is rejected here rather than surfacing later inside a provider; calling it twice
     * keeps the last module.
     */
    public Builder applicationContextModule(ApplicationContextModule applicationContextModule) {
      this.applicationContextModule = Preconditions.checkNotNull(applicationContextModule);
      return this;
    }

    /**
     * Creates the root implementation; no bindings are instantiated yet, because every provider
     * set up in the constructor defers construction until its first get().
     */
    public MelmeVanApp_HiltComponents.SingletonC build() {
      // Throws IllegalStateException if applicationContextModule(...) was never called, since the
      // Context it supplies is needed by the image loader, the device header interceptor and the
      // stores.
      Preconditions.checkBuilderRequirement(applicationContextModule, ApplicationContextModule.class);
      return new SingletonCImpl(applicationContextModule);
    }
  }

  /**
   * Builder for the component that outlives configuration changes; it remembers the root so the
   * retained component can reach application-wide providers.
   */
  private static final class ActivityRetainedCBuilder implements MelmeVanApp_HiltComponents.ActivityRetainedC.Builder {
    private final SingletonCImpl singletonCImpl;

    /**
     * Required input; build() refuses to proceed while it is still null.
     */
    private SavedStateHandleHolder savedStateHandleHolder;

    private ActivityRetainedCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null is rejected immediately by checkNotNull; the returned builder allows chaining straight
     * into build().
     */
    @Override
    public ActivityRetainedCBuilder savedStateHandleHolder(
        SavedStateHandleHolder savedStateHandleHolder) {
      this.savedStateHandleHolder = Preconditions.checkNotNull(savedStateHandleHolder);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.ActivityRetainedC build() {
      // Throws IllegalStateException if savedStateHandleHolder(...) was skipped, so a retained
      // component never exists without its holder.
      Preconditions.checkBuilderRequirement(savedStateHandleHolder, SavedStateHandleHolder.class);
      return new ActivityRetainedCImpl(singletonCImpl, savedStateHandleHolder);
    }
  }

  /**
   * Builder for a per-activity component, created by a retained component and carrying both
   * ancestors so the activity component can build view-model and fragment builders.
   */
  private static final class ActivityCBuilder implements MelmeVanApp_HiltComponents.ActivityC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Set through activity(...); null until then, and build() checks it.
     */
    private Activity activity;

    private ActivityCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Stores the activity after a null check; the activity is passed on to ActivityCImpl's
     * constructor, which does not keep it as a field.
     */
    @Override
    public ActivityCBuilder activity(Activity activity) {
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.ActivityC build() {
      // Fails with IllegalStateException when activity(...) was not called before build().
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new ActivityCImpl(singletonCImpl, activityRetainedCImpl, activity);
    }
  }

  /**
   * Builder for a fragment component, holding the root, retained and activity components so the
   * fragment can reuse the activity's view-model factory.
   */
  private static final class FragmentCBuilder implements MelmeVanApp_HiltComponents.FragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private Fragment fragment;

    private FragmentCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Null fragments are rejected here; the reference is only forwarded to FragmentCImpl's
     * constructor.
     */
    @Override
    public FragmentCBuilder fragment(Fragment fragment) {
      this.fragment = Preconditions.checkNotNull(fragment);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.FragmentC build() {
      // Requires fragment(...) to have been called; otherwise IllegalStateException is thrown and
      // no component is created.
      Preconditions.checkBuilderRequirement(fragment, Fragment.class);
      return new FragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragment);
    }
  }

  /**
   * Builder for a component scoped to a plain view attached to an activity, carrying the three
   * ancestor components it inherits.
   */
  private static final class ViewCBuilder implements MelmeVanApp_HiltComponents.ViewC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private View view;

    private ViewCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
    }

    /**
     * Rejects null with NullPointerException and returns this builder for chaining.
     */
    @Override
    public ViewCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.ViewC build() {
      // The view must be supplied before build(); a missing view raises IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, view);
    }
  }

  /**
   * Builder for a per-view-model component. Both a SavedStateHandle and a ViewModelLifecycle must
   * be supplied, and each new ViewModelCImpl gets its own handle, so two view models never share
   * saved state through this path.
   */
  private static final class ViewModelCBuilder implements MelmeVanApp_HiltComponents.ViewModelC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The handle later passed into every view model whose constructor takes one, such as detail
     * and add screens.
     */
    private SavedStateHandle savedStateHandle;

    /**
     * Required by build() and handed to ViewModelCImpl's initialize methods.
     */
    private ViewModelLifecycle viewModelLifecycle;

    private ViewModelCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /**
     * Null handles are rejected at once; the handle becomes the savedStateHandle field of the
     * built component.
     */
    @Override
    public ViewModelCBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = Preconditions.checkNotNull(handle);
      return this;
    }

    /**
     * Null lifecycles are rejected at once with NullPointerException.
     */
    @Override
    public ViewModelCBuilder viewModelLifecycle(ViewModelLifecycle viewModelLifecycle) {
      this.viewModelLifecycle = Preconditions.checkNotNull(viewModelLifecycle);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.ViewModelC build() {
      // Both requirements are checked in turn, so omitting the handle fails first even if the
      // lifecycle is also missing.
      Preconditions.checkBuilderRequirement(savedStateHandle, SavedStateHandle.class);
      Preconditions.checkBuilderRequirement(viewModelLifecycle, ViewModelLifecycle.class);
      // Each build() yields a new component with freshly created SwitchingProviders for all 34
      // view models, sharing only the application-wide repositories reached through
      // singletonCImpl.
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl, savedStateHandle, viewModelLifecycle);
    }
  }

  /**
   * Builder for a service component; it needs only the root because services have no activity
   * ancestry.
   */
  private static final class ServiceCBuilder implements MelmeVanApp_HiltComponents.ServiceC.Builder {
    private final SingletonCImpl singletonCImpl;

    private Service service;

    private ServiceCBuilder(SingletonCImpl singletonCImpl) {
      this.singletonCImpl = singletonCImpl;
    }

    /**
     * Null services are rejected with NullPointerException.
     */
    @Override
    public ServiceCBuilder service(Service service) {
      this.service = Preconditions.checkNotNull(service);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.ServiceC build() {
      // Throws IllegalStateException when service(...) was not called.
      Preconditions.checkBuilderRequirement(service, Service.class);
      return new ServiceCImpl(singletonCImpl, service);
    }
  }

  /**
   * Builder for a view created inside a fragment, carrying all four ancestor components, including
   * the fragment component it belongs to.
   */
  private static final class ViewWithFragmentCBuilder implements MelmeVanApp_HiltComponents.ViewWithFragmentC.Builder {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private View view;

    private ViewWithFragmentCBuilder(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;
    }

    /**
     * Rejects null with NullPointerException and returns the builder for chaining.
     */
    @Override
    public ViewWithFragmentCBuilder view(View view) {
      this.view = Preconditions.checkNotNull(view);
      return this;
    }

    @Override
    public MelmeVanApp_HiltComponents.ViewWithFragmentC build() {
      // The view is mandatory; without it build() throws IllegalStateException.
      Preconditions.checkBuilderRequirement(view, View.class);
      return new ViewWithFragmentCImpl(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl, view);
    }
  }

  /**
   * Root component implementation. It owns one provider field per application-wide binding, each a
   * DoubleCheck-wrapped SwitchingProvider, so the first get() builds the object and later calls
   * return the same instance from any thread. Dependencies between bindings are resolved by the
   * switch reading these fields at call time, which is why field assignment order does not matter
   * as long as both initialize methods have run.
   */
  private static final class SingletonCImpl extends MelmeVanApp_HiltComponents.SingletonC {
    private final ApplicationContextModule applicationContextModule;

    /**
     * Self-reference handed to every SwitchingProvider and child builder, so nested classes can
     * reach this component's fields without an outer-instance link.
     */
    private final SingletonCImpl singletonCImpl = this;

    /**
     * Provider fields below are assigned once in initialize or initialize2 and never reassigned; a
     * get() made before the constructor finishes would find a later field still null.
     */
    private Provider<FriendlyErrorInterceptor> friendlyErrorInterceptorProvider;

    private Provider<DeviceHeaderInterceptor> deviceHeaderInterceptorProvider;

    /**
     * Shared state object: the same instance goes to AppGateInterceptor and to AppGateViewModel,
     * so whatever one writes the other observes.
     */
    private Provider<AppGateState> appGateStateProvider;

    private Provider<Json> provideJsonProvider;

    private Provider<AppGateInterceptor> appGateInterceptorProvider;

    /**
     * One token store shared by AuthInterceptor, TokenAuthenticator and AuthRepository, so a token
     * saved by the repository is the one the interceptor attaches.
     */
    private Provider<SecureTokenStore> secureTokenStoreProvider;

    /**
     * Scoped once for the whole app; it is handed to OkHttpClient construction together with the
     * interceptors.
     */
    private Provider<TokenAuthenticator> tokenAuthenticatorProvider;

    /**
     * Single HTTP client used both by the image loader and by Retrofit, so image requests pass
     * through the same interceptors and authenticator as API calls.
     */
    private Provider<OkHttpClient> provideOkHttpClientProvider;

    private Provider<ImageLoader> provideImageLoaderProvider;

    /**
     * Single Retrofit instance from which every feature Api interface is created; it is built from
     * the shared OkHttpClient and Json.
     */
    private Provider<Retrofit> provideRetrofitProvider;

    private Provider<AssetApi> provideAssetApiProvider;

    private Provider<AssetRepository> assetRepositoryProvider;

    private Provider<BankApi> provideBankApiProvider;

    private Provider<BankRepository> bankRepositoryProvider;

    private Provider<BillApi> provideBillApiProvider;

    private Provider<BillRepository> billRepositoryProvider;

    private Provider<ChittiApi> provideChittiApiProvider;

    private Provider<ChittiRepository> chittiRepositoryProvider;

    private Provider<CreditCardApi> provideCreditCardApiProvider;

    private Provider<CreditCardRepository> creditCardRepositoryProvider;

    private Provider<ExpenseApi> provideExpenseApiProvider;

    private Provider<ExpenseRepository> expenseRepositoryProvider;

    private Provider<IncomeApi> provideIncomeApiProvider;

    private Provider<IncomeRepository> incomeRepositoryProvider;

    private Provider<LoanApi> provideLoanApiProvider;

    private Provider<LoanRepository> loanRepositoryProvider;

    private Provider<AppStatusApi> provideAppStatusApiProvider;

    private Provider<AppStatusStore> appStatusStoreProvider;

    private Provider<AuthApi> provideAuthApiProvider;

    private Provider<AuthRepository> authRepositoryProvider;

    private Provider<AppLockStore> appLockStoreProvider;

    private Provider<DashboardApi> provideDashboardApiProvider;

    private Provider<DashboardRepository> dashboardRepositoryProvider;

    private Provider<ExpenseTrackerApi> provideExpenseTrackerApiProvider;

    private Provider<ExpenseTrackerRepository> expenseTrackerRepositoryProvider;

    /**
     * Stores the module first because SwitchingProvider cases read applicationContextModule to
     * obtain the Context; nothing is instantiated here, only providers are created.
     */
    private SingletonCImpl(ApplicationContextModule applicationContextModuleParam) {
      this.applicationContextModule = applicationContextModuleParam;
      // Split into two methods only to keep each method body small; the field assignments in the
      // two halves are independent because resolution happens in get(), not during assignment.
      initialize(applicationContextModuleParam);
      initialize2(applicationContextModuleParam);

    }

    /**
     * Unscoped: each call constructs a new AuthInterceptor. It is only called from the
     * OkHttpClient case, and that case runs once because the client provider is
     * DoubleCheck-wrapped, so in practice one interceptor exists per client.
     */
    private AuthInterceptor authInterceptor() {
      return new AuthInterceptor(secureTokenStoreProvider.get());
    }

    /**
     * Creates the first 25 providers. Each id given to SwitchingProvider must match the case in
     * SwitchingProvider.get() that builds the field's type; a mismatch would hand out an object of
     * the wrong class, failing with ClassCastException at the caller.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationContextModule applicationContextModuleParam) {
      // DoubleCheck.provider memoizes the first result, making FriendlyErrorInterceptor a single
      // instance; ids are case labels, not a creation order.
      this.friendlyErrorInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<FriendlyErrorInterceptor>(singletonCImpl, 2));
      this.deviceHeaderInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<DeviceHeaderInterceptor>(singletonCImpl, 3));
      this.appGateStateProvider = DoubleCheck.provider(new SwitchingProvider<AppGateState>(singletonCImpl, 5));
      this.provideJsonProvider = DoubleCheck.provider(new SwitchingProvider<Json>(singletonCImpl, 6));
      // Assigned after its dependencies' fields, although that is not required: id 4 only reads
      // appGateStateProvider and provideJsonProvider when get() is called.
      this.appGateInterceptorProvider = DoubleCheck.provider(new SwitchingProvider<AppGateInterceptor>(singletonCImpl, 4));
      this.secureTokenStoreProvider = DoubleCheck.provider(new SwitchingProvider<SecureTokenStore>(singletonCImpl, 7));
      this.tokenAuthenticatorProvider = DoubleCheck.provider(new SwitchingProvider<TokenAuthenticator>(singletonCImpl, 8));
      // Id 1 builds the client from ids 2, 3, 4 and 8 plus a fresh AuthInterceptor; the memoized
      // client is reused by the image loader (id 0) and Retrofit (id 11).
      this.provideOkHttpClientProvider = DoubleCheck.provider(new SwitchingProvider<OkHttpClient>(singletonCImpl, 1));
      // First get() on this provider, for example from injectMelmeVanApp, transitively creates the
      // OkHttpClient and all its interceptors, so app injection sets up most of the network stack.
      this.provideImageLoaderProvider = DoubleCheck.provider(new SwitchingProvider<ImageLoader>(singletonCImpl, 0));
      // Memoized Retrofit; ids 10 through 34 that produce Api interfaces each call this provider,
      // so all share one Retrofit.
      this.provideRetrofitProvider = DoubleCheck.provider(new SwitchingProvider<Retrofit>(singletonCImpl, 11));
      this.provideAssetApiProvider = DoubleCheck.provider(new SwitchingProvider<AssetApi>(singletonCImpl, 10));
      // Repository ids are one less than their Api ids in most pairs (9 and 10, 12 and 13, and so
      // on); the repository case reads the Api field, which lazily creates the Api and, through
      // it, Retrofit.
      this.assetRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AssetRepository>(singletonCImpl, 9));
      this.provideBankApiProvider = DoubleCheck.provider(new SwitchingProvider<BankApi>(singletonCImpl, 13));
      this.bankRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BankRepository>(singletonCImpl, 12));
      this.provideBillApiProvider = DoubleCheck.provider(new SwitchingProvider<BillApi>(singletonCImpl, 15));
      this.billRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<BillRepository>(singletonCImpl, 14));
      this.provideChittiApiProvider = DoubleCheck.provider(new SwitchingProvider<ChittiApi>(singletonCImpl, 17));
      this.chittiRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ChittiRepository>(singletonCImpl, 16));
      this.provideCreditCardApiProvider = DoubleCheck.provider(new SwitchingProvider<CreditCardApi>(singletonCImpl, 19));
      this.creditCardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<CreditCardRepository>(singletonCImpl, 18));
      this.provideExpenseApiProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseApi>(singletonCImpl, 21));
      this.expenseRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseRepository>(singletonCImpl, 20));
      this.provideIncomeApiProvider = DoubleCheck.provider(new SwitchingProvider<IncomeApi>(singletonCImpl, 23));
      this.incomeRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<IncomeRepository>(singletonCImpl, 22));
      // Last assignment of the first half; its matching repository provider is created in
      // initialize2, which is fine because neither is read until get().
      this.provideLoanApiProvider = DoubleCheck.provider(new SwitchingProvider<LoanApi>(singletonCImpl, 25));
    }

    /**
     * Creates the remaining ten providers, all DoubleCheck-wrapped like those in initialize.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final ApplicationContextModule applicationContextModuleParam) {
      // Id 24 reads provideLoanApiProvider, assigned at the end of initialize, so both halves must
      // have run before any loan repository is requested.
      this.loanRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<LoanRepository>(singletonCImpl, 24));
      this.provideAppStatusApiProvider = DoubleCheck.provider(new SwitchingProvider<AppStatusApi>(singletonCImpl, 26));
      // AppStatusStore takes the application Context; memoizing keeps one store for the whole app.
      this.appStatusStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppStatusStore>(singletonCImpl, 27));
      this.provideAuthApiProvider = DoubleCheck.provider(new SwitchingProvider<AuthApi>(singletonCImpl, 29));
      // AuthRepository (id 28) needs both the AuthApi (id 29) and the shared SecureTokenStore (id
      // 7).
      this.authRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<AuthRepository>(singletonCImpl, 28));
      // Single AppLockStore shared by the login, onboarding, passcode, security settings, session
      // and app lock view models.
      this.appLockStoreProvider = DoubleCheck.provider(new SwitchingProvider<AppLockStore>(singletonCImpl, 30));
      this.provideDashboardApiProvider = DoubleCheck.provider(new SwitchingProvider<DashboardApi>(singletonCImpl, 32));
      this.dashboardRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<DashboardRepository>(singletonCImpl, 31));
      this.provideExpenseTrackerApiProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseTrackerApi>(singletonCImpl, 34));
      this.expenseTrackerRepositoryProvider = DoubleCheck.provider(new SwitchingProvider<ExpenseTrackerRepository>(singletonCImpl, 33));
    }

    /**
     * Delegates to the private helper that sets the image loader on the application object; the
     * helper's return value is discarded here.
     */
    @Override
    public void injectMelmeVanApp(MelmeVanApp melmeVanApp) {
      injectMelmeVanApp2(melmeVanApp);
    }

    /**
     * Returns an empty set each time, so this component contributes no values for this flag.
     */
    @Override
    public Set<Boolean> getDisableFragmentGetContextFix() {
      return Collections.<Boolean>emptySet();
    }

    /**
     * Each call returns a new builder tied to this root; every retained component it builds reads
     * the same application-wide providers.
     */
    @Override
    public ActivityRetainedComponentBuilder retainedComponentBuilder() {
      return new ActivityRetainedCBuilder(singletonCImpl);
    }

    /**
     * New builder per call; services get a component whose only link is back to this root.
     */
    @Override
    public ServiceComponentBuilder serviceComponentBuilder() {
      return new ServiceCBuilder(singletonCImpl);
    }

    /**
     * Sets the application's image loader field and returns the same instance for chaining.
     */
    private MelmeVanApp injectMelmeVanApp2(MelmeVanApp instance) {
      // Calling get() here is the first demand for the image loader, so it triggers the chain
      // ImageLoader → OkHttpClient → interceptors → token store described in the switch below.
      MelmeVanApp_MembersInjector.injectImageLoader(instance, provideImageLoaderProvider.get());
      return instance;
    }

    /**
     * One class serves every root binding: the integer id chosen at construction decides which
     * case of get() runs. Reading sibling providers through singletonCImpl at call time lets
     * bindings depend on each other without ordering constraints during initialization.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      /**
       * Fixed at construction; only values 0 to 34 have a case, and any other value makes get()
       * throw AssertionError.
       */
      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.id = id;
      }

      /**
       * Builds a new object for this id on every call; caching comes only from the DoubleCheck
       * wrapper placed around it in initialize, so calling this class's get() directly would
       * bypass the shared instance.
       */
      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // coil3.ImageLoader 
          // Example trace of a first call: needs the Context and OkHttpClient; the client provider
          // runs case 1, which pulls ids 2, 3, 4 (which pulls 5 and 6), calls authInterceptor()
          // (pulling 7) and pulls 8, which reuses the already memoized 7.
          return (T) NetworkModule_ProvideImageLoaderFactory.provideImageLoader(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule), singletonCImpl.provideOkHttpClientProvider.get());

          case 1: // okhttp3.OkHttpClient 
          // Argument order is fixed by the provider method's parameter list: friendly-error,
          // device-header, app-gate and auth interceptors, then the token authenticator.
          return (T) NetworkModule_ProvideOkHttpClientFactory.provideOkHttpClient(singletonCImpl.friendlyErrorInterceptorProvider.get(), singletonCImpl.deviceHeaderInterceptorProvider.get(), singletonCImpl.appGateInterceptorProvider.get(), singletonCImpl.authInterceptor(), singletonCImpl.tokenAuthenticatorProvider.get());

          case 2: // com.melmevan.app.core.network.FriendlyErrorInterceptor 
          // No dependencies, so it can be built at any point in the chain.
          return (T) new FriendlyErrorInterceptor();

          case 3: // com.melmevan.app.core.network.DeviceHeaderInterceptor 
          // Receives the application Context from the root module; the same Context source is used
          // by the stores in cases 7, 27 and 30.
          return (T) new DeviceHeaderInterceptor(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 4: // com.melmevan.app.core.appstatus.AppGateInterceptor 
          // Gets the shared AppGateState and the shared Json, the latter the same instance
          // Retrofit uses in case 11.
          return (T) new AppGateInterceptor(singletonCImpl.appGateStateProvider.get(), singletonCImpl.provideJsonProvider.get());

          case 5: // com.melmevan.app.core.appstatus.AppGateState 
          // Built with no arguments; because the provider is memoized, this single object is the
          // state seen by both the interceptor and AppGateViewModel.
          return (T) new AppGateState();

          case 6: // kotlinx.serialization.json.Json 
          // Provided by a no-argument module method; the memoized result is shared by
          // AppGateInterceptor and Retrofit.
          return (T) NetworkModule_ProvideJsonFactory.provideJson();

          case 7: // com.melmevan.app.core.data.SecureTokenStore 
          // Context-backed token store; one instance feeds case 8, authInterceptor() and case 28.
          return (T) new SecureTokenStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 8: // com.melmevan.app.core.network.TokenAuthenticator 
          // Reads the memoized token store, so it sees the same tokens AuthRepository writes.
          return (T) new TokenAuthenticator(singletonCImpl.secureTokenStoreProvider.get());

          case 9: // com.melmevan.app.feature.assets.AssetRepository 
          // Reading provideAssetApiProvider here is what first creates AssetApi and, if not yet
          // built, Retrofit and the HTTP client.
          return (T) new AssetRepository(singletonCImpl.provideAssetApiProvider.get());

          case 10: // com.melmevan.app.feature.assets.AssetApi 
          // Each Api case passes the shared Retrofit to its module method; cases 13 through 34
          // that return an Api follow the same pattern.
          return (T) NetworkModule_ProvideAssetApiFactory.provideAssetApi(singletonCImpl.provideRetrofitProvider.get());

          case 11: // retrofit2.Retrofit 
          // Combines the shared client and Json; since both are memoized, requesting Retrofit
          // after the image loader reuses the existing client rather than making a second one.
          return (T) NetworkModule_ProvideRetrofitFactory.provideRetrofit(singletonCImpl.provideOkHttpClientProvider.get(), singletonCImpl.provideJsonProvider.get());

          case 12: // com.melmevan.app.feature.banks.BankRepository 
          // Same repository-over-Api pattern as case 9; BankRepository is also injected into the
          // credit card, expense and income add view models.
          return (T) new BankRepository(singletonCImpl.provideBankApiProvider.get());

          case 13: // com.melmevan.app.feature.banks.BankApi 
          return (T) NetworkModule_ProvideBankApiFactory.provideBankApi(singletonCImpl.provideRetrofitProvider.get());

          case 14: // com.melmevan.app.feature.bills.BillRepository 
          return (T) new BillRepository(singletonCImpl.provideBillApiProvider.get());

          case 15: // com.melmevan.app.feature.bills.BillApi 
          return (T) NetworkModule_ProvideBillApiFactory.provideBillApi(singletonCImpl.provideRetrofitProvider.get());

          case 16: // com.melmevan.app.feature.chittis.ChittiRepository 
          // Repository built from the memoized ChittiApi, which in turn comes from the shared
          // Retrofit.
          return (T) new ChittiRepository(singletonCImpl.provideChittiApiProvider.get());

          case 17: // com.melmevan.app.feature.chittis.ChittiApi 
          return (T) NetworkModule_ProvideChittiApiFactory.provideChittiApi(singletonCImpl.provideRetrofitProvider.get());

          case 18: // com.melmevan.app.feature.creditcards.CreditCardRepository 
          // One CreditCardRepository instance serves the credit card screens and
          // AddExpenseViewModel.
          return (T) new CreditCardRepository(singletonCImpl.provideCreditCardApiProvider.get());

          case 19: // com.melmevan.app.feature.creditcards.CreditCardApi 
          return (T) NetworkModule_ProvideCreditCardApiFactory.provideCreditCardApi(singletonCImpl.provideRetrofitProvider.get());

          case 20: // com.melmevan.app.feature.expense.ExpenseRepository 
          return (T) new ExpenseRepository(singletonCImpl.provideExpenseApiProvider.get());

          case 21: // com.melmevan.app.feature.expense.ExpenseApi 
          return (T) NetworkModule_ProvideExpenseApiFactory.provideExpenseApi(singletonCImpl.provideRetrofitProvider.get());

          case 22: // com.melmevan.app.feature.income.IncomeRepository 
          return (T) new IncomeRepository(singletonCImpl.provideIncomeApiProvider.get());

          case 23: // com.melmevan.app.feature.income.IncomeApi 
          return (T) NetworkModule_ProvideIncomeApiFactory.provideIncomeApi(singletonCImpl.provideRetrofitProvider.get());

          case 24: // com.melmevan.app.feature.loans.LoanRepository 
          return (T) new LoanRepository(singletonCImpl.provideLoanApiProvider.get());

          case 25: // com.melmevan.app.feature.loans.LoanApi 
          return (T) NetworkModule_ProvideLoanApiFactory.provideLoanApi(singletonCImpl.provideRetrofitProvider.get());

          case 26: // com.melmevan.app.core.appstatus.AppStatusApi 
          // AppStatusApi has no repository wrapper; AppGateViewModel receives it directly.
          return (T) NetworkModule_ProvideAppStatusApiFactory.provideAppStatusApi(singletonCImpl.provideRetrofitProvider.get());

          case 27: // com.melmevan.app.core.appstatus.AppStatusStore 
          // Built from the application Context only, with no network dependency.
          return (T) new AppStatusStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 28: // com.melmevan.app.feature.auth.AuthRepository 
          // The only repository with two dependencies: its Api plus the token store shared with
          // the network layer.
          return (T) new AuthRepository(singletonCImpl.provideAuthApiProvider.get(), singletonCImpl.secureTokenStoreProvider.get());

          case 29: // com.melmevan.app.core.network.AuthApi 
          return (T) NetworkModule_ProvideAuthApiFactory.provideAuthApi(singletonCImpl.provideRetrofitProvider.get());

          case 30: // com.melmevan.app.core.data.AppLockStore 
          // Context-backed store with no other dependencies; memoization gives every consumer the
          // same instance.
          return (T) new AppLockStore(ApplicationContextModule_ProvideContextFactory.provideContext(singletonCImpl.applicationContextModule));

          case 31: // com.melmevan.app.feature.dashboard.DashboardRepository 
          // Dashboard and expense tracker repositories follow the same Api-backed pattern through
          // the shared Retrofit.
          return (T) new DashboardRepository(singletonCImpl.provideDashboardApiProvider.get());

          case 32: // com.melmevan.app.feature.dashboard.DashboardApi 
          return (T) NetworkModule_ProvideDashboardApiFactory.provideDashboardApi(singletonCImpl.provideRetrofitProvider.get());

          case 33: // com.melmevan.app.feature.expensetracker.ExpenseTrackerRepository 
          return (T) new ExpenseTrackerRepository(singletonCImpl.provideExpenseTrackerApiProvider.get());

          case 34: // com.melmevan.app.feature.expensetracker.ExpenseTrackerApi 
          return (T) NetworkModule_ProvideExpenseTrackerApiFactory.provideExpenseTrackerApi(singletonCImpl.provideRetrofitProvider.get());

          // Reached only if a SwitchingProvider was created with an id outside 0 to 34; the id is
          // included in the error to identify the bad registration.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component that survives activity recreation; it holds the root and lazily provides one
   * ActivityRetainedLifecycle, and it creates per-activity component builders.
   */
  private static final class ActivityRetainedCImpl extends MelmeVanApp_HiltComponents.ActivityRetainedC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl = this;

    /**
     * Assigned once in initialize and DoubleCheck-wrapped, so repeated
     * getActivityRetainedLifecycle() calls on one component return the same object.
     */
    private Provider<ActivityRetainedLifecycle> provideActivityRetainedLifecycleProvider;

    private ActivityRetainedCImpl(SingletonCImpl singletonCImpl,
        SavedStateHandleHolder savedStateHandleHolderParam) {
      this.singletonCImpl = singletonCImpl;

      // The holder parameter is passed in but not stored as a field of this component.
      initialize(savedStateHandleHolderParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandleHolder savedStateHandleHolderParam) {
      // Id 0 is the only case in this component's switch.
      this.provideActivityRetainedLifecycleProvider = DoubleCheck.provider(new SwitchingProvider<ActivityRetainedLifecycle>(singletonCImpl, activityRetainedCImpl, 0));
    }

    @Override
    public ActivityComponentBuilder activityComponentBuilder() {
      // Returns a new builder per call; all activity components built from it share this retained
      // component and its lifecycle.
      return new ActivityCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public ActivityRetainedLifecycle getActivityRetainedLifecycle() {
      // First call creates the lifecycle object; later calls on the same component return that
      // instance.
      return provideActivityRetainedLifecycleProvider.get();
    }

    /**
     * Same id-dispatch scheme as the root's provider, but with its own id space starting at 0, so
     * ids here do not refer to root bindings.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        switch (id) {
          case 0: // dagger.hilt.android.ActivityRetainedLifecycle 
          // Calls the library's lifecycle module with no arguments; memoization happens in the
          // DoubleCheck wrapper, not here.
          return (T) ActivityRetainedComponentManager_LifecycleModule_ProvideActivityRetainedLifecycleFactory.provideActivityRetainedLifecycle();

          // Any id other than 0 is a registration error and throws AssertionError carrying the id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Service component with no bindings of its own; it keeps only the root reference, and the
   * service passed in is not stored.
   */
  private static final class ServiceCImpl extends MelmeVanApp_HiltComponents.ServiceC {
    private final SingletonCImpl singletonCImpl;

    private final ServiceCImpl serviceCImpl = this;

    private ServiceCImpl(SingletonCImpl singletonCImpl, Service serviceParam) {
      this.singletonCImpl = singletonCImpl;


    }
  }

  /**
   * Per-activity component. It supplies the view-model factory used by activities and their
   * fragments, combining the set of known view-model keys with a builder for ViewModelCImpl, and
   * creates builders for fragment and view components.
   */
  private static final class ActivityCImpl extends MelmeVanApp_HiltComponents.ActivityC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl = this;

    private ActivityCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        Activity activityParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;


    }

    /**
     * Assigns no fields on the activity; the activity obtains its dependencies through the
     * view-model factory provided below.
     */
    @Override
    public void injectMainActivity(MainActivity mainActivity) {
    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Built fresh on each call from the current key map and a new ViewModelCBuilder; the builder
      // is tied to this activity's retained component, so view models survive recreation with that
      // component.
      return DefaultViewModelFactories_InternalFactoryFactory_Factory.newInstance(getViewModelKeys(), new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl));
    }

    @Override
    public Map<Class<?>, Boolean> getViewModelKeys() {
      // Wraps a string-keyed map in LazyClassKeyMap, which lets callers look entries up by Class
      // while the map itself stores only class-name strings.
      return LazyClassKeyMap.<Boolean>of(keySetMapOfClassOfObjectAndBooleanBuilder());
    }

    @Override
    public ViewModelComponentBuilder getViewModelComponentBuilder() {
      // Exposes the same kind of builder the factory uses, for callers that need to build a
      // view-model component themselves.
      return new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    }

    @Override
    public FragmentComponentBuilder fragmentComponentBuilder() {
      // Each call returns a new builder; fragments built from it share this activity component and
      // therefore its view-model factory.
      return new FragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    @Override
    public ViewComponentBuilder viewComponentBuilder() {
      // Views attached directly to the activity get a builder carrying the root, retained and
      // activity components.
      return new ViewCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl);
    }

    /**
     * Lists all 34 view models the factory may create. The entries must cover the same classes as
     * ViewModelCImpl's provider map; a class present here but absent there would be recognised by
     * the factory without a provider to build it.
     */
    private Map<String, Boolean> keySetMapOfClassOfObjectAndBooleanBuilder() {
      // Capacity 34 matches the number of put calls below, so the map does not resize while being
      // filled.
      MapBuilder<String, Boolean> builder = MapBuilder.<String, Boolean>newMapBuilder(34);
      // Keys are class-name strings from each view model's LazyMapKey holder; values come from
      // that view model's KeyModule.provide().
      builder.put(AddAssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddAssetViewModel_HiltModules.KeyModule.provide());
      builder.put(AddBankViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddBankViewModel_HiltModules.KeyModule.provide());
      builder.put(AddBillViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddBillViewModel_HiltModules.KeyModule.provide());
      builder.put(AddChittiViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddChittiViewModel_HiltModules.KeyModule.provide());
      builder.put(AddCreditCardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddCreditCardViewModel_HiltModules.KeyModule.provide());
      builder.put(AddExpenseViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddExpenseViewModel_HiltModules.KeyModule.provide());
      builder.put(AddIncomeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddIncomeViewModel_HiltModules.KeyModule.provide());
      builder.put(AddLoanViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AddLoanViewModel_HiltModules.KeyModule.provide());
      builder.put(AppGateViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppGateViewModel_HiltModules.KeyModule.provide());
      builder.put(AppLockViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AppLockViewModel_HiltModules.KeyModule.provide());
      builder.put(AssetViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, AssetViewModel_HiltModules.KeyModule.provide());
      builder.put(BankDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BankDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BankListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BankListViewModel_HiltModules.KeyModule.provide());
      builder.put(BillDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(BillListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, BillListViewModel_HiltModules.KeyModule.provide());
      builder.put(ChittiDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChittiDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ChittiListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ChittiListViewModel_HiltModules.KeyModule.provide());
      builder.put(CreditCardDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreditCardDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(CreditCardListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, CreditCardListViewModel_HiltModules.KeyModule.provide());
      builder.put(DashboardViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, DashboardViewModel_HiltModules.KeyModule.provide());
      builder.put(ExpenseDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExpenseDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(ExpenseListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExpenseListViewModel_HiltModules.KeyModule.provide());
      builder.put(ExpenseTrackerViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, ExpenseTrackerViewModel_HiltModules.KeyModule.provide());
      builder.put(IncomeDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IncomeDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(IncomeListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, IncomeListViewModel_HiltModules.KeyModule.provide());
      builder.put(LoanDetailViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoanDetailViewModel_HiltModules.KeyModule.provide());
      builder.put(LoanListViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoanListViewModel_HiltModules.KeyModule.provide());
      builder.put(LoginViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, LoginViewModel_HiltModules.KeyModule.provide());
      builder.put(OnboardingViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, OnboardingViewModel_HiltModules.KeyModule.provide());
      builder.put(PasscodeViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, PasscodeViewModel_HiltModules.KeyModule.provide());
      builder.put(RegisterViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, RegisterViewModel_HiltModules.KeyModule.provide());
      builder.put(SecuritySettingsViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SecuritySettingsViewModel_HiltModules.KeyModule.provide());
      builder.put(SessionCheckViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, SessionCheckViewModel_HiltModules.KeyModule.provide());
      builder.put(UserSessionViewModel_HiltModules_KeyModule_Provide_LazyMapKey.lazyClassKeyName, UserSessionViewModel_HiltModules.KeyModule.provide());
      // Returns a new map on every call, so each factory request rebuilds the key set.
      return builder.build();
    }
  }

  /**
   * Per-view-model component. It holds one SavedStateHandle and one unscoped provider per view
   * model type; each get() on those providers constructs a new view model from the root's shared
   * repositories and stores.
   */
  private static final class ViewModelCImpl extends MelmeVanApp_HiltComponents.ViewModelC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * Passed into every view model whose constructor takes a handle; because the builder demands
     * one per component, each view model gets the handle it was built for.
     */
    private final SavedStateHandle savedStateHandle;

    private final ViewModelCImpl viewModelCImpl = this;

    /**
     * Provider fields here are not DoubleCheck-wrapped, so repeated get() calls create separate
     * instances; keeping one instance per screen depends on the caller retaining the first.
     */
    private Provider<AddAssetViewModel> addAssetViewModelProvider;

    private Provider<AddBankViewModel> addBankViewModelProvider;

    private Provider<AddBillViewModel> addBillViewModelProvider;

    private Provider<AddChittiViewModel> addChittiViewModelProvider;

    private Provider<AddCreditCardViewModel> addCreditCardViewModelProvider;

    private Provider<AddExpenseViewModel> addExpenseViewModelProvider;

    private Provider<AddIncomeViewModel> addIncomeViewModelProvider;

    private Provider<AddLoanViewModel> addLoanViewModelProvider;

    private Provider<AppGateViewModel> appGateViewModelProvider;

    private Provider<AppLockViewModel> appLockViewModelProvider;

    private Provider<AssetViewModel> assetViewModelProvider;

    private Provider<BankDetailViewModel> bankDetailViewModelProvider;

    private Provider<BankListViewModel> bankListViewModelProvider;

    private Provider<BillDetailViewModel> billDetailViewModelProvider;

    private Provider<BillListViewModel> billListViewModelProvider;

    private Provider<ChittiDetailViewModel> chittiDetailViewModelProvider;

    private Provider<ChittiListViewModel> chittiListViewModelProvider;

    private Provider<CreditCardDetailViewModel> creditCardDetailViewModelProvider;

    private Provider<CreditCardListViewModel> creditCardListViewModelProvider;

    private Provider<DashboardViewModel> dashboardViewModelProvider;

    private Provider<ExpenseDetailViewModel> expenseDetailViewModelProvider;

    private Provider<ExpenseListViewModel> expenseListViewModelProvider;

    private Provider<ExpenseTrackerViewModel> expenseTrackerViewModelProvider;

    private Provider<IncomeDetailViewModel> incomeDetailViewModelProvider;

    private Provider<IncomeListViewModel> incomeListViewModelProvider;

    private Provider<LoanDetailViewModel> loanDetailViewModelProvider;

    private Provider<LoanListViewModel> loanListViewModelProvider;

    private Provider<LoginViewModel> loginViewModelProvider;

    private Provider<OnboardingViewModel> onboardingViewModelProvider;

    private Provider<PasscodeViewModel> passcodeViewModelProvider;

    private Provider<RegisterViewModel> registerViewModelProvider;

    private Provider<SecuritySettingsViewModel> securitySettingsViewModelProvider;

    private Provider<SessionCheckViewModel> sessionCheckViewModelProvider;

    private Provider<UserSessionViewModel> userSessionViewModelProvider;

    /**
     * Stores the handle before initialize runs so that providers can read it through
     * viewModelCImpl when get() is called.
     */
    private ViewModelCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, SavedStateHandle savedStateHandleParam,
        ViewModelLifecycle viewModelLifecycleParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.savedStateHandle = savedStateHandleParam;
      // The two halves split the 34 provider assignments, ids 0 to 24 then 25 to 33, matching the
      // cases in SwitchingProvider.get().
      initialize(savedStateHandleParam, viewModelLifecycleParam);
      initialize2(savedStateHandleParam, viewModelLifecycleParam);

    }

    @SuppressWarnings("unchecked")
    private void initialize(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      // Ids follow alphabetical view model order and must equal the case numbers below; the
      // lifecycle parameter is not stored in this component.
      this.addAssetViewModelProvider = new SwitchingProvider<AddAssetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 0);
      this.addBankViewModelProvider = new SwitchingProvider<AddBankViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 1);
      this.addBillViewModelProvider = new SwitchingProvider<AddBillViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 2);
      this.addChittiViewModelProvider = new SwitchingProvider<AddChittiViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 3);
      this.addCreditCardViewModelProvider = new SwitchingProvider<AddCreditCardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 4);
      this.addExpenseViewModelProvider = new SwitchingProvider<AddExpenseViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 5);
      this.addIncomeViewModelProvider = new SwitchingProvider<AddIncomeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 6);
      this.addLoanViewModelProvider = new SwitchingProvider<AddLoanViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 7);
      this.appGateViewModelProvider = new SwitchingProvider<AppGateViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 8);
      this.appLockViewModelProvider = new SwitchingProvider<AppLockViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 9);
      this.assetViewModelProvider = new SwitchingProvider<AssetViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 10);
      this.bankDetailViewModelProvider = new SwitchingProvider<BankDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 11);
      this.bankListViewModelProvider = new SwitchingProvider<BankListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 12);
      this.billDetailViewModelProvider = new SwitchingProvider<BillDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 13);
      this.billListViewModelProvider = new SwitchingProvider<BillListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 14);
      this.chittiDetailViewModelProvider = new SwitchingProvider<ChittiDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 15);
      this.chittiListViewModelProvider = new SwitchingProvider<ChittiListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 16);
      this.creditCardDetailViewModelProvider = new SwitchingProvider<CreditCardDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 17);
      this.creditCardListViewModelProvider = new SwitchingProvider<CreditCardListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 18);
      this.dashboardViewModelProvider = new SwitchingProvider<DashboardViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 19);
      this.expenseDetailViewModelProvider = new SwitchingProvider<ExpenseDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 20);
      this.expenseListViewModelProvider = new SwitchingProvider<ExpenseListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 21);
      this.expenseTrackerViewModelProvider = new SwitchingProvider<ExpenseTrackerViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 22);
      this.incomeDetailViewModelProvider = new SwitchingProvider<IncomeDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 23);
      this.incomeListViewModelProvider = new SwitchingProvider<IncomeListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 24);
    }

    /**
     * Second half of the registrations; the last id, 33, is the highest case handled by this
     * component's switch.
     */
    @SuppressWarnings("unchecked")
    private void initialize2(final SavedStateHandle savedStateHandleParam,
        final ViewModelLifecycle viewModelLifecycleParam) {
      this.loanDetailViewModelProvider = new SwitchingProvider<LoanDetailViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 25);
      this.loanListViewModelProvider = new SwitchingProvider<LoanListViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 26);
      this.loginViewModelProvider = new SwitchingProvider<LoginViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 27);
      this.onboardingViewModelProvider = new SwitchingProvider<OnboardingViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 28);
      this.passcodeViewModelProvider = new SwitchingProvider<PasscodeViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 29);
      this.registerViewModelProvider = new SwitchingProvider<RegisterViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 30);
      this.securitySettingsViewModelProvider = new SwitchingProvider<SecuritySettingsViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 31);
      this.sessionCheckViewModelProvider = new SwitchingProvider<SessionCheckViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 32);
      this.userSessionViewModelProvider = new SwitchingProvider<UserSessionViewModel>(singletonCImpl, activityRetainedCImpl, viewModelCImpl, 33);
    }

    @Override
    public Map<Class<?>, javax.inject.Provider<ViewModel>> getHiltViewModelMap() {
      // Wraps the class-name-keyed map in LazyClassKeyMap so the factory can look up a provider by
      // view model Class; the map is rebuilt on every call.
      return LazyClassKeyMap.<javax.inject.Provider<ViewModel>>of(hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModel());
    }

    @Override
    public Map<Class<?>, Object> getHiltViewModelAssistedMap() {
      // Returns an empty map, so no view model in this component is created through assisted
      // injection.
      return Collections.<Class<?>, Object>emptyMap();
    }

    @SuppressWarnings("unchecked")
    private Map<String, javax.inject.Provider<ViewModel>> hiltViewModelMapMapOfClassOfObjectAndProviderOfViewModel(
        ) {
      // Capacity 34 equals the number of entries; keys come from the BindsModule LazyMapKey
      // holders, the counterparts of the KeyModule names used in ActivityCImpl's key set.
      MapBuilder<String, javax.inject.Provider<ViewModel>> builder = MapBuilder.<String, javax.inject.Provider<ViewModel>>newMapBuilder(34);
      // Raw Provider casts let a typed provider sit in a map of javax.inject providers of
      // ViewModel; the dagger Provider used here is also a javax.inject Provider.
      builder.put(AddAssetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addAssetViewModelProvider));
      builder.put(AddBankViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addBankViewModelProvider));
      builder.put(AddBillViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addBillViewModelProvider));
      builder.put(AddChittiViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addChittiViewModelProvider));
      builder.put(AddCreditCardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addCreditCardViewModelProvider));
      builder.put(AddExpenseViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addExpenseViewModelProvider));
      builder.put(AddIncomeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addIncomeViewModelProvider));
      builder.put(AddLoanViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) addLoanViewModelProvider));
      builder.put(AppGateViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appGateViewModelProvider));
      builder.put(AppLockViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) appLockViewModelProvider));
      builder.put(AssetViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) assetViewModelProvider));
      builder.put(BankDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bankDetailViewModelProvider));
      builder.put(BankListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) bankListViewModelProvider));
      builder.put(BillDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) billDetailViewModelProvider));
      builder.put(BillListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) billListViewModelProvider));
      builder.put(ChittiDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chittiDetailViewModelProvider));
      builder.put(ChittiListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) chittiListViewModelProvider));
      builder.put(CreditCardDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) creditCardDetailViewModelProvider));
      builder.put(CreditCardListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) creditCardListViewModelProvider));
      builder.put(DashboardViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) dashboardViewModelProvider));
      builder.put(ExpenseDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) expenseDetailViewModelProvider));
      builder.put(ExpenseListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) expenseListViewModelProvider));
      builder.put(ExpenseTrackerViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) expenseTrackerViewModelProvider));
      builder.put(IncomeDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) incomeDetailViewModelProvider));
      builder.put(IncomeListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) incomeListViewModelProvider));
      builder.put(LoanDetailViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loanDetailViewModelProvider));
      builder.put(LoanListViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loanListViewModelProvider));
      builder.put(LoginViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) loginViewModelProvider));
      builder.put(OnboardingViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) onboardingViewModelProvider));
      builder.put(PasscodeViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) passcodeViewModelProvider));
      builder.put(RegisterViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) registerViewModelProvider));
      builder.put(SecuritySettingsViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) securitySettingsViewModelProvider));
      builder.put(SessionCheckViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) sessionCheckViewModelProvider));
      builder.put(UserSessionViewModel_HiltModules_BindsModule_Binds_LazyMapKey.lazyClassKeyName, ((Provider) userSessionViewModelProvider));
      // Map is built fresh per call, but the provider objects inside it are the fields created
      // once in initialize and initialize2.
      return builder.build();
    }

    /**
     * View-model counterpart of the root's SwitchingProvider: it reaches repositories through
     * singletonCImpl and the per-component handle through viewModelCImpl, with its own id space 0
     * to 33.
     */
    private static final class SwitchingProvider<T> implements Provider<T> {
      private final SingletonCImpl singletonCImpl;

      private final ActivityRetainedCImpl activityRetainedCImpl;

      private final ViewModelCImpl viewModelCImpl;

      private final int id;

      SwitchingProvider(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
          ViewModelCImpl viewModelCImpl, int id) {
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
        this.viewModelCImpl = viewModelCImpl;
        this.id = id;
      }

      @Override
      @SuppressWarnings("unchecked")
      public T get() {
        // No memoization at this level, so every call constructs a new view model, while the
        // repositories passed in are the root's shared instances.
        switch (id) {
          case 0: // com.melmevan.app.feature.assets.AddAssetViewModel 
          // Add screens receive the shared repository plus this component's SavedStateHandle.
          return (T) new AddAssetViewModel(singletonCImpl.assetRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 1: // com.melmevan.app.feature.banks.AddBankViewModel 
          return (T) new AddBankViewModel(singletonCImpl.bankRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 2: // com.melmevan.app.feature.bills.AddBillViewModel 
          return (T) new AddBillViewModel(singletonCImpl.billRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 3: // com.melmevan.app.feature.chittis.AddChittiViewModel 
          return (T) new AddChittiViewModel(singletonCImpl.chittiRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 4: // com.melmevan.app.feature.creditcards.AddCreditCardViewModel 
          // Needs the bank repository as well as its own, both shared app-wide singletons.
          return (T) new AddCreditCardViewModel(singletonCImpl.creditCardRepositoryProvider.get(), singletonCImpl.bankRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 5: // com.melmevan.app.feature.expense.AddExpenseViewModel 
          // Draws on three repositories: expense, bank and credit card.
          return (T) new AddExpenseViewModel(singletonCImpl.expenseRepositoryProvider.get(), singletonCImpl.bankRepositoryProvider.get(), singletonCImpl.creditCardRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 6: // com.melmevan.app.feature.income.AddIncomeViewModel 
          return (T) new AddIncomeViewModel(singletonCImpl.incomeRepositoryProvider.get(), singletonCImpl.bankRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 7: // com.melmevan.app.feature.loans.AddLoanViewModel 
          return (T) new AddLoanViewModel(singletonCImpl.loanRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 8: // com.melmevan.app.core.appstatus.AppGateViewModel 
          // Gets the AppGateState instance that AppGateInterceptor also holds, together with the
          // status Api and store.
          return (T) new AppGateViewModel(singletonCImpl.provideAppStatusApiProvider.get(), singletonCImpl.appGateStateProvider.get(), singletonCImpl.appStatusStoreProvider.get());

          case 9: // com.melmevan.app.feature.auth.AppLockViewModel 
          // Login-related view models all take the shared AuthRepository and AppLockStore, so lock
          // and session state is consistent across screens.
          return (T) new AppLockViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appLockStoreProvider.get());

          case 10: // com.melmevan.app.feature.assets.AssetViewModel 
          // List and overview view models take only a repository and no SavedStateHandle.
          return (T) new AssetViewModel(singletonCImpl.assetRepositoryProvider.get());

          case 11: // com.melmevan.app.feature.banks.BankDetailViewModel 
          return (T) new BankDetailViewModel(singletonCImpl.bankRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 12: // com.melmevan.app.feature.banks.BankListViewModel 
          return (T) new BankListViewModel(singletonCImpl.bankRepositoryProvider.get());

          case 13: // com.melmevan.app.feature.bills.BillDetailViewModel 
          return (T) new BillDetailViewModel(singletonCImpl.billRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 14: // com.melmevan.app.feature.bills.BillListViewModel 
          return (T) new BillListViewModel(singletonCImpl.billRepositoryProvider.get());

          case 15: // com.melmevan.app.feature.chittis.ChittiDetailViewModel 
          return (T) new ChittiDetailViewModel(singletonCImpl.chittiRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 16: // com.melmevan.app.feature.chittis.ChittiListViewModel 
          return (T) new ChittiListViewModel(singletonCImpl.chittiRepositoryProvider.get());

          case 17: // com.melmevan.app.feature.creditcards.CreditCardDetailViewModel 
          return (T) new CreditCardDetailViewModel(singletonCImpl.creditCardRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 18: // com.melmevan.app.feature.creditcards.CreditCardListViewModel 
          return (T) new CreditCardListViewModel(singletonCImpl.creditCardRepositoryProvider.get());

          case 19: // com.melmevan.app.feature.dashboard.DashboardViewModel 
          return (T) new DashboardViewModel(singletonCImpl.dashboardRepositoryProvider.get());

          case 20: // com.melmevan.app.feature.expense.ExpenseDetailViewModel 
          return (T) new ExpenseDetailViewModel(singletonCImpl.expenseRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 21: // com.melmevan.app.feature.expense.ExpenseListViewModel 
          return (T) new ExpenseListViewModel(singletonCImpl.expenseRepositoryProvider.get());

          case 22: // com.melmevan.app.feature.expensetracker.ExpenseTrackerViewModel 
          return (T) new ExpenseTrackerViewModel(singletonCImpl.expenseTrackerRepositoryProvider.get());

          case 23: // com.melmevan.app.feature.income.IncomeDetailViewModel 
          return (T) new IncomeDetailViewModel(singletonCImpl.incomeRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 24: // com.melmevan.app.feature.income.IncomeListViewModel 
          return (T) new IncomeListViewModel(singletonCImpl.incomeRepositoryProvider.get());

          case 25: // com.melmevan.app.feature.loans.LoanDetailViewModel 
          return (T) new LoanDetailViewModel(singletonCImpl.loanRepositoryProvider.get(), viewModelCImpl.savedStateHandle);

          case 26: // com.melmevan.app.feature.loans.LoanListViewModel 
          return (T) new LoanListViewModel(singletonCImpl.loanRepositoryProvider.get());

          case 27: // com.melmevan.app.feature.auth.LoginViewModel 
          return (T) new LoginViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appLockStoreProvider.get());

          case 28: // com.melmevan.app.feature.auth.OnboardingViewModel 
          // Needs only the lock store and does not reach the network layer.
          return (T) new OnboardingViewModel(singletonCImpl.appLockStoreProvider.get());

          case 29: // com.melmevan.app.feature.auth.PasscodeViewModel 
          return (T) new PasscodeViewModel(singletonCImpl.appLockStoreProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 30: // com.melmevan.app.feature.auth.RegisterViewModel 
          return (T) new RegisterViewModel(singletonCImpl.authRepositoryProvider.get());

          case 31: // com.melmevan.app.feature.profile.SecuritySettingsViewModel 
          // Argument order differs from cases 9 and 32: the lock store comes first, then the auth
          // repository, following this constructor's parameter order.
          return (T) new SecuritySettingsViewModel(singletonCImpl.appLockStoreProvider.get(), singletonCImpl.authRepositoryProvider.get());

          case 32: // com.melmevan.app.feature.auth.SessionCheckViewModel 
          return (T) new SessionCheckViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appLockStoreProvider.get());

          case 33: // com.melmevan.app.feature.auth.UserSessionViewModel 
          return (T) new UserSessionViewModel(singletonCImpl.authRepositoryProvider.get(), singletonCImpl.appLockStoreProvider.get());

          // Any id outside 0 to 33 throws AssertionError with the offending id.
          default: throw new AssertionError(id);
        }
      }
    }
  }

  /**
   * Component for a view attached directly to an activity; it provides no bindings and only
   * records its ancestor components, discarding the view argument.
   */
  private static final class ViewCImpl extends MelmeVanApp_HiltComponents.ViewC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final ViewCImpl viewCImpl = this;

    private ViewCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }
  }

  /**
   * Per-fragment component; it shares the activity's view-model factory and creates builders for
   * views inside the fragment.
   */
  private static final class FragmentCImpl extends MelmeVanApp_HiltComponents.FragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl = this;

    private FragmentCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl,
        ActivityCImpl activityCImpl, Fragment fragmentParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;


    }

    @Override
    public DefaultViewModelFactories.InternalFactoryFactory getHiltInternalFactoryFactory() {
      // Delegates to the enclosing activity component, so fragment view models are recognised by
      // the same key set and built with a builder tied to the same retained component.
      return activityCImpl.getHiltInternalFactoryFactory();
    }

    @Override
    public ViewWithFragmentComponentBuilder viewWithFragmentComponentBuilder() {
      // Each call yields a new builder that carries this fragment component alongside its
      // ancestors.
      return new ViewWithFragmentCBuilder(singletonCImpl, activityRetainedCImpl, activityCImpl, fragmentCImpl);
    }
  }

  /**
   * Component for a view inside a fragment; it holds references to all four ancestors and provides
   * no bindings of its own, and the view passed in is not kept.
   */
  private static final class ViewWithFragmentCImpl extends MelmeVanApp_HiltComponents.ViewWithFragmentC {
    private final SingletonCImpl singletonCImpl;

    private final ActivityRetainedCImpl activityRetainedCImpl;

    private final ActivityCImpl activityCImpl;

    private final FragmentCImpl fragmentCImpl;

    private final ViewWithFragmentCImpl viewWithFragmentCImpl = this;

    private ViewWithFragmentCImpl(SingletonCImpl singletonCImpl,
        ActivityRetainedCImpl activityRetainedCImpl, ActivityCImpl activityCImpl,
        FragmentCImpl fragmentCImpl, View viewParam) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
      this.activityCImpl = activityCImpl;
      this.fragmentCImpl = fragmentCImpl;


    }
  }
}
