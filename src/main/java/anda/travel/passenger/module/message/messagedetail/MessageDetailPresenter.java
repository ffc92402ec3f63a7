package anda.travel.passenger.module.message.messagedetail;

import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.passenger.PassengersRepository;

import javax.inject.Inject;

/**
 * Listens to user actions from the UI ({@link MessageDetailFragment}), retrieves the data and updates the
 * UI as required.
 * <p>
 */

public class MessageDetailPresenter extends BasePresenter implements MessageDetailContract.Presenter {

    private MessageDetailContract.View2 view;

    /**
     * Only the view is kept; the repository argument is unused.
     */
    @Inject
    public MessageDetailPresenter(MessageDetailContract.View2 view, PassengersRepository repository) {
        this.view = view;
    }

    /**
     * Nothing to load: the fragment renders the entity passed in its arguments.
     */
    @Override
    public void subscribe() {
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }
}
