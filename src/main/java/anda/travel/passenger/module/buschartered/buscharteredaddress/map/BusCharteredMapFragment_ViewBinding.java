/*
 * Binds the map fragment's layout views to its fields and sends clicks on the confirm-locate icon
 * and the origin-address row to target.onViewClicked. The constructor needs the inflated view as
 * source. unbind clears every bound field and both listeners, and calling it a second time throws.
 */
package anda.travel.passenger.module.buschartered.buscharteredaddress.map;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.amap.api.maps.MapView;

public class BusCharteredMapFragment_ViewBinding<T extends BusCharteredMapFragment> implements Unbinder {
  protected T target;

  /**
   * Kept so unbind can detach the listener set on this view.
   */
  private View viewConfirmLocate;

  private View viewOriginAddress;

  public BusCharteredMapFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type, so a layout
    // mismatch shows up at bind time.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.map_view, "field 'mMapView'", MapView.class);
    target.ivAddressType = Utils.findRequiredViewAsType(source, R.id.iv_address_type, "field 'ivAddressType'", ImageView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.llMapNailTop = Utils.findRequiredViewAsType(source, R.id.ll_map_nail_top, "field 'llMapNailTop'", LinearLayout.class);
    target.ivMapNail = Utils.findRequiredViewAsType(source, R.id.iv_map_nail, "field 'ivMapNail'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.iv_confirm_locate, "field 'ivConfirmLocate' and method 'onViewClicked'");
    target.ivConfirmLocate = Utils.castView(view, R.id.iv_confirm_locate, "field 'ivConfirmLocate'", ImageView.class);
    viewConfirmLocate = view;
    // DebouncingOnClickListener ignores repeat clicks in quick succession, so rapid taps reach
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // Both clickable views share onViewClicked, so the handler has to tell them apart by the
    // clicked view's id.
    view = Utils.findRequiredView(source, R.id.ll_origin_address, "field 'btnSureAdr' and method 'onViewClicked'");
    target.btnSureAdr = Utils.castView(view, R.id.ll_origin_address, "field 'btnSureAdr'", TextView.class);
    viewOriginAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // target is nulled at the end of unbind, so a second call lands here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mMapView = null;
    target.ivAddressType = null;
    target.tvLocation = null;
    target.llMapNailTop = null;
    target.ivMapNail = null;
    target.ivConfirmLocate = null;
    target.btnSureAdr = null;

    // Removing the listeners drops the anonymous classes' reference to target.
    viewConfirmLocate.setOnClickListener(null);
    viewConfirmLocate = null;
    viewOriginAddress.setOnClickListener(null);
    viewOriginAddress = null;

    this.target = null;
  }
}
