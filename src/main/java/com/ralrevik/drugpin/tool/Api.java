package com.ralrevik.drugpin.tool;

import com.ralrevik.drugpin.bean.AdBeam;
import com.ralrevik.drugpin.bean.AppBean;
import com.ralrevik.drugpin.bean.AppListBean;
import com.ralrevik.drugpin.bean.HomeButtonBean;
import com.ralrevik.drugpin.bean.ListBean;
import com.ralrevik.drugpin.bean.MainBean;
import com.ralrevik.drugpin.bean.NewsBean;
import com.ralrevik.drugpin.bean.RedpacketBean;
import com.ralrevik.drugpin.bean.RemindBean;
import com.ralrevik.drugpin.bean.Url2Bean;
import com.ralrevik.drugpin.bean.UserBean;
import com.ralrevik.drugpin.bean.VersionBean;

import java.util.ArrayList;
import java.util.List;

import okhttp3.RequestBody;
import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * The backend's calls. token is the stored TOKEN; a body is the JSON that NetUtil.toRequestBody
 * wraps.
 */
public interface Api {

    /** body: UserName, Password */
    @POST("api/User/Login")
    Call<AppBean<UserBean>> userLogin(@Body RequestBody body);

    @GET("api/User/GetUserInfo")
    Call<AppBean<UserBean>> getUserInfo(@Header("Token") String token);

    /** The user's unread message count. */
    @GET("api/User/GetMsgCount")
    Call<AppBean<Integer>> getMsg(@Header("Token") String token);

    /** 1 shows the red-rain block, any other value hides it. */
    @GET("api/Home/IsShow")
    Call<AppBean<Integer>> getShow(@Header("Token") String token);

    @GET("api/Home/GetAd")
    Call<AppBean<AppBean<List<AdBeam>>>> getAd(@Header("Token") String token);

    /** body: AppId */
    @POST("api/App/GetVersion")
    Call<AppBean<VersionBean>> getVersion(@Header("Token") String token, @Body RequestBody body);

    /** body: Id */
    @POST("api/User/GetRemindInfo")
    Call<AppBean<RemindBean>> getRemindInfo(@Header("Token") String token, @Body RequestBody body);

    /** body: PageIndex, PageSize, Keyword, sType */
    @POST("api/News/GetList")
    Call<AppBean<ListBean<NewsBean>>> getNewList(@Header("Token") String token, @Body RequestBody body);

    /** body: str, the scanned text */
    @POST("api/Home/GetUrlByScan")
    Call<AppBean<Url2Bean>> getUrlByScan(@Header("Token") String token, @Body RequestBody body);

    /** body: Id */
    @POST("api/Home/GetButtons")
    Call<AppListBean<HomeButtonBean>> getHomeBtns(@Header("Token") String token, @Body RequestBody body);

    /** body: RedpacketType */
    @POST("api/Home/GetNotice")
    Call<AppBean<ArrayList<String>>> getNotice(@Header("Token") String token, @Body RequestBody body);

    /** body: PageIndex, PageSize, RedpacketType, sType */
    @POST("api/Home/GetRedPacketRanking")
    Call<AppBean<ListBean<RedpacketBean>>> getRedPackageRanking(@Header("Token") String token, @Body RequestBody body);

    /** body: PageIndex, PageSize, Keyword */
    @POST("api/Activity/Cultivate")
    Call<AppBean<ListBean<MainBean>>> cultivate(@Header("Token") String token, @Body RequestBody body);

    /** body: sType, PageIndex, PageSize, Keyword */
    @POST("api/Activity/GetList")
    Call<AppBean<ListBean<MainBean>>> getActivityList(@Header("Token") String token, @Body RequestBody body);
}
