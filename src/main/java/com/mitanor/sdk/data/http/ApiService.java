/*
 * Declares the HTTP endpoints of the SDK backend as a Retrofit interface, where each method
 * returns an RxJava Observable of the shared Response wrapper. POST methods are form-encoded and
 * send each argument as a named @Field, while GET methods send theirs as @Query parameters. Every
 * path begins with a slash, so Retrofit resolves it against the host root of the base URL rather
 * than against its path. No request is made until the returned Observable is subscribed.
 */
package com.mitanor.sdk.data.http;

import com.mitanor.sdk.data.http.response.Response;
import com.mitanor.sdk.data.model.Card;
import com.mitanor.sdk.data.model.Config;
import com.mitanor.sdk.data.model.FindPwdUser;
import com.mitanor.sdk.data.model.PayChannel;
import com.mitanor.sdk.data.model.PhoneCheck;
import com.mitanor.sdk.data.model.RePayInfo;
import com.mitanor.sdk.data.model.RebateIndex;
import com.mitanor.sdk.data.model.User;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 注释 api api 方法
 * <p/>
 */
public interface ApiService {

    //配置
    @GET("/config.api") Observable<Response<Config>> getConfig(@Query("game_id") String code);

    //激活注册
    @FormUrlEncoded @POST("/auth/reg_active.api") Observable<Response<String>> regActive(
            @Field("phone_vercode") String versionCode, @Field("phone_version") String versionName,
            @Field("phone_brand") String brand, @Field("phone_device") String model,
            @Field("game_id") String gameId, @Field("phone_os") int os,
            @Field("phone_osver") String osVersion, @Field("phone_serial") String serial,
            @Field("loc_id") String locId, @Field("loc_type") String locType
    );

    //激活更新
    @FormUrlEncoded @POST("/auth/ref_active.api") Observable<Response> refActive(
            @Field("id") String id, @Field("phone_vercode") String versionCode,
            @Field("phone_version") String versionName, @Field("phone_brand") String brand,
            @Field("phone_device") String model, @Field("game_id") String gameId,
            @Field("phone_os") int os, @Field("phone_osver") String osVersion,
            @Field("phone_serial") String serial, @Field("loc_id") String locId,
            @Field("loc_type") String locType
    );

    //帐号密码登录
    @FormUrlEncoded @POST("/auth/passwd_login.api") Observable<Response<User>> passwdLogin(
            @Field("info") String info, @Field("password") String password
    );

    //一键登录
    @FormUrlEncoded @POST("/auth/reg_guest.api") Observable<Response<User>> regGuest(
            @Field("password") String password
    );

    //短信登录 发送验证码
    @FormUrlEncoded @POST("/auth/send_code.api") Observable<Response<Void>> sendCode(
            @Field("phone") String phone
    );

    //短信登录
    @FormUrlEncoded @POST("/auth/login_phone.api") Observable<Response<User>> loginPhone(
            @Field("phone") String phone, @Field("code") String code
    );

    //Ref 登录
    @FormUrlEncoded @POST("/auth/ref_login.api") Observable<Response<User>> refLogin(
            @Field("user_id") int userId, @Field("token") String token
    );


    //获取找回密码用户资料
    @FormUrlEncoded @POST("/passwd/find.api") Observable<Response<FindPwdUser>> findPasswd(
            @Field("info") String info
    );

    //发送找回密码验证码
    @FormUrlEncoded @POST("/passwd/send_code.api") Observable<Response<Void>> sendPasswdCode(
            @Field("info") String info
    );

    //修改密码
    @FormUrlEncoded @POST("/passwd/edit.api") Observable<Response<Void>> editPasswd(
            @Field("info") String info, @Field("code") String code,
            @Field("password") String password
    );

    //修改密码
    @FormUrlEncoded @POST("/user/edit_passwd.api") Observable<Response<Void>> editUserPasswd(
            @Field("old_password") String old, @Field("new_password") String password
    );

