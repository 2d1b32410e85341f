/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: the detection settings the app configures; they tune the camera pipeline, which does not run here, so none is kept. */
package com.baidu.idl.face.platform;

import java.util.List;

public class FaceConfig {

    public void setBlurnessValue(float v) { }

    public void setBrightnessValue(float v) { }

    public void setBrightnessMaxValue(float v) { }

    public void setOcclusionLeftEyeValue(float v) { }

    public void setOcclusionRightEyeValue(float v) { }

    public void setOcclusionNoseValue(float v) { }

    public void setOcclusionMouthValue(float v) { }

    public void setOcclusionLeftContourValue(float v) { }

    public void setOcclusionRightContourValue(float v) { }

    public void setOcclusionChinValue(float v) { }

    public void setHeadPitchValue(float v) { }

    public void setHeadYawValue(float v) { }

    public void setHeadRollValue(float v) { }

    public void setEyeClosedValue(float v) { }

    public void setCacheImageNum(int v) { }

    public void setMinFaceSize(int v) { }

    public void setNotFaceValue(float v) { }

    public void setLivenessTypeList(List<LivenessTypeEnum> list) { }

    public void setLivenessRandom(boolean v) { }

    public void setSound(boolean v) { }

    public void setScale(float v) { }

    public void setCropHeight(int v) { }

    public void setCropWidth(int v) { }

    public void setEnlargeRatio(float v) { }

    public void setFaceFarRatio(float v) { }

    public void setFaceClosedRatio(float v) { }

    public void setSecType(int v) { }

    public void setTimeDetectModule(long v) { }
}
