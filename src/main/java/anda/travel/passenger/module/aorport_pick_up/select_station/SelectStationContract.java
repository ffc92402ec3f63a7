/*
 * Pairs the station list view with its presenter. The presenter holds the site type and city,
 * loads the sites for that city and pushes the list and city name back to the view; registerBus
 * and unregisterBus bracket its event subscription.
 */
package anda.travel.passenger.module.aorport_pick_up.select_station;

import anda.travel.passenger.common.i.IBasePresenter;
import anda.travel.passenger.common.i.IBaseView;
import anda.travel.passenger.data.entity.CityEntity;
import anda.travel.passenger.data.entity.SiteEntity;

import java.util.List;

public interface SelectStationContract {


  /**
   * Select Station View layer
   */
  interface View2 extends IBaseView<Presenter> {

    void showSites(List<SiteEntity> list);

    void showCityName(String cityName);

  }

  /**
   * Select Station Presenter layer
   */
  interface Presenter extends IBasePresenter {

    void loadSites();

    void setSiteType(String siteType);

    void setCity(CityEntity city);

    String getSiteType();

    CityEntity getCity();

    void registerBus();

    void unregisterBus();
  }
}
