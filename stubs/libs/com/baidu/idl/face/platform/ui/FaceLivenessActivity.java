/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: the liveness screen, which shows no camera preview and no text; it only completes when a caller hands it a result through deliverResult. */
package com.baidu.idl.face.platform.ui;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.baidu.idl.face.platform.FaceStatusNewEnum;
import com.baidu.idl.face.platform.model.ImageInfo;

import java.util.HashMap;

public class FaceLivenessActivity extends Activity {
    private static final String TAG = "FaceLivenessActivity";

    /** True once a session has finished and its result was reported. */
    protected boolean mIsCompletion;
    /** Background overlay, hidden until a subclass shows it (e.g. after a timeout). */
    protected View mViewBg;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout root = new FrameLayout(this);
        root.setBackgroundColor(Color.WHITE);

        mViewBg = new View(this);
        mViewBg.setBackgroundColor(0x99000000);
        mViewBg.setVisibility(View.GONE);
        root.addView(mViewBg, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

        setContentView(root);
    }

    /**
     * Hands in the outcome of a liveness session (what the camera pipeline would produce): marks the
     * session complete and reports it through onLivenessCompletion. Image keys are expected as
     * "<name>_<n>_<score>", e.g. "bestImage_0_0.95". Ignored once the activity is finishing.
     */
    public void deliverResult(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> images,
                              HashMap<String, ImageInfo> bestImages) {
        if (isFinishing()) {
            return;
        }
        mIsCompletion = true;
        onLivenessCompletion(status, message, images, bestImages, 0);
    }

    public void onLivenessCompletion(FaceStatusNewEnum status, String message, HashMap<String, ImageInfo> images,
                                     HashMap<String, ImageInfo> bestImages, int currentLivenessCount) {
        Log.d(TAG, "liveness completed: " + status + " " + message);
    }
}
