/*
 * Links MenuFragment's view fields to the views in its inflated layout and routes clicks on nine
 * views to target.onClick; unbind reverses this. Each view is checked for presence and type at
 * bind time. Clickable views are also kept in fields so unbind can detach their listeners.
 */
package anda.travel.passenger.module.home.menu;

import anda.travel.passenger.R;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

public class MenuFragment_ViewBinding<T extends MenuFragment> implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects this and throws.
   */
  protected T target;

  /**
   * These fields keep references to the clickable views so unbind can remove their listeners.
   */
  private View view2131297033;

  private View view2131297031;

  private View view2131297030;

  private View view2131297025;

  private View view2131297027;

  private View view2131296650;

  private View view2131296651;

  private View view2131297034;

  private View view2131297029;

  public MenuFragment_ViewBinding(final T target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing from the layout or the view has a
    // different type; the quoted text names the field in that error.
    target.mIvMenuHead = Utils.findRequiredViewAsType(source, R.id.iv_menu_head, "field 'mIvMenuHead'", CircleImageView.class);
    target.mTvMenuName = Utils.findRequiredViewAsType(source, R.id.tv_menu_name, "field 'mTvMenuName'", TextView.class);
    target.mTvMenuCert = Utils.findRequiredViewAsType(source, R.id.tv_menu_cert, "field 'mTvMenuCert'", TextView.class);
    // The same view is stored in the field and given the click listener, so the field and the
    // handler refer to one widget.
    view = Utils.findRequiredView(source, R.id.tv_menu_trip, "field 'mTvMenuTrip' and method 'onClick'");
    target.mTvMenuTrip = Utils.castView(view, R.id.tv_menu_trip, "field 'mTvMenuTrip'", TextView.class);
    view2131297033 = view;
    // ButterKnife's DebouncingOnClickListener ignores a click while an earlier one is still being
    // debounced. It then passes the clicked view to onClick, which decides what to do by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_share, "field 'mTvMenuShare' and method 'onClick'");
    target.mTvMenuShare = Utils.castView(view, R.id.tv_menu_share, "field 'mTvMenuShare'", TextView.class);
    view2131297031 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_setting, "field 'mTvMenuSetting' and method 'onClick'");
    target.mTvMenuSetting = Utils.castView(view, R.id.tv_menu_setting, "field 'mTvMenuSetting'", TextView.class);
    view2131297030 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_help, "field 'mTvMenuHelp' and method 'onClick'");
    target.mTvMenuHelp = Utils.castView(view, R.id.tv_menu_help, "field 'mTvMenuHelp'", TextView.class);
    view2131297025 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // These views are bound without listeners.
    target.mTvMenuLost = Utils.findRequiredViewAsType(source, R.id.tv_menu_lost, "field 'mTvMenuLost'", TextView.class);
    target.tvMenuWallet = Utils.findRequiredViewAsType(source, R.id.tv_menu_wallet, "field 'tvMenuWallet'", TextView.class);
    target.mTvMenuShop = Utils.findRequiredViewAsType(source, R.id.tv_menu_shop, "field 'mTvMenuShop'", TextView.class);
    target.mTvMenuFeedback = Utils.findRequiredViewAsType(source, R.id.tv_menu_feedback, "field 'mTvMenuFeedback'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_menu_message, "field 'tvMenuMmessage' and method 'onClick'");
    target.tvMenuMmessage = Utils.castView(view, R.id.tv_menu_message, "field 'tvMenuMmessage'", TextView.class);
    view2131297027 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mIvBanner = Utils.findRequiredViewAsType(source, R.id.iv_banner, "field 'mIvBanner'", ImageView.class);
    target.tvVerson = Utils.findRequiredViewAsType(source, R.id.tv_verson, "field 'tvVerson'", TextView.class);
    target.tvWalletContent = Utils.findRequiredViewAsType(source, R.id.tv_wallet_content, "field 'tvWalletContent'", TextView.class);
    // ll_menu_head, ll_menu_wallet, tv_menu_verify and tv_menu_protocol have no field, only a
    // click listener.
    view = Utils.findRequiredView(source, R.id.ll_menu_head, "method 'onClick'");
    view2131296650 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_menu_wallet, "method 'onClick'");
    view2131296651 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_verify, "method 'onClick'");
    view2131297034 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_menu_protocol, "method 'onClick'");
    view2131297029 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding twice throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mIvMenuHead = null;
    target.mTvMenuName = null;
    target.mTvMenuCert = null;
    target.mTvMenuTrip = null;
    target.mTvMenuShare = null;
    target.mTvMenuSetting = null;
    target.mTvMenuHelp = null;
    target.mTvMenuLost = null;
    target.tvMenuWallet = null;
    target.mTvMenuShop = null;
    target.mTvMenuFeedback = null;
    target.tvMenuMmessage = null;
    target.mIvBanner = null;
    target.tvVerson = null;
    target.tvWalletContent = null;

    // Listeners are removed before the references are dropped, so the views stop calling into a
    // released fragment.
    view2131297033.setOnClickListener(null);
    view2131297033 = null;
    view2131297031.setOnClickListener(null);
    view2131297031 = null;
    view2131297030.setOnClickListener(null);
    view2131297030 = null;
    view2131297025.setOnClickListener(null);
    view2131297025 = null;
    view2131297027.setOnClickListener(null);
    view2131297027 = null;
    view2131296650.setOnClickListener(null);
    view2131296650 = null;
    view2131296651.setOnClickListener(null);
    view2131296651 = null;
    view2131297034.setOnClickListener(null);
    view2131297034 = null;
    view2131297029.setOnClickListener(null);
    view2131297029 = null;

    // Marks the bindings as cleared.
    this.target = null;
  }
}
