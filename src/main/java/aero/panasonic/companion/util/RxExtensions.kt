package aero.panasonic.companion.util

import io.reactivex.Completable
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * Work is subscribed on the io pool and results are delivered on the Android main thread.
 */
fun <T> Observable<T>.defaultSchedulers(): Observable<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun <T> Single<T>.defaultSchedulers(): Single<T> {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

fun Completable.defaultSchedulers(): Completable {
    return this.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
}

/*
 * Call forms of the same (defaultSchedulers(stream)), for code that wraps a whole expression.
 * Named apart on the JVM because the extensions above compile to the same static signatures.
 */
@JvmName("withDefaultSchedulers")
fun <T> defaultSchedulers(observable: Observable<T>): Observable<T> = observable.defaultSchedulers()

@JvmName("withDefaultSchedulers")
fun <T> defaultSchedulers(single: Single<T>): Single<T> = single.defaultSchedulers()

@JvmName("withDefaultSchedulers")
fun defaultSchedulers(completable: Completable): Completable = completable.defaultSchedulers()
