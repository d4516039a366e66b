/*
 * Checks the coin purchase screen. It opens showing the signed-in user's balance and account, a
 * chip or a typed amount sets the sum, and paying creates an unpaid order on the backend. An empty
 * amount is refused.
 */
package com.dalsalor.guardian.pay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;

import com.dalsalor.guardian.R;
import com.dalsalor.guardian.mvp.ui.activity.PtbPayActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

public class PtbPayTest extends PayTestBase {

    private static View open() {
        return Robolectric.buildActivity(PtbPayActivity.class).setup().get().getWindow().getDecorView();
    }

    @Test
    public void buyCoins_chipOrTypedAmount_alipayAnswersUnpaid() {
        int unpaid = orders(4);
        View root = open();
        assertEquals("100.00", text(root, R.id.tv_money));
        assertEquals("13800000001", text(root, R.id.tv_account));
        // Picking the 300 chip fills the amount and selects only that chip.
        click(root.findViewById(R.id.tv_money_300));
        assertEquals("300", text(root, R.id.et_money));
        assertTrue(root.findViewById(R.id.tv_money_300).isSelected());
        assertFalse(root.findViewById(R.id.tv_money_100).isSelected());
        // A typed amount overrides the chip, so 50 is what gets paid.
        type(root, R.id.et_money, "50");
        click(root.findViewById(R.id.btn_pay));
        waitFor("the stand-in's answer", () -> "支付失败".equals(toast()));
        assertEquals(unpaid + 1, orders(4));
    }

    @Test
    public void emptyAmountIsRefused() {
        View root = open();
        // The field starts at 100, so it must be cleared to reach the empty case.
        assertEquals("100", text(root, R.id.et_money));
        type(root, R.id.et_money, "");
        click(root.findViewById(R.id.btn_pay));
        assertEquals("充值金额不能为空", toast());
    }
}
