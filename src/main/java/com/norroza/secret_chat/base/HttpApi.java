/*
 * Builds one OkHttp client and one Retrofit ApiService per instance, then wraps each remote call
 * so it runs off the main thread. The interceptor asks UserUtils for the token on every request,
 * so a token stored or cleared later takes effect on the next call with no rebuild. Each wrapper
 * only picks the URL and the response type; every request field comes from the caller's map.
 * BaseSubscriber or the caller decides success from the returned code. BaseApplication reaches its
 * instance through the app component, for example to fetch chat peers' profiles with
 * getUserInformation.
 */
package com.norroza.secret_chat.base;

import com.norroza.secret_chat.chat.values.FriendValue;
import com.norroza.secret_chat.chat.values.GroupDetailsRootValues;
import com.norroza.secret_chat.chat.values.MessageSearchValues;
import com.norroza.secret_chat.chat.values.OfficialNewsBean;
import com.norroza.secret_chat.chat.values.SingleTeamMemberValues;
import com.norroza.secret_chat.chat.values.SingleTeamValues;
import com.norroza.secret_chat.chat.values.UserFriendValues;
import com.norroza.secret_chat.dynamics.values.DynamicsDetailsRootValues;
import com.norroza.secret_chat.home.values.UserTokenBean;
import com.norroza.secret_chat.live.values.GiftValues;
import com.norroza.secret_chat.live.values.GiveOrReceivedGiftValues;
import com.norroza.secret_chat.live.values.LiveRoomMemberValues;
import com.norroza.secret_chat.live.values.LiveRoomRoleValues;
import com.norroza.secret_chat.live.values.MatchMakerServiceValues;
import com.norroza.secret_chat.live.values.RecommendLive;
import com.norroza.secret_chat.mine.setting.values.AppPlatformInfoValues;
import com.norroza.secret_chat.mine.setting.values.BlackValues;
import com.norroza.secret_chat.mine.values.CustomerValues;
import com.norroza.secret_chat.mine.values.OrderValues;
import com.norroza.secret_chat.mine.values.RedWomanServiceValues;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.mine.values.UserServiceOrderValues;
import com.norroza.secret_chat.mine.values.UserTeamCenterValues;
import com.norroza.secret_chat.mine.values.UserTeamValues;
import com.norroza.secret_chat.user.values.AppConfigValues;
import com.norroza.secret_chat.user.values.LoginData;
import com.norroza.secret_chat.user.values.UpLoadFileValues;
import com.norroza.secret_chat.utils.UserUtils;
import io.reactivex.Flowable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import java.util.List;
import java.util.Map;
import java.util.concurrent.TimeUnit;
import okhttp3.MultipartBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The app's HTTP API: each method posts the caller's map to the ApiService call of the same name,
 * under BaseURL + the method's name, and hands the result on on the main thread. The signed-in
 * user's token goes with every request as the "token" header.
 */
public class HttpApi {

    /** The API server. A setting: the system property secret_chat.server, else this machine. */
    public static String BaseURL = System.getProperty("secret_chat.server", "http://127.0.0.1:8765/");

    /**
     * A page length of 10; no call here adds it, so any paging fields come from the caller's map.
     */
    public static final int PageSize = 10;

    public static final String pay_type_balance = "balance";
    public static final String pay_type_wechat = "wechat";
    public static final String pay_type_alipay = "alipay";

    /**
     * Built once in the constructor and shared by every wrapper below.
     */
    private final ApiService mApiService;

