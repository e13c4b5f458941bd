/*
 * Turns a SpanPayload into clickable text in the screen's text view. Each link is paired by
 * position with the range at the same index. It is then wrapped in a ClickableSpanImpl that
 * carries the host, that index and the link.
 */
package app.spay;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class SpanTextCollector implements FlowCollector {
    public final SpanHost presenter;

    public SpanTextCollector(SpanHost spanHost) {
        this.presenter = spanHost;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        SpanPayload spanPayload = (SpanPayload) obj;
        SpanHost spanHost = this.presenter;
        spanHost.getClass();
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(spanPayload.text);
        Iterator it = spanPayload.links.iterator();
        int index = 0;
        while (it.hasNext()) {
            Object next = it.next();
            int nextIndex = index + 1;
            // index becomes negative only after more than Integer.MAX_VALUE links, at which point
            // Kotlin's throwIndexOverflow raises an error.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
            }
            String link = (String) next;
            // ranges needs at least as many entries as links, or get throws
            // IndexOutOfBoundsException. Start is inclusive and end exclusive, so a range of 4 to
            // 9 covers characters 4 through 8.
            spannableStringBuilder.setSpan(new ClickableSpanImpl(spanHost, index, link), ((SpanRange) spanPayload.ranges.get(index)).start, ((SpanRange) spanPayload.ranges.get(index)).end, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
            index = nextIndex;
        }
        ViewBinding viewBinding = spanHost.binding;
        if (viewBinding != null) {
            TextView textView = ((ScreenBinding) viewBinding).textView;
            // LinkMovementMethod is needed for the ClickableSpans to receive taps. Without it, the
            // text shows but its links do not react.
            textView.setMovementMethod(LinkMovementMethod.getInstance());
            textView.setText(spannableStringBuilder, TextView.BufferType.SPANNABLE);
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
