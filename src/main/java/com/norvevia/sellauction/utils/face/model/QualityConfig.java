/*
 * Plain holder for one quality level's thresholds, filled by Gson from a JSON object whose keys
 * match the field names exactly. It has no setters and no constructor logic. Every field is a
 * float, and any key missing from the JSON leaves its field at 0.0.
 */
package com.norvevia.sellauction.utils.face.model;

/**
 * 人脸采集质量阈值（一个质量等级的一组值），由 QualityConfigManager 从 quality_config.json 读出，
 * 用来设置百度人脸 SDK 的 FaceConfig。字段名即 JSON 键。
 */
public class QualityConfig {
    /**
     * 模糊度阈值
     */
    private float blur;
    /**
     * 最小 / 最大光照阈值
     */
    private float minIllum;
    private float maxIllum;
    /**
     * 各部位遮挡阈值
     */
    private float leftEyeOcclusion;
    private float rightEyeOcclusion;
    private float noseOcclusion;
    /**
     * The JSON key must also be spelled mouseOcclusion, or this threshold stays 0.
     */
    private float mouseOcclusion;
    private float leftContourOcclusion;
    private float rightContourOcclusion;
    private float chinOcclusion;
    /**
     * 姿态角阈值（度）
     */
    private float pitch;
    private float yaw;
    private float roll;

    /**
     * Getters return the parsed values unchanged; nothing here checks ranges, such as minIllum
     * being below maxIllum.
     */
    public float getBlur() {
        return blur;
    }

    public float getMinIllum() {
        return minIllum;
    }

    public float getMaxIllum() {
        return maxIllum;
    }

    public float getLeftEyeOcclusion() {
        return leftEyeOcclusion;
    }

    public float getRightEyeOcclusion() {
        return rightEyeOcclusion;
    }

    public float getNoseOcclusion() {
        return noseOcclusion;
    }

    public float getMouseOcclusion() {
        return mouseOcclusion;
    }

    public float getLeftContourOcclusion() {
        return leftContourOcclusion;
    }

    public float getRightContourOcclusion() {
        return rightContourOcclusion;
    }

    public float getChinOcclusion() {
        return chinOcclusion;
    }

    public float getPitch() {
        return pitch;
    }

    public float getYaw() {
        return yaw;
    }

    public float getRoll() {
        return roll;
    }
}
