/*
 * Activity-scoped Dagger component that does field injection for the app's screens and for many of
 * its fragments. It depends on AppComponent, so from that component it can use only Context and
 * HttpApi. Anything else, such as the Activity that UserSingleTeamListPresenter's constructor
 * takes, must be bound in ActivityModule. Each inject method fills the @Inject members of the
 * class named in its parameter. Bindings marked @ActivityScope are made once per built component,
 * while unscoped ones, like the presenter whose factory builds a new one on each get(), are
 * created for each injection.
 */
package com.norroza.secret_chat.di;

import com.norroza.secret_chat.chat.activity.ConversationActivity;
import com.norroza.secret_chat.chat.activity.FriendListActivity;
import com.norroza.secret_chat.chat.activity.GroupAddMemberListActivity;
import com.norroza.secret_chat.chat.activity.GroupDeleteMemberListActivity;
import com.norroza.secret_chat.chat.activity.GroupDetailsActivity;
import com.norroza.secret_chat.chat.activity.MessageSearchActivity;
import com.norroza.secret_chat.chat.activity.OfficialNewsActivity;
import com.norroza.secret_chat.chat.activity.UserChangeAliasNameActivity;
import com.norroza.secret_chat.chat.activity.UserChangeGroupNameActivity;
import com.norroza.secret_chat.chat.activity.UserChangeGroupNoticeActivity;
import com.norroza.secret_chat.chat.activity.UserChangeNickNameInGroupActivity;
import com.norroza.secret_chat.chat.activity.UserFriendDetailsActivity;
import com.norroza.secret_chat.chat.activity.UserNewFriendsListActivity;
import com.norroza.secret_chat.chat.activity.UserRecentFocusActivity;
import com.norroza.secret_chat.chat.activity.UserReportActivity;
import com.norroza.secret_chat.chat.fragment.GroupChatFragment;
import com.norroza.secret_chat.chat.fragment.SingleTeamFragment;
import com.norroza.secret_chat.di.module.ActivityModule;
import com.norroza.secret_chat.di.scope.ActivityScope;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsDetailsActivity;
import com.norroza.secret_chat.dynamics.activity.UserDynamicsMessageActivity;
import com.norroza.secret_chat.dynamics.fragment.DynamicsFocusFragment;
import com.norroza.secret_chat.dynamics.fragment.DynamicsSameCityFragment;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity;
import com.norroza.secret_chat.home.activity.UserSendDynamicsActivity2;
import com.norroza.secret_chat.home.fragment.MineFragment;
import com.norroza.secret_chat.index.activity.UserSelectConditionsActivity;
import com.norroza.secret_chat.index.fragment.IndexRecentFragment;
import com.norroza.secret_chat.index.fragment.IndexRecommendFragment;
import com.norroza.secret_chat.index.fragment.IndexSameCityFragment;
import com.norroza.secret_chat.live.activity.LiveActivity;
import com.norroza.secret_chat.live.activity.LiveEndActivity;
import com.norroza.secret_chat.live.activity.LiveRoomInfoActivity;
import com.norroza.secret_chat.live.activity.LiveShowActivity;
import com.norroza.secret_chat.live.activity.UserBuyRedWomanServiceActivity;
import com.norroza.secret_chat.live.activity.UserOpenLiveActivity;
import com.norroza.secret_chat.mine.activity.RedWomanCommissionRuleActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherOneActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForEmotionalTeacherTwoActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanOneActivity;
import com.norroza.secret_chat.mine.activity.UserApplyForRedWomanTwoActivity;
import com.norroza.secret_chat.mine.activity.UserCustomerOnlineActivity;
import com.norroza.secret_chat.mine.activity.UserDynamicsListActivity;
import com.norroza.secret_chat.mine.activity.UserFansListActivity;
import com.norroza.secret_chat.mine.activity.UserFocusListActivity;
import com.norroza.secret_chat.mine.activity.UserPersonalHomePageActivity;
import com.norroza.secret_chat.mine.activity.UserRedWomanServiceListActivity;
import com.norroza.secret_chat.mine.activity.UserRoseActivity;
import com.norroza.secret_chat.mine.activity.UserRoseRechargeHistoryListActivity;
import com.norroza.secret_chat.mine.activity.UserRoseTransToWalletBalanceActivity;
import com.norroza.secret_chat.mine.activity.UserServiceOrderListActivity;
import com.norroza.secret_chat.mine.activity.UserTeamCenterActivity;
import com.norroza.secret_chat.mine.activity.UserVipActivity;
import com.norroza.secret_chat.mine.activity.UserVipOpenActivity;
import com.norroza.secret_chat.mine.activity.UserVipRechargeHistoryListActivity;
import com.norroza.secret_chat.mine.activity.UserWalletRechargeActivity;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawActivity;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawHistoryListActivity;
import com.norroza.secret_chat.mine.activity.UserWalletWithDrawPayPswActivity;
import com.norroza.secret_chat.mine.fragment.TeamForActivedVipFragment;
import com.norroza.secret_chat.mine.fragment.TeamForAllFragment;
import com.norroza.secret_chat.mine.fragment.TeamForRedWomanAgentFragment;
import com.norroza.secret_chat.mine.fragment.TeamForUnActivedVipFragment;
import com.norroza.secret_chat.mine.fragment.UserConsumeListFragment;
import com.norroza.secret_chat.mine.fragment.UserPersonalPageDynamicsFragment;
import com.norroza.secret_chat.mine.fragment.UserRechargeListFragment;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity;
import com.norroza.secret_chat.mine.personal.activity.PersonalEditDetailsActivity2;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationCarActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationEducationActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationHouseActivity;
import com.norroza.secret_chat.mine.personal.activity.UserCertificationRealNameActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeMakeFriendsInfoActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeNickNameActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeSpecialRemarksActivity;
import com.norroza.secret_chat.mine.personal.activity.UserChangeSpecialSignActivity;
import com.norroza.secret_chat.mine.personal.activity.UserSingleCertificationActivity;
import com.norroza.secret_chat.mine.setting.activity.AboutUsActivity;
import com.norroza.secret_chat.mine.setting.activity.SettingActivity;
import com.norroza.secret_chat.mine.setting.activity.UserBlackListActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangeLoginPswActivity;
import com.norroza.secret_chat.mine.setting.activity.UserChangePayPswActivity;
import com.norroza.secret_chat.mine.setting.activity.UserDeleteAccountActivity;
import com.norroza.secret_chat.mine.setting.activity.UserFeedBackActivity;
import com.norroza.secret_chat.mine.setting.activity.UserProtocolActivity;
import com.norroza.secret_chat.user.activity.LoginForMobileActivity;
import com.norroza.secret_chat.user.activity.LoginForPswActivity;
import com.norroza.secret_chat.user.activity.SplashActivity;
import com.norroza.secret_chat.user.activity.UserGetMobileCodeAndLoginActivity;
import com.norroza.secret_chat.user.activity.UserMobileVerifyActivity;
import com.norroza.secret_chat.user.activity.UserResetLoginPswActivity;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityOne;
import com.norroza.secret_chat.user.activity.UserUpdateInformationActivityTwo;

