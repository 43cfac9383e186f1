/*
 * Computes delivery times from the current clock, a store closing hour and a service code. The
 * fields hour, minute and closingHour are shared state. getDeliveryDate fills them with the
 * earliest slot, and getSlotOffset later reads them, so it must follow a getDeliveryDate call.
 * Codes "22" and "10029" take a slot two or three hours ahead at any hour. Other codes stay
 * between 8:00 and the closing hour, and roll to 8:00 the next day once past the cutoff.
 */
package ir.tallevio.client.Utils;

import ir.tallevio.client.Utils.logging.LogUtils;

import java.util.Calendar;
import java.util.Date;

public class TimeSlotHelper {
    private int closingHour;
    private int hour, minute;

    private void computeNextSlot() {
        // The earliest slot is two hours ahead at :30 when the current minute is under 30, else
        // three hours ahead at :00. Outside 8 to closingHour it falls back to 8:00. E.g. 14:10
        // gives 16:30, 14:45 gives 17:00 and 05:00 gives 8:00.
        hour= Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+2;
        if (hour <closingHour && hour >= 8) {
            if (Calendar.getInstance().get(Calendar.MINUTE) < 30){
                minute = 30;
            }else{
                hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY)+3;
                minute = 0;
            }
        } else {
            hour = 8;
            minute = 0;
        }

    }

    public int getSlotOffset(int slot_hour) {
        // Counts two per hour between slot_hour and the earliest slot, plus one when the earliest
        // minute is 30. E.g. earliest 16:30 and slot_hour 14 gives (16-14)*2+1 = 5. A slot at the
        // earliest hour while the current minute is under 30 gives 1.
        if (slot_hour == hour && Calendar.getInstance().get(Calendar.MINUTE) < 30) {
            return 1;
        } else {
            return minute == 0 ? (hour - slot_hour) * 2 : (hour - slot_hour) * 2 + 1;
        }

    }

    public Date getDeliveryDate(String service_code, int closingHour) {
        Calendar deliveryTime = Calendar.getInstance();
        this.closingHour = closingHour;
        switch (service_code) {
            case "22":
            case "10029":
                hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2;
                if (Calendar.getInstance().get(Calendar.MINUTE) < 30) {
                    minute = 30;
                } else {
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 3;
                    minute = 0;
                }

                // Past the cutoff, the date moves to tomorrow and the hour becomes now+2-24, e.g.
                // at 23:10 that is 1, giving 01:30 tomorrow with the minute chosen above.
                if (isPastCutoff(closingHour)){
                    deliveryTime.add(Calendar.DAY_OF_YEAR,1);
                    hour = Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2 -24;
                }else {
                    deliveryTime.set(Calendar.DAY_OF_YEAR, deliveryTime.get(Calendar.DAY_OF_YEAR));
                }

                deliveryTime.set(Calendar.MONTH, deliveryTime.get(Calendar.MONTH));
                deliveryTime.set(Calendar.YEAR, deliveryTime.get(Calendar.YEAR));

                deliveryTime.set(Calendar.HOUR_OF_DAY, hour);
                deliveryTime.set(Calendar.MINUTE, minute);
                deliveryTime.set(Calendar.SECOND, 0);
                break;
            default:
                // In the else branch now+2 is below closingHour, so computeNextSlot, reading the
                // closingHour just stored, falls back to 8:00 only in the early morning.
                if (isPastCutoffAndSet(closingHour)){
                    hour=8;
                    minute=0;
                    deliveryTime.add(Calendar.DAY_OF_YEAR,1);
                }else{
                    computeNextSlot();
                    deliveryTime.set(Calendar.DAY_OF_YEAR, deliveryTime.get(Calendar.DAY_OF_YEAR));
                    deliveryTime.set(Calendar.MONTH, deliveryTime.get(Calendar.MONTH));
                    deliveryTime.set(Calendar.YEAR, deliveryTime.get(Calendar.YEAR));

                }
                deliveryTime.set(Calendar.HOUR_OF_DAY, hour);
                deliveryTime.set(Calendar.MINUTE, minute);
                deliveryTime.set(Calendar.SECOND, 0);
        }
        return deliveryTime.getTime();
    }

    public Date getDateForSlot(String service_code, int hour, int minute, int day, int closingHour) {
        Calendar deliveryTime = Calendar.getInstance();
        switch (service_code) {
            case "22":
            case "10029":
                deliveryTime.set(Calendar.HOUR_OF_DAY, hour);
                deliveryTime.set(Calendar.MINUTE, minute);
                deliveryTime.set(Calendar.SECOND, 1);

                // After the cutoff, the requested day offset is ignored and the slot is always
                // tomorrow. Otherwise day is added to today, and 0 keeps today.
                if ((isPastCutoff(closingHour))) {
                    deliveryTime.add(Calendar.DAY_OF_YEAR, 1);
                }else {
                    if (day == 0) {
                        deliveryTime.set(Calendar.DAY_OF_YEAR, deliveryTime.get(Calendar.DAY_OF_YEAR));
                    } else {
                        deliveryTime.add(Calendar.DAY_OF_YEAR, day);
                    }
                }

                deliveryTime.set(Calendar.MONTH, deliveryTime.get(Calendar.MONTH));
                deliveryTime.set(Calendar.YEAR, deliveryTime.get(Calendar.YEAR));
                break;
            default:
                deliveryTime.set(Calendar.HOUR_OF_DAY, hour);
                deliveryTime.set(Calendar.MINUTE, minute);
                deliveryTime.set(Calendar.SECOND, 1);

                if ((isPastCutoffAndSet(closingHour))) {
                    deliveryTime.add(Calendar.DAY_OF_YEAR, 1);
                } else {
                    if (day == 0)
                        deliveryTime.set(Calendar.DAY_OF_YEAR, deliveryTime.get(Calendar.DAY_OF_YEAR));
                    else
                        deliveryTime.add(Calendar.DAY_OF_YEAR, day);
                    deliveryTime.set(Calendar.MONTH, deliveryTime.get(Calendar.MONTH));
                    deliveryTime.set(Calendar.YEAR, deliveryTime.get(Calendar.YEAR));

                }
                break;
        }

        LogUtils.debugLog("DateSelected",""+deliveryTime.getTime());
        return deliveryTime.getTime();
    }

    private boolean isPastCutoffAndSet(int closingHour){
        // True once two hours from now reaches the closing hour, e.g. from 18:00 on with
        // closingHour 20. The stored closingHour is what computeNextSlot reads.
        this.closingHour=closingHour;
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2 >= closingHour;
    }
    public boolean isPastCutoff(int closingHour) {
        // Same test and same side effect as isPastCutoffAndSet.
        this.closingHour=closingHour;
        return Calendar.getInstance().get(Calendar.HOUR_OF_DAY) + 2 >= closingHour;
    }
}
