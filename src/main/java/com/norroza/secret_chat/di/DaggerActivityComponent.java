/*
 * Connects each screen and fragment in the app to its presenter. The Builder collects an
 * ActivityModule and an AppComponent. The constructor turns them into one cached Activity provider
 * and one HttpApi provider, and every presenter provider is built on those two shared sources.
 * Each injectable type then gets a members injector built over its presenter provider, and its
 * inject overload passes the target to that injector. The two initialize methods must run in
 * order, because the second reads providers that only the first assigns. Some presenter providers
 * feed several injectors, but they do not cache, so each injection builds its own presenter around
 * the one shared Activity.
 */
package com.norroza.secret_chat.di;

import android.app.Activity;

import com.norroza.secret_chat.base.HttpApi;
import com.norroza.secret_chat.chat.activity.ConversationActivity;
import com.norroza.secret_chat.chat.activity.ConversationActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.FriendListActivity;
import com.norroza.secret_chat.chat.activity.FriendListActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.GroupAddMemberListActivity;
import com.norroza.secret_chat.chat.activity.GroupAddMemberListActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.GroupDeleteMemberListActivity;
import com.norroza.secret_chat.chat.activity.GroupDeleteMemberListActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.GroupDetailsActivity;
import com.norroza.secret_chat.chat.activity.GroupDetailsActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.OfficialNewsActivity;
import com.norroza.secret_chat.chat.activity.OfficialNewsActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserChangeAliasNameActivity;
import com.norroza.secret_chat.chat.activity.UserChangeAliasNameActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserChangeGroupNameActivity;
import com.norroza.secret_chat.chat.activity.UserChangeGroupNameActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserChangeGroupNoticeActivity;
import com.norroza.secret_chat.chat.activity.UserChangeGroupNoticeActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserChangeNickNameInGroupActivity;
import com.norroza.secret_chat.chat.activity.UserChangeNickNameInGroupActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserFriendDetailsActivity;
import com.norroza.secret_chat.chat.activity.UserFriendDetailsActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity_MembersInjector;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.chat.activity.UserReportActivity_MembersInjector;
import com.norroza.secret_chat.chat.fragment.GroupChatFragment;
import com.norroza.secret_chat.chat.fragment.GroupChatFragment_MembersInjector;
import com.norroza.secret_chat.chat.fragment.SingleTeamFragment;
import com.norroza.secret_chat.chat.fragment.SingleTeamFragment_MembersInjector;
import com.norroza.secret_chat.chat.presenter.ConversationPresenter;
import com.norroza.secret_chat.chat.presenter.ConversationPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.FriendListPresenter;
import com.norroza.secret_chat.chat.presenter.FriendListPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.GroupAddMemberListPresenter;
import com.norroza.secret_chat.chat.presenter.GroupAddMemberListPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.GroupDeleteMemberListPresenter;
import com.norroza.secret_chat.chat.presenter.GroupDeleteMemberListPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.GroupDetailsPresenter;
import com.norroza.secret_chat.chat.presenter.GroupDetailsPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.MessageSearchPresenter;
import com.norroza.secret_chat.chat.presenter.MessageSearchPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.OfficialNewsPresenter;
import com.norroza.secret_chat.chat.presenter.OfficialNewsPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserAddFriendsApplyListPresenter;
import com.norroza.secret_chat.chat.presenter.UserAddFriendsApplyListPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserChangeFriendAliasNamePresenter;
import com.norroza.secret_chat.chat.presenter.UserChangeFriendAliasNamePresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNamePresenter;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNamePresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNoticePresenter;
import com.norroza.secret_chat.chat.presenter.UserChangeGroupNoticePresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserChangeNickNameInGroupPresenter;
import com.norroza.secret_chat.chat.presenter.UserChangeNickNameInGroupPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserFriendDetailsPresenter;
import com.norroza.secret_chat.chat.presenter.UserFriendDetailsPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserGroupListPresenter;
import com.norroza.secret_chat.chat.presenter.UserGroupListPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserRecentFocusListPresenter;
import com.norroza.secret_chat.chat.presenter.UserRecentFocusListPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserReportPresenter;
import com.norroza.secret_chat.chat.presenter.UserReportPresenter_Factory;
import com.norroza.secret_chat.chat.presenter.UserSingleTeamListPresenter;
import com.norroza.secret_chat.chat.presenter.UserSingleTeamListPresenter_Factory;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.di.module.ActivityModule_ProvideActivityFactory;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity_MembersInjector;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsMessageActivity;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsMessageActivity_MembersInjector;
import com.norroza.secret_chat.dynamics.fragment.DynamicsFocusFragment;
import com.norroza.secret_chat.dynamics.fragment.DynamicsFocusFragment_MembersInjector;
import com.norroza.secret_chat.dynamics.fragment.DynamicsSameCityFragment;
import com.norroza.secret_chat.dynamics.fragment.DynamicsSameCityFragment_MembersInjector;
import com.norroza.secret_chat.dynamics.presenter.DynamicsSameCityListPresenter;
import com.norroza.secret_chat.dynamics.presenter.DynamicsSameCityListPresenter_Factory;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsDetailsPresenter;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsDetailsPresenter_Factory;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsMessagePresenter;
import com.norroza.secret_chat.dynamics.presenter.UserDynamicsMessagePresenter_Factory;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity2;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity2_MembersInjector;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity_MembersInjector;
import com.norroza.secret_chat.home.fragment.MineFragment;
import com.norroza.secret_chat.home.fragment.MineFragment_MembersInjector;
import com.norroza.secret_chat.home.presenter.MineFragmentPresenter;
import com.norroza.secret_chat.home.presenter.MineFragmentPresenter_Factory;
import com.norroza.secret_chat.home.presenter.UserSendDynamicsPresenter;
import com.norroza.secret_chat.home.presenter.UserSendDynamicsPresenter_Factory;
import com.norroza.secret_chat.index.activity.UserSelectConditionsActivity;
import com.norroza.secret_chat.index.activity.UserSelectConditionsActivity_MembersInjector;
import com.norroza.secret_chat.index.fragment.IndexRecentFragment;
import com.norroza.secret_chat.index.fragment.IndexRecentFragment_MembersInjector;
import com.norroza.secret_chat.index.fragment.IndexRecommendFragment;
import com.norroza.secret_chat.index.fragment.IndexRecommendFragment_MembersInjector;
import com.norroza.secret_chat.index.fragment.IndexSameCityFragment;
import com.norroza.secret_chat.index.fragment.IndexSameCityFragment_MembersInjector;
import com.norroza.secret_chat.index.presenter.IndexPresenter;
import com.norroza.secret_chat.index.presenter.IndexPresenter_Factory;
import com.norroza.secret_chat.index.presenter.UserSelectConditionsPresenter;
import com.norroza.secret_chat.index.presenter.UserSelectConditionsPresenter_Factory;
import com.norroza.secret_chat.live.activity.LiveActivity;
import com.norroza.secret_chat.live.activity.LiveActivity_MembersInjector;
import com.norroza.secret_chat.live.activity.LiveEndActivity;
import com.norroza.secret_chat.live.activity.LiveEndActivity_MembersInjector;
import com.norroza.secret_chat.live.activity.LiveRoomInfoActivity;
import com.norroza.secret_chat.live.activity.LiveRoomInfoActivity_MembersInjector;
import com.norroza.secret_chat.live.activity.LiveShowActivity;
import com.norroza.secret_chat.live.activity.LiveShowActivity_MembersInjector;
import com.norroza.secret_chat.live.activity.UserBuyRedWomanServiceActivity;
import com.norroza.secret_chat.live.activity.UserBuyRedWomanServiceActivity_MembersInjector;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity_MembersInjector;
import com.norroza.secret_chat.live.presenter.LiveEndPresenter;
import com.norroza.secret_chat.live.presenter.LiveEndPresenter_Factory;
import com.norroza.secret_chat.live.presenter.LivePresenter;
import com.norroza.secret_chat.live.presenter.LivePresenter_Factory;
import com.norroza.secret_chat.live.presenter.LiveRoomInfoPresenter;
import com.norroza.secret_chat.live.presenter.LiveRoomInfoPresenter_Factory;
import com.norroza.secret_chat.live.presenter.LiveShowPresenter;
import com.norroza.secret_chat.live.presenter.LiveShowPresenter_Factory;
import com.norroza.secret_chat.live.presenter.UserBuyRedWomanServicePresenter;
import com.norroza.secret_chat.live.presenter.UserBuyRedWomanServicePresenter_Factory;
import com.norroza.secret_chat.live.presenter.UserOpenLivePresenter;
import com.norroza.secret_chat.live.presenter.UserOpenLivePresenter_Factory;
import com.norroza.secret_chat.mine.activity.RedWomanCommissionRuleActivity;
import com.norroza.secret_chat.mine.activity.RedWomanCommissionRuleActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherOneActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherOneActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherTwoActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherTwoActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanOneActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanOneActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanTwoActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanTwoActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserCustomerOnlineActivity;
import com.norroza.secret_chat.mine.activity.UserCustomerOnlineActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserDynamicsListActivity;
import com.norroza.secret_chat.mine.activity.UserDynamicsListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserFansListActivity;
import com.norroza.secret_chat.mine.activity.UserFansListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserFocusListActivity;
import com.norroza.secret_chat.mine.activity.UserFocusListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserRedWomanServiceListActivity;
import com.norroza.secret_chat.mine.activity.UserRedWomanServiceListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserRoseActivity;
import com.norroza.secret_chat.mine.activity.UserRoseActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserRoseRechargeHistoryListActivity;
import com.norroza.secret_chat.mine.activity.UserRoseRechargeHistoryListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserRoseTransToWalletBalanceActivity;
import com.norroza.secret_chat.mine.activity.UserRoseTransToWalletBalanceActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserServiceOrderListActivity;
import com.norroza.secret_chat.mine.activity.UserServiceOrderListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserTeamCenterActivity;
import com.norroza.secret_chat.mine.activity.UserTeamCenterActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserVipActivity;
import com.norroza.secret_chat.mine.activity.UserVipActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserVipOpenActivity;
import com.norroza.secret_chat.mine.activity.UserVipOpenActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserVipRechargeHistoryListActivity;
import com.norroza.secret_chat.mine.activity.UserVipRechargeHistoryListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserWalletRechargeActivity;
import com.norroza.secret_chat.mine.activity.UserWalletRechargeActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawActivity;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawHistoryListActivity;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawHistoryListActivity_MembersInjector;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawPayPswActivity;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawPayPswActivity_MembersInjector;
import com.norroza.secret_chat.mine.fragment.TeamForActivedVipFragment;
import com.norroza.secret_chat.mine.fragment.TeamForActivedVipFragment_MembersInjector;
import com.norroza.secret_chat.mine.fragment.TeamForAllFragment;
import com.norroza.secret_chat.mine.fragment.TeamForAllFragment_MembersInjector;
import com.norroza.secret_chat.mine.fragment.TeamForRedWomanAgentFragment;
import com.norroza.secret_chat.mine.fragment.TeamForRedWomanAgentFragment_MembersInjector;
import com.norroza.secret_chat.mine.fragment.TeamForUnActivedVipFragment;
import com.norroza.secret_chat.mine.fragment.TeamForUnActivedVipFragment_MembersInjector;
import com.norroza.secret_chat.mine.fragment.UserConsumeListFragment;
import com.norroza.secret_chat.mine.fragment.UserConsumeListFragment_MembersInjector;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment_MembersInjector;
import com.norroza.secret_chat.mine.fragment.UserRechargeListFragment;
import com.norroza.secret_chat.mine.fragment.UserRechargeListFragment_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity2;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity2_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationCarActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationCarActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationEducationActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationEducationActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationHouseActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationHouseActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationRealNameActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationRealNameActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserChangeMakeFriendsInfoActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeMakeFriendsInfoActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserChangeNickNameActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeNickNameActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserChangeSpecialRemarksActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeSpecialRemarksActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserChangeSpecialSignActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeSpecialSignActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.activity.UserSingleCertificationActivity;
import com.norroza.secret_chat.mine.personal.activity.UserSingleCertificationActivity_MembersInjector;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter2;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter2_Factory;
import com.norroza.secret_chat.mine.personal.presenter.PersonalEditDetailsPresenter_Factory;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationCarPresenter;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationCarPresenter_Factory;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationEducationPresenter;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationEducationPresenter_Factory;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationHousePresenter;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationHousePresenter_Factory;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationRealNamePresenter;
import com.norroza.secret_chat.mine.personal.presenter.UserCertificationRealNamePresenter_Factory;
import com.norroza.secret_chat.mine.personal.presenter.UserChangeSpecialRemarksPresenter;
import com.norroza.secret_chat.mine.personal.presenter.UserChangeSpecialRemarksPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.PersonalHomePagePresenter;
import com.norroza.secret_chat.mine.presenter.PersonalHomePagePresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserApplyForEmotionalTeacherPresenter;
import com.norroza.secret_chat.mine.presenter.UserApplyForEmotionalTeacherPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserApplyForRedWomanTwoPresenter;
import com.norroza.secret_chat.mine.presenter.UserApplyForRedWomanTwoPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserConsumeListPresenter;
import com.norroza.secret_chat.mine.presenter.UserConsumeListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserCustomerOnlinePresenter;
import com.norroza.secret_chat.mine.presenter.UserCustomerOnlinePresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserDynamicsListPresenter;
import com.norroza.secret_chat.mine.presenter.UserDynamicsListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserFansListPresenter;
import com.norroza.secret_chat.mine.presenter.UserFansListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserFocusListPresenter;
import com.norroza.secret_chat.mine.presenter.UserFocusListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserHomePageDynamicsListPresenter;
import com.norroza.secret_chat.mine.presenter.UserHomePageDynamicsListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserRechargeListPresenter;
import com.norroza.secret_chat.mine.presenter.UserRechargeListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserRedWomanServiceListPresenter;
import com.norroza.secret_chat.mine.presenter.UserRedWomanServiceListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserRosePresenter;
import com.norroza.secret_chat.mine.presenter.UserRosePresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserRoseRechargeListPresenter;
import com.norroza.secret_chat.mine.presenter.UserRoseRechargeListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserRoseTransToBalancePresenter;
import com.norroza.secret_chat.mine.presenter.UserRoseTransToBalancePresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserServiceOrderListPresenter;
import com.norroza.secret_chat.mine.presenter.UserServiceOrderListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserTeamCenterPresenter;
import com.norroza.secret_chat.mine.presenter.UserTeamCenterPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserTeamPresenter;
import com.norroza.secret_chat.mine.presenter.UserTeamPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserVipOpenPresenter;
import com.norroza.secret_chat.mine.presenter.UserVipOpenPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserVipPresenter;
import com.norroza.secret_chat.mine.presenter.UserVipPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserVipRechargeListPresenter;
import com.norroza.secret_chat.mine.presenter.UserVipRechargeListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserWalletRechargePresenter;
import com.norroza.secret_chat.mine.presenter.UserWalletRechargePresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserWithdrawHistoryListPresenter;
import com.norroza.secret_chat.mine.presenter.UserWithdrawHistoryListPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserWithdrawPresenter;
import com.norroza.secret_chat.mine.presenter.UserWithdrawPresenter_Factory;
import com.norroza.secret_chat.mine.presenter.UserWithdrawUploaQrCodedPresenter;
import com.norroza.secret_chat.mine.presenter.UserWithdrawUploaQrCodedPresenter_Factory;
import com.norroza.secret_chat.mine.setting.activity.AboutUsActivity;
import com.norroza.secret_chat.mine.setting.activity.AboutUsActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.SettingActivity;
import com.norroza.secret_chat.mine.setting.activity.SettingActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.UserBlackListActivity;
import com.norroza.secret_chat.mine.setting.activity.UserBlackListActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.UserChangeLoginPswActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangeLoginPswActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.UserDeleteAccountActivity;
import com.norroza.secret_chat.mine.setting.activity.UserDeleteAccountActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.UserFeedBackActivity;
import com.norroza.secret_chat.mine.setting.activity.UserFeedBackActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.activity.UserProtocolActivity;
import com.norroza.secret_chat.mine.setting.activity.UserProtocolActivity_MembersInjector;
import com.norroza.secret_chat.mine.setting.presenter.AboutPresenter;
import com.norroza.secret_chat.mine.setting.presenter.AboutPresenter_Factory;
import com.norroza.secret_chat.mine.setting.presenter.SettingPresenter;
import com.norroza.secret_chat.mine.setting.presenter.SettingPresenter_Factory;
import com.norroza.secret_chat.mine.setting.presenter.UserBlackListPresenter;
import com.norroza.secret_chat.mine.setting.presenter.UserBlackListPresenter_Factory;
import com.norroza.secret_chat.mine.setting.presenter.UserChangeLoginPswPresenter;
import com.norroza.secret_chat.mine.setting.presenter.UserChangeLoginPswPresenter_Factory;
import com.norroza.secret_chat.mine.setting.presenter.UserChangePayPswPresenter;
import com.norroza.secret_chat.mine.setting.presenter.UserChangePayPswPresenter_Factory;
import com.norroza.secret_chat.mine.setting.presenter.UserDeleteAccountPresenter;
import com.norroza.secret_chat.mine.setting.presenter.UserDeleteAccountPresenter_Factory;
import com.norroza.secret_chat.mine.setting.presenter.UserFeedBackPresenter;
import com.norroza.secret_chat.mine.setting.presenter.UserFeedBackPresenter_Factory;
import com.norroza.secret_chat.user.activity.LoginForMobileActivity;
import com.norroza.secret_chat.user.activity.LoginForMobileActivity_MembersInjector;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.user.activity.LoginForPswActivity_MembersInjector;
import com.norroza.secret_chat.user.activity.SplashActivity;
import com.norroza.secret_chat.user.activity.SplashActivity_MembersInjector;
import com.norroza.secret_chat.user.activity.UserGetMobileCodeAndLoginActivity;
import com.norroza.secret_chat.user.activity.UserGetMobileCodeAndLoginActivity_MembersInjector;
import com.norroza.secret_chat.user.activity.UserMobileVerifyActivity;
import com.norroza.secret_chat.user.activity.UserMobileVerifyActivity_MembersInjector;
import com.norroza.secret_chat.user.activity.UserResetLoginPswActivity;
import com.norroza.secret_chat.user.activity.UserResetLoginPswActivity_MembersInjector;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityOne;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityOne_MembersInjector;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityTwo;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityTwo_MembersInjector;
import com.norroza.secret_chat.user.presenter.LoginForMobileGetCodePresenter;
import com.norroza.secret_chat.user.presenter.LoginForMobileGetCodePresenter_Factory;
import com.norroza.secret_chat.user.presenter.LoginForPswPresenter;
import com.norroza.secret_chat.user.presenter.LoginForPswPresenter_Factory;
import com.norroza.secret_chat.user.presenter.SplashPresenter;
import com.norroza.secret_chat.user.presenter.SplashPresenter_Factory;
import com.norroza.secret_chat.user.presenter.UserGetCodeAndLoginPresenter;
import com.norroza.secret_chat.user.presenter.UserGetCodeAndLoginPresenter_Factory;
import com.norroza.secret_chat.user.presenter.UserMobileVerifyCodePresenter;
import com.norroza.secret_chat.user.presenter.UserMobileVerifyCodePresenter_Factory;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter;
import com.norroza.secret_chat.user.presenter.UserProtocolPresenter_Factory;
import com.norroza.secret_chat.user.presenter.UserResetLoginPswPresenter;
import com.norroza.secret_chat.user.presenter.UserResetLoginPswPresenter_Factory;
import com.norroza.secret_chat.user.presenter.UserUpdateInforImgPresenter;
import com.norroza.secret_chat.user.presenter.UserUpdateInforImgPresenter_Factory;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter;
import com.norroza.secret_chat.user.presenter.UserUpdateInformationPresenter_Factory;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Implements ActivityComponent with one provider per presenter type and one members injector per
 * injectable type. The only way to get an instance is Builder.build, which calls the private
 * constructor once both dependencies are set. All fields are assigned exactly once during
 * construction and never reassigned afterwards.
 */
