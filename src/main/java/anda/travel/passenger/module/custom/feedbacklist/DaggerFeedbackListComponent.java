/*
 * Builds the dependency graph that injects FeedbackListFragment. The Builder demands both a
 * FeedbackListModule and an AppComponent before build. initialize then wires providers in
 * dependency order: SpHelper and TagRepository come from the AppComponent, and the view comes from
 * the module. These feed a FeedbackListPresenter factory whose presenters are given the SpHelper
 * provider by presenterInjector. The fragment injector pulls a presenter from that factory on each
 * inject call.
 */
package anda.travel.passenger.module.custom.feedbacklist;

import anda.travel.passenger.common.AppComponent;
import anda.travel.passenger.data.tag.TagRepository;
import anda.travel.utils.SpHelper;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackListComponent implements FeedbackListComponent {
  private MembersInjector<FeedbackListPresenter> presenterInjector;

  private Provider<SpHelper> schedulerProvider;

  private Provider<TagRepository> repositoryProvider;

  private Provider<FeedbackListContract.View2> viewProvider;

  private Provider<FeedbackListPresenter> presenterProvider;

  private MembersInjector<FeedbackListFragment> fragmentInjector;

  public static Builder builder() {
    return new Builder();
  }

  @Override
	public void inject(FeedbackListFragment fragment) {
    fragmentInjector.injectMembers(fragment);
  }

  @SuppressWarnings("cast")
  private void initialize(final Builder builder) {

    // Each get call asks the AppComponent again, and a null from sp() throws with the given
    // message instead of being passed on.
    this.schedulerProvider =
        new Factory<SpHelper>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public SpHelper get() {
            return (SpHelper)
                Preconditions.checkNotNull(
                    appComponent.sp(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // presenterInjector must be assigned before presenterProvider is created, because the
    // presenter factory receives it as its first argument.
    this.presenterInjector = FeedbackListPresenterInjector.create(schedulerProvider);

    this.viewProvider =
        FeedbackListModule_ProvideViewFactory.create(builder.feedbackModule);

    this.repositoryProvider =
        new Factory<TagRepository>() {
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public TagRepository get() {
            return (TagRepository)
                Preconditions.checkNotNull(
                    appComponent.tagRepository(),
                    "Cannot return null from a non-@Nullable component method");
          }
        };

    // The factory takes the current field values, so it is built only after all three providers it
    // needs are assigned; building it earlier would capture null fields.
    this.presenterProvider =
        FeedbackListPresenter_Factory.create(presenterInjector, viewProvider, repositoryProvider);

    this.fragmentInjector = FeedbackListFragmentInjector.create(presenterProvider);
  }

    private DaggerFeedbackListComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

  public static final class Builder {
    private FeedbackListModule feedbackModule;

		private AppComponent appComponent;

    private Builder() {}

    public FeedbackListComponent build() {
      // build checks both parts itself, so a missing module or AppComponent fails here with an
      // IllegalStateException naming the missing class rather than later during injection.
      if (feedbackModule == null) {
        throw new IllegalStateException(FeedbackListModule.class.getCanonicalName() + " must be set");
      }
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      return new DaggerFeedbackListComponent(this);
    }

    public Builder feedbackModule(FeedbackListModule feedbackModule) {
      this.feedbackModule = Preconditions.checkNotNull(feedbackModule);
      return this;
    }

	public Builder appComponent(AppComponent appComponent) {
		this.appComponent = Preconditions.checkNotNull(appComponent);
		return this;
	}
  }
}
