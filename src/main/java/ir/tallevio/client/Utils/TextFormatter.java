/*
 * Turns raw server strings and numbers into display text; each constructor picks a formatting path
 * and leaves its result in text for getText. Number paths strip commas and group digits in US
 * style, optionally adding the toman label. The int-selector constructor parses
 * semicolon-separated key=value strings, converts digit characters or reorders dates. The other
 * constructors build the payment page address, a cost and hours label, or a joined item list.
 */
package ir.tallevio.client.Utils;

import ir.tallevio.client.MasterPOJO.ItemM;
import ir.tallevio.client.R;
import ir.tallevio.client.session.UserPrefs;

import java.math.BigDecimal;
import java.text.NumberFormat;
import java.util.List;
import java.util.Locale;

public class TextFormatter {
    /**
     * Selectors for TextFormatter(String, int). An unmatched selector, or a path whose key is
     * absent from the input, leaves text null.
     */
    public static final int TECHNICIAN = 1;
    public static final int TECH_CITY = 2;
    public static final int PERSIAN_TO_ENGLISH = 3;
    public static final int GET_VET_COUPON = 4;
    public static final int PERSIAN_TO_ENGLISH_DATE = 5;
    public static final int CANCELLATION_COST = 6;
    public static final int GET_VET_DISCOUNT = 7;
    public static final int GET_TRACING_CODE = 8;
    public static final int GET_DISCOUNT = 9;
    public static final int REFORMAT_DATE = 10;
    public static final int NUMBERS_ONLY = 11;
    public static final int GET_AMOUNT = 12;
    public static final int ORDER_HISTORY_TEH_NAME=13;
    public static final int ORDER_HISTORY_BUY_FROM=14;

    private String text;

    public TextFormatter(String rowText, boolean withToman) {
        if (withToman)
            this.text = formatNumber(rowText) + (" " + AppController.getInstance().getString(R.string.toman));
        else
            this.text = formatNumber(rowText);
    }

    public TextFormatter(String rowText, int formatType) {
        int len = rowText.length();
        switch (formatType) {
            case TECHNICIAN:
                // Keeps everything after the first '=', e.g. "key=abc" gives "abc". Without an
                // '=', indexOf returns -1, so the whole string is kept.
                this.text = rowText.substring(rowText.indexOf("=") + 1, len);
                break;
            case TECH_CITY:
                this.text = rowText.substring(rowText.indexOf("-") + 1, len);
                break;
            case PERSIAN_TO_ENGLISH:
                int num = rowText.charAt(0);
                // Only the first character is examined. Code points 1632–1641 and 1776–1785 are
                // shifted down by 1584 or 1728 onto 48–57, the digits '0'–'9', and text becomes
                // that single digit; any other first character keeps the whole input.
                if (num >= 1632 && num <= 1641) {
                    char c = (char) (num -= 1584);
                    this.text = String.valueOf(c);
                } else if (num >= 1776 && num <= 1785) {
                    char c = (char) (num -= 1728);
                    this.text = String.valueOf(c);
                } else {
                    this.text = rowText;
                }
                break;
            case GET_VET_COUPON:
                if (rowText.contains("code="))
                    this.text = rowText.substring(rowText.indexOf("code=") + 5).split(";")[0];
                break;
            case PERSIAN_TO_ENGLISH_DATE:
                char[] finalArray = new char[rowText.length()];
                for (int i = 0; i < rowText.length(); i++) {
                    num = rowText.charAt(i);
                    if (num >= 1632 && num <= 1641) {
                        num -= 1584;
                    } else if (num >= 1776 && num <= 1785) {
                        num -= 1728;
                    }
                    finalArray[i] = (char) num;
                }
                this.text = new String(finalArray);
                break;
            case CANCELLATION_COST:
                if (rowText.contains("order_cancellation_cost=")) {
                    int subLen = rowText.indexOf("order_cancellation_cost=");
                    // 24 is the length of "order_cancellation_cost=", so everything after it is
                    // formatted as an amount with the toman label.
                    this.text = new TextFormatter(rowText.substring(subLen + 24, len), true).getText();
                }
                break;
            case GET_VET_DISCOUNT:
                if (rowText.contains("gift_amount=")) {
                    // Takes the second ';' field, so "x;gift_amount=15" gives "15 %".
                    this.text = rowText.split(";")[1].replace("gift_amount=", "") + " %";
                }
                break;
            case GET_TRACING_CODE:
                if (rowText.contains("order_tracking_code=")) {
                    int subLen = rowText.indexOf("order_tracking_code=");
                    // 20 is the length of "order_tracking_code=", and the code runs to the next
                    // ';'.
                    this.text = rowText.substring(subLen + 20).split(";")[0];
                }
                break;
            case GET_DISCOUNT:
                if (rowText.contains("max_discount_amount=")) {
                    int subLen = rowText.indexOf("max_discount_amount=");
                    // 20 is the length of "max_discount_amount=", and everything after it is
                    // formatted as a toman amount.
                    this.text = new TextFormatter(rowText.substring(subLen + 20, len), true).getText();
                }
                break;
            case REFORMAT_DATE:
                // Expects three space-separated parts a b c and writes "c/n/a", where n is
                // persianMonthToNumber(b). Fewer than three parts throw
                // ArrayIndexOutOfBoundsException.
                this.text = rowText.split(" ")[2] + "/" + persianMonthToNumber(rowText.split(" ")[1]) + "/" + rowText.split(" ")[0];
                break;
            case NUMBERS_ONLY:
                this.text = rowText.replaceAll(",", "");
                break;
            case GET_AMOUNT:
                if (rowText.contains("amount=")) {
                    // The amount comes from the first ';' field with "amount=" removed, e.g.
                    // "amount=25000;x" gives "25,000" plus the toman label.
                    String amount = rowText.split(";")[0];
                    this.text = new TextFormatter(amount.replace("amount=", ""), true).getText();
                }
                break;
            case ORDER_HISTORY_TEH_NAME:
                if(rowText.contains("technician_name=")){
                    String technician=rowText.split(";")[0];
                    String lastName=rowText.split(";")[1];
                    String city = rowText.split(";")[2];
                    // Each of the first three ';' fields keeps only its text after '='. The result
                    // is the third value, then a fixed phrase, then the first and second values.
                    this.text = new TextFormatter(city, TECHNICIAN).getText() + " \u062a\u0648\u0633\u0637 \u062a\u06a9\u0646\u0633\u06cc\u0646 " + new TextFormatter(technician, TECHNICIAN).getText() + " " + new TextFormatter(lastName, TECHNICIAN).getText();
                }
                break;
            case ORDER_HISTORY_BUY_FROM:
                if(rowText.contains("search_for_technician=")){
                    String uri = rowText.split(";")[1];
                    this.text = new TextFormatter(uri, TECHNICIAN).getText();
                }
                break;
        }
    }

