/*
 * Maps each order to a Date so orders compare by creation; each call parses afresh and keeps no
 * state between orders.
 */
package unnamed;

import com.example.pandora.api_consumption.pojo_class.MyOrderItem;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.function.Function;

/** Sort key of an order: its created_on date (yyyy-MM-dd). A date that can't be read sorts first. */
public final class OrderDateKey implements Function<MyOrderItem, Date> {
    public final int kind;

    public OrderDateKey(int kind) {
        this.kind = kind;
    }

    @Override
    public Date apply(MyOrderItem order) {
        try {
            // A new formatter on each call, because SimpleDateFormat is not thread-safe; Locale.US
            // keeps the parsing of digits independent of the device locale.
            return new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(order.getCreated_on());
        } catch (ParseException e) {
            return new Date(0);
        }
    }
}