import dagger.Component;

@ActivityScope
@Component(dependencies = {AppComponent.class}, modules = {ActivityModule.class})
public interface ActivityComponent {
    // These overloads are told apart only by parameter type; the parameter name has no effect, and
    // the call is chosen by the argument's static type.
    void inject(ConversationActivity activity);

    void inject(FriendListActivity activity);

    void inject(GroupAddMemberListActivity activity);

    void inject(GroupDeleteMemberListActivity activity);

    // Dagger checks at compile time that every @Inject member of the named class can be supplied
    // by this component's graph, so a missing binding fails the build here rather than at runtime.
    void inject(GroupDetailsActivity groupDetailsActivity);

    void inject(MessageSearchActivity activity);

    void inject(OfficialNewsActivity activity);

    // The four rename and edit screens each need their own method even if they share a base class,
    // because injection reaches members of the declared type and its supertypes but never members
    // added by a subclass.
    void inject(UserChangeAliasNameActivity activity);

    void inject(UserChangeGroupNameActivity activity);

    void inject(UserChangeGroupNoticeActivity activity);

    void inject(UserChangeNickNameInGroupActivity activity);

    void inject(UserFriendDetailsActivity activity);

    void inject(UserNewFriendsListActivity activity);

    void inject(UserRecentFocusActivity activity);

    void inject(UserReportActivity activity);

    // Fragments are injected through this activity-level component too and use the same
    // ActivityModule bindings; FragmentComponent declares no inject methods.
    void inject(GroupChatFragment groupChatFragment);

    void inject(SingleTeamFragment singleTeamFragment);

    // Calling inject twice on the same instance runs the field assignments again, so unscoped
    // dependencies are replaced by new instances.
    void inject(UserDynamicsDetailsActivity activity);

    void inject(UserDynamicsMessageActivity activity);

    void inject(DynamicsFocusFragment dynamicsFocusFragment);

    void inject(DynamicsSameCityFragment dynamicsSameCityFragment);

    // UserSendDynamicsActivity2 and UserSendDynamicsActivity are separate entries; if one extended
    // the other, injecting the subclass through the base method would skip the subclass's own
    // @Inject fields.
    void inject(UserSendDynamicsActivity2 userSendDynamicsActivity2);

    void inject(UserSendDynamicsActivity userSendDynamicsActivity);

    // The order of these methods carries no meaning; Dagger generates one members injector per
    // listed type wherever it appears.
    void inject(MineFragment mineFragment);

