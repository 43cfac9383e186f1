/*
 * Checks TextFormatter's modes by building it with an input and a mode and comparing what getText
 * returns. The modes covered are price formatting with and without the currency word, digit and
 * date conversion, picking values out of key=value texts, and the payment gateway link. The
 * currency word is read from the app's resources, so the checks do not depend on how it is
 * spelled.
 */
package ir.tallevio.client.Utils;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

/**
 * The text modes the lists, bills and payment links are built with.
 */
@RunWith(RobolectricTestRunner.class)
public class TextFormatterTest {

    @Test
    public void pricesGetThousandsSeparatorsAndTheCurrency() {
        String toman = AppController.getInstance().getString(R.string.toman);
        assertEquals("1,250,000 " + toman, new TextFormatter("1250000", true).getText());
        // Input that already has separators keeps them, empty input becomes 0, and NUMBERS_ONLY
        // strips the commas.
        assertEquals("12,000", new TextFormatter("12,000", false).getText());
        assertEquals("0", new TextFormatter("", false).getText());
        assertEquals("12000", new TextFormatter("12,000", TextFormatter.NUMBERS_ONLY).getText());
    }

    @Test
    public void persianDigitsAndDatesBecomeLatin() {
        assertEquals("1403/08/01", new TextFormatter("۱۴۰۳/۰۸/۰۱", TextFormatter.PERSIAN_TO_ENGLISH_DATE).getText());
        // REFORMAT_DATE turns a day, a month name and a year into year/month/day with no leading
        // zeros, so the month name here becomes 8.
        assertEquals("1403/8/1", new TextFormatter("1 آبان 1403", TextFormatter.REFORMAT_DATE).getText());
        assertEquals("7", new TextFormatter("٧", TextFormatter.PERSIAN_TO_ENGLISH).getText());
    }

    @Test
    public void keyValueTextsAreRead() {
        String toman = AppController.getInstance().getString(R.string.toman);
        // A key is found whether it makes up the whole text or is one of several pairs separated
        // by semicolons. Amounts get separators and the currency, and the discount gets a percent
        // sign.
        assertEquals("25,000 " + toman,
                new TextFormatter("order_cancellation_cost=25000", TextFormatter.CANCELLATION_COST).getText());
        assertEquals("15,000 " + toman, new TextFormatter("amount=15000;x=1", TextFormatter.GET_AMOUNT).getText());
        assertEquals("20 %", new TextFormatter("code=A;gift_amount=20", TextFormatter.GET_VET_DISCOUNT).getText());
        assertEquals("DC-7", new TextFormatter("x=1;code=DC-7", TextFormatter.GET_VET_COUPON).getText());
        assertEquals("3000000001", new TextFormatter("search_for_technician=true;order_tracking_code=3000000001",
                TextFormatter.GET_TRACING_CODE).getText());
        assertEquals("Reza", new TextFormatter("name=Reza", TextFormatter.TECHNICIAN).getText());
    }

    @Test
    public void paymentLinkCarriesThePaymentTheRedirectAndTheSessionToken() {
        // The token is stored first because the link ends with it as userToken.
        UserPrefs.getInstance().setToken("T0K");
        assertEquals("https://mobile.storeapp.example/api/payment/index?bankType=1&paymentType=2"
                        + "&paymentID=77&redirectPage=tallevio://payment/billPayment&userToken=T0K",
                new TextFormatter("77", "tallevio://payment/billPayment", AppConstants.ONLINE_PAYMENT_GATEWAY).getText());
    }
}
