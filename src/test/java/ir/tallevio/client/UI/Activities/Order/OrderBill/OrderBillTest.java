/*
 * Carries a new user from the app's start to the bill screen with toBill, then checks what the
 * bill shows and what each payment choice does. Payment types are picked by their visible text and
 * then settled, so the fade has ended before the screen's texts are read. Wallet credit in
 * UserPrefs and the backend's last payment id tie the screen to what was paid.
 */
package ir.tallevio.client.UI.Activities.Order.OrderBill;

import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.confirm;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.signUp;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.tapText;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toAddress;
import static ir.tallevio.client.UI.Activities.Order.OrderAddress.OrderAddressTest.toInfo;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Activities.Order.OrderBill.View.OrderBillActivity;
import ir.tallevio.client.UI.Activities.Order.OrderCarInfo.OrderCarInfoTest;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/** The bill after submitting: its lines, the payment type, the discount code and paying. */
@RunWith(RobolectricTestRunner.class)
public class OrderBillTest {

    @Test
    public void walletWithADiscountCodePaysTheBillFromTheCredit() {
        AppHost host = new AppHost();
        // The brake check bill is 150,000, and the numbers imply a starting credit of 100,000. The
        // wallet lacks 50,000; the discount halves the total to 75,000, which leaves 100,000 −
        // 75,000 = 25,000 of credit.
        toBill(host, signUp(), true);
        List<String> texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("150,000 تومان"));
        // Cash on delivery is the type shown before any other is picked.
        assertTrue(texts.contains(AppHost.string(R.string.onDeliveryPayment)));

        pay(host, AppHost.string(R.string.wallet));
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains(AppHost.string(R.string.chargeWallet) + "50,000 تومان"));
        host.type(R.id.discountCodeEdt, "DC-1000000003");
        host.click(R.id.discountCodeConfirmTv);
        texts = host.screenTexts();
        assertTrue(texts.toString(), texts.contains("75,000 تومان"));
        assertTrue(texts.contains(AppHost.string(R.string.payFromWallet) + "75,000 تومان"));

        host.click(R.id.paymentBtn);
        assertEquals("پرداخت با موفقیت انجام شد", AppHost.dialogTexts().get(0));
        assertEquals(25000, UserPrefs.getInstance().getCredit());
        confirm(host);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void discountCodesAreCheckedByTheAppThenByTheServer() {
        AppHost host = new AppHost();
        toBill(host, signUp(), true);
        pay(host, AppHost.string(R.string.online));

        // A code this short is refused by the app with its own error, before any request. A
        // well-formed but unknown code gets the server's message, and the total stays 150,000.
        host.type(R.id.discountCodeEdt, "DC-12");
        host.click(R.id.discountCodeConfirmTv);
        assertEquals(AppHost.string(R.string.discountCardLimitError), AppHost.dialogTexts().get(0));
        confirm(host);
        host.type(R.id.discountCodeEdt, "DC-9999999999");
        host.click(R.id.discountCodeConfirmTv);
        assertEquals("کد تخفیف وارد شده معتبر نیست", AppHost.dialogTexts().get(0));
        confirm(host);
        assertTrue(host.screenTexts().contains("150,000 تومان"));
    }

    @Test
    public void onlineOpensTheBankPageAndCashClosesTheBill() {
        AppHost host = new AppHost();
        toBill(host, signUp(), true);
        pay(host, AppHost.string(R.string.online));
        host.click(R.id.paymentBtn);
        // external records intents sent out of the app. The last one is the bank page, whose data
        // carries the id of the backend's latest payment.
        Intent bank = host.external.get(host.external.size() - 1);
        assertEquals(Intent.ACTION_VIEW, bank.getAction());
        assertTrue(bank.getDataString(), bank.getDataString().contains("paymentID=" + AppHost.backend().lastPaymentId()));

        pay(host, AppHost.string(R.string.cash));
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.onDeliveryPayment)));
        host.click(R.id.paymentBtn);
        assertTrue(host.current() instanceof MainActivity);
    }

    @Test
    public void aWalletShortOfTheTotalIsChargedAtTheBankForWhatItLacks() {
        AppHost host = new AppHost();
        // Front pads cost 420,000. With the same 100,000 credit the wallet lacks 320,000, which
        // the bank is asked to charge while the bill stays open.
        toBill(host, signUp(), false);
        pay(host, AppHost.string(R.string.wallet));
        assertTrue(host.screenTexts().contains(AppHost.string(R.string.notEnoughMoneySub)));
        assertTrue(host.screenTexts().toString(), host.screenTexts().contains(AppHost.string(R.string.chargeWallet) + "320,000 تومان"));

        host.click(R.id.paymentBtn);
        Intent bank = host.external.get(host.external.size() - 1);
        assertTrue(bank.getDataString(), bank.getDataString().contains("paymentID=" + AppHost.backend().lastPaymentId()));
        assertTrue(host.current() instanceof OrderBillActivity);
    }

    /** Picks a payment type and waits, as a person does, until the bar has faded to it. */
    private static void pay(AppHost host, String type) {
        tapText(host, type);
        // settle runs pending work so the bar's fade finishes and the picked type's texts are on
        // screen.
        host.settle();
    }

    /** From the app's start to the bill: the brake check (150,000) or the front pads (420,000), no voice note. */
    public static void toBill(AppHost host, String token, boolean brakeCheck) {
        toAddress(host, token, brakeCheck);
        toInfo(host);
        OrderCarInfoTest.toSubmit(host);
        // The order is submitted first, then showInvoice opens this bill screen.
        host.click(R.id.submitOrderBtn);
        host.click(R.id.showInvoice);
    }
}
