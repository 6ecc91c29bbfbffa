/*
 * Builds a toolbar with an embedded search field and exposes that field's text to callers.
 * onCreate inflates the search bar layout into the given container and finds the toolbar and edit
 * text, so it must run before any other method touches those views. onResumeInternal sets a
 * navigation icon chosen by layout direction and routes its click to the activity's back handling.
 * Callers can read the text directly, attach their own watchers, or consume changes as an
 * observable that unregisters its watcher when disposed.
 */
package aero.panasonic.companion.view.widget.toolbar;

import aero.panasonic.companion.R;
import aero.panasonic.companion.util.RTLUtils;
import aero.panasonic.companion.util.VectorDrawableUtils;

import android.app.Activity;
import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.appcompat.widget.Toolbar;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.functions.Cancellable;

/**
 * Toolbar delegate that implements a search area into the Toolbar.
 * Provides helper methods to consume the entered text.
 */
public class SearchBarDelegate implements ToolbarDelegate {

    /**
     * Host activity, used to get the input method service, to build drawables and to handle back
     * navigation.
     */
    private final Activity activity;
    /**
     * Both views stay null until onCreate looks them up in the inflated layout.
     */
    private Toolbar toolbar;
    private EditText searchEditText;

    public SearchBarDelegate(Activity activity) {
        this.activity = activity;

    }

    /**
     * Focus and the soft keyboard are requested from a runnable posted on the search field, so
     * they happen 333 ms later on the field's thread instead of during this call; the keyboard is
     * shown for the same field that just took focus.
     */
    public void requestSearchFocus() {

        searchEditText.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchEditText.requestFocus();
                ((InputMethodManager)
                        activity.getSystemService(Context.INPUT_METHOD_SERVICE)).
                        showSoftInput(searchEditText, 0);
            }
        }, 333);
    }

    public void setSearchHint(String text) {
        searchEditText.setHint(text);
    }

    public void addTextChangedListener(TextWatcher textWatcher) {
        searchEditText.addTextChangedListener(textWatcher);
    }

    public void removeTextChangedListener(TextWatcher textWatcher) {
        searchEditText.removeTextChangedListener(textWatcher);
    }

    /**
     * Helper method to return an observable that triggers when the search text box containing
     * content is changed.
     *
     * @return the observable.
     */
    public Observable<String> textChangeObservable() {
        // Each subscription creates and registers its own watcher, so two subscribers each receive
        // every change.
        return Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(final ObservableEmitter<String> emitter) throws Exception {
                final TextWatcher textWatcher = new TextWatcher() {

                    @Override
                    public void afterTextChanged(Editable s) {
                        // No need to implement this, but this method is required to implement
                        // TextWatcher interface
                        return;
                    }

                    @Override
                    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                        // No need to implement this, but this method is required to implement
                        // TextWatcher interface
                        return;
                    }

                    @Override
                    public void onTextChanged(CharSequence s, int start, int before, int count) {
                        // Emits the whole current text after every change, not only the changed
                        // span: typing "ab" emits "a" and then "ab".
                        emitter.onNext(s.toString());
                    }
                };

                searchEditText.addTextChangedListener(textWatcher);

                // When the subscription is cancelled, the text watcher is removed
                emitter.setCancellable(new Cancellable() {
                    @Override
                    public void cancel() throws Exception {
                        searchEditText.removeTextChangedListener(textWatcher);

                    }
                });
            }
        });

    }

    /**
     * Setting null empties the field, and the change notifies registered watchers, so an active
     * observable emits an empty string.
     */
    public void clearSearchText() {
        searchEditText.setText(null);
    }

    /**
     * Returns the current text as a plain String; an empty field gives an empty string.
     */
    public String getSearchEntry() {
        return searchEditText.getText().toString();
    }

    @Override
    public Toolbar onCreate(LayoutInflater inflater, ViewGroup container) {

        // The layout is attached directly to the container, which is why the views are then looked
        // up on the container.
        inflater.inflate(R.layout.pacm_searchbar, container);
        toolbar = container.findViewById(R.id.toolbar);
        searchEditText = container.findViewById(R.id.search_edit_text);
        toolbar.setNavigationContentDescription(R.string.pacm_navigation_back_button);

        return toolbar;
    }

    @Override
    public void onResumeInternal() {

        // Right-to-left layouts use a different icon resource; both icons get the same top bar
        // tint.
        if (RTLUtils.isRtl()) {
            toolbar.setNavigationIcon(
                    VectorDrawableUtils.createVectorDrawable(activity, aero.panasonic.companion.R.drawable.pacm_ic_menu_right,
                            R.color.pacm_top_bar_icons));
        } else {
            toolbar.setNavigationIcon(
                    VectorDrawableUtils.createVectorDrawable(activity, aero.panasonic.companion.R.drawable.pacm_ic_menu_up,
                            R.color.pacm_top_bar_icons));
        }
        // The click calls the activity's back handling, so the activity decides what back means
        // here.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                activity.onBackPressed();
            }
        });
    }

    @Override
    public Toolbar getToolbar() {
        return toolbar;
    }
}
