/*
 * Reads the oldest pending request from a queue of strings loaded out of shared preferences.
 * peekRequest looks at the head without removing it and turns a string of the form "first!second"
 * into a PendingRequest; an empty queue or a malformed entry gives null.
 */
package schema;

import android.content.SharedPreferences;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayDeque;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.regex.Pattern;

public final class PendingRequestStore {
    public QueueHolder queue;
    public final ScheduledThreadPoolExecutor executor;

    public static WeakReference instanceRef;

    /**
     * The preferences are not kept: `queue` is loaded from them here, for peekRequest to read.
     */
    public PendingRequestStore(SharedPreferences sharedPreferences, ScheduledThreadPoolExecutor executor) {
        this.executor = executor;
        this.queue = QueueHolder.create(sharedPreferences, executor);
    }

    /**
     * The deque is locked on its own monitor while its head is read, so the read cannot overlap
     * other code that locks the same deque; the string is parsed after that lock is released.
     */
    public final synchronized PendingRequest peekRequest() {
        QueueHolder holder = this.queue;
        String head;
        synchronized ((ArrayDeque) holder.getQueue()) {
            head = (String) ((ArrayDeque) holder.getQueue()).peek();
        }
        Pattern pattern = PendingRequest.PATTERN;
        // An empty head string is treated the same as an empty queue.
        head = TextUtils.isEmpty(head) ? null : head;
        PendingRequest request = null;
        if (head != null) {
            // A limit of -1 keeps trailing empty fields, so "abc!" splits into "abc" and "" and
            // still yields a request.
            String[] parts = head.split("!", -1);
            // Only exactly one separator is accepted: "a!b" gives a request, but "a!b!c" (three
            // parts) or "ab" (one part) returns null.
            if (parts.length == 2) {
                request = new PendingRequest(parts[0], parts[1]);
            }
        }
        return request;
    }
}
