/*
 * Turns address searches for the chartered-bus address screen into AddressVO lists for the view,
 * and reports a picked address over EventBus. Each public query builds one RxJava chain. A
 * repository Observable of AddressEntity lists is flattened, each entity is mapped through
 * AddressVO.createFrom and the results are regathered with toList. The chain then switches to the
 * main thread and is wrapped in loading show and hide callbacks before results or an error reach
 * the view. Every subscription is added to the inherited mSubscriptions. The city field, set by
 * selectAddress, is the only state kept between calls, and it only scopes queryAddress.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.event.BusCharteredEvent;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;
import rx.functions.Func1;

public class BusCharteredAddressPresenter extends BasePresenter implements BusCharteredAddressContract.Presenter {

    /**
     * Receives loading state, address lists and back navigation; it is the only UI target of this
     * presenter.
     */
    private BusCharteredAddressContract.View2 view;
    private LocationManager searchRepository;
    private final AddressRepository addressRepository;

    /**
     * City name from the last selectAddress call; while still null, queryAddress searches with an
     * empty city string.
     */
    private String city;

    @Inject
    public BusCharteredAddressPresenter(BusCharteredAddressContract.View2 view,
                                        LocationManager searchRepository,
                                        AddressRepository addressRepository) {
        this.view = view;
        this.searchRepository = searchRepository;
        this.addressRepository = addressRepository;
    }

    @Override
    public void queryAddress(String keyword) {
        // A null or empty keyword starts no request, so the view keeps the list it last showed and
        // no loading indicator appears.
        if (!TextUtils.isEmpty(keyword)) {
            // doAfterTerminate sits after observeOn, so hiding the loader runs on the main thread
            // after the list or the error has been delivered; a failed search still hides the
            // loader.
            mSubscriptions.add(
                    searchRepository
                            .searchInCity(keyword, city == null ? "" : city)
                            .flatMapIterable((Func1<List<AddressEntity>, Iterable<AddressEntity>>) list -> list)//取出列表元素
                            .map(AddressVO::createFrom)
                            .toList()
                            .observeOn(RxSchedulers.mainThread())
                            .doOnSubscribe(() -> showLoadingOnSearch())
                            .doAfterTerminate(() -> hideLoadingOnSearch())
                            .subscribe(list -> showSearchResults(list),
                                    e -> handleSearchError(e))
            );
        }
    }

    private void showLoadingOnSearch() {
        view.showLoadingView(false);
    }

    private void hideLoadingOnSearch() {
        view.hideLoadingView();
    }

    private void showSearchResults(List<AddressVO> list) {
        view.showAddresses(list);
    }

    /**
     * Delegates to the inherited showNetworkError with the search-failure message resource, the
     * same one every query here uses.
     */
    private void handleSearchError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }

    @Override
    public void searchAddress(String keyword, String cityName) {
        // With a keyword the remote city search is used; with a null or empty keyword the locally
        // stored addresses for cityName are listed instead, so an empty search box still shows a
        // list.
        Observable<List<AddressEntity>> observable =
                !TextUtils.isEmpty(keyword) ? //搜索
                        searchRepository.searchInCity(keyword, cityName) :
                        addressRepository.searchLocalAddresses(cityName);
        mSubscriptions.add(
                observable.flatMapIterable((Func1<List<AddressEntity>, Iterable<AddressEntity>>) list -> list)
                        .map(AddressVO::createFrom)
                        .toList()
                        .observeOn(RxSchedulers.mainThread())
                        .doOnSubscribe(() -> showLoadingOnCitySearch())
                        .doAfterTerminate(() -> hideLoadingOnCitySearch())
                        .subscribe(list -> showCitySearchResults(list),
                                e -> handleCitySearchError(e))
        );
    }

    private void showLoadingOnCitySearch() {
        view.showLoadingView(false);
    }

    private void hideLoadingOnCitySearch() {
        view.hideLoadingView();
    }

    private void showCitySearchResults(List<AddressVO> list) {
        view.showAddresses(list);
    }

    private void handleCitySearchError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }

    @Override
    public void onAddressSelected(AddressType addressType, AddressVO address) {
        // ORIGIN and DESTINATION both post a BusCharteredEvent carrying the entity form of the
        // address and then close the screen; any other AddressType is ignored and the screen stays
        // open.
        switch (addressType) {
            case ORIGIN:
                EventBus.getDefault().post(new BusCharteredEvent(7009, address.toEntity()));
                view.handleBack();
                break;
            case DESTINATION:
                EventBus.getDefault().post(new BusCharteredEvent(7009, address.toEntity()));
                view.handleBack();
                break;
            default:
                break;
        }
    }

    @Override
    public void loadOriginAddresses(String keyword) {

        // Every company address emitted triggers one keyword search, and toList merges all their
        // results into a single list; if getCompanyAddress emits nothing and completes, toList
        // emits an empty list and the view is shown no addresses.
        mSubscriptions.add(addressRepository.getCompanyAddress()
                .observeOn(RxSchedulers.mainThread())
                .flatMap(addressEntity -> searchNearbyAddresses(keyword, addressEntity))
                .flatMapIterable((Func1<List<AddressEntity>, Iterable<AddressEntity>>) list -> list)
                .map(AddressVO::createFrom)
                .toList()
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingOnNearby())
                .doAfterTerminate(() -> hideLoadingOnNearby())
                .subscribe(list -> showNearbyResults(list),
                        e -> handleNearbyError(e))
        );
    }

    private Observable<List<AddressEntity>> searchNearbyAddresses(String lat, AddressEntity companyAddress) {
        return searchRepository.searchByKeyword(lat);
    }

    private void showLoadingOnNearby() {
        view.showLoadingView(false);
    }

    private void hideLoadingOnNearby() {
        view.hideLoadingView();
    }

    private void showNearbyResults(List<AddressVO> list) {
        view.showAddresses(list);
    }

    private void handleNearbyError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }

    @Override
    public void loadDestinationAddresses(String city) {
        // The parameter shadows the city field, which this method neither reads nor changes.
        mSubscriptions.add(addressRepository
                .searchLocalAddresses(city)
                .flatMapIterable((Func1<List<AddressEntity>, Iterable<AddressEntity>>) list -> list)
                .map(AddressVO::createFrom)
                .toList()
                .observeOn(RxSchedulers.mainThread())
                .doOnSubscribe(() -> showLoadingOnSuggest())
                .doAfterTerminate(() -> hideLoadingOnSuggest())
                .subscribe(list -> showSuggestions(list),
                        e -> handleSuggestError(e))
        );
    }

    private void showLoadingOnSuggest() {
        view.showLoadingView(false);
    }

    private void hideLoadingOnSuggest() {
        view.hideLoadingView();
    }

    private void showSuggestions(List<AddressVO> list) {
        // Duplicates by title are removed first, then at most the first 20 are shown; for example
        // 25 entries with 3 repeated titles leave 22, trimmed to 20.
        List<AddressVO> res = distinctByTitle(list);
        view.showAddresses(res.size() > 20 ? res.subList(0, 20) : res);
    }

    private void handleSuggestError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }

    /**
     * 根据城市搜索
     */
    @Override
    public void selectAddress(String name, String cityCode) {
        // Only the name is stored, for later queryAddress calls; no search starts here.
        city = name;

    }

    /**
     * Removes in place each later entry whose non-empty title equals an earlier entry's title,
     * keeping the first one. For titles A,B,A,C,B the result is A,B,C. The inner loop walks down
     * from the end, so a removal only shifts entries already checked. An entry with an empty title
     * is never removed. The list passed in is modified and then returned.
     */
    private List<AddressVO> distinctByTitle(List<AddressVO> bookmarks) {
        for (int i = 0; i < bookmarks.size() - 1; i++) {
            for (int j = bookmarks.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(bookmarks.get(j).getTitle())) {
                    if (bookmarks.get(j).getTitle().equals(bookmarks.get(i).getTitle())) {
                        bookmarks.remove(j);
                    }
                }
            }
        }
        return bookmarks;
    }
}