public final class DaggerActivityComponent implements ActivityComponent {
  /**
   * Asks the parent AppComponent for its HttpApi on every get call and keeps nothing itself.
   * Whether presenters end up sharing one HttpApi object therefore depends on what
   * AppComponent.getHttpApi returns, not on anything in this class.
   */
  private Provider<HttpApi> getHttpApiProvider;

  /**
   * Wrapped in DoubleCheck during initialize, so the module's Activity is fetched at most once per
   * component. Every presenter built here then receives that same Activity, whichever screen or
   * fragment it is injected into.
   */
  private Provider<Activity> provideActivityProvider;

  /**
   * Each presenter field holds a provider with no cache. Every get call builds a new presenter
   * from the shared Activity and HttpApi providers, so injecting two targets yields two separate
   * presenters.
   */
  private Provider<SplashPresenter> splashPresenterProvider;

  /**
   * Each injector field is the object its inject overload hands the target to. All of them stay
   * null until both initializers have run in the constructor, so none can be used on a partly
   * built component.
   */
  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  /**
   * Used only by LoginForMobileActivity. The activity and presenter names differ, so look up which
   * screen gets which presenter through the create calls rather than by guessing from names.
   */
  private Provider<LoginForMobileGetCodePresenter> loginForMobileGetCodePresenterProvider;

  private MembersInjector<LoginForMobileActivity> loginForMobileActivityMembersInjector;

  private Provider<UserChangeLoginPswPresenter> userChangeLoginPswPresenterProvider;

  private MembersInjector<UserChangeLoginPswActivity>
      userChangeLoginPswActivityMembersInjector;

  private Provider<UserChangePayPswPresenter> userChangePayPswPresenterProvider;

  private MembersInjector<UserChangePayPswActivity> userChangePayPswActivityMembersInjector;

  private Provider<UserBlackListPresenter> userBlackListPresenterProvider;

  private MembersInjector<UserBlackListActivity> userBlackListActivityMembersInjector;

  private Provider<UserDeleteAccountPresenter> userDeleteAccountPresenterProvider;

  private MembersInjector<UserDeleteAccountActivity> userDeleteAccountActivityMembersInjector;

  private Provider<LoginForPswPresenter> loginForPswPresenterProvider;

  private MembersInjector<LoginForPswActivity> loginForPswActivityMembersInjector;

  /**
   * The single presenter source for UserMobileVerifyActivity. No other injector reads this
   * provider.
   */
  private Provider<UserMobileVerifyCodePresenter> userMobileVerifyCodePresenterProvider;

  private MembersInjector<UserMobileVerifyActivity> userMobileVerifyActivityMembersInjector;

  private Provider<UserResetLoginPswPresenter> userResetLoginPswPresenterProvider;

  private MembersInjector<UserResetLoginPswActivity>
      userResetLoginPswActivityMembersInjector;

  /**
   * Only UserGetMobileCodeAndLoginActivity's injector reads this provider, even though the
   * presenter and activity names do not line up word for word.
   */
  private Provider<UserGetCodeAndLoginPresenter> userGetCodeAndLoginPresenterProvider;

  private MembersInjector<UserGetMobileCodeAndLoginActivity>
      userGetMobileCodeAndLoginActivityMembersInjector;

  /**
   * Serves UserUpdateInformationActivityOne. The next screen of that flow,
   * UserUpdateInformationActivityTwo, is wired to userProtocolPresenterProvider instead.
   */
  private Provider<UserUpdateInforImgPresenter> userUpdateInforImgPresenterProvider;

  private MembersInjector<UserUpdateInformationActivityOne>
      userUpdateInformationActivityOneMembersInjector;

