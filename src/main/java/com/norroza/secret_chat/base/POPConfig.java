/*
 * Holds int ids that identify events passed from dialogs, sheets and views to their listeners. For
 * example, GiftPlugin switches on CHAT_GIVE_GIFT_CONFIRM when its gift sheet reports a click. The
 * class has no state and no methods. Each field is a static final int, so it is a compile-time
 * constant and can be used as a case label. Values are compared only for equality, so their size
 * and digit count carry no order. Any two ids handled by the same switch must differ in value.
 */
package com.norroza.secret_chat.base;

/**
 * 事件总线id
 */
public class POPConfig {


    /**
     * Has no label and sits apart from its neighbours. Its value 5008 falls in the same 5000 block
     * as the group-member ids 5004 to 5007 and the exit id 5009 further down, and no other
     * constant here uses 5008.
     */
    public static final int USER_FRIENDS_LIST = 5008;
    //我的--小红女证书
    public static final int USER_APPLY_FOR_RED_WOMAN = 7008;
    //我的--情感导师证书
    public static final int USER_APPLY_FOR_EMOTIONAL_TEACHER = 7009;

    // 关注/取消关注
    public static final int USER_TODO_USER_FOCUS = 6001;
    // 私聊
    public static final int USER_TODO_USER_CHAT = 6002;
    // 跳转个人详情页
    public static final int USER_TODO_USER_DETAILS = 6003;
    // 跳转好友详情
    public static final int USER_TODO_USER_FRIEND_DETAILS = 60010;

    // 好友签名
    public static final int EDIT_USER_SPECIAL_SIGN = 7002;
    // 个人特色备注
    public static final int EDIT_USER_SPECIAL_REMARKS = 7003;
    // 我想匹配
    public static final int EDIT_USER_MAKE_FRIENDS_INFO = 70002;
    // 动态详情
    public static final int USER_DYNAMICS_DETAILS = 6004;
    // 动态删除
    public static final int USER_DYNAMICS_DELETE = 6005;
    // 动态点赞
    public static final int USER_DYNAMICS_PRISE = 6006;
    // 选择地址
    public static final int SELECT_ADDRESS = 8002;

    //编辑基本资料--预览头像
    public static final int USER_EDIT_DETAILS_PREVIEW_PHOTO = 6007;
    //编辑基本资料--添加头像
    public static final int USER_EDIT_DETAILS_ADD_PHOTO = 6008;
    //编辑基本资料--删除头像
    public static final int USER_EDIT_DETAILS_DELETE_PHOTO = 60011;
    //我的--我是谁--个人主页页面
    public static final int USER_HOME_PAGE = 6009;
    //我的--举报
    public static final int USER_REPORT = 6012;

    //我的--邀请加入单身组服务号
    public static final int INVITATION_ADD_GROUP = 6013;

    // 创建直播间--尴尬模式
    public static final int ANONYMOUS_EVALUATION = 4007;
    // 创建直播间--尴尬模式--满意
    public static final int ANONYMOUS_EVALUATION_SATISFIED = 4008;
    // 创建直播间--尴尬模式--不满意
    public static final int ANONYMOUS_EVALUATION_DISSATISFIED = 4009;
    // 直播间顾客查看佣金变动信息
    public static final int LIVE_ROOM_CHANGE_USER_INCOME = 40013;
    // 创建直播间 开启电话
    public static final int KEFU_TEL = 40022;
    //搜索消息
    public static final int SEARCH_MESSAGE_CHAT = 40019;
    //搜索消息查看更多eventbus
    public static final int SEARCH_MESSAGE_MORE = 40020;

    // 打开直播间
    public static final int UI_SHEET_OPEN_LIVE = 8000;


    // 发动态
    public static final int UI_SHEET_SEND_DYNAMICS = 8001;
    // 刷新动态
    public static final int UI_SHEET_FLUSH_DYNAMICS = 8007;

    // 分享选项1
    public static final int UI_SHEET_SHARE_ITEM1 = 9001;

    // 分享选项2
    public static final int UI_SHEET_SHARE_ITEM2 = 9002;

    // 分享选项3
    public static final int UI_SHEET_SHARE_ITEM3 = 9003;

    // 分享选项4
    public static final int UI_SHEET_SHARE_ITEM4 = 9004;
    // 直播邀请：接受
    public static final int UI_SHEET_PUSH_LIVE_INVITE_ACCEPT = 8008;
    // 直播邀请：拒绝
    public static final int UI_SHEET_PUSH_LIVE_INVITE_REFUSE = 8009;

