/*
 * One Robolectric test that posts the app's own image request to the local server on port 8765,
 * then checks the page it gets back and the image address the app builds from it. The handler
 * stores the body in a field, and the test polls that field while idling the main looper, then
 * parses it with Gson into Category.
 */
package com.pelvavex.photosuit.network;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import com.android.objects.Category;
import com.google.gson.Gson;
import com.loopj.android.http.AsyncHttpClient;
import com.loopj.android.http.TextHttpResponseHandler;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;

import cz.msebera.android.httpclient.Header;
import server.AppServer;

@RunWith(RobolectricTestRunner.class)
public class ApiRequestsTest {

    /**
     * Null until a callback runs; "failed" marks an error so the loop stops early, and anything
     * other than a success body breaks the parse or the assertions.
     */
    private String body;

    @Test
    public void anImagePagePastTheFirstSixHoldsTheRest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        HttpServer server = AppServer.start(8765, new File("stubs/server/data"));
        try {
            new AsyncHttpClient().post(context, ApiRequests.getStaticUrl(context), ApiRequests.getEchoParams(context, "6", "6"),
                    new TextHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, String responseString) {
                            body = responseString;
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            body = "failed";
                        }
                    });
            // Up to 400 rounds of 25 ms, about 10 seconds; idling the main looper lets the
            // handler's callback run there.
            for (int i = 0; i < 400 && body == null; i++) {
                Thread.sleep(25);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            // Stopped in finally so port 8765 is free for the next test.
            server.stop(0);
        }
        Category page = new Gson().fromJson(body, Category.class);
        assertEquals(1, page.statuscode);
        assertEquals("8", page.total_count);
        // The request asks for six from index six of a category of 8, so only 8 - 6 = 2 remain.
        assertEquals(2, page.imageData.size());
        assertEquals("ideas-teal", page.imageData.get(0).id);
        // The address joins the server base, image/ and the item's id.
        assertEquals("http://127.0.0.1:8765/image/ideas-teal", ApiRequests.getImageUrl(context, page.imageData.get(0), 0, false));
    }
}
