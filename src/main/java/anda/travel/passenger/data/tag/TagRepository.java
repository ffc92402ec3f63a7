package anda.travel.passenger.data.tag;

import anda.travel.network.RetrofitUtil;
import anda.travel.passenger.api.PassengerApi;
import anda.travel.passenger.data.entity.CustomEntity;
import anda.travel.passenger.data.entity.FeedbackEntity;
import anda.travel.passenger.data.entity.TagEntity;
import anda.travel.passenger.module.vo.FeedbackImgVo;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.inject.Inject;
import javax.inject.Singleton;

import okhttp3.MultipartBody;
import rx.Observable;

/**
 * 标签、备注与意见反馈
 */
@Singleton
public class TagRepository {

    private final PassengerApi api;
    /**
     * The phrases stay for the life of this singleton and are never cleared or reloaded.
     */
    private ArrayList<TagEntity> tags;
    /**
     * Null until a remark or word is set. getRemark reports null as "".
     */
    private String remark;

    @Inject
    public TagRepository(PassengerApi api) {
        this.api = api;
    }

    /**
     * Common phrases, fetched once and kept in memory.
     */
    public Observable<ArrayList<TagEntity>> getTags() {
        // The cached list itself is returned, so a caller that edits it edits what later callers
        // get.
        if (tags != null) return Observable.just(tags);
        // The cache is filled only when a list arrives. After an error it stays null and the next
        // call asks again. Two calls before the first reply both go to the server.
        return api.getTalkTags().doOnNext(list -> tags = list);
    }

    /**
     * The reasons a passenger can give for cancelling an order.
     */
    public Observable<List<TagEntity>> getCancelTags() {
        return api.getCancelTags();
    }

    /**
     * The tags a passenger can give the driver when rating a trip.
     */
    public Observable<List<TagEntity>> getRateTags() {
        return api.getRateTags();
    }

    /**
     * The help centre's common problems, each with the link of its page.
     */
    public Observable<List<CustomEntity>> getProblemTags() {
        // The problem list is requested with an empty form.
        return api.getProblemTags(new HashMap<>());
    }

    public Observable<List<TagEntity>> getTagList() {
        return api.getComplainTags();
    }

    public Observable<String> getRemark() {
        return Observable.just(remark == null ? "" : remark);
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    /**
     * The word for the driver is kept as the order remark.
     */
    public void sendWord(String word) {
        this.remark = word;
    }

    public Observable<List<FeedbackEntity>> getFeedbackPage(int page) {
        // The server reads the page number under the key "nowPage".
        HashMap<String, Integer> map = new HashMap<>();
        map.put("nowPage", page);
        return api.getFeedbacks(map);
    }

    public Observable<String> submitFeedback(String content, ArrayList<FeedbackImgVo> images) {
        HashMap<String, String> map = new HashMap<>();
        map.put("content", content);
        List<File> files = new ArrayList<>();
        // A null image list is treated like an empty one.
        if (images != null) {
            for (FeedbackImgVo image : images) {
                // Skips the add-image placeholder tile and any entry without a path, so only real
                // files are uploaded.
                if (!image.isShowAddImg() && image.getPath() != null) files.add(new File(image.getPath()));
            }
        }
        // Without images the plain form is posted. With images, each file becomes a multipart part
        // named "imgs".
        if (files.isEmpty()) return api.addFeedback(map);
        MultipartBody.Part[] parts = RetrofitUtil.getRequestParts("imgs", files.toArray(new File[0]));
        return api.uploadFeedbackImages(map, parts);
    }
}
