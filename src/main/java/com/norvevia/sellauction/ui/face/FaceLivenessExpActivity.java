/*
 * Runs a face liveness check on top of the library's FaceLivenessActivity and returns the result
 * over EventBus. onCreate registers the activity with MApplication under a fixed name and injects
 * the routed id. When the check completes successfully, getBestImage sorts the captured image maps
 * by a score parsed from each key, posts a FaceEvent with the top best image's Base64 and the id,
 * then finishes. A timeout shows the background view instead, and onDestroy calls
 * MApplication.destroyActivity with the same name.
 */
package com.norvevia.sellauction.ui.face;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Autowired;
import com.alibaba.android.arouter.launcher.ARouter;
import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;
import com.baidu.idl.face.platform.ui.FaceLivenessActivity;
import com.norvevia.common.widget.bar.QMUIStatusBarHelper;
import com.norvevia.sellauction.MApplication;
import com.norvevia.sellauction.model.SellEvent;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

@Route(path = "/face/FaceLivenessExpActivity")
public class FaceLivenessExpActivity extends FaceLivenessActivity {
    /**
     * Set from the "id" intent extra by ARouter injection in onCreate; it stays 0 when the extra
     * is missing or injection fails, and it is sent back unchanged inside the FaceEvent.
     */
    @Autowired
    int id;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        MApplication.addDestroyActivity(this, "FaceLivenessExpActivity");
        try {
            // Injection runs after super.onCreate, so id still holds its default during the
            // superclass's onCreate; an exception here or in the status bar call is only printed,
            // and the activity carries on.
            ARouter.getInstance().inject(this);
            QMUIStatusBarHelper.setStatusBarLightMode(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 活体检测结束回调：成功时取评分最高的人脸图片并发送，超时时显示背景
     */
    @Override
    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> images,
                                     HashMap<String, ImageInfo> bestImages, int delta) {
        super.onLivenessCompletion(status, message, images, bestImages, delta);
        // An OK status alone is not enough: the superclass flag mIsCompletion must also be set
        // before the image is picked and the event posted.
        if (status == FaceStatusNewEnum.OK && mIsCompletion) {
            //成功
            getBestImage(images, bestImages);
        } else if (status == FaceStatusNewEnum.DetectRemindCodeTimeout) {
            //超时
            if (mViewBg != null) {
                // On timeout nothing is posted and the activity stays open with its background
                // shown.
                mViewBg.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Keys are read as underscore-separated parts with the score third, e.g. "a_b_0.92" splits
     * into [a, b, 0.92] and scores 0.92. A key with fewer than three parts throws
     * ArrayIndexOutOfBoundsException, and a non-numeric third part throws NumberFormatException.
     */
    private void getBestImage(HashMap<String, ImageInfo> images, HashMap<String, ImageInfo> bestImages) {
        String imageBase64 = null;
        if (images != null && images.size() > 0) {
            List<HashMap.Entry<String, ImageInfo>> list = new ArrayList<>(images.entrySet());
            Collections.sort(list, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> e1, Map.Entry<String, ImageInfo> e2) {
                    // Comparing o2 to o1 gives descending order, e.g. keys ending "_0.92" and
                    // "_0.85" sort with 0.92 first.
                    String[] o1AryPrefix = e1.getKey().split("_");
                    String o1KeyScore = o1AryPrefix[2];
                    float o1Score = Float.valueOf(o1KeyScore);

                    String[] o2AryPrefix = e2.getKey().split("_");
                    String o2Keyo = o2AryPrefix[2];
                    float o2Score = Float.valueOf(o2Keyo);
                    // 按分数从高到低排序
                    return ((Float) o2Score).compareTo((Float) o1Score);
                }
            });
        }
        // Only bestImages decides the result: when it is null or empty, imageBase64 stays null and
        // the event still goes out with a null image and the id.
        if (bestImages != null && bestImages.size() > 0) {
            List<HashMap.Entry<String, ImageInfo>> avatarList = new ArrayList<>(bestImages.entrySet());
            Collections.sort(avatarList, new Comparator<Map.Entry<String, ImageInfo>>() {
                @Override
                public int compare(Map.Entry<String, ImageInfo> e1, Map.Entry<String, ImageInfo> e2) {
                    String[] o1AryPrefix = e1.getKey().split("_");
                    String o1KeyScore = o1AryPrefix[2];
                    float o1Score = Float.valueOf(o1KeyScore);

                    String[] o2AryPrefix = e2.getKey().split("_");
                    String o2Keyo = o2AryPrefix[2];
                    float o2Score = Float.valueOf(o2Keyo);
                    // 按分数从高到低排序
                    return ((Float) o2Score).compareTo((Float) o1Score);
                }
            });
            // After the descending sort, index 0 is the entry with the highest score.
            Map.Entry<String, ImageInfo> entry = avatarList.get(0);
            imageBase64 = entry.getValue().getBase64();
        }
        // Posted on every path through this method, including when no image was found, and always
        // before the activity finishes.
        EventBus.getDefault().post(new SellEvent.FaceEvent(imageBase64, id));
        finish();
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Uses the same name string that onCreate registered, so the two calls pair up.
        MApplication.destroyActivity("FaceLivenessExpActivity");
    }

}
