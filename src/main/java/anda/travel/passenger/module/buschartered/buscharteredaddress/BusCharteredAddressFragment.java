/*
 * Runs the address search panel of the bus charter picker for either an origin or a destination.
 * The AddressType from the arguments sets the hint and icon, and it decides whether the presenter
 * loads origin or destination addresses. Typed text goes to the presenter's search along with the
 * city shown in the input view, and results come back through showAddresses into the adapter.
 * Focus on the input opens the result panel and cover; tapping the cover or pressing back closes
 * them. Dependencies are injected in onAttach, before onCreateView wires the views, and the
 * presenter is unsubscribed in onDestroyView.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress;

import anda.travel.passenger.R;
import anda.travel.passenger.manager.AddressType;
import anda.travel.passenger.common.Application;
import anda.travel.passenger.common.BaseFragment;
import anda.travel.passenger.data.location.LocationManager;
import anda.travel.passenger.module.vo.AddressVO;
import anda.travel.utils.KeyboardUtils;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import java.util.List;

public class BusCharteredAddressFragment extends BaseFragment implements BusCharteredAddressContract.View2 {

    @BindView(R.id.input_head)
    NewAddressInputView mAddressInputView;
    @BindView(R.id.rv_address_list)
    RecyclerView rvAddressList;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.ll_result)
    RelativeLayout llResult;
    @BindView(R.id.cover_bg)
    View coverBg;
    Unbinder unbinder;

    private AddressType addressType;

    @javax.inject.Inject
    LocationManager addressRepository;
    @javax.inject.Inject
    BusCharteredAddressPresenter presenter;
    private AddressAdapter adapter;
    /**
     * Stays true until the first text change, so an empty result before any typing shows the fixed
     * no-records text instead of the no_data string.
     */
    private boolean isFirstLoad = true;

    public static BusCharteredAddressFragment newInstance(AddressType addressType) {
        Bundle args = new Bundle();
        BusCharteredAddressFragment fragment = new BusCharteredAddressFragment();
        args.putSerializable("ADDRESS_TYPE", addressType);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View v = inflater.inflate(R.layout.fragment_bus_chartered_select_address, container, false);
        unbinder = ButterKnife.bind(this, v);
        // The arguments must hold an AddressType, because setupListeners switches on it and a
        // switch on null throws.
        addressType = (AddressType) getArguments().getSerializable("ADDRESS_TYPE");
        // setupRecyclerView must run first, because setupListeners attaches the item click
        // listener to the adapter it creates.
        setupRecyclerView();
        setupListeners();
        return v;
    }

    private void setupListeners() {
        // Only ORIGIN and DESTINATION set a hint and icon; any other type keeps the layout's
        // defaults.
        switch (addressType) {
            case ORIGIN:
                showOriginHint();
                break;
            case DESTINATION:
                showDestinationHint();
                break;
        }
        coverBg.setOnClickListener(this::onCoverClick);
        mAddressInputView.etAddress.setOnFocusChangeListener(this::onFocusChanged);
        mAddressInputView.setOnActionListener(new NewAddressInputView.OnActionListener() {
            @Override
            public void onAddressTyped(String address) {
                // Any text change, even one that empties the box, ends the first-load state.
                isFirstLoad = false;
                //输入框无数据得时候，隐藏结果界面
                if (TextUtils.isEmpty(address)) {
                    // Empty trimmed text hides the results without a query. Any other text starts
                    // a search in the city the input view currently shows.
                    llResult.setVisibility(View.GONE);
                } else {
                    llResult.setVisibility(View.VISIBLE);
                    presenter.searchAddress(address, mAddressInputView.getCity());
                }
            }

            @Override
            public void onCancel() {
            }

            @Override
            public void onClean() {
                // Clearing the box reloads the default list for this type, passing the displayed
                // city as the keyword.
                switch (addressType) {
                    case ORIGIN:
                        presenter.loadOriginAddresses(mAddressInputView.getCity());
                        break;
                    case DESTINATION:
                        presenter.loadDestinationAddresses(mAddressInputView.getCity());
                        break;
                }
            }

            @Override
            public void onCityClick() {
            }


        });
        // Row taps hand the type and the tapped item to the presenter.
        adapter.setOnItemClickListener(this::onItemClick);
    }

    /**
     * Closes the panel and keyboard, then drops focus; onFocusChanged then fires with false and
     * closes them once more.
     */
    private void onCoverClick(View view) {
        setResultVisible(false);
        mAddressInputView.etAddress.clearFocus();
    }

    /**
     * Gaining focus opens the result panel and cover; losing it closes them and hides the
     * keyboard.
     */
    private void onFocusChanged(View view, boolean hasFocus) {
        setResultVisible(hasFocus);
    }

    private void onItemClick(int position, View view, AddressVO item) {
        presenter.onAddressSelected(addressType, item);
    }

    /**
     * 显示起点输入框的输入提示
     */
    private void showOriginHint() {
        mAddressInputView.setHint(R.string.hint_origin_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_origin_flag);
    }

    /**
     * 显示终点输入框的输入提示
     */
    private void showDestinationHint() {
        mAddressInputView.setHint(R.string.hint_dest_address);
        mAddressInputView.setImgIcon(R.drawable.dra_address_dest_flag);
    }

    private void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        rvAddressList.setLayoutManager(layoutManager);

        adapter = new AddressAdapter(getActivity());
        rvAddressList.setAdapter(adapter);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs on attach, so presenter is set before onCreateView's listeners can call
        // it. The module gets this fragment as its View2.
        DaggerBusCharteredAddressComponent.builder()
                .appComponent(Application.getAppComponent())
                .module(new BusCharteredAddressModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Focus is cleared while the views are still bound, before unbind nulls the fields.
        mAddressInputView.etAddress.clearFocus();
        unbinder.unbind();
        presenter.unSubscribe();
    }

    /**
     * 隐藏或者显示搜索和位置列表
     *
     * @param visible true为显示,false为隐藏
     */
    private void setResultVisible(boolean visible) {
        // The cover appears together with the list, so a tap outside the list lands on coverBg and
        // closes it.
        llResult.setVisibility(visible ? View.VISIBLE : View.GONE);
        coverBg.setVisibility(visible ? View.VISIBLE : View.GONE);
        if (!visible) {
            KeyboardUtils.hide(mAddressInputView.etAddress);
        }
    }

    @Override
    public void showAddresses(List<AddressVO> vos) {
        // Null and empty lists are handled alike: the empty text shows, and the adapter still
        // receives the list as given, null included.
        if (vos != null && vos.size() > 0) {
            tvEmpty.setVisibility(View.GONE);
        } else {
            if (isFirstLoad) {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText("暂无记录");
            } else {
                tvEmpty.setVisibility(View.VISIBLE);
                tvEmpty.setText(R.string.no_data);
            }
        }
        adapter.setData(vos);
    }

    /**
     * 填入选中的地址
     */
    public void fillAddress(String title,String address) {
        // Passes the pick to the presenter and puts the title in the city label, so later searches
        // and clears use it as the city. It then reloads the list for the type with the title as
        // keyword; for ORIGIN that means loadOriginAddresses(title).
        presenter.selectAddress(title,address);
        mAddressInputView.setCity(title, false);
        switch (addressType) {
            case ORIGIN:
                presenter.loadOriginAddresses(title);
                break;
            case DESTINATION:
                presenter.loadDestinationAddresses(title);
                break;
        }
    }

    /**
     * 操上使用方法来判断是不是需要关闭当前页面
     */
    @Override
    public boolean handleBack() {
        // Back only closes an open result panel: it hides the panel, drops focus, clears the text
        // and reports true. Clearing the text also fires onAddressTyped with an empty string,
        // which hides the panel again and sets isFirstLoad to false.
        if (llResult.getVisibility() == View.VISIBLE) {
            setResultVisible(false);
            mAddressInputView.etAddress.clearFocus();
            mAddressInputView.etAddress.setText("");
            KeyboardUtils.hide(mAddressInputView.etAddress);
            return true;
        }

        return false;
    }

}
