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

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface ApiService {

    /**
     * 发送短信
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<LoginData>> sendSms(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户登录（密码）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<LoginData>> userLoginForPsw(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户登录（验证码）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<LoginData>> userLoginForMobile(@Url String url, @Body Map<String, Object> map);

    /**
     * 微信登录
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<LoginData>> userLoginForWx(@Url String url, @Body Map<String, Object> map);

    /**
     * 设置密码
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userSetLoginPsw(@Url String url, @Body Map<String, Object> map);

    /**
     * 修改绑定手机
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userChangeBindMobile(@Url String url, @Body Map<String, Object> map);

    /**
     * 重置登录密码
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userResetLoginPsw(@Url String url, @Body Map<String, Object> map);

    /**
     * 设置支付密码
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userSetPayPsw(@Url String url, @Body Map<String, Object> map);

    /**
     * 上传文件
     *
     * @param body
     * @return
     */
    @Multipart
    @POST
    Flowable<ResultData<UpLoadFileValues>> userUpLoadFile(@Url String url, @Part List<MultipartBody.Part> body);

    /**
     * 修改用户信息
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userUpdateInformation(@Url String url, @Body Map<String, Object> map);

    /**
     * 更新用户状态
     */
    @POST
    Flowable<ResultData> updateUserStatus(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户认证（实名认证）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userCertificationRealName(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户认证（学历认证）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userCertificationEducation(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户认证（车）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userCertificationCar(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户认证（房）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userCertificationHouse(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取选项列表
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getSelectOptions(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取用户信息（获取自己或获取他人信息）
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<UserDetailsValues>> getUserInformation(@Url String url, @Body Map<String, Object> map);

    /**
     * 玫瑰转余额
     */
    @POST
    Flowable<ResultData> roseTransferToBalance(@Url String url,@Body Map<String,Object> map);

    /**
     * 用户服务订单列表
     */
    @POST
    Flowable<ResultData<ResultDataList<UserServiceOrderValues>>>getUserServiceList(@Url String url,@Body Map<String,Object>map);

    /**
     * 上麦
     */
    @POST
    Flowable<ResultData>shangMai(@Url String url,@Body Map<String,Object>map);

    /**
     * Returns a single LiveRoomRoleValues, while getLiveRoomAllRole further down returns a List of
     * the same type. Keep the two declarations matched to what each endpoint actually sends: the
     * converter cannot map an array where an object is declared, or the reverse, and fails the
     * stream with an error. The endpoint comes in through url and the request fields through map.
     */
    @POST
    Flowable<ResultData<LiveRoomRoleValues>>getLiveRoomRole(@Url String url,@Body Map<String,Object>map);

    /**
     * 申请成为红娘
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<OrderValues>> userApplyForRedWoman(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取推荐直播
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<RecommendLive>> getObtainRecommend(@Url String url, @Body Map<String, Object> map);

    /**
     * The response is declared as a raw ResultData, so only the envelope fields of ResultData can
     * be read without a cast; any payload stays untyped. Each subscription to the returned
     * Flowable sends another POST. Retry or resubscribe only where sending the same record twice
     * is acceptable.
     */
    @POST
    Flowable<ResultData> recordDatingData(@Url String url, @Body Map<String, Object> map);

    /**
     * The list element type is left raw, so entries are not converted to a specific class here.
     * The caller decides how to read each one, and a change in the item fields sent by the server
     * is not caught by the compiler. Compare getUserTeamList or getGiftList, which name their
     * element type.
     */
    @POST
    Flowable<ResultData<ResultDataList>> userBalancePurseHistoryList(@Url String url, @Body Map<String, Object> map);

    /**
     * 充值
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userRecharge(@Url String url, @Body Map<String, Object> map);

    /**
     * Same raw ResultDataList shape as userBalancePurseHistoryList. Declaring it as
     * ResultDataList<T> changes how the converter builds each entry, so every caller that reads
     * the raw entries has to be changed at the same time.
     */
    @POST
    Flowable<ResultData<ResultDataList>> userWithdrawHistoryList(@Url String url, @Body Map<String, Object> map);

    /**
     * 余额、玫瑰提现
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userWithdraw(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取用户聊天token
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<UserTokenBean>> getUserChatToken(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取用户加群信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<GroupDetailsRootValues>> getUserJoinGroupInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户加入群
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userJoinGroup(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取群聊列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getUserJoinGroupList(@Url String url, @Body Map<String, Object> map);

    /**
     * Only the untyped ResultData envelope comes back. Nothing in this interface touches local
     * state, so any local cleanup that has to follow a successful response belongs to the caller.
     * A second subscription sends the request a second time.
     */
    @POST
    Flowable<ResultData> userCancelAccount(@Url String url,@Body Map<String,Object> map);


    /**
     * 用户离开群聊
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userExitGroup(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户单独聊天
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userStartSingleChat(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取Group成员信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> getUserGroupOneMemberInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * 修改群内昵称
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userChangeNickNameInGroup(@Url String url, @Body Map<String, Object> map);

    /**
     * 添加黑名单
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userAddBlack(@Url String url, @Body Map<String, Object> map);

    /**
     * 移除黑名单
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userRemoveBlack(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取黑名单列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<List<BlackValues>>> getUserBlackList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取地址选项
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getAddressOptions(@Url String url, @Body Map<String, Object> map);

    /**
     * 玫瑰充值、会员充值 -- 显示
     *
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getRoseOrVipRechargeOptions(@Url String url, @Body Map<String, Object> map);

    /**
     * 我的客服（在线）
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<CustomerValues>> getUserCustomerOnline(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取地址列表的所有地址
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getAllAddress(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户反馈
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userFeedBack(@Url String url, @Body Map<String, Object> map);

    /**
     * 玫瑰充值
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userRoseRecharge(@Url String url, @Body Map<String, Object> map);

    /**
     * 玫瑰充值记录
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> userRoseRechargeHistoryList(@Url String url, @Body Map<String, Object> map);

    /**
     * VIP充值记录
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> userVipRechargeHistoryList(@Url String url, @Body Map<String, Object> map);

    /**
     * VIP充值
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userVipRecharge(@Url String url, @Body Map<String, Object> map);

    /**
     * VIP信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getVipInfoList(@Url String url, @Body Map<String, Object> map);

    /**
     * 设置消息免打扰
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userSetNotDisturb(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户分享
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> setUserShare(@Url String url, @Body Map<String, Object> map);

    /**
     * 设置当前用户信息备注
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userSetFriendRemarks(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取红娘服务信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<MatchMakerServiceValues>> getRedWomanServiceInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * 开启或修改红娘服务信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> setOrChangeRedWomanServiceInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * 红娘点赞/取消点赞
     */
    @POST
    Flowable<ResultData> praiseMatchMaker(@Url String url, @Body Map<String, Object> map);

    /**
     * 红娘服务
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList<RedWomanServiceValues>>> getRedWomanServiceList(@Url String url, @Body Map<String, Object> map);

    /**
     * 动态列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getDynamicsIndexList(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户动态列表
     */
    @POST
    Flowable<ResultData<ResultDataList>> userDynamicsList(@Url String url, @Body Map<String, Object> map);

    /**
     * 添加好友
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userAddFriend(@Url String url, @Body Map<String, Object> map);

    /**
     * 首页数据
     */
    @POST
    Flowable<ResultData<ResultDataList>> getIndexData(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户发布动态
     */
    @POST
    Flowable<ResultData> userPublishDynamics(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取关注列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> userFocusList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取粉丝列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> userFansList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取最近查看列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> userRecentFocusList(@Url String url, @Body Map<String, Object> map);

    /**
     * 删除动态
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userDeleteDynamicsList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取动态收到的评论
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getUserReceiveCommentsList(@Url String url, @Body Map<String, Object> map);

    /**
     * 修改群信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userChangeGroupInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户创建群
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userCreateGroup(@Url String url, @Body Map<String, Object> map);

    /**
     * Declared with a raw ResultData, so any payload arrives as whatever object the converter
     * produces for an untyped field. Reading it needs a runtime cast or conversion by the caller.
     */
    @POST
    Flowable<ResultData> getRandNick(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取动态详情
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<DynamicsDetailsRootValues>> getUserDynamicsIndexDetails(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取收到的点赞
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getUserReceivePraiseList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取收到的关注
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> getUserReceiveFocusList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取团队列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList<UserTeamValues>>> getUserTeamList(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取团队中心信息
     */
    @POST
    Flowable<ResultData<UserTeamCenterValues>> getUserTeamCenter(@Url String url, @Body Map<String, Object> map);


    /**
     * 获取团成员列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList<SingleTeamMemberValues>>> getUserSingleTeamMembers(@Url String url, @Body Map<String, Object> map);


    /**
     * 获取已加入的团列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList<SingleTeamValues>>> getUserJoinSingleTeamList(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户加入团
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userJoinSingleTeam(@Url String url, @Body Map<String, Object> map);

    /**
     * 充值记录
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList>> userRechargeHistoryList(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户退出团
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userExitSingleTeam(@Url String url, @Body Map<String, Object> map);

    /**
     * 用户发布动态评论
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userCommentDynamics(@Url String url, @Body Map<String, Object> map);

    /**
     * 添加删除关注
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userFocusOrCancelFocus(@Url String url, @Body Map<String, Object> map);

    /**
     * 点赞/取消点赞
     */
    @POST
    Flowable<ResultData> userPriseOrCancelDynamics(@Url String url, @Body Map<String, Object> map);

    /**
     * 邀请直播推流
     */
    @POST
    Flowable<ResultData> userInviteInLiveToPush(@Url String url, @Body Map<String, Object> map);

    /**
     * 校验支付密码
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> checkUserPayPsw(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取平台信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<AppPlatformInfoValues>> getAppPlatformInfo(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取App基础配置信息
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<AppConfigValues>> getAppConfig(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取礼物列表
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData<ResultDataList<GiftValues>>> getGiftList(@Url String url, @Body Map<String, Object> map);
    /**
     * 购买红娘服务
     */
    @POST
    Flowable<ResultData<OrderValues>> buyRedWomanService(@Url String url,@Body Map<String,Object>map);

    /**
     * 申请情感规划师
     */
    @POST
    Flowable<ResultData> userApplyForEmotionalTeacher(@Url String url,@Body Map<String,Object>map);

    /**
     * 删除成员
     *
     * @param url
     * @param map
     * @return
     */
    @POST
    Flowable<ResultData> userDeleteMembers(@Url String url, @Body Map<String, Object> map);

    /**
     * 获取直播间角色权限
     */
    @POST
    Flowable<ResultData<List<LiveRoomRoleValues>>>getLiveRoomAllRole(@Url String url,@Body Map<String,Object>map);

    /**
     * 直播间成员列表
     */
    @POST
    Flowable<ResultData<ResultDataList<LiveRoomMemberValues>>>getLiveRoomMembers(@Url String url,@Body Map<String,Object>map);

    /**
     * 微信充值
     */
    @POST
    Flowable<ResultData<Map<String,Object>>>wechatRecharge(@Url String url,@Body Map<String,Object>map);

    /**
     * 支付
     */
    @POST
    Flowable<ResultData>userPay(@Url String url,@Body Map<String,Object>map);

    /**
     * 发送礼物
     */
    @POST
    Flowable<ResultData>userGiveGift(@Url String url,@Body Map<String,Object>map);

    /**
     * 送出的礼物列表
     */
    @POST
    Flowable<ResultData<ResultDataList<GiveOrReceivedGiftValues>>>getUserGiveGiftList(@Url String url,@Body Map<String,Object>map);

    /**
     * 收到的礼物列表
     */
    @POST
    Flowable<ResultData<ResultDataList<GiveOrReceivedGiftValues>>>getUserReceivedGiftList(@Url String url,@Body Map<String,Object>map);

    /**
     * 获取好友信息
     */
    @POST
    Flowable<ResultData<UserFriendValues>>userFriendDetails(@Url String url,@Body Map<String,Object>map);

    /**
     * 好友请求列表
     */
    @POST
    Flowable<ResultData<ResultDataList>>userAddFriendApplyList(@Url String url,@Body Map<String,Object>map);

    /**
     * 添加屏蔽好友
     */
    @POST
    Flowable<ResultData>userAddFriendBlack(@Url String url,@Body Map<String,Object>map);
    /**
     * 移除屏蔽好友
     */
    @POST
    Flowable<ResultData>userRemoveFriendBlack(@Url String url,@Body Map<String,Object>map);

    /**
     * 删除好友
     */
    @POST
    Flowable<ResultData>userDeleteFriends(@Url String url,@Body Map<String,Object>map);

    /**
     * 好友添加我列表
     */
    @POST
    Flowable<ResultData<ResultDataList>>userFriendsAddMeList(@Url String url,@Body Map<String,Object>map);

    /**
     * 屏蔽好友列表
     */
    @POST
    Flowable<ResultData<List<BlackValues>>>getUserBlackFriendList(@Url String url,@Body Map<String,Object>map);

    /**
     * 禁言
     */
    @POST
    Flowable<ResultData>setUserForbiddenWords(@Url String url,@Body Map<String,Object>map);

    /**
     * 取消禁言
     */
    @POST
    Flowable<ResultData>setUserLiftTheBan(@Url String url,@Body Map<String,Object>map);
    /**
     * 官方消息
     */
    @POST
    Flowable<ResultData<OfficialNewsBean>>getOfficialNews(@Url String url,@Body Map<String,Object>map);
    /**
     * 用户好友列表
     */
    @POST
    Flowable<ResultData<ResultDataList<FriendValue>>>userFriendsList(@Url String url,@Body Map<String,Object>map);

    /**
     * 搜索消息
     */
    @POST
    Flowable<ResultData<MessageSearchValues>>getMessageSearchList(@Url String url,@Body Map<String,Object>map);

    /**
     * 同意朋友申请
     */
    @POST
    Flowable<ResultData>userAgreeFriendApply(@Url String url,@Body Map<String,Object>map);

    /**
     * 拒绝朋友申请
     */
    @POST
    Flowable<ResultData>userRefuseFriendApply(@Url String url,@Body Map<String,Object>map);

    /**
     * 获取启动页广告
     */
    @POST
    Flowable<ResultData<ResultDataList>>getSplashAdList(@Url String url,@Body Map<String,Object>map);

    /**
     * 举报
     */
    @POST
    Flowable<ResultData>userReport(@Url String url,@Body Map<String,Object>map);
}
