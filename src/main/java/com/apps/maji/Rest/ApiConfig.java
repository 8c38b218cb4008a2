/*
 * Declares the Retrofit HTTP endpoints the app calls, with paths taken relative to the base URL of
 * whatever Retrofit instance builds this interface. Each method returns a Call that does nothing
 * until it is executed or enqueued, and its JSON reply is converted into the response model named
 * in the Call type. Most account and study endpoints take an access token as a URL path segment.
 * The login, registration, password-recovery, school-lookup, class and chat endpoints send only
 * form fields.
 */
package com.apps.maji.Rest;

import com.apps.maji.Model.ChatAddUserResponse;
import com.apps.maji.Model.ChatGroupCreateResponse;
import com.apps.maji.Model.ChatLoginResponse;
import com.apps.maji.Model.ChatReceiveMsg;
import com.apps.maji.Model.ChatSendMsgResp;
import com.apps.maji.Model.ChatUnReadResponse;
import com.apps.maji.Model.ChatUnreadMsg;
import com.apps.maji.Model.CheckTutorResponse;
import com.apps.maji.Model.CheckVersionResponse;
import com.apps.maji.Model.GetKecamatanResponse;
import com.apps.maji.Model.GetKotaResponse;
import com.apps.maji.Model.GetProvinsiResponse;
import com.apps.maji.Model.GetSekolahResponse;
import com.apps.maji.Model.ListClassResponse;
import com.apps.maji.Model.ListGuruResponse;
import com.apps.maji.Model.ListMengajiResponse;
import com.apps.maji.Model.ListPesertaResponse;
import com.apps.maji.Model.ListRaportResponse;
import com.apps.maji.Model.ListTopMengaji;
import com.apps.maji.Model.LoginResponse;
import com.apps.maji.Model.ProfileResponse;
import com.apps.maji.Model.ServerResponse;
import com.apps.maji.Model.UserCreateResponse;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;

public interface ApiConfig {


