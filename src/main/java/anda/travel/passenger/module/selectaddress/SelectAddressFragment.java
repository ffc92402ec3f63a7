/*
 * Runs the address picker screen: an input view with a city button, a result list, and home and
 * company shortcuts in the origin and destination modes. onAttach builds the component, injects
 * the fields and gives the default city to the presenter. onCreateView then sets up the hint, icon
 * and shortcut visibility from the AddressType argument. Typing and search actions call the
 * presenter, which answers through the view methods. List and shortcut taps go to
 * saveCommonAddress, and onAddressSet closes the activity. The presenter is subscribed only
 * between onResume and onPause.
 */
package anda.travel.passenger.module.selectaddress;

import anda.travel.network.RetrofitRequestTool;
import anda.travel.passenger.R;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.entity.AirportEntity;
import anda.travel.passenger.data.entity.BusinessEntity;
import anda.travel.passenger.data.user.UserRepository;
import anda.travel.passenger.module.buschartered.buscharteredaddress.AddressAdapter;
import anda.travel.passenger.module.login.LoginActivity;
import anda.travel.passenger.module.selectcity.SelectCityActivity;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.passenger.manager.AddressType;
import anda.travel.utils.SpHelper;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * 选择地址界面的Fragment
 *
 */
public class SelectAddressFragment extends BaseFragment implements SelectAddressContract.SelectAddressContractView {
    /**
     * Created in setupViews; setupListeners attaches its click listener, so it must run after
     * setupViews.
     */
    private AddressAdapter adapter;

    @Inject
    SelectAddressPresenter presenter;

    @Inject
    UserRepository userRepository;

    /**
     * The token stored here decides in setupListeners whether the shortcut row stays visible.
     */
    @Inject
    SpHelper loginStore;

    @BindView(R.id.rv_address_list)
    RecyclerView mRvAddressList;
    @BindView(R.id.address_input_view)
    AddressInputView mAddressInputView;
    @BindView(R.id.lay_common)
    View mLayCommon;
    @BindView(R.id.tv_home)
    TextView mTvHome;

    @BindView(R.id.tv_company)
    TextView mTvCompany;
    @BindView(R.id.divider_below_common)
    View mDividerBelowCommon;
    @BindView(R.id.tv_no_history)
    TextView tvNoHistory;
    @BindView(R.id.tv_home_address)
    TextView tv_home_address;
    @BindView(R.id.tv_company_address)
    TextView tv_company_address;
    @BindView(R.id.tv_empty)
    TextView tv_empty;//无匹配结果

    /**
     * Read from the arguments in onCreateView. A null value would make the switch in setupViews
     * throw NullPointerException.
     */
    private AddressType addressType;
    /**
     * Cast from getActivity, so this fragment only works inside SelectAddressActivity; any other
     * host throws ClassCastException.
     */
    private SelectAddressActivity activity;
    /**
     * Guards the one-time city-only search in the HOME, COMPANY and no-common modes. It starts
     * true and is cleared by whichever of onSearchClicked or showAddressText runs that search
     * first.
     */
    private boolean needsAutoSearch = true;
    /**
     * True until the user types. It decides whether an empty result shows the no-history text or
     * the no-match text.
     */
    private boolean isInitialState = true;
    /**
     * Set by showHomeAddress. Null means no home is known, so tapping the shortcut opens a HOME
     * picker or login instead of saving.
     */
    private AddressVO homeAddress;
    private AddressVO companyAddress;
    /**
     * Assigned at the end of onCreateView and read only in onCityClicked. When it is non-null, the
     * city button opens the business-site city picker.
     */
    private String siteType;

    public SelectAddressFragment() {
    }