    void inject(UserSelectConditionsActivity userSelectConditionsActivity);

    void inject(IndexRecentFragment indexRecentFragment);

    void inject(IndexRecommendFragment indexRecommendFragment);

    void inject(IndexSameCityFragment indexSameCityFragment);

    // A listed class that declares no @Inject members of its own is still accepted, and its inject
    // call then fills only inherited members.
    void inject(LiveActivity activity);

    void inject(LiveEndActivity activity);

    void inject(LiveRoomInfoActivity activity);

    void inject(LiveShowActivity activity);

    void inject(UserBuyRedWomanServiceActivity activity);

    void inject(UserOpenLiveActivity activity);

    void inject(RedWomanCommissionRuleActivity activity);

    void inject(UserApplyForEmotionalTeacherOneActivity activity);

    void inject(UserApplyForEmotionalTeacherTwoActivity activity);

    void inject(UserApplyForRedWomanOneActivity activity);

    void inject(UserApplyForRedWomanTwoActivity activity);

    void inject(UserCustomerOnlineActivity activity);

    void inject(UserDynamicsListActivity activity);

    void inject(UserFansListActivity activity);

    void inject(UserFocusListActivity activity);

    void inject(UserPersonalHomePageActivity activity);

    void inject(UserRedWomanServiceListActivity activity);

    // Each method returns void, so the caller keeps its own reference; the object passed in is
    // changed in place, not replaced.
    void inject(UserRoseActivity activity);

    void inject(UserRoseRechargeHistoryListActivity activity);

    void inject(UserRoseTransToWalletBalanceActivity activity);

    void inject(UserServiceOrderListActivity activity);

    void inject(UserTeamCenterActivity activity);

    void inject(UserVipActivity activity);

    void inject(UserVipOpenActivity activity);

    void inject(UserVipRechargeHistoryListActivity activity);

    void inject(UserWalletRechargeActivity activity);

    void inject(UserWalletWithDrawActivity activity);

    void inject(UserWalletWithDrawHistoryListActivity activity);

    void inject(UserWalletWithDrawPayPswActivity activity);

    // The four TeamFor fragments each get their own method, since one shared supertype entry would
    // leave out the members declared in each fragment.
    void inject(TeamForActivedVipFragment teamForActivedVipFragment);

    void inject(TeamForAllFragment teamForAllFragment);

    void inject(TeamForRedWomanAgentFragment teamForRedWomanAgentFragment);

    void inject(TeamForUnActivedVipFragment teamForUnActivedVipFragment);

    void inject(UserConsumeListFragment userConsumeListFragment);

    // Fragments shown inside a page, such as UserPersonalPageDynamicsFragment, need their own
    // entry; injecting the host activity does not inject its child fragments.
    void inject(UserPersonalPageDynamicsFragment userPersonalPageDynamicsFragment);

    void inject(UserRechargeListFragment userRechargeListFragment);

    void inject(PersonalEditDetailsActivity2 personalEditDetailsActivity2);

    void inject(PersonalEditDetailsActivity personalEditDetailsActivity);

    // The certification screens take five entries; a new certification screen needs its own line
    // here before its @Inject fields can be filled.
    void inject(UserCertificationCarActivity activity);

    void inject(UserCertificationEducationActivity activity);

    void inject(UserCertificationHouseActivity activity);

    void inject(UserCertificationRealNameActivity activity);

    void inject(UserChangeMakeFriendsInfoActivity activity);

    void inject(UserChangeNickNameActivity activity);

    void inject(UserChangeSpecialRemarksActivity activity);

    void inject(UserChangeSpecialSignActivity activity);

    void inject(UserSingleCertificationActivity activity);

    void inject(AboutUsActivity activity);

    // Package location does not matter to Dagger for the setting screens or any others; only the
    // parameter type does.
    void inject(SettingActivity activity);

    void inject(UserBlackListActivity activity);

    void inject(UserChangeLoginPswActivity activity);

    void inject(UserChangePayPswActivity activity);

    void inject(UserDeleteAccountActivity activity);

    void inject(UserFeedBackActivity activity);

    void inject(UserProtocolActivity activity);

    // Because this component depends on AppComponent, building it needs an AppComponent instance,
    // and the login and splash screens below have that same requirement.
    void inject(LoginForMobileActivity activity);

    void inject(LoginForPswActivity activity);

    void inject(SplashActivity activity);

    void inject(UserGetMobileCodeAndLoginActivity activity);

    void inject(UserMobileVerifyActivity activity);

    void inject(UserResetLoginPswActivity activity);

    // One and Two are distinct classes with separate generated injectors, so changing the injected
    // fields of one does not affect the other.
    void inject(UserUpdateInformationActivityOne activity);

    void inject(UserUpdateInformationActivityTwo activity);
}
