/*
 * Shows each emitted list in the host screen's RecyclerView.
 */
package app.spay;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.FlowCollector;

public final class ListCollector implements FlowCollector {
    public final SpanHost host;

    public ListCollector(SpanHost spanHost) {
        this.host = spanHost;
    }

    @Override // kotlinx.coroutines.flow.FlowCollector
    public final Object emit(Object obj, Continuation continuation) {
        List list = (List) obj;
        SpanHost spanHost = this.host;
        spanHost.getClass();
        // A new ItemsAdapter is built for every emission and replaces the previous adapter, rather
        // than updating the old one in place.
        ItemsAdapter adapter = new ItemsAdapter(list);
        ViewBinding viewBinding = spanHost.binding;
        // Without a binding, Errors.INSTANCE is thrown and the list is not shown.
        if (viewBinding != null) {
            RecyclerView recyclerView = ((ScreenBinding) viewBinding).recyclerView;
            recyclerView.setAdapter(adapter);
            // The layout manager is also reset on each emission. A LinearLayoutManager built from
            // the RecyclerView's own context lays items out vertically by default.
            recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext()));
            return Unit.INSTANCE;
        }
        throw Errors.INSTANCE;
    }
}
