/*
 * Shows a sectioned city list for picking an airport city and turns a pick into a result for the
 * previous screen. onAttach injects the presenter and location source. onCreateView passes the
 * business uuid to the presenter and, for the two airport address types, asks it to load cities.
 * showCities builds the list, the search box filters it, and both a list pick and a tap on the
 * current city go to presenter.selectCity. The presenter replies through showResult, which posts
 * an AirportEvent and closes the activity.
 */
package anda.travel.passenger.module.airport.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.event.AirportEvent;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.module.selectaddress.SelectAddressActivity;
import anda.travel.passenger.util.ortlistview.CharacterParser;
import anda.travel.passenger.util.ortlistview.CityListAdapter;
import anda.travel.passenger.util.ortlistview.PinyinComparator;
import anda.travel.passenger.util.ortlistview.SideBar;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.inject.Inject;

public class AirportSelectCityFragment extends BaseFragment implements AirportSelectCityContract.View2, CityListAdapter.OnCityClickListener {
    AddressType addressType;
    String businessUuid;
    /**
     * Stays null until showCities receives a non-empty list, which is why scrollToSection and
     * filterCities check it.
     */
    CityListAdapter cityAdapter;
    private CharacterParser characterParser;

    @BindView(R.id.et_city)
    EditText et_city;

    @Inject
    AirportSelectCityPresenter presenter;
    private PinyinComparator pinyinComparator;

    @BindView(R.id.list_view)
    ListView list_view;

    @BindView(R.id.ll_city_head)
    LinearLayout llCityHead;

    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;

    @BindView(R.id.sidrbar)
    SideBar sidrbar;

    @BindView(R.id.tv_empty)
    TextView tv_empty;

    @BindView(R.id.tv_input_origin)
    TextView tv_input_origin;

    @BindView(R.id.tv_title)
    TextView tv_title;

    @Inject
    LocationManager locationRepository;
    /**
     * Holds the full list that filtering starts from; showCities replaces it with a new list.
     */
    List<CityEntity> cities = new ArrayList();