    /**
     * BaseURL is read here as Retrofit's base, which must end in a slash or Retrofit.Builder
     * throws. Changing BaseURL later alters the strings the wrappers pass, but not this base.
     */
    public HttpApi() {
        OkHttpClient client = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS)
                .addInterceptor(chain -> {
                    // OkHttp requests are immutable, so the interceptor builds a copy in order to
                    // add the header.
                    Request.Builder request = chain.request().newBuilder();
                    // Read at send time for each request, so a token saved later is used by the
                    // very next call.
                    String token = UserUtils.getToken();
                    // With no token the request goes out without a token header, rather than with
                    // an empty one.
                    if (token != null && !token.isEmpty()) {
                        request.header("token", token);
                    }
                    // The rebuilt request continues down the chain, and its response returns
                    // unchanged.
                    return chain.proceed(request.build());
                })
                .build();
        // Gson maps each JSON body to the declared return type, and the RxJava2 adapter yields
        // cold Flowables. Nothing is sent until a subscription, and each new subscription sends
        // the request again.
        mApiService = new Retrofit.Builder()
                .baseUrl(BaseURL)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build()
                .create(ApiService.class);
    }

    /**
     * Every public call passes through here: the request runs on the io pool and results are
     * delivered on the main thread, so a subscriber may update views directly.
     */
    private static <T> Flowable<T> onMainThread(Flowable<T> flowable) {
        return flowable.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Answers with LoginData, the same type as the three login calls, so getData() is LoginData
     * here too.
     */
    public Flowable<ResultData<LoginData>> sendSms(Map<String, Object> map) {
        return onMainThread(mApiService.sendSms(BaseURL + "sendSms", map));
    }

    /**
     * Password, mobile and WeChat login share one response type, so one handler can read any of
     * them.
     */
    public Flowable<ResultData<LoginData>> userLoginForPsw(Map<String, Object> map) {
        return onMainThread(mApiService.userLoginForPsw(BaseURL + "userLoginForPsw", map));
    }

    /**
     * Like the other logins, a code other than 200 or 0 reaches onFailure when the answer is read
     * through BaseSubscriber.
     */
    public Flowable<ResultData<LoginData>> userLoginForMobile(Map<String, Object> map) {
        return onMainThread(mApiService.userLoginForMobile(BaseURL + "userLoginForMobile", map));
    }

    public Flowable<ResultData<LoginData>> userLoginForWx(Map<String, Object> map) {
        return onMainThread(mApiService.userLoginForWx(BaseURL + "userLoginForWx", map));
    }

    /**
     * Raw ResultData: no data type is declared, so callers go by getCode() and getMessage(), as
     * BaseSubscriber does, and any getData() needs a cast.
     */
    public Flowable<ResultData> userSetLoginPsw(Map<String, Object> map) {
        return onMainThread(mApiService.userSetLoginPsw(BaseURL + "userSetLoginPsw", map));
    }

    /**
     * Account changes like this one are raw, and this class stores nothing from their answers, so
     * the token header stays whatever UserUtils returns.
     */
    public Flowable<ResultData> userChangeBindMobile(Map<String, Object> map) {
        return onMainThread(mApiService.userChangeBindMobile(BaseURL + "userChangeBindMobile", map));
    }

    public Flowable<ResultData> userResetLoginPsw(Map<String, Object> map) {
        return onMainThread(mApiService.userResetLoginPsw(BaseURL + "userResetLoginPsw", map));
    }

    public Flowable<ResultData> userSetPayPsw(Map<String, Object> map) {
        return onMainThread(mApiService.userSetPayPsw(BaseURL + "userSetPayPsw", map));
    }

    /**
     * The only call that takes multipart parts instead of a map; the caller builds each
     * MultipartBody.Part, and the answer is typed UpLoadFileValues.
     */
    public Flowable<ResultData<UpLoadFileValues>> userUpLoadFile(List<MultipartBody.Part> parts) {
        return onMainThread(mApiService.userUpLoadFile(BaseURL + "userUpLoadFile", parts));
    }

    public Flowable<ResultData> userUpdateInformation(Map<String, Object> map) {
        return onMainThread(mApiService.userUpdateInformation(BaseURL + "userUpdateInformation", map));
    }

    /**
     * Raw ResultData; the status value travels only in the caller's map.
     */
    public Flowable<ResultData> updateUserStatus(Map<String, Object> map) {
        return onMainThread(mApiService.updateUserStatus(BaseURL + "updateUserStatus", map));
    }

    /**
     * The certification calls are raw too, so success or failure shows only in the code and
     * message.
     */
    public Flowable<ResultData> userCertificationRealName(Map<String, Object> map) {
        return onMainThread(mApiService.userCertificationRealName(BaseURL + "userCertificationRealName", map));
    }

    public Flowable<ResultData> userCertificationEducation(Map<String, Object> map) {
        return onMainThread(mApiService.userCertificationEducation(BaseURL + "userCertificationEducation", map));
    }

    public Flowable<ResultData> userCertificationCar(Map<String, Object> map) {
        return onMainThread(mApiService.userCertificationCar(BaseURL + "userCertificationCar", map));
    }

    public Flowable<ResultData> userCertificationHouse(Map<String, Object> map) {
        return onMainThread(mApiService.userCertificationHouse(BaseURL + "userCertificationHouse", map));
    }

    /**
     * Raw ResultDataList: the element type is left open here, so callers read each entry's fields
     * themselves.
     */
    public Flowable<ResultData<ResultDataList>> getSelectOptions(Map<String, Object> map) {
        return onMainThread(mApiService.getSelectOptions(BaseURL + "getSelectOptions", map));
    }

    /**
     * BaseApplication's chat user-info provider calls this with an integer "user_id" and reads the
     * name and avatar from the UserDetailsValues in getData().
     */
    public Flowable<ResultData<UserDetailsValues>> getUserInformation(Map<String, Object> map) {
        return onMainThread(mApiService.getUserInformation(BaseURL + "getUserInformation", map));
    }

    /**
     * Raw ResultData, so no typed data comes back from this transfer.
     */
    public Flowable<ResultData> roseTransferToBalance(Map<String, Object> map) {
        return onMainThread(mApiService.roseTransferToBalance(BaseURL + "roseTransferToBalance", map));
    }

    /**
     * Unlike the raw lists, the list type here is fixed to UserServiceOrderValues, so entries come
     * back as that class.
     */
    public Flowable<ResultData<ResultDataList<UserServiceOrderValues>>> getUserServiceList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserServiceList(BaseURL + "getUserServiceList", map));
    }

    /**
     * Raw ResultData; like the other live-room actions, its result is only the code and message.
     */
    public Flowable<ResultData> shangMai(Map<String, Object> map) {
        return onMainThread(mApiService.shangMai(BaseURL + "shangMai", map));
    }

    /**
     * Returns one LiveRoomRoleValues per request, while getLiveRoomAllRole returns a plain list of
     * the same type.
     */
    public Flowable<ResultData<LiveRoomRoleValues>> getLiveRoomRole(Map<String, Object> map) {
        return onMainThread(mApiService.getLiveRoomRole(BaseURL + "getLiveRoomRole", map));
    }

    /**
     * Answers with OrderValues, the type buyRedWomanService also returns, so one order handler can
     * serve both.
     */
    public Flowable<ResultData<OrderValues>> userApplyForRedWoman(Map<String, Object> map) {
        return onMainThread(mApiService.userApplyForRedWoman(BaseURL + "userApplyForRedWoman", map));
    }

    /**
     * Typed as RecommendLive, a single object rather than a list.
     */
    public Flowable<ResultData<RecommendLive>> getObtainRecommend(Map<String, Object> map) {
        return onMainThread(mApiService.getObtainRecommend(BaseURL + "getObtainRecommend", map));
    }

    public Flowable<ResultData> recordDatingData(Map<String, Object> map) {
        return onMainThread(mApiService.recordDatingData(BaseURL + "recordDatingData", map));
    }

    /**
     * Purse, withdraw and recharge histories all come back as raw ResultDataList, like
     * getSelectOptions.
     */
    public Flowable<ResultData<ResultDataList>> userBalancePurseHistoryList(Map<String, Object> map) {
        return onMainThread(mApiService.userBalancePurseHistoryList(BaseURL + "userBalancePurseHistoryList", map));
    }

    /**
     * Raw ResultData, unlike wechatRecharge, whose data is a key-value map.
     */
    public Flowable<ResultData> userRecharge(Map<String, Object> map) {
        return onMainThread(mApiService.userRecharge(BaseURL + "userRecharge", map));
    }

    public Flowable<ResultData<ResultDataList>> userWithdrawHistoryList(Map<String, Object> map) {
        return onMainThread(mApiService.userWithdrawHistoryList(BaseURL + "userWithdrawHistoryList", map));
    }

    public Flowable<ResultData> userWithdraw(Map<String, Object> map) {
        return onMainThread(mApiService.userWithdraw(BaseURL + "userWithdraw", map));
    }

    /**
     * Answers with a UserTokenBean; nothing here stores it, so the header token still comes from
     * UserUtils whatever this returns.
     */
    public Flowable<ResultData<UserTokenBean>> getUserChatToken(Map<String, Object> map) {
        return onMainThread(mApiService.getUserChatToken(BaseURL + "getUserChatToken", map));
    }

    /**
     * Typed as GroupDetailsRootValues, while the joined-group list call below returns a raw list
     * instead.
     */
    public Flowable<ResultData<GroupDetailsRootValues>> getUserJoinGroupInfo(Map<String, Object> map) {
        return onMainThread(mApiService.getUserJoinGroupInfo(BaseURL + "getUserJoinGroupInfo", map));
    }

    /**
     * Joining and leaving a group are both raw calls.
     */
    public Flowable<ResultData> userJoinGroup(Map<String, Object> map) {
        return onMainThread(mApiService.userJoinGroup(BaseURL + "userJoinGroup", map));
    }

    public Flowable<ResultData<ResultDataList>> getUserJoinGroupList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserJoinGroupList(BaseURL + "getUserJoinGroupList", map));
    }

    public Flowable<ResultData> userCancelAccount(Map<String, Object> map) {
        return onMainThread(mApiService.userCancelAccount(BaseURL + "userCancelAccount", map));
    }

    public Flowable<ResultData> userExitGroup(Map<String, Object> map) {
        return onMainThread(mApiService.userExitGroup(BaseURL + "userExitGroup", map));
    }

    /**
     * Raw ResultData; as with the other group and chat actions, only the code and message tell the
     * caller the outcome.
     */
    public Flowable<ResultData> userStartSingleChat(Map<String, Object> map) {
        return onMainThread(mApiService.userStartSingleChat(BaseURL + "userStartSingleChat", map));
    }

    /**
     * Raw ResultData, so any member data in getData() arrives without a declared type.
     */
    public Flowable<ResultData> getUserGroupOneMemberInfo(Map<String, Object> map) {
        return onMainThread(mApiService.getUserGroupOneMemberInfo(BaseURL + "getUserGroupOneMemberInfo", map));
    }

    public Flowable<ResultData> userChangeNickNameInGroup(Map<String, Object> map) {
        return onMainThread(mApiService.userChangeNickNameInGroup(BaseURL + "userChangeNickNameInGroup", map));
    }

    /**
     * Blocking and unblocking are raw calls; the blacklist itself comes from getUserBlackList.
     */
    public Flowable<ResultData> userAddBlack(Map<String, Object> map) {
        return onMainThread(mApiService.userAddBlack(BaseURL + "userAddBlack", map));
    }

    public Flowable<ResultData> userRemoveBlack(Map<String, Object> map) {
        return onMainThread(mApiService.userRemoveBlack(BaseURL + "userRemoveBlack", map));
    }

    /**
     * Data is a plain List of BlackValues, not a ResultDataList, so there is no list wrapper to
     * unpack; getUserBlackFriendList has the same shape.
     */
    public Flowable<ResultData<List<BlackValues>>> getUserBlackList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserBlackList(BaseURL + "getUserBlackList", map));
    }

    /**
     * Address options, and all addresses below, come back as raw lists.
     */
    public Flowable<ResultData<ResultDataList>> getAddressOptions(Map<String, Object> map) {
        return onMainThread(mApiService.getAddressOptions(BaseURL + "getAddressOptions", map));
    }

    public Flowable<ResultData<ResultDataList>> getRoseOrVipRechargeOptions(Map<String, Object> map) {
        return onMainThread(mApiService.getRoseOrVipRechargeOptions(BaseURL + "getRoseOrVipRechargeOptions", map));
    }

    /**
     * Typed as CustomerValues, a single object.
     */
    public Flowable<ResultData<CustomerValues>> getUserCustomerOnline(Map<String, Object> map) {
        return onMainThread(mApiService.getUserCustomerOnline(BaseURL + "getUserCustomerOnline", map));
    }

    public Flowable<ResultData<ResultDataList>> getAllAddress(Map<String, Object> map) {
        return onMainThread(mApiService.getAllAddress(BaseURL + "getAllAddress", map));
    }

    /**
     * Raw ResultData for a submission built entirely from the caller's map.
     */
    public Flowable<ResultData> userFeedBack(Map<String, Object> map) {
        return onMainThread(mApiService.userFeedBack(BaseURL + "userFeedBack", map));
    }

    public Flowable<ResultData> userRoseRecharge(Map<String, Object> map) {
        return onMainThread(mApiService.userRoseRecharge(BaseURL + "userRoseRecharge", map));
    }

    /**
     * Rose and VIP recharge histories, like getVipInfoList below, are raw lists.
     */
    public Flowable<ResultData<ResultDataList>> userRoseRechargeHistoryList(Map<String, Object> map) {
        return onMainThread(mApiService.userRoseRechargeHistoryList(BaseURL + "userRoseRechargeHistoryList", map));
    }

    public Flowable<ResultData<ResultDataList>> userVipRechargeHistoryList(Map<String, Object> map) {
        return onMainThread(mApiService.userVipRechargeHistoryList(BaseURL + "userVipRechargeHistoryList", map));
    }

    public Flowable<ResultData> userVipRecharge(Map<String, Object> map) {
        return onMainThread(mApiService.userVipRecharge(BaseURL + "userVipRecharge", map));
    }

    public Flowable<ResultData<ResultDataList>> getVipInfoList(Map<String, Object> map) {
        return onMainThread(mApiService.getVipInfoList(BaseURL + "getVipInfoList", map));
    }

    /**
     * Settings writes like this one, as well as sharing and friend remarks, return raw ResultData.
     */
    public Flowable<ResultData> userSetNotDisturb(Map<String, Object> map) {
        return onMainThread(mApiService.userSetNotDisturb(BaseURL + "userSetNotDisturb", map));
    }

    public Flowable<ResultData> setUserShare(Map<String, Object> map) {
        return onMainThread(mApiService.setUserShare(BaseURL + "setUserShare", map));
    }

    public Flowable<ResultData> userSetFriendRemarks(Map<String, Object> map) {
        return onMainThread(mApiService.userSetFriendRemarks(BaseURL + "userSetFriendRemarks", map));
    }

    /**
     * Typed as MatchMakerServiceValues, while getRedWomanServiceList below types its entries as
     * RedWomanServiceValues.
     */
    public Flowable<ResultData<MatchMakerServiceValues>> getRedWomanServiceInfo(Map<String, Object> map) {
        return onMainThread(mApiService.getRedWomanServiceInfo(BaseURL + "getRedWomanServiceInfo", map));
    }

    public Flowable<ResultData> setOrChangeRedWomanServiceInfo(Map<String, Object> map) {
        return onMainThread(mApiService.setOrChangeRedWomanServiceInfo(BaseURL + "setOrChangeRedWomanServiceInfo", map));
    }

    public Flowable<ResultData> praiseMatchMaker(Map<String, Object> map) {
        return onMainThread(mApiService.praiseMatchMaker(BaseURL + "praiseMatchMaker", map));
    }

    public Flowable<ResultData<ResultDataList<RedWomanServiceValues>>> getRedWomanServiceList(Map<String, Object> map) {
        return onMainThread(mApiService.getRedWomanServiceList(BaseURL + "getRedWomanServiceList", map));
    }

    /**
     * The dynamics feeds, and the focus and fans lists after them, are all raw ResultDataList.
     */
    public Flowable<ResultData<ResultDataList>> getDynamicsIndexList(Map<String, Object> map) {
        return onMainThread(mApiService.getDynamicsIndexList(BaseURL + "getDynamicsIndexList", map));
    }

    public Flowable<ResultData<ResultDataList>> userDynamicsList(Map<String, Object> map) {
        return onMainThread(mApiService.userDynamicsList(BaseURL + "userDynamicsList", map));
    }

    /**
     * Raw ResultData; the friend request's outcome shows only in the code and message.
     */
    public Flowable<ResultData> userAddFriend(Map<String, Object> map) {
        return onMainThread(mApiService.userAddFriend(BaseURL + "userAddFriend", map));
    }

    /**
     * Home data arrives as a raw ResultDataList, with no element type fixed here.
     */
    public Flowable<ResultData<ResultDataList>> getIndexData(Map<String, Object> map) {
        return onMainThread(mApiService.getIndexData(BaseURL + "getIndexData", map));
    }

    public Flowable<ResultData> userPublishDynamics(Map<String, Object> map) {
        return onMainThread(mApiService.userPublishDynamics(BaseURL + "userPublishDynamics", map));
    }

    public Flowable<ResultData<ResultDataList>> userFocusList(Map<String, Object> map) {
        return onMainThread(mApiService.userFocusList(BaseURL + "userFocusList", map));
    }

    public Flowable<ResultData<ResultDataList>> userFansList(Map<String, Object> map) {
        return onMainThread(mApiService.userFansList(BaseURL + "userFansList", map));
    }

    public Flowable<ResultData<ResultDataList>> userRecentFocusList(Map<String, Object> map) {
        return onMainThread(mApiService.userRecentFocusList(BaseURL + "userRecentFocusList", map));
    }

    public Flowable<ResultData> userDeleteDynamicsList(Map<String, Object> map) {
        return onMainThread(mApiService.userDeleteDynamicsList(BaseURL + "userDeleteDynamicsList", map));
    }

    /**
     * Received comments, praise and focus notices are all raw lists.
     */
    public Flowable<ResultData<ResultDataList>> getUserReceiveCommentsList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserReceiveCommentsList(BaseURL + "getUserReceiveCommentsList", map));
    }

    public Flowable<ResultData> userChangeGroupInfo(Map<String, Object> map) {
        return onMainThread(mApiService.userChangeGroupInfo(BaseURL + "userChangeGroupInfo", map));
    }

    /**
     * Group creation and group changes are raw calls.
     */
    public Flowable<ResultData> userCreateGroup(Map<String, Object> map) {
        return onMainThread(mApiService.userCreateGroup(BaseURL + "userCreateGroup", map));
    }

    /**
     * Raw ResultData, so anything in getData() comes back without a declared type.
     */
    public Flowable<ResultData> getRandNick(Map<String, Object> map) {
        return onMainThread(mApiService.getRandNick(BaseURL + "getRandNick", map));
    }

    /**
     * The one dynamics call with a typed answer, DynamicsDetailsRootValues.
     */
    public Flowable<ResultData<DynamicsDetailsRootValues>> getUserDynamicsIndexDetails(Map<String, Object> map) {
        return onMainThread(mApiService.getUserDynamicsIndexDetails(BaseURL + "getUserDynamicsIndexDetails", map));
    }

    public Flowable<ResultData<ResultDataList>> getUserReceivePraiseList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserReceivePraiseList(BaseURL + "getUserReceivePraiseList", map));
    }

    public Flowable<ResultData<ResultDataList>> getUserReceiveFocusList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserReceiveFocusList(BaseURL + "getUserReceiveFocusList", map));
    }

    /**
     * The team calls return typed lists of UserTeamValues, SingleTeamMemberValues and
     * SingleTeamValues, with UserTeamCenterValues as a single object.
     */
    public Flowable<ResultData<ResultDataList<UserTeamValues>>> getUserTeamList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserTeamList(BaseURL + "getUserTeamList", map));
    }

    public Flowable<ResultData<UserTeamCenterValues>> getUserTeamCenter(Map<String, Object> map) {
        return onMainThread(mApiService.getUserTeamCenter(BaseURL + "getUserTeamCenter", map));
    }

    public Flowable<ResultData<ResultDataList<SingleTeamMemberValues>>> getUserSingleTeamMembers(Map<String, Object> map) {
        return onMainThread(mApiService.getUserSingleTeamMembers(BaseURL + "getUserSingleTeamMembers", map));
    }

    public Flowable<ResultData<ResultDataList<SingleTeamValues>>> getUserJoinSingleTeamList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserJoinSingleTeamList(BaseURL + "getUserJoinSingleTeamList", map));
    }

    /**
     * Joining and leaving a single team are raw calls.
     */
    public Flowable<ResultData> userJoinSingleTeam(Map<String, Object> map) {
        return onMainThread(mApiService.userJoinSingleTeam(BaseURL + "userJoinSingleTeam", map));
    }

    /**
     * Another raw history list, like userBalancePurseHistoryList.
     */
    public Flowable<ResultData<ResultDataList>> userRechargeHistoryList(Map<String, Object> map) {
        return onMainThread(mApiService.userRechargeHistoryList(BaseURL + "userRechargeHistoryList", map));
    }

    public Flowable<ResultData> userExitSingleTeam(Map<String, Object> map) {
        return onMainThread(mApiService.userExitSingleTeam(BaseURL + "userExitSingleTeam", map));
    }

    public Flowable<ResultData> userCommentDynamics(Map<String, Object> map) {
        return onMainThread(mApiService.userCommentDynamics(BaseURL + "userCommentDynamics", map));
    }

    /**
     * Raw ResultData, so no typed field reports the state after the focus or praise toggle.
     */
    public Flowable<ResultData> userFocusOrCancelFocus(Map<String, Object> map) {
        return onMainThread(mApiService.userFocusOrCancelFocus(BaseURL + "userFocusOrCancelFocus", map));
    }

    public Flowable<ResultData> userPriseOrCancelDynamics(Map<String, Object> map) {
        return onMainThread(mApiService.userPriseOrCancelDynamics(BaseURL + "userPriseOrCancelDynamics", map));
    }

    /**
     * Raw ResultData; this class adds only the token header, and all request fields come from the
     * map.
     */
    public Flowable<ResultData> userInviteInLiveToPush(Map<String, Object> map) {
        return onMainThread(mApiService.userInviteInLiveToPush(BaseURL + "userInviteInLiveToPush", map));
    }

    /**
     * Raw ResultData: a verdict on the pay password can come only from the code, the message or an
     * untyped getData().
     */
    public Flowable<ResultData> checkUserPayPsw(Map<String, Object> map) {
        return onMainThread(mApiService.checkUserPayPsw(BaseURL + "checkUserPayPsw", map));
    }

    /**
     * Platform info and app config each come back as one typed object.
     */
    public Flowable<ResultData<AppPlatformInfoValues>> getAppPlatformInfo(Map<String, Object> map) {
        return onMainThread(mApiService.getAppPlatformInfo(BaseURL + "getAppPlatformInfo", map));
    }

    public Flowable<ResultData<AppConfigValues>> getAppConfig(Map<String, Object> map) {
        return onMainThread(mApiService.getAppConfig(BaseURL + "getAppConfig", map));
    }

    /**
     * Gift entries are typed GiftValues, so callers read them without casts.
     */
    public Flowable<ResultData<ResultDataList<GiftValues>>> getGiftList(Map<String, Object> map) {
        return onMainThread(mApiService.getGiftList(BaseURL + "getGiftList", map));
    }

    public Flowable<ResultData<OrderValues>> buyRedWomanService(Map<String, Object> map) {
        return onMainThread(mApiService.buyRedWomanService(BaseURL + "buyRedWomanService", map));
    }

    /**
     * Raw ResultData, unlike userApplyForRedWoman, which answers with an OrderValues.
     */
    public Flowable<ResultData> userApplyForEmotionalTeacher(Map<String, Object> map) {
        return onMainThread(mApiService.userApplyForEmotionalTeacher(BaseURL + "userApplyForEmotionalTeacher", map));
    }

    /**
     * Raw ResultData; which members are removed is set by the caller's map.
     */
    public Flowable<ResultData> userDeleteMembers(Map<String, Object> map) {
        return onMainThread(mApiService.userDeleteMembers(BaseURL + "userDeleteMembers", map));
    }

    /**
     * A plain List of LiveRoomRoleValues, unlike the single object from getLiveRoomRole.
     */
    public Flowable<ResultData<List<LiveRoomRoleValues>>> getLiveRoomAllRole(Map<String, Object> map) {
        return onMainThread(mApiService.getLiveRoomAllRole(BaseURL + "getLiveRoomAllRole", map));
    }

    public Flowable<ResultData<ResultDataList<LiveRoomMemberValues>>> getLiveRoomMembers(Map<String, Object> map) {
        return onMainThread(mApiService.getLiveRoomMembers(BaseURL + "getLiveRoomMembers", map));
    }

    /**
     * Data is a bare Map<String, Object>, so fields are read by key; Gson gives JSON numbers in
     * such a map as Double and nested objects as maps.
     */
    public Flowable<ResultData<Map<String, Object>>> wechatRecharge(Map<String, Object> map) {
        return onMainThread(mApiService.wechatRecharge(BaseURL + "wechatRecharge", map));
    }

    /**
     * Raw ResultData, so a payment's outcome shows only in the code and message.
     */
    public Flowable<ResultData> userPay(Map<String, Object> map) {
        return onMainThread(mApiService.userPay(BaseURL + "userPay", map));
    }

    public Flowable<ResultData> userGiveGift(Map<String, Object> map) {
        return onMainThread(mApiService.userGiveGift(BaseURL + "userGiveGift", map));
    }

    /**
     * Given and received gifts share GiveOrReceivedGiftValues, so both lists hold the same entry
     * class.
     */
    public Flowable<ResultData<ResultDataList<GiveOrReceivedGiftValues>>> getUserGiveGiftList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserGiveGiftList(BaseURL + "getUserGiveGiftList", map));
    }

    public Flowable<ResultData<ResultDataList<GiveOrReceivedGiftValues>>> getUserReceivedGiftList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserReceivedGiftList(BaseURL + "getUserReceivedGiftList", map));
    }

    /**
     * Typed UserFriendValues, a single object, while the apply and added-me lists below are raw.
     */
    public Flowable<ResultData<UserFriendValues>> userFriendDetails(Map<String, Object> map) {
        return onMainThread(mApiService.userFriendDetails(BaseURL + "userFriendDetails", map));
    }

    /**
     * Friend apply lists, here and for userFriendsAddMeList, are raw.
     */
    public Flowable<ResultData<ResultDataList>> userAddFriendApplyList(Map<String, Object> map) {
        return onMainThread(mApiService.userAddFriendApplyList(BaseURL + "userAddFriendApplyList", map));
    }

    public Flowable<ResultData> userAddFriendBlack(Map<String, Object> map) {
        return onMainThread(mApiService.userAddFriendBlack(BaseURL + "userAddFriendBlack", map));
    }

    public Flowable<ResultData> userRemoveFriendBlack(Map<String, Object> map) {
        return onMainThread(mApiService.userRemoveFriendBlack(BaseURL + "userRemoveFriendBlack", map));
    }

    /**
     * Raw ResultData, like the friend blacklist add and remove calls above.
     */
    public Flowable<ResultData> userDeleteFriends(Map<String, Object> map) {
        return onMainThread(mApiService.userDeleteFriends(BaseURL + "userDeleteFriends", map));
    }

    public Flowable<ResultData<ResultDataList>> userFriendsAddMeList(Map<String, Object> map) {
        return onMainThread(mApiService.userFriendsAddMeList(BaseURL + "userFriendsAddMeList", map));
    }

    /**
     * Same plain List<BlackValues> shape as getUserBlackList.
     */
    public Flowable<ResultData<List<BlackValues>>> getUserBlackFriendList(Map<String, Object> map) {
        return onMainThread(mApiService.getUserBlackFriendList(BaseURL + "getUserBlackFriendList", map));
    }

    /**
     * Raw ResultData, both for the ban and for lifting it.
     */
    public Flowable<ResultData> setUserForbiddenWords(Map<String, Object> map) {
        return onMainThread(mApiService.setUserForbiddenWords(BaseURL + "setUserForbiddenWords", map));
    }

    public Flowable<ResultData> setUserLiftTheBan(Map<String, Object> map) {
        return onMainThread(mApiService.setUserLiftTheBan(BaseURL + "setUserLiftTheBan", map));
    }

    /**
     * Typed as OfficialNewsBean, a single object.
     */
    public Flowable<ResultData<OfficialNewsBean>> getOfficialNews(Map<String, Object> map) {
        return onMainThread(mApiService.getOfficialNews(BaseURL + "getOfficialNews", map));
    }

    /**
     * Friend entries are typed FriendValue, unlike the raw apply lists.
     */
    public Flowable<ResultData<ResultDataList<FriendValue>>> userFriendsList(Map<String, Object> map) {
        return onMainThread(mApiService.userFriendsList(BaseURL + "userFriendsList", map));
    }

    /**
     * Typed MessageSearchValues; the search terms travel in the caller's map.
     */
    public Flowable<ResultData<MessageSearchValues>> getMessageSearchList(Map<String, Object> map) {
        return onMainThread(mApiService.getMessageSearchList(BaseURL + "getMessageSearchList", map));
    }

    /**
     * Agreeing to and refusing a friend apply are both raw calls, so only the code and message
     * report the result.
     */
    public Flowable<ResultData> userAgreeFriendApply(Map<String, Object> map) {
        return onMainThread(mApiService.userAgreeFriendApply(BaseURL + "userAgreeFriendApply", map));
    }

    public Flowable<ResultData> userRefuseFriendApply(Map<String, Object> map) {
        return onMainThread(mApiService.userRefuseFriendApply(BaseURL + "userRefuseFriendApply", map));
    }

    /**
     * Splash ads come back as a raw ResultDataList.
     */
    public Flowable<ResultData<ResultDataList>> getSplashAdList(Map<String, Object> map) {
        return onMainThread(mApiService.getSplashAdList(BaseURL + "getSplashAdList", map));
    }

    /**
     * Raw ResultData; like every call here it is cold, so the report is sent only when subscribed,
     * once per subscription.
     */
    public Flowable<ResultData> userReport(Map<String, Object> map) {
        return onMainThread(mApiService.userReport(BaseURL + "userReport", map));
    }

}
