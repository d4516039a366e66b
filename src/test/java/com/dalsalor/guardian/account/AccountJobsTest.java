/*
 * Drives the account screens against the class's BackendServer. Each test builds activities with
 * Robolectric, types into fields and clicks. It then waits for a toast, a finishing screen or a
 * text, since requests complete off the main thread. Screens started by a click are taken from the
 * application's queue of started intents and built with that intent, once the intent is checked to
 * name the expected class. A user is signed in either through the login screen or directly, by
 * storing the user and a password hash.
 */
package com.dalsalor.guardian.account;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.app.GuardianApplication;
import com.dalsalor.guardian.app.utils.PreferenceUtils;
import com.dalsalor.guardian.mvp.model.entity.MessageResult;
import com.dalsalor.guardian.mvp.ui.activity.AccountActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangeLoginPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ChangePayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.ForgetPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.GameInfoActivity;
import com.dalsalor.guardian.mvp.ui.activity.LoginActivity;
import com.dalsalor.guardian.mvp.ui.activity.MainActivity;
import com.dalsalor.guardian.mvp.ui.activity.MessageCenterActivity;
import com.dalsalor.guardian.mvp.ui.activity.NickNameActivity;
import com.dalsalor.guardian.mvp.ui.activity.PasswordManageActivity;
import com.dalsalor.guardian.mvp.ui.activity.RegisterActivity;
import com.dalsalor.guardian.mvp.ui.activity.ReplyCommentActivity;
import com.dalsalor.guardian.mvp.ui.activity.SetPayPwdActivity;
import com.dalsalor.guardian.mvp.ui.activity.WebActivity;
import com.dalsalor.guardian.mvp.ui.adapter.MessageAdapter;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The account jobs, each from its screen through presenter, model and Retrofit to the backend stand-in. */
public class AccountJobsTest extends BackendTest {
    /**
     * JUnit creates a fresh instance for each test, so this is null unless the test opened the
     * main screen.
     */
    private ActivityController<MainActivity> main;

    @After
    public void closeMain() {
        if (main != null) {
            // Runs the remaining lifecycle steps in order so the main screen does not outlive its
            // test.
            main.pause().stop().destroy();
        }
    }

    private static void await(BooleanSupplier condition) {
        TestUtil.waitFor("the account screen", condition);
    }