    /**
     * The arguments are read back in onCreateView under the same keys.
     */
    public static AirportSelectCityFragment newInstance(AddressType addressType, String businessUuid) {
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putString("KEY_ENT_BUSI_UUID", businessUuid);
        AirportSelectCityFragment fragment = new AirportSelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.mView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, this.mView);
        // The presenter is already set here, because onAttach injects it before onCreateView runs.
        this.addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        String businessUuid = getArguments().getString("KEY_ENT_BUSI_UUID");
        // Must run before setupViews, because loadCities in setupViews reads the uuid stored here
        // as its entBusiUuid parameter.
        this.presenter.search(businessUuid);
        setupViews();
        return this.mView;
    }

    private void setupViews() {
        this.characterParser = CharacterParser.getInstance();
        View headerView = LayoutInflater.from(getContext()).inflate(R.layout.city_header, this.list_view, false);
        TextView tv_city = (TextView) headerView.findViewById(R.id.tv_city);
        // When no last location exists yet, a placeholder text is shown instead of a city name.
        tv_city.setText("当前城市: " + (this.locationRepository.getLastLocation() == null ? "暂未获取" : this.locationRepository.getLastLocation().getCity()));
        tv_city.setOnClickListener(v -> onCurrentCityClick(v));
        this.list_view.addHeaderView(headerView);
        this.pinyinComparator = new PinyinComparator();
        this.sidrbar.setOnTouchingLetterChangedListener(s -> scrollToSection(s));
        this.et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Runs on every keystroke, including deleting back to an empty box, which restores
                // the full list.
                AirportSelectCityFragment.this.filterCities(charSequence.toString());
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // launch() gives no address type: like any other type, it loads no airport cities.
        if (this.addressType == null) return;
        switch (this.addressType) {
            case AIRPORT_CITY_ORIGIN:
                this.tv_input_origin.setText(getResources().getString(R.string.input_origin));
                this.tv_empty.setText("当前城市暂未开通");
                this.presenter.loadCities();
                return;
            case AIRPORT_CITY_DEST:
                this.tv_input_origin.setText(getResources().getString(R.string.input_destination));
                this.tv_empty.setText("当前城市暂未开通");
                this.presenter.loadCities();
                return;
            default:
                return;
        }
    }

    /**
     * Does nothing when no last location exists yet.
     */
    private void onCurrentCityClick(View v) {
        if (this.addressType == null) return;
        switch (this.addressType) {
            case AIRPORT_CITY_ORIGIN:
            case AIRPORT_CITY_DEST:
                // The location is read again at tap time, so a fix that arrived after the header
                // was built is still used.
                if (this.locationRepository.getLastLocation() == null) {
                    return;
                }
                CityEntity city = new CityEntity();
                city.setCityName(this.locationRepository.getLastLocation().getCity());
                city.setAdcode(this.locationRepository.getLastLocation().getAdCode());
                this.presenter.selectCity(city);
                return;
            default:
                return;
        }
    }

    private void scrollToSection(String section) {
        int position;
        // Only the first character of the touched section is looked up, and -1 means no city has
        // that letter. For example, touching "B" selects the first row whose sort letter is B.
        if (!TextUtils.isEmpty(section) && this.cityAdapter != null && (position = this.cityAdapter.getPositionForSection(section.charAt(0))) != -1) {
            this.list_view.setSelection(position);
        }
    }

    /**
     * A city matches when its name contains the keyword or its full pinyin starts with it. Both
     * checks are case-sensitive String comparisons. For example, "bei" matches any name whose
     * pinyin begins with "bei".
     */
    private void filterCities(String keyword) {
        List<CityEntity> filterList = new ArrayList<>();
        if (TextUtils.isEmpty(keyword)) {
            // An empty keyword reuses the cities list object itself, so the sort below reorders
            // cities in place.
            filterList = this.cities;
        } else {
            filterList.clear();
            for (int i = 0; i < this.cities.size(); i++) {
                String name = this.cities.get(i).getCityName();
                if (name.indexOf(keyword.toString()) != -1 || this.characterParser.toPinyin(name).startsWith(keyword.toString())) {
                    filterList.add(this.cities.get(i));
                }
            }
        }
        sortCities(filterList);
        if (this.cityAdapter != null) {
            this.cityAdapter.updateList(filterList);
        }
        // Resets to the list state: 8 and 0 are View.GONE and View.VISIBLE. The sidebar is hidden
        // in both this state and the empty state.
        this.tv_empty.setVisibility(8);
        this.tv_title.setVisibility(0);
        this.sidrbar.setVisibility(8);
        this.ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        // No matches switches to the empty message on a transparent background.
        if (filterList.size() <= 0) {
            this.tv_empty.setVisibility(0);
            this.tv_title.setVisibility(8);
            this.sidrbar.setVisibility(8);
            this.ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @OnClick({2131297006, 2131296901})
    public void onClick(View view) {
        // Cancel closes the screen. The input row opens the free address search with this screen's
        // type and uuid, then closes this screen.
        switch (view.getId()) {
            case R.id.tv_cancel:
                getActivity().finish();
                return;
            case R.id.tv_input_origin:
                SelectAddressActivity.startWithCity(getContext(), this.addressType, this.businessUuid, null);
                getActivity().finish();
                return;
            default:
                return;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, and the module receives this fragment as the
        // view.
        DaggerAirportSelectCityComponent.builder().appComponent(Application.getAppComponent()).module(new AirportSelectCityModule(this)).build().inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // subscribe() does nothing in AirportSelectCityPresenter, so resuming starts no request.
        this.presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pausing calls the presenter's unSubscribe, which defers to BasePresenter.
        this.presenter.unSubscribe();
    }

    @Override
    public void showCities(List<CityEntity> cityEntityList) {
        // A null list and an empty list both end in the empty state below.
        if (cityEntityList != null && cityEntityList.size() > 0) {
            this.tv_empty.setVisibility(8);
            this.tv_title.setVisibility(0);
            this.sidrbar.setVisibility(8);
            this.cities.clear();
            // buildCityList returns a new list, so the list cleared just above is no longer used.
            this.cities = buildCityList(cityEntityList);
            // Trailing entry sorted under "z"
            CityEntity city = new CityEntity();
            city.setCityName(getResources().getString(R.string.other_city_open));
            city.setSortLetters("z");
            this.cities.add(city);
            // A fresh adapter is created each time, so text already in the search box is not
            // re-applied to the new list.
            this.cityAdapter = new CityListAdapter(getContext(), this.cities);
            this.cityAdapter.setOnCityClickListener(this);
            this.list_view.setAdapter(this.cityAdapter);
            this.cityAdapter.notifyDataSetChanged();
            this.ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
            return;
        }
        this.tv_empty.setVisibility(0);
        this.tv_title.setVisibility(8);
        this.sidrbar.setVisibility(8);
        this.ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
    }

    @Override
    public void showResult(BusinessEntity business, CityEntity city, ArrayList<AirportEntity> airportEntities) {
        // Passes the business, city and airports to whatever listens for AirportEvent on the
        // default bus, then closes the picker.
        EventBus.getDefault().post(new AirportEvent(100, business, city, airportEntities));
        getActivity().finish();
    }

    // Origin lists keep the order they were given in
    private void sortCities(List<CityEntity> cityEntities) {
        // Only AddressType.ORIGIN skips sorting, so AIRPORT_CITY_ORIGIN and AIRPORT_CITY_DEST
        // lists are sorted with PinyinComparator.
        if (this.addressType != AddressType.ORIGIN) {
            Collections.sort(cityEntities, this.pinyinComparator);
        }
    }

    /**
     * Copies only the adcode and name into new entities and adds a sort letter. The letter is the
     * first pinyin character in upper case, or "#" when it is not A to Z. For example, pinyin
     * "shanghai" gives "S", and a leading digit gives "#". This assumes each name's pinyin is
     * non-empty.
     */
    private List<CityEntity> buildCityList(List<CityEntity> cityEntities) {
        List<CityEntity> buildCities = new ArrayList<>();
        for (int i = 0; i < cityEntities.size(); i++) {
            CityEntity city = new CityEntity();
            city.setAdcode(cityEntities.get(i).getAdcode());
            city.setCityName(cityEntities.get(i).getCityName());
            String pinyin = this.characterParser.toPinyin(cityEntities.get(i).getCityName());
            String sortString = pinyin.substring(0, 1).toUpperCase();
            if (sortString.matches("[A-Z]")) {
                city.setSortLetters(sortString.toUpperCase());
            } else {
                city.setSortLetters("#");
            }
            buildCities.add(city);
        }
        return buildCities;
    }

    @Override
    public void onCitySelected(CityEntity city) {
        // Only the two airport types forward the pick. A null type would make this switch throw,
        // but without a type no cities are loaded and no adapter exists to call this.
        switch (this.addressType) {
            case AIRPORT_CITY_ORIGIN:
            case AIRPORT_CITY_DEST:
                this.presenter.selectCity(city);
                return;
            default:
                return;
        }
    }
}
