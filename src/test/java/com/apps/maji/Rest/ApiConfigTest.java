/*
 * Points Retrofit at a local MockWebServer and calls ApiConfig's methods. It checks what arrives:
 * the paths, HTTP methods, form bodies, encoding and multipart parts. One test builds every method
 * generically with dummy arguments so a bad annotation fails at once. The others pin exact
 * requests for chosen calls.
 */
package com.apps.maji.Rest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Method;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import retrofit2.Call;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

/** The requests ApiConfig builds, as a local server receives them. */
@RunWith(RobolectricTestRunner.class)
public class ApiConfigTest {

    private final MockWebServer server = new MockWebServer();
    private ApiConfig api;

    @Before
    public void start() throws Exception {
        server.start();
        // Must come before getRetrofit, which reads BASE_URL when it builds.
        AppConfig.BASE_URL = server.url("/").toString();
        api = AppConfig.getRetrofit().create(ApiConfig.class);
    }

    @After
    public void stop() throws Exception {
        server.shutdown();
    }

    /**
     * MockWebServer answers from a queue, so one reply is queued before each synchronous execute.
     * takeRequest returns what that call sent.
     */
    private RecordedRequest send(Call<?> call) throws Exception {
        server.enqueue(new MockResponse().setBody("{}"));
        call.execute();
        return server.takeRequest();
    }

    private static RequestBody text(String value) {
        return RequestBody.create(MediaType.parse("text/plain"), value);
    }

    private static MultipartBody.Part file(String part, String name) {
        return MultipartBody.Part.createFormData(part, name, RequestBody.create(MediaType.parse("image/png"), "png"));
    }

    @Test
    public void everyMethodBuildsItsRequest() throws Exception {
        // getMethods on the interface lists every declared call, so a new method is covered
        // without editing the test.
        for (Method method : ApiConfig.class.getMethods()) {
            Class<?>[] types = method.getParameterTypes();
            Object[] args = new Object[types.length];
            for (int i = 0; i < types.length; i++) {
                // Chooses an argument by parameter type. For example, (String, String) gets "v0"
                // and "v1", RequestBody gets a text body, and anything else a file part.
                args[i] = types[i] == String.class ? "v" + i
                        : types[i] == RequestBody.class ? text("v" + i) : file("f" + i, "f.png");
            }
            // request() makes Retrofit parse the method's annotations. A malformed one throws
            // here, with the method's name attached by the assertion.
            assertNotNull(method.getName(), ((Call<?>) method.invoke(api, args)).request());
        }
    }

    @Test
    public void formFieldsAndPathsFollowTheirComments() throws Exception {
        RecordedRequest login = send(api.login("ahmad", "rahasia"));
        assertEquals("/AuthLogin", login.getPath());
        // Form fields follow parameter order and arrive URL-encoded, as the Content-Type check
        // below confirms.
        assertEquals("name=ahmad&password=rahasia", login.getBody().readUtf8());
        assertTrue(login.getHeader("Content-Type").startsWith("application/x-www-form-urlencoded"));

        RecordedRequest profile = send(api.myProfile("1", "tok"));
        assertEquals("/profileUser/access_token/tok", profile.getPath());
        assertEquals("id_user=1", profile.getBody().readUtf8());

        // A GET whose values all go into the path, with no body.
        RecordedRequest top = send(api.getTopMengaji("tok", "5"));
        assertEquals("GET", top.getMethod());
        assertEquals("/ListTopUpload_Mengaji/access_token/tok/data/5", top.getPath());

        assertEquals("id_user=7", send(api.chatUnreadMsg("7")).getBody().readUtf8());
        // Two overloads share a name but send different fields: one sends id_user alone, the other
        // name_group before id_user.
        assertEquals("name_group=kelas&id_user=7", send(api.chatUnreadMsg("kelas", "7")).getBody().readUtf8());

        RecordedRequest photo = send(api.updatePhotoProfile("tok", "1", "aGFsbw=="));
        assertEquals("/updatePhotoProfile/access_token/tok", photo.getPath());
        // Form encoding turns each "=" into %3D, so an image value sent this way arrives escaped.
        assertEquals("id_user=1&image=aGFsbw%3D%3D", photo.getBody().readUtf8());
    }

    @Test
    public void mengajiSendsTextAndFilesInOneMultipartAndCheckmengajiNoFiles() throws Exception {
        // Seven text parts and two file parts go in one multipart/form-data request.
        RecordedRequest upload = send(api.mengaji("tok", text("1"), text("10"), text("5"), text("Al-Baqarah"),
                text("1-5"), text("2"), text("audio"), file("image", "a.png"), file("sound", "b.mp3")));
        assertEquals("/PesertaMengaji/access_token/tok", upload.getPath());
        assertTrue(upload.getHeader("Content-Type").startsWith("multipart/form-data"));
        String body = upload.getBody().readUtf8();
        for (String part : new String[]{"id_user", "id_tutor", "halaman", "surat", "ayat", "page", "type"}) {
            assertTrue(part, body.contains("name=\"" + part + "\""));
        }
        assertTrue(body.contains("name=\"image\"; filename=\"a.png\""));
        assertTrue(body.contains("name=\"sound\"; filename=\"b.mp3\""));

        RecordedRequest check = send(api.checkmengaji("tok", text("1"), text("10"), text("5"), text("Al-Baqarah"),
                text("1-5"), text("2"), text("audio")));
        assertEquals("/checkMengaji/access_token/tok", check.getPath());
        String checkBody = check.getBody().readUtf8();
        // Splitting on the header gives one more piece than there are parts, so 7 means exactly
        // seven parts. No filename means none of them is a file.
        assertEquals(7, checkBody.split("Content-Disposition").length - 1);
        assertFalse(checkBody.contains("filename="));
    }
}
