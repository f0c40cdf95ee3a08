/*
 * Lets threads share one pattern, locale and time zone for formatting and parsing by pooling
 * SimpleDateFormat instances in a concurrent queue. Each call polls an instance, so no two threads
 * hold the same one. It builds a new instance when the queue is empty and adds it back afterward,
 * so the pool grows to the peak number of simultaneous callers.
 */
package com.obnevik.kakaowebtoon.env.util;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.Queue;
import java.util.TimeZone;
import java.util.concurrent.ConcurrentLinkedQueue;

/**
 * DateFormat is not thread-safe.
 */
public class ConcurrentDateFormat {
    private final String format;
    private final Locale locale;
    private final TimeZone timezone;
    private final Queue queue = new ConcurrentLinkedQueue();

    public ConcurrentDateFormat(String format, Locale locale, TimeZone timezone) {
        this.format = format;
        this.locale = locale;
        this.timezone = timezone;
        // Seeds the pool so the first call can reuse an instance instead of building one.
        queue.add(createInstance());
    }

    private SimpleDateFormat createInstance() {
        SimpleDateFormat instance = new SimpleDateFormat(format, locale);
        instance.setTimeZone(timezone);

        return instance;
    }

    public String format(Date date) {
        SimpleDateFormat instance = (SimpleDateFormat) queue.poll();
        if (instance == null) {
            instance = createInstance();
        }
        String formattedDate = instance.format(date);
        queue.add(instance);

        return formattedDate;
    }

    public Date parse(String dateString) {
        try {
            SimpleDateFormat instance = (SimpleDateFormat) queue.poll();
            if (instance == null) {
                instance = createInstance();
            }

            Date date = instance.parse(dateString);
            instance.setTimeZone(timezone);
            queue.add(instance);
            return date;
        } catch (Throwable e) {
            // A parse error leaves as its original checked exception through sneakyThrow, and that
            // polled instance is not returned to the queue.
            throw sneakyThrow(e);
        }
    }

    // Rethrows the checked ParseException without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
