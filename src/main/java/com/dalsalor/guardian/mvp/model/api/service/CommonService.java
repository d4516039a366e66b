/*
 * Declares the app's HTTP endpoints as a Retrofit interface. Each method maps a relative path and
 * its arguments to one request and returns an RxJava Observable of the parsed response type.
 * Retrofit generates the implementation, so the annotations are the whole contract: @Query
 * arguments are appended to the URL, @Field arguments form a URL-encoded POST body, and the one
 * @Part sends a multipart upload. The Observables are cold, so no request goes out until a caller
 * subscribes, and each new subscription sends the request again. No state is shared between
 * methods, so callers pass ids such as cid, pid and appuserid on every call.
 */
package com.dalsalor.guardian.mvp.model.api.service;

import com.dalsalor.guardian.mvp.model.entity.AllGameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.BaseResult;
import com.dalsalor.guardian.mvp.model.entity.ChargeAccountResult;
import com.dalsalor.guardian.mvp.model.entity.DiscountResult;
import com.dalsalor.guardian.mvp.model.entity.DownloadInfoResult;
import com.dalsalor.guardian.mvp.model.entity.GameCommentResult;
import com.dalsalor.guardian.mvp.model.entity.GameDetailResult;
import com.dalsalor.guardian.mvp.model.entity.HomeDataResult;
import com.dalsalor.guardian.mvp.model.entity.HotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.LoginResult;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.model.entity.OrderHistoryResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformGameResult;
import com.dalsalor.guardian.mvp.model.entity.PlatformResult;
import com.dalsalor.guardian.mvp.model.entity.RecentPayGame;
import com.dalsalor.guardian.mvp.model.entity.ReplyCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SearchGameResult;
import com.dalsalor.guardian.mvp.model.entity.SearchHotCommentResult;
import com.dalsalor.guardian.mvp.model.entity.SubPackageResult;
import com.dalsalor.guardian.mvp.model.entity.UserServiceResult;
import com.dalsalor.guardian.mvp.model.entity.VersionResult;
import com.dalsalor.guardian.mvp.model.entity.WithdrawalsListResult;

import io.reactivex.Observable;

import okhttp3.MultipartBody;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

public interface CommonService {

    /**
     * This is a relative path, resolved against the base URL the Retrofit instance was built with;
     * a leading slash here would replace the base URL's path instead.
     */
    @GET("index/index/init")
    Observable<VersionResult> getVersionInfo(@Query("cid") String cid, @Query("os") String os, @Query("versionCode") String versionCode);

    /**
     * The path starts with a capital Index, as does getPlatform's, and it is sent exactly as
     * written, so changing its case changes the requested URL.
     */
    @GET("Index/index/gethomegame")
    Observable<HomeDataResult> getHomeData(@Query("cid") String cid, @Query("page") String page, @Query("os") String os, @Query("type") String type);

    /**
     * All twelve arguments, including the comment text in content, are URL-encoded into the query
     * string of a GET.
     */
    @GET("index/user/commentAdd")
    Observable<BaseResult> commitComment(@Query("appuserid") String appuserid, @Query("gameid") String gameid, @Query("userid") String userid, @Query("gamename") String gamename,
                                @Query("score") String score, @Query("content") String content, @Query("type") String type, @Query("parentid") String parentid ,
                                @Query("rebate") String rebate ,@Query("gameaccount") String gameaccount ,@Query("status") String status  , @Query("platformid") String platformid);

    @GET("index/recharge/dupRecharge")
    Observable<BaseResult> dupRecharge(@Query("cid") String cid, @Query("os") String os, @Query("pid") String pid, @Query("orderid") String orderid);

    @GET("index/recharge/recharge")
    Observable<BaseResult> recharge(@Query("pid") String pid, @Query("cid") String cid, @Query("os") String os, @Query("appuserid") String appuserid, @Query("amount") String amount);

