/*
 * Exercises the money side of the app end to end against the local API server: buying VIP days and
 * roses from the wallet balance, turning roses into balance, the recharge and withdrawal screens,
 * the emotional-teacher and red-woman applications, customer service, and a red woman's client
 * list and service orders. Most jobs sign in by SMS code, set a known pay password through the
 * API, then open the Mine tab with details loaded before driving screens; some state is prepared
 * directly through httpApi requests sent with call. Because the server keeps its state across the
 * tests of this class, tests compare against values read before acting, and the setup helpers skip
 * work already done, so no test relies on the order in which the tests run.
 */
package com.norroza.secret_chat;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.norroza.secret_chat.base.ResultData;
import com.norroza.secret_chat.home.MainActivity;
import com.norroza.secret_chat.mine.activity.*;
import com.norroza.secret_chat.mine.values.UserDetailsValues;
import com.norroza.secret_chat.utils.UserUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.LocalDate;
import java.util.HashMap;
import java.util.Map;

import static com.norroza.secret_chat.Host.call;
import static com.norroza.secret_chat.Host.httpApi;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The wallet, VIP, roses, withdrawal, application, customer-service and service-order jobs, from the app's start. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class WalletJobsTest {

    /**
     * Runs after every test so that pending work left by one test cannot reach the next.
     */
    @After
    public void settle() throws Exception {
        Host.settle();
    }

    /** The seed user whose balance pays in these tests, and the pay password the tests give it. */
    private static final String PAYER = "13900000004";
    /**
     * The same six digits are set again before each balance payment, so a pay password left behind
     * by an earlier test never matters.
     */
    private static final String PSW = "246810";
    /** The seed user who buys PAYER's matchmaking service. */
    private static final String CLIENT = "13900000001";
    /**
     * The user id of PAYER's account. It serves as the matchmaker id, the team id and the prefix
     * of the room name.
     */
    private static final int MATCHMAKER_ID = 10004;

    // ---- helpers

    /** Signed in with a pay password set, on the Mine tab with the details loaded. */
    private static Activity mineTab(String mobile) throws Exception {
        // An existing seed account signs in straight to the home screen, as the assert below
        // requires.
        Activity main = Host.signInBySmsCode(mobile);
        assertTrue(main instanceof MainActivity);
        // The pay password is set before Mine opens, so that the security flag openMine waits for
        // is already 1.
        setPayPassword(main, mobile);
        return openMine(main);
    }

    /**
     * Reads the rose count from the server first, then opens the tab and waits until the tab shows
     * that count and UserUtils reports the security flag as 1. Waiting on both keeps later reads
     * from the tab from seeing stale values.
     */
    private static Activity openMine(Activity main) throws Exception {
        String roses = String.valueOf(Host.signedInUserDetails(main).getRose());
        Host.click(main, R.id.btn_tab_mine);
        // The null check holds the wait until the tab's layout exists.
        Host.await(main, () -> main.findViewById(R.id.tv_rose_num) != null && UserUtils.getIsSecurity() == 1
                && Host.text(main, R.id.tv_rose_num).equals(roses));
        return main;
    }

    /** A new account with its profile filled in, signed in on the Mine tab. */
    private static Activity newUserMineTab(String mobile) throws Exception {
        Activity first = Host.signInBySmsCode(mobile);
        // substring(7) keeps the last four digits of an eleven-digit number; for example,
        // 13722220001 gives 0001, so each new user gets a different name.
        Map<String, Object> profile = new HashMap<>(Map.of("name", "新用户" + mobile.substring(7), "sex", 1, "birthday", "1995-01-01"));
        // The profile is filled through the API rather than the first-login screens, so the
        // account is complete before it reaches Mine.
        call(first, httpApi().userUpdateInformation(profile));
        return mineTab(mobile);
    }

    private static void setPayPassword(Activity activity, String mobile) throws Exception {
        // A fresh SMS is requested so that the last code logged for the number belongs to this
        // request.
        call(activity, httpApi().sendSms(new HashMap<>(Map.of("phone", mobile))));
        Map<String, Object> map = new HashMap<>(Map.of("security", PSW, "resecurity", PSW, "smscode", TestServer.smsCode(mobile)));
        // Code 0 is the server's success answer.
        assertEquals(0, call(activity, httpApi().userSetPayPsw(map)).getCode());
    }

    private static double balance(Activity activity) throws Exception {
        // The balance arrives as a decimal string such as 12.50. Parsing it to double is why
        // balance comparisons use a 0.001 tolerance.
        return Double.parseDouble(Host.signedInUserDetails(activity).getBalance());
    }

    /** Types the pay password into the dialog that asks for it. */
    private static void typePayPassword(Activity activity) throws Exception {
        // Waits until the newest dialog is showing and holds the password field. No confirm click
        // follows, so entering the six digits on their own has to carry the payment on, and the
        // tick runs whatever that posts.
        Host.await(activity, () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView) != null);
        ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.passwordInputView)).setText(PSW);
        Host.tick(activity);
    }

    /** Waits for the rows of a list, then taps the row's clickable view. */
    private static void clickRow(Activity activity, int listId, int row) throws Exception {
        // Waits until at least row+1 children are laid out, then clicks the first view in that row
        // that has a listener. A row with no clickable view gives null and a NullPointerException.
        RecyclerView list = activity.findViewById(listId);
        Host.await(activity, () -> list.getChildCount() > row);
        clickable(list.getChildAt(row)).performClick();
        Host.tick(activity);
    }

    /**
     * Depth-first search that checks the view itself before its children, returning the first view
     * with a click listener, or null when there is none.
     */
    private static View clickable(View view) {
        if (view.hasOnClickListeners()) return view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View v = clickable(((ViewGroup) view).getChildAt(i));
                if (v != null) return v;
            }
        }
        return null;
    }

    /** Waits until the screen shows a text containing every part given. */
    private static String awaitText(Activity activity, String... parts) throws Exception {
        // A one-element array, because the lambda cannot assign a captured local variable.
        String[] found = new String[1];
        Host.await(activity, () -> {
            for (String t : Host.texts(activity.getWindow().getDecorView())) {
                boolean all = true;
                // A text matches only if it contains every part. &= keeps checking the parts
                // instead of stopping early.
                for (String p : parts) all &= t.contains(p);
                // The last matching text in traversal order is the one returned.
                if (all) found[0] = t;
            }
            return found[0] != null;
        });
        return found[0];
    }

    /**
     * Matches by containment and only on views that are shown. It climbs to the nearest ancestor
     * with a click listener and stops after the first click. It returns whether anything was
     * clicked, so tests can assert on that; a match with no clickable ancestor lets the search
     * carry on to later siblings.
     */
    private static boolean clickText(View view, String text) {
        if (view instanceof TextView && ((TextView) view).getText().toString().contains(text) && view.isShown()) {
            View target = view;
            while (target != null && !target.hasOnClickListeners()) {
                target = target.getParent() instanceof View ? (View) target.getParent() : null;
            }
            if (target != null) return target.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (clickText(((ViewGroup) view).getChildAt(i), text)) return true;
            }
        }
        return false;
    }

    /**
     * The date from which new VIP days count: the stored end date when it lies after today,
     * otherwise today. An end of yesterday, or no end at all, gives today, so one 30-day purchase
     * should end on today plus 30. The stored value must be in ISO yyyy-MM-dd form for parse.
     */
    private static LocalDate vipEnd(UserDetailsValues d) {
        LocalDate today = LocalDate.now();
        if (d.getVip_time() == null || d.getVip_time().isEmpty()) return today;
        LocalDate end = LocalDate.parse(d.getVip_time());
        return end.isAfter(today) ? end : today;
    }


    /** The client (seed 1) has bought the matchmaker's (PAYER's) service and held one blind date in her room since. */
    private static void clientHasBoughtTheService() throws Exception {
        // The client's own pay password is set, because she pays the service from her balance.
        Activity a = Host.signInBySmsCode(CLIENT);
        setPayPassword(a, CLIENT);
        Map<String, Object> page = new HashMap<>(Map.of("page", 1, "perpage", 10));
        // Any existing service order means an earlier test in this run has already done this
        // setup, so the rest is skipped.
        if (!call(a, httpApi().getUserServiceList(page)).getData().getList().isEmpty()) return;
        Map<String, Object> buy = new HashMap<>(Map.of("matchmaker_id", MATCHMAKER_ID, "payway", "balance"));
        String orderno = call(a, httpApi().buyRedWomanService(buy)).getData().getOrderno();
        // The pay password is checked before paying.
        // payPasswordGuardsBalancePaymentsAndWithdrawals shows userPay asking for it otherwise.
        call(a, httpApi().checkUserPayPsw(new HashMap<>(Map.of("security", PSW))));
        assertEquals(0, call(a, httpApi().userPay(new HashMap<>(Map.of("orderno", orderno, "payway", "balance")))).getCode());
        // The client joins the matchmaker's team and a date is recorded in the room named after
        // the matchmaker's id. This gives the service lists one use to show.
        call(a, httpApi().userJoinSingleTeam(new HashMap<>(Map.of("team_id", MATCHMAKER_ID))));
        call(a, httpApi().recordDatingData(new HashMap<>(Map.of("room", MATCHMAKER_ID + "_1", "matchmaker_id", String.valueOf(MATCHMAKER_ID),
                "friend_id", "10002", "exit", "4", "success", 1, "live_role", 3, "services", 0))));
    }

    /** PAYER is a red woman (group 3): she pays the fee once. */
    private static void payerIsARedWoman(Activity a) throws Exception {
        // Group 3 already means the fee was paid earlier in this run, so there is nothing to do.
        if (Host.signedInUserDetails(a).getGroup_id() == 3) return;
        String orderno = call(a, httpApi().userApplyForRedWoman(new HashMap<>(Map.of("payway", "balance")))).getData().getOrderno();
        call(a, httpApi().checkUserPayPsw(new HashMap<>(Map.of("security", PSW))));
        assertEquals(0, call(a, httpApi().userPay(new HashMap<>(Map.of("orderno", orderno, "payway", "balance")))).getCode());
    }

    // ---- jobs

    @Test
    public void vipBoughtByBalanceMovesTheEndDateAndTheDetailsRefresh() throws Exception {
        Activity main = mineTab(PAYER);
        // The expected end date is 30 days after the later of today and the current end. Row 0 of
        // the VIP options must add 30 days and cost 30, as the balance assert below expects.
        LocalDate end = vipEnd(Host.signedInUserDetails(main)).plusDays(30);
        double before = balance(main);
        Host.click(main, R.id.layout_vip);
        Activity vip = Host.awaitNext(main);
        assertTrue(vip instanceof UserVipActivity);
        awaitText(vip, "无限畅聊");
        Host.click(vip, R.id.btn_open_vip);
        Activity open = Host.next(vip);
        clickRow(open, R.id.rv_recharge_options, 0);
        Host.click(open, R.id.layout_wallet_balance);
        Host.click(open, R.id.btn_confirm_recharge);
        typePayPassword(open);
        assertEquals("支付成功", Host.awaitToast(open));
        // The server's details hold the new end date as soon as the success toast shows.
        assertEquals(end.toString(), Host.signedInUserDetails(main).getVip_time());
        assertEquals(before - 30, balance(main), 0.001);
        // The local copy in UserUtils refreshes asynchronously, so the test waits for it.
        Host.await(main, () -> end.toString().equals(UserUtils.getUserVipTime()));
        // A successful payment closes both the options screen and the VIP screen.
        assertTrue(open.isFinishing() && vip.isFinishing());
    }

    @Test
    public void purchaseHistoriesShowWayTimeAmountAndStatus() throws Exception {
        Activity main = mineTab(PAYER);
        Host.click(main, R.id.layout_vip);
        Activity vip = Host.awaitNext(main);
        Host.click(vip, R.id.btn_open_vip);
        Activity open = Host.next(vip);
        // Row 1 paid by Alipay ends with a cancel toast and leaves an unpaid order. The history
        // then lists its pay way, 90 days, 80.00 and the unpaid status.
        clickRow(open, R.id.rv_recharge_options, 1);
        Host.click(open, R.id.layout_alipay);
        Host.click(open, R.id.btn_confirm_recharge);
        assertEquals("支付取消", Host.awaitToast(open));
        Host.click(open, R.id.btn_right);
        Activity history = Host.next(open);
        assertTrue(history instanceof UserVipRechargeHistoryListActivity);
        awaitText(history, "支付宝支付充值90天");
        awaitText(history, "80.00元");
        awaitText(history, "未支付");

        Host.click(main, R.id.layout_rose_num);
        Activity rose = Host.awaitNext(main);
        // The rose screen behaves the same way: row 1 is the 500-rose option, and it is listed
        // even though unpaid.
        clickRow(rose, R.id.rv_recharge_options, 1);
        Host.click(rose, R.id.layout_alipay);
        Host.click(rose, R.id.btn_confirm_recharge);
        assertEquals("支付取消", Host.awaitToast(rose));
        Host.click(rose, R.id.btn_right);
        Activity roseHistory = Host.next(rose);
        assertTrue(roseHistory instanceof UserRoseRechargeHistoryListActivity);
        awaitText(roseHistory, "购买玫瑰500支");
        awaitText(roseHistory, "+500支");
    }

    @Test
    public void rosesBoughtByBalanceAreAddedAndTheCountRefreshes() throws Exception {
        Activity main = mineTab(PAYER);
        long roses = Host.signedInUserDetails(main).getRose();
        Host.click(main, R.id.layout_rose_num);
        Activity rose = Host.awaitNext(main);
        assertTrue(rose instanceof UserRoseActivity);
        assertTrue(Host.text(rose, R.id.tv_remain_rose_num).contains(String.valueOf(roses)));
        clickRow(rose, R.id.rv_recharge_options, 0);
        Host.click(rose, R.id.layout_wallet_balance);
        Host.click(rose, R.id.btn_confirm_recharge);
        typePayPassword(rose);
        assertEquals("支付成功", Host.awaitToast(rose));
        // Row 0 adds 100 roses, checked first on the server and then on the Mine tab.
        assertEquals(roses + 100, Host.signedInUserDetails(main).getRose());
        Host.await(main, () -> Host.text(main, R.id.tv_rose_num).equals(String.valueOf(roses + 100)));
    }

    @Test
    public void rosesTurnIntoWalletBalance() throws Exception {
        Activity main = mineTab(PAYER);
        UserDetailsValues d = Host.signedInUserDetails(main);
        Host.click(main, R.id.layout_rose_num);
        Activity rose = Host.awaitNext(main);
        Host.click(rose, R.id.btn_rose_trans_to_wallet);
        Activity trans = Host.next(rose);
        assertTrue(trans instanceof UserRoseTransToWalletBalanceActivity);
        // Ten roses give one unit of balance, so the 20 typed below must show 2.00, and the
        // balance must rise by 2.
        assertEquals("转换规则：10支玫瑰转换1元钱包余额", Host.text(trans, R.id.tv_trans_rule));
        // The "all" button fills in the whole rose count.
        Host.click(trans, R.id.btn_trans_all);
        assertEquals(String.valueOf(d.getRose()), Host.text(trans, R.id.ed_trans_rose_num));
        Host.type(trans, R.id.ed_trans_rose_num, "20");
        assertTrue(Host.text(trans, R.id.tv_rose_trans_to_balance).contains("2.00"));
        // The remaining count updates as the number is typed, before anything is confirmed.
        assertEquals(String.valueOf(d.getRose() - 20), Host.text(trans, R.id.tv_remain_rose_num));
        assertEquals("转换成功", Host.clickForToast(trans, R.id.btn_confirm_trans));
        assertEquals(d.getRose() - 20, Host.signedInUserDetails(main).getRose());
        assertEquals(Double.parseDouble(d.getBalance()) + 2, balance(main), 0.001);
        // The rose screen underneath refreshes its remaining count after the conversion.
        Host.await(rose, () -> Host.text(rose, R.id.tv_remain_rose_num).equals(String.valueOf(d.getRose() - 20)));
    }

    @Test
    public void walletShowsTheBalanceAndBothRecords() throws Exception {
        Activity main = Host.signInBySmsCode(PAYER);
        // One rose conversion (10 roses, +1.00) and one Alipay recharge of 5 are made through the
        // API, so both record lists have an entry whatever ran before. The asserts below show the
        // recharge staying unpaid.
        call(main, httpApi().roseTransferToBalance(new HashMap<>(Map.of("number", 10))));
        call(main, httpApi().userRecharge(new HashMap<>(Map.of("money", "5", "payway", "alipay"))));
        // The balance is read after both requests, so it already includes the +1.00.
        String balance = Host.signedInUserDetails(main).getBalance();
        openMine(main);
        assertEquals(balance, Host.text(main, R.id.tv_remain_money));
        Host.click(main, R.id.layout_user_wallet);
        Activity wallet = Host.awaitNext(main);
        assertTrue(wallet instanceof UserWalletCenterActivity);
        assertEquals(balance, Host.text(wallet, R.id.tv_balance));
        awaitText(wallet, "玫瑰转换10支");
        awaitText(wallet, "+1.00");
        ((androidx.viewpager.widget.ViewPager) wallet.findViewById(R.id.viewpager)).setCurrentItem(1);
        // The pager's second page holds the recharge records.
        Host.tick(wallet);
        awaitText(wallet, "支付宝充值");
        awaitText(wallet, "未支付");
    }

    @Test
    public void rechargeByAlipayIsUnpaidAndWechatHasNoApp() throws Exception {
        Activity main = mineTab(PAYER);
        double before = balance(main);
        Host.click(main, R.id.layout_user_wallet);
        Activity wallet = Host.awaitNext(main);
        Host.click(wallet, R.id.btn_recharge);
        Activity recharge = Host.next(wallet);
        assertTrue(recharge instanceof UserWalletRechargeActivity);
        Host.type(recharge, R.id.ed_recharge_money, "50");
        Host.click(recharge, R.id.layout_alipay);
        assertEquals("支付取消", Host.clickForToast(recharge, R.id.btn_confirm_recharge));
        Host.click(recharge, R.id.layout_wx);
        assertEquals("没有安装微信", Host.clickForToast(recharge, R.id.btn_confirm_recharge));
        // Neither failed recharge changes the balance.
        assertEquals(before, balance(main), 0.001);
    }

    @Test
    public void withdrawalIsSentWithThePayPasswordAndListed() throws Exception {
        Activity main = mineTab(PAYER);
        double before = balance(main);
        Host.click(main, R.id.layout_user_wallet);
        Activity wallet = Host.awaitNext(main);
        Host.click(wallet, R.id.btn_right);
        Activity withdraw = Host.next(wallet);
        assertTrue(withdraw instanceof UserWalletWithDrawActivity);
        // The withdrawable amount shown equals the server's balance string exactly.
        assertEquals(Host.signedInUserDetails(main).getBalance(), Host.text(withdraw, R.id.tv_withDrawable_money));
        Host.type(withdraw, R.id.ed_withdraw_money, "10");
        Host.type(withdraw, R.id.ed_alipay_account, "payer@example.com");
        Host.type(withdraw, R.id.ed_alipay_user_real_name, "赵子航");
        Host.click(withdraw, R.id.btn_withdraw);
        Activity psw = Host.next(withdraw);
        assertTrue(psw instanceof UserWalletWithDrawPayPswActivity);
        // Here the pay password is typed into a screen of its own, not into a dialog.
        Host.type(psw, R.id.passwordInputView, PSW);
        Host.click(psw, R.id.btn_withdraw);
        Activity result = Host.awaitNext(psw);
        assertTrue(result instanceof UserWalletWithDrawResultActivity);
        // The withdrawal comes off the balance at once, while the list still shows it as pending.
        assertEquals(before - 10, balance(main), 0.001);
        Host.click(result, R.id.btn_back);
        // Going back from the result finishes the withdrawal and wallet screens. The finishing
        // withdrawal activity still takes the click below that opens its history list.
        assertTrue(withdraw.isFinishing() && wallet.isFinishing());

        Host.click(withdraw, R.id.btn_withdraw_list);
        Activity list = Host.next(withdraw);
        assertTrue(list instanceof UserWalletWithDrawHistoryListActivity);
        awaitText(list, "提现到支付宝（赵子航）");
        awaitText(list, "待处理");
    }

    @Test
    public void emotionalTeacherApplicationIsSentAndMineShowsItUnderReview() throws Exception {
        // A fresh number, so the status starts with the label for no application made yet.
        Activity main = newUserMineTab("13722220001");
        assertEquals("申请情感导师", Host.text(main, R.id.tv_apply_for_emotional_teacher_status));
        Host.click(main, R.id.layout_apply_for_emotional_teacher);
        Activity one = Host.awaitNext(main);
        assertTrue(one instanceof UserApplyForEmotionalTeacherOneActivity);
        Host.await(one, () -> shadowOf((android.webkit.WebView) one.findViewById(R.id.webView)).getLastLoadDataWithBaseURL() != null);
        Host.click(one, R.id.btn_next);
        Activity two = Host.next(one);
        Host.type(two, R.id.ed_user_name, "张老师");
        // A seven-digit mobile is refused on the screen before anything is sent.
        Host.type(two, R.id.ed_user_mobile, "1372222");
        assertEquals("手机号码格式不正确！", Host.clickForToast(two, R.id.btn_apply_for_emotional_teacher));
        Host.type(two, R.id.ed_user_mobile, "13722220001");
        Host.type(two, R.id.ed_user_email, "teacher@example.com");
        Host.type(two, R.id.ed_user_details, "五年情感咨询经验");
        assertEquals("申请已提交，请等待审核", Host.clickForToast(two, R.id.btn_apply_for_emotional_teacher));
        assertTrue(one.isFinishing() && two.isFinishing());
        // After submitting, Mine refreshes its status label to the under-review text.
        Host.await(main, () -> Host.text(main, R.id.tv_apply_for_emotional_teacher_status).equals("情感导师审核中"));
    }

    @Test
    public void redWomanApplicationPaysTheFeeAndTheBannerOpensTheTerms() throws Exception {
        String mobile = "13900000001";
        // This is the same account as CLIENT; the application is paid from its balance.
        Activity main = mineTab(mobile);
        double before = balance(main);
        Host.click(main, R.id.layout_apply_for_red_woman);
        Activity one = Host.awaitNext(main);
        assertTrue(one instanceof UserApplyForRedWomanOneActivity);
        Host.click(one, R.id.btn_next);
        Activity two = Host.next(one);
        // The fee shown, 99.00, is the amount the balance must drop by after paying.
        assertEquals("99.00", Host.text(two, R.id.tv_authentication_cost));
        Host.click(two, R.id.layout_apply_for_red_woman_top);
        assertTrue(Host.next(two) instanceof UserApplyForRedWomanOneActivity);

        // Alipay answers unpaid: the paying popup goes away and nothing changes.
        Host.click(two, R.id.layout_alipay);
        assertEquals("支付取消", Host.clickForToast(two, R.id.btn_confirm_open));
        // The loading dialog shown for the Alipay attempt must be gone once one more second has
        // passed.
        Dialog loading = ShadowDialog.getLatestDialog();
        Host.pass(two, 1);
        assertFalse(loading.isShowing());

        Host.click(two, R.id.layout_wallet_balance);
        Host.click(two, R.id.btn_confirm_open);
        typePayPassword(two);
        Activity three = Host.awaitNext(two);
        assertTrue(three instanceof UserApplyForRedWomanThreeActivity);
        // Paying the fee moves the account into group 3 on the server; UserUtils follows
        // asynchronously.
        assertEquals(3, Host.signedInUserDetails(main).getGroup_id());
        assertEquals(before - 99, balance(main), 0.001);
        Host.await(main, () -> UserUtils.getGroupId() == 3);
        Host.click(three, R.id.btn_back);
        assertTrue(one.isFinishing() && two.isFinishing() && three.isFinishing());
        // A second application from Mine is refused with a toast instead of opening the screens.
        assertEquals("您已经是红娘了", Host.clickForToast(main, R.id.layout_apply_for_red_woman));
    }

    @Test
    public void customerServiceAnswersAQuestionAndDialsAnAgent() throws Exception {
        Activity main = newUserMineTab("13722220002");
        Host.click(main, R.id.layout_customer_online);
        Activity service = Host.awaitNext(main);
        assertTrue(service instanceof UserCustomerOnlineActivity);
        awaitText(service, "如何开通会员？");
        // Clicking a question adds its answer to the conversation, which awaitText then finds.
        assertTrue(clickText(service.getWindow().getDecorView(), "如何开通会员？"));
        Host.pass(service, 1);
        awaitText(service, "选择套餐");
        Host.click(service, R.id.layout_online_customer);
        // Choosing the online-agent option opens a dialog sheet listing agents.
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(clickText(sheet.getWindow().getDecorView(), "客服小美"));
        Host.tick(service);
        Host.tick(service);
        Intent dial = shadowOf(service).getNextStartedActivity();
        while (dial != null && !Intent.ACTION_DIAL.equals(dial.getAction())) dial = shadowOf(service).getNextStartedActivity();
        assertNotNull(dial);
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:4001234567", dial.getData().toString());
    }

    @Test
    public void redWomanSeesHerClientsSavesHerRulesAndOpensTheCommissionRules() throws Exception {
        // The client's order must exist before PAYER opens her list, because the list shows buyers
        // of her service.
        clientHasBoughtTheService();
        Activity main = Host.signInBySmsCode(PAYER);
        setPayPassword(main, PAYER);
        payerIsARedWoman(main);
        openMine(main);
        Host.click(main, R.id.layout_red_woman_service);
        Activity list = Host.awaitNext(main);
        assertTrue(list instanceof UserRedWomanServiceListActivity);
        awaitText(list, "林小雨");
        awaitText(list, "服务次数：1/");
        awaitText(list, "199.00元");
        awaitText(list, "牵手成功");

        // Her single team: a member is added to her group.
        Host.await(list, () -> Host.text(list, R.id.tv_single_team_name).equals("赵子航的单身团"));
        // Tapping the team row opens a dialog; clicking its invite option adds a member on the
        // server.
        Host.click(list, R.id.layout_single_team);
        Dialog team = ShadowDialog.getLatestDialog();
        assertTrue(clickText(team.getWindow().getDecorView(), "邀请"));
        assertEquals("添加成功", Host.awaitToast(list));

        Host.click(list, R.id.btn_right);
        View[] rule = new View[1];
        // The rule editor is found by its EditText hint among all shown dialogs, not taken as the
        // latest dialog.
        Host.await(list, () -> {
            for (Dialog d : ShadowDialog.getShownDialogs()) {
                if (d.isShowing() && findEdit(d.getWindow().getDecorView(), "请输入服务次数") != null) rule[0] = d.getWindow().getDecorView();
            }
            return rule[0] != null;
        });
        android.widget.EditText num = findEdit(rule[0], "请输入服务次数");
        // The service count starts at 10 before it is edited.
        assertEquals("10", num.getText().toString());
        num.setText("12");
        assertTrue(clickText(rule[0], "保存"));
        assertEquals("服务规则已保存", Host.awaitToast(list));
        // The server now returns 12 as the service count, which shows the saved rule reached it.
        assertEquals("12", call(main, httpApi().getRedWomanServiceInfo(new HashMap<>(Map.of("matchmaker_id", MATCHMAKER_ID)))).getData().getService_num());

        Host.click(list, R.id.img_top);
        Activity commission = Host.next(list);
        assertTrue(commission instanceof RedWomanCommissionRuleActivity);
    }

    @Test
    public void serviceOrdersShowTheBoughtServiceAndSendOpensTheChat() throws Exception {
        clientHasBoughtTheService();
        Activity main = mineTab(CLIENT);
        Host.click(main, R.id.layout_user_service_order);
        Activity orders = Host.awaitNext(main);
        assertTrue(orders instanceof UserServiceOrderListActivity);
        awaitText(orders, "赵子航");
        awaitText(orders, "服务次数：1/");
        // LocalDate.toString gives the ISO date that the order time line must contain.
        awaitText(orders, "下单时间：" + LocalDate.now());
        awaitText(orders, "牵手成功");
        assertTrue(clickText(orders.getWindow().getDecorView(), "发消息"));
        Intent chat = shadowOf(orders).getNextStartedActivity();
        assertNotNull(chat);
        // The chat intent must carry the matchmaker's id, either in its data or in its URI form.
        assertTrue(chat.toString(), String.valueOf(chat.getData()).contains(String.valueOf(MATCHMAKER_ID))
                || chat.toUri(0).contains(String.valueOf(MATCHMAKER_ID)));
    }

    /**
     * Depth-first search returning the first EditText whose hint equals the given text exactly, or
     * null when there is none.
     */
    private static android.widget.EditText findEdit(View view, String hint) {
        if (view instanceof android.widget.EditText && hint.contentEquals(((android.widget.EditText) view).getHint())) {
            return (android.widget.EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                android.widget.EditText e = findEdit(((ViewGroup) view).getChildAt(i), hint);
                if (e != null) return e;
            }
        }
        return null;
    }

    // ---- rules

    @Test
    public void payPasswordGuardsBalancePaymentsAndWithdrawals() throws Exception {
        Activity main = Host.signInBySmsCode(PAYER);
        setPayPassword(main, PAYER);
        double before = balance(main);
        // For a VIP recharge, the answer's data is the order number itself.
        String orderno = (String) call(main, httpApi().userVipRecharge(new HashMap<>(Map.of("id", 1, "payway", "balance")))).getData();
        // A failed password check leaves payment locked: the userPay request that follows asks for
        // the password instead of paying.
        ResultData<?> wrong = call(main, httpApi().checkUserPayPsw(new HashMap<>(Map.of("security", "000000"))));
        assertEquals("支付密码错误", wrong.getMessage());
        assertEquals("请输入支付密码", call(main, httpApi().userPay(new HashMap<>(Map.of("orderno", orderno, "payway", "balance")))).getMessage());
        // A withdrawal carries the password itself, so a wrong one is refused in the same request.
        Map<String, Object> withdraw = new HashMap<>(Map.of("money", "1", "payway", "alipay", "account", "a@b.c", "name", "王", "password", "000000"));
        assertEquals("支付密码错误", call(main, httpApi().userWithdraw(withdraw)).getMessage());
        // None of the refused requests touch the balance.
        assertEquals(before, balance(main), 0.001);
    }

    @Test
    public void balanceAndRosesNeverGoBelowZeroAndTheCapsHold() throws Exception {
        // A new number whose account starts with no balance, no roses and no VIP days.
        String mobile = "13722220003";
        Activity first = Host.signInBySmsCode(mobile);
        setPayPassword(first, mobile);
        // Nothing to pay with, nothing to turn into money, nothing to withdraw.
        String orderno = (String) call(first, httpApi().userVipRecharge(new HashMap<>(Map.of("id", 1, "payway", "balance")))).getData();
        call(first, httpApi().checkUserPayPsw(new HashMap<>(Map.of("security", PSW))));
        assertEquals("余额不足", call(first, httpApi().userPay(new HashMap<>(Map.of("orderno", orderno, "payway", "balance")))).getMessage());
        assertEquals("玫瑰不足", call(first, httpApi().roseTransferToBalance(new HashMap<>(Map.of("number", 1)))).getMessage());
        Map<String, Object> withdraw = new HashMap<>(Map.of("money", "0.01", "payway", "bank", "account", "6222", "name", "李", "password", PSW));
        // Even 0.01 is more than a zero balance, so the withdrawal is refused.
        assertEquals("提现金额不能大于可提现余额", call(first, httpApi().userWithdraw(withdraw)).getMessage());
        UserDetailsValues d = Host.signedInUserDetails(first);
        assertEquals("0.00", d.getBalance());
        assertEquals(0, d.getRose());
        assertTrue(d.getVip_time() == null || d.getVip_time().isEmpty());

        // With roses and money: the transfer and the withdrawal stop at what the user has.
        Activity main = mineTab(PAYER);
        UserDetailsValues payer = Host.signedInUserDetails(main);
        // One rose more than the account holds is refused.
        assertEquals("玫瑰不足", call(main, httpApi().roseTransferToBalance(new HashMap<>(Map.of("number", (int) payer.getRose() + 1)))).getMessage());
        // The balance plus one cent, formatted to two decimals; for example, 12.50 becomes 12.51.
        withdraw.put("money", String.format("%.2f", Double.parseDouble(payer.getBalance()) + 0.01));
        assertEquals("提现金额不能大于可提现余额", call(main, httpApi().userWithdraw(withdraw)).getMessage());
        // After the refusals, the roses and balance on the server are unchanged.
        assertEquals(payer.getRose(), Host.signedInUserDetails(main).getRose());
        assertEquals(payer.getBalance(), Host.signedInUserDetails(main).getBalance());

        // On the screens: more roses than the user has are cut back; more money than the balance is refused.
        Host.click(main, R.id.layout_rose_num);
        Activity rose = Host.awaitNext(main);
        Host.click(rose, R.id.btn_rose_trans_to_wallet);
        Activity trans = Host.next(rose);
        String tooMany = String.valueOf(payer.getRose() + 1);
        Host.type(trans, R.id.ed_trans_rose_num, tooMany);
        // The screen drops the last digit of a count that is too large; with 150 roses, typing 151
        // leaves 15.
        assertEquals(tooMany.substring(0, tooMany.length() - 1), Host.text(trans, R.id.ed_trans_rose_num));
        Host.click(main, R.id.layout_user_wallet);
        Activity wallet = Host.awaitNext(main);
        Host.click(wallet, R.id.btn_right);
        Activity withdrawScreen = Host.next(wallet);
        // The same amount, one cent over the balance, is refused on the screen with the same
        // message the API gave.
        Host.type(withdrawScreen, R.id.ed_withdraw_money, String.valueOf(withdraw.get("money")));
        Host.type(withdrawScreen, R.id.ed_alipay_account, "a@b.c");
        Host.type(withdrawScreen, R.id.ed_alipay_user_real_name, "王");
        assertEquals("提现金额不能大于可提现余额", Host.clickForToast(withdrawScreen, R.id.btn_withdraw));
    }

    @Test
    public void vipDaysAddUpFromTheLaterEndDate() throws Exception {
        Activity main = Host.signInBySmsCode(PAYER);
        setPayPassword(main, PAYER);
        LocalDate end = vipEnd(Host.signedInUserDetails(main));
        String orderno = "";
        // Two 30-day purchases in a row: each adds to the end date the previous one set, so the
        // end moves first 30 and then 60 days from the starting point.
        for (int i = 0; i < 2; i++) {
            orderno = (String) call(main, httpApi().userVipRecharge(new HashMap<>(Map.of("id", 1, "payway", "balance")))).getData();
            call(main, httpApi().checkUserPayPsw(new HashMap<>(Map.of("security", PSW))));
            assertEquals(0, call(main, httpApi().userPay(new HashMap<>(Map.of("orderno", orderno, "payway", "balance")))).getCode());
            assertEquals(end.plusDays(30L * (i + 1)).toString(), Host.signedInUserDetails(main).getVip_time());
        }
        // After buying, the account's VIP flag is 1.
        assertEquals(1, Host.signedInUserDetails(main).getVip());
        call(main, httpApi().checkUserPayPsw(new HashMap<>(Map.of("security", PSW))));
        // Paying the same order a second time is refused, even with a fresh password check.
        assertEquals("订单已支付", call(main, httpApi().userPay(new HashMap<>(Map.of("orderno", orderno, "payway", "balance")))).getMessage());
    }
}
