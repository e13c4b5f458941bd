/*
 * Runs the payment screen lifecycle in a fixed order: inject and setupStateObservers run before
 * the base onCreate, the binding is made in onCreateView, and bindListeners, observeState and
 * showSubtitleAndPlaySound run once the view exists. Subclasses override only the hooks they need;
 * the empty defaults do nothing.
 */
package app.spay;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.viewbinding.ViewBinding;

/**
 * Base screen of the payment flow: injects its view model factory, inflates its binding, then
 * binds listeners and starts observing state. The binding is null outside the view's lifetime.
 */
public abstract class SpayFragment<VM extends ViewModel, B extends ViewBinding> extends Fragment {
    public B binding;
    public ViewModelProvider.Factory viewModelFactory;
    private VM viewModel;

    public abstract Class<VM> getViewModelClass();

    public B createBinding() {
        // A subclass must override this or inflateBinding; otherwise onCreateView throws, naming
        // the concrete class.
        throw new IllegalStateException(getClass().getName() + " creates no binding");
    }

    public ViewBinding inflateBinding() {
        return createBinding();
    }

    public void inject() {
    }

    public void setupStateObservers() {
    }

    public void bindListeners() {
    }

    public void observeState() {
    }

    public void showSubtitleAndPlaySound() {
    }

    public final VM getViewModel() {
        if (viewModel == null) {
            // The view model is made on the first call and then cached; with no factory injected,
            // the default provider is used.
            ViewModelProvider provider = viewModelFactory == null
                    ? new ViewModelProvider(this) : new ViewModelProvider(this, viewModelFactory);
            viewModel = provider.get(getViewModelClass());
        }
        return viewModel;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Injection comes first so that viewModelFactory is set before setupStateObservers, which
        // may call getViewModel.
        inject();
        setupStateObservers();
        super.onCreate(savedInstanceState);
    }

    @Override
    @SuppressWarnings("unchecked")
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The cast is unchecked, so a binding of another class is not caught here, only where a
        // subclass uses it as B.
        binding = (B) inflateBinding();
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindListeners();
        observeState();
        showSubtitleAndPlaySound();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Code that reads binding after onDestroyView gets null.
        binding = null;
    }
}
