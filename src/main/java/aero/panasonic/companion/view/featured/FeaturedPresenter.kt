package aero.panasonic.companion.view.featured

import aero.panasonic.companion.connectivity.IFEConnectivityHelper
import aero.panasonic.companion.model.flight.FlightInfo
import aero.panasonic.companion.model.flight.FlightInfoProvider
import aero.panasonic.companion.model.network.NetworkDao
import aero.panasonic.companion.util.defaultSchedulers
import aero.panasonic.companion.view.config.FeaturedConfiguration
import aero.panasonic.companion.view.config.FeaturedModule
import aero.panasonic.companion.view.config.Module
import aero.panasonic.companion.view.connectinggate.ConnectingFlightProvider
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.disposables.Disposable
import io.reactivex.functions.BiPredicate
import io.reactivex.rxkotlin.Observables
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.schedulers.Schedulers

/**
 * Encapsulates interaction between the featured view, the template that it displays, and all modules it displays.
 *
 * The view interface needs implemented by the client of this class, but the behaviour on invocation
 * of the various lifecycle methods is provided in this class.
 *
 * @param T represents the type of view that should be loaded into the main content of the home screen. This content changes
 * dependant on the configuration specified.
 */
class FeaturedPresenter<T>(
    private val featuredConfiguration: FeaturedConfiguration<T>,
    private val networkDao: NetworkDao,
    private val flightInfoProvider: FlightInfoProvider,
    private val ifeConnectivityHelper: IFEConnectivityHelper,
    private val connectingFlightProvider: ConnectingFlightProvider) : IFEConnectivityHelper.OnConnectionStatusChangedListener {
    private var view: FeaturedPresenter.View<T>? = null
    private val disposable = CompositeDisposable()
    private val modulesToDetach = ArrayList<Module<*, *>>()

    private var flightInfoDisposable: Disposable? = null

    /**
     * Provides details of the current state being used to decide modules to display
     */
    private fun featuredParams() : Observable<FeaturedDisplayParams> {
        return Observables.combineLatest(networkDao.connected(), isCurrentFlight(), {
            connectionStatus, isCurrentFlight ->
            FeaturedDisplayParams(connectionStatus, isCurrentFlight)
        })
    }

    init {
        // This subscription is made once per presenter and disposed in detachView. A later
        // attachView does not renew it.
        flightInfoDisposable = flightInfoProvider.flightInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ::handleError,
                        onNext = ::handleFlightInfo
                )

        // From here, IFE connection changes can reload modules for the rest of the presenter's
        // life.
        ifeConnectivityHelper.addListener(this)

        //Initialize the connectingFlightProvider
        connectingFlightProvider.initializeAndListen()
        //Refresh data loaded in the connectingFlightProvider.
        connectingFlightProvider.requestConnectingFlightInfo()
    }

    fun attachView(view: FeaturedPresenter.View<T>){
        this.view = view
        view.updateLanguageStatus(true)
    }

    fun detachView(){
        view = null
        detachModules()
        // clear keeps the composite usable if present is called again.
        disposable.clear()
        flightInfoDisposable?.dispose()
    }

    private fun detachModules() {
        modulesToDetach.forEach {
            it.presenter.detachView()
        }
    }


    fun present(){
        // Before attachView or after detachView, the view is null and these calls do nothing.
        view?.loadTemplate(featuredConfiguration.templateProvider.template)
        view?.showLoading()

        disposable.add(combineFeaturedParamsAndConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeBy(
                        onError = ::handleError,
                        onNext = {
                            val displayParams = it.first
                            val configuredModules = it.second
                            loadModules(displayParams, configuredModules)
                        }
                )
        )
    }

    private fun loadModules(params: FeaturedDisplayParams, configuredModules: Collection<FeaturedModule<*, *>>) {
        disposable.add(getModulesToDisplay(params, configuredModules)
                .defaultSchedulers()
                .subscribeBy(
                        onNext = {
                            modulesToDetach.clear()
                            modulesToDetach.addAll(it)

                            view?.loadModules(it)
                            view?.hideLoading()
                        }
                )
        )
    }

    /**
     * Order matters. Modules are detached and pending subscriptions cleared before present runs
     * again, so a stale load cannot deliver into the new one. clear, unlike dispose, leaves the
     * composite reusable.
     */
    private fun refreshActivity() {
        detachModules()
        disposable.clear()
        present()
    }

    private fun handleFlightInfo(flightInfo: FlightInfo) {
        // Every non-Current emission reloads, even repeats of the same type. Current emissions
        // never do.
        if (flightInfo !is FlightInfo.Current) {
            refreshActivity()
        }
    }

    // Errors from the flight info stream are ignored.
    private fun handleError(error: Throwable){
    }

    fun refresh(){
    }

    /**
     * Derives the actual modules that the UI should display: the configured modules, in order,
     * filtered down to those that should be displayed for the given params.
     */
    private fun getModulesToDisplay(
        params: FeaturedDisplayParams,
        configuredModules: Collection<FeaturedModule<*, *>>): Observable<List<FeaturedModule<*, *>>>
    {
        // concatMapEager subscribes to every module's shouldDisplay stream at once but emits
        // results in configured order. toList then waits until all of those streams complete, so
        // one stream that never completes holds back the whole list.
        val moduleObs = Observable.fromIterable(configuredModules.asIterable())
            .concatMapEager {
                shouldDisplayModule(it, params)
            }

        return moduleObs.toList().toObservable()
    }

    /**
     * Emits the module only when it should be displayed for the given params.
     */
    private fun shouldDisplayModule(module: FeaturedModule<*, *>, params: FeaturedDisplayParams): Observable<FeaturedModule<*, *>> {
        // Emits the module once for each true value, so a stream emitting true twice would add it
        // twice. False values add nothing.
        return module.shouldDisplay(params).filter { it }.map { module }
    }

    /**
     * Merge the latest state of the connection status as well as the latest config available for the modules that can
     * be displayed
     */
    private fun combineFeaturedParamsAndConfig(): Observable<Pair<FeaturedDisplayParams, Collection<FeaturedModule<*, *>>>> {
        // Only the first pairing of display params and module config is used. Later connection or
        // flight-type changes do not reload by themselves; refreshActivity re-runs present to pick
        // them up.
        return Observables.combineLatest(featuredParams(), featuredConfiguration.modules.map<Collection<FeaturedModule<*, *>>> { it }).firstOrError().toObservable()
    }

    /**
     * Whether the current flight info is the current flight.
     * Any other flight state requires the connecting interface.
     */
    private fun isCurrentFlight(): Observable<Boolean>{
        return flightInfoProvider.flightInfo()
                .distinctUntilChanged(BiPredicate<FlightInfo, FlightInfo> { previous, current ->
                    !isFlightChange(previous, current)
                })
                .map {
                    it is FlightInfo.Current
                }
    }

    // We only want subscribers of the isCurrentFlight Observable to be notified if the type of flight changes, not if the data changes.
    private fun isFlightChange(info1: FlightInfo, info2: FlightInfo): Boolean {
        // Compares runtime classes only. For example, two Current instances with different data
        // count as no change.
        return info1.javaClass != info2.javaClass
    }

    override fun onConnectionStatusChanged(status: IFEConnectivityHelper.Status) {
        // Only IFE_CONNECTED triggers a full reload. Other statuses are ignored.
        if (status == IFEConnectivityHelper.Status.IFE_CONNECTED) {
            refreshActivity()
        }
    }

    /**
     * The view that shows the template and the modules chosen for display.
     */
    interface View<T> {
        fun loadTemplate(template: T)
        fun refreshTemplate()
        fun loadModules(modules: Collection<FeaturedModule<*, *>>)
        fun updateLanguageStatus(langStatus:Boolean)
        fun showLoading()
        fun hideLoading()
    }
}