    /**
     * The Java parameter account_inputaccount is sent under the key inputaccount, while account is
     * sent under account. The key comes from the annotation, so renaming Java parameters is
     * harmless, but editing an annotation string changes the request.
     */
    @GET("index/recharge/rechargeali")
    Observable<BaseResult> getZfbOrder(@Query("cid") String cid, @Query("pid") String pid, @Query("os") String os, @Query("appuserid") String appuserid,
                              @Query("account") String account, @Query("amount") String amount, @Query("pfgameid") String pfgameid, @Query("channel")
                              String channel, @Query("channelName") String channelName, @Query("pfgamename") String pfgamename, @Query("password")
                              String password, @Query("server") String server, @Query("rolename") String rolename , @Query("userremark") String userremark
                              , @Query("inputaccount") String account_inputaccount) ;

    /**
     * Takes the same arguments as getZfbOrder plus paypassword, which sits between password and
     * server, so every later argument is one place further along than in getZfbOrder.
     */
    @GET("index/recharge/rechargeshouyou")
    Observable<BaseResult> getPtbOrder(@Query("cid") String cid, @Query("pid") String pid, @Query("os") String os, @Query("appuserid") String appuserid,
                              @Query("account") String account, @Query("amount") String amount, @Query("pfgameid") String pfgameid, @Query("channel")
                              String channel, @Query("channelName") String channelName, @Query("pfgamename") String pfgamename, @Query("password")
                              String password, @Query("paypassword") String paypassword, @Query("server") String server, @Query("rolename") String rolename
                             ,@Query("userremark") String userremark , @Query("inputaccount") String account_inputaccount);

    @GET("index/user/getMessage")
    Observable<BaseResult> getVerifyCode(@Query("phone") String phone, @Query("type") String type);

    @GET("index/index/getAppInfo")
    Observable<UserServiceResult> getUserService(@Query("cid") String cid);

    @GET("index/index/getallgame")
    Observable<PlatformGameResult> getPlatformGame(@Query("pid") String pid, @Query("page") String page, @Query("cid") String cid);

    @GET("index/user/getAppBalance")
    Observable<BaseResult> getAppBalance(@Query("appuserid") String appuserid);

    /**
     * The key is playAccount in camel case, unlike the lower-case playaccount sent by getDiscount.
     */
    @GET("index/recharge/checkUser")
    Observable<ChargeAccountResult> getUserAccount(@Query("cid") String cid, @Query("os") String os, @Query("playAccount") String playAccount, @Query("pid") String pid, @Query("gameid") String gameid);

    @FormUrlEncoded
    @POST("index/user/userLogin")
    Observable<LoginResult> userLogin(@Field("account") String account, @Field("password") String password);

    @FormUrlEncoded
    @POST("index/user/appUserRegister")
    Observable<LoginResult> register(@Field("phone") String phone, @Field("cid") String cid, @Field("password") String password, @Field("code") String code);



    @FormUrlEncoded
    @POST("index/user/resetUserPassword")
    Observable<BaseResult> resetPassword(@Field("phone") String phone, @Field("password") String password, @Field("code") String code);


    @FormUrlEncoded
    @POST("index/user/userPaypwdEdit")
    Observable<BaseResult> userPaypwdEdit(@Field("appuserid") String appuserid, @Field("oldpaypwd") String oldpaypwd, @Field("newpaypwd") String newpaypwd);

    @FormUrlEncoded
    @POST("index/user/setUserPaypwd")
    Observable<BaseResult> setUserPaypwd(@Field("appuserid") String appuserid, @Field("paypwd") String paypwd);

    @GET("index/user/chargeCancel")
    Observable<BaseResult> chargeCancel(@Query("appuserid") String appuserid, @Query("oid") String oid);

    @GET("index/index/latelyPayGame")
    Observable<RecentPayGame> getRecentPayGames(@Query("appuserid") String appuserid);

    @GET("index/index/checkgamediscount")
    Observable<DiscountResult> getDiscountInfo(@Query("gameid") String gameid, @Query("pid") String pid, @Query("cid") String cid);

    @GET("index/index/getgamedownloadinfo")
    Observable<DownloadInfoResult> getDownloadInfo(@Query("cid") String cid, @Query("gameid") String gameid, @Query("platformid") String platformid);

    /**
     * The Java parameter platformid is sent under the key pid.
     */
    @GET("index/index/playAccountdiscount")
    Observable<BaseResult> getDiscount(@Query("cid") String cid, @Query("gameid") String gameid, @Query("pid") String platformid, @Query("playaccount") String playaccount, @Query("channel") String channel);