    private static void awaitToast(String text) {
        // Only the latest toast is compared, so if an earlier toast had the same text the wait
        // passes at once.
        await(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    private static <T extends Activity> T start(Class<T> type, Intent intent) {
        // Fails on a wrong hop before anything is built for it.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup().get();
    }

    private static void click(Activity activity, int id) {
        // The inherited click also idles the main looper, so the work the click posted has run
        // when it returns.
        click(activity.findViewById(id));
    }

    /**
     * Sets the whole text at once, replacing whatever an earlier step typed.
     */
    private static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    private static Intent next() {
        // Each call removes and returns the oldest started intent not yet taken, or null when
        // there is none, so successive calls walk the started screens in order.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    private static void signInWithPassword(String id, String phone, String nickname, String password) {
        // Stores the user with a null balance, and stores the password's hash under the same key
        // that a real login writes, as loginShowsTheServerMessageThenStoresTheUser checks.
        signIn(id, phone, nickname, null);
        PreferenceUtils.putString(RuntimeEnvironment.getApplication(), "password", PreferenceUtils.hash(password));
    }

    /** The main screen on its user-center tab, as the app opens it. */
    private MainActivity userCenter() {
        main = Robolectric.buildActivity(MainActivity.class).setup();
        // setup has already created, started and resumed the screen; the click only switches to
        // the user tab.
        click(main.get(), R.id.ll_user);
        return main.get();
    }

    /** Back on the main screen (it resumes), its user-center title once it reads this. */
    private void awaitUserCenterTitle(String title) {
        // Pausing and resuming makes the screen run its resume work again, as coming back from
        // another screen would.
        main.pause().resume();
        await(() -> title.equals(text(main.get(), R.id.user_username_tv)));
    }

    private static LoginActivity login(String phone, String password) {
        LoginActivity login = start(LoginActivity.class);
        type(login, R.id.login_tel_et, phone);
        type(login, R.id.login_pwd_et, password);
        click(login, R.id.login_btn);
        return login;
    }

    @Test
    public void loginShowsTheServerMessageThenStoresTheUser() {
        // Starts with nobody signed in. Commenting on the first game leads to the login screen, a
        // wrong password is refused, the right one stores the user, and the user tab then shows
        // the server's nickname and balance.
        main = Robolectric.buildActivity(MainActivity.class).setup();
        RecyclerView home = main.get().findViewById(R.id.home_rcv);
        // The home list fills from the server, so the first row is waited for before it is
        // clicked.
        await(() -> home.findViewHolderForAdapterPosition(0) != null);
        click(home.findViewHolderForAdapterPosition(0).itemView);
        GameInfoActivity game = start(GameInfoActivity.class, next());
        click(game, R.id.btn_comment);
        // Commenting while signed out must start LoginActivity, which start checks against the
        // intent.
        LoginActivity login = start(LoginActivity.class, next());
        type(login, R.id.login_tel_et, "13800000001");
        type(login, R.id.login_pwd_et, "wrong_1");
        click(login, R.id.login_btn);
        // The wrong password leaves the screen open, so the same instance is reused for the next
        // attempt.
        awaitToast("密码错误");
        type(login, R.id.login_pwd_et, "abc123");
        click(login, R.id.login_btn);
        // Finishing marks success; by then the success toast has been shown, and it is checked
        // without waiting.
        await(login::isFinishing);
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("13800000001", GuardianApplication.getUserData().getPhone());
        // The stored password is the hash from the right attempt, not from the wrong one.
        assertEquals(PreferenceUtils.hash("abc123"), PreferenceUtils.getString(login, "password"));
        click(main.get(), R.id.ll_user);
        await(() -> "小明".equals(text(main.get(), R.id.user_username_tv)));
        assertEquals("100.00", text(main.get(), R.id.withdrawals_balance_tv));
    }

    @Test
    public void registerChecksEachFieldThenLogsIn() {
        // The clause box is checked on the first instance and the screen is then recreated; the
        // new instance must still refuse with the clause message, and one click then satisfies it.
        ActivityController<RegisterActivity> screen = Robolectric.buildActivity(RegisterActivity.class).setup();
        click(screen.get(), R.id.vertify_clause_chb);
        RegisterActivity register = screen.recreate().get();
        click(register, R.id.vertify_register_btn);
        assertEquals("请先勾选条款", ShadowToast.getTextOfLatestToast());
        click(register, R.id.vertify_clause_chb);
        // Each row gives a phone, a password and the expected toast, in the order the checks run:
        // empty phone, bad phone, a password outside 6 to 16 characters such as the two-character
        // one, then an empty code.
        String[][] steps = {{"", "", "电话号码不能为空"}, {"123", "", "非法号码，请重新输入"},
                {"13900000009", "12", "密码只能是6-16位的字符、数字和下划线"}, {"13900000009", "reg_pw1", "验证码不能为空"}};
        for (String[] step : steps) {
            type(register, R.id.vertify_tel_et, step[0]);
            type(register, R.id.password_verify_et, step[1]);
            click(register, R.id.vertify_register_btn);
            // Compared right after the click with no wait, so each refusal must come without a
            // server round trip.
            assertEquals(step[2], ShadowToast.getTextOfLatestToast());
        }
        click(register, R.id.vertify_input_tv);
        awaitToast("发送验证码成功");
        // After the code is sent, the button's text turns into a countdown ending in s.
        await(() -> text(register, R.id.vertify_input_tv).endsWith("s"));
        // The server records the code issued for each phone, so the test reads back the one just
        // sent.
        type(register, R.id.vertify_code_et, server.smsCode("13900000009"));
        click(register, R.id.vertify_register_btn);
        await(register::isFinishing);
        assertEquals("13900000009", GuardianApplication.getUserData().getPhone());
        // Registering signs the user in and stores the password hash, just as a login does.
        assertEquals(PreferenceUtils.hash("reg_pw1"), PreferenceUtils.getString(register, "password"));
    }

    @Test
    public void forgottenPasswordIsReplaced() {
        // A code requested on the reset screen lets a new password replace the old one, which the
        // login screen then refuses.
        ForgetPwdActivity forget = start(ForgetPwdActivity.class);
        type(forget, R.id.reset_tel_et, "13800000002");
        click(forget, R.id.reset_input_tv);
        // Waits until the server holds a code and the send button is disabled for its countdown.
        await(() -> server.smsCode("13800000002") != null && !forget.findViewById(R.id.reset_input_tv).isEnabled());
        type(forget, R.id.password_reset_et, "newpw_2");
        type(forget, R.id.reset_code_et, server.smsCode("13800000002"));
        click(forget, R.id.reset_forgetpwd_tv);
        await(forget::isFinishing);
        // Each login call opens a new login screen; the old password must be refused after the
        // reset.
        login("13800000002", "pass_222");
        awaitToast("密码错误");
        LoginActivity login = login("13800000002", "newpw_2");
        await(login::isFinishing);
    }

    @Test
    public void loginPasswordChangesOnlyWithTheOldOne() {
        // Signed in without the login screen, so only the stored user and the stored hash stand
        // for the session.
        signInWithPassword("3", "13800000003", "阿强", "qwe789");
        AccountActivity account = start(AccountActivity.class);
        click(account, R.id.account_login_layout);
        ChangeLoginPwdActivity change = start(ChangeLoginPwdActivity.class, next());
        type(change, R.id.change_old_login_pwd_ed, "wrong_3");
        type(change, R.id.change_new_login_pwd_ed, "qwe_new3");
        type(change, R.id.change_new_login_pwd2_ed, "qwe_new3");
        click(change, R.id.change_login_btn);
        // Asserted right after the click with no wait, so a wrong old password is refused without
        // a server answer.
        assertEquals("原密码错误", ShadowToast.getTextOfLatestToast());
        type(change, R.id.change_old_login_pwd_ed, "qwe789");
        click(change, R.id.change_login_btn);
        await(change::isFinishing);
        // On success the stored hash is replaced by the new password's hash.
        assertEquals(PreferenceUtils.hash("qwe_new3"), PreferenceUtils.getString(change, "password"));
    }

    @Test
    public void payPasswordIsSetWhenBothEntriesMatch() {
        signInWithPassword("2", "13800000002", "", "pass_222");
        SetPayPwdActivity set = start(SetPayPwdActivity.class);
        type(set, R.id.set_pay_pwd_ed, "246810");
        type(set, R.id.set_pay_pwd2_ed, "246811");
        click(set, R.id.set_pay_btn);
        // A mismatch is refused at once, before any request is made.
        assertEquals("请确认输入的密码一致", ShadowToast.getTextOfLatestToast());
        type(set, R.id.set_pay_pwd2_ed, "246810");
        click(set, R.id.set_pay_btn);
        await(set::isFinishing);
        // The flag is checked on the stored user, not by asking the server.
        assertEquals("1", GuardianApplication.getUserData().getPaypwd());
    }

    @Test
    public void payPasswordChangeNeedsTheOldOne() {
        signInWithPassword("1", "13800000001", "小明", "abc123");
        ChangePayPwdActivity change = start(ChangePayPwdActivity.class);
        type(change, R.id.change_old_pay_pwd_ed, "111111");
        type(change, R.id.change_new_pay_pwd_ed, "135790");
        type(change, R.id.change_new_pay_pwd2_ed, "135790");
        click(change, R.id.change_pay_btn);
        // This refusal is awaited rather than checked at once, since it may arrive with the
        // server's answer.
        awaitToast("支付密码错误");
        type(change, R.id.change_old_pay_pwd_ed, "123456");
        click(change, R.id.change_pay_btn);
        await(change::isFinishing);
    }

    @Test
    public void passwordHubOpensBothPayPasswordScreens() {
        PasswordManageActivity hub = start(PasswordManageActivity.class);
        // Each click must start exactly the named screen; next takes the intents in the order they
        // were started.
        click(hub, R.id.manage_set_password_layout);
        assertEquals(SetPayPwdActivity.class.getName(), next().getComponent().getClassName());
        click(hub, R.id.manage_change_password_layout);
        assertEquals(ChangePayPwdActivity.class.getName(), next().getComponent().getClassName());
    }

    @Test
    public void accountShowsTheUserUploadsTheAvatarAndLogsOut() throws IOException {
        // Opens the account screen from the user tab and takes a photo through the popup. It
        // delivers the picked and cropped results and waits for the upload. It then confirms the
        // stored avatar through the server's login reply and logs out.
        signInWithPassword("1", "13800000001", "小明", "abc123");
        MainActivity home = userCenter();
        click(home, R.id.user_username_tv);
        AccountActivity account = start(AccountActivity.class, next());
        assertEquals("13800000001", text(account, R.id.account_username_tv));
        assertEquals("小明", text(account, R.id.account_nickname_tv));
        click(account, R.id.account_icon_img);
        // The icon click shows a popup window, whose photo button starts the picker intent taken
        // below.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(popup.getContentView().findViewById(R.id.dialog_photo_btn));
        // Only this file's uri is sent back as the picked photo; the file itself is never written.
        File photo = new File(account.getExternalFilesDir(null), "photo.png");
        shadowOf(account).receiveResult(next(), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
        // Handling the picked photo starts a crop screen, whose intent is taken here and answered
        // below.
        Intent crop = next();
        File dir = account.getExternalCacheDir();
        // The crop output is written before its result arrives, in the external cache dir or, when
        // that is null, in the internal cache dir.
        write(new File(dir != null ? dir : account.getCacheDir(), "crop.jpg"));
        shadowOf(account).receiveResult(crop, Activity.RESULT_OK, null);
        awaitToast("头像上传成功");
        // Asks the server directly, outside the app, whether the user's avatar path now points at
        // an uploaded image; the \A delimiter makes next return the whole reply.
        try (Scanner reply = new Scanner(new URL(server.url() + "index/user/userLogin?account=13800000001&password=abc123").openStream())) {
            assertTrue(reply.useDelimiter("\\A").next().contains("/img/u1_"));
        }
        click(account, R.id.btn_quit);
        // Logging out clears the user and finishes the screen at once, with no wait.
        assertNull(GuardianApplication.getUserData());
        assertTrue(account.isFinishing());
        // The user tab goes back to its login prompt once the main screen resumes.
        awaitUserCenterTitle("点击登录");
    }

    private static void write(File file) throws IOException {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A few fixed bytes give the crop file some content to upload.
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G'});
        }
    }

    @Test
    public void nicknameChangesAndEmptyIsRefused() {
        signInWithPassword("3", "13800000003", "阿强", "qwe789");
        // Opened only so that main is set for awaitUserCenterTitle and closed after the test.
        userCenter();
        AccountActivity account = start(AccountActivity.class);
        click(account, R.id.account_nickname_layout);
        NickNameActivity nick = start(NickNameActivity.class, next());
        click(nick, R.id.nickename_btn);
        // An empty nickname is refused at once, with no wait.
        assertEquals("昵称不能为空", ShadowToast.getTextOfLatestToast());
        type(nick, R.id.nickename_et, "新昵称");
        click(nick, R.id.nickename_btn);
        await(nick::isFinishing);
        // The account screen stays open behind the nickname screen and must show the new name once
        // it is saved.
        await(() -> "新昵称".equals(text(account, R.id.account_nickname_tv)));
        assertEquals("新昵称", GuardianApplication.getUserData().getNickname());
        awaitUserCenterTitle("新昵称");
    }

    @Test
    public void messageCenterPagesRefreshesAndOpensMessages() throws IOException {
        // Adds seven comments by user 1 through the server before the screen opens; the test then
        // expects ten messages on the first page and eleven in all.
        for (int i = 0; i < 7; i++) {
            new URL(server.url() + "index/user/commentAdd?appuserid=1&gameid=101&content=c" + i).openStream().close();
        }
        signInWithPassword("1", "13800000001", "小明", "abc123");
        MessageCenterActivity center = start(MessageCenterActivity.class);
        RecyclerView list = center.findViewById(R.id.rcv_message);
        // The first page must hold exactly ten messages.
        await(() -> list.getAdapter() != null && data(list).size() == 10);
        // Scrolling to the end triggers a load-more, and the next page adds the eleventh message.
        list.scrollToPosition(10);
        await(() -> data(list).size() == 11);
        // A message with status 4 shows this label, hides the tips link and offers a comment
        // button that opens ReplyCommentActivity with its id and game id.
        assertEquals("评论【精彩评论】", text(row(list, "4"), R.id.tv_message_type));
        assertEquals(View.GONE, row(list, "4").findViewById(R.id.tv_message_tips).getVisibility());
        click(row(list, "4").findViewById(R.id.tv_to_comment));
        Intent thread = next();
        assertEquals(ReplyCommentActivity.class.getName(), thread.getComponent().getClassName());
        assertEquals("1", thread.getStringExtra("id"));
        assertEquals("101", thread.getStringExtra("gameid"));
        // A message with status 5 shows this label, and its tips link opens WebActivity on a rules
        // page.
        assertEquals("评论【审核不通过】", text(row(list, "5"), R.id.tv_message_type));
        click(row(list, "5").findViewById(R.id.tv_message_tips));
        Intent rules = next();
        assertEquals(WebActivity.class.getName(), rules.getComponent().getClassName());
        assertEquals("http://rules.example/public/reviewRules.html", rules.getStringExtra("url"));
        // Rebinding the status-5 row with the status-4 message must hide the tips link again, so
        // the adapter has to set that visibility on every bind.
        int other = list.getChildViewHolder(row(list, "4")).getAdapterPosition();
        RecyclerView.ViewHolder rejected = list.getChildViewHolder(row(list, "5"));
        list.getAdapter().bindViewHolder(rejected, other); // as scrolling recycles a row onto another message
        assertEquals(View.GONE, rejected.itemView.findViewById(R.id.tv_message_tips).getVisibility());
        list.scrollToPosition(0); // with the list's end out of view, no load-more follows the refresh
        center.onRefresh();
        // The refresh drops the eleventh message and leaves the first page of ten.
        await(() -> data(list).size() == 10);
    }

    private static List<MessageResult.MessageData.Message> data(RecyclerView list) {
        // Reads the adapter's own data list, which grows as pages load.
        return ((MessageAdapter) list.getAdapter()).getData();
    }

    /** The row of the first message with this review status, scrolled into view. */
    private static View row(RecyclerView list, String status) {
        for (int i = 0; i < data(list).size(); i++) {
            if (status.equals(data(list).get(i).getStatus())) {
                // Scrolled and idled first, since a holder exists only for a position that has
                // been laid out.
                list.scrollToPosition(i);
                shadowOf(Looper.getMainLooper()).idle();
                return list.findViewHolderForAdapterPosition(i).itemView;
            }
        }
        throw new AssertionError("no message of status " + status);
    }
}
