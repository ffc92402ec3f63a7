/*
 * Fills a driver card, whose views ButterKnife binds under the root view, with a DriverVO's name,
 * car brand and colour, plate number, score and photo.
 */
package anda.travel.passenger.module.detail;

import anda.travel.passenger.R;
import anda.travel.passenger.module.vo.DriverVO;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;

/**
 * Driver card of the order detail: photo, name, car and plate, score.
 */
public class DriverInfoHolder {

    private final View rootView;
    @BindView(R.id.iv_driver_pic)
    ImageView mIvDriverPic;
    @BindView(R.id.tv_driver_name)
    TextView mTvDriverName;
    @BindView(R.id.tv_vehicle_info)
    TextView mTvVehicleInfo;
    @BindView(R.id.tv_car_no)
    TextView mTvCarNo;
    @BindView(R.id.tv_driver_score)
    TextView mTvDriverScore;

    public DriverInfoHolder(View rootView) {
        this.rootView = rootView;
        // bind looks the @BindView ids up under rootView, so the passed view must contain them;
        // rootView also supplies the context for Glide.
        ButterKnife.bind(this, rootView);
    }

    public void setDriverInfo(DriverVO driver) {
        // A null driver returns early and leaves whatever the views showed before.
        if (driver == null) return;
        mTvDriverName.setText(driver.getName());
        mTvVehicleInfo.setText(driver.getCarBrandColor());
        mTvCarNo.setText(driver.getPlateNumber());
        mTvDriverScore.setText(String.valueOf(driver.getScore()));
        // The same default avatar shows while loading and on failure, and dontAnimate makes Glide
        // swap straight to the photo without a fade.
        Glide.with(rootView.getContext()).load(driver.getFace())
                .placeholder(R.drawable.im_morentouxiang)
                .error(R.drawable.im_morentouxiang)
                .dontAnimate()
                .into(mIvDriverPic);
    }
}
