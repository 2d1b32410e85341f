/* Stand-in for Baidu face liveness (com.baidu.idl.face.platform), which no registry serves here and which needs a camera and a licence: the liveness actions a user can be asked to perform. */
package com.baidu.idl.face.platform;

public enum LivenessTypeEnum {
    Eye, Mouth
}
