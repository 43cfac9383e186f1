/*
 * Opens the wallet from profile menu row 2 for a new account and checks the credit display, the
 * amount rules and a charge from start to finish. A valid charge sends an intent to the bank URL,
 * carrying the payment id the backend last issued and a redirect link back into the app. The test
 * marks that payment paid on the backend, resolves the redirect link to the activity that handles
 * it and opens it. It then expects MainActivity to show the transactions with the charge on top
 * and the stored credit raised.
 */
package ir.tallevio.client.UI.Fragments.wallet.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.AppHost;
import ir.tallevio.client.R;
import ir.tallevio.client.UI.Fragments.Transaction.View.TransactionFragment;
import ir.tallevio.client.UI.Fragments.View.MainActivity;
import ir.tallevio.client.session.UserPrefs;

/**
 * Wallet: the credit, the amount's rules, and a charge that goes to the bank with the payment id
 * the server gave and comes back to the transactions.
 */
@RunWith(RobolectricTestRunner.class)
public class WalletFragmentTest {

    private final AppHost host = new AppHost();

    @Test
    public void aChargeGoesToTheBankAndComesBackToTheTransactions() {
        openWallet("09126060501");
        // A new account must show 100,000 toman of credit, with thousands separators.
        assertEquals("100,000 تومان", text(R.id.creditTv));
        host.type(R.id.walletCreditEdt, "50000");
        host.click(R.id.confirmBtn);

        Uri bank = host.external.get(0).getData();
        // The bank link's paymentID must be the id the backend issued for this charge.
        assertEquals(AppHost.backend().lastPaymentId(), bank.getQueryParameter("paymentID"));
        String back = bank.getQueryParameter("redirectPage");
        assertEquals("tallevio://payment/orderPaymentMain/chargeAccount", back);

        AppHost.backend().markPaid(AppHost.backend().lastPaymentId());
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse(back));
        // The intent is pinned to the activity the package manager resolves for the redirect URI,
        // so the app's own deep-link entry receives it.
        link.setComponent(new ComponentName(AppHost.app(), AppHost.app().getPackageManager().resolveActivity(link, 0).activityInfo.name));
        host.open(link);
        MainActivity main = (MainActivity) host.current();
        assertTrue(main.getSupportFragmentManager().findFragmentById(R.id.container) instanceof TransactionFragment);
        RecyclerView list = host.view(R.id.messageRv);
        // The newest transaction, at child 0, shows the charged amount with separators.
        assertTrue(AppHost.visibleTexts(list.getChildAt(0)).contains("50,000 تومان شارژ حساب کاربری"));
        // The 100,000 starting credit plus the 50,000 charge gives 150,000.
        assertEquals(150000, UserPrefs.getInstance().getCredit());
    }

    @Test
    public void theAmountIsRequiredAtLeastAThousandAndAMultipleOfIt() {
        openWallet("09126060502");
        // An empty amount, 500 (below 1,000) and 2500 (not a multiple of 1,000) each put their own
        // message on the field.
        assertRefused("", "لطفا ابتدا مبلغ مورد نظر را وارد نمایید");
        assertRefused("500", "کمترین مقدار شارژ 1,000 تومان می‌باشد");
        assertRefused("2500", "مقدار شارژ ضریبی از 1,000 تومان می‌باشد");
        host.type(R.id.walletCreditEdt, "3000");
        // The field shows typed digits with thousands separators, so 3000 appears as 3,000.
        assertEquals("3,000", ((TextView) host.view(R.id.walletCreditEdt).findViewById(R.id.editText)).getText().toString());
    }

    // ---- helpers ----

    private void assertRefused(String amount, String error) {
        host.type(R.id.walletCreditEdt, amount);
        host.click(R.id.confirmBtn);
        assertEquals(error, ((TextView) host.view(R.id.walletCreditEdt).findViewById(R.id.textView)).getText().toString());
        // host.external collects every intent sent outward during the test, so it being empty
        // means no refused amount ever reached the bank.
        assertTrue(host.external.isEmpty());
    }

    private void openWallet(String mobile) {
        UserPrefs.getInstance().setToken(AppHost.signUp(mobile, "سارا", "محمدی", "secret1"));
        UserPrefs.getInstance().setFullName("سارا محمدی");
        host.launch();
        host.click(R.id.profile);
        RecyclerView menu = host.view(R.id.profileRv);
        // Row 2 of the profile menu is the wallet row.
        host.click(menu.findViewHolderForAdapterPosition(2).itemView.findViewById(R.id.itemRly));
    }

    private String text(int id) {
        return ((TextView) host.view(id)).getText().toString();
    }
}
