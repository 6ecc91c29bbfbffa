/*
 * Shows a vertical list of entertainment categories for an activity, with each row filled by one
 * shared RootCategoryPresenter. createView must run first. It wires the RecyclerView and adapter,
 * then reads category titles or ids from the launching intent and resolves them through MediaDao
 * on the background executor. The resolved list goes back on the UI executor, which hides the
 * loading view and binds the rows. refreshView only rebinds the rows the adapter already holds,
 * and every row's presentation receives the same CompositeDisposable passed in here.
 */
package aero.panasonic.companion.view.entertainment.categoryroot;

import aero.panasonic.companion.R;
import aero.panasonic.companion.concurrent.UiExecutor;
import aero.panasonic.companion.configuration.AppConfiguration;
import aero.panasonic.companion.model.media.GenericCategory;
import aero.panasonic.companion.model.media.dao.MediaDao;
import aero.panasonic.companion.view.widget.RestorePositionRecyclerView;
import aero.panasonic.companion.view.widget.navdrawer.TargetScreenIntentInflator;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executor;

public class EntertainmentCategoriesDelegate implements EntertainmentActivity.EntertainmentDelegate
{
    private final MediaDao mediaDao;
    private final TargetScreenIntentInflator targetScreenIntentInflator;
    private final CompositeDisposable disposable;
    private final Executor backgroundExecutor;
    private final UiExecutor uiExecutor;
    private final Activity activity;
    private final AppConfiguration appConfiguration;

    /**
     * Both fields are assigned only in createView and are used by the UI-thread callback and
     * refreshView, so neither may be touched before createView runs.
     */
    private RestorePositionRecyclerView recyclerView;
    private EntertainmentCategoriesAdapter adapter;

    public EntertainmentCategoriesDelegate(final Activity activity, final Executor backgroundExecutor, final UiExecutor uiExecutor, final MediaDao mediaDao, final AppConfiguration appConfiguration, final TargetScreenIntentInflator targetScreenIntentInflator, final CompositeDisposable disposable)
    {
        this.activity = activity;
        this.backgroundExecutor = backgroundExecutor;
        this.uiExecutor = uiExecutor;
        this.mediaDao = mediaDao;
        this.appConfiguration = appConfiguration;
        this.targetScreenIntentInflator = targetScreenIntentInflator;
        this.disposable = disposable;
    }

    /**
     * Row adapter that holds its category list by reference and shows no rows until
     * setMediaCategories is called.
     */
    public static class EntertainmentCategoriesAdapter extends RecyclerView.Adapter
    {
        private List<GenericCategory> categories;
        /**
         * Built once in the constructor and reused for every row that is bound.
         */
        private RootCategoryPresenter presenter;
        private final TargetScreenIntentInflator targetScreenIntentInflator;
        private final AppConfiguration appConfiguration;
        private final CompositeDisposable disposable;

        /**
         * mediaDao is not stored here and is only passed on to the presenter.
         */
        public EntertainmentCategoriesAdapter(final MediaDao mediaDao, final TargetScreenIntentInflator targetScreenIntentInflator, final AppConfiguration appConfiguration, final CompositeDisposable disposable)
        {
            this.targetScreenIntentInflator = targetScreenIntentInflator;
            this.presenter = new RootCategoryPresenter(mediaDao, appConfiguration, targetScreenIntentInflator);
            this.appConfiguration = appConfiguration;
            this.disposable = disposable;
        }

        public void setMediaCategories(final List<GenericCategory> categories)
        {
            // The list is kept as given, not copied, and notifyDataSetChanged rebinds every row.
            // Passing null leaves zero rows because getItemCount treats null as empty.
            this.categories = categories;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, final int viewType)
        {
            // The configuration flag picks one of two row layouts. Whichever is used, its root
            // view must implement RootCategoryView because onBindViewHolder casts itemView to it.
            final View view = appConfiguration.supportsScrollingEntertainmentCategories()
                    ? LayoutInflater.from(parent.getContext()).inflate(R.layout.pacm_root_category_layout, parent, false)
                    : LayoutInflater.from(parent.getContext()).inflate(R.layout.pacm_entertainment_root_media_category, parent, false);
            return new EntertainmentCategoryViewHolder(view);
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder viewHolder, final int position)
        {
            // Binds by position into the current list and passes the same shared disposable for
            // every row.
            presenter.present(categories.get(position), (RootCategoryView)viewHolder.itemView, disposable);
        }

        @Override
        public int getItemCount()
        {
            return categories == null ? 0 : categories.size();
        }

        public static class EntertainmentCategoryViewHolder extends RecyclerView.ViewHolder
        {
            public EntertainmentCategoryViewHolder(final View itemView)
            {
                super(itemView);
            }
        }
    }

    @Override
    public void createView()
    {
        // The layout manager and adapter are attached before any data exists, and the adapter
        // reports zero items until the background load finishes.
        recyclerView = activity.findViewById(R.id.recyclerView);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity));
        adapter = new EntertainmentCategoriesAdapter(mediaDao, targetScreenIntentInflator, appConfiguration, disposable);
        recyclerView.setAdapter(adapter);

        // Both extras are read on the UI thread and captured by the background task. When root
        // category titles are present they are used, and the ids are ignored.
        final List<String> ids = activity.getIntent().getStringArrayListExtra("extra:category_ids");
        final List<String> rootCategories = activity.getIntent().getStringArrayListExtra("extra:root_categories");
        backgroundExecutor.execute(new Runnable()
        {
            @Override
            public void run()
            {
                // Titles or ids that MediaDao resolves to null are skipped, so the list can be
                // shorter than the input. For example, three ids with one unknown yield two rows,
                // kept in input order.
                final List<GenericCategory> categories = new ArrayList<>();
                if (rootCategories != null)
                {
                    for (String rootCategoryTitle : rootCategories)
                    {
                        GenericCategory categoryWithMedias = mediaDao.getRootCategory(rootCategoryTitle);
                        if (categoryWithMedias != null)
                        {
                            categories.add(categoryWithMedias);
                        }
                    }
                }
                else
                {
                    for (final String id : ids)
                    {
                        final GenericCategory category = mediaDao.getCategoryFromCategoryId(id);
                        if (category != null)
                        {
                            categories.add(category);
                        }
                    }
                }
                // The results are posted to the UI executor because the views and the adapter are
                // touched only there.
                uiExecutor.execute(new Runnable()
                {
                    @Override
                    public void run()
                    {
                        activity.findViewById(R.id.loading).setVisibility(View.GONE);
                        adapter.setMediaCategories(categories);
                        // The position is restored after the new list is bound, so the restore
                        // runs against the loaded rows.
                        recyclerView.restorePosition();
                    }
                });
            }
        });
    }

    @Override
    public void refreshView()
    {
        // Rebinds the rows with the list already held and does not reload anything from MediaDao.
        adapter.notifyDataSetChanged();
    }
}