    @FormUrlEncoded
    @POST("CheckForgotPassword")
    Call<ServerResponse> forgotPassword(
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("resendEmailActivation")
    Call<ServerResponse> resendActivation(
            @Field("email") String email
    );

    /**
     * Credentials go as the form fields name and password, and this call takes no access token.
     */
    @FormUrlEncoded
    @POST("AuthLogin")
    Call<LoginResponse> login(
            @Field("name") String name,
            @Field("password") String pass
    );

    /**
     * All eight values are sent as separate form fields under the snake_case names given here, in
     * whatever order the server reads them.
     */
    @FormUrlEncoded
    @POST("RegisterAccount")
    Call<ServerResponse> register(
            @Field("email") String email,
            @Field("password") String password,
            @Field("name") String name,
            @Field("jenis_kelamin") String gender,
            @Field("no_hp") String no_hp,
            @Field("usertype") String type,
            @Field("school_id") String school_id,
            @Field("qrcode") String qrcode
    );

    /**
     * Multipart upload: the seven named parts are plain RequestBody values, and the two unnamed
     * MultipartBody.Part arguments carry their own part name and file name, which is why Retrofit
     * requires them to have no name in the annotation.
     */
    @Multipart
    @POST("PesertaMengaji/access_token/{access_token}")
    Call<ServerResponse> mengaji(
            @Path("access_token") String token,
            @Part("id_user") RequestBody id_user,
            @Part("id_tutor") RequestBody id_tutor,
            @Part("halaman") RequestBody halaman,
            @Part("surat") RequestBody surat,
            @Part("ayat") RequestBody ayat,
            @Part("page") RequestBody page,
            @Part("type") RequestBody type,
            @Part MultipartBody.Part body,
            @Part MultipartBody.Part bodyTwo
    );


    /**
     * Sends the same seven text parts as mengaji, under the same names, but with no file parts.
     */
    @Multipart
    @POST("checkMengaji/access_token/{access_token}")
    Call<ServerResponse> checkmengaji(
            @Path("access_token") String token,
            @Part("id_user") RequestBody id_user,
            @Part("id_tutor") RequestBody id_tutor,
            @Part("halaman") RequestBody halaman,
            @Part("surat") RequestBody surat,
            @Part("ayat") RequestBody ayat,
            @Part("page") RequestBody page,
            @Part("type") RequestBody type
    );

    /**
     * Retrofit matches arguments by annotation, not position, so putting the token after the field
     * still fills the path; a null path value throws when the request is built.
     */
    @FormUrlEncoded
    @POST("profileUser/access_token/{access_token}")
    Call<ProfileResponse> myProfile(
            @Field("id_user") String id_user,
            @Path("access_token") String token
    );

    @FormUrlEncoded
    @POST("checkChooseTeacher/access_token/{access_token}")
    Call<CheckTutorResponse> checkMyTutor(
            @Field("id_user") String id_user,
            @Path("access_token") String token
    );

    /**
     * Takes two different tokens: the FCM token goes in the form body and the access token in the
     * URL path, so swapping the arguments sends each to the wrong place.
     */
    @FormUrlEncoded
    @POST("update_fcm/access_token/{access_token}")
    Call<ServerResponse> sendFCM(
            @Field("id_user") String id,
            @Field("fcm_token") String token,
            @Path("access_token") String access_token
    );

    /**
     * Here the path token comes first, unlike myProfile, so callers must follow each method's own
     * argument order.
     */
    @FormUrlEncoded
    @POST("Profile_ChangeData/access_token/{access_token}")
    Call<ServerResponse> setProfile(
            @Path("access_token") String access_token,
            @Field("id") String id,
            @Field("name") String name,
            @Field("email") String email,
            @Field("no_hp") String phone
    );

    @FormUrlEncoded
    @POST("Profile_ChangePassword/access_token/{access_token}")
    Call<ServerResponse> setPassword(
            @Path("access_token") String access_token,
            @Field("id") String id,
            @Field("old_pass") String old_pass,
            @Field("new_pass") String new_pass
    );

    @FormUrlEncoded
    @POST("setEmail/access_token/{access_token}")
    Call<ServerResponse> setEmail(
            @Path("access_token") String access_token,
            @Field("id") String id,
            @Field("email") String email
    );

    @FormUrlEncoded
    @POST("List_RaportUserByPeserta/access_token/{access_token}")
    Call<ListRaportResponse> homeraport(
            @Path("access_token") String access_token,
            @Field("id_user") String user_id
    );

    @FormUrlEncoded
    @POST("List_MengajiUserByPeserta/access_token/{access_token}")
    Call<ListMengajiResponse> riwayatMengaji(
            @Path("access_token") String access_token,
            @Field("id_user") String user_id
    );

    /**
     * A GET with no body: the access token in the path is its only input.
     */
    @GET("List_Guru/access_token/{access_token}")
    Call<ListGuruResponse> getGuru(
            @Path("access_token") String access_token
    );

    @FormUrlEncoded
    @POST("FollowTeacher/access_token/{access_token}")
    Call<ServerResponse> followTutor(
            @Path("access_token") String access_token,
            @Field("id_user") String id_user,
            @Field("id_teacher") String id_teacher
    );

    @FormUrlEncoded
    @POST("List_Peserta_byFollowGuru/access_token/{access_token}")
    Call<ListPesertaResponse> getTotalStudent(
            @Path("access_token") String access_token,
            @Field("id_teacher") String id_teacher
    );

    @FormUrlEncoded
    @POST("checkVersion/access_token/{access_token}")
    Call<CheckVersionResponse> checkVersion(
            @Path("access_token") String access_token,
            @Field("app") String app
    );

    /**
     * Both values fill path segments, so passing "10" as jum gives a URL ending in /data/10;
     * Retrofit URL-encodes path values by default.
     */
    @GET("ListTopUpload_Mengaji/access_token/{access_token}/data/{jum}")
    Call<ListTopMengaji> getTopMengaji(
            @Path("access_token") String access_token,
            @Path("jum") String jum
    );

    /**
     * getProvinsi, getKota, getKec and getSekolah all post to getSchoolDLL and differ only in the
     * type field and in how many parent ids they send. Each level adds the id of the one above it,
     * so listing schools needs the province, regency and district ids together.
     */
    @FormUrlEncoded
    @POST("getSchoolDLL")
    Call<GetProvinsiResponse> getProvinsi(
            @Field("type") String type
    );

    @FormUrlEncoded
    @POST("getSchoolDLL")
    Call<GetKotaResponse> getKota(
            @Field("type") String type,
            @Field("provinsi_id") String provinsi_id
    );

    /**
     * Same endpoint as getKota, plus kabupaten_id to narrow the result to one regency.
     */
    @FormUrlEncoded
    @POST("getSchoolDLL")
    Call<GetKecamatanResponse> getKec(
            @Field("type") String type,
            @Field("provinsi_id") String provinsi_id,
            @Field("kabupaten_id") String kabupaten_id
    );

    @FormUrlEncoded
    @POST("getSchoolDLL")
    Call<GetSekolahResponse> getSekolah(
            @Field("type") String type,
            @Field("provinsi_id") String provinsi_id,
            @Field("kabupaten_id") String kabupaten_id,
            @Field("kecamatan_id") String kecamatan_id
    );

    @FormUrlEncoded
    @POST("user/login")
    Call<ChatLoginResponse> chatLogin(
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("user/create")
    Call<UserCreateResponse> chatCreate(
            @Field("id") String id,
            @Field("first_name") String name,
            @Field("last_name") String last_name
    );

    /**
     * This overload and the next share the group/unread endpoint; Java chooses between them by
     * argument count, and each maps the reply to a different model.
     */
    @FormUrlEncoded
    @POST("group/unread")
    Call<ChatUnReadResponse> chatUnreadMsg(
            @Field("id_user") String id_user
    );

    /**
     * Adding name_group narrows the query, and the reply is read as ChatUnreadMsg instead of
     * ChatUnReadResponse.
     */
    @FormUrlEncoded
    @POST("group/unread")
    Call<ChatUnreadMsg> chatUnreadMsg(
            @Field("name_group") String name_group,
            @Field("id_user") String id_user
    );

    /**
     * Marks a group's messages as read for one user; its reply uses the same model as chatSendMsg.
     */
    @FormUrlEncoded
    @POST("group/read")
    Call<ChatSendMsgResp> chatReadMsg(
            @Field("id_user") String id_user,
            @Field("id_group") String id_group
    );

    @FormUrlEncoded
    @POST("group/receive")
    Call<ChatReceiveMsg> chatReceiveMsg(
            @Field("id_group") String id_group
    );

    /**
     * The message text is sent as a single form field, so Retrofit URL-encodes it in the body.
     */
    @FormUrlEncoded
    @POST("group/send")
    Call<ChatSendMsgResp> chatSendMsg(
            @Field("id_group") String id_group,
            @Field("id_user") String id_user,
            @Field("message") String message
    );

    /**
     * The group name and the id are both sent as form fields, and the reply is read as
     * ChatGroupCreateResponse.
     */
    @FormUrlEncoded
    @POST("group/create")
    Call<ChatGroupCreateResponse> chatCreateGroup(
            @Field("name") String name,
            @Field("id") String id
    );

    @FormUrlEncoded
    @POST("group/add_user")
    Call<ChatAddUserResponse> chatAddtoGroup(
            @Field("id_group") String id_group,
            @Field("id_user") String id_user
    );

    /**
     * Joining a class sends the user's name, email and type along with the two ids, and there is
     * no access token in the path.
     */
    @FormUrlEncoded
    @POST("Join_Class")
    Call<ServerResponse> joinClass(
            @Field("class_id") String class_id,
            @Field("id_user") String id_user,
            @Field("name") String name,
            @Field("email") String email,
            @Field("usertype") String usertype
    );

    @FormUrlEncoded
    @POST("List_Class")
    Call<ListClassResponse> myClass(
            @Field("id_user") String id_user
    );


    /**
     * The image is sent as a String form field rather than a multipart part, so the caller must
     * turn the picture into text before calling.
     */
    @FormUrlEncoded
    @POST("updatePhotoProfile/access_token/{access_token}")
    Call<ServerResponse> updatePhotoProfile(
            @Path("access_token") String access_token,
            @Field("id_user") String id_user,
            @Field("image") String image
    );

}
