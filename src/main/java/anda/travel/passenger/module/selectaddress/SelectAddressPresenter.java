/*
 * Presenter for the address picker screen. It fills the view with a city label, saved home and
 * company entries and search results, and it writes the chosen address back through
 * AddressRepository according to its AddressType. Each read is an RxJava observable scheduled with
 * RxSchedulers.applySchedulers and kept in the inherited mSubscriptions. Searches show the view's
 * loading indicator while they run. setDefaultCity must be called before subscribe, because
 * subscribe reads cityName. setBusinessAndAirports must be called before an AIRPORT_CITY_ORIGIN
 * save for that save to post its airport list event.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.common.BasePresenter;
import anda.travel.passenger.data.address.AddressRepository;
import anda.travel.passenger.data.entity.AddressEntity;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.event.AddressEvent;
import anda.travel.passenger.event.AirportEvent;
import anda.travel.passenger.event.HomeUIEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.RxSchedulers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;

import rx.Observable;

public class SelectAddressPresenter extends BasePresenter implements SelectAddressContract.SelectAddressContractPresenter {


    private SelectAddressContract.SelectAddressContractView view;
    /**
     * The LocationManager that serves keyword, nearby and by-city searches; saved and history
     * addresses come from historyRepository instead.
     */
    private final LocationManager addressRepository;
    private final UserRepository userRepository;
    private final AddressRepository historyRepository;
    /**
     * City label shown by subscribe. When it is empty, subscribe uses the city of the repository's
     * company address instead. It is set only by setDefaultCity.
     */
    private String cityName;
    /**
     * When non-empty, it replaces the city argument in searchRemote and the query argument in
     * searchRemoteFallback.
     */
    private String fallbackCity;
    /**
     * Stays null until setBusinessAndAirports; while business or airports is null,
     * AIRPORT_CITY_ORIGIN skips its event 100.
     */
    private BusinessEntity business;
    private ArrayList<AirportEntity> airports;

    @Inject
    public SelectAddressPresenter(LocationManager addressRepository,
                                  UserRepository userRepository,
                                  AddressRepository historyRepository,
                                  SelectAddressContract.SelectAddressContractView view) {
        this.addressRepository = addressRepository;
        this.userRepository = userRepository;
        this.historyRepository = historyRepository;
        this.view = view;
    }

    @Override
    public void subscribe() {
        // A preset city is shown with the flag false; a city looked up in onLocated is shown with
        // true.
        if (!TextUtils.isEmpty(cityName)) {
            view.showAddressText(cityName, false);
        } else {
            mSubscriptions.add(
                    historyRepository.getCompanyAddress()
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::onLocated, this::onLocateError)
            );
        }
        // History is fetched only for a logged-in user. switchIfEmpty turns an empty source into
        // an error, so clearAddressViews blanks both slots. flatMapIterable emits the entries one
        // by one, so onAddressLoaded runs once per address.
        if (userRepository.isLoggedIn()) {
            mSubscriptions.add(
                    historyRepository.getAddressHistory()
                            .switchIfEmpty(Observable.error(new Throwable("data is null")))
                            .flatMapIterable(list -> list)
                            .compose(RxSchedulers.applySchedulers())
                            .subscribe(this::onAddressLoaded, this::clearAddressViews)
            );
        }
    }

    private void onLocated(AddressEntity result) {
        view.showAddressText(result.getCity(), true);
    }

    private void onLocateError(Throwable e) {
        showNetworkError(e, R.string.locate_error, view);
    }

    private void onAddressLoaded(AddressEntity address) {
        // Type 1 fills the home slot; every other type value fills the company slot.
        if (address.getType() == 1) {
            view.showHomeAddress(AddressVO.createFrom(address));
        } else {
            view.showCompanyAddress(AddressVO.createFrom(address));
        }
    }

    private void clearAddressViews(Throwable e) {
        // The cast selects which showHomeAddress overload receives the null.
        view.showHomeAddress((AddressVO) null);
        view.showCompanyAddress(null);
    }

    @Override
    public void unSubscribe() {
        super.unSubscribe();
    }

    @Override
    public void saveCommonAddress(AddressType type, AddressVO vo) {
        // HOME and COMPANY save through the repository asynchronously and pass the address to
        // onAddressSet only on success. Every other case stores the address through a direct
        // repository setter or posts an EventBus event, then calls onAddressSet with null right
        // away.
        switch (type) {
            case HOME:
                historyRepository.syncAddress(vo.toEntity())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(e -> onHomeSaved(vo, e), this::onSaveHomeError);
                // This runs as soon as the request starts, before its result arrives, so the
                // current address is set even if the save then fails.
                historyRepository.setCurrentAddress(vo.toEntity());
                break;
            case COMPANY:
                historyRepository.updateAddress(vo.toEntity())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(e -> onCompanySaved(vo, e), this::onSaveCompanyError);
                historyRepository.setCurrentAddress(vo.toEntity());
                break;
            // The view is told first, then HomeUIEvent 14 is posted.
            case ORIGIN:
                historyRepository.setHomeAddress(vo.toEntity());
                view.onAddressSet(null);
                EventBus.getDefault().post(new HomeUIEvent(14));
                break;
            case DESTINATION:
                historyRepository.setCompanyAddress(vo.toEntity());
                historyRepository.setCurrentAddress(vo.toEntity());
                view.onAddressSet(null);
                break;
            case ORIGIN_NO_COMMON:
                historyRepository.setHomeAddress(vo.toEntity());
                view.onAddressSet(null);
                break;
            case DEST_NO_COMMON:
                historyRepository.setCompanyAddress(vo.toEntity());
                view.onAddressSet(null);
                break;
            case AIRPORT_CITY_ORIGIN:
                historyRepository.setHomeAddress(vo.toEntity());
                EventBus.getDefault().post(new AirportEvent(200, vo));
                view.onAddressSet(null);
                // AirportEvent 200 with the address is already posted by this point; only the
                // follow-up event 100 depends on setBusinessAndAirports.
                if (business == null || airports == null) return;
                // The city entity carries only the chosen address's city name and adcode.
                CityEntity cityEntity = new CityEntity();
                cityEntity.setCityName(vo.getCity());
                cityEntity.setAdcode(vo.getAdCode());
                EventBus.getDefault().post(new AirportEvent(100, business, cityEntity, airports));
                break;
            case AIRPORT_CITY_DEST:
                historyRepository.setCompanyAddress(vo.toEntity());
                EventBus.getDefault().post(new AirportEvent(300, vo));
                view.onAddressSet(null);
                break;
            case BUS_CHARTERED_ORIGIN:
                // Unlike BUS_CHARTERED_DEST, this case calls deleteAddress rather than
                // removeAddress and does not set the current address.
                historyRepository.deleteAddress(vo.toEntity());
                historyRepository.setHomeAddress(vo.toEntity());
                view.onAddressSet(null);
                break;
            case BUS_CHARTERED_DEST:
                historyRepository.removeAddress(vo.toEntity());
                historyRepository.setCompanyAddress(vo.toEntity());
                historyRepository.setCurrentAddress(vo.toEntity());
                view.onAddressSet(null);
                break;
            // Station picks bypass the repository and hand the address to listeners as
            // AddressEvent 1001 for origin or 1002 for destination.
            case ORIGIN_STATION:
                EventBus.getDefault().post(new AddressEvent(1001, vo.toEntity()));
                view.onAddressSet(null);
                break;
            case DEST_STATION:
                EventBus.getDefault().post(new AddressEvent(1002, vo.toEntity()));
                view.onAddressSet(null);
                break;
        }
    }

    private void onHomeSaved(AddressVO vo, AddressEntity res) {
        view.onAddressSet(vo);
    }

    private void onSaveHomeError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }

    private void onCompanySaved(AddressVO vo, AddressEntity res) {
        view.onAddressSet(vo);

    }

    private void onSaveCompanyError(Throwable e) {
        showNetworkError(e, R.string.network_error, view);
    }


    @Override
    public void searchInCity(String query, String city) {
        Observable<List<AddressEntity>> observable;
        // A non-empty query searches remotely in the city; an empty or null query lists the
        // repository's local addresses for that city.
        if (!TextUtils.isEmpty(query)) {
            observable = searchRemote(query, city);
        } else {
            observable = historyRepository.searchLocalAddresses(city);
        }
        // flatMapIterable, map and toList turn the entity list into one AddressVO list.
        // doOnSubscribe and doAfterTerminate wrap the request with the loading view, which is
        // hidden after both success and error.
        mSubscriptions.add(
                observable
                        .flatMapIterable(list -> list)
                        .map(AddressVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showSearchLoading)
                        .doAfterTerminate(this::hideSearchLoading)
                        .subscribe(this::showSearchResults, this::onSearchError)
        );
    }

    private void showSearchLoading() {
        view.showLoadingView(false);
    }

    private void hideSearchLoading() {
        view.hideLoadingView();
    }

    private void showSearchResults(List<AddressVO> res) {
        view.showAddressList(res);
    }

    private void onSearchError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }


    private Observable<List<AddressEntity>> searchRemote(String query, String city) {
        // Example: with fallbackCity empty, searchRemote(q, "A") searches in A; with fallbackCity
        // "B", it searches in B and the city argument is ignored.
        String cityName = city;
        if (!TextUtils.isEmpty(fallbackCity))
            cityName = fallbackCity;
        return addressRepository.searchInCity(query, cityName);
    }

    private Observable<List<AddressEntity>> searchRemoteFallback(String query) {
        // Without a fallbackCity, the query text itself is passed to searchByCity as the city
        // name.
        String cityName = query;
        if (!TextUtils.isEmpty(fallbackCity))
            cityName = fallbackCity;
        return addressRepository.searchByCity(cityName);
    }

    @Override
    public void setDefaultCity(String city, String fallbackCity) {
        cityName = city;
        this.fallbackCity = fallbackCity;
    }

    @Override
    public void loadHistory() {
        // This only clears the repository cache; nothing is loaded or shown.
        historyRepository.clearCache();
    }

    @Override
    public void saveAddress(AddressVO addressVO) {
        // Uses setCompanyAddress, the same setter as the DESTINATION and DEST_NO_COMMON saves.
        historyRepository.setCompanyAddress(addressVO.toEntity());
    }

    @Override
    public void searchOrigin(String city) {
        // Looks up the company address, then flatMap chooses the search. If the address's city
        // equals the given city, it searches near the address's coordinates; otherwise it runs a
        // by-city search for the given city.
        mSubscriptions.add(
                historyRepository.getCompanyAddress()
                        .compose(RxSchedulers.applySchedulers())
                        .flatMap(address -> {
                            // Nearby search when the address lies in the requested city, else search by city
                            if (address.getCity().equals(city)) {
                                return addressRepository.searchNearby(address.getLatlng());
                            } else {
                                return searchRemoteFallback(city);
                            }
                        })
                        .flatMapIterable(list -> list)
                        .map(AddressVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showNearbyLoading)
                        .doAfterTerminate(this::hideNearbyLoading)
                        .subscribe(this::showNearbyResults, this::onNearbyError)
        );
    }

    private void showNearbyLoading() {
        view.showLoadingView(false);
    }

    private void hideNearbyLoading() {
        view.hideLoadingView();
    }

    private void showNearbyResults(List<AddressVO> res) {
        view.showAddressList(res);
    }

    private void onNearbyError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }

    @Override
    public void searchDestination(String query) {
        // Merges three searches: saved-address matches, local matches and remote matches. An empty
        // or null remote list is replaced by a by-city search on the query. toList delivers one
        // combined list only after every source completes, and an error from any source goes to
        // onAllError.
        mSubscriptions.add(
                Observable.merge(historyRepository.searchAddresses(query),
                        historyRepository.searchLocalAddresses(query),
                        historyRepository.searchRemoteAddresses(query)
                                .flatMap(p -> {
                                    if (p == null || p.size() == 0) return searchRemoteFallback(query);
                                    else return Observable.just(p);
                                })
                )
                        .flatMapIterable(list -> list)
                        .map(AddressVO::createFrom)
                        .toList()
                        .compose(RxSchedulers.applySchedulers())
                        .doOnSubscribe(this::showAllLoading)
                        .doAfterTerminate(this::hideAllLoading)
                        .subscribe(this::showAllResults, this::onAllError)
        );


    }

    private void showAllLoading() {
        view.showLoadingView(false);
    }

    private void hideAllLoading() {
        view.hideLoadingView();
    }

    private void showAllResults(List<AddressVO> addressVOList) {
        // Example: 25 results with 3 repeated titles become 22 after de-duplication, and the view
        // gets the first 20.
        List<AddressVO> result = removeDuplicates(addressVOList);
        view.showAddressList(result.size() > 20 ? result.subList(0, 20) : result);
    }

    private void onAllError(Throwable e) {
        showNetworkError(e, R.string.search_address_error, view);
    }


    /**
     * Removes, in place, each later entry whose non-empty title equals an earlier entry's title,
     * keeping the first one. Entries with an empty or null title are never removed. The inner loop
     * runs from the end, so a removal doesn't shift indices still to be checked. Example: titles
     * A, B, A, null, null become A, B, null, null.
     */
    private List<AddressVO> removeDuplicates(List<AddressVO> list) {
        for (int i = 0; i < list.size() - 1; i++) {
            for (int j = list.size() - 1; j > i; j--) {
                if (!TextUtils.isEmpty(list.get(j).getTitle()) && list.get(j).getTitle().equals(list.get(i).getTitle())) {
                    list.remove(j);
                }
            }
        }
        return list;
    }

    /**
     * Stores references to the caller's business and airport list for use by the
     * AIRPORT_CITY_ORIGIN save.
     */
    public void setBusinessAndAirports(BusinessEntity business, ArrayList<AirportEntity> airportEntities) {
        this.business = business;
        this.airports = airportEntities;
    }
}