    //发送绑定账号验证码
    @FormUrlEncoded @POST("/user/bind_send_code.api") Observable<Response<Void>> sendBindCode(
            @Field("phone") String phone
    );

    //发送解绑账号验证码
    @FormUrlEncoded @POST("/user/unbind_send_code.api") Observable<Response<Void>> sendUnbindCode(
            @Field("game_id") String gameId
    );

    //绑定手机
    @FormUrlEncoded @POST("/user/bind_phone.api") Observable<Response<PhoneCheck>> bindPhone(
            @Field("phone") String phone
    );

    //解绑手机
    @FormUrlEncoded @POST("/user/unbind_phone.api") Observable<Response<String>> unbindPhone(
            @Field("code") String code
    );

    //绑定手机检测
    @FormUrlEncoded @POST("/user/bind_phone_check.api") Observable<Response<Void>> checkBindPhone(
            @Field("unbind_token") String token, @Field("phone") String phone,
            @Field("code") String code
    );

    //上下线
    @GET("/user/online.api") Observable<Response<Void>> online();

    /**
     * Sends only the account name, and the user it is bound to is not among the form fields.
     */
    @FormUrlEncoded @POST("/user/bind_account.api") Observable<Response<Void>> bindAccount(
            @Field("account") String account
    );

    /**
     * Submits a real-name check under the form keys name and id_card. The payload type is Void, so
     * only the Response status carries the outcome.
     */
    @FormUrlEncoded @POST("/user/real_name.api") Observable<Response<Void>> submitRealName(
            @Field("name") String name, @Field("id_card") String id_card
    );

    /**
     * Takes no parameters, and the payload deserializes as a List of Card.
     */
    @GET("/card/index.api") Observable<Response<List<Card>>> getCards();

    /**
     * The three payment calls below take the same five form fields in the same order and differ
     * only in path. The amount travels as a string, so the caller decides its formatting.
     */
    @FormUrlEncoded @POST("/pay/ali_app.api") Observable<Response<RePayInfo>> payAliApp(
            @Field("target_server") String server, @Field("target_order") String order,
            @Field("money") String money, @Field("target_ext") String ext,
            @Field("remark") String remark
    );

    @FormUrlEncoded @POST("/pay/ali_qrcode.api") Observable<Response<RePayInfo>> payAliQrcode(
            @Field("target_server") String server, @Field("target_order") String order,
            @Field("money") String money, @Field("target_ext") String ext,
            @Field("remark") String remark
    );

    @FormUrlEncoded @POST("/pay/wx_h5.api") Observable<Response<RePayInfo>> payWxH5(
            @Field("target_server") String server, @Field("target_order") String order,
            @Field("money") String money, @Field("target_ext") String ext,
            @Field("remark") String remark
    );

    /**
     * The os value is an int query parameter, and SdkContext sends 1 as its phone_os code when
     * activating.
     */
    @GET("/pay/list.api") Observable<Response<PayChannel>> getPayChannels(@Query("os") int os);

    /**
     * Looks up an order by its id. With a Void payload, the result can only be read from the
     * Response wrapper itself.
     */
    @GET("/pay/order_status.api") Observable<Response<Void>> getOrderStatus(
            @Query("order") String orderId
    );

    /**
     * Uses the same RebateIndex.Link element type as getRebateFaq, so both lists deserialize into
     * one element type.
     */
    @GET("/active.api") Observable<Response<List<RebateIndex.Link>>> getActives();

    @GET("/rebate/index.api") Observable<Response<RebateIndex>> getRebateIndex();

    @GET("/rebate/faq.api") Observable<Response<List<RebateIndex.Link>>> getRebateFaq();

    /**
     * Claims a card by an integer id sent as a query parameter on a GET, and the payload comes
     * back as a string.
     */
    @GET("/card/receive.api") Observable<Response<String>> receiveCard(@Query("id") int id);

}
