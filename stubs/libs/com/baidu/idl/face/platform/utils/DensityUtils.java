/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: dp to pixel conversion. */
package com.baidu.idl.face.platform.utils;

import android.content.Context;

public class DensityUtils {
    public static int dip2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
