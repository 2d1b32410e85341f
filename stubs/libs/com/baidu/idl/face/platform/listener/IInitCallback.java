/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: the result of FaceSDKManager.initialize. */
package com.baidu.idl.face.platform.listener;

public interface IInitCallback {
    void initSuccess();

    void initFailure(int errCode, String errMsg);
}
