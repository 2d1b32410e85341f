/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: holds the detection settings the app configures (package-visible fields). */
package com.baidu.idl.face.platform;

import java.util.ArrayList;
import java.util.List;

public class FaceConfig {
    float blurnessValue;
    float brightnessValue;
    float brightnessMaxValue;
    float occlusionLeftEyeValue;
    float occlusionRightEyeValue;
    float occlusionNoseValue;
    float occlusionMouthValue;
    float occlusionLeftContourValue;
    float occlusionRightContourValue;
    float occlusionChinValue;
    float headPitchValue;
    float headYawValue;
    float headRollValue;
    float eyeClosedValue;
    int cacheImageNum;
    int minFaceSize;
    float notFaceValue;
    List<LivenessTypeEnum> livenessTypeList = new ArrayList<>();
    boolean livenessRandom;
    boolean sound;
    float scale;
    int cropHeight;
    int cropWidth;
    float enlargeRatio;
    float faceFarRatio;
    float faceClosedRatio;
    int secType;
    long timeDetectModule;

    public void setBlurnessValue(float v) { blurnessValue = v; }

    public void setBrightnessValue(float v) { brightnessValue = v; }

    public void setBrightnessMaxValue(float v) { brightnessMaxValue = v; }

    public void setOcclusionLeftEyeValue(float v) { occlusionLeftEyeValue = v; }

    public void setOcclusionRightEyeValue(float v) { occlusionRightEyeValue = v; }

    public void setOcclusionNoseValue(float v) { occlusionNoseValue = v; }

    public void setOcclusionMouthValue(float v) { occlusionMouthValue = v; }

    public void setOcclusionLeftContourValue(float v) { occlusionLeftContourValue = v; }

    public void setOcclusionRightContourValue(float v) { occlusionRightContourValue = v; }

    public void setOcclusionChinValue(float v) { occlusionChinValue = v; }

    public void setHeadPitchValue(float v) { headPitchValue = v; }

    public void setHeadYawValue(float v) { headYawValue = v; }

    public void setHeadRollValue(float v) { headRollValue = v; }

    public void setEyeClosedValue(float v) { eyeClosedValue = v; }

    public void setCacheImageNum(int v) { cacheImageNum = v; }

    public void setMinFaceSize(int v) { minFaceSize = v; }

    public void setNotFaceValue(float v) { notFaceValue = v; }

    /** Keeps a copy, so later edits of the caller's list do not change the config. */
    public void setLivenessTypeList(List<LivenessTypeEnum> list) {
        livenessTypeList = list == null ? new ArrayList<LivenessTypeEnum>() : new ArrayList<>(list);
    }

    public void setLivenessRandom(boolean v) { livenessRandom = v; }

    public void setSound(boolean v) { sound = v; }

    public void setScale(float v) { scale = v; }

    public void setCropHeight(int v) { cropHeight = v; }

    public void setCropWidth(int v) { cropWidth = v; }

    public void setEnlargeRatio(float v) { enlargeRatio = v; }

    public void setFaceFarRatio(float v) { faceFarRatio = v; }

    public void setFaceClosedRatio(float v) { faceClosedRatio = v; }

    public void setSecType(int v) { secType = v; }

    public void setTimeDetectModule(long v) { timeDetectModule = v; }
}
