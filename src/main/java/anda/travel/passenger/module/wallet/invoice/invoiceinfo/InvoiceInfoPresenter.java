/*
 * Sends the invoice form to UserRepository.saveInvoice and reports the outcome to the view. The
 * loading view appears when the request is subscribed and hides after it ends, whether it succeeds
 * or fails. Success calls onSubmitSuccess, and errors go to BasePresenter's network error display.
 * The request's subscription is added to mSubscriptions, which unSubscribe handles through the
 * base class.
 */
package anda.travel.passenger.module.wallet.invoice.invoiceinfo;

import anda.travel.network.RequestBean;
import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.data.params.SaveInvoiceParams;
import anda.travel.utils.RxSchedulers;

import javax.inject.Inject;

public class InvoiceInfoPresenter extends BasePresenter implements InvoiceInfoContract.Presenter {
  private InvoiceInfoContract.View2 view;
  private final UserRepository userRepository;

  @Inject
  public InvoiceInfoPresenter(InvoiceInfoContract.View2 view, UserRepository userRepository) {
    this.view = view;
    this.userRepository = userRepository;
  }

  /**
   * Nothing starts when the screen resumes; work begins only in saveInvoice.
   */
  @Override public void subscribe() {

  }

  @Override public void unSubscribe() {
    super.unSubscribe();
  }

  @Override public void saveInvoice(SaveInvoiceParams saveInvoiceParams) {
    mSubscriptions.add(userRepository.saveInvoice(saveInvoiceParams)
        .compose(RxSchedulers.applySchedulers())
        .doOnSubscribe(this::showLoading)
        .doAfterTerminate(this::hideLoading)
        .subscribe(this::onSaveSuccess, this::handleError)
    );
  }

  private void showLoading(){
    view.showLoadingView(false);
  }

  private void hideLoading(){
    view.hideLoadingView();
  }

  /**
   * The returned RequestBean is not inspected; any successful emission counts as a saved invoice.
   */
  private void onSaveSuccess(RequestBean requestBean) {
    view.onSubmitSuccess();
  }

  /**
   * Passes the failure and the network error string to the base class to report to the view.
   */
  private void handleError(Throwable throwable) {
    showNetworkError(throwable, R.string.network_error, view);
  }
}