    @FormUrlEncoded
    @POST("index/user/userPasswordEdit")
    Observable<BaseResult> userPasswordEdit(@Field("appuserid") String appuserid, @Field("oldPassword") String oldPassword, @Field("newPassword") String newPassword);

    /**
     * status is an int and is sent as its decimal text, so 2 becomes status=2; page stays a
     * String, as in the other paging methods.
     */
    @GET("index/user/chargeList")
    Observable<OrderHistoryResult> getChargeList(@Query("appuserid") String appuserid, @Query("status") int status, @Query("page") String page);

    @GET("index/index/getgameinfo")
    Observable<GameDetailResult> getGameDetail(@Query("cid") String cid, @Query("gameid") String gameid, @Query("platformid") String platformid);

    @GET("index/user/getGameComment")
    Observable<GameCommentResult> getCommentInfo(@Query("gameid") String gameid, @Query("appuserid") String appuserid);

    @GET("index/user/getAllGameComment")
    Observable<AllGameCommentResult> getAllGameComment(@Query("gameid") String gameid, @Query("appuserid") String appuserid, @Query("page") String page);

    @GET("index/user/commentThumbup")
    Observable<BaseResult> setUpvote(@Query("appuserid") String appuserid, @Query("commentid") String commentid);

    @Multipart
    @POST("index/user/appUsericonEdit")
    Observable<BaseResult> appUsericonEdit(@Query("appuserid") String appuserid, @Part MultipartBody.Part multipartFile);

    @FormUrlEncoded
    @POST("index/user/appNicknameEdit")
    Observable<BaseResult> appNicknameEdit(@Field("appuserid") String appuserid, @Field("nickname") String nickname);

    @GET("index/index/checkgamename")
    Observable<SearchGameResult> getGameInfoByName(@Query("cid") String cid, @Query("gamename") String gamename);

    @GET("index/index/checkhotcomment")
    Observable<SearchHotCommentResult> searchHotComment(@Query("cid") String cid, @Query("gamename") String gamename);

    @GET("index/index/hotcomment")
    Observable<HotCommentResult> getHotComment(@Query("page") String page, @Query("cid") String cid);

    @GET("index/user/commentAuditingList")
    Observable<MessageResult> getCommentMessage(@Query("appuserid") String appuserid, @Query("userid") String userid, @Query("page") String page);

    /**
     * Takes five String arguments in this order: id, parentid, appuserid, userid, then page.
     */
    @GET("index/user/userCommentList")
    Observable<ReplyCommentResult> getReplyComment(@Query("id") String id, @Query("parentid") String parentid, @Query("appuserid") String appuserid, @Query("userid") String userid, @Query("page") String page);

    /**
     * Shares SubPackageResult and the same first four arguments, in the same order, with
     * getSubPackageUrl; this method adds gamename and calls a different path.
     */
    @GET("index/index/subpackage")
    Observable<SubPackageResult> getSubPackage(@Query("cid") String cid ,@Query("gameid") String gameid ,@Query("pid") String pid ,@Query("channel") String channel ,@Query("gamename") String gamename);

    @GET("index/index/getGameDownload")
    Observable<SubPackageResult> getSubPackageUrl(@Query("cid") String cid , @Query("gameid") String gameid , @Query("pid") String pid ,@Query("channel") String channel);

    @GET("Index/index/getplatform")
    Observable<PlatformResult> getPlatform(@Query("cid") String cid);

    @GET("index/index/appwithdrawalslist")
    Observable<WithdrawalsListResult> appwithdrawalslist(@Query("appuserid") String appuserid , @Query("page") String page);

    /**
     * money is a String, so its number formatting is left to the caller; all seven values travel
     * in the form body.
     */
    @FormUrlEncoded
    @POST("index/index/appwithdrawals")
    Observable<BaseResult> appwithdrawals(@Field("cid") String cid , @Field("phone") String phone , @Field("appuserid") String appuserid , @Field("money") String money , @Field("alipayname") String alipayname , @Field("nickname") String nickname , @Field("paypwd") String paypwd);
}