  /**
   * Shared by six injectors: UserUpdateInformationActivityTwo, UserApplyForRedWomanOneActivity,
   * UserApplyForEmotionalTeacherOneActivity, UserProtocolActivity, UserSingleCertificationActivity
   * and RedWomanCommissionRuleActivity. Sharing the provider does not mean sharing a presenter,
   * because every get builds a new one.
   */
  private Provider<UserProtocolPresenter> userProtocolPresenterProvider;

  /**
   * Built over userProtocolPresenterProvider, not over any update-information presenter provider.
   * Code in this activity should expect a UserProtocolPresenter.
   */
  private MembersInjector<UserUpdateInformationActivityTwo>
      userUpdateInformationActivityTwoMembersInjector;

  /**
   * Also built over userProtocolPresenterProvider. The second step of this application flow uses
   * userApplyForRedWomanTwoPresenterProvider instead.
   */
  private MembersInjector<UserApplyForRedWomanOneActivity>
      userApplyForRedWomanOneActivityMembersInjector;

  /**
   * Draws from userProtocolPresenterProvider, while the second emotional-teacher screen takes
   * userApplyForEmotionalTeacherPresenterProvider.
   */
  private MembersInjector<UserApplyForEmotionalTeacherOneActivity>
      userApplyForEmotionalTeacherOneActivityMembersInjector;

  private MembersInjector<UserProtocolActivity> userProtocolActivityMembersInjector;

  /**
   * Kept separate from personalEditDetailsPresenter2Provider. The two edit-details screens get
   * different presenter types and never share a provider.
   */
  private Provider<PersonalEditDetailsPresenter> personalEditDetailsPresenterProvider;

  private MembersInjector<PersonalEditDetailsActivity>
      personalEditDetailsActivityMembersInjector;

  private Provider<PersonalEditDetailsPresenter2> personalEditDetailsPresenter2Provider;

  private MembersInjector<PersonalEditDetailsActivity2>
      personalEditDetailsActivity2MembersInjector;

  /**
   * Shared by three injectors, for the nickname, special sign and make-friends info screens. Each
   * of them still gets its own UserUpdateInformationPresenter on injection.
   */
  private Provider<UserUpdateInformationPresenter> userUpdateInformationPresenterProvider;

  private MembersInjector<UserChangeNickNameActivity>
      userChangeNickNameActivityMembersInjector;

  private MembersInjector<UserChangeSpecialSignActivity>
      userChangeSpecialSignActivityMembersInjector;

  private MembersInjector<UserChangeMakeFriendsInfoActivity>
      userChangeMakeFriendsInfoActivityMembersInjector;

  /**
   * Read only by UserChangeSpecialRemarksActivity's injector. The other single-field edit screens
   * go through userUpdateInformationPresenterProvider.
   */
  private Provider<UserChangeSpecialRemarksPresenter>
      userChangeSpecialRemarksPresenterProvider;

  private MembersInjector<UserChangeSpecialRemarksActivity>
      userChangeSpecialRemarksActivityMembersInjector;

  /**
   * Wired to userProtocolPresenterProvider. The car, house, education and real-name certification
   * screens each have their own presenter provider instead.
   */
  private MembersInjector<UserSingleCertificationActivity>
      userSingleCertificationActivityMembersInjector;

  private Provider<UserCertificationCarPresenter> userCertificationCarPresenterProvider;

  private MembersInjector<UserCertificationCarActivity>
      userCertificationCarActivityMembersInjector;

  private Provider<UserCertificationHousePresenter> userCertificationHousePresenterProvider;

  private MembersInjector<UserCertificationHouseActivity>
      userCertificationHouseActivityMembersInjector;

  private Provider<UserCertificationEducationPresenter>
      userCertificationEducationPresenterProvider;

  private MembersInjector<UserCertificationEducationActivity>
      userCertificationEducationActivityMembersInjector;

  private Provider<UserCertificationRealNamePresenter>
      userCertificationRealNamePresenterProvider;

  private MembersInjector<UserCertificationRealNameActivity>
      userCertificationRealNameActivityMembersInjector;

  private Provider<UserApplyForRedWomanTwoPresenter> userApplyForRedWomanTwoPresenterProvider;

  private MembersInjector<UserApplyForRedWomanTwoActivity>
      userApplyForRedWomanTwoActivityMembersInjector;

  private Provider<UserCustomerOnlinePresenter> userCustomerOnlinePresenterProvider;

  private MembersInjector<UserCustomerOnlineActivity>
      userCustomerOnlineActivityMembersInjector;

  /**
   * Serves only the second emotional-teacher screen. The first screen of that flow reads
   * userProtocolPresenterProvider.
   */
  private Provider<UserApplyForEmotionalTeacherPresenter>
      userApplyForEmotionalTeacherPresenterProvider;

  private MembersInjector<UserApplyForEmotionalTeacherTwoActivity>
      userApplyForEmotionalTeacherTwoActivityMembersInjector;

  private Provider<UserFocusListPresenter> userFocusListPresenterProvider;

  private MembersInjector<UserFocusListActivity> userFocusListActivityMembersInjector;

  private Provider<UserFansListPresenter> userFansListPresenterProvider;

  private MembersInjector<UserFansListActivity> userFansListActivityMembersInjector;

  private Provider<UserRosePresenter> userRosePresenterProvider;

  private MembersInjector<UserRoseActivity> userRoseActivityMembersInjector;

  private Provider<UserVipPresenter> userVipPresenterProvider;

  private MembersInjector<UserVipActivity> userVipActivityMembersInjector;

  private Provider<UserVipOpenPresenter> userVipOpenPresenterProvider;

  private MembersInjector<UserVipOpenActivity> userVipOpenActivityMembersInjector;

  /**
   * Serves UserVipRechargeHistoryListActivity. Rose recharge history is wired separately through
   * userRoseRechargeListPresenterProvider, so the two history lists never share a presenter type.
   */
  private Provider<UserVipRechargeListPresenter> userVipRechargeListPresenterProvider;

  private MembersInjector<UserVipRechargeHistoryListActivity>
      userVipRechargeHistoryListActivityMembersInjector;

  private Provider<UserRoseRechargeListPresenter> userRoseRechargeListPresenterProvider;

  private MembersInjector<UserRoseRechargeHistoryListActivity>
      userRoseRechargeHistoryListActivityMembersInjector;

  private Provider<UserDynamicsListPresenter> userDynamicsListPresenterProvider;

  private MembersInjector<UserDynamicsListActivity> userDynamicsListActivityMembersInjector;

  private Provider<AboutPresenter> aboutPresenterProvider;

  private MembersInjector<AboutUsActivity> aboutUsActivityMembersInjector;

  /**
   * Shared by UserSendDynamicsActivity and UserSendDynamicsActivity2, which both receive a
   * UserSendDynamicsPresenter, each a new instance.
   */
  private Provider<UserSendDynamicsPresenter> userSendDynamicsPresenterProvider;

  private MembersInjector<UserSendDynamicsActivity> userSendDynamicsActivityMembersInjector;

  private MembersInjector<UserSendDynamicsActivity2>
      userSendDynamicsActivity2MembersInjector;

  /**
   * Shared by the recommend, same-city and recent index fragments. Each fragment still gets its
   * own IndexPresenter, bound to the component's single Activity.
   */
  private Provider<IndexPresenter> indexPresenterProvider;

  private MembersInjector<IndexRecommendFragment> indexRecommendFragmentMembersInjector;

  private MembersInjector<IndexSameCityFragment> indexSameCityFragmentMembersInjector;

  private MembersInjector<IndexRecentFragment> indexRecentFragmentMembersInjector;

  private Provider<UserSelectConditionsPresenter> userSelectConditionsPresenterProvider;

  private MembersInjector<UserSelectConditionsActivity>
      userSelectConditionsActivityMembersInjector;

  /**
   * Read by both DynamicsSameCityFragment and DynamicsFocusFragment, so the focus fragment
   * receives a DynamicsSameCityListPresenter despite its name.
   */
  private Provider<DynamicsSameCityListPresenter> dynamicsSameCityListPresenterProvider;

  private MembersInjector<DynamicsSameCityFragment>
      dynamicsSameCityFragmentMembersInjector;

  private MembersInjector<DynamicsFocusFragment> dynamicsFocusFragmentMembersInjector;

  private Provider<UserDynamicsMessagePresenter> userDynamicsMessagePresenterProvider;

  private MembersInjector<UserDynamicsMessageActivity>
      userDynamicsMessageActivityMembersInjector;

  private Provider<UserDynamicsDetailsPresenter> userDynamicsDetailsPresenterProvider;

  private MembersInjector<UserDynamicsDetailsActivity>
      userDynamicsDetailsActivityMembersInjector;

  private Provider<UserReportPresenter> userReportPresenterProvider;

  private MembersInjector<UserReportActivity> userReportActivityMembersInjector;

  private Provider<UserRecentFocusListPresenter> userRecentFocusListPresenterProvider;

  private MembersInjector<UserRecentFocusActivity> userRecentFocusActivityMembersInjector;

  private Provider<OfficialNewsPresenter> officialNewsPresenterProvider;

  private MembersInjector<OfficialNewsActivity> officialNewsActivityMembersInjector;

  private Provider<MineFragmentPresenter> mineFragmentPresenterProvider;

  private MembersInjector<MineFragment> mineFragmentMembersInjector;

  private Provider<UserTeamCenterPresenter> userTeamCenterPresenterProvider;

  private MembersInjector<UserTeamCenterActivity> userTeamCenterActivityMembersInjector;

  /**
   * Shared by four team fragment injectors, split across the two initializers. That split is one
   * reason initialize2 cannot run before initialize.
   */
  private Provider<UserTeamPresenter> userTeamPresenterProvider;

  /**
   * Assigned at the end of initialize. The other three team fragment injectors are assigned at the
   * start of initialize2 from the same provider.
   */
  private MembersInjector<TeamForAllFragment> teamForAllFragmentMembersInjector;

  private MembersInjector<TeamForRedWomanAgentFragment>
      teamForRedWomanAgentFragmentMembersInjector;

  private MembersInjector<TeamForActivedVipFragment>
      teamForActivedVipFragmentMembersInjector;

  private MembersInjector<TeamForUnActivedVipFragment>
      teamForUnActivedVipFragmentMembersInjector;

  private Provider<PersonalHomePagePresenter> personalHomePagePresenterProvider;

  private MembersInjector<UserPersonalHomePageActivity>
      userPersonalHomePageActivityMembersInjector;

  private Provider<UserRedWomanServiceListPresenter> userRedWomanServiceListPresenterProvider;

  private MembersInjector<UserRedWomanServiceListActivity>
      userRedWomanServiceListActivityMembersInjector;

  private Provider<UserServiceOrderListPresenter> userServiceOrderListPresenterProvider;

  private MembersInjector<UserServiceOrderListActivity>
      userServiceOrderListActivityMembersInjector;

  /**
   * Built in initialize2 over userProtocolPresenterProvider, which initialize assigned. This read
   * across the two methods is one of the things that fixes their order.
   */
  private MembersInjector<RedWomanCommissionRuleActivity>
      redWomanCommissionRuleActivityMembersInjector;

  private Provider<UserRechargeListPresenter> userRechargeListPresenterProvider;

  private MembersInjector<UserRechargeListFragment> userRechargeListFragmentMembersInjector;

  private Provider<UserConsumeListPresenter> userConsumeListPresenterProvider;

  private MembersInjector<UserConsumeListFragment> userConsumeListFragmentMembersInjector;

  private Provider<UserWalletRechargePresenter> userWalletRechargePresenterProvider;

  private MembersInjector<UserWalletRechargeActivity> userWalletRechargeActivityMembersInjector;

  private Provider<UserRoseTransToBalancePresenter> userRoseTransToBalancePresenterProvider;

  private MembersInjector<UserRoseTransToWalletBalanceActivity>
      userRoseTransToWalletBalanceActivityMembersInjector;