    // 我的刷新
    public static final int USER_FLUSH_MINE_DATA = 8003;
    // 选择职业
    public static final int USER_SELECT_PROFESSION = 8004;
    // 选择年龄
    public static final int USER_SELECT_AGE = 8004;
    // 修改地址
    public static final int USER_SELECT_ADDRESS = 8005;
    // 城市选择
    public static final int USER_SELECT_ADDRESS_CITY = 8006;

    // 群主处理好友申请：同意
    public static final int USER_APPLY_STATUS_AGREE = 4000;
    // 群主处理好友申请：拒绝
    public static final int USER_APPLY_STATUS_REFUSE = 4001;
    // 群主邀请直播
    public static final int LIVE_INVITE_SINGLE_MEMBER = 4002;
    // 群主删除好友
    public static final int LIVE_DELETE_MEMBER = 4003;
    // 群主直播间管理操作：拉黑 解除拉黑 下麦 上麦
    public static final int LIVE_ROOM_MANAGE = 4004;
    // 群成员禁言 解除禁言
    public static final int LIVE_ROOM_MEMBER_FORBIDDEN = 4005;
    // 把用户踢出直播间
    public static final int LIVE_ROOM_MEMBER_LEAVE_OUT = 4006;
    // 查看麦上用户
    public static final int LIVE_INVITE_ROOM_MEMBER  = 40021;
    // 直播间送礼物
    public static final int LIVE_ROOM_GIVE_GIFT = 40010;
    /**
     * Carries no label of its own. Its value 40012 sits between the gift ids 40010 and 40011 and
     * the income-change id 40013, and no other constant here reuses 40012.
     */
    public static final int LIVE_ROOM_PAY_SERVICE_INFO = 40012;
    // 直播间快捷送礼物
    public static final int LIVE_ROOM_GIVE_GIFT_QUICK = 40011;
    // 直播间加入单身组
    public static final int USER_JOIN_SINGLE_TEAM = 50010;
    // 用户退出单身组
    public static final int USER_EXIT_SINGLE_TEAM = 5009;
    // 弹框关闭
    public static final int UI_DIALOG_CLOSE = 50011;
    // 用户编辑好友别名
    public static final int USER_EDIT_FRIEND_ALIAS = 5000;
    // 用户编辑群名称
    public static final int USER_EDIT_GROUP_NAME = 5001;
    // 用户编辑群公告
    public static final int USER_EDIT_GROUP_NOTICE = 5002;
    // 用户编辑群内昵称
    public static final int USER_EDIT_NICKNAME_IN_GROUP = 5003;
    // 私聊确认送礼
    public static final int CHAT_GIVE_GIFT_CONFIRM = 40014;
    // 直播间确认送礼
    public static final int LIVE_CHAT_GIVE_GIFT_CONFIRM = 40015;
    // 邀请好友帮助直播间
    public static final int LIVE_INVITE_HELP_FRIEND = 40016;

    // 服务号-邀请进入直播间
    public static final int SERVICE_INVITE_LIVE = 40017;

    // 服务号-跳转红女规矩
    public static final int SERVICE_CONTACT_REDWOMAN = 40018;


    //群成员详情
    public static final int GROUP_MEMBER_DETAILS = 5004;
    /**
     * These three ids continue the group-member block after 5004, taking 5005, 5006 and 5007, one
     * value each.
     */
    public static final int GROUP_MEMBER_ADD = 5005;
    public static final int GROUP_MEMBER_SUBTRACTION = 5006;
    public static final int GROUP_FLUSH_MEMBERS = 5007;
    /**
     * The four certification ids take the consecutive values 7004 to 7007. They sit between the
     * edit ids 7002 and 7003 and the certificate ids 7008 and 7009.
     */
    public static final int USER_CERTIFICATION_CAR = 7004;
    public static final int USER_CERTIFICATION_HOUSE = 7005;
    public static final int USER_CERTIFICATION_EDUCATION = 7006;
    public static final int USER_CERTIFICATION_REAL_NAME = 7007;


    /**
     * 70010 lies outside the four-digit run 7002 to 7009. Being a distinct value, it can share a
     * switch with all of them and with 70002.
     */
    public static final int USER_CERTIFICATION_SINGLE = 70010;




}
