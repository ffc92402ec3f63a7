/*
 * Shows a searchable, letter-indexed city list and routes the chosen city onward. onAttach injects
 * the presenter; onCreateView reads the arguments and lets initViews choose which list the
 * presenter loads. The presenter calls back showCityList or showDefaultCityList, and both rebuild
 * cityList and the adapter. Typing filters cityList into the adapter, and the side bar scrolls to
 * a letter section. A tap on a city or on the current-city header either asks the presenter to
 * check airport service or opens SelectAddressActivity and closes the host activity. cityList and
 * adapter are shared by the loading, filtering and scrolling paths.
 */
package anda.travel.passenger.module.selectcity;

import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.event.AddressEvent;
import anda.travel.passenger.event.AirportEvent;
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

public class SelectCityFragment extends BaseFragment
        implements SelectCityContract.View2, CityListAdapter.OnCityClickListener {
    String businessUuid;
    @Inject
    SelectCityPresenter presenter;
    @Inject
    LocationManager locationManager;
    @BindView(R.id.et_city)
    EditText et_city;
    @BindView(R.id.tv_title)
    TextView tv_title;
    @BindView(R.id.sidrbar)
    SideBar sidrbar;
    @BindView(R.id.list_view)
    ListView list_view;
    @BindView(R.id.ll_bg)
    LinearLayout ll_bg;
    @BindView(R.id.tv_empty)
    TextView tv_empty;
    @BindView(R.id.ll_city_head)
    LinearLayout llCityHead;
    @BindView(R.id.tv_input_origin)
    TextView tv_input_origin;

    private CharacterParser characterParser;
    private PinyinComparator pinyinComparator;
    /**
     * Holds the full list last delivered by the presenter; filterCities reads it, and the adapter
     * shows either a filtered copy or this list itself.
     */
    List<CityEntity> cityList = new ArrayList<>();
    /**
     * Stays null until the first list arrives, which is why scrollToSection and filterCities both
     * check it.
     */
    CityListAdapter adapter;
    AddressType addressType;

    private boolean selectStation; // 选择车站标志

    /**
     * The three values travel as fragment arguments so they are kept when the fragment is
     * re-created; onCreateView reads them back under the same keys.
     */
    public static SelectCityFragment newInstance(AddressType addressType, String businessUuid, boolean selectStation) {
        Bundle args = new Bundle();
        args.putSerializable("ADDRESS_TYPE", addressType);
        args.putSerializable("KEY_ENT_BUSI_UUID", businessUuid);
        args.putBoolean("KEY_SELECT_STATION", selectStation);
        SelectCityFragment fragment = new SelectCityFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_city, container, false);
        ButterKnife.bind(this, mView);
        // 业务类型
        presenter.setBusinessUuid(getArguments().getString("KEY_ENT_BUSI_UUID"));
        // 地址类型
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        // 车站类型
        selectStation = getArguments().getBoolean("KEY_SELECT_STATION");
        // The arguments must be read first because initViews switches on addressType and may call
        // loadBusinesses, which reads the business uuid just passed to the presenter. A missing
        // ADDRESS_TYPE argument leaves addressType null, and the switch then throws
        // NullPointerException.
        initViews();
        return mView;
    }

    private void initViews() {
        characterParser = CharacterParser.getInstance();
        // The current-city row is added as a list header, so it scrolls with the list and sits
        // above every adapter row.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.city_header, list_view, false);
        TextView tv = (TextView) view.findViewById(R.id.tv_city);
        // With no known location the header shows a placeholder, and clicking it does nothing
        // until a location exists.
        tv.setText("当前城市: " + (locationManager.getLastLocation() == null ? "暂未获取"
                : locationManager.getLastLocation().getCity()));
        tv.setOnClickListener(this::onCurrentCityClick);
        list_view.addHeaderView(view);
        pinyinComparator = new PinyinComparator();
        // Letters touched on the side bar are forwarded to scrollToSection.
        sidrbar.setOnTouchingLetterChangedListener(this::scrollToSection);
        et_city.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // 根据输入框输入值的改变来过滤搜索
                filterCities(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
        // Origin types fetch the server list for the business. Destination types fetch it only
        // when picking a station and otherwise show the bundled default list. Home and company
        // always use the default list, and any other type loads nothing.
        switch (addressType) {
            case AIRPORT_CITY_ORIGIN:
            case ORIGIN:
            case ORIGIN_STATION:
            case BUS_CHARTERED_ORIGIN:
                tv_input_origin.setText(getResources().getString(R.string.input_origin));
                tv_empty.setText("当前城市暂未开通");
                presenter.loadBusinesses();
                break;
            case DESTINATION:
            case AIRPORT_CITY_DEST:
            case DEST_STATION:
            case BUS_CHARTERED_DEST:
                tv_input_origin.setText(getResources().getString(R.string.input_destination));
                if (selectStation) {
                    presenter.loadBusinesses();
                } else {
                    presenter.loadDefaultCities();
                }
                break;
            case HOME:
                tv_input_origin.setText(getResources().getString(R.string.hint_home_address));
                presenter.loadDefaultCities();
                break;
            case COMPANY:
                tv_input_origin.setText(getResources().getString(R.string.hint_company_address));
                presenter.loadDefaultCities();
                break;
            default:
                break;
        }
    }

    private void onCurrentCityClick(View v) {
        if (locationManager.getLastLocation() == null) {
            return;
        }
        // Airport origin checks the located city's service through the presenter and keeps this
        // screen open; every other type opens the address search for the located city and closes
        // this screen.
        switch (addressType) {
            case AIRPORT_CITY_ORIGIN:
                CityEntity cityEntity = new CityEntity();
                cityEntity.setCityName(locationManager.getLastLocation().getCity());
                cityEntity.setAdcode(locationManager.getLastLocation().getAdCode());
                presenter.selectCity(cityEntity);
                break;
            case DESTINATION:
            case ORIGIN_STATION:
            case DEST_STATION:
            default:
                SelectAddressActivity.startWithCity(getContext(), addressType, locationManager.getLastLocation()
                        .getCity(), locationManager.getLastLocation().getAdCode());
                getActivity().finish();
        }
    }

    /**
     * 根据首字母查找位置
     */
    private void scrollToSection(String s) {
        if (TextUtils.isEmpty(s) || adapter == null) {
            return;
        }

        // Only the first character of the touched label is used; a result of -1 from
        // getPositionForSection means no section matches, so the list stays where it is.
        char section = s.charAt(0);
        int position = adapter.getPositionForSection(section);
        if (position != -1) {
            list_view.setSelection(position);
        }
    }

    private void filterCities(String filterStr) {
        List<CityEntity> cityList = new ArrayList<>();
        // An empty query reuses this.cityList itself, so the sort below reorders the shared list
        // in place.
        if (TextUtils.isEmpty(filterStr)) {
            cityList = this.cityList;
        } else {
            cityList.clear();
            for (int i = 0; i < this.cityList.size(); i++) {
                String name = this.cityList.get(i).getCityName();
                // A city matches when its name contains the typed text or when its pinyin from the
                // parser starts with it, so both Chinese characters and leading pinyin letters
                // find a city.
                if (name.indexOf(filterStr.toString()) != -1 || characterParser.toPinyin(name).startsWith(
                        filterStr.toString())) {
                    cityList.add(this.cityList.get(i));
                }
            }
        }
        // 根据a-z进行排序
        sortCities(cityList);
        if (adapter != null) {
            adapter.updateList(cityList);
        }
        // Any query hides the side bar even when matches exist; an empty result switches to the
        // transparent empty state instead.
        tv_empty.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        sidrbar.setVisibility(View.GONE);
        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
        if (cityList.size() <= 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
        }
    }

    @OnClick({R.id.tv_cancel, R.id.tv_input_origin})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_cancel:
                // Cancel closes the host activity; the input row opens the address search without
                // a city and then closes this screen.
                getActivity().finish();
                break;
            case R.id.tv_input_origin:
                SelectAddressActivity.startWithCity(getContext(), addressType, businessUuid, null);
                getActivity().finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens here because onAttach runs before onCreateView, where presenter and
        // locationManager are first used; the module wraps this fragment as the presenter's view.
        DaggerSelectCityComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectCityModule(new SelectCityModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unSubscribe in onPause; requests started in between are held in the
        // presenter's subscription list.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showCityList(List<CityEntity> cities) {
        // A null or empty list shows the empty state and leaves the previous adapter and cityList
        // in place.
        if (cities == null || cities.size() <= 0) {
            tv_empty.setVisibility(View.VISIBLE);
            tv_title.setVisibility(View.GONE);
            sidrbar.setVisibility(View.GONE);
            ll_bg.setBackgroundColor(getResources().getColor(R.color.transparent));
            return;
        }
        tv_empty.setVisibility(View.GONE);
        tv_title.setVisibility(View.VISIBLE);
        sidrbar.setVisibility(View.GONE);
        cityList.clear();
        // cityList is replaced by a fresh list of copies with sort letters, so the objects the
        // presenter delivered are not changed.
        cityList = buildSortedCityList(cities);
        // 根据a-z进行排序
        sortCities(cityList);
        // The fixed "other city" row is appended after sorting, so it stays last whatever order
        // the comparator gives.
        CityEntity builtCity = new CityEntity();
        builtCity.setCityName(getResources().getString(R.string.other_city_open));
        builtCity.setSortLetters("z");
        cityList.add(builtCity);
        adapter = new CityListAdapter(getContext(), cityList);
        adapter.setOnCityClickListener(this);
        list_view.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        ll_bg.setBackgroundColor(getResources().getColor(R.color.white));
    }

    /* 根据a-z进行排序源数据 */
    private void sortCities(List<CityEntity> cityList) {
        // Origin lists keep the order the server sent; every other type is sorted in place with
        // PinyinComparator.
        if (addressType == AddressType.ORIGIN) {
            return;
        }
        Collections.sort(cityList, pinyinComparator);
    }

    @Override
    public void showDefaultCityList(List<CityEntity> cities) {
        // Unlike showCityList, this has no empty check and adds no "other city" row, and a null
        // list would fail inside buildSortedCityList.
        this.cityList.clear();
        this.cityList = buildSortedCityList(cities);
        // 根据a-z进行排序
        sortCities(this.cityList);
        this.adapter = new CityListAdapter(getContext(), this.cityList);
        this.adapter.setOnCityClickListener(this);
        list_view.setAdapter(adapter);
        this.adapter.notifyDataSetChanged();
    }

    @Override
    public void onAirportCitySelected(BusinessEntity entity, CityEntity cityEntity, ArrayList<AirportEntity> airports) {
        // Two events carry the selected city, business and airport list to other screens; then the
        // address search opens for the city and this activity closes.
        EventBus.getDefault().post(new AirportEvent(100, entity, cityEntity, airports));
        EventBus.getDefault().post(new AddressEvent(1000, cityEntity.getCityName(), entity, airports));
        SelectAddressActivity.startWithCity(getContext(), addressType, cityEntity.getCityName(),
                cityEntity.getAdcode());
        getActivity().finish();
    }

    /**
     * Builds copies that hold only adcode and name, each tagged with the uppercased first letter
     * of its pinyin, or "#" when that letter is not A–Z. For example, pinyin "shanghai" gives "S",
     * and pinyin starting with "3" gives "#". A name whose pinyin is empty makes substring throw.
     */
    private List<CityEntity> buildSortedCityList(List<CityEntity> cities) {
        List<CityEntity> sortedCities = new ArrayList<>();
        for (int i = 0; i < cities.size(); i++) {
            CityEntity entity = new CityEntity();
            entity.setAdcode(cities.get(i).getAdcode());
            entity.setCityName(cities.get(i).getCityName());
            // 汉字转化成拼音
            String pinyin = characterParser.toPinyin(cities.get(i).getCityName());
            String sortStr = pinyin.substring(0, 1).toUpperCase();
            // 正则表达式，判断首字母是否是英文字母
            if (sortStr.matches("[A-Z]")) {
                entity.setSortLetters(sortStr.toUpperCase());
            } else {
                entity.setSortLetters("#");
            }
            sortedCities.add(entity);
        }
        return sortedCities;
    }


    @Override
    public void onCitySelected(CityEntity entity) {
        // Two fixed business uuids skip the address search: the city goes out in an AddressEvent
        // and the screen closes.
        if (selectStation && "ENTBUSINESS100000000000000000009".equals(presenter
                .getBusinessUuid()) || "ENTBUSINESS100000000000000000010".equals(presenter
                .getBusinessUuid())) {
            EventBus.getDefault().post(new AddressEvent(1000, entity));
            getActivity().finish();
            return;
        }
        // Otherwise the airport origin type asks the presenter to confirm airport service, and
        // every other type opens the address search with the city, adcode and business uuid.
        switch (addressType) {
            case AIRPORT_CITY_ORIGIN:
                presenter.selectCity(entity);
                break;
            case DESTINATION:
            case ORIGIN_STATION:
            case DEST_STATION:
            default:
                SelectAddressActivity.startWithSiteType(getContext(), addressType, entity.getCityName
                (), entity.getAdcode(), presenter.getBusinessUuid());
                getActivity().finish();
        }
    }
}