    public TextFormatter(String body, String pageAddress, String paymentType) {
        // The payment type, payment id and page address are appended as query parameters, together
        // with the session token from UserPrefs.
        this.text = "https://mobile.storeapp.example/api/payment/index?bankType=1"
                + "&paymentType=" + paymentType
                + "&paymentID=" + body
                + "&redirectPage=" + pageAddress
                + "&userToken=" + UserPrefs.getInstance().getToken();
    }

    public TextFormatter(String cost, String hours) {
        this.text = cost + " | " + "\u0633\u0627\u0639\u062a " + hours;
    }

    public TextFormatter(List<ItemM> data) {
        StringBuilder itemList = new StringBuilder();
        for (int i = 0; i < data.size(); i++) {
            itemList.append(data.get(i).getItem());
            // The separator goes only between items, so one item gives just its text and an empty
            // list gives an empty string.
            if (i != data.size() - 1)
                itemList.append(" \u060c ");
        }
        this.text = itemList.toString();
    }

    private String formatNumber(String rowRial) {
        // Empty input gives "0". Otherwise commas are removed and BigDecimal parses the rest,
        // throwing NumberFormatException on text that is not a decimal number. The US number
        // format keeps at most three fraction digits, e.g. "1234.5678" gives "1,234.568".
        if (rowRial.length() > 0) {
            rowRial = rowRial.replaceAll("[,]", "");
            BigDecimal value = new BigDecimal(rowRial);
            NumberFormat formatter = NumberFormat.getNumberInstance(Locale.US);
            return formatter.format(value);
        } else {
            return "0";
        }
    }

    public String getText() {
        return this.text;
    }

    private int persianMonthToNumber(String month) {
        // Each of twelve fixed strings maps to a value from 1 to 12. Anything else gives 0, which
        // REFORMAT_DATE writes into its output as it is.
        switch (month) {
            case "\u0641\u0631\u0648\u0631\u062f\u06cc\u0646":
                return 1;
            case "\u0627\u0631\u062f\u06cc\u0628\u0647\u0634\u062a":
                return 2;
            case "\u062e\u0631\u062f\u0627\u062f":
                return 3;
            case "\u062a\u06cc\u0631":
                return 4;
            case "\u0645\u0631\u062f\u0627\u062f":
                return 5;
            case "\u0634\u0647\u0631\u06cc\u0648\u0631":
                return 6;
            case "\u0645\u0647\u0631":
                return 7;
            case "\u0622\u0628\u0627\u0646":
                return 8;
            case "\u0622\u0630\u0631":
                return 9;
            case "\u062f\u06cc":
                return 10;
            case "\u0628\u0647\u0645\u0646":
                return 11;
            case "\u0627\u0633\u0641\u0646\u062f":
                return 12;
            default:
                return 0;
        }
    }
}
