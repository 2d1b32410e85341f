package com.norvevia.sellauction.ui;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.Intent;

import com.baidu.idl.face.platform.FaceConfig;
import com.baidu.idl.face.platform.FaceSDKManager;
import com.baidu.idl.face.platform.LivenessTypeEnum;
import com.norvevia.sellauction.AppTest;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.util.Arrays;

public class MainActivityFaceSetUpTest extends AppTest {

    private static Object setting(String name) throws Exception {
        Field f = FaceConfig.class.getDeclaredField(name);
        f.setAccessible(true);
        return f.get(FaceSDKManager.getInstance().getFaceConfig());
    }

    /** The face check takes the thresholds of the saved quality level (1 = 宽松, "low") and blink + mouth. */
    @Test
    public void faceCheckTakesTheSavedQualityLevel() throws Exception {
        RuntimeEnvironment.getApplication().getSharedPreferences("face_setting", Context.MODE_PRIVATE)
                .edit().putInt("quality_save", 1).commit();
        start(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        assertEquals(0.8f, (float) setting("blurnessValue"), 0.001f);
        assertEquals(30f, (float) setting("brightnessValue"), 0.001f);
        assertEquals(Arrays.asList(LivenessTypeEnum.Eye, LivenessTypeEnum.Mouth), setting("livenessTypeList"));
        assertEquals(15000L, setting("timeDetectModule"));
    }
}
