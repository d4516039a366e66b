/*
 * Drives the withdrawal form and the withdrawal-record list under Robolectric, for a user signed
 * in through signIn. withdraw fills the four fields, clears ShadowToast, clicks submit and waits
 * for a toast, so each call returns the answer to its own submission. The first test gets two
 * refusals that leave the balance alone, then an accepted withdrawal that lowers it. The second
 * test pages the record list and checks each status text and colour.
 */
package com.dalsalor.guardian.withdrawals;

import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.dalsalor.guardian.BackendTest;
import com.dalsalor.guardian.TestUtil;
import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsActivity;
import com.dalsalor.guardian.mvp.ui.activity.WithdrawalsRecordActivity;
import com.dalsalor.guardian.mvp.ui.adapter.WithdrawalsAdapter;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Withdraw and the withdrawal records, from the screens to the backend stand-in. */
public class WithdrawalsJobsTest extends BackendTest {

    private static void await(BooleanSupplier condition) {
        TestUtil.waitFor("the withdrawals screen", condition);
    }

    /** Fills the form, submits it and waits for the server's answer as a toast. */
    private static String withdraw(WithdrawalsActivity a, String money, String payPwd) {
        ((TextView) a.findViewById(R.id.et_withdrawals_money)).setText(money);
        ((TextView) a.findViewById(R.id.et_withdrawals_alipay)).setText("carol@example.com");
        ((TextView) a.findViewById(R.id.et_withdrawals_name)).setText("小红");
        ((TextView) a.findViewById(R.id.et_withdrawals_paypwd)).setText(payPwd);
        // Clearing first means a toast left by an earlier submission cannot end the wait below.
        ShadowToast.reset();
        a.findViewById(R.id.btn_withdrawals).performClick();
        await(() -> ShadowToast.getLatestToast() != null);
        return ShadowToast.getTextOfLatestToast();
    }

    @Test
    public void withdrawRefusesWrongPayPasswordAndOverBalanceThenLowersBalance() {
        signIn("3", "13800000003", null, "20.00");
        WithdrawalsActivity a = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent()).setup().get();
        TextView balance = a.findViewById(R.id.tv_withdrawals_balance);
        // The order of checks matters: 5 with a wrong pay password is refused though it is within
        // the 20.00 balance, and 30 with the right password is over it. Neither refusal may move
        // the balance.
        assertEquals("支付密码错误", withdraw(a, "5", "111111"));
        assertEquals("余额不足", withdraw(a, "30", "654321"));
        assertEquals("20.00", balance.getText().toString());
        assertEquals("提现申请已提交", withdraw(a, "5", "654321"));
        // The label changes after the success toast, so it is polled: 20.00 minus 5 gives 15.00.
        await(() -> balance.getText().toString().equals("15.00"));
    }

    @Test
    public void recordsShowStatusColoursAndPage() throws Exception {
        OkHttpClient http = new OkHttpClient();
        // Ten requests of 1 each are posted straight to the server before the screens open. The
        // test then expects ten rows on the first page and twelve after one more page.
        for (int i = 0; i < 10; i++) {
            http.newCall(new Request.Builder().url(server.url() + "index/index/appwithdrawals").post(new FormBody.Builder()
                    .add("appuserid", "1").add("money", "1").add("alipayname", "alice@example.com").add("paypwd", "123456")
                    .build()).build()).execute().close();
        }
        signIn("1", "13800000001", null, "90.00");
        WithdrawalsActivity a = Robolectric.buildActivity(WithdrawalsActivity.class, new Intent()).setup().get();
        a.findViewById(R.id.tv_withdrawals_record).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(WithdrawalsRecordActivity.class.getName(), next.getComponent().getClassName());

        // Robolectric only records a started Intent, so the record screen is built from that
        // Intent to receive the same extras.
        WithdrawalsRecordActivity r = Robolectric.buildActivity(WithdrawalsRecordActivity.class, next).setup().get();
        RecyclerView list = r.findViewById(R.id.rcv_withdrawals);
        WithdrawalsAdapter adapter = (WithdrawalsAdapter) list.getAdapter();
        await(() -> adapter.getData().size() == 10);
        // Position 10 is the load-more footer after ten rows. Getting it bound makes the adapter
        // post onLoadMoreRequested, which loads the next page.
        list.scrollToPosition(10);
        await(() -> adapter.getData().size() == 12);
        assertStatus(list, 0, "待审核", R.color.text_withdrawals_ing);
        assertStatus(list, 10, "不通过", R.color.text_withdrawals_error);
        assertStatus(list, 11, "已完成", R.color.text_withdrawals_pass);
    }

    private static void assertStatus(RecyclerView list, int position, String status, int colour) {
        list.scrollToPosition(position);
        // Idling 20 ms lets the scroll's layout run so a holder exists at that position; without
        // it, findViewHolderForAdapterPosition can return null.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        TextView tv = list.findViewHolderForAdapterPosition(position).itemView.findViewById(R.id.withdrawals_status_item_tv);
        assertEquals(status, tv.getText().toString());
        assertEquals(list.getResources().getColor(colour), tv.getCurrentTextColor());
    }
}