  /**
   * Serves UserWalletWithDrawActivity. The pay-password step, UserWalletWithDrawPayPswActivity,
   * uses userWithdrawPresenterProvider instead.
   */
  private Provider<UserWithdrawUploaQrCodedPresenter> userWithdrawUploaQrCodedPresenterProvider;

  private MembersInjector<UserWalletWithDrawActivity> userWalletWithDrawActivityMembersInjector;

  private Provider<UserWithdrawPresenter> userWithdrawPresenterProvider;

  private MembersInjector<UserWalletWithDrawPayPswActivity>
      userWalletWithDrawPayPswActivityMembersInjector;

  private Provider<UserWithdrawHistoryListPresenter> userWithdrawHistoryListPresenterProvider;

  private MembersInjector<UserWalletWithDrawHistoryListActivity>
      userWalletWithDrawHistoryListActivityMembersInjector;

  private Provider<ConversationPresenter> conversationPresenterProvider;

  private MembersInjector<ConversationActivity> conversationActivityMembersInjector;

  private Provider<MessageSearchPresenter> messageSearchPresenterProvider;

  private MembersInjector<MessageSearchActivity> messageSearchActivityMembersInjector;

  /**
   * Serves GroupChatFragment. Like the screens, it uses the shared Activity provider, so the
   * fragment's presenter is bound to the component's Activity, not to the fragment.
   */
  private Provider<UserGroupListPresenter> userGroupListPresenterProvider;

  private MembersInjector<GroupChatFragment> groupChatFragmentMembersInjector;

  private Provider<UserSingleTeamListPresenter> userSingleTeamListPresenterProvider;

  private MembersInjector<SingleTeamFragment> singleTeamFragmentMembersInjector;

  private Provider<UserFriendDetailsPresenter> userFriendDetailsPresenterProvider;

  private MembersInjector<UserFriendDetailsActivity> userFriendDetailsActivityMembersInjector;

  /**
   * Serves UserChangeAliasNameActivity. The presenter name mentions a friend alias name while the
   * activity name does not.
   */
  private Provider<UserChangeFriendAliasNamePresenter>
      userChangeFriendAliasNamePresenterProvider;

  private MembersInjector<UserChangeAliasNameActivity>
      userChangeAliasNameActivityMembersInjector;

  private Provider<GroupDetailsPresenter> groupDetailsPresenterProvider;

  private MembersInjector<GroupDetailsActivity> groupDetailsActivityMembersInjector;

  private Provider<UserChangeGroupNamePresenter> userChangeGroupNamePresenterProvider;

  private MembersInjector<UserChangeGroupNameActivity>
      userChangeGroupNameActivityMembersInjector;

  private Provider<UserChangeGroupNoticePresenter> userChangeGroupNoticePresenterProvider;

  private MembersInjector<UserChangeGroupNoticeActivity>
      userChangeGroupNoticeActivityMembersInjector;

  private Provider<UserChangeNickNameInGroupPresenter>
      userChangeNickNameInGroupPresenterProvider;

  private MembersInjector<UserChangeNickNameInGroupActivity>
      userChangeNickNameInGroupActivityMembersInjector;

  /**
   * Serves UserNewFriendsListActivity. The injector field is named after the activity and the
   * provider after the presenter.
   */
  private Provider<UserAddFriendsApplyListPresenter> userAddFriendsApplyListPresenterProvider;

  private MembersInjector<UserNewFriendsListActivity>
      userNewFriendsListActivityMembersInjector;

  private Provider<GroupAddMemberListPresenter> groupAddMemberListPresenterProvider;

  private MembersInjector<GroupAddMemberListActivity>
      groupAddMemberListActivityMembersInjector;

  private Provider<GroupDeleteMemberListPresenter> groupDeleteMemberListPresenterProvider;

  private MembersInjector<GroupDeleteMemberListActivity>
      groupDeleteMemberListActivityMembersInjector;

  private Provider<FriendListPresenter> friendListPresenterProvider;

  private MembersInjector<FriendListActivity> friendListActivityMembersInjector;

  private Provider<SettingPresenter> settingPresenterProvider;

  private MembersInjector<SettingActivity> settingActivityMembersInjector;

  private Provider<UserFeedBackPresenter> userFeedBackPresenterProvider;

  private MembersInjector<UserFeedBackActivity> userFeedBackActivityMembersInjector;

  /**
   * Serves UserPersonalPageDynamicsFragment and is kept apart from
   * userDynamicsListPresenterProvider, which serves UserDynamicsListActivity.
   */
  private Provider<UserHomePageDynamicsListPresenter> userHomePageDynamicsListPresenterProvider;

  private MembersInjector<UserPersonalPageDynamicsFragment>
      userPersonalPageDynamicsFragmentMembersInjector;

  private Provider<LiveShowPresenter> liveShowPresenterProvider;

  private MembersInjector<LiveShowActivity> liveShowActivityMembersInjector;

  private Provider<LiveRoomInfoPresenter> liveRoomInfoPresenterProvider;

  private MembersInjector<LiveRoomInfoActivity> liveRoomInfoActivityMembersInjector;

  private Provider<UserOpenLivePresenter> userOpenLivePresenterProvider;

  private MembersInjector<UserOpenLiveActivity> userOpenLiveActivityMembersInjector;

  private Provider<LivePresenter> livePresenterProvider;

  private MembersInjector<LiveActivity> liveActivityMembersInjector;

  private Provider<LiveEndPresenter> liveEndPresenterProvider;

  private MembersInjector<LiveEndActivity> liveEndActivityMembersInjector;

  /**
   * Last presenter provider assigned by initialize2. A new pair added after it must also be
   * assigned there, or its inject overload would call a method on a null injector.
   */
  private Provider<UserBuyRedWomanServicePresenter> userBuyRedWomanServicePresenterProvider;

  private MembersInjector<UserBuyRedWomanServiceActivity>
      userBuyRedWomanServiceActivityMembersInjector;

  /**
   * Runs both initializers on the same builder. initialize must come first, because initialize2
   * reads the Activity provider, the HttpApi provider, userTeamPresenterProvider and
   * userProtocolPresenterProvider. Swapping the two calls would pass null providers into several
   * create calls.
   */
  private DaggerActivityComponent(Builder builder) {
    initialize(builder);
    // Once this returns, every injector field is set and any inject overload can be called.
    initialize2(builder);
  }

