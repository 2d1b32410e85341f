/*
 * Provides reusable transformers to apply with compose. One moves subscription to the io scheduler
 * and delivery to the main thread. The other turns an absent reply into a PARSE_ERROR.
 */
package com.norvevia.common.rx;

import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class RxSchedulerHelper {

    /**
     * 请求在 io 线程，结果回到主线程
     */
    public static <T> FlowableTransformer<T, T> io_main() {
        return upstream -> upstream.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 服务器的 code（0、2、3、4、5、101 …）交给调用者自己判断，这里只把没有内容的回复当作错误，
     * 其余错误（网络、解析）原样交给 AbSubscriber.OnFail。
     */
    public static FlowableTransformer<ResponseBean, ResponseBean> handleResultErr() {
        // Any non-null bean passes through unchanged, whatever its code; a null one becomes an
        // error with no cause.
        return upstream -> upstream.flatMap(bean -> bean == null
                ? Flowable.<ResponseBean>error(new ApiException(null, ApiException.PARSE_ERROR, "数据解析错误"))
                : Flowable.just(bean));
    }
}
