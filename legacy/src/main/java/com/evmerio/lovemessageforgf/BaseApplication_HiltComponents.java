/*
 * Declares the Hilt component tree for the app as abstract classes and interfaces, and Dagger
 * supplies each implementation. SingletonC is the root @Component. Each nested builder module
 * names one @Subcomponent in its subcomponents list, and installing that module in a component
 * makes the named class its child. The resulting chain runs from SingletonC to ActivityRetainedC
 * and ServiceC, from ActivityRetainedC to ActivityC and ViewModelC, from ActivityC to FragmentC
 * and ViewC, and from FragmentC to ViewWithFragmentC. A child can use its ancestors' bindings but
 * not a sibling's, so moving a builder module to another component moves that subcomponent and
 * changes what it can inject.
 */
package com.evmerio.lovemessageforgf;

import com.evmerio.lovemessageforgf.di.AppModule;
import com.evmerio.lovemessageforgf.presentation.ui.activity.MainActivity_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.DaysFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.FavoriteFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.FavoriteGifFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.GeneratedLoveLetterFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.GifCategoryFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.GifViewFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.HomeFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.LetterGeneratorCatFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.LetterGeneratorQuestion_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.MessageFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.SplashFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.SurpriseMeFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.SurpriseMeHomeFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.ui.fragment.ValentineMessageFragment_GeneratedInjector;
import com.evmerio.lovemessageforgf.presentation.viewmodel.GifCategoryViewModel_HiltModules;
import com.evmerio.lovemessageforgf.presentation.viewmodel.GifViewFragmentViewModel_HiltModules;
import com.evmerio.lovemessageforgf.presentation.viewmodel.HomeFragmentViewModel_HiltModules;
import com.evmerio.lovemessageforgf.presentation.viewmodel.MessageFragmentViewModel_HiltModules;

import dagger.Binds;
import dagger.Component;
import dagger.Subcomponent;
import dagger.hilt.android.components.ActivityComponent;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.components.FragmentComponent;
import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.components.ViewComponent;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.components.ViewWithFragmentComponent;
import dagger.hilt.android.internal.builders.ActivityComponentBuilder;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;
import dagger.hilt.android.internal.builders.FragmentComponentBuilder;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;
import dagger.hilt.android.internal.builders.ViewComponentBuilder;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;
import dagger.hilt.android.internal.builders.ViewWithFragmentComponentBuilder;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_DefaultViewModelFactories_ActivityModule;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint;
import dagger.hilt.android.internal.lifecycle.HiltWrapper_HiltViewModelFactory_ViewModelModule;
import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint;
import dagger.hilt.android.internal.managers.HiltWrapper_ActivityRetainedComponentManager_LifecycleModule;
import dagger.hilt.android.internal.managers.ServiceComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.android.internal.modules.ApplicationContextModule;
import dagger.hilt.android.internal.modules.HiltWrapper_ActivityModule;
import dagger.hilt.components.SingletonComponent;
import dagger.hilt.internal.GeneratedComponent;

import javax.inject.Singleton;

/**
 * Holds the components and builder modules as static nested types in one namespace, and the
 * private constructor keeps the outer class from being instantiated.
 */
public final class BaseApplication_HiltComponents {
  private BaseApplication_HiltComponents() {
  }

  /**
   * A component whose lifetime is the lifetime of the application.
   */
  @Component(
      modules = {
          AppModule.class,
          ApplicationContextModule.class,
          ActivityRetainedCBuilderModule.class,
          ServiceCBuilderModule.class
      }
  )
  @Singleton
  public abstract static class SingletonC implements BaseApplication_GeneratedInjector,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedComponentBuilderEntryPoint,
      ServiceComponentManager.ServiceComponentBuilderEntryPoint,
      SingletonComponent,
      GeneratedComponent {
  }

