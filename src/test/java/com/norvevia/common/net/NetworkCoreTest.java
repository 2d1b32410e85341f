/*
 * Starts an HTTP server on a free local port before each test and points NetUtils.SERVER_SETTING
 * at it, so SellModel's requests reach it. The server sends the current reply body, or drops the
 * connection when reply is null. run subscribes an AbSubscriber that records success, failure and
 * completion, then waits until the stream completes or fails. The tests check that a business
 * error code still arrives through OnSuccess, and that a dropped connection and a non-JSON body
 * arrive through OnFail with distinct codes.
 */
package com.norvevia.common.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import com.norvevia.common.bean.ResponseBean;
import com.norvevia.common.exception.ApiException;
import com.norvevia.common.rx.AbSubscriber;
import com.norvevia.sellauction.Waits;
import com.norvevia.sellauction.model.SellModel;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

import io.reactivex.Flowable;

/** SellModel → RetrofitManager → RxSchedulerHelper → AbSubscriber against a server on 127.0.0.1. */
@RunWith(RobolectricTestRunner.class)
public class NetworkCoreTest {

    private HttpServer server;
    private String reply;

    private ResponseBean success;
    private ApiException failure;
    private boolean completed;

    @Before
    public void start() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the server URL is
        // built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            if (reply == null) {
                // Closing without sending headers makes the client see a broken connection instead
                // of an HTTP error.
                exchange.close(); // dropped connection
                return;
            }
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The exact byte length is sent so the client reads the whole body and then stops.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        // Set after start because the port is known only once the server is bound.
        System.setProperty(NetUtils.SERVER_SETTING, "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    @After
    public void stop() {
        server.stop(0);
        // Cleared so that later tests do not reach a stopped server.
        System.clearProperty(NetUtils.SERVER_SETTING);
    }

    private void run(Flowable<ResponseBean> flowable) {
        flowable.subscribe(new AbSubscriber<ResponseBean>() {
            @Override
            public void OnSuccess(ResponseBean bean) {
                success = bean;
            }

            @Override
            public void OnFail(ApiException e) {
                failure = e;
            }

            @Override
            public void OnCompleted() {
                completed = true;
            }
        });
        // Waiting on completion instead of success means the fields are read only after the stream
        // has finished.
        Waits.until(() -> completed || failure != null);
    }

    @Test
    public void errorCodeIsPassedOnForThePresenterToRead() {
        reply = "{\"code\":101,\"msg\":\"请先登录\",\"data\":null}";
        run(new SellModel().sharelist());
        // Code 101 is delivered as data in the success bean, not turned into a failure.
        assertEquals(101, success.code);
        assertEquals("请先登录", success.msg);
        assertNull(failure);
    }

    @Test
    public void droppedConnectionAndBadBodyReachOnFail() {
        reply = null;
        run(new SellModel().getNewBanner());
        assertNull(success);
        assertEquals(ApiException.NETWORK_ERROR, failure.getCode());
        assertNotNull(failure.getMsg());

        // Must be reset, because run stops waiting as soon as failure is non-null and would
        // otherwise return at once with the previous result.
        failure = null;
        reply = "not json";
        run(new SellModel().getNewBanner());
        assertEquals(ApiException.PARSE_ERROR, failure.getCode());
    }
}