  /**
   * Returns an empty Builder. Both setters must be called before build, in either order, for
   * example builder().appComponent(appComponent).activityModule(module).build().
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Assigns the two base providers first, then each presenter provider followed by the injector
   * that reads it. Every create call receives the field's current value, so a provider must be
   * assigned on an earlier line than any injector built from it.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck makes the first get call ask the module factory for the Activity and every later
    // call return that cached object, even when several threads call get. It must be set before
    // any presenter factory below, since each factory stores whatever reference it is given.
    this.provideActivityProvider =
        DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));
    // An anonymous Provider that links to the parent component, forwarding each get call to
    // AppComponent.getHttpApi without caching the result.
    this.getHttpApiProvider =
        new Provider<HttpApi>() {
          // Copies the builder's AppComponent into a final field while initialize runs. Calling
          // the builder's setter again later does not change which AppComponent this provider
          // reads.
          private final AppComponent appComponent = builder.appComponent;

          @Override
          public HttpApi get() {
            // If getHttpApi returns null, this throws a NullPointerException with this message
            // while a presenter is being built, instead of letting a presenter hold a null
            // HttpApi.
            return Preconditions.checkNotNull(
                appComponent.getHttpApi(), "Cannot return null from a non-@Nullable component method");
          }
        };
    // Every presenter factory gets a no-op members injector, so no fields are filled on the
    // presenter after construction. The Activity and the HttpApi passed in here are its only
    // injected values.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.<SplashPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    // Each injected SplashActivity gets its presenter from splashPresenterProvider. Two
    // SplashActivity objects injected by one component therefore get two presenters that share one
    // Activity.
    this.splashActivityMembersInjector =
        SplashActivity_MembersInjector.create(splashPresenterProvider);
    // To give LoginForMobileActivity a different presenter, change which provider is passed to its
    // injector's create call on the next assignment. Nothing in the activity type decides the
    // pairing.
    this.loginForMobileGetCodePresenterProvider =
        LoginForMobileGetCodePresenter_Factory.create(
            MembersInjectors.<LoginForMobileGetCodePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.loginForMobileActivityMembersInjector =
        LoginForMobileActivity_MembersInjector.create(loginForMobileGetCodePresenterProvider);
    // The login-password, pay-password, blacklist and account-deletion screens that follow each
    // get their own presenter provider, and none of those providers is read by any other injector.
    this.userChangeLoginPswPresenterProvider =
        UserChangeLoginPswPresenter_Factory.create(
            MembersInjectors.<UserChangeLoginPswPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeLoginPswActivityMembersInjector =
        UserChangeLoginPswActivity_MembersInjector.create(userChangeLoginPswPresenterProvider);
    this.userChangePayPswPresenterProvider =
        UserChangePayPswPresenter_Factory.create(
            MembersInjectors.<UserChangePayPswPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangePayPswActivityMembersInjector =
        UserChangePayPswActivity_MembersInjector.create(userChangePayPswPresenterProvider);
    this.userBlackListPresenterProvider =
        UserBlackListPresenter_Factory.create(
            MembersInjectors.<UserBlackListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userBlackListActivityMembersInjector =
        UserBlackListActivity_MembersInjector.create(userBlackListPresenterProvider);
    this.userDeleteAccountPresenterProvider =
        UserDeleteAccountPresenter_Factory.create(
            MembersInjectors.<UserDeleteAccountPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userDeleteAccountActivityMembersInjector =
        UserDeleteAccountActivity_MembersInjector.create(userDeleteAccountPresenterProvider);
    // LoginForPswActivity gets its own provider, separate from the mobile-code login path above,
    // so the two login screens never receive the same presenter type.
    this.loginForPswPresenterProvider =
        LoginForPswPresenter_Factory.create(
            MembersInjectors.<LoginForPswPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.loginForPswActivityMembersInjector =
        LoginForPswActivity_MembersInjector.create(loginForPswPresenterProvider);
    // Mobile verification and login-password reset are wired the same way. Each is one factory
    // call followed by one injector that reads only that factory's provider.
    this.userMobileVerifyCodePresenterProvider =
        UserMobileVerifyCodePresenter_Factory.create(
            MembersInjectors.<UserMobileVerifyCodePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userMobileVerifyActivityMembersInjector =
        UserMobileVerifyActivity_MembersInjector.create(userMobileVerifyCodePresenterProvider);
    this.userResetLoginPswPresenterProvider =
        UserResetLoginPswPresenter_Factory.create(
            MembersInjectors.<UserResetLoginPswPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userResetLoginPswActivityMembersInjector =
        UserResetLoginPswActivity_MembersInjector.create(userResetLoginPswPresenterProvider);
    this.userGetCodeAndLoginPresenterProvider =
        UserGetCodeAndLoginPresenter_Factory.create(
            MembersInjectors.<UserGetCodeAndLoginPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    // The injector for the mobile-code-and-login screen is built over the get-code-and-login
    // presenter provider assigned just above.
    this.userGetMobileCodeAndLoginActivityMembersInjector =
        UserGetMobileCodeAndLoginActivity_MembersInjector.create(
            userGetCodeAndLoginPresenterProvider);
    // The upload-image presenter is assigned before its single consumer, the first
    // update-information screen, and no later line reads it again.
    this.userUpdateInforImgPresenterProvider =
        UserUpdateInforImgPresenter_Factory.create(
            MembersInjectors.<UserUpdateInforImgPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userUpdateInformationActivityOneMembersInjector =
        UserUpdateInformationActivityOne_MembersInjector.create(userUpdateInforImgPresenterProvider);
    // Assigned before all six injectors that read it. Four follow right away, one comes later in
    // this method, and one is in initialize2. Moving this line below any of them would pass null
    // into that create call.
    this.userProtocolPresenterProvider =
        UserProtocolPresenter_Factory.create(
            MembersInjectors.<UserProtocolPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    // The second update-information screen takes its presenter from the protocol presenter
    // provider, not from userUpdateInformationPresenterProvider.
    this.userUpdateInformationActivityTwoMembersInjector =
        UserUpdateInformationActivityTwo_MembersInjector.create(userProtocolPresenterProvider);
    // The first steps of both application flows reuse the protocol presenter provider. Their
    // second steps are wired further down to dedicated providers.
    this.userApplyForRedWomanOneActivityMembersInjector =
        UserApplyForRedWomanOneActivity_MembersInjector.create(userProtocolPresenterProvider);
    this.userApplyForEmotionalTeacherOneActivityMembersInjector =
        UserApplyForEmotionalTeacherOneActivity_MembersInjector.create(
            userProtocolPresenterProvider);
    // The protocol screen itself is the fourth consumer of the same provider and gets a new
    // UserProtocolPresenter on each injection.
    this.userProtocolActivityMembersInjector =
        UserProtocolActivity_MembersInjector.create(userProtocolPresenterProvider);
    // Two edit-details presenters come from two different factories, even though both receive the
    // same Activity and HttpApi providers.
    this.personalEditDetailsPresenterProvider =
        PersonalEditDetailsPresenter_Factory.create(
            MembersInjectors.<PersonalEditDetailsPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.personalEditDetailsActivityMembersInjector =
        PersonalEditDetailsActivity_MembersInjector.create(personalEditDetailsPresenterProvider);
    this.personalEditDetailsPresenter2Provider =
        PersonalEditDetailsPresenter2_Factory.create(
            MembersInjectors.<PersonalEditDetailsPresenter2>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.personalEditDetailsActivity2MembersInjector =
        PersonalEditDetailsActivity2_MembersInjector.create(personalEditDetailsPresenter2Provider);
    // Assigned before the three injectors just below that read it: nickname, special sign and
    // make-friends info.
    this.userUpdateInformationPresenterProvider =
        UserUpdateInformationPresenter_Factory.create(
            MembersInjectors.<UserUpdateInformationPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeNickNameActivityMembersInjector =
        UserChangeNickNameActivity_MembersInjector.create(userUpdateInformationPresenterProvider);
    this.userChangeSpecialSignActivityMembersInjector =
        UserChangeSpecialSignActivity_MembersInjector.create(userUpdateInformationPresenterProvider);
    this.userChangeMakeFriendsInfoActivityMembersInjector =
        UserChangeMakeFriendsInfoActivity_MembersInjector.create(
            userUpdateInformationPresenterProvider);
    // The special-remarks screen gets a presenter type of its own, unlike the three edit screens
    // just above.
    this.userChangeSpecialRemarksPresenterProvider =
        UserChangeSpecialRemarksPresenter_Factory.create(
            MembersInjectors.<UserChangeSpecialRemarksPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeSpecialRemarksActivityMembersInjector =
        UserChangeSpecialRemarksActivity_MembersInjector.create(
            userChangeSpecialRemarksPresenterProvider);
    // Reads userProtocolPresenterProvider, which is already set earlier in this method. It sits
    // between the special-remarks pair and the certification pairs but depends on neither.
    this.userSingleCertificationActivityMembersInjector =
        UserSingleCertificationActivity_MembersInjector.create(userProtocolPresenterProvider);
    // The four certification screens share one layout: one factory and one injector each, with no
    // provider shared among them.
    this.userCertificationCarPresenterProvider =
        UserCertificationCarPresenter_Factory.create(
            MembersInjectors.<UserCertificationCarPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userCertificationCarActivityMembersInjector =
        UserCertificationCarActivity_MembersInjector.create(userCertificationCarPresenterProvider);
    this.userCertificationHousePresenterProvider =
        UserCertificationHousePresenter_Factory.create(
            MembersInjectors.<UserCertificationHousePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userCertificationHouseActivityMembersInjector =
        UserCertificationHouseActivity_MembersInjector.create(
            userCertificationHousePresenterProvider);
    this.userCertificationEducationPresenterProvider =
        UserCertificationEducationPresenter_Factory.create(
            MembersInjectors.<UserCertificationEducationPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userCertificationEducationActivityMembersInjector =
        UserCertificationEducationActivity_MembersInjector.create(
            userCertificationEducationPresenterProvider);
    this.userCertificationRealNamePresenterProvider =
        UserCertificationRealNamePresenter_Factory.create(
            MembersInjectors.<UserCertificationRealNamePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userCertificationRealNameActivityMembersInjector =
        UserCertificationRealNameActivity_MembersInjector.create(
            userCertificationRealNamePresenterProvider);
    // The second red-woman application step gets its own presenter type, while the first step was
    // wired to the protocol presenter provider.
    this.userApplyForRedWomanTwoPresenterProvider =
        UserApplyForRedWomanTwoPresenter_Factory.create(
            MembersInjectors.<UserApplyForRedWomanTwoPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userApplyForRedWomanTwoActivityMembersInjector =
        UserApplyForRedWomanTwoActivity_MembersInjector.create(
            userApplyForRedWomanTwoPresenterProvider);
    // The customer-online screen has a dedicated provider, assigned just before its injector.
    this.userCustomerOnlinePresenterProvider =
        UserCustomerOnlinePresenter_Factory.create(
            MembersInjectors.<UserCustomerOnlinePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userCustomerOnlineActivityMembersInjector =
        UserCustomerOnlineActivity_MembersInjector.create(userCustomerOnlinePresenterProvider);
    // This provider's only consumer is the second emotional-teacher screen, built on the next
    // assignment.
    this.userApplyForEmotionalTeacherPresenterProvider =
        UserApplyForEmotionalTeacherPresenter_Factory.create(
            MembersInjectors.<UserApplyForEmotionalTeacherPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userApplyForEmotionalTeacherTwoActivityMembersInjector =
        UserApplyForEmotionalTeacherTwoActivity_MembersInjector.create(
            userApplyForEmotionalTeacherPresenterProvider);
    // Focus and fans lists are separate pairs, each list activity with its own presenter provider,
    // even though both list users.
    this.userFocusListPresenterProvider =
        UserFocusListPresenter_Factory.create(
            MembersInjectors.<UserFocusListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userFocusListActivityMembersInjector =
        UserFocusListActivity_MembersInjector.create(userFocusListPresenterProvider);
    this.userFansListPresenterProvider =
        UserFansListPresenter_Factory.create(
            MembersInjectors.<UserFansListPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.userFansListActivityMembersInjector =
        UserFansListActivity_MembersInjector.create(userFansListPresenterProvider);
    // The rose, VIP and VIP-open screens that follow each pair one factory with one injector, with
    // no reuse between them.
    this.userRosePresenterProvider =
        UserRosePresenter_Factory.create(
            MembersInjectors.<UserRosePresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.userRoseActivityMembersInjector =
        UserRoseActivity_MembersInjector.create(userRosePresenterProvider);
    this.userVipPresenterProvider =
        UserVipPresenter_Factory.create(
            MembersInjectors.<UserVipPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.userVipActivityMembersInjector =
        UserVipActivity_MembersInjector.create(userVipPresenterProvider);
    this.userVipOpenPresenterProvider =
        UserVipOpenPresenter_Factory.create(
            MembersInjectors.<UserVipOpenPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.userVipOpenActivityMembersInjector =
        UserVipOpenActivity_MembersInjector.create(userVipOpenPresenterProvider);
    // The VIP and rose recharge-history lists each get their own presenter type, so changes to one
    // presenter do not reach the other screen.
    this.userVipRechargeListPresenterProvider =
        UserVipRechargeListPresenter_Factory.create(
            MembersInjectors.<UserVipRechargeListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userVipRechargeHistoryListActivityMembersInjector =
        UserVipRechargeHistoryListActivity_MembersInjector.create(
            userVipRechargeListPresenterProvider);
    this.userRoseRechargeListPresenterProvider =
        UserRoseRechargeListPresenter_Factory.create(
            MembersInjectors.<UserRoseRechargeListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userRoseRechargeHistoryListActivityMembersInjector =
        UserRoseRechargeHistoryListActivity_MembersInjector.create(
            userRoseRechargeListPresenterProvider);
    // The dynamics list activity is wired here, apart from the home-page dynamics fragment, which
    // gets a different provider in initialize2.
    this.userDynamicsListPresenterProvider =
        UserDynamicsListPresenter_Factory.create(
            MembersInjectors.<UserDynamicsListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userDynamicsListActivityMembersInjector =
        UserDynamicsListActivity_MembersInjector.create(userDynamicsListPresenterProvider);
    // The about screen's provider is read only by AboutUsActivity's injector.
    this.aboutPresenterProvider =
        AboutPresenter_Factory.create(
            MembersInjectors.<AboutPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.aboutUsActivityMembersInjector = AboutUsActivity_MembersInjector.create(aboutPresenterProvider);
    // Assigned before both send-dynamics injectors that read it. Both screens get a
    // UserSendDynamicsPresenter, each a new instance.
    this.userSendDynamicsPresenterProvider =
        UserSendDynamicsPresenter_Factory.create(
            MembersInjectors.<UserSendDynamicsPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userSendDynamicsActivityMembersInjector =
        UserSendDynamicsActivity_MembersInjector.create(userSendDynamicsPresenterProvider);
    this.userSendDynamicsActivity2MembersInjector =
        UserSendDynamicsActivity2_MembersInjector.create(userSendDynamicsPresenterProvider);
    // Fragments use the same shared Activity provider as activities, so each index fragment's
    // presenter is bound to the component's Activity and nothing specific to the fragment.
    this.indexPresenterProvider =
        IndexPresenter_Factory.create(
            MembersInjectors.<IndexPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    // The first of three index fragment injectors over indexPresenterProvider. Each injection
    // calls get, so the fragments never share a presenter instance.
    this.indexRecommendFragmentMembersInjector =
        IndexRecommendFragment_MembersInjector.create(indexPresenterProvider);
    this.indexSameCityFragmentMembersInjector =
        IndexSameCityFragment_MembersInjector.create(indexPresenterProvider);
    this.indexRecentFragmentMembersInjector =
        IndexRecentFragment_MembersInjector.create(indexPresenterProvider);
    // The condition-selection screen is wired to its own presenter provider.
    this.userSelectConditionsPresenterProvider =
        UserSelectConditionsPresenter_Factory.create(
            MembersInjectors.<UserSelectConditionsPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userSelectConditionsActivityMembersInjector =
        UserSelectConditionsActivity_MembersInjector.create(userSelectConditionsPresenterProvider);
    // Assigned before both dynamics fragment injectors that read it, the same-city one and the
    // focus one.
    this.dynamicsSameCityListPresenterProvider =
        DynamicsSameCityListPresenter_Factory.create(
            MembersInjectors.<DynamicsSameCityListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.dynamicsSameCityFragmentMembersInjector =
        DynamicsSameCityFragment_MembersInjector.create(dynamicsSameCityListPresenterProvider);
    // The focus fragment reuses the same-city list presenter provider rather than a focus-specific
    // one.
    this.dynamicsFocusFragmentMembersInjector =
        DynamicsFocusFragment_MembersInjector.create(dynamicsSameCityListPresenterProvider);
    // The dynamics message and dynamics details screens each get a provider of their own.
    this.userDynamicsMessagePresenterProvider =
        UserDynamicsMessagePresenter_Factory.create(
            MembersInjectors.<UserDynamicsMessagePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userDynamicsMessageActivityMembersInjector =
        UserDynamicsMessageActivity_MembersInjector.create(userDynamicsMessagePresenterProvider);
    this.userDynamicsDetailsPresenterProvider =
        UserDynamicsDetailsPresenter_Factory.create(
            MembersInjectors.<UserDynamicsDetailsPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userDynamicsDetailsActivityMembersInjector =
        UserDynamicsDetailsActivity_MembersInjector.create(userDynamicsDetailsPresenterProvider);
    // The report screen is one self-contained pair.
    this.userReportPresenterProvider =
        UserReportPresenter_Factory.create(
            MembersInjectors.<UserReportPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.userReportActivityMembersInjector =
        UserReportActivity_MembersInjector.create(userReportPresenterProvider);
    // The recent-focus screen reads a recent-focus list presenter provider named differently from
    // the activity.
    this.userRecentFocusListPresenterProvider =
        UserRecentFocusListPresenter_Factory.create(
            MembersInjectors.<UserRecentFocusListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userRecentFocusActivityMembersInjector =
        UserRecentFocusActivity_MembersInjector.create(userRecentFocusListPresenterProvider);
    // The official-news screen is one self-contained pair.
    this.officialNewsPresenterProvider =
        OfficialNewsPresenter_Factory.create(
            MembersInjectors.<OfficialNewsPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.officialNewsActivityMembersInjector =
        OfficialNewsActivity_MembersInjector.create(officialNewsPresenterProvider);
    // The mine fragment gets a presenter bound to the same Activity as every other target of this
    // component.
    this.mineFragmentPresenterProvider =
        MineFragmentPresenter_Factory.create(
            MembersInjectors.<MineFragmentPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.mineFragmentMembersInjector =
        MineFragment_MembersInjector.create(mineFragmentPresenterProvider);
    // The team center activity has its own presenter type, separate from the
    // userTeamPresenterProvider used by the team fragments.
    this.userTeamCenterPresenterProvider =
        UserTeamCenterPresenter_Factory.create(
            MembersInjectors.<UserTeamCenterPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userTeamCenterActivityMembersInjector =
        UserTeamCenterActivity_MembersInjector.create(userTeamCenterPresenterProvider);
    // Assigned here, near the end of initialize, because its four fragment consumers span both
    // methods. The first of them is built on the next assignment.
    this.userTeamPresenterProvider =
        UserTeamPresenter_Factory.create(
            MembersInjectors.<UserTeamPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    // The only team fragment injector built in initialize. The other three are built at the top of
    // initialize2.
    this.teamForAllFragmentMembersInjector =
        TeamForAllFragment_MembersInjector.create(userTeamPresenterProvider);
  }

  /**
   * Carries on the same wiring. It depends on initialize having already assigned
   * provideActivityProvider, getHttpApiProvider, userTeamPresenterProvider and
   * userProtocolPresenterProvider, so it has to run second.
   */
  @SuppressWarnings("unchecked")
  private void initialize2(final Builder builder) {

    // Three more team fragment injectors over the provider assigned in initialize. Together with
    // TeamForAllFragment, four fragments draw separate presenters from one factory.
    this.teamForRedWomanAgentFragmentMembersInjector =
        TeamForRedWomanAgentFragment_MembersInjector.create(userTeamPresenterProvider);
    this.teamForActivedVipFragmentMembersInjector =
        TeamForActivedVipFragment_MembersInjector.create(userTeamPresenterProvider);
    this.teamForUnActivedVipFragmentMembersInjector =
        TeamForUnActivedVipFragment_MembersInjector.create(userTeamPresenterProvider);
    // The personal home page activity gets its own presenter provider, assigned before its single
    // injector.
    this.personalHomePagePresenterProvider =
        PersonalHomePagePresenter_Factory.create(
            MembersInjectors.<PersonalHomePagePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userPersonalHomePageActivityMembersInjector =
        UserPersonalHomePageActivity_MembersInjector.create(personalHomePagePresenterProvider);
    // The red-woman service list and the service order list are separate pairs with no shared
    // provider.
    this.userRedWomanServiceListPresenterProvider =
        UserRedWomanServiceListPresenter_Factory.create(
            MembersInjectors.<UserRedWomanServiceListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userRedWomanServiceListActivityMembersInjector =
        UserRedWomanServiceListActivity_MembersInjector.create(
            userRedWomanServiceListPresenterProvider);
    this.userServiceOrderListPresenterProvider =
        UserServiceOrderListPresenter_Factory.create(
            MembersInjectors.<UserServiceOrderListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userServiceOrderListActivityMembersInjector =
        UserServiceOrderListActivity_MembersInjector.create(userServiceOrderListPresenterProvider);
    // Depends on userProtocolPresenterProvider from initialize, which is the sixth and last
    // consumer of that provider.
    this.redWomanCommissionRuleActivityMembersInjector =
        RedWomanCommissionRuleActivity_MembersInjector.create(userProtocolPresenterProvider);
    // The recharge list and consume list fragments each get a dedicated presenter provider.
    this.userRechargeListPresenterProvider =
        UserRechargeListPresenter_Factory.create(
            MembersInjectors.<UserRechargeListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userRechargeListFragmentMembersInjector =
        UserRechargeListFragment_MembersInjector.create(userRechargeListPresenterProvider);
    this.userConsumeListPresenterProvider =
        UserConsumeListPresenter_Factory.create(
            MembersInjectors.<UserConsumeListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userConsumeListFragmentMembersInjector =
        UserConsumeListFragment_MembersInjector.create(userConsumeListPresenterProvider);
    // The wallet recharge screen and the rose-to-balance transfer screen each have one provider
    // and one injector.
    this.userWalletRechargePresenterProvider =
        UserWalletRechargePresenter_Factory.create(
            MembersInjectors.<UserWalletRechargePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userWalletRechargeActivityMembersInjector =
        UserWalletRechargeActivity_MembersInjector.create(userWalletRechargePresenterProvider);
    this.userRoseTransToBalancePresenterProvider =
        UserRoseTransToBalancePresenter_Factory.create(
            MembersInjectors.<UserRoseTransToBalancePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userRoseTransToWalletBalanceActivityMembersInjector =
        UserRoseTransToWalletBalanceActivity_MembersInjector.create(
            userRoseTransToBalancePresenterProvider);
    // The upload-QR-code presenter serves the first withdrawal screen only.
    this.userWithdrawUploaQrCodedPresenterProvider =
        UserWithdrawUploaQrCodedPresenter_Factory.create(
            MembersInjectors.<UserWithdrawUploaQrCodedPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userWalletWithDrawActivityMembersInjector =
        UserWalletWithDrawActivity_MembersInjector.create(
            userWithdrawUploaQrCodedPresenterProvider);
    // The withdraw presenter serves the pay-password withdrawal screen only.
    this.userWithdrawPresenterProvider =
        UserWithdrawPresenter_Factory.create(
            MembersInjectors.<UserWithdrawPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userWalletWithDrawPayPswActivityMembersInjector =
        UserWalletWithDrawPayPswActivity_MembersInjector.create(userWithdrawPresenterProvider);
    // The withdrawal history list is wired to its own provider, apart from both withdrawal steps.
    this.userWithdrawHistoryListPresenterProvider =
        UserWithdrawHistoryListPresenter_Factory.create(
            MembersInjectors.<UserWithdrawHistoryListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userWalletWithDrawHistoryListActivityMembersInjector =
        UserWalletWithDrawHistoryListActivity_MembersInjector.create(
            userWithdrawHistoryListPresenterProvider);
    // The conversation and message search screens each get their own presenter provider.
    this.conversationPresenterProvider =
        ConversationPresenter_Factory.create(
            MembersInjectors.<ConversationPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.conversationActivityMembersInjector =
        ConversationActivity_MembersInjector.create(conversationPresenterProvider);
    this.messageSearchPresenterProvider =
        MessageSearchPresenter_Factory.create(
            MembersInjectors.<MessageSearchPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.messageSearchActivityMembersInjector =
        MessageSearchActivity_MembersInjector.create(messageSearchPresenterProvider);
    // The group list presenter provider is read only by GroupChatFragment's injector.
    this.userGroupListPresenterProvider =
        UserGroupListPresenter_Factory.create(
            MembersInjectors.<UserGroupListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.groupChatFragmentMembersInjector =
        GroupChatFragment_MembersInjector.create(userGroupListPresenterProvider);
    // The single-team list presenter provider is read only by SingleTeamFragment's injector.
    this.userSingleTeamListPresenterProvider =
        UserSingleTeamListPresenter_Factory.create(
            MembersInjectors.<UserSingleTeamListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.singleTeamFragmentMembersInjector =
        SingleTeamFragment_MembersInjector.create(userSingleTeamListPresenterProvider);
    // The friend details screen and the alias-name screen get different presenter types.
    this.userFriendDetailsPresenterProvider =
        UserFriendDetailsPresenter_Factory.create(
            MembersInjectors.<UserFriendDetailsPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userFriendDetailsActivityMembersInjector =
        UserFriendDetailsActivity_MembersInjector.create(userFriendDetailsPresenterProvider);
    this.userChangeFriendAliasNamePresenterProvider =
        UserChangeFriendAliasNamePresenter_Factory.create(
            MembersInjectors.<UserChangeFriendAliasNamePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeAliasNameActivityMembersInjector =
        UserChangeAliasNameActivity_MembersInjector.create(
            userChangeFriendAliasNamePresenterProvider);
    // The group details screen and the three group edit screens below (name, notice, nickname in
    // group) each have a dedicated provider.
    this.groupDetailsPresenterProvider =
        GroupDetailsPresenter_Factory.create(
            MembersInjectors.<GroupDetailsPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.groupDetailsActivityMembersInjector =
        GroupDetailsActivity_MembersInjector.create(groupDetailsPresenterProvider);
    this.userChangeGroupNamePresenterProvider =
        UserChangeGroupNamePresenter_Factory.create(
            MembersInjectors.<UserChangeGroupNamePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeGroupNameActivityMembersInjector =
        UserChangeGroupNameActivity_MembersInjector.create(userChangeGroupNamePresenterProvider);
    this.userChangeGroupNoticePresenterProvider =
        UserChangeGroupNoticePresenter_Factory.create(
            MembersInjectors.<UserChangeGroupNoticePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeGroupNoticeActivityMembersInjector =
        UserChangeGroupNoticeActivity_MembersInjector.create(
            userChangeGroupNoticePresenterProvider);
    this.userChangeNickNameInGroupPresenterProvider =
        UserChangeNickNameInGroupPresenter_Factory.create(
            MembersInjectors.<UserChangeNickNameInGroupPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userChangeNickNameInGroupActivityMembersInjector =
        UserChangeNickNameInGroupActivity_MembersInjector.create(
            userChangeNickNameInGroupPresenterProvider);
    // The add-friends apply list presenter is the single presenter source for
    // UserNewFriendsListActivity.
    this.userAddFriendsApplyListPresenterProvider =
        UserAddFriendsApplyListPresenter_Factory.create(
            MembersInjectors.<UserAddFriendsApplyListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userNewFriendsListActivityMembersInjector =
        UserNewFriendsListActivity_MembersInjector.create(
            userAddFriendsApplyListPresenterProvider);
    // Adding and deleting group members go through two separate presenter types, each with one
    // injector.
    this.groupAddMemberListPresenterProvider =
        GroupAddMemberListPresenter_Factory.create(
            MembersInjectors.<GroupAddMemberListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.groupAddMemberListActivityMembersInjector =
        GroupAddMemberListActivity_MembersInjector.create(
            groupAddMemberListPresenterProvider);
    this.groupDeleteMemberListPresenterProvider =
        GroupDeleteMemberListPresenter_Factory.create(
            MembersInjectors.<GroupDeleteMemberListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.groupDeleteMemberListActivityMembersInjector =
        GroupDeleteMemberListActivity_MembersInjector.create(
            groupDeleteMemberListPresenterProvider);
    // The friend list, setting and feedback screens that follow each pair one factory with one
    // injector.
    this.friendListPresenterProvider =
        FriendListPresenter_Factory.create(
            MembersInjectors.<FriendListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.friendListActivityMembersInjector =
        FriendListActivity_MembersInjector.create(friendListPresenterProvider);
    this.settingPresenterProvider =
        SettingPresenter_Factory.create(
            MembersInjectors.<SettingPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.settingActivityMembersInjector =
        SettingActivity_MembersInjector.create(settingPresenterProvider);
    this.userFeedBackPresenterProvider =
        UserFeedBackPresenter_Factory.create(
            MembersInjectors.<UserFeedBackPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userFeedBackActivityMembersInjector =
        UserFeedBackActivity_MembersInjector.create(userFeedBackPresenterProvider);
    // The home-page dynamics list presenter is used only by the personal page dynamics fragment.
    this.userHomePageDynamicsListPresenterProvider =
        UserHomePageDynamicsListPresenter_Factory.create(
            MembersInjectors.<UserHomePageDynamicsListPresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userPersonalPageDynamicsFragmentMembersInjector =
        UserPersonalPageDynamicsFragment_MembersInjector.create(
            userHomePageDynamicsListPresenterProvider);
    // The live show, live room info, open-live, live and live-end screens each get their own
    // presenter provider. None of these providers is shared.
    this.liveShowPresenterProvider =
        LiveShowPresenter_Factory.create(
            MembersInjectors.<LiveShowPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.liveShowActivityMembersInjector =
        LiveShowActivity_MembersInjector.create(liveShowPresenterProvider);
    this.liveRoomInfoPresenterProvider =
        LiveRoomInfoPresenter_Factory.create(
            MembersInjectors.<LiveRoomInfoPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.liveRoomInfoActivityMembersInjector =
        LiveRoomInfoActivity_MembersInjector.create(liveRoomInfoPresenterProvider);
    this.userOpenLivePresenterProvider =
        UserOpenLivePresenter_Factory.create(
            MembersInjectors.<UserOpenLivePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userOpenLiveActivityMembersInjector =
        UserOpenLiveActivity_MembersInjector.create(userOpenLivePresenterProvider);
    this.livePresenterProvider =
        LivePresenter_Factory.create(
            MembersInjectors.<LivePresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.liveActivityMembersInjector =
        LiveActivity_MembersInjector.create(livePresenterProvider);
    this.liveEndPresenterProvider =
        LiveEndPresenter_Factory.create(
            MembersInjectors.<LiveEndPresenter>noOp(), provideActivityProvider, getHttpApiProvider);
    this.liveEndActivityMembersInjector =
        LiveEndActivity_MembersInjector.create(liveEndPresenterProvider);
    // The final pair assigned during construction. After this line, every injector field read by
    // the inject overloads is set.
    this.userBuyRedWomanServicePresenterProvider =
        UserBuyRedWomanServicePresenter_Factory.create(
            MembersInjectors.<UserBuyRedWomanServicePresenter>noOp(),
            provideActivityProvider,
            getHttpApiProvider);
    this.userBuyRedWomanServiceActivityMembersInjector =
        UserBuyRedWomanServiceActivity_MembersInjector.create(
            userBuyRedWomanServicePresenterProvider);
  }

  /**
   * Hands the activity to splashActivityMembersInjector. Calling it again on the same activity
   * runs the injector again, which fetches a newly built presenter from the provider without a
   * cache.
   */
  @Override
  public void inject(SplashActivity splashActivity) {
    splashActivityMembersInjector.injectMembers(splashActivity);
  }

  /**
   * Any member the injector sets keeps its default value until this runs, so the activity has to
   * call it before using its injected presenter.
   */
  @Override
  public void inject(LoginForMobileActivity loginForMobileActivity) {
    loginForMobileActivityMembersInjector.injectMembers(loginForMobileActivity);
  }

  @Override
  public void inject(UserChangeLoginPswActivity userChangeLoginPswActivity) {
    userChangeLoginPswActivityMembersInjector.injectMembers(userChangeLoginPswActivity);
  }

  @Override
  public void inject(UserChangePayPswActivity userChangePayPswActivity) {
    userChangePayPswActivityMembersInjector.injectMembers(userChangePayPswActivity);
  }

  @Override
  public void inject(UserBlackListActivity userBlackListActivity) {
    userBlackListActivityMembersInjector.injectMembers(userBlackListActivity);
  }

  @Override
  public void inject(UserDeleteAccountActivity userDeleteAccountActivity) {
    userDeleteAccountActivityMembersInjector.injectMembers(userDeleteAccountActivity);
  }

  @Override
  public void inject(LoginForPswActivity loginForPswActivity) {
    loginForPswActivityMembersInjector.injectMembers(loginForPswActivity);
  }

  @Override
  public void inject(UserMobileVerifyActivity userMobileVerifyActivity) {
    userMobileVerifyActivityMembersInjector.injectMembers(userMobileVerifyActivity);
  }

  @Override
  public void inject(UserResetLoginPswActivity userResetLoginPswActivity) {
    userResetLoginPswActivityMembersInjector.injectMembers(userResetLoginPswActivity);
  }

  @Override
  public void inject(UserGetMobileCodeAndLoginActivity userGetMobileCodeAndLoginActivity) {
    userGetMobileCodeAndLoginActivityMembersInjector.injectMembers(userGetMobileCodeAndLoginActivity);
  }

  @Override
  public void inject(UserUpdateInformationActivityOne userUpdateInformationActivityOne) {
    userUpdateInformationActivityOneMembersInjector.injectMembers(userUpdateInformationActivityOne);
  }

  /**
   * Despite the second-step name, this target is injected from the protocol presenter provider.
   */
  @Override
  public void inject(UserUpdateInformationActivityTwo userUpdateInformationActivityTwo) {
    userUpdateInformationActivityTwoMembersInjector.injectMembers(userUpdateInformationActivityTwo);
  }

  @Override
  public void inject(UserApplyForRedWomanOneActivity userApplyForRedWomanOneActivity) {
    userApplyForRedWomanOneActivityMembersInjector.injectMembers(userApplyForRedWomanOneActivity);
  }

  /**
   * Injected from userProtocolPresenterProvider, like the first red-woman application step above.
   */
  @Override
  public void inject(UserApplyForEmotionalTeacherOneActivity userApplyForEmotionalTeacherOneActivity) {
    userApplyForEmotionalTeacherOneActivityMembersInjector.injectMembers(
        userApplyForEmotionalTeacherOneActivity);
  }

  @Override
  public void inject(UserProtocolActivity userProtocolActivity) {
    userProtocolActivityMembersInjector.injectMembers(userProtocolActivity);
  }

  @Override
  public void inject(PersonalEditDetailsActivity personalEditDetailsActivity) {
    personalEditDetailsActivityMembersInjector.injectMembers(personalEditDetailsActivity);
  }

  @Override
  public void inject(PersonalEditDetailsActivity2 personalEditDetailsActivity2) {
    personalEditDetailsActivity2MembersInjector.injectMembers(personalEditDetailsActivity2);
  }

  @Override
  public void inject(UserChangeNickNameActivity userChangeNickNameActivity) {
    userChangeNickNameActivityMembersInjector.injectMembers(userChangeNickNameActivity);
  }

  @Override
  public void inject(UserChangeSpecialSignActivity userChangeSpecialSignActivity) {
    userChangeSpecialSignActivityMembersInjector.injectMembers(userChangeSpecialSignActivity);
  }

  @Override
  public void inject(UserChangeMakeFriendsInfoActivity userChangeMakeFriendsInfoActivity) {
    userChangeMakeFriendsInfoActivityMembersInjector.injectMembers(userChangeMakeFriendsInfoActivity);
  }

  @Override
  public void inject(UserChangeSpecialRemarksActivity userChangeSpecialRemarksActivity) {
    userChangeSpecialRemarksActivityMembersInjector.injectMembers(userChangeSpecialRemarksActivity);
  }

  /**
   * The single-certification screen is injected from the protocol presenter provider, not from one
   * of the certification presenter providers.
   */
  @Override
  public void inject(UserSingleCertificationActivity userSingleCertificationActivity) {
    userSingleCertificationActivityMembersInjector.injectMembers(userSingleCertificationActivity);
  }

  @Override
  public void inject(UserCertificationCarActivity userCertificationCarActivity) {
    userCertificationCarActivityMembersInjector.injectMembers(userCertificationCarActivity);
  }

  @Override
  public void inject(UserCertificationHouseActivity userCertificationHouseActivity) {
    userCertificationHouseActivityMembersInjector.injectMembers(userCertificationHouseActivity);
  }

  @Override
  public void inject(UserCertificationEducationActivity userCertificationEducationActivity) {
    userCertificationEducationActivityMembersInjector.injectMembers(userCertificationEducationActivity);
  }

  @Override
  public void inject(UserCertificationRealNameActivity userCertificationRealNameActivity) {
    userCertificationRealNameActivityMembersInjector.injectMembers(userCertificationRealNameActivity);
  }

  @Override
  public void inject(UserApplyForRedWomanTwoActivity userApplyForRedWomanTwoActivity) {
    userApplyForRedWomanTwoActivityMembersInjector.injectMembers(userApplyForRedWomanTwoActivity);
  }

  @Override
  public void inject(UserCustomerOnlineActivity userCustomerOnlineActivity) {
    userCustomerOnlineActivityMembersInjector.injectMembers(userCustomerOnlineActivity);
  }

  /**
   * Injected from the emotional-teacher presenter provider, unlike the first step of the same
   * flow.
   */
  @Override
  public void inject(
      UserApplyForEmotionalTeacherTwoActivity userApplyForEmotionalTeacherTwoActivity) {
    userApplyForEmotionalTeacherTwoActivityMembersInjector.injectMembers(
        userApplyForEmotionalTeacherTwoActivity);
  }

  @Override
  public void inject(UserFocusListActivity userFocusListActivity) {
    userFocusListActivityMembersInjector.injectMembers(userFocusListActivity);
  }

  @Override
  public void inject(UserFansListActivity userFansListActivity) {
    userFansListActivityMembersInjector.injectMembers(userFansListActivity);
  }

  @Override
  public void inject(UserRoseActivity userRoseActivity) {
    userRoseActivityMembersInjector.injectMembers(userRoseActivity);
  }

  @Override
  public void inject(UserVipActivity userVipActivity) {
    userVipActivityMembersInjector.injectMembers(userVipActivity);
  }

  @Override
  public void inject(UserVipOpenActivity userVipOpenActivity) {
    userVipOpenActivityMembersInjector.injectMembers(userVipOpenActivity);
  }

  @Override
  public void inject(UserVipRechargeHistoryListActivity userVipRechargeHistoryListActivity) {
    userVipRechargeHistoryListActivityMembersInjector.injectMembers(
        userVipRechargeHistoryListActivity);
  }

  @Override
  public void inject(UserRoseRechargeHistoryListActivity userRoseRechargeHistoryListActivity) {
    userRoseRechargeHistoryListActivityMembersInjector.injectMembers(
        userRoseRechargeHistoryListActivity);
  }

  @Override
  public void inject(UserDynamicsListActivity userDynamicsListActivity) {
    userDynamicsListActivityMembersInjector.injectMembers(userDynamicsListActivity);
  }

  @Override
  public void inject(AboutUsActivity aboutUsActivity) {
    aboutUsActivityMembersInjector.injectMembers(aboutUsActivity);
  }

  @Override
  public void inject(UserSendDynamicsActivity userSendDynamicsActivity) {
    userSendDynamicsActivityMembersInjector.injectMembers(userSendDynamicsActivity);
  }

  @Override
  public void inject(UserSendDynamicsActivity2 userSendDynamicsActivity2) {
    userSendDynamicsActivity2MembersInjector.injectMembers(userSendDynamicsActivity2);
  }

  /**
   * Fragments are injected the same way as activities. Each of the three index fragments gets its
   * own IndexPresenter from the shared factory.
   */
  @Override
  public void inject(IndexRecommendFragment indexRecommendFragment) {
    indexRecommendFragmentMembersInjector.injectMembers(indexRecommendFragment);
  }

  @Override
  public void inject(IndexSameCityFragment indexSameCityFragment) {
    indexSameCityFragmentMembersInjector.injectMembers(indexSameCityFragment);
  }

  @Override
  public void inject(IndexRecentFragment indexRecentFragment) {
    indexRecentFragmentMembersInjector.injectMembers(indexRecentFragment);
  }

  @Override
  public void inject(UserSelectConditionsActivity userSelectConditionsActivity) {
    userSelectConditionsActivityMembersInjector.injectMembers(userSelectConditionsActivity);
  }

  @Override
  public void inject(DynamicsSameCityFragment dynamicsSameCityFragment) {
    dynamicsSameCityFragmentMembersInjector.injectMembers(dynamicsSameCityFragment);
  }

  /**
   * The focus fragment receives a DynamicsSameCityListPresenter, built by the same factory as the
   * same-city fragment's presenter.
   */
  @Override
  public void inject(DynamicsFocusFragment dynamicsFocusFragment) {
    dynamicsFocusFragmentMembersInjector.injectMembers(dynamicsFocusFragment);
  }

  @Override
  public void inject(UserDynamicsMessageActivity userDynamicsMessageActivity) {
    userDynamicsMessageActivityMembersInjector.injectMembers(userDynamicsMessageActivity);
  }

  @Override
  public void inject(UserDynamicsDetailsActivity userDynamicsDetailsActivity) {
    userDynamicsDetailsActivityMembersInjector.injectMembers(userDynamicsDetailsActivity);
  }

  @Override
  public void inject(UserReportActivity userReportActivity) {
    userReportActivityMembersInjector.injectMembers(userReportActivity);
  }

  @Override
  public void inject(UserRecentFocusActivity userRecentFocusActivity) {
    userRecentFocusActivityMembersInjector.injectMembers(userRecentFocusActivity);
  }

  @Override
  public void inject(OfficialNewsActivity officialNewsActivity) {
    officialNewsActivityMembersInjector.injectMembers(officialNewsActivity);
  }

  @Override
  public void inject(MineFragment mineFragment) {
    mineFragmentMembersInjector.injectMembers(mineFragment);
  }

  @Override
  public void inject(UserTeamCenterActivity userTeamCenterActivity) {
    userTeamCenterActivityMembersInjector.injectMembers(userTeamCenterActivity);
  }

  /**
   * This and the three team fragment overloads after it all draw from userTeamPresenterProvider,
   * each getting a separate presenter.
   */
  @Override
  public void inject(TeamForAllFragment teamForAllFragment) {
    teamForAllFragmentMembersInjector.injectMembers(teamForAllFragment);
  }

  @Override
  public void inject(TeamForRedWomanAgentFragment teamForRedWomanAgentFragment) {
    teamForRedWomanAgentFragmentMembersInjector.injectMembers(teamForRedWomanAgentFragment);
  }

  @Override
  public void inject(TeamForActivedVipFragment teamForActivedVipFragment) {
    teamForActivedVipFragmentMembersInjector.injectMembers(teamForActivedVipFragment);
  }

  @Override
  public void inject(TeamForUnActivedVipFragment teamForUnActivedVipFragment) {
    teamForUnActivedVipFragmentMembersInjector.injectMembers(teamForUnActivedVipFragment);
  }

  @Override
  public void inject(UserPersonalHomePageActivity userPersonalHomePageActivity) {
    userPersonalHomePageActivityMembersInjector.injectMembers(userPersonalHomePageActivity);
  }

  @Override
  public void inject(UserRedWomanServiceListActivity userRedWomanServiceListActivity) {
    userRedWomanServiceListActivityMembersInjector.injectMembers(userRedWomanServiceListActivity);
  }

  @Override
  public void inject(UserServiceOrderListActivity userServiceOrderListActivity) {
    userServiceOrderListActivityMembersInjector.injectMembers(userServiceOrderListActivity);
  }

  /**
   * Injected through the protocol presenter provider, assigned in initialize even though this
   * injector is built in initialize2.
   */
  @Override
  public void inject(RedWomanCommissionRuleActivity redWomanCommissionRuleActivity) {
    redWomanCommissionRuleActivityMembersInjector.injectMembers(redWomanCommissionRuleActivity);
  }

  @Override
  public void inject(UserRechargeListFragment userRechargeListFragment) {
    userRechargeListFragmentMembersInjector.injectMembers(userRechargeListFragment);
  }

  @Override
  public void inject(UserConsumeListFragment userConsumeListFragment) {
    userConsumeListFragmentMembersInjector.injectMembers(userConsumeListFragment);
  }

  @Override
  public void inject(UserWalletRechargeActivity userWalletRechargeActivity) {
    userWalletRechargeActivityMembersInjector.injectMembers(userWalletRechargeActivity);
  }

  @Override
  public void inject(UserRoseTransToWalletBalanceActivity userRoseTransToWalletBalanceActivity) {
    userRoseTransToWalletBalanceActivityMembersInjector.injectMembers(
        userRoseTransToWalletBalanceActivity);
  }

  /**
   * The first withdrawal screen gets the upload-QR-code presenter. The pay-password screen below
   * gets the withdraw presenter.
   */
  @Override
  public void inject(UserWalletWithDrawActivity userWalletWithDrawActivity) {
    userWalletWithDrawActivityMembersInjector.injectMembers(userWalletWithDrawActivity);
  }

  @Override
  public void inject(UserWalletWithDrawPayPswActivity userWalletWithDrawPayPswActivity) {
    userWalletWithDrawPayPswActivityMembersInjector.injectMembers(userWalletWithDrawPayPswActivity);
  }

  @Override
  public void inject(UserWalletWithDrawHistoryListActivity userWalletWithDrawHistoryListActivity) {
    userWalletWithDrawHistoryListActivityMembersInjector.injectMembers(
        userWalletWithDrawHistoryListActivity);
  }

  @Override
  public void inject(ConversationActivity conversationActivity) {
    conversationActivityMembersInjector.injectMembers(conversationActivity);
  }

  @Override
  public void inject(MessageSearchActivity messageSearchActivity) {
    messageSearchActivityMembersInjector.injectMembers(messageSearchActivity);
  }

  /**
   * The group chat fragment gets a UserGroupListPresenter bound to the component's cached
   * Activity.
   */
  @Override
  public void inject(GroupChatFragment groupChatFragment) {
    groupChatFragmentMembersInjector.injectMembers(groupChatFragment);
  }

  @Override
  public void inject(SingleTeamFragment singleTeamFragment) {
    singleTeamFragmentMembersInjector.injectMembers(singleTeamFragment);
  }

  @Override
  public void inject(UserFriendDetailsActivity userFriendDetailsActivity) {
    userFriendDetailsActivityMembersInjector.injectMembers(userFriendDetailsActivity);
  }

  @Override
  public void inject(UserChangeAliasNameActivity userChangeAliasNameActivity) {
    userChangeAliasNameActivityMembersInjector.injectMembers(userChangeAliasNameActivity);
  }

  @Override
  public void inject(GroupDetailsActivity groupDetailsActivity) {
    groupDetailsActivityMembersInjector.injectMembers(groupDetailsActivity);
  }

  @Override
  public void inject(UserChangeGroupNameActivity userChangeGroupNameActivity) {
    userChangeGroupNameActivityMembersInjector.injectMembers(userChangeGroupNameActivity);
  }

  @Override
  public void inject(UserChangeGroupNoticeActivity userChangeGroupNoticeActivity) {
    userChangeGroupNoticeActivityMembersInjector.injectMembers(userChangeGroupNoticeActivity);
  }

  @Override
  public void inject(UserChangeNickNameInGroupActivity userChangeNickNameInGroupActivity) {
    userChangeNickNameInGroupActivityMembersInjector.injectMembers(userChangeNickNameInGroupActivity);
  }

  /**
   * The new-friends list screen gets the add-friends apply list presenter.
   */
  @Override
  public void inject(UserNewFriendsListActivity userNewFriendsListActivity) {
    userNewFriendsListActivityMembersInjector.injectMembers(userNewFriendsListActivity);
  }

  @Override
  public void inject(GroupAddMemberListActivity groupAddMemberListActivity) {
    groupAddMemberListActivityMembersInjector.injectMembers(groupAddMemberListActivity);
  }

  @Override
  public void inject(GroupDeleteMemberListActivity groupDeleteMemberListActivity) {
    groupDeleteMemberListActivityMembersInjector.injectMembers(groupDeleteMemberListActivity);
  }

  @Override
  public void inject(FriendListActivity friendListActivity) {
    friendListActivityMembersInjector.injectMembers(friendListActivity);
  }

  @Override
  public void inject(SettingActivity settingActivity) {
    settingActivityMembersInjector.injectMembers(settingActivity);
  }

  @Override
  public void inject(UserFeedBackActivity userFeedBackActivity) {
    userFeedBackActivityMembersInjector.injectMembers(userFeedBackActivity);
  }

  /**
   * The personal page dynamics fragment gets the home-page dynamics list presenter.
   */
  @Override
  public void inject(UserPersonalPageDynamicsFragment userPersonalPageDynamicsFragment) {
    userPersonalPageDynamicsFragmentMembersInjector.injectMembers(userPersonalPageDynamicsFragment);
  }

  @Override
  public void inject(LiveShowActivity liveShowActivity) {
    liveShowActivityMembersInjector.injectMembers(liveShowActivity);
  }

  @Override
  public void inject(LiveRoomInfoActivity liveRoomInfoActivity) {
    liveRoomInfoActivityMembersInjector.injectMembers(liveRoomInfoActivity);
  }

  @Override
  public void inject(UserOpenLiveActivity userOpenLiveActivity) {
    userOpenLiveActivityMembersInjector.injectMembers(userOpenLiveActivity);
  }

  @Override
  public void inject(LiveActivity liveActivity) {
    liveActivityMembersInjector.injectMembers(liveActivity);
  }

  @Override
  public void inject(LiveEndActivity liveEndActivity) {
    liveEndActivityMembersInjector.injectMembers(liveEndActivity);
  }

  @Override
  public void inject(UserBuyRedWomanServiceActivity userBuyRedWomanServiceActivity) {
    // The last overload, served by the injector assigned last in initialize2.
    userBuyRedWomanServiceActivityMembersInjector.injectMembers(userBuyRedWomanServiceActivity);
  }

  /**
   * Collects the two required dependencies and creates the component. Setters replace any earlier
   * value, and build checks both before construction begins.
   */
  public static final class Builder {
    /**
     * Null until activityModule is called. The constructor's initialize copies it into the
     * DoubleCheck-wrapped module factory.
     */
    private ActivityModule activityModule;

    /**
     * Null until appComponent is called. initialize copies it into the HttpApi provider's final
     * field.
     */
    private AppComponent appComponent;

    /**
     * Private, so builder is the only way to get a Builder.
     */
    private Builder() {}

    /**
     * Checks that both dependencies were supplied, then builds the component and returns it as the
     * ActivityComponent interface. Calling build twice on one builder yields two components, each
     * with its own Activity cache but the same module and AppComponent.
     */
    public ActivityComponent build() {
      // A builder whose module setter was never called fails here with an IllegalStateException
      // naming ActivityModule's canonical class, before any provider is created.
      if (activityModule == null) {
        throw new IllegalStateException(ActivityModule.class.getCanonicalName() + " must be set");
      }
      // The AppComponent check follows the module check, so if both are missing the message names
      // ActivityModule.
      if (appComponent == null) {
        throw new IllegalStateException(AppComponent.class.getCanonicalName() + " must be set");
      }
      // Only here do initialize and initialize2 run, so every provider and injector is created
      // when build is called, not when the setters are.
      return new DaggerActivityComponent(this);
    }

    public Builder activityModule(ActivityModule activityModule) {
      // checkNotNull throws a NullPointerException on a null module right away, so build's own
      // null check only catches a setter that was never called.
      this.activityModule = Preconditions.checkNotNull(activityModule);
      // Returns the same builder so the setters can be chained, for example
      // builder().activityModule(module).appComponent(appComponent).
      return this;
    }

    public Builder appComponent(AppComponent appComponent) {
      // A null AppComponent is rejected here with a NullPointerException instead of being left to
      // fail later when the HttpApi provider is first used.
      this.appComponent = Preconditions.checkNotNull(appComponent);
      // Returns this builder for chaining. A second call replaces the earlier AppComponent, and
      // only the value held when build runs is used.
      return this;
    }
  }
}
