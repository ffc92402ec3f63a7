/*
 * Loads activity center pages from PassengersRepository, maps each entity to an ActCenterVO and
 * hands the lists to the view. The first subscribe and refresh both fetch page 1, replace the list
 * and then set page to 2; loadMore fetches the current page, advances page and appends the result.
 * Every request is added to the inherited mSubscriptions and runs under
 * RxSchedulers.applySchedulers. Every failure goes to showNetworkError with the network_error
 * message.
 */
package anda.travel.passenger.module.activitycenter;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengersRepository;
import anda.travel.passenger.module.vo.ActCenterVO;
import anda.travel.utils.RxSchedulers;

import java.util.List;

import javax.inject.Inject;

public class ActCenterPresenter extends BasePresenter implements ActCenterContract.Presenter {

  private PassengersRepository repository;
  private ActCenterContract.View2 view;
  /**
   * Next page for loadMore. Page 1 is fetched only by subscribe or refresh, so this becomes 2 once
   * either request ends.
   */
  private int page = 1;

  @Inject
  public ActCenterPresenter(ActCenterContract.View2 view, PassengersRepository repository) {
    this.view = view;
    this.repository = repository;
  }

  @Override
  public void subscribe() {
    // Only the first subscribe loads, so later onResume calls keep whatever the list already
    // shows.
    if (mFirstSubscribe) {
      // flatMapIterable followed by toList flattens the page's entities, converts each one and
      // gathers them again, so the view gets one list per request.
      mSubscriptions.add(repository.getActCenterList(1)
        .flatMapIterable((activityEntities) -> activityEntities)
        .map(ActCenterVO::createFrom)
        .toList()
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(() -> showFirstLoading())
        .doAfterTerminate(() -> hideFirstLoading())
        .doAfterTerminate(() -> markFirstPageLoaded())
        .subscribe(
          (events) -> showFirstPage(events),
          (e) -> showFirstError(e)
        )
      );
    }
  }

  private void showFirstLoading() {
    view.showLoadingView(false);
  }

  private void hideFirstLoading() {
    view.hideLoadingView();
  }

  /**
   * Runs through doAfterTerminate, so page becomes 2 after an error as well as after success. A
   * failed page 1 is then never retried by loadMore.
   */
  private void markFirstPageLoaded() {
    page = 2;
  }

  private void showFirstPage(List<ActCenterVO> events) {
    view.showList(events);
  }

  private void showFirstError(Throwable e) {
    showNetworkError(e, R.string.network_error, view);
  }

  @Override
  public void unSubscribe() {
    super.unSubscribe();
  }

  @Override
  public void refresh() {
    mSubscriptions.add(repository.getActCenterList(1)
      .flatMapIterable((activityEntities) -> activityEntities)
      .map(ActCenterVO::createFrom)
      .toList()
      .compose(RxSchedulers.applySchedulers())
      .doOnSubscribe(() -> showRefreshLoading())
      .doAfterTerminate(() -> hideRefreshLoading())
      .doAfterTerminate(() -> markRefreshed())
      .subscribe(
        (events) -> showRefreshed(events),
        (e) -> showRefreshError(e)
      )
    );
  }

  private void showRefreshLoading() {
    view.showLoadingView(false);
  }

  private void hideRefreshLoading() {
    view.hideLoadingView();
  }

  /**
   * Like markFirstPageLoaded, this resets paging whether or not the refresh succeeded, so the next
   * load more asks for page 2.
   */
  private void markRefreshed() {
    page = 2;
  }

  private void showRefreshed(List<ActCenterVO> events) {
    view.showList(events);
  }

  private void showRefreshError(Throwable e) {
    showNetworkError(e, R.string.network_error, view);
  }

  @Override
  public void loadMore() {
    // Each call uses the current page and moves it on by one only after that page has loaded,
    // so a failed page is requested again by the next call.
    mSubscriptions.add(repository.getActCenterList(page)
      .flatMapIterable((activityEntities) -> activityEntities)
      .map(ActCenterVO::createFrom)
      .toList()
      .compose(RxSchedulers.applySchedulers())
      .doOnSubscribe(() -> showMoreLoading())
      .doAfterTerminate(() -> hideMoreLoading())
      .doOnNext((events) -> incrementPage())
      .subscribe(
        (events) -> appendMore(events),
        (e) -> showMoreError(e)
      )
    );
  }

  private void showMoreLoading() {
    view.showLoadingView(false);
  }

  private void hideMoreLoading() {
    view.hideLoadingView();
  }

  /**
   * Runs in doOnNext before appendMore receives the list. For example, page 2 loads, page becomes
   * 3, and then the items are appended. An empty page still emits an empty list, so page advances
   * and appendList marks no more data.
   */
  private void incrementPage() {
    page++;
  }

  private void appendMore(List<ActCenterVO> events) {
    view.appendList(events);
  }

  private void showMoreError(Throwable e) {
    showNetworkError(e, R.string.network_error, view);
  }
}