  /**
   * A component whose lifetime is the lifetime of a {@link ViewModel}.
   */
  @Subcomponent(
      modules = {
          GifCategoryViewModel_HiltModules.BindsModule.class,
          GifViewFragmentViewModel_HiltModules.BindsModule.class,
          HiltWrapper_HiltViewModelFactory_ViewModelModule.class,
          HomeFragmentViewModel_HiltModules.BindsModule.class,
          MessageFragmentViewModel_HiltModules.BindsModule.class
      }
  )
  public abstract static class ViewModelC implements ViewModelComponent,
      HiltViewModelFactory.ViewModelFactoriesEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt {@link dagger.hilt.internal.GeneratedComponentBuilder} that exposes the ability to set
     * {@link SavedStateHandle}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewModelComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of an activity retained instance.
   */
  @Subcomponent(
      modules = {
          ActivityCBuilderModule.class,
          ViewModelCBuilderModule.class,
          GifCategoryViewModel_HiltModules.KeyModule.class,
          GifViewFragmentViewModel_HiltModules.KeyModule.class,
          HiltWrapper_ActivityRetainedComponentManager_LifecycleModule.class,
          HomeFragmentViewModel_HiltModules.KeyModule.class,
          MessageFragmentViewModel_HiltModules.KeyModule.class
      }
  )
  public abstract static class ActivityRetainedC implements ActivityRetainedComponent,
      ActivityComponentManager.ActivityComponentBuilderEntryPoint,
      HiltWrapper_ActivityRetainedComponentManager_ActivityRetainedLifecycleEntryPoint,
      GeneratedComponent {
    // ActivityRetainedCBuilderModule in SingletonC binds this builder, so asking the root for an
    // ActivityRetainedComponentBuilder creates an ActivityRetainedC. The four ViewModels'
    // KeyModules are installed here while their BindsModules are installed in ViewModelC, its
    // child.
    @Subcomponent.Builder
    interface Builder extends ActivityRetainedComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of an activity.
   */
  @Subcomponent(
      modules = {
          FragmentCBuilderModule.class,
          ViewCBuilderModule.class,
          HiltWrapper_ActivityModule.class,
          HiltWrapper_DefaultViewModelFactories_ActivityModule.class
      }
  )
  public abstract static class ActivityC implements MainActivity_GeneratedInjector,
      ActivityComponent,
      DefaultViewModelFactories.ActivityEntryPoint,
      HiltWrapper_HiltViewModelFactory_ActivityCreatorEntryPoint,
      FragmentComponentManager.FragmentComponentBuilderEntryPoint,
      ViewComponentManager.ViewComponentBuilderEntryPoint,
      GeneratedComponent {
    // ActivityCBuilderModule binds this builder to ActivityComponentBuilder. Because ActivityC
    // implements MainActivity_GeneratedInjector, the activity is injected with activity bindings
    // plus those of ActivityRetainedC and SingletonC.
    @Subcomponent.Builder
    interface Builder extends ActivityComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of a service.
   */
  @Subcomponent
  public abstract static class ServiceC implements ServiceComponent, GeneratedComponent {
    /**
     * ServiceC installs no modules, so a service component built here offers only the bindings it
     * inherits from SingletonC.
     */
    @Subcomponent.Builder
    interface Builder extends ServiceComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of a fragment.
   */
  @Subcomponent(
      modules = ViewWithFragmentCBuilderModule.class
  )
  public abstract static class FragmentC implements StoriesSubCategoryFragment_GeneratedInjector,
      DaysFragment_GeneratedInjector,
      FavoriteFragment_GeneratedInjector,
      FavoriteGifFragment_GeneratedInjector,
      GeneratedLoveLetterFragment_GeneratedInjector,
      GifCategoryFragment_GeneratedInjector,
      GifViewFragment_GeneratedInjector,
      HomeFragment_GeneratedInjector,
      LetterGeneratorCatFragment_GeneratedInjector,
      LetterGeneratorQuestion_GeneratedInjector,
      MessageFragment_GeneratedInjector,
      SplashFragment_GeneratedInjector,
      SurpriseMeFragment_GeneratedInjector,
      SurpriseMeHomeFragment_GeneratedInjector,
      ValentineMessageFragment_GeneratedInjector,
      FragmentComponent,
      DefaultViewModelFactories.FragmentEntryPoint,
      ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint,
      GeneratedComponent {
    /**
     * A Hilt {@link dagger.hilt.internal.GeneratedComponentBuilder} that exposes the ability to set
     * {@link Fragment}.
     */
    @Subcomponent.Builder
    interface Builder extends FragmentComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of a view.
   */
  @Subcomponent
  public abstract static class ViewC implements ViewComponent, GeneratedComponent {
    /**
     * A Hilt {@link dagger.hilt.internal.GeneratedComponentBuilder} that exposes the ability to set
     * {@link View}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewComponentBuilder {
    }
  }

  /**
   * A component whose lifetime is the lifetime of a view annotated with {@code WithFragmentBindings}.
   */
  @Subcomponent
  public abstract static class ViewWithFragmentC implements ViewWithFragmentComponent,
      GeneratedComponent {
    /**
     * A Hilt {@link dagger.hilt.internal.GeneratedComponentBuilder} that exposes the ability to set
     * the {@link Fragment} in addition to {@link View}.
     */
    @Subcomponent.Builder
    interface Builder extends ViewWithFragmentComponentBuilder {
    }
  }

  /**
   * Installed in ActivityRetainedC, so each ViewModelC is a child of the retained component and
   * not of an activity, and ViewModel bindings cannot reach ActivityC or FragmentC bindings.
   */
  @dagger.Module(
      subcomponents = ViewModelC.class
  )
  interface ViewModelCBuilderModule {
    @Binds
    ViewModelComponentBuilder bind(ViewModelC.Builder builder);
  }

  /**
   * Installed in SingletonC, which makes ActivityRetainedC a direct child of the root.
   */
  @dagger.Module(
      subcomponents = ActivityRetainedC.class
  )
  interface ActivityRetainedCBuilderModule {
    /**
     * The root hands this builder out through the ActivityRetainedComponentBuilderEntryPoint
     * interface that SingletonC implements.
     */
    @Binds
    ActivityRetainedComponentBuilder bind(ActivityRetainedC.Builder builder);
  }

  /**
   * Installed in SingletonC, so ServiceC is a sibling of ActivityRetainedC and services see no
   * activity or ViewModel bindings.
   */
  @dagger.Module(
      subcomponents = ServiceC.class
  )
  interface ServiceCBuilderModule {
    /**
     * The root exposes this builder through
     * ServiceComponentManager.ServiceComponentBuilderEntryPoint, which SingletonC implements.
     */
    @Binds
    ServiceComponentBuilder bind(ServiceC.Builder builder);
  }

  /**
   * Installed in ActivityRetainedC, so each ActivityC sits below the retained component and shares
   * its bindings.
   */
  @dagger.Module(
      subcomponents = ActivityC.class
  )
  interface ActivityCBuilderModule {
    /**
     * ActivityRetainedC exposes this builder through
     * ActivityComponentManager.ActivityComponentBuilderEntryPoint.
     */
    @Binds
    ActivityComponentBuilder bind(ActivityC.Builder builder);
  }

  /**
   * Installed in ActivityC, so each FragmentC sees activity bindings as well as those of all
   * components above it.
   */
  @dagger.Module(
      subcomponents = FragmentC.class
  )
  interface FragmentCBuilderModule {
    /**
     * ActivityC exposes this builder through
     * FragmentComponentManager.FragmentComponentBuilderEntryPoint, and each fragment injector that
     * FragmentC implements runs in the resulting component.
     */
    @Binds
    FragmentComponentBuilder bind(FragmentC.Builder builder);
  }

  /**
   * Installed in ActivityC, so ViewC is a sibling of FragmentC and cannot see fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewC.class
  )
  interface ViewCBuilderModule {
    /**
     * ActivityC exposes this builder through ViewComponentManager.ViewComponentBuilderEntryPoint.
     */
    @Binds
    ViewComponentBuilder bind(ViewC.Builder builder);
  }

  /**
   * Installed only in FragmentC, so ViewWithFragmentC is a child of a fragment component and,
   * unlike ViewC, can use fragment bindings.
   */
  @dagger.Module(
      subcomponents = ViewWithFragmentC.class
  )
  interface ViewWithFragmentCBuilderModule {
    /**
     * FragmentC exposes this builder through
     * ViewComponentManager.ViewWithFragmentComponentBuilderEntryPoint.
     */
    @Binds
    ViewWithFragmentComponentBuilder bind(ViewWithFragmentC.Builder builder);
  }
}
