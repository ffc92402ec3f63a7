/*
 * Implements FeedbackComponent by wiring providers once from a Builder. SpHelper and TagRepository
 * come from AppComponent and the view comes from FeedbackModule. These feed a
 * FeedbackSubmitPresenter factory, whose output fills FeedbackFragment's presenter field. build
 * refuses to run unless both FeedbackModule and AppComponent were supplied.
 */
package anda.travel.passenger.module.custom.feedback;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private Provider<TagRepository> repositoryProvider;

  private Provider<FeedbackContract.View2> viewProvider;

  private Provider<SpHelper> spProvider;

  private MembersInjector<FeedbackSubmitPresenter> presenterInjector;

  private Provider<FeedbackSubmitPresenter> presenterProvider;

  private MembersInjector<FeedbackFragment> fragmentInjector;

  private DaggerFeedbackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Anonymous factory that calls sp() on AppComponent at each get; a null result fails in
    // checkNotNull instead of being injected.
    this.spProvider =
        new Factory<SpHelper>() {
          // The AppComponent reference is captured when the factory is created, so later changes
          // to the builder don't affect it.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return Preconditions.checkNotNull(
                appComponent.sp(),
                "Cannot return null from a non-@Nullable component method");
          }
        };

    // Order matters: the injector and the view and repository providers must exist before
    // presenterProvider is built from them.
    this.presenterInjector = FeedbackSubmitPresenterInjector.create(spProvider);

    this.viewProvider = FeedbackModule_ProvideViewFactory.create(builder.feedbackModule);

    // Same pattern as spProvider, with tagRepository() checked for null on every get.
    this.repositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return Preconditions.checkNotNull(
                appComponent.tagRepository(), "Cannot return null from a non-@Nullable component method");
          }
        };

    // Combines the members injector with the view and repository providers, which match the two
    // parameters of FeedbackSubmitPresenter's constructor.
    this.presenterProvider =
        FeedbackSubmitPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    // The fragment injector receives presenterProvider, so each inject call obtains its presenter
    // through this chain.
    this.fragmentInjector = FeedbackFragment_MembersInjector.create(presenterProvider);
  }

  @Override
  public void inject(FeedbackFragment fragment) {
    // A null fragment throws NullPointerException inside injectMembers.
    fragmentInjector.injectMembers(fragment);
  }

  public static final class Builder {
    private FeedbackModule feedbackModule;

    private AppComponent appComponent;

    private Builder() {}

    /**
     * Both parts are mandatory; a missing one throws IllegalStateException naming its class.
     */
    public FeedbackComponent build() {
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackComponent(this);
    }

    public Builder feedbackModule(FeedbackModule feedbackModule) {
      // checkNotNull rejects a null argument right away, so build only sees null when a setter was
      // never called.
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }
  }
}
