package com.norvevia.sellauction.widget.photo;

/**
 * ChoiceImageUtil.onActivityResult 选到图片后的回调。只有拿到图片时才回调，取消或失败不回调。
 * 子类重写 onChoiceImage，可以先调用 super。
 */
public abstract class ChoiceImageCallBack {

    /**
     * @param path      图片文件的绝对路径（已复制到应用缓存目录，可以直接读取和上传）
     * @param isCropped 是否是裁剪后的图片（ChoiceFromAlbum/ChoiceFromCamara 传 needCrop 为 true 且裁剪成功时）
     */
    public void onChoiceImage(String path, boolean isCropped) {
    }
}
