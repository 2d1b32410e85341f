/*
 * Holds the face-capture thresholds for one quality level in a lazily created singleton.
 * readQualityFile loads the JSON text, picks the object under the key for the given level and maps
 * it with Gson into a QualityConfig. getConfig returns the result of the most recent read, so it
 * must be called after readQualityFile.
 */
package com.norvevia.sellauction.utils.face;

import android.content.Context;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.norvevia.common.uitls.GsonUtils;
import com.norvevia.sellauction.utils.SellFileUtil;
import com.norvevia.sellauction.utils.face.model.QualityConfig;

/**
 * 读取人脸采集的质量阈值。assets/quality_config.json 是一个 JSON 对象，每个质量等级一组阈值：
 * {"normal":{"blur":0.8,"minIllum":30,"maxIllum":220,"leftEyeOcclusion":0.8,...,"pitch":20,"yaw":18,"roll":20},
 * "low":{...},"high":{...}}
 * 等级：0 正常（normal），1 宽松（low），2 严格（high），3 自定义（custom）。
 */
public class QualityConfigManager {

    public static final String QUALITY_FILE = "quality_config.json";
    private static final String[] LEVEL_KEYS = {"normal", "low", "high", "custom"};

    private static QualityConfigManager instance;
    private QualityConfig mQualityConfig;

    private QualityConfigManager() {
    }

    public static synchronized QualityConfigManager getInstance() {
        if (instance == null) {
            instance = new QualityConfigManager();
        }
        return instance;
    }

    /**
     * 读出 qualityLevel 这一等级的阈值。文件不存在、解析失败或没有这个等级时，getConfig() 返回 null。
     */
    public void readQualityFile(Context context, int qualityLevel) {
        // Clearing first means that any early return or failure leaves null rather than the
        // previous level's thresholds.
        mQualityConfig = null;
        // Levels outside 0-3 are rejected before any file access; for example, level 1 reads the
        // "low" object.
        if (qualityLevel < 0 || qualityLevel >= LEVEL_KEYS.length) {
            return;
        }
        try {
            String json = SellFileUtil.getJson(context, QUALITY_FILE);
            if (json == null || json.trim().length() == 0) {
                return;
            }
            JsonElement root = JsonParser.parseString(json);
            if (!root.isJsonObject()) {
                return;
            }
            JsonObject object = root.getAsJsonObject();
            JsonElement level = object.get(LEVEL_KEYS[qualityLevel]);
            if (level != null && level.isJsonObject()) {
                // Keys absent from the level object leave their float fields at 0.
                mQualityConfig = GsonUtils.getInstance().fromJson(level, QualityConfig.class);
            }
        } catch (Exception e) {
            e.printStackTrace();
            mQualityConfig = null;
        }
    }

    public QualityConfig getConfig() {
        return mQualityConfig;
    }
}