    /**
     * Same arguments as newInstanceWithSite except SITE_TYPE, so siteType reads as null.
     */
    public static SelectAddressFragment newInstance(AddressType type, String city, String adcode) {
        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE, type);
        args.putSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY, city);
        args.putSerializable(SelectAddressActivity.EXTRA_ADCODE, adcode);
        fragment.setArguments(args);
        return fragment;
    }


    public static SelectAddressFragment newInstanceWithSite(AddressType type, String city, String adcode,String siteType) {
        Bundle args = new Bundle();
        SelectAddressFragment fragment = new SelectAddressFragment();
        args.putSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE, type);
        args.putSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY, city);
        args.putSerializable(SelectAddressActivity.EXTRA_ADCODE, adcode);
        args.putString("SITE_TYPE", siteType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_select_address, container, false);
        activity = (SelectAddressActivity) getActivity();
        ButterKnife.bind(this, mView);
        // getArguments is assumed non-null, so the fragment must be created through one of the
        // factory methods above.
        addressType = (AddressType) getArguments().getSerializable(SelectAddressActivity.EXTRA_ADDRESS_TYPE);

        setupViews();
        setupListeners();
        // Assigned after setupListeners, but it is only read when the city button is clicked, by
        // which time it is set.
        siteType = getArguments().getString("SITE_TYPE");
        return mView;
    }

    private void setupViews() {
        adapter = new AddressAdapter(getContext());
        mRvAddressList.setLayoutManager(new LinearLayoutManager(getContext()));
        mRvAddressList.setAdapter(adapter);

        // Station and airport-city types share the origin or destination look. The NO_COMMON
        // variants use the same look but hide the shortcuts. A type with no case keeps the
        // layout's defaults.
        switch (addressType) {
            case BUS_CHARTERED_ORIGIN:
            case ORIGIN:
            case ORIGIN_STATION:
            case AIRPORT_CITY_ORIGIN: {//包车的时候使用，机场时候使用
                setOriginMode(true);
                break;
            }
            case BUS_CHARTERED_DEST:
            case DESTINATION:
            case DEST_STATION:
            case AIRPORT_CITY_DEST: {//包车时候使用
                setDestMode(true);
                break;
            }
            case HOME: {
                setHomeMode();
                break;
            }
            case COMPANY: {
                setCompanyMode();
                break;
            }
            case ORIGIN_NO_COMMON:
                setOriginMode(false);
                break;
            case DEST_NO_COMMON:
                setDestMode(false);
                break;
        }
    }

    private void setOriginMode(boolean withCommon) {
        // The row and its divider are toggled together so that no stray divider is left when the
        // shortcuts are hidden.
        mLayCommon.setVisibility(withCommon ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(withCommon ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_flag);
    }

    private void setDestMode(boolean withCommon) {
        mLayCommon.setVisibility(withCommon ? View.VISIBLE : View.GONE);
        mDividerBelowCommon.setVisibility(withCommon ? View.VISIBLE : View.GONE);
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_flag);
    }

    private void setHomeMode() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_home_address);
        mAddressInputView.setImgIcon(R.drawable.home_icon);
    }

    private void setCompanyMode() {
        mLayCommon.setVisibility(View.GONE);
        mDividerBelowCommon.setVisibility(View.GONE);
        mAddressInputView.setHint(R.string.hint_company_address);
        mAddressInputView.setImgIcon(R.drawable.office_icon);
    }

    private void setupListeners() {
        mAddressInputView.setOnActionListener(new AddressInputView.OnActionListener() {
            @Override
            public void onCityClicked() {
                // A non-null SITE_TYPE opens the business-site city picker; otherwise the plain
                // city picker for this address type opens.
                if(siteType!=null){//站点
                    SelectCityActivity.startWithBusiness(getContext(), siteType,addressType,false);
                }else{//普通
                    SelectCityActivity.startWithAddressType(getContext(), addressType);
                }
            }

            @Override
            public void onTextChanged(String text) {
                // Any typing leaves the initial state for good, so later empty results show the
                // no-match text instead of no-history.
                isInitialState = false;
                // Searches in the city currently shown in the input view.
                presenter.searchInCity(text, mAddressInputView.getCity());
            }

            @Override
            public void onBackClicked() {
                // Mirrors the activity's back handling, but also maps bus-chartered from-types to
                // plain ORIGIN or DESTINATION. A null fromType finishes the host; other from-types
                // do nothing.
                if (activity.fromType != null) {
                    switch (activity.fromType) {
                        case BUS_CHARTERED_ORIGIN:
                        case ORIGIN: {
                            SelectAddressActivity.startWithType(activity, AddressType.ORIGIN);
                            break;
                        }
                        case BUS_CHARTERED_DEST:
                        case DESTINATION: {
                            SelectAddressActivity.startWithType(activity, AddressType.DESTINATION);
                            break;
                        }
                    }
                } else {
                    getActivity().finish();
                }
            }

            @Override
            public void onSearchClicked() {
                // ORIGIN_STATION and DEST_STATION have no case here, so the search action does
                // nothing in those modes.
                switch (addressType) {
                    case BUS_CHARTERED_ORIGIN:
                    case ORIGIN:
                    case AIRPORT_CITY_ORIGIN://机场出发地选择
                        presenter.searchOrigin(mAddressInputView.getCity());
                        break;
                    case BUS_CHARTERED_DEST:
                    case DESTINATION:
                    case AIRPORT_CITY_DEST://机场目的地选择
                        presenter.searchDestination(mAddressInputView.getCity());
                        break;
                    case HOME:
                    case COMPANY:
                    case ORIGIN_NO_COMMON:
                    case DEST_NO_COMMON:
                        // In HOME and COMPANY mode, only do search for once
                        if (needsAutoSearch) {
                            needsAutoSearch = false;
                            presenter.searchInCity(null, mAddressInputView.getCity());
                        }
                        break;
                }
            }

        });

        adapter.setOnItemClickListener((position, view, vo) -> {
            onAdapterItemClick(position, view, vo);
        });

        // Without a stored token the shortcut row is hidden, even in modes where setupViews showed
        // it. Running after setupViews lets this override that choice.
        if (TextUtils.isEmpty(RetrofitRequestTool.getToken(loginStore))) {
            mLayCommon.setVisibility(View.GONE);
        }
    }

    private void onAdapterItemClick(int position, View view, AddressVO vo) {
        // The tapped result is saved for the current address type; the presenter then reports back
        // through onAddressSet or showSetAddressError.
        presenter.saveCommonAddress(addressType, vo);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection happens in onAttach, before onCreateView, so the presenter and repositories
        // exist when views and listeners use them.
        DaggerSelectAddressComponent.builder()
                .appComponent(Application.getAppComponent())
                .selectAddressModule(new SelectAddressModule(this))
                .build()
                .inject(this);
        // Either value may be null when the activity was started without city extras; the
        // presenter receives them unchanged.
        String cityName = (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_DEFAULT_CITY);
        String adcode = (String) getArguments().getSerializable(SelectAddressActivity.EXTRA_ADCODE);
        presenter.setDefaultCity(cityName, adcode);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with unSubscribe in onPause, so the presenter's subscriptions run only while the
        // fragment is resumed.
        presenter.subscribe();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showLoadingView(boolean pullToRefresh) {
        // Loading is shown inside the input view; the pullToRefresh flag has no effect here.
        mAddressInputView.showLoading();
    }

    @Override
    public void hideLoadingView() {
        mAddressInputView.hideLoading();
    }

    @OnClick({R.id.lay_company, R.id.lay_home})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lay_home: {
                // With no saved home, a logged-in user opens a HOME picker whose fromType is this
                // screen's type, so its back returns here for origin and destination. A user who
                // is not logged in goes to login. A saved home is used directly as the address for
                // the current type.
                if (homeAddress == null) {
                    if (userRepository.isLoggedIn()) {
                        SelectAddressActivity.startWithFromType(getContext(), AddressType.HOME, addressType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    presenter.saveCommonAddress(addressType, homeAddress);
                }
                break;
            }
            case R.id.lay_company: {
                // Same flow as the home shortcut, using the company address and a COMPANY picker.
                if (companyAddress == null) {
                    if (userRepository.isLoggedIn()) {
                        SelectAddressActivity.startWithFromType(getContext(), AddressType.COMPANY, addressType);
                    } else {
                        LoginActivity.start(getContext());
                    }
                } else {
                    presenter.saveCommonAddress(addressType, companyAddress);
                }
                break;
            }
        }
    }

    @Override
    public void showAddressList(List<AddressVO> list) {
        // A non-empty list hides both empty texts. With a null or empty list before any typing,
        // the no-history text shows; after typing, the no-match text shows. Either way the list
        // goes to the adapter as it is.
        if (list != null && list.size() > 0) {
            tv_empty.setVisibility(View.GONE);
            tvNoHistory.setVisibility(View.GONE);
        } else if (isInitialState) {
            tvNoHistory.setVisibility(View.VISIBLE);
        } else {
            tv_empty.setVisibility(View.VISIBLE);
        }
        adapter.setData(list);
    }

    @Override
    public void showHomeAddress(AddressVO vo) {
        this.homeAddress = vo;
        // The selected state marks whether a home exists; the address text is only rewritten for a
        // non-null address.
        mTvHome.setSelected(vo != null);
        if (vo != null) {
            // An empty title shows the "not set" string instead of a blank.
            tv_home_address.setText(TextUtils.isEmpty(vo.getTitle()) ? getContext().getResources().getString(R.string.not_set) : vo.getTitle());
        }
    }

    @Override
    public void showCompanyAddress(AddressVO vo) {
        this.companyAddress = vo;
        mTvCompany.setSelected(vo != null);
        if (vo != null) {
            tv_company_address.setText(TextUtils.isEmpty(vo.getTitle()) ? getContext().getResources().getString(R.string.not_set) : vo.getTitle());
        }
    }

    @Override
    public AddressType getAddressType() {
        return addressType;
    }

    @Override
    public void onAddressSet(AddressVO vo) {
        // The address is saved through saveAddress only when this screen was opened from a
        // DESTINATION picker; the host finishes in every case.
        if (activity.fromType != null) {
            switch (activity.fromType) {
                case DESTINATION:
                    presenter.saveAddress(vo);
                    break;
            }
        }
        getActivity().finish();
    }

    @Override
    public void showSetAddressError() {
        toast("设置地址失败，请重新尝试");
    }

    @Override
    public void showAddressText(String text, boolean isRegeoResult) {
        // Besides showing the text, this starts a search for the mode. Origin and destination
        // kinds search with the text itself. HOME, COMPANY and no-common kinds run the one-time
        // city search with the text as the city. For example, the first event in HOME mode calls
        // searchInCity(null, text), and a second event searches nothing.
        mAddressInputView.setAddressText(text, isRegeoResult);

        switch (addressType) {
            case BUS_CHARTERED_ORIGIN:
            case ORIGIN:
            case ORIGIN_STATION:
            case AIRPORT_CITY_ORIGIN: {//机场出发地选择
                presenter.searchOrigin(text);
                break;
            }
            case BUS_CHARTERED_DEST:
            case DESTINATION:
            case DEST_STATION:
            case AIRPORT_CITY_DEST: {//机场目的地选择
                presenter.searchDestination(text);
                break;
            }
            case HOME:
            case COMPANY:
            case ORIGIN_NO_COMMON:
            case DEST_NO_COMMON:
                // In HOME and COMPANY mode, only do search for once
                if (needsAutoSearch) {
                    needsAutoSearch = false;
                    presenter.searchInCity(null, text);
                }
                break;
        }
    }

    @Override
    public void showNoHistory() {
        tvNoHistory.setVisibility(View.VISIBLE);
    }

    public void onBusinessSelected(BusinessEntity business, ArrayList<AirportEntity> terminals) {
        // Forwards to a method of the concrete presenter that is not part of the contract, which
        // is why the field is typed as SelectAddressPresenter.
        presenter.setBusinessAndAirports(business, terminals);
    }
}
